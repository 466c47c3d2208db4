/*
 * Fills one card in the other-goods grid from a ListBean and makes the card open a goods detail
 * screen. onCreateViewHolder inflates the card, and the ViewHolder gets its views through Butter
 * Knife. onBindViewHolder loads the image with Glide and prefixes the name with a colored tag
 * chosen by team type. It splits the team price into whole and fractional text and strikes through
 * the original price. It then sets a click listener that starts TjGoodsDetailActivity with the
 * item's fields as extras.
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

public class BqOtherGoodsItemViewProvider extends ItemViewBinder<BqGroupDetailItem.OtherGoodsBean.ListBean, BqOtherGoodsItemViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_other_goods, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull final BqGroupDetailItem.OtherGoodsBean.ListBean item) {
        // With a null URL no load is started, and the image view keeps whatever it last showed.
        if (item.getImgUrl() != null) {
            Glide.with(viewHolder.itemView.getContext()).load(item.getImgUrl()).into(viewHolder.goods_img);
        }
        // Only types "1" and "2" set the name; any other type leaves goods_name as the last bind
        // left it.
        if (item.getTeamBuyType().equals("1")) {
            String s = "【特价团】" + item.getGoodsName();
            SpannableStringBuilder style = new SpannableStringBuilder(s);
            // Indices 0 to 5 span exactly the five characters of the bracketed tag, so only the
            // tag is tinted and the goods name keeps the default color.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA019")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.goods_name.setText(style);
        } else if (item.getTeamBuyType().equals("2")) {
            String s = "【精选团】" + item.getGoodsName();
            SpannableStringBuilder style = new SpannableStringBuilder(s);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA019")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.goods_name.setText(style);
        }
        viewHolder.goods_title.setText(item.getGoodsTitle());
        // For a count of 3 this reads "3人拼团价".
        viewHolder.pt_num.setText(item.getTeamBuyNum() + "人拼团价");
        // The price is split on a literal dot, since the regex [.] avoids the any-character
        // meaning. For example, "99.50" shows "99" here and ".50" below. A price without a dot
        // shows no fractional part.
        String[] priceParts = item.getTeamBuyPrice().split("[.]");
        viewHolder.pt_price_z.setText(priceParts[0]);
        viewHolder.pt_price_x.setText(priceParts.length > 1 ? "." + priceParts[1] : "");
        viewHolder.sc_price.setText("¥" + item.getOriginalPrice());
        // Strike-through is added to the existing paint flags.
        viewHolder.sc_price.setPaintFlags(viewHolder.sc_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);// 中间横线
        // The listener is set again on every bind, so it captures this item rather than one from
        // an earlier use of the holder.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every extra is read from the captured item through its getters when the click
                // happens.
                Intent intent = new Intent(viewHolder.itemView.getContext(), TjGoodsDetailActivity.class);
                intent.putExtra("goodsId", item.getGoodsId());
                intent.putExtra("promotionId", item.getPromotionId());
                intent.putExtra("teamType", item.getTeamBuyType());
                intent.putExtra("goodname", item.getGoodsName());
                intent.putExtra("ImageUrl", item.getImgUrl());
                intent.putExtra("TeamBuyPrice", item.getTeamBuyPrice());
                intent.putExtra("TeamBuyNum", item.getTeamBuyNum());
                viewHolder.itemView.getContext().startActivity(intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_goodsType)
        TextView goods_type;

        public ViewHolder(View itemView) {
            super(itemView);
            // Butter Knife fills the @BindView fields here through the generated
            // ViewHolder_ViewBinding class, so each id must exist in item_other_goods.
            ButterKnife.bind(this, itemView);
        }
    }
}
