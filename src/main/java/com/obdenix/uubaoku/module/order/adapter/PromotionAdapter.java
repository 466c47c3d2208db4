/*
 * Lists a goods item's promotions in a RecyclerView, each row labelled by PType as an activity, a
 * sale or coupons. Coupon rows get one coupon card per CouponActivityLit entry, built by
 * addCouponView, which styles the card as available or fully taken and formats amount, threshold
 * and dates. Claims go out through CouponClickListener with the coupon id and the card's
 * background layout, taken icon and claim button.
 */
package com.obdenix.uubaoku.module.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.module.order.model.CouponActivityLitBean;
import com.obdenix.uubaoku.module.order.model.PromotionListBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.SpanUtils2;

import java.text.SimpleDateFormat;
import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled from the parent in onCreateViewHolder when null, which runs before addCouponView
     * inflates cards with it.
     */
    private Context context;
    private List<PromotionListBean> promotions;
    private CouponClickListener listener;

    public interface CouponClickListener{
        void onCouponClick(String id, LinearLayout layoutget, ImageView imgget, TextView tvget);
    }

    public void setCouponClickListener(CouponClickListener listener) {
        this.listener = listener;
    }

    public PromotionAdapter(Context context, List<PromotionListBean> promotions) {
        this.context = context;
        this.promotions = promotions;
    }

    public class PromotionViewHolder extends RecyclerView.ViewHolder{
        TextView typeTv,contentTv,timeTv;
        LinearLayout contentLayout,couponLayout;

        public PromotionViewHolder(View itemView) {
            super(itemView);
            typeTv = (TextView) itemView.findViewById(R.id.tet_type);
            contentTv = (TextView) itemView.findViewById(R.id.tet_content);
            timeTv = (TextView) itemView.findViewById(R.id.tet_time);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.lay_content);
            couponLayout = (LinearLayout) itemView.findViewById(R.id.lay_addcoupon);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new PromotionViewHolder(inflater.inflate(R.layout.item_recgoods_label, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The coupon container is emptied first, since a recycled holder keeps its previous row's
        // cards. PType 1 shows "活动", 2 shows "促销", and any other value shows "领券", hides the
        // content text and adds the cards.
        if (holder != null) {
            ((PromotionViewHolder) holder).couponLayout.removeAllViews();
            //活动
            if (promotions.get(position).PType == 1) {
                ((PromotionViewHolder) holder).typeTv.setText("活动");
                ((PromotionViewHolder) holder).contentLayout.setVisibility(View.VISIBLE);
                //促销
            } else if (promotions.get(position).PType == 2) {
                ((PromotionViewHolder) holder).typeTv.setText("促销");
                ((PromotionViewHolder) holder).contentLayout.setVisibility(View.VISIBLE);
                //领券
            } else {
                ((PromotionViewHolder) holder).typeTv.setText("领券");
                ((PromotionViewHolder) holder).contentLayout.setVisibility(View.GONE);
                for (int k = 0; k < promotions.get(position).CouponActivityLit.size(); k++) {
                    addCouponView(((PromotionViewHolder) holder).couponLayout, promotions.get(position).CouponActivityLit.get(k));
                }
            }
            ((PromotionViewHolder) holder).contentTv.setText(promotions.get(position).Tips);

            //时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            // Both dates are needed, formatted as yyyy.MM.dd and joined by "-"; otherwise the text
            // is cleared so a recycled row drops its old range.
            if (promotions.get(position).DtStart != null && promotions.get(position).DtEnd != null) {
                ((PromotionViewHolder) holder).timeTv.setText(sdf.format(promotions.get(position).DtStart)+ "-" + sdf.format(promotions.get(position).DtEnd));
            } else {
                ((PromotionViewHolder) holder).timeTv.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return promotions == null ? 0 : promotions.size();
    }

    private void addCouponView(LinearLayout layout, final CouponActivityLitBean coupon) {
        // Each card is inflated fresh with no parent, so its views start in the layout's default
        // state.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_conpun_goods, null);
        final LinearLayout layout_coupon = (LinearLayout) view.findViewById(R.id.ll_bg);
        final ImageView imageView_unused = (ImageView) view.findViewById(R.id.iv_dc_unused);
        final TextView tv_get = (TextView) view.findViewById(R.id.tv_dc_get);
        TextView tv_dc_money = (TextView) view.findViewById(R.id.tvMoney);
        TextView tv_mj_money = (TextView) view.findViewById(R.id.tet_mj_money);
        TextView tv_tips = (TextView) view.findViewById(R.id.tv_conpun_tips);
        TextView tv_date = (TextView) view.findViewById(R.id.tv_conpun_date);

        //已领完
        if (coupon.GetedNum != 0 && coupon.GetedNum >= coupon.LimitNum) {
            // Fully taken needs GetedNum nonzero and at least LimitNum: 5 of 5 counts, 4 of 5 does
            // not, and 0 taken never does even when LimitNum is 0.
            layout_coupon.setBackgroundResource(R.drawable.img_goodsconpun_hasget);
            imageView_unused.setVisibility(View.VISIBLE);
            tv_get.setVisibility(View.GONE);
        } else {
            layout_coupon.setBackgroundResource(R.drawable.img_itemgoodsconpun_red);
            imageView_unused.setVisibility(View.GONE);
            tv_get.setVisibility(View.VISIBLE);
        }

        // The formatted amount is split at the dot; a "00" fraction shows only the whole part,
        // e.g. "20.00" becomes "20", while "20.50" is kept whole with ".50" drawn at 0.6 of the
        // text size.
        if (NumberFormatter.format(coupon.CouponMoney).split("[.]")[1].equals("00")) {
            tv_dc_money.setText(NumberFormatter.format(coupon.CouponMoney).split("[.]")[0]);
        } else {
            tv_dc_money.setText(SpanUtils2.relativeSizeSpan(NumberFormatter.format(coupon.CouponMoney), NumberFormatter.format(coupon.CouponMoney).indexOf("."), NumberFormatter.format(coupon.CouponMoney).length(), 0.6f));
        }
        // Threshold and amount are concatenated as raw values, not through NumberFormatter.
        tv_mj_money.setText("满" + coupon.OrderAmount + "可用");
        tv_tips.setText("代金券满" + coupon.OrderAmount + "减" + coupon.CouponMoney  + "元");
        //时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // The date line is left as inflated when either time is missing.
        if (coupon.StartTime != null && coupon.EndTime != null) {
            tv_date.setText(sdf.format(coupon.StartTime) + "~" + sdf.format(coupon.EndTime));
        }

        // Claim clicks go through RxHelper.debounceClick; the listener field is read when the task
        // runs, so a listener set after binding still gets them.
        RxHelper.debounceClick(tv_get, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if(listener != null){
                    listener.onCouponClick(coupon.XCAID,layout_coupon,imageView_unused,tv_get);
                }
            }
        });
        // Cards are appended in CouponActivityLit order.
        layout.addView(view);
    }
}
