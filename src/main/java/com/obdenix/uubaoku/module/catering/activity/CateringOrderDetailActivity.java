/*
 * Shows one catering order, fetched by the order number passed in the intent, and offers the
 * actions that fit the order's state. Each onResume reloads the order. The response picks a
 * delivery layout (order type 2) or an in-store layout (types 1 and 5), refills the goods list
 * that the RecyclerView adapter shares, and sets labels, colours and button visibility from the
 * order, pay, shipping and refund status. The delivery action views work from their current label
 * text, so setting a label also chooses what a tap does. For courier delivery, the map is centred
 * on a parsed position, and a Handler re-polls the rider position every 15 seconds while fetches
 * succeed.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

/**
 * The layout comes from getLayoutId and setup from initData. The orderDetail field holds the
 * latest successful response, and the click handlers that build intents read their order data from
 * it.
 */
public class CateringOrderDetailActivity extends BaseActivity {

    /**
     * Views below are bound by ButterKnife to ids in activity_catering_order_detail.
     * showDineInStatus and showDeliveryStatus show or hide many of them according to order type
     * and status.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_catering_orderdetail_waimai_button)
    LinearLayout llCateringOrderdetail;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.orderdetailzhanwei)
    View orderdetailzhanwei;
    @BindView(R.id.tv_catering_orderdetail_dianpuname)
    TextView tvCateringOrderdetailDianpuname;
    @BindView(R.id.tv_catering_orderdetail_diancan_status)
    TextView tvCateringOrderdetailDiancanStatus;
    @BindView(R.id.tv_catering_orderdetail_diancan_seatno)
    TextView tvCateringOrderdetailDiancanSeatno;
    @BindView(R.id.btn_catering_orderdetail2)
    Button btnCateringOrderdetail2;
    @BindView(R.id.btn_catering_orderdetail)
    Button btnCateringOrderdetail;
    @BindView(R.id.rl_catering_orderdetail_topandgoodinfo)
    LinearLayout rlCateringOrderdetailTopandgoodinfo;
    @BindView(R.id.rv_catering_orderdetail_goodinfo)
    RecyclerView rvCateringOrderdetailGoodinfo;
    @BindView(R.id.rl_catering_orderdetail_moneytotal)
    LinearLayout rlCateringOrderdetailMoneytotal;
    @BindView(R.id.tv_catering_orderdetail_ordertotalwithoutreduce)
    TextView tvCateringOrderdetailOrdertotalwithoutreduce;
    @BindView(R.id.tv_catering_orderdetail_reduce)
    TextView tvCateringOrderdetailReduce;
    @BindView(R.id.tv_catering_orderdetail_ordertotalwithreduce)
    TextView tvCateringOrderdetailOrdertotalwithreduce;
    @BindView(R.id.rl_catering_orderdetail_goodinfo)
    RelativeLayout rlCateringOrderdetailGoodinfo;
    @BindView(R.id.rl_catering_orderdetail_orderdetail)
    RelativeLayout rlCateringOrderdetailOrderdetail;
    @BindView(R.id.tv_catering_orderdetail_orderdetailtag)
    TextView tvCateringOrderdetailOrderdetailtag;
    @BindView(R.id.tv_catering_orderdetail_ordernotag)
    TextView tvCateringOrderdetailOrdernotag;
    @BindView(R.id.tv_catering_orderdetail_orderno)
    TextView tvCateringOrderdetailOrderno;
    @BindView(R.id.tv_catering_orderdetail_ordertimetag)
    TextView tvCateringOrderdetailOrdertimetag;
    @BindView(R.id.tv_catering_orderdetail_ordertime)
    TextView tvCateringOrderdetailOrdertime;
    @BindView(R.id.tv_catering_orderdetail_ordercopy)
    TextView tvCateringOrderdetailOrdercopy;
    @BindView(R.id.tv_catering_orderdetail_orderpaytypetag)
    TextView tvCateringOrderdetailOrderpaytypetag;
    @BindView(R.id.tv_catering_orderdetail_orderpaytype)
    TextView tvCateringOrderdetailOrderpaytype;
    @BindView(R.id.tv_catering_orderdetail_orderremarktag)
    TextView tvCateringOrderdetailOrderremarktag;
    @BindView(R.id.tv_catering_orderdetail_orderremark)
    TextView tvCateringOrderdetailOrderremark;
    @BindView(R.id.ll_catering_orderdetail_orderno)
    LinearLayout llCateringOrderdetailOrderno;
    @BindView(R.id.ll_catering_orderdetail_ordertime)
    LinearLayout llCateringOrderdetailOrdertime;
    @BindView(R.id.ll_catering_orderdetail_orderpaytype)
    LinearLayout llCateringOrderdetailOrderpaytype;
    @BindView(R.id.ll_catering_orderdetail_orderremark)
    LinearLayout llCateringOrderdetailOrderremark;
    @BindView(R.id.rl_catering_orderdetail_peisong)
    RelativeLayout rlCateringOrderdetailPeisong;
    /**
     * The three delivery action views are TextViews used as buttons. showDeliveryStatus and
     * showDeliveryMap set their labels, and the click listeners in setupViews read those labels
     * back to decide the action.
     */
    @BindView(R.id.btn_catering_orderdetail_waimai_1)
    TextView btnCateringOrderdetailWaimai1;
    @BindView(R.id.btn_catering_orderdetail_waimai_2)
    TextView btnCateringOrderdetailWaimai2;
    @BindView(R.id.btn_catering_orderdetail_waimai_3)
    TextView btnCateringOrderdetailWaimai3;
    @BindView(R.id.tv_catering_orderdetail_waimai_orderstatus)
    TextView tvCateringOrderdetailWaimaiOrderstatus;
    @BindView(R.id.ll_catering_orderdetail_waimai_time)
    LinearLayout llCateringOrderdetailWaimaiTime;
    @BindView(R.id.tv_catering_orderdetail_waimai_orders_time)
    TextView tvCateringOrderdetailWaimaiOrdersTime;
    @BindView(R.id.tv_catering_orderdetail_waimai_tag)
    TextView tvCateringOrderdetailWaimaiTag;
    @BindView(R.id.ll_catering_orderdetail_waimai_wanttime)
    LinearLayout llCateringOrderdetailWaimaiWanttime;
    @BindView(R.id.tv_catering_orderdetail_waimai_wanttime)
    TextView tvCateringOrderdetailWaimaiWanttime;
    @BindView(R.id.ll_catering_orderdetail_waimai_address)
    LinearLayout llCateringOrderdetailWaimaiAddress;
    @BindView(R.id.tv_catering_orderdetail_waimai_address)
    TextView tvCateringOrderdetailWaimaiAddress;
    @BindView(R.id.ll_catering_orderdetail_waimai_server)
    LinearLayout llCateringOrderdetailWaimaiServer;
    @BindView(R.id.tv_catering_orderdetail_waimai_peisongtag)
    TextView tvCateringOrderdetailWaimaiPeisongtag;
    @BindView(R.id.tv_catering_orderdetail_waimai_peisongcompany)
    TextView tvCateringOrderdetailWaimaiPeisongcompany;
    @BindView(R.id.tv_catering_orderdetail_waimai_peisonginfo)
    TextView tvCateringOrderdetailWaimaiPeisonginfo;
    @BindView(R.id.tv_catering_orderdetail_waimai_nameandphone)
    TextView tvCateringOrderdetailWaimaiNameandphone;
    @BindView(R.id.rl_catering_orderdetail_waimai_top)
    RelativeLayout rlCateringOrderdetailWaimaiTop;
    @BindView(R.id.rl_catering_orderdetail_diancan_seatno)
    RelativeLayout rlCateringOrderdetailDiancanSeatno;
    @BindView(R.id.rl_catering_waimai_refundprogress)
    RelativeLayout rlCateringWaimaiRefundprogress;
    @BindView(R.id.ll_catering_orderdetail_waimai_refund)
    LinearLayout llCateringOrderdetailWaimaiRefund;
    @BindView(R.id.tv_catering_orderdetail_waimai_refundstatus)
    TextView tvCateringOrderdetailWaimaiRefundstatus;
    @BindView(R.id.tv_catering_refund)
    TextView tvCateringRefund;
    /**
     * The MapView needs the activity lifecycle forwarded to it. initData, onResume, onPause,
     * onSaveInstanceState and onDestroy do this.
     */
    @BindView(R.id.map_catering_ordetail_waimai)
    MapView mapCateringOrdetailWaimai;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;


