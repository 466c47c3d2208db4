/*
 * Renders one XyGroupDetailItem.OtherGoodsBean.ListBean as an item in a MultiType list.
 * onCreateViewHolder inflates the item layout, and ButterKnife binds the holder's views.
 * onBindViewHolder fills the image, team buy label, name, title, team buy count, split team buy
 * price and struck-through original price. It also sets a click listener that opens
 * TjGoodsDetailActivity with the item's goods id and promotion id. Each bind writes every view
 * again, so a recycled view shows only the current item's content.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

public class XyOtherGoodsItemViewProvider extends ItemViewBinder<XyGroupDetailItem.OtherGoodsBean.ListBean, XyOtherGoodsItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with attachToRoot false applies the parent's layout params but leaves adding
        // the view to the RecyclerView.
        View root = inflater.inflate(R.layout.item_other_goods, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull  final ViewHolder holder,@NonNull final XyGroupDetailItem.OtherGoodsBean.ListBean item) {
        // A null URL loads nothing, clearing whatever image the recycled view last showed.
        if (item.getImgUrl()!=null){
            Glide.with(holder.itemView.getContext()).load(item.getImgUrl()).into(holder.goods_img);
        }else {
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.goods_img);
        }
        // Only team buy types "1" and "2" set a label. Any other value clears the text.
        if ("1".equals(item.getTeamBuyType())){
            holder.goods_type.setText("特价团");
        }else if ("2".equals(item.getTeamBuyType())){
            holder.goods_type.setText("精选团");
        }else {
            holder.goods_type.setText("");
        }
        holder.goods_name.setText(item.getGoodsName());
        holder.goods_title.setText(item.getGoodsTitle());
        holder.pt_num.setText(item.getTeamBuyNum()+"人拼团价");
         // For example, "59.90" shows "59" here and ".90" in pt_price_x. A price without a dot
         // shows whole here and leaves pt_price_x empty.
         String[] priceParts = item.getTeamBuyPrice().split("[.]", -1);
         holder.pt_price_z.setText(priceParts[0]);
         // The -1 limit keeps trailing empty parts, so "59." splits into "59" and an empty string
         // and shows just "." here.
         holder.pt_price_x.setText(priceParts.length > 1 ? "."+priceParts[1] : "");
        // The currency sign is prefixed to the original price as given, so 99 shows as ¥99.
        holder.sc_price.setText("¥"+item.getOriginalPrice());
        // The strike-through flag is added to the paint's existing flags, which stay set.
        holder.sc_price.setPaintFlags(holder.sc_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线

        // Rebinding replaces this listener, so a recycled view always opens the item it currently
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen starts from the item view's context and gets the goods id and
                // promotion id as extras under these key names.
                Intent intent = new Intent(holder.itemView.getContext(), TjGoodsDetailActivity.class);
                intent.putExtra("goodsId",item.getGoodsId());
                intent.putExtra("promotionId",item.getPromotionId());
                holder.itemView.getContext().startActivity(intent);

            }
        });
    }

    /**
     * ButterKnife.bind in the constructor assigns these fields from the annotated ids, so they are
     * set before any bind call reads them.
     */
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
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
