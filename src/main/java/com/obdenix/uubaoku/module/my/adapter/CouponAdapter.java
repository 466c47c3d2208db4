/*
 * Shows a list of coupons in a RecyclerView, all with one status that is fixed when the adapter is
 * built: 0 for unused, 1 for used and any other value for expired. onCreateViewHolder inflates
 * item_discount_coupon through inflateViewHolder. onBindViewHolder passes each row to bindCoupon,
 * which styles the row by status and coupon type (1, 2 or 4), then fills in the explanation, face
 * value and validity dates. Clicking a row opens a goods list or the main screen, but only when
 * the status is 0. Rows are recycled, so any view that a branch leaves alone keeps whatever the
 * previously bound coupon set on it.
 */
package com.obdenix.uubaoku.module.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.my.model.UnusedBean;
import com.obdenix.uubaoku.module.newmain.activity.DiscountCouponGoodsActivity;
import com.obdenix.uubaoku.module.order.activity.MiandanGoodsListActivity;
import com.obdenix.uubaoku.navigation.Navigator;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Acts as the adapter and as a click listener for rows. That click path forwards the row's
 * position to an optional OnItemClickListener.
 */
public class CouponAdapter extends RecyclerView.Adapter implements
        View.OnClickListener {
    /**
     * Inflates rows, looks up colors and starts the screens opened from a row.
     */
    private Context context;
    /**
     * Kept by reference and read by position. A null list counts as empty in getItemCount.
     */
    private List<UnusedBean.ListBean> coupons;
    private OnItemClickListener listener = null;
    /**
     * Applies to every row: 0 is unused, 1 is used and anything else is expired. It selects the
     * styling branch in bindCoupon and decides whether a click navigates at all.
     */
    private int status;


    /**
     * Callback for onClick. It receives the clicked view and the row position taken from that
     * view's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public CouponAdapter(Context context, List<UnusedBean.ListBean> coupons, int status) {
        this.context = context;
        this.coupons = coupons;
        this.status = status;
    }
    /**
     * Reads back the position that bindCoupon stores as the view's tag. The cast needs that tag to
     * be an Integer. When no listener is set, the click does nothing.
     */
    @Override
    public void onClick(View v){
        if (listener!=null) {
            listener.onItemClick(v, (int)v.getTag());


        }
    }
    /**
     * Inflates with the parent for layout params but does not attach the view, because the
     * RecyclerView adds the row itself. type is ignored, since every row uses the same layout.
     */
    public CouponViewHolder inflateViewHolder(ViewGroup parent, int type){
        View v = LayoutInflater.from(context).inflate(R.layout.item_discount_coupon,parent,false);
        CouponViewHolder vh = new CouponViewHolder(v);
        v.setOnClickListener(this);
        return vh;
    }
    /**
     * Builds a row in four steps: tag it with its position, style it by status and coupon type,
     * fill in explanation, face value and dates, then install the click handler. For example,
     * status 0 with type 4 gets the dc_bg_red1 background, the shop name and the 进店使用 button.
     */
    public void bindCoupon( CouponViewHolder holder, final int position){
        // onClick reads this tag to report the position.
        holder.itemView.setTag(position);
        final UnusedBean.ListBean coupon = coupons.get(position);
        // Unused coupons keep the use button visible. A type other than 1, 2 or 4 skips all
        // styling here and keeps the recycled row's previous look.
        if (status==0) {//未使用
            holder.useButton.setVisibility(View.VISIBLE);
            // Free-order style: the orange name icon replaces the amount block, and the name and
            // button turn yellow on orange.
            if (coupon.getCouponType() == 2) { //免单券
                holder.background.setBackgroundResource(R.drawable.dc_bg_orange);
                holder.nameIcon.setVisibility(View.VISIBLE);
                holder.nameIcon.setBackgroundResource(R.drawable.dc_num_orange);
                holder.unusedStamp.setVisibility(View.GONE);
                holder.useButton.setText("立即使用");
                holder.useButton.setTextColor(context.getResources().getColor(R.color.tv_yellow));
                holder.useButton.setBackgroundResource(R.drawable.rect_white_orange_8);
                holder.moneyLayout.setVisibility(View.GONE);
                holder.nameText.setText("免单券");
                holder.nameText.setTextColor(context.getResources().getColor(R.color.tv_yellow));
                holder.shopNameText.setVisibility(View.GONE);
                // The badge is set both ways so that a recycled row does not keep a badge from an
                // earlier coupon.
                if (coupon.isIsNew()) {
                    holder.newBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.newBadge.setVisibility(View.GONE);
                }
            } else if (coupon.getCouponType() == 1) {//优惠券
                holder.background.setBackgroundResource(R.drawable.dc_bg_red);
                holder.nameIcon.setVisibility(View.GONE);
                holder.moneyLayout.setVisibility(View.VISIBLE);
                holder.moneyText.setText(coupon.getFaceValue() + "");
                holder.unusedStamp.setVisibility(View.GONE);
                holder.nameText.setText("优惠券 ");
                holder.useButton.setText("快速选宝贝");
                holder.useButton.setTextColor(context.getResources().getColor(R.color.tv_red2));
                holder.useButton.setBackgroundResource(R.drawable.rect_white_red_8);
                holder.nameText.setTextColor(context.getResources().getColor(R.color.tv_red2));
                holder.shopNameText.setVisibility(View.GONE);
                if (coupon.isIsNew()) {
                    holder.newBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.newBadge.setVisibility(View.GONE);
                }
            }
            else if(coupon.getCouponType()==4){//代金券
                holder.background.setBackgroundResource(R.drawable.dc_bg_red1);
                holder.nameIcon.setVisibility(View.GONE);
                holder.moneyLayout.setVisibility(View.VISIBLE);
                holder.moneyText.setText(coupon.getFaceValue() + "");
                holder.unusedStamp.setVisibility(View.GONE);
                holder.nameText.setText("代金券 ");
                holder.useButton.setText("进店使用");
                holder.useButton.setTextColor(context.getResources().getColor(R.color.tv_red2));
                holder.useButton.setBackgroundResource(R.drawable.rect_white_red_8);
                holder.shopNameText.setVisibility(View.VISIBLE);
                holder.shopNameText.setText(coupon.getXiukeName());
                holder.nameText.setTextColor(context.getResources().getColor(R.color.tv_red2));
                if (coupon.isIsNew()) {
                    holder.newBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.newBadge.setVisibility(View.GONE);
                }
            }
        }
        else if (status==1){//已使用
            // These are defaults for every type. Types 1 and 4 replace the background below.
            holder.background.setBackgroundResource(R.drawable.dc_bg_gray);
            holder.nameIcon.setBackgroundResource(R.drawable.dc_num_gray);
            holder.unusedStamp.setImageResource(R.drawable.dc_used);
            holder.unusedStamp.setVisibility(View.VISIBLE);
            holder.useButton.setVisibility(View.GONE);
            holder.newBadge.setVisibility(View.GONE);
            // Type 1 switches to dc_bg_gray1 and grays the currency symbol, the amount and the
            // name.
            if (coupon.getCouponType()==1){
                holder.background.setBackgroundResource(R.drawable.dc_bg_gray1);
                holder.nameIcon.setVisibility(View.GONE);
                holder.moneyLayout.setVisibility(View.VISIBLE);
                holder.moneyText.setText(coupon.getFaceValue()+"");
                holder.nameText.setText("优惠券 ");
                holder.moneySymbol.setTextColor(context.getResources().getColor(R.color.tv_gray3));
                holder.nameText.setTextColor(context.getResources().getColor(R.color.tv_gray3));
                holder.moneyText.setTextColor(context.getResources().getColor(R.color.tv_gray3));
                holder.shopNameText.setVisibility(View.GONE);
            }
            else if (coupon.getCouponType()==2){
                holder.background.setBackgroundResource(R.drawable.dc_bg_gray);
                holder.nameIcon.setVisibility(View.VISIBLE);
                holder.moneyLayout.setVisibility(View.GONE);
                holder.nameText.setText("免单券");
                holder.nameText.setTextColor(context.getResources().getColor(R.color.tv_gray3));
                holder.shopNameText.setVisibility(View.GONE);
            }
            else if(coupon.getCouponType()==4){//代金券
                holder.shopNameText.setVisibility(View.VISIBLE);
                holder.background.setBackgroundResource(R.drawable.dc_bg_gray2);
                holder.nameIcon.setVisibility(View.GONE);
                holder.moneyLayout.setVisibility(View.VISIBLE);
                holder.moneySymbol.setTextColor(context.getResources().getColor(R.color.tv_gray3));
                holder.nameText.setTextColor(context.getResources().getColor(R.color.tv_gray3));
                holder.moneyText.setTextColor(context.getResources().getColor(R.color.tv_gray3));
                holder.nameText.setText("代金券");
                holder.shopNameText.setVisibility(View.VISIBLE);
                holder.shopNameText.setText(coupon.getXiukeName());
                holder.nameText.setTextColor(context.getResources().getColor(R.color.tv_gray3));
            }
        }
        else {//已过期
            holder.background.setBackgroundResource(R.drawable.dc_bg_gray);
            holder.nameIcon.setBackgroundResource(R.drawable.dc_num_gray);
            holder.unusedStamp.setImageResource(R.drawable.dc_past_due);
            holder.unusedStamp.setVisibility(View.VISIBLE);
            holder.useButton.setVisibility(View.GONE);
            holder.newBadge.setVisibility(View.GONE);
            // Unlike the used branch, type 1 keeps the dc_bg_gray background set above.
            if (coupon.getCouponType()==1){
                holder.nameIcon.setVisibility(View.GONE);
                holder.moneyLayout.setVisibility(View.VISIBLE);
                holder.moneyText.setText(coupon.getFaceValue()+"");
                holder.nameText.setText("优惠券 ");
                holder.moneySymbol.setTextColor(context.getResources().getColor(R.color.tv_gray3));
                holder.nameText.setTextColor(context.getResources().getColor(R.color.tv_gray3));
                holder.moneyText.setTextColor(context.getResources().getColor(R.color.tv_gray3));
                holder.shopNameText.setVisibility(View.GONE);
            }
            else if (coupon.getCouponType()==2){
                holder.shopNameText.setVisibility(View.GONE);
                holder.nameIcon.setVisibility(View.VISIBLE);
                holder.moneyLayout.setVisibility(View.GONE);
                holder.nameText.setText("免单券");
                holder.nameText.setTextColor(context.getResources().getColor(R.color.tv_gray3));
            }
            else if (coupon.getCouponType()==4){
                holder.background.setBackgroundResource(R.drawable.dc_bg_gray2);
                holder.shopNameText.setVisibility(View.VISIBLE);
                holder.nameIcon.setVisibility(View.GONE);
                holder.moneyLayout.setVisibility(View.VISIBLE);
                holder.moneySymbol.setTextColor(context.getResources().getColor(R.color.tv_gray3));
                holder.nameText.setTextColor(context.getResources().getColor(R.color.tv_gray3));
                holder.moneyText.setTextColor(context.getResources().getColor(R.color.tv_gray3));
                holder.nameText.setText("代金券");
                holder.shopNameText.setVisibility(View.VISIBLE);
                holder.shopNameText.setText(coupon.getXiukeName());
                holder.nameText.setTextColor(context.getResources().getColor(R.color.tv_gray3));
            }
        }
        // Runs for every status and type after styling. It also fills moneyText for type 2, whose
        // amount block is hidden.
        holder.typeText.setText(coupon.getCouponExplain());
        holder.moneyText.setText(coupon.getFaceValue() + "");


        // Both ends of the validity range use yyyy-MM-dd and are joined by " - ". A new formatter
        // is created on each bind.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        holder.dateText.setText(simpleDateFormat.format(coupon.getCreateTime()) + " - " + simpleDateFormat.format(coupon.getExpireDate()));
        // Navigation happens only for status 0. The handler captures the coupon bound at this
        // point, so a later rebind installs a fresh handler for the new coupon.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens DiscountCouponGoodsActivity.
                if (coupon.getCouponType()==1){
                    if (status==0) {
                        Intent in = new Intent(context, DiscountCouponGoodsActivity.class);
                        context.startActivity(in);
                    }
                }
                else if (coupon.getCouponType()==2){
                    if (status==0) {
                        Intent in = new Intent(context, MiandanGoodsListActivity.class);
                        context.startActivity(in);
                    }
                }
                else {
                    if (status==0) {
                        Navigator.openMainActivity(coupon.getXiuKeID() + "");
                    }
                }
            }
        });
    }
    /**
     * viewType is passed along but has no effect, because every row uses the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //指定自定义布局后返回的视图
        return inflateViewHolder(parent,viewType);
    }


    /**
     * Returns zero rows for a null list instead of throwing NullPointerException.
     */
    @Override
    public int getItemCount() {
        return coupons != null ? coupons.size():0;
    }

    /**
     * The cast always holds, because onCreateViewHolder only creates CouponViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position) {
        bindCoupon((CouponViewHolder)holder, position);
    }
    /**
     * Looks up every child view once per inflated row so that binding does not search the view
     * tree again. As a non-static inner class, each holder keeps a reference to its adapter.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout background;
        public ImageView unusedStamp;
        public ImageView newBadge;
        public TextView useButton;
        public ImageView nameIcon;
        public TextView nameText;
        public TextView typeText;
        public TextView dateText;
        public TextView moneySymbol;
        public TextView moneyText;
        public LinearLayout moneyLayout;
        public TextView shopNameText;

        public CouponViewHolder(View itemView) {
            super(itemView);
            background = (LinearLayout) itemView.findViewById(R.id.ll_bg);
            unusedStamp = (ImageView) itemView.findViewById(R.id.iv_dc_unused);
            newBadge = (ImageView) itemView.findViewById(R.id.iv_dc_new);
            useButton = (TextView) itemView.findViewById(R.id.tv_dc_use);
            nameIcon = (ImageView) itemView.findViewById(R.id.iv_dc_name);
            nameText = (TextView) itemView.findViewById(R.id.tv_dc_name);
            typeText = (TextView) itemView.findViewById(R.id.tv_dc_type);
            dateText = (TextView) itemView.findViewById(R.id.tv_dc_date);
            moneyLayout=(LinearLayout) itemView.findViewById(R.id.linMoney);
            moneyText=(TextView) itemView.findViewById(R.id.tvMoney);
            moneySymbol=(TextView) itemView.findViewById(R.id.tvMoneySymbol);
            shopNameText= (TextView) itemView.findViewById(R.id.tet_shopname);
        }
    }
}
