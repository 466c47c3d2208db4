/*
 * Shows a list of shop coupons in a RecyclerView, one row per ShopCouponRuleListBean. RecyclerView
 * calls onCreateViewHolder and onBindViewHolder, which hand off to the public inflateViewHolder
 * and bindItem. bindItem fills in the texts and picks the colors and background from the coupon's
 * flags. Taps on a row's check text go to the listener given through setItemClickListener, which
 * needs to be set before the first tap because the handler calls it directly.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.catering.model.ShopCouponRuleListBean;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;

import java.text.SimpleDateFormat;
import java.util.List;

public class CateringCouponSpreadAdapter extends RecyclerView.Adapter<CateringCouponSpreadAdapter.ViewHolder> {

    private OnViewClickListener itemClickListener;

    private List<ShopCouponRuleListBean> coupons;
    private Context context;
    /**
     * Formats expiry dates as a four-digit year, a two-digit month and a two-digit day joined by
     * dots; one instance serves every bind.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");

    public CateringCouponSpreadAdapter(Context context, List<ShopCouponRuleListBean> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    public void setItemClickListener(OnViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the attaching to RecyclerView itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_coupon_spread, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        // The rule line wraps the order amount in a fixed prefix and suffix, and the date line
        // puts a fixed prefix before the formatted expiry date.
        holder.tvItemCateringCouponSpreadRule.setText("满" + coupons.get(position).getOrderAmount() + "可用");
        holder.tvItemCateringCouponSpreadDate.setText("有效期至" + dateFormat.format(coupons.get(position).getExpireDate()));
        String price = "￥" + coupons.get(position).getFaceValue();
        SpannableString spannableString = new SpannableString(price);
        // The span starts at index 1, so the currency sign keeps its normal size and only the
        // amount grows to 1.5 times: for a face value of 20 the text is ￥20 and indexes 1 to 2 are
        // enlarged.
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvItemCateringCouponSpreadPrice.setText(spannableString);

        // Because rows are recycled, every branch sets the check text, all three colors and the
        // background, so no styling carries over from the coupon the row showed before.
        // getIsGetMore equal to 1 takes priority and gives the white style with the big2
        // background whatever getIsGet says.
        if (coupons.get(position).getIsGetMore() == 1) {
            holder.tvItemCateringCouponSpreadCheck.setText("领\n取");
            holder.tvItemCateringCouponSpreadCheck.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tvItemCateringCouponSpreadPrice.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tvItemCateringCouponSpreadRule.setTextColor(Color.parseColor("#FFFFFF"));
            holder.llContainer.setBackgroundResource(R.drawable.bg_catering_coupon_big2);
        } else {
            // Only getIsGet equal to 1 switches to the second label, the #F54029 text color and
            // the big1 background; any other value falls through to the white style.
            if (coupons.get(position).getIsGet() == 1) {
                holder.tvItemCateringCouponSpreadCheck.setText("已\n领");
                holder.llContainer.setBackgroundResource(R.drawable.bg_catering_coupon_big1);
                holder.tvItemCateringCouponSpreadCheck.setTextColor(Color.parseColor("#F54029"));
                holder.tvItemCateringCouponSpreadPrice.setTextColor(Color.parseColor("#F54029"));
                holder.tvItemCateringCouponSpreadRule.setTextColor(Color.parseColor("#F54029"));
            } else {
                holder.tvItemCateringCouponSpreadCheck.setText("领\n取");
                holder.llContainer.setBackgroundResource(R.drawable.bg_catering_coupon_big2);
                holder.tvItemCateringCouponSpreadCheck.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvItemCateringCouponSpreadPrice.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvItemCateringCouponSpreadRule.setTextColor(Color.parseColor("#FFFFFF"));
            }

        }


        // The position is read with getAdapterPosition when the click happens rather than captured
        // from position, so a row shifted by later inserts or removals reports its current index.
        holder.tvItemCateringCouponSpreadCheck.setOnClickListener(v -> itemClickListener.onViewClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return coupons == null ? 0 : coupons.size();
    }


    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields through the matching
     * binding class when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.tv_item_catering_coupon_spread_price)
        TextView tvItemCateringCouponSpreadPrice;
        @BindView(R.id.tv_item_catering_coupon_spread_rule)
        TextView tvItemCateringCouponSpreadRule;
        @BindView(R.id.tv_item_catering_coupon_spread_date)
        TextView tvItemCateringCouponSpreadDate;
        @BindView(R.id.ll_item_catering_coupon_spread)
        LinearLayout llItemCateringCouponSpread;
        @BindView(R.id.tv_item_catering_coupon_spread_check)
        TextView tvItemCateringCouponSpreadCheck;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
