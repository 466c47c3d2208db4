/*
 * Shows one refund record as a row in a multitype list. onCreateViewHolder inflates
 * item_refund_record and the ViewHolder binds its views through ButterKnife, then onBindViewHolder
 * fills them from the item each time a row is shown or reused. The row has a review part (service
 * face image, name, check time and result, plus a refusal block with a re-apply button) and an
 * applicant part (face image, nickname, apply time, refund details and up to three proof images).
 * Rows are recycled, so each block whose visibility varies is set in every branch and a reused row
 * does not keep the previous item's layout.
 */
package com.obdenix.uubaoku.module.order.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

import me.drakeet.multitype.ItemViewBinder;

public class RefundRecordsItemViewProvider extends ItemViewBinder<RefundRecordsItem, RefundRecordsItemViewProvider.ViewHolder> {
    /**
     * Scratch state kept on the binder itself, so it is shared by every row this binder fills and
     * overwritten on each bind that has proof images. Nothing reads it after onBindViewHolder
     * returns.
     */
    private String ProofImageUrl;
    /**
     * Reassigned from a fresh split before each use, so parts from an earlier row are never read
     * for a later one.
     */
    private String[] temp = null;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself. parent is passed only so
        // the layout's own layout params are applied.
        View view = inflater.inflate(R.layout.item_refund_record, parent, false);
        return new RefundRecordsItemViewProvider.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RefundRecordsItem item) {
        // Calling into on a recycled view replaces the image request made for the item that used
        // the row before.
        Glide.with(holder.itemView.getContext()).load(item.getCustomServiceFaceImg()).into(holder.customImg);
        holder.customName.setText(item.getCustomServiceName());
        holder.customTime.setText(item.getCheckTime());
        holder.customRefundResult.setText(item.getResult());
        // Only null hides the refusal block. An empty reason still shows the block, with empty
        // text, and the re-apply button.
        if (item.getRefuseReason() != null) {
            holder.linRefuseReason.setVisibility(View.VISIBLE);
            holder.customRefundExplain.setText(item.getRefuseReason());
            holder.butAgainApply.setVisibility(View.VISIBLE);
        } else {
            // customRefundExplain keeps whatever text it had. Only the branch above writes it, and
            // it sets the text before showing the block.
            holder.linRefuseReason.setVisibility(View.GONE);
            holder.butAgainApply.setVisibility(View.GONE);
        }
        //退款人
        Glide.with(holder.itemView.getContext()).load(item.getFaceImg()).into(holder.userImg);
        // Nicknames longer than 10 characters are cut to their first 10 characters plus "...". A
        // 14-character name shows 10 characters and then "...". A null or empty nickname clears
        // the view's text.
        if (!TextUtils.isEmpty(item.getNickName())) {
            if (item.getNickName().length() > 10) {
                holder.userName.setText(item.getNickName().substring(0, 10) + "...");
            } else {
                holder.userName.setText(item.getNickName());
            }
        } else {
            holder.userName.setText("");
        }
        holder.userTime.setText(item.getApplyTime());
        // Plain concatenation gives "<mobile>在<apply time>申请退款", so a null mobile or time shows as
        // the text "null".
        holder.userRefund.setText(item.getMobile() + "在" + item.getApplyTime() + "申请退款");
        holder.userRefundType.setText(item.getRefundType());
        // Appending "" passes a String whatever type getRefundMoney returns, so the resource-id
        // overload setText(int) is never chosen. A null value shows as "null".
        holder.userRefundMoney.setText(item.getRefundMoney() + "");
        holder.userRefundReason.setText(item.getRefundReason());
        if (item.getExplanation() == null || item.getExplanation().length() == 0) {
            holder.userRefundExplain.setText("无");
        } else {
            holder.userRefundExplain.setText(item.getExplanation());
        }
        // Proof images are handled only for a non-null, non-empty URL string. Otherwise the image
        // row is hidden.
        if (item.getProofImageUrl() != null && item.getProofImageUrl().length() != 0) {
            holder.linImage.setVisibility(View.VISIBLE);
            ProofImageUrl = item.getProofImageUrl();
            // image urls are separated by a literal '|'
            temp = ProofImageUrl.split("\\|");
            if (temp != null) {
                // The part count picks the layout: 1 shows imgOne only, 2 shows imgOne and imgTwo,
                // and 3 shows all three. String.split drops trailing empty parts, so
                // "a.jpg|b.jpg|" gives two parts and shows two images.
                if (temp[0] != null && temp.length == 1) {
                    holder.imgOne.setVisibility(View.VISIBLE);
                    holder.imgTwo.setVisibility(View.GONE);
                    holder.imgThree.setVisibility(View.GONE);
                    Glide.with(holder.itemView.getContext()).load(temp[0]).into(holder.imgOne);
                } else if (temp.length == 2 && temp[0] != null && temp[1] != null) {
                    holder.imgOne.setVisibility(View.VISIBLE);
                    holder.imgTwo.setVisibility(View.VISIBLE);
                    Glide.with(holder.itemView.getContext()).load(temp[0]).into(holder.imgOne);
                    holder.imgThree.setVisibility(View.GONE);
                    Glide.with(holder.itemView.getContext()).load(temp[1]).into(holder.imgTwo);
                } else if (temp.length == 3 && temp[0] != null && temp[1] != null && temp[2] != null) {
                    holder.imgOne.setVisibility(View.VISIBLE);
                    holder.imgTwo.setVisibility(View.VISIBLE);
                    holder.imgThree.setVisibility(View.VISIBLE);
                    Glide.with(holder.itemView.getContext()).load(temp[0]).into(holder.imgOne);
                    Glide.with(holder.itemView.getContext()).load(temp[1]).into(holder.imgTwo);
                    Glide.with(holder.itemView.getContext()).load(temp[2]).into(holder.imgThree);
                } else {
                    holder.linImage.setVisibility(View.GONE);
                }
            } else {
                holder.linImage.setVisibility(View.GONE);
            }
        } else {
            holder.linImage.setVisibility(View.GONE);
        }

    }
    /**
     * Holds the row's views. The fields are package-private so the binding class in this package
     * can assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.customImg)
        CircleImageView customImg;
        @BindView(R.id.customName)
        TextView customName;
        @BindView(R.id.customTime)
        TextView customTime;
        @BindView(R.id.customRefundResult)
        TextView customRefundResult;
        @BindView(R.id.customRefundExplain)
        TextView customRefundExplain;
        @BindView(R.id.linRefuseReason)
        LinearLayout linRefuseReason;
        @BindView(R.id.butAgainApply)
        TextView butAgainApply;
        @BindView(R.id.userImg)
        CircleImageView userImg;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.userTime)
        TextView userTime;
        @BindView(R.id.userRefund)
        TextView userRefund;
        @BindView(R.id.userRefundType)
        TextView userRefundType;
        @BindView(R.id.userRefundMoney)
        TextView userRefundMoney;
        @BindView(R.id.userRefundReason)
        TextView userRefundReason;
        @BindView(R.id.userRefundExplain)
        TextView userRefundExplain;
        @BindView(R.id.linImage)
        LinearLayout linImage;
        @BindView(R.id.imgOne)
        ImageView imgOne;
        @BindView(R.id.imgTwo)
        ImageView imgTwo;
        @BindView(R.id.imgThree)
        ImageView imgThree;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, so a view missing from item_refund_record
            // fails when the row is created, not when it is bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
