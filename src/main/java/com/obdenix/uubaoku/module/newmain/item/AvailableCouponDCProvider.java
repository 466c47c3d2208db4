/*
 * Renders a Coupon as a list row showing the image, name, expiry day, face value and minimum
 * order, plus either a selected marker or, for a disabled coupon, the disable reason. Tapping an
 * enabled row flips the coupon's selected flag and reports the view, adapter position, the settle
 * object given to the constructor and the coupon to the registered listener. Tapping a disabled
 * row only shows a toast. The binder itself does not notify the adapter after the flip.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.catering.model.CateringDianCanOrderSettle;
import com.obdenix.uubaoku.module.catering.model.Coupon;
import com.obdenix.uubaoku.util.AvatarLoader;
import com.obdenix.uubaoku.util.ToastUtils;

import me.drakeet.multitype.ItemViewBinder;

public class AvailableCouponDCProvider extends ItemViewBinder<Coupon, AvailableCouponDCProvider.ViewHolder> {

    private AvailableCouponDCProvider.onItemClickListener mItemClickListener;
    /**
     * Settle data passed unchanged to every click callback; the binder never reads it.
     */
    private CateringDianCanOrderSettle mData;

    public AvailableCouponDCProvider(CateringDianCanOrderSettle data) {
        this.mData = data;
    }

    @Override
    @NonNull
    protected AvailableCouponDCProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_merchant_coupon, parent, false);
        return new AvailableCouponDCProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(
            @NonNull AvailableCouponDCProvider.ViewHolder holder,
            @NonNull Coupon item) {
        AvatarLoader.loadAvatar(holder.mIvPic, item.getCouponImage());
        holder.mTvName.setText(item.getCouponName());
        // Keeps only the text before the first "T", so an expiry shaped like yyyy-MM-ddTHH:mm:ss
        // shows only its yyyy-MM-dd part. A null expiry would throw here.
        holder.mTvDate.setText("有效期至" + item.getExpireDate().split("T")[0]);
        holder.mTvPrice.setText(String.valueOf(item.getFaceValue()));
        // The amount is joined with 可用 before String.valueOf is applied, so an order amount of 100
        // shows as 满100可用.
        holder.mTvLimit.setText("满" + String.valueOf(item.getOrderAmount() + "可用"));

        // Disabled coupons never show the selected marker, even when their flag is set. For
        // enabled coupons the reason container is hidden with GONE, while the marker uses
        // INVISIBLE so it keeps its space in the row.
        if (!item.isIsDisable()) {
            if (item.isIsSelected()) {
                holder.mIvState.setVisibility(View.VISIBLE);
            } else {
                holder.mIvState.setVisibility(View.INVISIBLE);
            }
            holder.mLLDisableReasonContainer.setVisibility(View.GONE);
        } else {
            holder.mTvDisableReason.setText(item.getDisableReason());
            holder.mLLDisableReasonContainer.setVisibility(View.VISIBLE);
            holder.mIvState.setVisibility(View.INVISIBLE);
        }
        // The click listener is rebuilt on each bind and closes over this item, so a recycled row
        // always toggles the coupon it currently shows. getPosition is read at click time.
        holder.itemView.setOnClickListener(v -> {
            if (!item.isIsDisable()) {
                item.setIsSelected(!item.isIsSelected());
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, getPosition(holder), mData, item);
                }
            } else {
                ToastUtils.showToast(holder.mIvPic.getContext(), "该优惠券已经被禁用了");
            }
        });
    }

    public void setOnItemClickListener(AvailableCouponDCProvider.onItemClickListener listener) {
        mItemClickListener = listener;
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
        @BindView(R.id.tv_disable_reason)
        TextView mTvDisableReason;
        @BindView(R.id.ll_disable_reason_container)
        LinearLayout mLLDisableReasonContainer;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after the selected flag has been toggled, so selectedCoupon.isIsSelected() already
     * holds the new state.
     */
    public interface onItemClickListener {

        void onItemClick(View view, int position, CateringDianCanOrderSettle cateringDianCanOrderSettle, Coupon selectedCoupon);
    }
}