    /**
     * Map controller, taken from the MapView on first use in showDeliveryMap and reused after
     * that. loadRiderLocation and the polling handler use it, so showDeliveryMap must have run
     * first.
     */
    private AMap aMap;

    private Context context;
    /**
     * Service from ServiceFactory. Each request method below subscribes to its call on the io
     * scheduler and observes the result on the Android main thread.
     */
    private CateringApi apiService = ServiceFactory.getConfigApi();
    /**
     * The same list instance is handed to the cart adapter in setupViews. Responses therefore
     * clear and refill it in place; assigning a new list here would leave the adapter showing the
     * old one.
     */
    private List<CateringOrderDetail.GoodsListBean> goodsList;
    private CateringOrderDetailCartAdapter cartAdapter;
    /**
     * Order number from the intent extra orderNo. The detail and confirm-receipt requests use it;
     * the cancel and rider-position requests take the number from orderDetail instead.
     */
    private String orderNo;
    /**
     * Latest order returned with codeStatus 1 and order type 1, 2 or 5. It is null until the first
     * such response, which is why the in-store button listener checks it.
     */
    private CateringOrderDetail orderDetail;
    /**
     * Kept as a field across loads, so a pay type outside 1 to 4 leaves the text from an earlier
     * load, which is empty at first.
     */
    String payTypeText = "";

    /**
     * 24-hour hour:minute pattern for expected arrival times; for example 9:07 in the evening
     * prints as 21:07. Only main-thread callbacks use it.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Drives rider-position polling. Each message runs loadRiderLocation, and that method queues
     * the next message 15 seconds later when the fetch succeeds.
     */
    private ActivityHandler handler;

