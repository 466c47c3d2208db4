/*
 * Builds and immediately shows a full-screen coupon popup over the calling Activity. The
 * constructor copies the coupon list and calls initView. initView inflates the layout, writes both
 * counts into the header texts, appends one row per coupon through addCouponView, wires two image
 * clicks to the ConfirmCallback, dims the Activity window and shows the popup centred. The click
 * handlers only forward to the listener, so dismissing the popup is up to the caller. The window
 * dimming is undone only by the dismiss listener, so the Activity stays at 0.3 alpha until the
 * popup is dismissed.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.model.CouponListBean;

import java.util.ArrayList;
import java.util.List;

public class CouponPopup extends PopupWindow {

    public TextView quanNumText;
    public TextView qiuNumText;

    protected LinearLayout backgroundLayout;
    protected LinearLayout couponContainer;
    public RelativeLayout popupRoot;

    private ImageView closeButton;
    private ImageView qiuImage;

    private Context context;
    private String couponCount;
    private String qiuCount;

    private ConfirmCallback listener;
    /**
     * This popup's own list: the constructor copies the caller's coupons into it, so later changes
     * to the caller's list do not reach the popup.
     */
    private List<CouponListBean> coupons = new ArrayList<>();

    /**
     * The Context must be an Activity, and in fact a BaseActivity, because initView casts it to
     * both. A null coupon list makes addAll throw before anything is shown.
     */
    public CouponPopup(Context context, String couponCount, String qiuCount, List<CouponListBean> coupons) {
        this.context = context;
        this.couponCount = couponCount;
        this.qiuCount = qiuCount;
        this.coupons.addAll(coupons);
        initView();
    }

    protected void initView() {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popupwindow_quans, null);
        setContentView(view);
        popupRoot = (RelativeLayout) view.findViewById(R.id.quanpopup_window);
        backgroundLayout = (LinearLayout) view.findViewById(R.id.lay_bg);
        quanNumText = (TextView) view.findViewById(R.id.tet_quan_num);
        qiuNumText = (TextView) view.findViewById(R.id.tet_qiu_num);
        couponContainer = (LinearLayout) view.findViewById(R.id.lay_quanadd);
        closeButton = (ImageView) view.findViewById(R.id.img_close);
        qiuImage = (ImageView) view.findViewById(R.id.img_tanqiu);

        // The counts are concatenated as given, so a null string appears as the text null in the
        // message.
        quanNumText.setText("恭喜您获得" + couponCount + "张优惠券");
        qiuNumText.setText("和" + qiuCount + "个秀球");
        // Rows are appended in list order. An empty list leaves the container without coupon rows,
        // but the popup is still shown.
        for (int i = 0; i < coupons.size(); i++) {
            addCouponView(coupons.get(i));
        }
        // The close image reports onConfirm and the other image reports onCancel. The listener
        // must already be set through setCouponListener when either is tapped, because the
        // handlers call it without a check.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
        qiuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });

        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);
        // Dims the whole Activity window by lowering its alpha. The same params object is captured
        // by the dismiss listener below, which sets it back to 1.
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = 0.3f;
        ((Activity) context).getWindow().setAttributes(params);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        // The popup is shown from inside the constructor, anchored to the decor view, so the
        // Activity window must already be attached when the popup is created.
        showAtLocation(((BaseActivity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Registering after showAtLocation is enough, because no dismiss can happen before the
        // constructor returns.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Can be called after construction, even though the popup is already visible, because the
     * click handlers read the field at tap time.
     */
    public void setCouponListener(ConfirmCallback listener) {
        this.listener = listener;
    }

    /**
     * 按优惠券类型填充一张优惠券视图并加入列表
     */
    private void addCouponView(CouponListBean couponListBean) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_discount_coupon, null);
        LinearLayout llBg = (LinearLayout) view.findViewById(R.id.ll_bg);
        ImageView iv_dc_nouse = (ImageView) view.findViewById(R.id.iv_dc_unused);//已用完
        ImageView iv_dc_new = (ImageView) view.findViewById(R.id.iv_dc_new);//新
        ImageView iv_dc_num = (ImageView) view.findViewById(R.id.iv_dc_name);//名称的背景
        TextView tv_dc_title = (TextView) view.findViewById(R.id.tv_dc_name);//标题
        TextView tv_dc_type = (TextView) view.findViewById(R.id.tv_dc_type);//类型
        TextView tv_dc_date = (TextView) view.findViewById(R.id.tv_dc_date);//日期
        LinearLayout ll_price = (LinearLayout) view.findViewById(R.id.linMoney);
        TextView tv_price = (TextView) view.findViewById(R.id.tvMoney);//面值
        TextView rebate = (TextView) view.findViewById(R.id.tvMoneySymbol);
        TextView tet_shopname = (TextView) view.findViewById(R.id.tet_shopname);
        // Remark, face value and date range are filled for every coupon. Types other than 1, 2 and
        // 4 keep the item layout's default background and visibility.
        tv_dc_type.setText(couponListBean.getRemark());
        tv_price.setText(couponListBean.getFaceValue() + "");
        tv_dc_date.setText(couponListBean.getStartTime() + " - " + couponListBean.getEndTime());
        // Type 2 hides the price block and shows the name badge, with an orange background and a
        // yellow title. Types 1 and 4 both show the price and a red title, and differ only in
        // background drawable.
        if (couponListBean.getCouponType() == 2) {
            llBg.setBackgroundResource(R.drawable.dc_bg_orange);
            iv_dc_num.setVisibility(View.VISIBLE);
            iv_dc_num.setBackgroundResource(R.drawable.dc_num_orange);
            iv_dc_nouse.setVisibility(View.GONE);//已用完
            ll_price.setVisibility(View.GONE);
            tv_dc_title.setText(couponListBean.getCouponName());
            tv_dc_title.setTextColor(context.getResources().getColor(R.color.tv_yellow));
            tet_shopname.setVisibility(View.GONE);
        } else if (couponListBean.getCouponType() == 1) {
            llBg.setBackgroundResource(R.drawable.dc_bg_red);
            iv_dc_num.setVisibility(View.GONE);
            ll_price.setVisibility(View.VISIBLE);
            tv_price.setText(couponListBean.getFaceValue() + "");
            iv_dc_nouse.setVisibility(View.GONE);
            tv_dc_title.setText(couponListBean.getCouponName());
            tv_dc_title.setTextColor(context.getResources().getColor(R.color.tv_red2));
            tet_shopname.setVisibility(View.GONE);
        } else if (couponListBean.getCouponType() == 4) {
            llBg.setBackgroundResource(R.drawable.dc_bg_red1);
            iv_dc_num.setVisibility(View.GONE);
            ll_price.setVisibility(View.VISIBLE);
            tv_price.setText(couponListBean.getFaceValue() + "");
            iv_dc_nouse.setVisibility(View.GONE);
            tv_dc_title.setText(couponListBean.getCouponName());
            tet_shopname.setVisibility(View.GONE);
            tv_dc_title.setTextColor(context.getResources().getColor(R.color.tv_red2));
        }
        // Each row is appended to the same container, so rows stack in the order addCouponView is
        // called.
        this.couponContainer.addView(view);
    }

}
