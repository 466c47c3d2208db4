/*
 * Lists platform coupon rules in a RecyclerView, one row per rule. Each row shows the rule's
 * spending threshold and discount as a single sentence. Only the first row shows the tag label;
 * later rows hide it but keep its space.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.catering.model.PlatformCouponRuleListBean;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.List;

public class CateringPlatformCouponAdapter extends RecyclerView.Adapter<CateringPlatformCouponAdapter.ViewHolder> {

    private Context context;
    private List<PlatformCouponRuleListBean> coupons;

    public CateringPlatformCouponAdapter(List<PlatformCouponRuleListBean> coupons, Context context) {
        this.coupons = coupons;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_catering_platform_coupon,viewGroup,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Both the order amount and the face value pass through NumberFormatter.formatFlexible
        // before being inserted into the fixed spend-and-save sentence.
        viewHolder.tvItemCateringGroupPlatformcoupon.setText("示例平台代金券满" + NumberFormatter.formatFlexible(coupons.get(i).getOrderAmount()) + "元可减"+ NumberFormatter.formatFlexible(coupons.get(i).getFaceValue())+"元");
        // Both branches are needed because holders are recycled: a holder first bound at position
        // 0 can later show position 3 and must hide the tag again. INVISIBLE keeps the tag's space
        // in the layout, unlike GONE.
        if (i != 0) {
            viewHolder.tvItemCateringGroupPlatformcoupontag.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvItemCateringGroupPlatformcoupontag.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        // A null coupon list counts as empty, so no rows are shown.
        return coupons == null ? 0 :coupons.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_catering_group_platformcoupontag)
        TextView tvItemCateringGroupPlatformcoupontag;
        @BindView(R.id.tv_item_catering_group_platformcoupon)
        TextView tvItemCateringGroupPlatformcoupon;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
