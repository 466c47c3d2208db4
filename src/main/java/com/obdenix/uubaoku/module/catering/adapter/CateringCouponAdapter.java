/*
 * Shows at most three shop coupons as RecyclerView rows built from item_catering_coupon. bindItem
 * writes the formatted face value and styles the claim label, the price and the background from
 * the coupon's flags. It then forwards label taps, together with the row's current adapter
 * position, to the listener set through setListener. getItemCount caps the row count, so entries
 * past the third are never bound.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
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
import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.List;

/*
 * 描述：优惠券列表Adapter
 */
public class CateringCouponAdapter extends RecyclerView.Adapter<CateringCouponAdapter.ViewHolder> {
    private Context context;
    private List<ShopCouponRuleListBean> coupons;

    /**
     * Receives label taps. Set it before rows can be tapped, because the click lambda calls it
     * without a null check.
     */
    private OnViewClickListener listener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    public CateringCouponAdapter(Context context, List<ShopCouponRuleListBean> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    /**
     * Every row uses the same layout. viewType is unused, and attachToRoot is false because
     * RecyclerView adds the row itself.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_coupon, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void bindItem(ViewHolder holder, int position) {
        // Puts the yuan sign in front of the value that NumberFormatter returns.
        holder.tvItemCateringCouponPrice.setText("￥" + NumberFormatter.format(coupons.get(position).getFaceValue()));
        // When isGetMore is 1 the label always reads claim and isGet is ignored. This branch uses
        // the unclaimed colours and background.
        if (coupons.get(position).getIsGetMore() == 1) {//是否可多次领取
            holder.tvItemCateringCouponCheck.setText("领取");
            holder.tvItemCateringCouponCheck.setTextColor(Color.parseColor("#FFFFFF"));
            holder.llContainer.setBackgroundResource(R.drawable.bg_catering_coupon2);
            holder.tvItemCateringCouponPrice.setTextColor(Color.parseColor("#FFFFFF"));
        }
        else {//是否已领取
            // A claimed coupon gets text colour #F54029 and bg_catering_coupon1. An unclaimed
            // coupon gets white text and bg_catering_coupon2, the same look as the repeatable
            // case. Every branch sets the label, both text colours and the background, so a
            // recycled row carries none of them over.
            if (coupons.get(position).getIsGet() == 1) {
                holder.tvItemCateringCouponCheck.setText("已领");
                holder.tvItemCateringCouponCheck.setTextColor(Color.parseColor("#F54029"));
                holder.tvItemCateringCouponPrice.setTextColor(Color.parseColor("#F54029"));
                holder.llContainer.setBackgroundResource(R.drawable.bg_catering_coupon1);
            }
            else {
                holder.tvItemCateringCouponCheck.setText("领取");
                holder.tvItemCateringCouponCheck.setTextColor(Color.parseColor("#FFFFFF"));
                holder.llContainer.setBackgroundResource(R.drawable.bg_catering_coupon2);
                holder.tvItemCateringCouponPrice.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }


        // getAdapterPosition is read at tap time, so the listener gets the row's position at that
        // moment rather than at bind time. During a layout change it can be
        // RecyclerView.NO_POSITION.
        holder.tvItemCateringCouponCheck.setOnClickListener(view -> {
            listener.onViewClick(view, holder.getAdapterPosition());
        });
    }

    /**
     * For example, a null list gives 0, two coupons give 2 and five coupons give 3.
     */
    @Override
    public int getItemCount() {
        if (coupons == null) {
            return 0;
        }
        else {
            if (coupons.size() >= 3) {
                return 3;
            }
            else {
                return coupons.size();
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.tv_item_catering_coupon_price)
        TextView tvItemCateringCouponPrice;
        @BindView(R.id.tv_item_catering_coupon_check)
        TextView tvItemCateringCouponCheck;

        /**
         * ButterKnife.bind fills the three fields from itemView through the binding class.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
