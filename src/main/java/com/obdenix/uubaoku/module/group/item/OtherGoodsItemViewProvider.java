/*
 * Renders one other-goods card inside the nested grid and opens that goods' detail screen when
 * tapped. onCreateViewHolder inflates the card, and the holder's constructor has ButterKnife fill
 * its view fields. onBindViewHolder then fills the card from the bound ListBean: image, tagged
 * name, title and group size, the price split into whole and fractional parts, and a
 * struck-through original price. The click listener is replaced on every bind and captures that
 * bean, so a recycled card opens the goods it currently shows.
 */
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

public class OtherGoodsItemViewProvider extends ItemViewBinder<TjGroupDetailItem.OtherGoodsBean.ListBean, OtherGoodsItemViewProvider.ViewHolder>{

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_other_goods, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TjGroupDetailItem.OtherGoodsBean.ListBean item) {
        // A null URL loads nothing, clearing whatever the recycled image view showed before.
        if (item.getImgUrl()!=null){
            // Glide is tied to the item view's context, so the request follows the lifecycle of
            // the screen hosting the list.
            Glide.with(holder.itemView.getContext()).load(item.getImgUrl()).into(holder.goods_img);
        }else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.goods_img);
        }
        // getTeamBuyType() must not be null. Only "1" and "2" add a tag to goods_name; any other
        // value shows the name alone.
        if (item.getTeamBuyType().equals("1")){
            String TypeId="【特价团】"+item.getGoodsName();
            SpannableStringBuilder ssb=new SpannableStringBuilder(TypeId);
            // The span runs from 0 to 5, exactly the five characters of the bracketed tag, so only
            // the tag is coloured and the goods name after it keeps the default colour.
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA019")),0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.goods_name.setText(ssb);
        }else if (item.getTeamBuyType().equals("2")){
            String TypeId="【精选团】"+item.getGoodsName();
            SpannableStringBuilder ssb=new SpannableStringBuilder(TypeId);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA019")),0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.goods_name.setText(ssb);
        }else {
            holder.goods_name.setText(item.getGoodsName());
        }

        holder.goods_title.setText(item.getGoodsTitle());
        // A TeamBuyNum of 3 shows "3人拼团价".
        holder.pt_num.setText(item.getTeamBuyNum()+"人拼团价");
        // For example "19.90" shows "19" here and ".90" below; a
        // price without a dot has no second part and leaves the fraction empty.
        String[] priceParts = item.getTeamBuyPrice().split("[.]");
        holder.pt_price_z.setText(priceParts[0]);
        holder.pt_price_x.setText(priceParts.length > 1 ? "."+priceParts[1] : "");
        holder.sc_price.setText("¥"+item.getOriginalPrice());
        // The strike-through flag is added to the paint's existing flags, which stay set.
        holder.sc_price.setPaintFlags(holder.sc_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG );

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(holder.itemView.getContext(),TjGoodsDetailActivity.class);
                // These extras reach TjGoodsDetailActivity under these exact keys. teamType is
                // fixed to "1" for every card, whatever its TeamBuyType.
                intent.putExtra("goodsId",item.getGoodsId());
                intent.putExtra("promotionId",item.getPromotionId());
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
            // This must run before any bind, because the fields stay null until ButterKnife has
            // looked them up in itemView.
            ButterKnife.bind(this,itemView);

        }
    }
}
