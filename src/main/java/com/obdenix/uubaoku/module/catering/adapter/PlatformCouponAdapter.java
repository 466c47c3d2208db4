/*
 * Shows a selectable list of platform coupons from item_platform_coupon rows and keeps a running
 * total of the face values selected. The constructor seeds that total from coupons that are
 * enabled and already selected. Each tap on an enabled coupon toggles its selection, adjusts the
 * total, tells the selection listener and redraws every row. A new selection is refused once the
 * total has reached maxAmount.
 */
package com.obdenix.uubaoku.module.catering.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.catering.model.Coupon;
import com.obdenix.uubaoku.util.AvatarLoader;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;

public class PlatformCouponAdapter extends RecyclerView.Adapter<PlatformCouponAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Coupon> coupons;
    private CouponSelectionListener selectionListener;
    /**
     * Sum of face values of the selected, enabled coupons. It changes only through the constructor
     * and row clicks.
     */
    private double selectedTotal;
    private double maxAmount;

    public PlatformCouponAdapter(Context context, ArrayList<Coupon> coupons, double maxAmount) {
        this.context = context;
        this.coupons = coupons;
        for (Coupon coupon : coupons) {
            if (!coupon.isIsDisable() && coupon.isIsSelected())
                selectedTotal += coupon.getFaceValue();
        }
        this.maxAmount = maxAmount;
    }

    @Override
    public PlatformCouponAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public PlatformCouponAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_platform_coupon, parent, false);
        PlatformCouponAdapter.ViewHolder holder = new PlatformCouponAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PlatformCouponAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(PlatformCouponAdapter.ViewHolder holder, int position) {
        Coupon coupon = coupons.get(position);
        AvatarLoader.loadAvatar(holder.mIvPic, coupon.getCouponImage());
        holder.mTvName.setText(coupon.getCouponName());
        String date = coupon.getExpireDate();
        // Keeps the part before the first T, which is the date portion of an ISO-style timestamp.
        date = date.split("T")[0];
        holder.mTvDate.setText("有效期至" + date);
        holder.mTvPrice.setText(String.valueOf(coupon.getFaceValue()));
        holder.mTvLimit.setText("满" + String.valueOf(coupon.getOrderAmount())+"可用");
        // The check mark shows only for a coupon that is both enabled and selected. It is set in
        // every branch because holders are reused.
        if (!coupon.isIsDisable()) {
            if (coupon.isIsSelected()) {
                holder.mIvState.setVisibility(View.VISIBLE);
            } else {
                holder.mIvState.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.mIvState.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(view -> {
            if (!coupon.isIsDisable()) {
                // The limit is checked before adding, so one selection can carry the total past
                // maxAmount. For example, with a max of 20, a total of 15 plus a coupon worth 10
                // gives 25. Once the total reaches 20, only deselecting is possible.
                if (selectedTotal >= maxAmount && !coupon.isSelected()) {
                    ToastUtils.showToast(context, "已超过最大可使用优惠");
                    return;
                }
                // The total is adjusted after toggling. Selecting a coupon worth 10 from a total
                // of 15 gives 25, and deselecting it returns the total to 15.
                coupon.setIsSelected(!coupon.isIsSelected());
                if (coupon.isIsSelected())
                    selectedTotal += coupon.getFaceValue();
                else
                    selectedTotal -= coupon.getFaceValue();
                if (selectionListener != null) {
                    // The position is the one captured at bind time. Any rebind replaces this
                    // lambda with one holding the new position.
                    selectionListener.onSelectionChanged(view, position, coupons);
                }
                // The whole list is redrawn so every row's check mark matches the toggled flags.
                notifyDataSetChanged();
            } else ToastUtils.showToast(context, "该优惠券已经被禁用了");

        });
    }

    @Override
    public int getItemCount() {
        if (coupons == null) {
            return 0;
        }
        return coupons.size();
    }

    public void setSelectionListener(CouponSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView mIvPic;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_coupon_type)
        TextView mTvCouponType;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_limit)
        TextView mTvLimit;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.iv_state)
        ImageView mIvState;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the clicked view, its position and the full coupon list after a selection has been
     * toggled.
     */
    public interface CouponSelectionListener {
        void onSelectionChanged(View view, int position, ArrayList<Coupon> coupons);
    }
}