    /**
     * Marker most recently added by showDeliveryMap or loadRiderLocation. Its info window is
     * opened as soon as it is added.
     */
    private Marker riderMarker;
    /**
     * Last coordinates parsed, either from the shop position string or from a rider position
     * string.
     */
    private double latitude;
    private double longitude;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_order_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        goodsList = new ArrayList<>();
        // Defaults to -1 when the intent carries no type extra.
        type = getIntent().getIntExtra("type", -1);
        orderNo = getIntent().getStringExtra("orderNo");
        context = this;
        // The MapView must get onCreate with the saved state before it is used.
        mapCateringOrdetailWaimai.onCreate(savedInstanceState);
        // setupViews creates cartAdapter and the polling handler. The load response and
        // showDeliveryMap use both, so setup must be done before loadOrderDetail's response
        // arrives.
        setupViews();
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        // Shows the progress dialog. Both the error path and the response handler hide it again.
        showDialog();
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // view updates in handleResponse happen on the UI thread.
        apiService.getOrderDetail(App.getInstance().getCurrentUserId(), orderNo).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<CateringOrderDetail>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network failure only hides the dialog. No message appears, and the screen
                // keeps whatever an earlier load drew.
                hideDialog();
            }

            @Override
            public void onNext(ResponseModel<CateringOrderDetail> model) {
                // Delegates to handleResponse, which also hides the dialog.
                handleResponse(model);
            }

            public void handleResponse(ResponseModel<CateringOrderDetail> model) {
                hideDialog();
                // codeStatus 1 marks success. Any other value toasts the server message and leaves
                // orderDetail and all views unchanged.
                if (model.getCodeStatus() == 1) {
                    // Type 2 uses the delivery layout with adapter price type 2. Types 1 and 5
                    // share the in-store layout with price type 1. Any other type skips the layout
                    // and goods update.
                    if (model.data.getOrderType() == 2) {//外送订单
                        orderDetail = model.data;
                        cartAdapter.setPriceType(2);
                        showDeliveryStatus(model.data);
                        // Clearing and then adding keeps the adapter's list reference;
                        // notifyDataSetChanged then redraws every row.
                        goodsList.clear();
                        goodsList.addAll(model.data.getGoodsList());
                        cartAdapter.notifyDataSetChanged();
                    } else if (model.data.getOrderType() == 1) {//店食
                        orderDetail = model.data;
                        cartAdapter.setPriceType(1);
                        showDineInStatus(model.data);
                        goodsList.clear();
                        goodsList.addAll(model.data.getGoodsList());
                        cartAdapter.notifyDataSetChanged();
                    } else if (model.data.getOrderType() == 5) {
                        orderDetail = model.data;
                        cartAdapter.setPriceType(1);
                        showDineInStatus(model.data);
                        goodsList.clear();
                        goodsList.addAll(model.data.getGoodsList());
                        cartAdapter.notifyDataSetChanged();
                    }

                    // Runs after every successful response and repeats, from orderDetail, what
                    // showDineInStatus already wrote.
                    tvCateringOrderdetailOrderno.setText(orderDetail.getOrderNO());
                    // Keeps the text before the first dot and replaces T with a space, so a value
                    // ending in T12:30:45.123 shows as the same date followed by 12:30:45. Text
                    // without a dot passes through whole.
                    tvCateringOrderdetailOrdertime.setText(orderDetail.getCreateTime().split("[.]")[0].replace("T", " "));
                } else {
                    ToastUtils.showToast(context, model.getMessage());
                }
            }
        });
    }

    /**
     * Lays out an in-store order with the seat row instead of the delivery header, a status label,
     * and one main action button. The button's label matches what its click listener in setupViews
     * does for that order status. Views that only some branches change, such as the green status
     * colour, keep what an earlier load gave them, because each resume calls this again.
     */
    private void showDineInStatus(CateringOrderDetail data) {
        rlCateringOrderdetailDiancanSeatno.setVisibility(View.VISIBLE);
        rlCateringOrderdetailWaimaiTop.setVisibility(View.GONE);
        tvCateringOrderdetailDianpuname.setText(data.getShopName());
        tvCateringOrderdetailDiancanSeatno.setText("餐位 " + data.getSeatNo());
        // The confirm-receipt button is hidden first. It is shown only for status 1, or for a paid
        // type-5 order at status 0.
        btnCateringOrderdetail2.setVisibility(View.GONE);
        if (data.getOrderStatus() == 0) {
            // payStatus 0 means unpaid. The yellow pay button appears and the pay-type row is
            // hidden, since nothing has been paid yet.
            if (data.getPayStatus() == 0) {
                //未支付,显示去付款按钮
                tvCateringOrderdetailDiancanStatus.setText("待付款");
                btnCateringOrderdetail.setVisibility(View.VISIBLE);
                btnCateringOrderdetail.setText("去付款");
                btnCateringOrderdetail.setTextColor(Color.parseColor("#ffffff"));
                btnCateringOrderdetail.setBackground(getResources().getDrawable(R.drawable.shape_yellow_15));
                llCateringOrderdetailOrderpaytype.setVisibility(View.GONE);
            } else {
                //已支付，显示申请退款
                if (data.getOrderType()==5) {
                    tvCateringOrderdetailDiancanStatus.setText("已接单");
                    btnCateringOrderdetail2.setVisibility(View.VISIBLE);
                    btnCateringOrderdetail.setVisibility(View.VISIBLE);
                    btnCateringOrderdetail.setText("申请退款");
                    btnCateringOrderdetail.setTextColor(Color.parseColor("#333333"));
                    btnCateringOrderdetail.setBackground(getResources().getDrawable(R.drawable.shape_gray_21));
                } else {
                    tvCateringOrderdetailDiancanStatus.setText("等待商家接单");
                    btnCateringOrderdetail.setVisibility(View.VISIBLE);
                    btnCateringOrderdetail.setText("申请退款");
                    btnCateringOrderdetail.setTextColor(Color.parseColor("#333333"));
                    btnCateringOrderdetail.setBackground(getResources().getDrawable(R.drawable.shape_gray_21));
                }
            }
        } else if (data.getOrderStatus() == 1) {
            //已接单，显示申请退款
            tvCateringOrderdetailDiancanStatus.setText("已接单");
            btnCateringOrderdetail2.setVisibility(View.VISIBLE);
            btnCateringOrderdetail.setVisibility(View.VISIBLE);
            btnCateringOrderdetail.setText("申请退款");
            btnCateringOrderdetail.setTextColor(Color.parseColor("#333333"));
            btnCateringOrderdetail.setBackground(getResources().getDrawable(R.drawable.shape_gray_21));
        } else if (data.getOrderStatus() == 3) {
            //已完成，绿色字体
            tvCateringOrderdetailDiancanStatus.setText("已完成");
            // Only completed orders change the status colour in this method.
            tvCateringOrderdetailDiancanStatus.setTextColor(Color.parseColor("#80C55A"));
        } else if (data.getOrderStatus()==2){
            tvCateringOrderdetailDiancanStatus.setText("待评价");
            btnCateringOrderdetail.setVisibility(View.VISIBLE);
            btnCateringOrderdetail.setText("去评价");
            btnCateringOrderdetail.setTextColor(Color.parseColor("#ffffff"));
            btnCateringOrderdetail.setBackground(getResources().getDrawable(R.drawable.shape_yellow_15));
        }else if (data.getOrderStatus()==-1){
            tvCateringOrderdetailDiancanStatus.setText("已关闭");
        } else if (data.getOrderStatus()==-2){
            tvCateringOrderdetailDiancanStatus.setText("已退款");
        }

        // Maps pay types 1 to 4 to their labels. Other values leave payTypeText as an earlier load
        // set it.
        if (data.getPayType()==1){
            payTypeText="囤货金";
        }else if (data.getPayType()==2){
            payTypeText="优点";
        }else if (data.getPayType()==3){
            payTypeText="囤货金优点";
        }else if (data.getPayType()==4){
            payTypeText="在线支付";
        }
        tvCateringOrderdetailOrderpaytype.setText(payTypeText);

        tvCateringOrderdetailOrdertotalwithoutreduce.setText("总计￥"+data.getTotalAmount());
        // The discount text is filled in, but its view stays hidden for in-store orders.
        tvCateringOrderdetailReduce.setVisibility(View.GONE);
        tvCateringOrderdetailReduce.setText("优惠￥"+data.getDiscountMoney());

        // Span 0 to 2 tints only the two-character label. For an amount of 25.5 the text is
        // 实付￥25.5: 实付 is in #333333, while ￥25.5 keeps the view's own colour.
        String moneyTotal="实付￥"+data.getOrderAmount()+"";
        SpannableString spannableString=new SpannableString(moneyTotal);
        ForegroundColorSpan colorSpan=new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableString.setSpan(colorSpan,0,2,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvCateringOrderdetailOrdertotalwithreduce.setText(spannableString);

        rlCateringOrderdetailOrderdetail.setVisibility(View.VISIBLE);
        tvCateringOrderdetailOrderno.setText(data.getOrderNO());
        tvCateringOrderdetailOrdertime.setText(data.getCreateTime().split("[.]")[0].replace("T", " "));

        // Refund status is applied after order status and overrides its label and main button.
        // Values 1, 2 and 4 hide the button; 3 shows the refund button again; each of the four
        // shows the refund-progress link. Any other value changes nothing. The button's tap still
        // follows orderStatus, not this label.
        switch (data.getRefundStatus()) {
            case 1:
                tvCateringOrderdetailDiancanStatus.setText("退款中");
                btnCateringOrderdetail.setVisibility(View.GONE);

                tvCateringRefund.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvCateringOrderdetailDiancanStatus.setText("已退款");
                btnCateringOrderdetail.setVisibility(View.GONE);
                tvCateringRefund.setVisibility(View.VISIBLE);
                break;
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

    /**
     * 显示外卖订单状态
     */
    private void showDeliveryStatus(CateringOrderDetail data) {

        // First hides the views that only some branches turn on: refund progress, map and confirm
        // receipt. A reload then starts from that state, and the delivery header and delivery-info
        // row are shown.
        rlCateringOrderdetailWaimaiTop.setVisibility(View.VISIBLE);
        rlCateringOrderdetailDiancanSeatno.setVisibility(View.GONE);
        rlCateringWaimaiRefundprogress.setVisibility(View.GONE);
        mapCateringOrdetailWaimai.setVisibility(View.GONE);
        btnCateringOrderdetailWaimai3.setVisibility(View.GONE);
        rlCateringOrderdetailPeisong.setVisibility(View.VISIBLE);
        // deliveryType 0 is delivery by the shop, so there is no company name. Otherwise the
        // distribution info supplies the service name and tips, so it must be present for such
        // orders.
        if (data.getDeliveryType() == 0) {
            mapCateringOrdetailWaimai.setVisibility(View.GONE);
            tvCateringOrderdetailWaimaiPeisongcompany.setVisibility(View.GONE);
            tvCateringOrderdetailWaimaiPeisonginfo.setText("商家自己配送");
        } else {
            tvCateringOrderdetailWaimaiPeisongcompany.setText(data.getDistributionInfo().getServiceName());
            tvCateringOrderdetailWaimaiPeisonginfo.setText(data.getDistributionInfo().getServiceTips());
        }
        // Each order status sets the status label, its colour, and the labels of action views 1
        // and 2. The click listeners compare against exactly these strings, so a label change here
        // needs the same change there.
        if (data.getOrderStatus() == 0) {
            if (data.getPayStatus() == 0) {
                // 未支付
                tvCateringOrderdetailWaimaiOrderstatus.setText("等待支付");
                tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#ffa019"));
                btnCateringOrderdetailWaimai1.setText("取消订单");
                btnCateringOrderdetailWaimai2.setText("立即支付");
                btnCateringOrderdetailWaimai1.setVisibility(View.VISIBLE);
                btnCateringOrderdetailWaimai2.setVisibility(View.VISIBLE);
                //预计送达时间
                if (data.getDistributionInfo().getExpectArriveTime().equals("")) {
                    tvCateringOrderdetailWaimaiOrdersTime.setText("立即送达");
                } else {
                    // Reads orderDetail, which handleResponse assigns just before calling this
                    // method, so it is the same order as data. For an arrival of 18:05 the text is
                    // 预计送达:18:05; the span covers the four label characters, and :18:05 keeps the
                    // default colour.
                    SpannableString string = new SpannableString("预计送达:" + timeFormat.format(orderDetail.getDistributionInfo().getExpectArriveTime()));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                    string.setSpan(colorSpan, 0, "预计送达".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCateringOrderdetailWaimaiOrdersTime.setText(string);
                }
            } else {
                //已支付，显示待店家接单
                tvCateringOrderdetailWaimaiOrderstatus.setText("待商家接单");
                tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#ffa019"));
                btnCateringOrderdetailWaimai1.setText("取消订单");
                btnCateringOrderdetailWaimai1.setVisibility(View.VISIBLE);
                btnCateringOrderdetailWaimai2.setVisibility(View.GONE);
                // The tag row is cleared here because it only carries the thank-you text or a
                // refusal reason.
                tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
                //预计送达时间
                if (data.getDistributionInfo().getExpectArriveTime().equals("")) {
                    tvCateringOrderdetailWaimaiOrdersTime.setText("立即送达");
                } else {
                    SpannableString string = new SpannableString("预计送达:" + timeFormat.format(orderDetail.getDistributionInfo().getExpectArriveTime()));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                    string.setSpan(colorSpan, 0, "预计送达".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCateringOrderdetailWaimaiOrdersTime.setText(string);
                }
            }
        } else if (data.getOrderStatus() == 1) {
            //商家已接单，显示申请退款和催单
            tvCateringOrderdetailWaimaiOrderstatus.setText("商家已接单");
            btnCateringOrderdetailWaimai1.setText("申请退款");
            tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#ffa019"));
            //超时显示催单
            if (new Date().after(orderDetail.getDistributionInfo().getExpectArriveTime())) {
                btnCateringOrderdetailWaimai2.setVisibility(View.VISIBLE);
            } else {
                btnCateringOrderdetailWaimai2.setVisibility(View.GONE);
            }
            btnCateringOrderdetailWaimai2.setText("催单");
            btnCateringOrderdetailWaimai1.setVisibility(View.VISIBLE);
            tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
            //预计送达时间
            if (data.getDistributionInfo().getExpectArriveTime().equals("")) {
                tvCateringOrderdetailWaimaiOrdersTime.setText("立即送达");
            } else {
                SpannableString string = new SpannableString("预计送达:" + timeFormat.format(orderDetail.getDistributionInfo().getExpectArriveTime()));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                string.setSpan(colorSpan, 0, "预计送达".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCateringOrderdetailWaimaiOrdersTime.setText(string);
            }
        } else if (data.getOrderStatus() == 2) {
            //已送达，显示评价和再来一单
            tvCateringOrderdetailWaimaiOrderstatus.setText("订单已送达");
            btnCateringOrderdetailWaimai1.setText("再来一单");
            tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
            btnCateringOrderdetailWaimai2.setText("评价");
            // Delivered and completed orders replace the arrival-time row with the thank-you tag.
            llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
            llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
            tvCateringOrderdetailWaimaiTag.setVisibility(View.VISIBLE);
            tvCateringOrderdetailWaimaiTag.setText("感谢您对示例商城的信任，期待再次光临");
            tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#ffa019"));
        } else if (data.getOrderStatus() == 3) {
            //已完成，绿色字体
            tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#80C55A"));
            tvCateringOrderdetailWaimaiOrderstatus.setText("订单已完成");
            btnCateringOrderdetailWaimai1.setText("再来一单");
            btnCateringOrderdetailWaimai1.setVisibility(View.VISIBLE);
            tvCateringOrderdetailWaimaiTag.setVisibility(View.VISIBLE);
            llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
            tvCateringOrderdetailWaimaiTag.setText("感谢您对示例商城的信任，期待再次光临");
            btnCateringOrderdetailWaimai2.setVisibility(View.GONE);
        } else if (data.getOrderStatus() == -1) {
            //已关闭显示再来一单
            tvCateringOrderdetailWaimaiOrderstatus.setText("订单关闭");
            tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#333333"));
            tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
            btnCateringOrderdetailWaimai1.setText("再逛逛");
            llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
            llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
            btnCateringOrderdetailWaimai2.setText("再来一单");
        } else if (data.getOrderStatus() == -2) {
            //已退款，显示再来一单
            tvCateringOrderdetailWaimaiOrderstatus.setText("订单已退款");
            tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#333333"));
            tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
            btnCateringOrderdetailWaimai1.setText("再逛逛");
            llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
            llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
            btnCateringOrderdetailWaimai2.setText("再来一单");
        } else if (data.getOrderStatus() == -3) {
            //已拒绝，显示去别家
            tvCateringOrderdetailWaimaiOrderstatus.setText("商家已拒单");
            tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#EB544D"));
            btnCateringOrderdetailWaimai2.setText("逛逛别家");
            btnCateringOrderdetailWaimai1.setVisibility(View.GONE);
            btnCateringOrderdetailWaimai2.setVisibility(View.VISIBLE);
            tvCateringOrderdetailWaimaiTag.setVisibility(View.VISIBLE);
            llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
            tvCateringOrderdetailWaimaiTag.setText(orderDetail.getRefuseReason());
        } else if (data.getOrderStatus() == 20) {
            btnCateringOrderdetailWaimai3.setVisibility(View.VISIBLE);
            if (data.getDeliveryType() == 0) {
                //商家自己配送，不显示地图
                mapCateringOrdetailWaimai.setVisibility(View.GONE);
                tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
                tvCateringOrderdetailWaimaiPeisongcompany.setVisibility(View.GONE);
                tvCateringOrderdetailWaimaiPeisonginfo.setText("商家自己配送");
                btnCateringOrderdetailWaimai2.setText("催单");
                // Only this branch restyles action 2 with a grey outline and dark text. Other
                // branches leave its background as the layout or an earlier call set it.
                btnCateringOrderdetailWaimai2.setBackgroundResource(R.drawable.shape_gray_bian5);
                btnCateringOrderdetailWaimai2.setTextColor(Color.parseColor("#333333"));
                btnCateringOrderdetailWaimai1.setText("申请退款");
                tvCateringOrderdetailWaimaiOrderstatus.setText("商家配送中");
                tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#ffa019"));
                //预计送达时间
                if (orderDetail.getDistributionInfo().getExpectArriveTime().equals("")) {
                    tvCateringOrderdetailWaimaiOrdersTime.setText("立即送达");
                } else {
                    SpannableString string = new SpannableString("预计送达:" + timeFormat.format(orderDetail.getDistributionInfo().getExpectArriveTime()));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                    string.setSpan(colorSpan, 0, "预计送达".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCateringOrderdetailWaimaiOrdersTime.setText(string);
                }
            } else {
                //取货中
                if (data.getShippingStatus()==20){
                    tvCateringOrderdetailWaimaiOrderstatus.setText("骑手取货中");
                    tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#ffa019"));
                    mapCateringOrdetailWaimai.setVisibility(View.VISIBLE);
                    // For any status other than 30, showDeliveryMap also sets the refund and
                    // hurry-up labels and the arrival text, so the label lines here repeat that
                    // work.
                    showDeliveryMap(20,data.getXiukeIcon());
                    tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
                    btnCateringOrderdetailWaimai1.setText("申请退款");
                    btnCateringOrderdetailWaimai2.setText("催单");
                }else if (data.getShippingStatus()==30){
                    //配送中
                    tvCateringOrderdetailWaimaiOrderstatus.setText("配送中");
                    mapCateringOrdetailWaimai.setVisibility(View.VISIBLE);
                    tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
                    showDeliveryMap(30,data.getXiukeIcon());
                    tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#ffa019"));
                    btnCateringOrderdetailWaimai1.setText("申请退款");
                    // While a rider carries the order, action 2 dials the courier directly.
                    btnCateringOrderdetailWaimai2.setText("联系骑手");
                }else if (data.getShippingStatus()==0){
                    //已接单

                    tvCateringOrderdetailWaimaiOrderstatus.setText("已接单");
                    tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
                    mapCateringOrdetailWaimai.setVisibility(View.VISIBLE);
                    // For shipping status 0, the action labels are set only in showDeliveryMap's
                    // else branch.
                    showDeliveryMap(0,data.getXiukeIcon());
                    tvCateringOrderdetailWaimaiOrderstatus.setTextColor(Color.parseColor("#ffa019"));
                }
                if (orderDetail.getDistributionInfo().getExpectArriveTime().equals("")) {
                    tvCateringOrderdetailWaimaiOrdersTime.setText("立即送达");
                } else {
                    SpannableString string = new SpannableString("预计送达:" + timeFormat.format(orderDetail.getDistributionInfo().getExpectArriveTime()));
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                    string.setSpan(colorSpan, 0, "预计送达".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCateringOrderdetailWaimaiOrdersTime.setText(string);
                }
            }

        }
        // The delivery total uses the label 合计. The same 0 to 2 span tints just those two
        // characters; for 合计￥30, the part ￥30 stays untinted.
        String moneyTotal="合计￥"+data.getOrderAmount()+"";
        SpannableString spannableString=new SpannableString(moneyTotal);
        ForegroundColorSpan colorSpan=new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableString.setSpan(colorSpan,0,2,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvCateringOrderdetailOrdertotalwithreduce.setText(spannableString);
        // Refund status runs last and overrides what order status set. It hides confirm receipt,
        // shows the refund-progress row with the refund state, and turns both actions into browse
        // or reorder. Values other than 1 to 4 leave the order-status layout as it is.
        switch (data.getRefundStatus()) {
            case 1:
                btnCateringOrderdetailWaimai3.setVisibility(View.GONE);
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
                btnCateringOrderdetailWaimai3.setVisibility(View.GONE);
                tvCateringOrderdetailWaimaiOrderstatus.setText("订单已退款");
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
                btnCateringOrderdetailWaimai3.setVisibility(View.GONE);
                rlCateringWaimaiRefundprogress.setVisibility(View.VISIBLE);
                // When the order status is 1, action 1 keeps the apply-for-refund label set
                // earlier. Every other status gets the browse-again label.
                if (data.getOrderStatus()!=1) {
                    btnCateringOrderdetailWaimai1.setText("再逛逛");
                }
                btnCateringOrderdetailWaimai2.setText("再来一单");
                tvCateringOrderdetailWaimaiTag.setVisibility(View.GONE);
                llCateringOrderdetailWaimaiTime.setVisibility(View.GONE);
                tvCateringOrderdetailWaimaiRefundstatus.setText("拒绝退款");
                btnCateringOrderdetailWaimai1.setVisibility(View.VISIBLE);
                btnCateringOrderdetailWaimai2.setVisibility(View.VISIBLE);
                break;
            case 4:
                btnCateringOrderdetailWaimai3.setVisibility(View.GONE);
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

        //预计送达时间
        tvCateringOrderdetailWaimaiWanttime.setText(timeFormat.format(orderDetail.getDistributionInfo().getExpectArriveTime()));
        //收餐地址
        tvCateringOrderdetailWaimaiAddress.setText(data.getDistributionInfo().getAddress());
        // Consignee and mobile number are joined with two spaces.
        tvCateringOrderdetailWaimaiNameandphone.setText(data.getDistributionInfo().getConsignee()+"  "+data.getDistributionInfo().getMobile());
        //订单详情
        rlCateringOrderdetailOrderdetail.setVisibility(View.VISIBLE);
        if (data.getPayType()==1){
            payTypeText="囤货金";
        }else if (data.getPayType()==2){
            payTypeText="优点";
        }else if (data.getPayType()==3){
            payTypeText="囤货金优点";
        }else if (data.getPayType()==4){
            payTypeText="在线支付";
        }
        tvCateringOrderdetailOrderpaytype.setText(payTypeText);
        tvCateringOrderdetailOrdertotalwithoutreduce.setText("总计￥"+data.getTotalAmount());
        tvCateringOrderdetailReduce.setText("优惠￥"+data.getDiscountMoney());
        // INVISIBLE, unlike GONE, keeps the space of the two hidden totals in the layout. Only the
        // paid total is visible.
        tvCateringOrderdetailReduce.setVisibility(View.INVISIBLE);
        tvCateringOrderdetailOrdertotalwithoutreduce.setVisibility(View.INVISIBLE);
        tvCateringOrderdetailOrdertotalwithreduce.setVisibility(View.VISIBLE);
        llCateringOrderdetailOrderremark.setVisibility(View.VISIBLE);
        tvCateringOrderdetailOrderremark.setText(data.getRemark());
    }

    /**
     * Intent extra type, assigned in initData; -1 when the extra is absent.
     */
    private int type;
    @Override
    protected void onResume() {
        super.onResume();
        // The reload on every resume updates the status after the user returns from the payment,
        // refund, comment, dialer or shop screens this activity opens.
        loadOrderDetail();
        mapCateringOrdetailWaimai.onResume();
    }


    /**
     * 显示取消订单的Dialog
     */
    private void showCancelDialog() {
        // Configures a TipDialog as a two-button prompt with the title hidden and a translucent
        // backdrop. In the callback, onConfirm only dismisses the dialog and onCancel calls
        // cancelOrder. TipDialog decides which button raises which callback.
        final TipDialog dialog = new TipDialog(context, "您确定取消此订单吗?", "");
        dialog.cancelButton.setVisibility(View.VISIBLE);
        dialog.confirmButton.setTextColor(Color.parseColor("#ffffff"));
        dialog.confirmButton.setBackgroundResource(R.drawable.shape_yellow_5);
        dialog.confirmButton.setText("确定");
        dialog.titleView.setVisibility(View.GONE);
        dialog.cancelButton.setText("再看看");
        dialog.rootLayout.setBackgroundColor(Color.parseColor("#46000000"));
        dialog.closeView.setVisibility(View.VISIBLE);
        dialog.setCallback(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                cancelOrder();
            }
        });
    }

    private void setupViews() {
        tvTitle.setText("订单详情");
        // The adapter shares goodsList with this activity. Items appear only after a successful
        // load, and that load also sets orderDetail, so the item click can read it.
        cartAdapter = new CateringOrderDetailCartAdapter(context, goodsList);
        rvCateringOrderdetailGoodinfo.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCateringOrderdetailGoodinfo.setAdapter(cartAdapter);
        cartAdapter.setOnGoodsClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position) {
                // Passes orderType minus 1 as the shop mode: delivery type 2 gives 1, in-store
                // type 1 gives 0 and type 5 gives 4. The browse and reorder intents use the same
                // offset.
                CateringFoodDetailActivity.start5(context, goodsList.get(position).getGoodsID(), orderDetail.getXiukeId()+"", orderDetail.getOrderType()-1);
            }
        });
        //复制订单编号
        tvCateringOrderdetailOrdercopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("copy from demo", tvCateringOrderdetailOrderno.getText());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.showToast(context, "已复制");
            }
        });

        //点餐去付款
        btnCateringOrderdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去付款/申请退款/去评价
                if (orderDetail != null) {
                    switch (orderDetail.getOrderStatus()) {
                        case 0:
                            if (orderDetail.getPayStatus() == 0) {
                                // 未支付
                                Intent intent = new Intent(context, CateringOnlinePayActivity.class);
                                intent.putExtra("orderNo", orderDetail.getOrderNO());
                                // Type 0 marks an in-store repayment, while the delivery pay path
                                // passes 1. The amount is sent as a string.
                                intent.putExtra("type", 0);//店食
                                intent.putExtra("isRePay", true);
                                intent.putExtra("payMoney", "" + orderDetail.getPayOnline());
                                startActivity(intent);
                            } else if (orderDetail.getPayStatus() == 1){
                                // 已支付，申请退款
                                Intent intent = new Intent(context, CateringOrderRefundActivity.class);
                                intent.putExtra("orderNo", orderDetail.getOrderNO());
                                startActivity(intent);
                            }
                            break;
                        case 2:
                            //去评价
                            Intent intent = new Intent(context, CateringSubmitCommentActivity.class);
                            intent.putExtra("orderNo", orderDetail.getOrderNO());
                            startActivity(intent);
                            break;
                        case 1:
                            //去退款
                            Intent intent1 = new Intent(context, CateringOrderRefundActivity.class);
                            intent1.putExtra("orderNo", orderDetail.getOrderNO());
                            startActivity(intent1);
                            break;
                    }
                }
            }
        });
        //退款按钮
        tvCateringRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CateringRefundProgressActivity.class);
                // Both refund entries open the progress screen with the refund id and order number
                // turned into strings.
                intent.putExtra("refundId", orderDetail.getRefundId() + "");
                intent.putExtra("orderNo", orderDetail.getOrderNO() + "");
                startActivity(intent);
            }
        });
        //退款进度
        rlCateringWaimaiRefundprogress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CateringRefundProgressActivity.class);
                intent.putExtra("refundId", orderDetail.getRefundId() + "");
                intent.putExtra("orderNo", orderDetail.getOrderNO() + "");
                startActivity(intent);
            }
        });
        //外卖，取消订单/申请退款/再逛逛/再来一单
        btnCateringOrderdetailWaimai1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the label set by showDeliveryStatus or showDeliveryMap, so a label
                // not listed here makes the tap do nothing. Browse-again and reorder open the same
                // shop screen with the same extras.
                if (btnCateringOrderdetailWaimai1.getText().equals("取消订单")) {
                    showCancelDialog();
                } else if (btnCateringOrderdetailWaimai1.getText().equals("申请退款")) {
                    Intent intent = new Intent(context, CateringOrderRefundActivity.class);
                    intent.putExtra("orderNo", orderDetail.getOrderNO());
                    startActivity(intent);
                } else if (btnCateringOrderdetailWaimai1.getText().equals("再逛逛")) {
                    Intent intent = new Intent(context, CateringActivity.class);
                    intent.putExtra("xiukeId", orderDetail.getXiukeId() + "");
                    intent.putExtra("type", orderDetail.getOrderType()-1);
                    intent.putExtra("tNo", "t99");
                    startActivity(intent);
                }else if (btnCateringOrderdetailWaimai1.getText().equals("再来一单")) {
                    Intent intent = new Intent(context, CateringActivity.class);
                    intent.putExtra("xiukeId", orderDetail.getXiukeId() + "");
                    intent.putExtra("type", orderDetail.getOrderType()-1);
                    intent.putExtra("tNo", "t99");
                    startActivity(intent);
                }
            }
        });
        //外卖 立即支付/评价/再来一单/再逛逛/逛逛别家/催单/联系骑手
        btnCateringOrderdetailWaimai2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即支付
                if (btnCateringOrderdetailWaimai2.getText().equals("立即支付")) {
                    Intent intent = new Intent(context, CateringOnlinePayActivity.class);
                    intent.putExtra("orderNo", orderDetail.getOrderNO());
                    // Type 1 marks a delivery repayment, against 0 for the in-store path.
                    intent.putExtra("type", 1);
                    intent.putExtra("isRePay", true);
                    intent.putExtra("payMoney", "" + orderDetail.getPayOnline());
                    startActivity(intent);
                } else if (btnCateringOrderdetailWaimai2.getText().equals("评价")) { //去评论
                    Intent intent = new Intent(context, CateringSubmitCommentActivity.class);
                    intent.putExtra("orderNo", orderDetail.getOrderNO());
                    startActivity(intent);
                } else if (btnCateringOrderdetailWaimai2.getText().equals("再来一单")) { //再来一单
                    Intent intent = new Intent(context, CateringActivity.class);
                    intent.putExtra("xiukeId", orderDetail.getXiukeId() + "");
                    intent.putExtra("type", orderDetail.getOrderType()-1);
                    intent.putExtra("tNo", "t99");
                    startActivity(intent);
                } else if (btnCateringOrderdetailWaimai2.getText().equals("再逛逛")) { //再逛逛
                    Intent intent = new Intent(context, CateringActivity.class);
                    intent.putExtra("xiukeId", orderDetail.getXiukeId() + "");
                    intent.putExtra("type", orderDetail.getOrderType()-1);
                    intent.putExtra("tNo", "t99");
                    startActivity(intent);
                } else if (btnCateringOrderdetailWaimai2.getText().equals("逛逛别家")) { //逛逛别家
                    Intent intent = new Intent(context, CateringActivity.class);
                    intent.putExtra("xiukeId", orderDetail.getXiukeId() + "");
                    intent.putExtra("type", orderDetail.getOrderType()-1);
                    intent.putExtra("tNo", "t99");
                    startActivity(intent);
                } else if (btnCateringOrderdetailWaimai2.getText().equals("催单")) { //催单
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Shop-delivered orders (deliveryType 0) dial the shop phone, and courier
                    // orders dial the courier. ACTION_DIAL only opens the dialer with the number
                    // filled in; it does not place the call.
                    Uri data = orderDetail.getDeliveryType()==0? Uri.parse("tel:" + orderDetail.getShopPhone()) : Uri.parse("tel:" + orderDetail.getCourierPhone());
                    intent.setData(data);
                    startActivity(intent);
                } else if (btnCateringOrderdetailWaimai2.getText().equals("联系骑手")) { //联系骑手
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data =Uri.parse("tel:" + orderDetail.getCourierPhone());
                    intent.setData(data);
                    startActivity(intent);
                }
            }
        });
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //确认收货
        btnCateringOrderdetailWaimai3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both confirm-receipt views call the same request. The result and the closing of
                // the screen happen in confirmReceipt.
                confirmReceipt();
            }
        });
        //确认收货
        btnCateringOrderdetail2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReceipt();
            }
        });

        // The anonymous subclass supplies handleMessage. The message code is not checked, so any
        // message runs one rider-position fetch with a fresh info-window adapter built from the
        // order loaded at that moment.
        handler = new ActivityHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                CateringInfoWindowAdapter adapter=new CateringInfoWindowAdapter(context, orderDetail.getXiukeIcon(),"骑手正在送货");
                loadRiderLocation(adapter);
            }
        };
    }

    private void confirmReceipt() {
        showDialog();
        // Uses the intent's orderNo rather than orderDetail, so it does not depend on a finished
        // load.
        apiService.confirmOrder(App.getInstance().getCurrentUserId(), orderNo).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
            }

            @Override
            public void onNext(ResponseModel<String> model) {
                handleResponse(model);
            }

            public void handleResponse(ResponseModel<String> model) {
                hideDialog();
                if (model.getCodeStatus() == 1) {
                    // On success it returns RESULT_OK with tab 3 to the caller and closes. A
                    // caller that started this screen without asking for a result never receives
                    // that data.
                    ToastUtils.showToast(getApplicationContext(), "已确认");
                    Intent intent = new Intent();
                    intent.putExtra("tab", 3);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showToast(context, model.getMessage());
                }
            }
        });
    }

    /**
     * Needs orderDetail to be loaded. Unlike the other requests it shows no progress dialog and
     * drops a network error without a message. On success it toasts and closes the screen.
     */
    private void cancelOrder() {
        apiService.cancelOrder(App.getInstance().getCurrentUserId(), orderDetail.getOrderNO()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseModel<String> model) {
                handleResponse(model);
            }

            public void handleResponse(ResponseModel<String> model) {
                if (model.getCodeStatus() == 1) {
                    ToastUtils.showToast(context, "已取消");
                    finish();
                } else {
                    ToastUtils.showToast(context, model.getMessage());
                }
            }
        });
    }


    private void showDeliveryMap(int status, String iconUrl) {
        // The map controller is fetched once and cached in aMap.
        if (aMap == null) {
            aMap = mapCateringOrdetailWaimai.getMap();
        }
        // Status 30 shows the rider. It fetches the position now and also queues a handler message
        // for 15 seconds later. Each successful fetch queues one more, so polling goes on until a
        // fetch fails or onDestroy clears the queue.
        if (status==30){
            loadRiderLocation(new CateringInfoWindowAdapter(context, iconUrl,"骑手正在配送中"));

            handler.sendEmptyMessageDelayed(1,15000);

        }else {
            // Other statuses (0 and 20) show the shop position from orderDetail and set the refund
            // and hurry-up labels here.
            btnCateringOrderdetailWaimai1.setText("申请退款");
            btnCateringOrderdetailWaimai2.setText("催单");
            if (orderDetail.getDistributionInfo().getExpectArriveTime().equals("")) {
                tvCateringOrderdetailWaimaiOrdersTime.setText("立即送达");
            } else {
                SpannableString string = new SpannableString("预计送达:" + timeFormat.format(orderDetail.getDistributionInfo().getExpectArriveTime()));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                string.setSpan(colorSpan, 0, "预计送达".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCateringOrderdetailWaimaiOrdersTime.setText(string);
            }
            // 位置字符串形如 "(经度,纬度)"
            String lat = orderDetail.getPossition().split(",")[1];
            latitude = Double.valueOf(lat.substring(0, lat.length() - 1));
            String lng = orderDetail.getPossition().split(",")[0];
            longitude = Double.valueOf(lng.substring(1));
            CateringInfoWindowAdapter adapter=new CateringInfoWindowAdapter(context, iconUrl,"商家正在备货");
            aMap.setInfoWindowAdapter(adapter);
            LatLng latLng = new LatLng(latitude, longitude);
            // The camera targets the shop at zoom level 19. It is applied only once the marker
            // image is ready.
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(latLng, (float) 19);

            CircleImageView markerView = new CircleImageView(context);
            markerView.setBackgroundResource(R.drawable.ic_catering_map2);
            // The same 5 dp padding, converted to pixels, is set on every side so the image sits
            // inside the marker background.
            markerView.setPadding((int) DisplayUtil.dpToPx(context, 5), (int) DisplayUtil.dpToPx(context, 5), (int) DisplayUtil.dpToPx(context, 5), (int) DisplayUtil.dpToPx(context, 5));
            // Glide loads the icon at 65 by 65. The camera move and the marker are created only in
            // onResourceReady, so if the image never loads, the map stays where it was and no
            // marker appears.
            Glide.with(context).load(orderDetail.getXiukeIcon()).override(65,65).into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                @Override
                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                        com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> transition) {
                    markerView.setImageDrawable(resource);
                    aMap.moveCamera(cu);
                    riderMarker = aMap.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromView(markerView))
                            .position(latLng)
                            .snippet("")
                            .title(""));
                    riderMarker.showInfoWindow();
                }
            });
        }


    }

    /**
     * 加载骑手位置
     */
    private void loadRiderLocation(CateringInfoWindowAdapter adapter) {

        // Fetches the courier's position string, which has the same (lng,lat) form as the shop
        // position and is parsed the same way.
        apiService.getCourierPosition(App.getInstance().getCurrentUserId(), orderDetail.getOrderNO()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseModel<String> model) {
                handleResponse(model);
            }

            public void handleResponse(ResponseModel<String> model) {
                // Non-success codes and errors stop here without queuing another poll, which ends
                // the loop.
                if (model.getCodeStatus() == 1) {
                    String lat = model.data.split(",")[1];
                    latitude = Double.valueOf(lat.substring(0, lat.length() - 1));
                    String lng = model.data.split(",")[0];
                    longitude = Double.valueOf(lng.substring(1));
                    LatLng latLng = new LatLng(latitude, longitude);
                    CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(latLng, (float) 19);
                    // Each success recentres at zoom 19 and adds a marker with the default icon,
                    // then reassigns riderMarker and opens its info window using the adapter
                    // passed in.
                    aMap.moveCamera(cu);
                    aMap.setInfoWindowAdapter(adapter);
                    riderMarker = aMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .snippet("")
                            .title(""));
                    riderMarker.showInfoWindow();

                    // Queues the next poll. The handler's handleMessage calls this method again,
                    // forming the 15-second loop.
                    handler.sendEmptyMessageDelayed(1, 15000);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending message ends the polling loop, so no fetch is scheduled after the
        // activity is gone. The MapView is then destroyed.
        handler.removeCallbacksAndMessages(null);
        mapCateringOrdetailWaimai.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause to the MapView, as its lifecycle requires.
        mapCateringOrdetailWaimai.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the bundle that initData later passes back to
        // onCreate.
        mapCateringOrdetailWaimai.onSaveInstanceState(outState);
    }

    /**
     * Handler base class that keeps only a weak reference to the activity. It does not override
     * handleMessage itself; the anonymous subclass in setupViews does.
     */
    static class ActivityHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {
            this.activityRef = new WeakReference<Activity>(activity);
        }
    }
}
