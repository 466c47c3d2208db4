package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds one goods entry: the image, a coloured type tag in front of the name, the team price split
 * into whole and fraction parts, and a struck-through original price. Tapping the entry opens the
 * goods detail screen.
 */
public class OtherGoodsItemViewProvider extends ItemViewBinder<TjGroupDetailItem.OtherGoodsBean.ListBean, OtherGoodsItemViewProvider.ViewHolder>{

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_other_goods, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TjGroupDetailItem.OtherGoodsBean.ListBean item) {
        // No load starts for a null URL, so the image view keeps whatever it showed before.
        if (item.getImgUrl()!=null){
            Glide.with(holder.itemView.getContext()).load(item.getImgUrl()).into(holder.goods_img);
        }
        // getTeamBuyType() must not be null. Only "1" and "2" set goods_name; any other value
        // leaves the name from the previous bind.
        if (item.getTeamBuyType().equals("1")){
            String TypeId="【特价团】"+item.getGoodsName();
            SpannableStringBuilder ssb=new SpannableStringBuilder(TypeId);
            // The bracketed tag is exactly five characters, so the colour span covers only the tag
            // and not the goods name.
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA019")),0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.goods_name.setText(ssb);
        }else if (item.getTeamBuyType().equals("2")){
            String TypeId="【精选团】"+item.getGoodsName();
            SpannableStringBuilder ssb=new SpannableStringBuilder(TypeId);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA019")),0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.goods_name.setText(ssb);
        }

        holder.goods_title.setText(item.getGoodsTitle());
        holder.pt_num.setText(item.getTeamBuyNum()+"人拼团价");
        // The price must contain a dot. For example "19.90" shows "19" here and ".90" below; a
        // price without a dot has no second part and throws.
        holder.pt_price_z.setText(item.getTeamBuyPrice().split("[.]")[0]);
        holder.pt_price_x.setText("."+item.getTeamBuyPrice().split("[.]")[1]);
        holder.sc_price.setText("¥"+item.getOriginalPrice());
        // This sets the paint flags outright rather than adding to the existing ones.
        holder.sc_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG );

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(holder.itemView.getContext(),TjGoodsDetailActivity.class);
                intent.putExtra("goodsId",item.getGoodsId());
                intent.putExtra("promotionId",item.getPromotionId());
                // teamType is always "1" from this list, whatever getTeamBuyType() returns.
                intent.putExtra("teamType","1");
                intent.putExtra("goodname",item.getGoodsName());
                intent.putExtra("ImageUrl",item.getImgUrl());
                intent.putExtra("TeamBuyPrice",item.getTeamBuyPrice());
                intent.putExtra("TeamBuyNum",item.getTeamBuyNum());
                holder.itemView.getContext().startActivity(intent);
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_goodsType)
        TextView goods_type;
        @BindView(R.id.goods_img)
        SquareImageView goods_img;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_title)
        TextView goods_title;
        @BindView(R.id.pt_num)
        TextView pt_num;
        @BindView(R.id.pt_price_z)
        TextView pt_price_z;
        @BindView(R.id.pt_price_x)
        TextView pt_price_x;
        @BindView(R.id.sc_price)
        TextView sc_price;



        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
