/*
 * Shows a catering order's details for the order number passed in the launching intent, reloading
 * it from the server each time the screen resumes. handleResponse stores the order in orderDetail,
 * sets the adapter's price type, fills the goods list and then fills either the dine-in layout
 * (order type 1) or the delivery layout (order type 2) through showDineInDetail or
 * showDeliveryDetail. The order status, pay status and refund status codes choose the status text,
 * colours and button labels. The click listeners set up in setupViews either read those labels
 * (delivery buttons) or read the stored order's status (dine-in button) to open payment, refund,
 * comment, refund-progress or re-order screens, or to ask for cancellation. For delivery orders in
 * status 20 with a non-zero delivery type, showMapMarker places a marker on the AMap view, either
 * at the rider position fetched from the server or at the order's stored position, and the
 * activity forwards its lifecycle calls to that map view.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.adapter.CateringInfoWindowAdapter;
import com.obdenix.uubaoku.module.catering.adapter.CateringOrderDetailCartAdapter;
import com.obdenix.uubaoku.module.catering.model.CateringOrderDetail;
import com.obdenix.uubaoku.module.catering.view.TipDialog;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 订单详情界面
 */
public class FightGroupOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_catering_orderdetail_dianpuname)
    TextView tvCateringOrderdetailDianpuname;
    @BindView(R.id.tv_catering_orderdetail_diancan_seatno)
    TextView tvCateringOrderdetailDiancanSeatno;
    @BindView(R.id.btn_catering_orderdetail)
    Button btnCateringOrderdetail;
    @BindView(R.id.rl_catering_orderdetail_diancan_seatno)
    RelativeLayout rlCateringOrderdetailDiancanSeatno;
    @BindView(R.id.tv_catering_orderdetail_orderpaytype)
    TextView tvCateringOrderdetailOrderpaytype;
    @BindView(R.id.tv_catering_orderdetail_orderpaytypetag)
    TextView tvCateringOrderdetailOrderpaytypetag;
    @BindView(R.id.ll_catering_orderdetail_orderpaytype)
    LinearLayout llCateringOrderdetailOrderpaytype;
    @BindView(R.id.tv_catering_orderdetail_ordertimetag)
    TextView tvCateringOrderdetailOrdertimetag;
    @BindView(R.id.tv_catering_orderdetail_ordertime)
    TextView tvCateringOrderdetailOrdertime;
    @BindView(R.id.ll_catering_orderdetail_ordertime)
    LinearLayout llCateringOrderdetailOrdertime;
    @BindView(R.id.tv_catering_orderdetail_ordernotag)
    TextView tvCateringOrderdetailOrdernotag;
    @BindView(R.id.tv_catering_orderdetail_orderno)
    TextView tvCateringOrderdetailOrderno;
    @BindView(R.id.tv_catering_orderdetail_ordercopy)
    TextView tvCateringOrderdetailOrdercopy;
    @BindView(R.id.ll_catering_orderdetail_orderno)
    LinearLayout llCateringOrderdetailOrderno;
    /**
     * Lists the ordered goods; it is given a vertical LinearLayoutManager and cartAdapter in
     * setupViews.
     */
    @BindView(R.id.rv_catering_orderdetail_goodinfo)
    RecyclerView rvCateringOrderdetailGoodinfo;
    @BindView(R.id.tv_catering_orderdetail_ordertotalwithoutreduce)
    TextView tvCateringOrderdetailOrdertotalwithoutreduce;
    @BindView(R.id.tv_catering_orderdetail_reduce)
    TextView tvCateringOrderdetailReduce;
    @BindView(R.id.tv_catering_orderdetail_ordertotalwithreduce)
    TextView tvCateringOrderdetailOrdertotalwithreduce;
    @BindView(R.id.rl_catering_orderdetail_moneytotal)
    LinearLayout rlCateringOrderdetailMoneytotal;
    @BindView(R.id.tv_catering_orderdetail_orderdetailtag)
    TextView tvCateringOrderdetailOrderdetailtag;
    @BindView(R.id.rl_catering_orderdetail_orderdetail)
    RelativeLayout rlCateringOrderdetailOrderdetail;
    @BindView(R.id.tv_catering_orderdetail_orderremarktag)
    TextView tvCateringOrderdetailOrderremarktag;
    @BindView(R.id.tv_catering_orderdetail_orderremark)
    TextView tvCateringOrderdetailOrderremark;
    @BindView(R.id.ll_catering_orderdetail_orderremark)
    LinearLayout llCateringOrderdetailOrderremark;
    @BindView(R.id.tv_catering_orderdetail_diancan_status)
    TextView tvCateringOrderdetailDiancanStatus;
    @BindView(R.id.tv_catering_orderdetail_waimai_orders_time)
    TextView tvCateringOrderdetailWaimaiOrdersTime;
    @BindView(R.id.tv_catering_orderdetail_waimai_tag)
    TextView tvCateringOrderdetailWaimaiTag;
    @BindView(R.id.tv_catering_orderdetail_waimai_orderstatus)
    TextView tvCateringOrderdetailWaimaiOrderstatus;
    @BindView(R.id.rl_catering_orderdetail_waimai_top)
    RelativeLayout rlCateringOrderdetailWaimaiTop;
    /**
     * The AMap view needs onCreate, onResume, onPause, onSaveInstanceState and onDestroy forwarded
     * from the activity, which the lifecycle overrides below do; it stays hidden unless a delivery
     * order is in the courier stages.
     */
    @BindView(R.id.map_catering_ordetail_waimai)
    MapView mapCateringOrdetailWaimai;
    @BindView(R.id.tv_catering_orderdetail_waimai_peisonginfo)
    TextView tvCateringOrderdetailWaimaiPeisonginfo;
    @BindView(R.id.tv_catering_orderdetail_waimai_peisongcompany)
    TextView tvCateringOrderdetailWaimaiPeisongcompany;
    @BindView(R.id.ll_catering_orderdetail_waimai_refund)
    LinearLayout llCateringOrderdetailWaimaiRefund;
    @BindView(R.id.rl_catering_orderdetail_peisong)
    RelativeLayout rlCateringOrderdetailPeisong;
    @BindView(R.id.rl_catering_orderdetail_goodinfo)
    RelativeLayout rlCateringOrderdetailGoodinfo;
    @BindView(R.id.tv_catering_refund)
    TextView tvCateringRefund;
    @BindView(R.id.rl_catering_orderdetail_topandgoodinfo)
    LinearLayout rlCateringOrderdetailTopandgoodinfo;
    /**
     * The click handlers of the two delivery buttons decide their action by comparing the
     * displayed label, so any label set in showDeliveryDetail or showMapMarker must match one of
     * the strings tested in setupViews exactly.
     */
    @BindView(R.id.btn_catering_orderdetail_waimai_1)
    TextView btnCateringOrderdetailWaimai1;
    @BindView(R.id.btn_catering_orderdetail_waimai_2)
    TextView btnCateringOrderdetailWaimai2;
    @BindView(R.id.ll_catering_orderdetail_waimai_button)
    LinearLayout llCateringOrderdetail;
    @BindView(R.id.ll_catering_orderdetail_waimai_address)
    LinearLayout llCateringOrderdetailWaimaiAddress;
    @BindView(R.id.tv_catering_orderdetail_waimai_address)
    TextView tvCateringOrderdetailWaimaiAddress;
    @BindView(R.id.tv_catering_orderdetail_waimai_nameandphone)
    TextView tvCateringOrderdetailWaimaiNameandphone;
    @BindView(R.id.ll_catering_orderdetail_waimai_server)
    LinearLayout llCateringOrderdetailWaimaiServer;
    @BindView(R.id.ll_catering_orderdetail_waimai_time)
    LinearLayout llCateringOrderdetailWaimaiTime;
    @BindView(R.id.ll_catering_orderdetail_waimai_wanttime)
    LinearLayout llCateringOrderdetailWaimaiWanttime;
    @BindView(R.id.tv_catering_orderdetail_waimai_wanttime)
    TextView tvCateringOrderdetailWaimaiWanttime;
    @BindView(R.id.orderdetailzhanwei)
    View orderdetailzhanwei;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.rl_catering_waimai_refundprogress)
    RelativeLayout rlCateringWaimaiRefundprogress;
    @BindView(R.id.tv_catering_orderdetail_waimai_refundstatus)
    TextView tvCateringOrderdetailWaimaiRefundstatus;
    @BindView(R.id.tv_catering_orderdetail_waimai_peisongtag)
    TextView tvCateringOrderdetailWaimaiPeisongtag;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    /**
     * Built in setupViews over goodsList itself, so refreshing works by changing that list in
     * place and notifying, not by assigning a new list.
     */
    private CateringOrderDetailCartAdapter cartAdapter;
    /**
     * Provides the Rx observables for order detail, cancellation and courier position; every call
     * here subscribes on the io scheduler and observes on the main thread.
     */
    private CateringApi apiService = ServiceFactory.getConfigApi();
    /**
     * Shared with cartAdapter; cleared and refilled from each successful response.
     */
    private List<CateringOrderDetail.GoodsListBean> goodsList;
    /**
     * Kept as a field, so a pay type other than 1 to 4 leaves the label from an earlier load in
     * place, or the empty string on the first load.
     */
    String payTypeLabel = "";
    /**
     * Set to this in initData before setupViews runs, because the adapter, layout manager, toasts
     * and intents all use it.
     */
    private Context context;
    /**
     * Read from the "type" intent extra, defaulting to -1 when the extra is absent.
     */
    private int type;
    /**
     * The order number sent with every detail request; it comes from the "orderNo" intent extra.
     */
    private String orderNo;
    /**
     * Null until the first successful response; the click handlers, showMapMarker, cancelOrder and
     * loadRiderLocation all read the latest loaded order from here.
     */
    private CateringOrderDetail orderDetail;
    /**
     * Formats times as 24-hour hours and minutes, so a time of 14:05 is shown as "14:05"; it is
     * used only on the main thread.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private AMap aMap;//地图对象
    private Marker marker;//显示地图中心点的marker
    /**
     * Hold the last point parsed, either from the order's stored position or from the rider
     * position response, and are used to place the marker.
     */
    private double latitude;
    private double longitude;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Switches the status bar to dark icons before any content is shown.
        ActivityUtil.setStatusBarDarkFont(this, true);

        goodsList = new ArrayList<>();
        // Missing extras give -1 here and null for orderNo, and that null is then sent unchanged
        // to the detail request.
        type = getIntent().getIntExtra("type", -1);
        orderNo = getIntent().getStringExtra("orderNo");
        // Must come before setupViews, which builds the adapter and intents with this context.
        context = this;
        // The map view must receive onCreate with the saved state before getMap is called in
        // showMapMarker.
        mapCateringOrdetailWaimai.onCreate(savedInstanceState);
        // Builds the list and attaches the listeners once; the data itself arrives later in
        // onResume.
        setupViews();

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Loading here instead of in initData refreshes the order on every return from the
        // payment, refund or comment screens that this activity opens.
        loadOrderDetail();
        // Forwards the resume to the map so it restarts rendering.
        mapCateringOrdetailWaimai.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view must be destroyed together with the activity to release its resources.
        mapCateringOrdetailWaimai.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses map rendering while the activity is not in the foreground.
        mapCateringOrdetailWaimai.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its own state into the bundle that initData later passes back to
        // onCreate.
        mapCateringOrdetailWaimai.onSaveInstanceState(outState);
    }

    private void loadOrderDetail() {
        // The progress dialog is hidden again in both onError and handleResponse, so it never
        // stays up after the request ends.
        showDialog();
        // Uses the logged-in user's id from App.user together with the order number from the
        // intent.
        apiService.getOrderDetail(App.user.userId, orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CateringOrderDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure only hides the dialog; the screen keeps
                        // whatever it last showed.
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<CateringOrderDetail> response) {
                        // Each response is handled on the main thread because of observeOn above,
                        // so views can be updated directly.
                        handleResponse(response);
                    }

                    private void handleResponse(ResponseModel<CateringOrderDetail> response) {
                        hideDialog();
                        // A code status of 1 means success; any other code shows the server's
                        // message as a toast and leaves the views untouched.
                        if (response.getCodeStatus() == 1) {
                            // Order type 2 is handled as delivery and 1 as dine-in; for any other
                            // type, orderDetail is not replaced, so the two lines after the
                            // branches use the previously loaded order, or fail on a null one at
                            // first load.
                            if (response.data.getOrderType() == 2) {
                                // The field must be set before showDeliveryDetail runs, because
                                // showMapMarker, which it can call, reads the field rather than
                                // the parameter.
                                orderDetail = response.data;
                                // Tells the adapter which price to render for each item; the value
                                // matches the order type.
                                cartAdapter.setPriceType(2);
                                showDeliveryDetail(response.data);

                                // Clearing first keeps repeated loads from onResume from
                                // duplicating items in the list.
                                goodsList.clear();
                                goodsList.addAll(response.data.getGoodsList());
                                cartAdapter.notifyDataSetChanged();
                            } else if (response.data.getOrderType() == 1) {
                                orderDetail = response.data;
                                cartAdapter.setPriceType(1);
                                showDineInDetail(response.data);

                                goodsList.clear();
                                goodsList.addAll(response.data.getGoodsList());
                                cartAdapter.notifyDataSetChanged();
                            }
                            // Written again after either branch so the order number and time are
                            // always set, even on the delivery path, which does not set them
                            // itself.
                            tvCateringOrderdetailOrderno.setText(orderDetail.getOrderNO());
                            // Keeps the text before the first dot and turns the "T" date-time
                            // separator into a space, so fractional seconds are dropped; a
                            // creation time without a dot is shown whole with only the T replaced.
                            tvCateringOrderdetailOrdertime.setText(orderDetail.getCreateTime().split("[.]")[0].replace("T", " "));
                        } else {
                            ToastUtils.showToast(context, response.getMessage());
                        }
                    }
                });

    }

    //堂食的详情情况
    private void showDineInDetail(CateringOrderDetail orderDetail) {
        // Shows the seat row and hides the delivery header, because both sections share one
        // layout.
        rlCateringOrderdetailDiancanSeatno.setVisibility(View.VISIBLE);
        rlCateringOrderdetailWaimaiTop.setVisibility(View.GONE);
        tvCateringOrderdetailDianpuname.setText(orderDetail.getShopName());
        tvCateringOrderdetailDiancanSeatno.setText("餐位 " + orderDetail.getSeatNo());
        // Order status 0 splits on pay status: unpaid shows a yellow pay button,
        // paid-but-not-accepted shows a grey refund button.
        if (orderDetail.getOrderStatus() == 0) {
            if (orderDetail.getPayStatus() == 0) {
                tvCateringOrderdetailDiancanStatus.setText("待付款");
                btnCateringOrderdetail.setVisibility(View.VISIBLE);
                btnCateringOrderdetail.setText("去付款");
                btnCateringOrderdetail.setTextColor(Color.parseColor("#ffffff"));
                btnCateringOrderdetail.setBackground(getResources().getDrawable(R.drawable.shape_yellow_15));
                //订单信息布局中的付款方式应该是未定
                llCateringOrderdetailOrderpaytype.setVisibility(View.GONE);
            } else {
                tvCateringOrderdetailDiancanStatus.setText("等待商家接单");
                btnCateringOrderdetail.setVisibility(View.VISIBLE);
                btnCateringOrderdetail.setText("申请退款");
                btnCateringOrderdetail.setTextColor(Color.parseColor("#333333"));
                btnCateringOrderdetail.setBackground(getResources().getDrawable(R.drawable.shape_gray_21));
            }
        } else if (orderDetail.getOrderStatus() == 1) {
            tvCateringOrderdetailDiancanStatus.setText("已接单");
        } else if (orderDetail.getOrderStatus() == 3) {
            tvCateringOrderdetailDiancanStatus.setText("已完成");
            tvCateringOrderdetailDiancanStatus.setTextColor(Color.parseColor("#80C55A"));
        } else if (orderDetail.getOrderStatus() == 2) {
            tvCateringOrderdetailDiancanStatus.setText("待评价");
            btnCateringOrderdetail.setVisibility(View.VISIBLE);
            btnCateringOrderdetail.setText("去评价");
            btnCateringOrderdetail.setTextColor(Color.parseColor("#ffffff"));
            btnCateringOrderdetail.setBackground(getResources().getDrawable(R.drawable.shape_yellow_15));
        } else if (orderDetail.getOrderStatus() == -1) {
            tvCateringOrderdetailDiancanStatus.setText("已关闭");
        } else if (orderDetail.getOrderStatus() == -2) {
            tvCateringOrderdetailDiancanStatus.setText("已退款");
        }

        // Maps pay type codes 1 to 4 to their labels; the same mapping appears in
        // showDeliveryDetail.
        if (orderDetail.getPayType() == 1) {
            payTypeLabel = "囤货金";
        } else if (orderDetail.getPayType() == 2) {
            payTypeLabel = "优点";
        } else if (orderDetail.getPayType() == 3) {
            payTypeLabel = "囤货金优点";
        } else if (orderDetail.getPayType() == 4) {
            payTypeLabel = "在线支付";
        }
        tvCateringOrderdetailOrderpaytype.setText(payTypeLabel);

        // Shows the total before discount; the discount line below is filled but kept GONE, so it
        // takes no space.
        tvCateringOrderdetailOrdertotalwithoutreduce.setText("总计￥" + orderDetail.getTotalAmount());
        tvCateringOrderdetailReduce.setVisibility(View.GONE);
        tvCateringOrderdetailReduce.setText("优惠￥" + orderDetail.getDiscountMoney());
        // The span below colours only the first two characters, the "实付" label, dark grey, so the
        // amount after it keeps the view's own colour.
        String orderTotal = "实付￥"+orderDetail.getOrderAmount();
        SpannableString ss = new SpannableString(orderTotal);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvCateringOrderdetailOrdertotalwithreduce.setText(ss);
        rlCateringOrderdetailOrderdetail.setVisibility(View.VISIBLE);
        tvCateringOrderdetailOrderno.setText(orderDetail.getOrderNO());
        //时间处理

        tvCateringOrderdetailOrdertime.setText(orderDetail.getCreateTime().split("[.]")[0].replace("T", " "));


        // Runs after the order-status branch, so a non-zero refund status overrides the status
        // text and button set above; 0 keeps them.
        switch (orderDetail.getRefundStatus()) {
            case 0:
                break;
            case 1:
                tvCateringOrderdetailDiancanStatus.setText("退款中");
                btnCateringOrderdetail.setVisibility(View.GONE);
                // The refund-progress link is shown for every non-zero refund status, and its
                // click handler opens the progress screen with the refund id.
                tvCateringRefund.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvCateringOrderdetailDiancanStatus.setText("已退款");
                btnCateringOrderdetail.setVisibility(View.GONE);
                tvCateringRefund.setVisibility(View.VISIBLE);
                break;
            // A failed refund brings back the grey refund button so the user can apply again.
            case 3:
                tvCateringOrderdetailDiancanStatus.setText("退款失败");
                btnCateringOrderdetail.setVisibility(View.VISIBLE);
                btnCateringOrderdetail.setText("申请退款");
                btnCateringOrderdetail.setTextColor(Color.parseColor("#333333"));
                btnCateringOrderdetail.setBackground(getResources().getDrawable(R.drawable.shape_gray_21));
                tvCateringRefund.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvCateringOrderdetailDiancanStatus.setText("取消退款");
                btnCateringOrderdetail.setVisibility(View.GONE);
                tvCateringRefund.setVisibility(View.VISIBLE);
                break;
        }
    }

    //外卖的详情
    private void showDeliveryDetail(CateringOrderDetail orderDetail) {
        // Shows the delivery header and hides the dine-in seat row; the refund-progress row and
        // the map start hidden and are shown again only by the branches that need them.
        rlCateringOrderdetailWaimaiTop.setVisibility(View.VISIBLE);
        rlCateringOrderdetailDiancanSeatno.setVisibility(View.GONE);
        rlCateringWaimaiRefundprogress.setVisibility(View.GONE);
        mapCateringOrdetailWaimai.setVisibility(View.GONE);

        // Both status 0 branches show "取消订单" on the first button, which its click handler turns
        // into the cancel dialog.
        if (orderDetail.getOrderStatus() == 0) {
            if (orderDetail.getPayStatus() == 0) {
                tvCateringOrderdetailWaimaiOrderstatus.setText("等待支付");
                tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#ffa019"));
                btnCateringOrderdetailWaimai1.setText("取消订单");
                btnCateringOrderdetailWaimai2.setText("立即支付");
                btnCateringOrderdetailWaimai1.setVisibility(View.VISIBLE);
                btnCateringOrderdetailWaimai2.setVisibility(View.VISIBLE);
                // The empty-string test picks the "立即送达" text; otherwise the expected arrival time
                // is formatted with timeFormat.
                if (orderDetail.getDistributionInfo().getExpectArriveTime().equals("")) {
                    tvCateringOrderdetailWaimaiOrdersTime.setText("立即送达");
                } else {
                    SpannableString ss = new SpannableString("预计送达:" + timeFormat.format(orderDetail.getDistributionInfo().getExpectArriveTime()));
                    // Colours indices 0 to 4, the four characters "预计送达" before the colon, dark
                    // grey; the time after the colon keeps the view's colour.
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCateringOrderdetailWaimaiOrdersTime.setText(ss);
                }
            } else {
                tvCateringOrderdetailWaimaiOrderstatus.setText("待商家接单");
                tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#ffa019"));
                btnCateringOrderdetailWaimai1.setText("取消订单");
                btnCateringOrderdetailWaimai1.setVisibility(View.VISIBLE);
                btnCateringOrderdetailWaimai2.setVisibility(View.GONE);
                tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
                if (orderDetail.getDistributionInfo().getExpectArriveTime().equals("")) {
                    tvCateringOrderdetailWaimaiOrdersTime.setText("立即送达");
                } else {
                    SpannableString ss = new SpannableString("预计送达:" + timeFormat.format(orderDetail.getDistributionInfo().getExpectArriveTime()));
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCateringOrderdetailWaimaiOrdersTime.setText(ss);
                }
            }
        } else if (orderDetail.getOrderStatus() == 1) {
            tvCateringOrderdetailWaimaiOrderstatus.setText("商家已接单");
            btnCateringOrderdetailWaimai1.setText("申请退款");
            tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#ffa019"));
            // The urge button appears only once the current time is after the expected arrival
            // time; before that it is hidden.
            if (new Date().after(orderDetail.getDistributionInfo().getExpectArriveTime())){
                btnCateringOrderdetailWaimai2.setVisibility(View.VISIBLE);
            }
            else
                btnCateringOrderdetailWaimai2.setVisibility(View.GONE);
            btnCateringOrderdetailWaimai2.setText("催单");
            btnCateringOrderdetailWaimai1.setVisibility(View.VISIBLE);
            tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
            if (orderDetail.getDistributionInfo().getExpectArriveTime().equals("")) {
                tvCateringOrderdetailWaimaiOrdersTime.setText("立即送达");
            } else {
                SpannableString ss = new SpannableString("预计送达:" + timeFormat.format(orderDetail.getDistributionInfo().getExpectArriveTime()));
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCateringOrderdetailWaimaiOrdersTime.setText(ss);
            }
        } else if (orderDetail.getOrderStatus() == 2) {
            tvCateringOrderdetailWaimaiOrderstatus.setText("订单已送达");
            btnCateringOrderdetailWaimai1.setText("再来一单");
            tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
            btnCateringOrderdetailWaimai2.setText("评价");
            llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
            llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
            tvCateringOrderdetailWaimaiTag.setVisibility(View.VISIBLE);
            tvCateringOrderdetailWaimaiTag.setText("感谢您对示例商城的信任，期待再次光临");
            tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#ffa019"));
        } else if (orderDetail.getOrderStatus() == 3) {
            tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#80C55A"));
            tvCateringOrderdetailWaimaiOrderstatus.setText("订单已完成");
            btnCateringOrderdetailWaimai1.setText("再来一单");
            btnCateringOrderdetailWaimai1.setVisibility(View.VISIBLE);
            tvCateringOrderdetailWaimaiTag.setVisibility(View.VISIBLE);
            llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
            tvCateringOrderdetailWaimaiTag.setText("感谢您对示例商城的信任，期待再次光临");
            btnCateringOrderdetailWaimai2.setVisibility(View.GONE);
        } else if (orderDetail.getOrderStatus() == -1) {
            tvCateringOrderdetailWaimaiOrderstatus.setText("订单关闭");
            tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#333333"));
            tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
            btnCateringOrderdetailWaimai1.setText("再逛逛");
            llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
            llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
            btnCateringOrderdetailWaimai2.setText("再来一单");
        } else if (orderDetail.getOrderStatus() == -3) {
            tvCateringOrderdetailWaimaiOrderstatus.setText("商家已拒单");
            tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#EB544D"));
            btnCateringOrderdetailWaimai1.setText("再来一单");
            btnCateringOrderdetailWaimai2.setText("评价");
            btnCateringOrderdetailWaimai1.setVisibility(View.VISIBLE);
            btnCateringOrderdetailWaimai2.setVisibility(View.VISIBLE);
            tvCateringOrderdetailWaimaiTag.setVisibility(View.VISIBLE);
            tvCateringOrderdetailWaimaiTag.setText("感谢您对示例商城的信任，期待再次光临");
        } else if (orderDetail.getOrderStatus() == 20) {
            // Delivery type 0 hides the map and the courier company and states that the merchant
            // delivers.
            if (orderDetail.getDeliveryType() == 0){
                mapCateringOrdetailWaimai.setVisibility(View.GONE);
                tvCateringOrderdetailWaimaiPeisongcompany.setVisibility(View.GONE);
                tvCateringOrderdetailWaimaiPeisonginfo.setText("商家自己配送");
            }else {
                // Shipping status 20 and 0 place the marker at the order's stored position; 30
                // fetches the rider's live position instead.
                if (orderDetail.getShippingStatus() == 20) {
                    tvCateringOrderdetailWaimaiOrderstatus.setText("骑手取货中");
                    tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#ffa019"));
                    mapCateringOrdetailWaimai.setVisibility(View.VISIBLE);
                    // showMapMarker also overwrites the button labels and the arrival-time text
                    // for the non-30 statuses.
                    showMapMarker(20, orderDetail.getXiukeIcon());
                    tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
                } else if (orderDetail.getShippingStatus() == 30) {
                    tvCateringOrderdetailWaimaiOrderstatus.setText("配送中");
                    mapCateringOrdetailWaimai.setVisibility(View.VISIBLE);
                    tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
                    showMapMarker(30, orderDetail.getXiukeIcon());
                    tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#ffa019"));
                }
                else if (orderDetail.getShippingStatus() == 0){
                    tvCateringOrderdetailWaimaiOrderstatus.setText("已接单");
                    tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
                    mapCateringOrdetailWaimai.setVisibility(View.VISIBLE);
                    showMapMarker(0, orderDetail.getXiukeIcon());
                    tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#ffa019"));
                }
            }

        }
        // Colours the first two characters, the "合计" label, dark grey and leaves the amount in the
        // view's colour.
        String orderTotal = "合计￥"+orderDetail.getOrderAmount();
        SpannableString ss = new SpannableString(orderTotal);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvCateringOrderdetailOrdertotalwithreduce.setText(ss);
        // As in the dine-in view, this runs after the status branches, so any refund status from 1
        // to 4 replaces the status text and buttons and shows the refund-progress row.
        switch (orderDetail.getRefundStatus()) {
            case 0:
                break;
            // Status 1 and 2 both relabel the order as cancelled in dark grey; 3 and 4 keep the
            // status text and only change the progress label and buttons.
            case 1:
                tvCateringOrderdetailWaimaiOrderstatus.setText("订单已取消");
                tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#333333"));
                rlCateringWaimaiRefundprogress.setVisibility(View.VISIBLE);
                btnCateringOrderdetailWaimai1.setText("再逛逛");
                btnCateringOrderdetailWaimai2.setText("再来一单");
                tvCateringOrderdetailWaimaiRefundstatus.setText("退款中");
                btnCateringOrderdetailWaimai1.setVisibility(View.VISIBLE);
                tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
                llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
                btnCateringOrderdetailWaimai2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvCateringOrderdetailWaimaiOrderstatus.setText("订单已取消");
                tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#333333"));
                btnCateringOrderdetailWaimai1.setText("再逛逛");
                tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
                llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
                btnCateringOrderdetailWaimai2.setText("再来一单");
                tvCateringOrderdetailWaimaiRefundstatus.setText("已退款");
                rlCateringWaimaiRefundprogress.setVisibility(View.VISIBLE);
                btnCateringOrderdetailWaimai1.setVisibility(View.VISIBLE);
                btnCateringOrderdetailWaimai2.setVisibility(View.VISIBLE);
                break;
            case 3:
                rlCateringWaimaiRefundprogress.setVisibility(View.VISIBLE);
                btnCateringOrderdetailWaimai1.setText("再逛逛");
                btnCateringOrderdetailWaimai2.setText("再来一单");
                tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
                llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
                tvCateringOrderdetailWaimaiRefundstatus.setText("拒绝退款");
                btnCateringOrderdetailWaimai1.setVisibility(View.VISIBLE);
                btnCateringOrderdetailWaimai2.setVisibility(View.VISIBLE);
                break;
            case 4:
                rlCateringWaimaiRefundprogress.setVisibility(View.VISIBLE);
                tvCateringOrderdetailWaimaiRefundstatus.setText("取消退款");
                btnCateringOrderdetailWaimai1.setText("再逛逛");
                btnCateringOrderdetailWaimai1.setVisibility(View.VISIBLE);
                tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
                llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
                btnCateringOrderdetailWaimai2.setVisibility(View.VISIBLE);
                btnCateringOrderdetailWaimai2.setText("再来一单");
                break;
        }


        // The courier and address block is filled for every delivery order, whatever its status.
        rlCateringOrderdetailPeisong.setVisibility(View.VISIBLE);
        tvCateringOrderdetailWaimaiPeisongcompany.setText(orderDetail.getDistributionInfo().getServiceName());
        tvCateringOrderdetailWaimaiPeisonginfo.setText(orderDetail.getDistributionInfo().getServiceTips());
        // The wanted-time row always shows the formatted expected arrival time, even in the
        // branches that hide the time row above.
        tvCateringOrderdetailWaimaiWanttime.setText(timeFormat.format(orderDetail.getDistributionInfo().getExpectArriveTime()));
        tvCateringOrderdetailWaimaiAddress.setText(orderDetail.getDistributionInfo().getAddress());
        tvCateringOrderdetailWaimaiNameandphone.setText(orderDetail.getDistributionInfo().getConsignee() + "  " + orderDetail.getDistributionInfo().getMobile());

        rlCateringOrderdetailOrderdetail.setVisibility(View.VISIBLE);

        // Same pay type mapping as the dine-in view; codes outside 1 to 4 keep the previous label.
        if (orderDetail.getPayType() == 1) {
            payTypeLabel = "囤货金";
        } else if (orderDetail.getPayType() == 2) {
            payTypeLabel = "优点";
        } else if (orderDetail.getPayType() == 3) {
            payTypeLabel = "囤货金优点";
        } else if (orderDetail.getPayType() == 4) {
            payTypeLabel = "在线支付";
        }

        tvCateringOrderdetailOrderpaytype.setText(payTypeLabel);
        tvCateringOrderdetailOrdertotalwithoutreduce.setText("总计￥" + orderDetail.getTotalAmount());
        tvCateringOrderdetailReduce.setText("优惠￥" + orderDetail.getDiscountMoney());
        //优惠不显示
        tvCateringOrderdetailReduce.setVisibility(View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the space of the hidden total and discount, so the paid
        // total keeps its position.
        tvCateringOrderdetailOrdertotalwithoutreduce.setVisibility(View.INVISIBLE);
        tvCateringOrderdetailOrdertotalwithreduce.setVisibility(View.VISIBLE);
        // The remark row is shown only for delivery orders.
        llCateringOrderdetailOrderremark.setVisibility(View.VISIBLE);
        tvCateringOrderdetailOrderremark.setText(orderDetail.getRemark());


    }

    //取消详情订单时的dialog
    private void showCancelDialog() {
        // Builds the confirmation dialog for cancelling a delivery order; its message view is
        // hidden, so only the title question and the two buttons are shown.
        TipDialog dialog = new TipDialog(context, "您确定取消此订单吗?", "");
        dialog.cancelButton.setVisibility(View.VISIBLE);
        dialog.confirmButton.setTextColor(Color.parseColor("#ffffff"));
        dialog.confirmButton.setBackgroundResource(R.drawable.shape_yellow_5);
        dialog.confirmButton.setText("确定");
        dialog.messageView.setVisibility(View.GONE);
        dialog.cancelButton.setText("再看看");
        // Fills the dialog's root with a translucent black scrim.
        dialog.rootLayout.setBackgroundColor(Color.parseColor("#46000000"));
        dialog.buttonDivider.setVisibility(View.VISIBLE);
        // The callback ties the two buttons to actions: onConfirm only dismisses, and onCancel
        // sends the cancellation request.
        dialog.setCallback(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            // cancelOrder reads orderDetail, which is set because this dialog is reachable only
            // after an order has loaded.
            @Override
            public void onCancel() {
                cancelOrder();
            }
        });
    }

    /**
     * Runs once from initData: it builds the goods list and attaches every click listener, and all
     * the listeners read orderDetail at click time, so they always act on the latest loaded order.
     */
    private void setupViews() {
        tvTitle.setText("订单详情");
        // The adapter keeps a reference to goodsList, which handleResponse later fills in place.
        cartAdapter = new CateringOrderDetailCartAdapter(context, goodsList);
        rvCateringOrderdetailGoodinfo.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCateringOrderdetailGoodinfo.setAdapter(cartAdapter);
        // Copies the order number as it is displayed, so it copies whatever handleResponse last
        // wrote there.
        tvCateringOrderdetailOrdercopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("copy from demo", tvCateringOrderdetailOrderno.getText()));
                ToastUtils.showToast(context, "已复制");
            }
        });

        // The dine-in button decides by order and pay status instead of by its label; statuses
        // other than 0, 1 and 2 do nothing.
        btnCateringOrderdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetail != null) {
                    switch (orderDetail.getOrderStatus()) {
                        case 0:
                            if (orderDetail.getPayStatus() == 0) {//需要去支付
                                // Unpaid dine-in orders reopen payment with type 0, the re-pay
                                // flag and the online pay amount as a string.
                                Intent intent = new Intent(context, CateringOnlinePayActivity.class);
                                intent.putExtra("orderNo", orderDetail.getOrderNO());
                                intent.putExtra("type", 0);
                                intent.putExtra("isRePay", true);
                                intent.putExtra("payMoney", "" + orderDetail.getPayOnline());
                                startActivity(intent);
                            } else if (orderDetail.getPayStatus() == 1) {//等待接单，去申请退款
                                Intent intent = new Intent(context, CateringOrderRefundActivity.class);
                                intent.putExtra("orderNo", orderDetail.getOrderNO());
                                startActivity(intent);
                            }
                            break;
                        case 1:
                            // The intent declared here shares the switch block's scope, which is
                            // why case 2 can assign to it without a new declaration.
                            Intent intent = new Intent(context, CateringOrderRefundActivity.class);
                            intent.putExtra("orderNo", orderDetail.getOrderNO());
                            startActivity(intent);
                            break;
                        case 2:
                            intent = new Intent(context, CateringSubmitCommentActivity.class);
                            intent.putExtra("orderNo", orderDetail.getOrderNO());
                            startActivity(intent);
                            break;

                    }
                }
            }
        });
        // This link and the delivery refund-progress row open the same progress screen with the
        // refund id and order number as strings.
        tvCateringRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CateringRefundProgressActivity.class);
                intent.putExtra("refundId", "" + orderDetail.getRefundId());
                intent.putExtra("orderNo", "" + orderDetail.getOrderNO());
                startActivity(intent);
            }
        });
        rlCateringWaimaiRefundprogress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CateringRefundProgressActivity.class);
                intent.putExtra("refundId", "" + orderDetail.getRefundId());
                intent.putExtra("orderNo", "" + orderDetail.getOrderNO());
                startActivity(intent);
            }
        });
        // Dispatches on the label set by showDeliveryDetail or showMapMarker; a label not tested
        // here, such as an empty one, does nothing.
        btnCateringOrderdetailWaimai1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnCateringOrderdetailWaimai1.getText().equals("取消订单")) {
                    showCancelDialog();
                } else if (btnCateringOrderdetailWaimai1.getText().equals("申请退款")) {
                    Intent intent = new Intent(context, CateringOrderRefundActivity.class);
                    intent.putExtra("orderNo", orderDetail.getOrderNO());
                    startActivity(intent);
                } else if (btnCateringOrderdetailWaimai1.getText().equals("再逛逛")) {
                    Intent intent = new Intent(context, CateringActivity.class);
                    intent.putExtra("xiukeId", "" + orderDetail.getXiukeId());
                    // Passes the order type minus one, so a delivery order (type 2) opens the
                    // catering screen with type 1; the "再逛逛" and "再来一单" branches launch the same
                    // intent.
                    intent.putExtra("type", orderDetail.getOrderType() - 1);
                    intent.putExtra("tNo", "t99");
                    startActivity(intent);
                } else if (btnCateringOrderdetailWaimai1.getText().equals("再来一单")) {
                    Intent intent = new Intent(context, CateringActivity.class);
                    intent.putExtra("xiukeId", "" + orderDetail.getXiukeId());
                    intent.putExtra("type", orderDetail.getOrderType() - 1);
                    intent.putExtra("tNo", "t99");
                    startActivity(intent);
                }
            }
        });
        // Dispatches on the second button's label in the same way as the first button.
        btnCateringOrderdetailWaimai2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnCateringOrderdetailWaimai2.getText().equals("立即支付")) {
                    Intent intent = new Intent(context, CateringOnlinePayActivity.class);
                    intent.putExtra("orderNo", orderDetail.getOrderNO());
                    // Delivery re-payment passes type 1, where the dine-in button passes 0.
                    intent.putExtra("type", 1);
                    intent.putExtra("isRePay", true);
                    intent.putExtra("payMoney", "" + orderDetail.getPayOnline());
                    startActivity(intent);
                } else if (btnCateringOrderdetailWaimai2.getText().equals("评价")) {
                    Intent intent = new Intent(context, CateringSubmitCommentActivity.class);
                    intent.putExtra("orderNo", orderDetail.getOrderNO());
                    startActivity(intent);
                } else if (btnCateringOrderdetailWaimai2.getText().equals("再来一单")) {
                    Intent intent = new Intent(context, CateringActivity.class);
                    intent.putExtra("xiukeId", "" + orderDetail.getXiukeId());
                    intent.putExtra("type", orderDetail.getOrderType() - 1);
                    intent.putExtra("tNo", "t99");
                    startActivity(intent);
                } else if (btnCateringOrderdetailWaimai2.getText().equals("再逛逛")) {
                    Intent intent = new Intent(context, CateringActivity.class);
                    intent.putExtra("xiukeId", "" + orderDetail.getXiukeId());
                    intent.putExtra("type", orderDetail.getOrderType() - 1);
                    intent.putExtra("tNo", "t99");
                    startActivity(intent);
                } else if (btnCateringOrderdetailWaimai2.getText().equals("催单")) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:"  + orderDetail.getDistributionInfo().getConsigneeMobile()));
                    startActivity(intent);
                }
            }
        });
        // Closes the screen without any confirmation.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FightGroupOrderDetailActivity.this.finish();
            }
        });
    }

    //取消订单

    private void cancelOrder() {
        // On success the activity finishes after a toast, and on failure the server message is
        // shown; a network error is ignored with no feedback.
        apiService.cancelOrder(App.user.userId, orderDetail.getOrderNO())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseModel<String> response) {
                        handleCancelResponse(response);
                    }

                    private void handleCancelResponse(ResponseModel<String> response) {
                        if (response.getCodeStatus() == 1) {
                            ToastUtils.showToast(context, "已取消");
                            // Finishing returns to the previous screen instead of reloading,
                            // because the cancelled order no longer needs this view.
                            finish();
                        }else {
                            ToastUtils.showToast(context,response.getMessage());
                        }
                    }
                });
    }


    //判断此时骑手的位置状态
    private void showMapMarker(int shippingStatus, String userPic) {
        //初始化地图
        if (aMap == null) {
            // The map object is fetched once and reused by later refreshes and by
            // loadRiderLocation, which expects it to be set before its response arrives.
            aMap = mapCateringOrdetailWaimai.getMap();
        }
        // Status 30 uses the rider's live position from the server with the "骑手正在配送中" window;
        // every other status uses the order's stored position with the "商家正在备货" window.
        if (shippingStatus == 30) {
            loadRiderLocation(new CateringInfoWindowAdapter(
                    context, userPic, "骑手正在配送中"), null);
        } else {
            // The position must contain a comma and numeric parts once its outer characters are
            // trimmed; otherwise the split index or Double.valueOf throws.
            String[] split = orderDetail.getPossition().split(",");
            // Takes the second comma-separated part and drops its last character as latitude; for
            // a position of "(120.5,30.25)" this gives 30.25.
            latitude = Double.valueOf(split[1].substring(0, split[1].length() - 1));
            // These labels replace those set by showDeliveryDetail, so non-30 courier stages show
            // refund and urge buttons.
            btnCateringOrderdetailWaimai1.setText("申请退款");
            btnCateringOrderdetailWaimai2.setText("催单");
            if (orderDetail.getDistributionInfo().getExpectArriveTime().equals("")) {
                tvCateringOrderdetailWaimaiOrdersTime.setText("立即送达");
            } else {
                SpannableString ss = new SpannableString("预计送达:" + timeFormat.format(orderDetail.getDistributionInfo().getExpectArriveTime()));
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCateringOrderdetailWaimaiOrdersTime.setText(ss);
            }
            // Takes the first part and drops its first character as longitude; for "(120.5,30.25)"
            // this gives 120.5.
            longitude = Double.valueOf(orderDetail.getPossition().split(",")[0].substring(1));
            CateringInfoWindowAdapter adapter = new CateringInfoWindowAdapter(
                    context, userPic, "商家正在备货");
            // The adapter draws the info window that showInfoWindow opens over the marker.
            aMap.setInfoWindowAdapter(adapter);

            LatLng latLng = new LatLng(latitude, longitude);



            // Zoom level 19 centres the camera closely on the point.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 19);

            // The marker icon is a circular image view with a 5 dp padding on each side over the
            // map-pin background, and Glide fills it with the shop icon.
            final CircleImageView mImageView = new CircleImageView(context);
            mImageView.setBackgroundResource(R.drawable.ic_catering_map2);
            mImageView.setPadding((int) DisplayUtil.dpToPx(context, 5), (int) DisplayUtil.dpToPx(context, 5), (int) DisplayUtil.dpToPx(context, 5), (int) DisplayUtil.dpToPx(context, 5));
            // The icon is loaded at 65 by 65 pixels; the camera move and the marker are added only
            // in onResourceReady, so if the image fails to load, no marker is placed.
            Glide.with(context)
                    .load(orderDetail.getXiukeIcon())
                    .override(65,65)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {

                            mImageView.setImageDrawable(resource);

                            // Moving the camera in the callback keeps it in step with the marker
                            // that is added right after.
                            aMap.moveCamera(cameraUpdate);
                            // 更换标记的图标
                            marker = aMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromView(mImageView))
                                    .position(latLng)
                                    .snippet("")
                                    .title(""));
                            marker.showInfoWindow();
                        }
                    });


        }
    }

    /**
     * Fetches the rider's position and places a marker with the default icon and the given
     * info-window adapter; the bitmap argument is not read.
     */
    private void loadRiderLocation(final CateringInfoWindowAdapter adapter, Bitmap bitmap) {
        // A network error or non-1 code status leaves the map as it was.
        apiService.getCourierPosition(App.user.userId, orderDetail.getOrderNO())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseModel<String> response) {
                        handleRiderLocation(response);
                    }

                    private void handleRiderLocation(ResponseModel<String> response) {
                        if (response.getCodeStatus() == 1) {
                            //返回骑手位置
                            String[] split = response.data.split(",");
                            // The rider position string is parsed like the order position: the
                            // last character of the second part is dropped for latitude, and the
                            // first character of the first part is dropped for longitude.
                            latitude = Double.valueOf(split[1].substring(0, split[1].length() - 1));
                            longitude = Double.valueOf(response.data.split(",")[0].substring(1));

                            LatLng latLng = new LatLng(latitude, longitude);
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 19);
                            aMap.moveCamera(cameraUpdate);
                            // The adapter is set before the marker is added so the info window
                            // opened below uses it.
                            aMap.setInfoWindowAdapter(adapter);
                            marker = aMap.addMarker(new MarkerOptions()
                                    .position(latLng)
                                    .snippet("")
                                    .title(""));
                            marker.showInfoWindow();
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        // Supplies the layout that the Butter Knife bindings above refer to.
        return R.layout.activity_fight_group_order_detail;
    }
}
