/*
 * Shows one catering order, loaded by the order number and order type passed in the launching
 * intent and reloaded each time the activity resumes. An orderType of 0 fetches a regular order,
 * which handleOrderResponse stores in orderDetail and showOrderDetail renders. Any other value
 * fetches a group-buy order, which showGroupOrder stores in groupOrderDetail and renders. Both
 * render methods fill the shared goodsList, the totals, the order number and the order time, then
 * set the status label, the code block and the main button from orderStatus and payStatus; a
 * nonzero refundStatus is applied last, so it overrides them. Only the fetch that matches
 * orderType stores a detail, so orderDetail stays null for group orders, and the click handlers
 * use that null check to decide which detail to read.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.adapter.CateringOrderDetailCartAdapter;
import com.obdenix.uubaoku.module.catering.model.CateringGroupOrderDetail;
import com.obdenix.uubaoku.module.catering.model.CateringOrderDetail;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;
import com.obdenix.uubaoku.observable.ActivitySubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.QrCodeUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The layout id and initData are overridden hooks of BaseActivity. Everything else is driven from
 * initData, onResume and the click subscriptions set up in initListeners.
 */
public class CateringVerifOrderDetailActivity extends BaseActivity {

    /**
     * The fields below are injected by ButterKnife from the view ids in the layout that
     * getLayoutId returns. Only the ones the methods below touch take part in rendering or clicks.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.tv_catering_veriforderdetail_shopname)
    TextView tvCateringVeriforderdetailShopname;
    @BindView(R.id.rv_catering_veriforderdetail_goods)
    RecyclerView rvCateringVeriforderdetailGoods;
    @BindView(R.id.tv_catering_veriforderdetail_tag)
    TextView tvCateringVeriforderdetailTag;
    /**
     * Holds the "券码:" text. Its paint gets the strike-through flag in most states, and that flag
     * is cleared again only by the paint reset in the code-ready branches.
     */
    @BindView(R.id.tv_catering_veriforderdetail_code)
    TextView tvCateringVeriforderdetailCode;
    @BindView(R.id.rl_catering_veriforderdetail_moneytotal)
    LinearLayout rlCateringVeriforderdetailMoneytotal;
    @BindView(R.id.tv_catering_veriforderdetail_ordertotalwithoutreduce)
    TextView tvCateringVeriforderdetailOrdertotalwithoutreduce;
    @BindView(R.id.tv_catering_veriforderdetail_reduce)
    TextView tvCateringVeriforderdetailReduce;
    @BindView(R.id.tv_catering_veriforderdetail_ordertotalwithreduce)
    TextView tvCateringVeriforderdetailOrdertotalwithreduce;
    /**
     * Clickable refund-progress link. Both render methods make it visible only when refundStatus
     * is nonzero.
     */
    @BindView(R.id.tv_catering_veriforderdetail_refundstatus)
    TextView tvCateringVeriforderdetailRefundstatus;
    @BindView(R.id.ll_catering_veriforderdetail_orderpaytype)
    LinearLayout llCateringVeriforderdetailOrderpaytype;
    @BindView(R.id.tv_catering_veriforderdetail_orderpaytypetag)
    TextView tvCateringVeriforderdetailOrderpaytypetag;
    @BindView(R.id.tv_catering_veriforderdetail_orderpaytype)
    TextView tvCateringVeriforderdetailOrderpaytype;
    @BindView(R.id.ll_catering_orderdetail_orderno)
    LinearLayout llCateringOrderdetailOrderno;
    @BindView(R.id.tv_catering_orderdetail_ordernotag)
    TextView tvCateringOrderdetailOrdernotag;
    @BindView(R.id.tv_catering_orderdetail_orderno)
    TextView tvCateringOrderdetailOrderno;
    /**
     * Tapping it copies whatever text the order-number view currently shows to the clipboard.
     */
    @BindView(R.id.tv_catering_orderdetail_ordercopy)
    TextView tvCateringOrderdetailOrdercopy;
    @BindView(R.id.ll_catering_orderdetail_ordertime)
    LinearLayout llCateringOrderdetailOrdertime;
    @BindView(R.id.tv_catering_veriforderdetail_ordertimetag)
    TextView tvCateringVeriforderdetailOrdertimetag;
    @BindView(R.id.tv_catering_veriforderdetail_ordertime)
    TextView tvCateringVeriforderdetailOrdertime;
    /**
     * The text placeholder is shown only in the refund override. The image placeholder further
     * down is shown only in the states that display the pickup codes.
     */
    @BindView(R.id.tv_catering_veriforderdetail_zhanwei)
    TextView tvCateringVeriforderdetailZhanwei;
    @BindView(R.id.img_catering_veriforderdetail_zhanwei)
    ImageView imgCateringVeriforderdetailZhanwei;
    /**
     * The main action button. Its text, colors and visibility are set per state, and
     * handleActionButton works its action out again from the stored detail rather than from this
     * text.
     */
    @BindView(R.id.tv_catering_veriforderdetail_button)
    TextView tvCateringVeriforderdetailButton;
    /**
     * Status label. The status branches write it first, and the refund block may then overwrite it
     * with a refund label.
     */
    @BindView(R.id.tv_catering_veriforderdetail_status)
    TextView tvCateringVeriforderdetailStatus;
    /**
     * The QR and barcode images are resized from screenWidth in initListeners and filled only when
     * an order reaches the code-ready state.
     */
    @BindView(R.id.img_catering_veriforderdetail_qrcode)
    ImageView imgCateringVeriforderdetailQrcode;
    @BindView(R.id.img_catering_veriforderdetail_barcode)
    ImageView imgCateringVeriforderdetailBarcode;
    /**
     * Container for the two code images. Each state hides it except the paid "待使用" regular state
     * and group status 6.
     */
    @BindView(R.id.ll_catering_veriforderdetail_code)
    LinearLayout llCateringVeriforderdetailCode;
    /**
     * Secondary button that opens the group page. Only showGroupOrder makes it visible, in
     * statuses 4, 5 and 6.
     */
    @BindView(R.id.tv_catering_veriforderdetail_button2)
    TextView tvCateringVeriforderdetailButton2;

    // 数据列表
    private CateringOrderDetailCartAdapter cartAdapter;
    /**
     * The adapter is constructed with this list. Both render methods clear and refill it in place
     * and then call notifyDataSetChanged, so the field itself is never reassigned after initData.
     */
    private List<CateringOrderDetail.GoodsListBean> goodsList;

    private Context context;
    /**
     * Source of both the regular-order and group-order detail requests.
     */
    private CateringApi apiService = ServiceFactory.getConfigApi();

    /**
     * Read from the "orderNo" intent extra. It is used for both fetches and passed on to the pay
     * and group-refund screens.
     */
    private String orderNo = "";

    /**
     * Set only by handleOrderResponse. For a group order it stays null, and the click handlers use
     * that to choose groupOrderDetail instead.
     */
    private CateringOrderDetail orderDetail;
    /**
     * Set only by showGroupOrder. showUnpaidState and the group branches of the click handlers
     * read it.
     */
    private CateringGroupOrderDetail groupOrderDetail;

    /**
     * Filled only in showOrderDetail when payStatus is nonzero. A payType outside 1 to 4 leaves
     * whatever value the field already held, which is an empty string on the first load.
     */
    String payTypeName = "";
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Display width in pixels, measured in initListeners. The posted runnable there uses it to
     * size the QR and barcode images.
     */
    private int screenWidth = 0;

    /**
     * When the intent carries no "orderType" extra it defaults to 0, which selects the
     * regular-order endpoint.
     */
    private int orderType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_veriforderdetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requests dark status bar icons for this screen.
        ActivityUtil.setStatusBarDarkFont(this, true);

        context = this;
        // getStringExtra returns null when the extra is absent, and that null would then be sent
        // to the API as the order number.
        orderNo = getIntent().getStringExtra("orderNo");
        orderType = getIntent().getIntExtra("orderType", 0);
        tvTitle.setText("订单详情");

        goodsList = new ArrayList<>();

        // Must run before the first load. It creates cartAdapter, which both render methods call,
        // and it measures screenWidth.
        initListeners();
    }

    /**
     * The detail is fetched on every resume, including returns from the pay, refund, comment and
     * group screens this activity starts, so the rendered state is rebuilt from a fresh response
     * each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail();
    }

    /**
     * Shows the loading dialog and then issues exactly one of the two requests, chosen by
     * orderType. The request runs on the IO scheduler and its result is delivered on the main
     * thread, where the views are updated.
     */
    private void loadOrderDetail() {
        showDialog();
        if (orderType == 0) {
            // Regular order: the request uses the logged-in user's id together with the order
            // number. onNext passes the raw response on to handleOrderResponse, which hides the
            // dialog.
            apiService.getOrderDetail(App.user.userId, orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The dialog is dismissed and a toast is shown on failure. The views
                            // keep whatever the last successful load put there.
                            hideDialog();
                            ToastUtils.showToast(context, "加载失败");
                        }

                        @Override
                        public void onNext(Object o) {
                            // The subscriber is untyped, so the response is cast to the
                            // regular-order response model here.
                            handleOrderResponse((ResponseModel<CateringOrderDetail>) o);
                        }
                    });
        } else {
            // Group order: RxHelper applies the IO and main-thread schedulers. Error handling is
            // left to ActivitySubscriber, and only onNext is overridden.
            RxHelper.applyIoMainSchedulers(apiService.getTuanOrderDetail(App.user.userId, orderNo))
                    .subscribe(new ActivitySubscriber(this) {
                        @Override
                        public void onNext(Object response) {
                            handleGroupResponse((ResponseModel<CateringGroupOrderDetail>) response);
                        }
                    });
        }
    }

    /**
     * Renders a group-buy order. It first stores the detail, then fills the shared fields and runs
     * a status branch. The refund block at the end runs after the status branch, so its visibility
     * and label changes win.
     */
    private void showGroupOrder(CateringGroupOrderDetail groupOrderDetail) {
        // Stored before anything else, because showUnpaidState and every click handler read the
        // field rather than the parameter.
        this.groupOrderDetail = groupOrderDetail;
        int orderStatus = groupOrderDetail.getOrderStatus();
        int payStatus = groupOrderDetail.getPayStatus();

        tvCateringVeriforderdetailShopname.setText(groupOrderDetail.getShopName());

        goodsList.clear();
        // A group order has one product, so the list is rebuilt as a single GoodsListBean made
        // from the group's image, name, count and price.
        goodsList.add(0, new CateringOrderDetail.GoodsListBean(groupOrderDetail.getGoodsImg(), groupOrderDetail.getGoodsName(), groupOrderDetail.getGoodsNum(), groupOrderDetail.getGoodsPrice()));
        // Switches the adapter from the price type 3 that initListeners set to 4 before notifying
        // it, so the single row is drawn with the group price type.
        cartAdapter.setPriceType(4);
        cartAdapter.notifyDataSetChanged();

        tvCateringVeriforderdetailOrderpaytype.setText(groupOrderDetail.getPayType());

        // Each amount line is shown only when its value is above zero. For example, a reduce
        // amount of 0 hides the "优惠" line completely instead of showing a zero.
        if (groupOrderDetail.getTotalMoney() > 0) {
            tvCateringVeriforderdetailOrdertotalwithoutreduce.setVisibility(View.VISIBLE);
            tvCateringVeriforderdetailOrdertotalwithoutreduce.setText("总计￥" + groupOrderDetail.getTotalMoney());
        } else {
            tvCateringVeriforderdetailOrdertotalwithoutreduce.setVisibility(View.GONE);
        }

        if (groupOrderDetail.getReduceMoney() > 0) {
            tvCateringVeriforderdetailReduce.setVisibility(View.VISIBLE);
            tvCateringVeriforderdetailReduce.setText("优惠￥" + groupOrderDetail.getReduceMoney());
        } else {
            tvCateringVeriforderdetailReduce.setVisibility(View.GONE);
        }

        if (groupOrderDetail.getOrderAmont() > 0) {
            tvCateringVeriforderdetailOrdertotalwithreduce.setVisibility(View.VISIBLE);
            // The span covers characters 0 to 1, the "实付" label, and colors them #333333. For
            // "实付￥25.0" only those two characters change color, and the currency sign and amount
            // keep the view's own color.
            String title = "实付￥" + groupOrderDetail.getOrderAmont();
            SpannableString string = new SpannableString(title);
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 2, Spannable
                    .SPAN_INCLUSIVE_INCLUSIVE);
            tvCateringVeriforderdetailOrdertotalwithreduce.setText(string);
        } else {
            tvCateringVeriforderdetailOrdertotalwithreduce.setVisibility(View.GONE);
        }

        tvCateringVeriforderdetailCode.setText("券码:" + groupOrderDetail.getCheckCode());

        tvCateringOrderdetailOrderno.setText(groupOrderDetail.getOrderNo());
        // Cuts the timestamp at the first dot, which drops any fractional seconds, and replaces
        // the T between date and time with a space. A value with no dot is kept whole apart from
        // that replacement.
        tvCateringVeriforderdetailOrdertime.setText(groupOrderDetail.getCreateTime().split("[.]")[0].replace("T", " "));
        // Hides the code text and the pay-type row while unpaid. The status branches below can
        // still change both views afterwards.
        if (payStatus == 0) {
            tvCateringVeriforderdetailCode.setVisibility(View.GONE);
            llCateringVeriforderdetailOrderpaytype.setVisibility(View.GONE);
        } else {
            tvCateringVeriforderdetailCode.setVisibility(View.VISIBLE);
            llCateringVeriforderdetailOrderpaytype.setVisibility(View.VISIBLE);
        }

        // Status codes handled here are 0, 2, 3, 4, 5, 6 and -1. For 0 with payStatus nonzero, or
        // for any other code, no view is changed in this chain, so the views keep what an earlier
        // render left.
        if (orderStatus == 0) {
            // 未付款
            if (groupOrderDetail.getPayStatus() == 0) {
                showUnpaidState();
            }

        } else if (orderStatus == 2) {
            tvCateringVeriforderdetailStatus.setText("已完成");
            llCateringVeriforderdetailCode.setVisibility(View.GONE);
            imgCateringVeriforderdetailZhanwei.setVisibility(View.GONE);
            tvCateringVeriforderdetailButton.setTextColor(Color.parseColor("#ffffff"));
            tvCateringVeriforderdetailButton.setBackgroundResource(R.drawable.shape_yellow_5);
            tvCateringVeriforderdetailStatus.setText("已完成");
            tvCateringVeriforderdetailCode.setBackgroundResource(R.drawable.shape_white_corner4);
            // ORs the strike-through flag into the current paint flags, so setting it again is
            // harmless. Only the paint reset in status 6 clears it.
            tvCateringVeriforderdetailCode.getPaint().setFlags(tvCateringVeriforderdetailCode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            llCateringVeriforderdetailOrderpaytype.setVisibility(View.VISIBLE);
            tvCateringVeriforderdetailButton.setText("去评价");
            // The button text is set, but the button is then hidden, so nothing is shown for this
            // state.
            tvCateringVeriforderdetailButton.setVisibility(View.GONE);

        } else if (orderStatus == 3) {
            // 已完成
            tvCateringVeriforderdetailStatus.setText("已完成");
            llCateringVeriforderdetailOrderpaytype.setVisibility(View.VISIBLE);
            llCateringVeriforderdetailCode.setVisibility(View.GONE);
            imgCateringVeriforderdetailZhanwei.setVisibility(View.GONE);
            tvCateringVeriforderdetailButton.setVisibility(View.GONE);
            tvCateringVeriforderdetailCode.setVisibility(View.GONE);
            tvCateringVeriforderdetailCode.setBackgroundResource(R.drawable.shape_white_corner4);
            tvCateringVeriforderdetailCode.getPaint().setFlags(tvCateringVeriforderdetailCode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        } else if (orderStatus == 4) {
            // 拼团中
            if (groupOrderDetail.getPayStatus() == 0) {
                showUnpaidState();
            } else {
                tvCateringVeriforderdetailStatus.setText("拼团中");
                llCateringVeriforderdetailCode.setVisibility(View.GONE);
                tvCateringVeriforderdetailButton2.setVisibility(View.VISIBLE);
                imgCateringVeriforderdetailZhanwei.setVisibility(View.GONE);
                tvCateringVeriforderdetailButton.setVisibility(View.GONE);
                tvCateringVeriforderdetailCode.setVisibility(View.GONE);
                llCateringVeriforderdetailOrderpaytype.setVisibility(View.GONE);
                tvCateringVeriforderdetailCode.setBackgroundResource(R.drawable.shape_white_corner4);
                tvCateringVeriforderdetailCode.getPaint().setFlags(tvCateringVeriforderdetailCode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

        } else if (orderStatus == 5) {
            // 未成团
            if (groupOrderDetail.getPayStatus() == 0) {
                showUnpaidState();
            } else {
                tvCateringVeriforderdetailStatus.setText("未成团");
                llCateringVeriforderdetailCode.setVisibility(View.GONE);
                imgCateringVeriforderdetailZhanwei.setVisibility(View.GONE);
                tvCateringVeriforderdetailButton2.setVisibility(View.VISIBLE);
                tvCateringVeriforderdetailButton.setVisibility(View.GONE);
                llCateringVeriforderdetailOrderpaytype.setVisibility(View.GONE);
                tvCateringVeriforderdetailCode.setBackgroundResource(R.drawable.shape_white_corner4);
                tvCateringVeriforderdetailCode.setVisibility(View.GONE);
                tvCateringVeriforderdetailCode.getPaint().setFlags(tvCateringVeriforderdetailCode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvCateringVeriforderdetailButton.setText("申请退款");
                tvCateringVeriforderdetailButton.setTextColor(Color.parseColor("#333333"));
                tvCateringVeriforderdetailButton.setBackgroundResource(R.drawable.shape_gray_21);
            }

        } else if (orderStatus == 6) {
            // 拼团成功,待使用
            tvCateringVeriforderdetailStatus.setText("拼团成功,待使用");
            // Paint.reset restores every paint setting to its default, text size included. That
            // clears the strike-through left by an earlier state, and the next line sets the size
            // back to 18sp.
            tvCateringVeriforderdetailCode.getPaint().reset();
            tvCateringVeriforderdetailCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            llCateringVeriforderdetailCode.setVisibility(View.VISIBLE);
            imgCateringVeriforderdetailZhanwei.setVisibility(View.VISIBLE);
            tvCateringVeriforderdetailButton2.setVisibility(View.VISIBLE);
            tvCateringVeriforderdetailButton.setVisibility(View.VISIBLE);
            tvCateringVeriforderdetailCode.setBackgroundResource(R.drawable.shape_white_corner4);
            tvCateringVeriforderdetailCode.setVisibility(View.VISIBLE);
            tvCateringVeriforderdetailButton.setText("申请退款");
            llCateringVeriforderdetailOrderpaytype.setVisibility(View.VISIBLE);
            tvCateringVeriforderdetailButton.setVisibility(View.VISIBLE);
            tvCateringVeriforderdetailButton.setTextColor(Color.parseColor("#333333"));
            tvCateringVeriforderdetailButton.setBackgroundResource(R.drawable.shape_gray_21);
            // Both codes are built from the check code. The QR encodes a fixed address prefix
            // followed by the code, rendered at 800 pixels, and the barcode encodes the code alone
            // at 1300 by 300. If encoding throws, the trace is printed and the images keep their
            // previous bitmaps.
            if (!TextUtils.isEmpty(groupOrderDetail.getCheckCode())) {
                try {
                    Bitmap bitmapCode = QrCodeUtil.createQrCode("https://dc.example/qucan/CheckOrder/" + groupOrderDetail.getCheckCode(), 800);
                    imgCateringVeriforderdetailQrcode.setImageBitmap(bitmapCode);
                    Bitmap barCode = QrCodeUtil.createBarcode(groupOrderDetail.getCheckCode(), 1300, 300, 0.0F);
                    imgCateringVeriforderdetailBarcode.setImageBitmap(barCode);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            } else {
                // An empty or null check code produces no images, and only a toast is shown.
                ToastUtils.showToast(context, "取餐码生成失败");
            }
        } else if (orderStatus == -1) {
            // 已取消
            tvCateringVeriforderdetailStatus.setText("已取消");
            llCateringVeriforderdetailCode.setVisibility(View.GONE);
            tvCateringVeriforderdetailStatus.setTextColor(Color.parseColor("#333333"));
            imgCateringVeriforderdetailZhanwei.setVisibility(View.GONE);
            tvCateringVeriforderdetailButton.setVisibility(View.GONE);
            tvCateringVeriforderdetailCode.setVisibility(View.GONE);
        }

        // Refund override: it hides the main button and the codes, and shows the refund-progress
        // link and its placeholder. refundStatus 1 to 4 replace the status label; any other
        // nonzero value keeps the label from the status branch but still applies the hiding.
        if (groupOrderDetail.getRefundStatus() != 0) {
            tvCateringVeriforderdetailButton.setVisibility(View.GONE);
            tvCateringVeriforderdetailZhanwei.setVisibility(View.VISIBLE);
            imgCateringVeriforderdetailZhanwei.setVisibility(View.GONE);
            tvCateringVeriforderdetailCode.setBackgroundResource(R.drawable.shape_white_corner4);
            tvCateringVeriforderdetailRefundstatus.setVisibility(View.VISIBLE);

            llCateringVeriforderdetailCode.setVisibility(View.GONE);
            llCateringVeriforderdetailOrderpaytype.setVisibility(View.VISIBLE);
            if (groupOrderDetail.getRefundStatus() == 1) {
                tvCateringVeriforderdetailStatus.setText("申请退款");
            } else if (groupOrderDetail.getRefundStatus() == 2) {
                tvCateringVeriforderdetailStatus.setText("已退款");
            } else if (groupOrderDetail.getRefundStatus() == 3) {
                tvCateringVeriforderdetailStatus.setText("拒绝退款");
            } else if (groupOrderDetail.getRefundStatus() == 4) {
                tvCateringVeriforderdetailStatus.setText("取消退款");
            }
            tvCateringVeriforderdetailZhanwei.setVisibility(View.VISIBLE);
            tvCateringVeriforderdetailRefundstatus.setVisibility(View.VISIBLE);
            tvCateringVeriforderdetailCode.getPaint().setFlags(tvCateringVeriforderdetailCode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvCateringVeriforderdetailZhanwei.setVisibility(View.GONE);
            tvCateringVeriforderdetailRefundstatus.setVisibility(View.GONE);
        }
    }

    /**
     * Called only from showGroupOrder, after the field has been assigned. It checks payStatus
     * again, so a call with a paid order changes nothing. It shows "待付款", hides the codes and pay
     * type, and styles the main button as "去付款".
     */
    private void showUnpaidState() {
        if (groupOrderDetail.getPayStatus() == 0) {
            tvCateringVeriforderdetailStatus.setText("待付款");
            llCateringVeriforderdetailCode.setVisibility(View.GONE);
            imgCateringVeriforderdetailZhanwei.setVisibility(View.GONE);
            tvCateringVeriforderdetailCode.setVisibility(View.GONE);
            tvCateringVeriforderdetailButton.setText("去付款");
            llCateringVeriforderdetailOrderpaytype.setVisibility(View.GONE);
            tvCateringVeriforderdetailButton.setVisibility(View.VISIBLE);
            tvCateringVeriforderdetailButton.setTextColor(Color.parseColor("#ffffff"));
            tvCateringVeriforderdetailButton.setBackgroundResource(R.drawable.shape_yellow_5);
            tvCateringVeriforderdetailCode.getPaint().setFlags(tvCateringVeriforderdetailCode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Renders a regular order from the orderDetail field, which handleOrderResponse sets just
     * before calling this. The order is: list and amounts, then the status branch, then the pay
     * block, then the refund override, each able to overwrite views set by the steps before it.
     */
    private void showOrderDetail() {
        int orderStatus = orderDetail.getOrderStatus();
        int payStatus = orderDetail.getPayStatus();

        tvCateringVeriforderdetailShopname.setText(orderDetail.getShopName());

        goodsList.clear();
        // Takes the order's goods list as it is. The adapter keeps the price type 3 set in
        // initListeners, since only group rendering changes it.
        goodsList.addAll(orderDetail.getGoodsList());
        cartAdapter.notifyDataSetChanged();

        if (orderDetail.getTotalAmount() > 0) {
            tvCateringVeriforderdetailOrdertotalwithoutreduce.setVisibility(View.VISIBLE);
            tvCateringVeriforderdetailOrdertotalwithoutreduce.setText("总计￥" + orderDetail.getTotalAmount());
        } else {
            tvCateringVeriforderdetailOrdertotalwithoutreduce.setVisibility(View.GONE);
        }

        if (orderDetail.getDiscountMoney() > 0) {
            tvCateringVeriforderdetailReduce.setVisibility(View.VISIBLE);
            tvCateringVeriforderdetailReduce.setText("优惠￥" + orderDetail.getDiscountMoney());
        } else {
            tvCateringVeriforderdetailReduce.setVisibility(View.GONE);
        }

        if (orderDetail.getOrderAmount() > 0) {
            tvCateringVeriforderdetailOrdertotalwithreduce.setVisibility(View.VISIBLE);
            String title = "实付￥" + orderDetail.getOrderAmount();
            SpannableString string = new SpannableString(title);
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 2, Spannable
                    .SPAN_INCLUSIVE_INCLUSIVE);
            tvCateringVeriforderdetailOrdertotalwithreduce.setText(string);
        } else {
            tvCateringVeriforderdetailOrdertotalwithreduce.setVisibility(View.GONE);
        }

        tvCateringVeriforderdetailCode.setText("券码:" + orderDetail.getQuCanCode());

        tvCateringOrderdetailOrderno.setText(orderDetail.getOrderNO());
        // Same timestamp trimming as for group orders: it cuts at the first dot and turns the T
        // separator into a space.
        tvCateringVeriforderdetailOrdertime.setText(orderDetail.getCreateTime().split("[.]")[0].replace("T", " "));

        // A regular order uses statuses 0, 2, 3 and -1. Status 0 splits on payStatus: unpaid shows
        // "去付款", and paid is the only state that shows the pickup codes.
        if (orderStatus == 0) {
            if (payStatus == 0) {
                tvCateringVeriforderdetailStatus.setText("待付款");
                llCateringVeriforderdetailCode.setVisibility(View.GONE);
                imgCateringVeriforderdetailZhanwei.setVisibility(View.GONE);
                tvCateringVeriforderdetailCode.setVisibility(View.GONE);
                tvCateringVeriforderdetailButton.setText("去付款");
                tvCateringVeriforderdetailButton.setVisibility(View.VISIBLE);
                tvCateringVeriforderdetailButton.setTextColor(Color.parseColor("#ffffff"));
                tvCateringVeriforderdetailButton.setBackgroundResource(R.drawable.shape_yellow_5);
                tvCateringVeriforderdetailCode.getPaint().setFlags(tvCateringVeriforderdetailCode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tvCateringVeriforderdetailStatus.setText("待使用");
                llCateringVeriforderdetailCode.setVisibility(View.VISIBLE);
                imgCateringVeriforderdetailZhanwei.setVisibility(View.VISIBLE);
                tvCateringVeriforderdetailButton.setText("申请退款");
                tvCateringVeriforderdetailButton.setVisibility(View.VISIBLE);
                tvCateringVeriforderdetailButton.setTextColor(Color.parseColor("#333333"));
                tvCateringVeriforderdetailButton.setBackgroundResource(R.drawable.shape_gray_21);
                // Same code generation as the group path, built from the pickup code. A missing
                // code shows a toast, and an encoding error leaves the images as they were.
                if (!TextUtils.isEmpty(orderDetail.getQuCanCode())) {
                    try {
                        Bitmap bitmapCode = QrCodeUtil.createQrCode("https://dc.example/qucan/CheckOrder/" + orderDetail.getQuCanCode(), 800);
                        imgCateringVeriforderdetailQrcode.setImageBitmap(bitmapCode);
                        Bitmap barCode = QrCodeUtil.createBarcode(orderDetail.getQuCanCode(), 1300, 300, 0.0F);
                        imgCateringVeriforderdetailBarcode.setImageBitmap(barCode);
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast(context, "取餐码生成失败");
                }
                // Cleared after the code images are built, so the code text loses any
                // strike-through from an earlier state. Text size is restored because reset also
                // resets it.
                tvCateringVeriforderdetailCode.getPaint().reset();
                tvCateringVeriforderdetailCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            }

        } else if (orderStatus == 2) {
            // The status label is written twice in this branch, and the later "去评价" is what
            // remains displayed.
            tvCateringVeriforderdetailStatus.setText("待评价");
            llCateringVeriforderdetailCode.setVisibility(View.GONE);
            imgCateringVeriforderdetailZhanwei.setVisibility(View.GONE);
            tvCateringVeriforderdetailButton.setTextColor(Color.parseColor("#ffffff"));
            tvCateringVeriforderdetailButton.setBackgroundResource(R.drawable.shape_yellow_5);
            tvCateringVeriforderdetailStatus.setText("去评价");
            tvCateringVeriforderdetailCode.setBackgroundResource(R.drawable.shape_white_corner4);
            tvCateringVeriforderdetailCode.getPaint().setFlags(tvCateringVeriforderdetailCode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvCateringVeriforderdetailButton.setText("去评价");
            tvCateringVeriforderdetailButton.setVisibility(View.VISIBLE);
        } else if (orderStatus == 3) {
            tvCateringVeriforderdetailStatus.setText("已完成");
            llCateringVeriforderdetailCode.setVisibility(View.GONE);
            imgCateringVeriforderdetailZhanwei.setVisibility(View.GONE);
            tvCateringVeriforderdetailButton.setVisibility(View.GONE);
            tvCateringVeriforderdetailCode.setBackgroundResource(R.drawable.shape_white_corner4);
            tvCateringVeriforderdetailCode.getPaint().setFlags(tvCateringVeriforderdetailCode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (orderStatus == -1) {
            // A closed order hides the codes and the button and switches the status color to
            // #333333.
            tvCateringVeriforderdetailStatus.setText("订单关闭");
            llCateringVeriforderdetailCode.setVisibility(View.GONE);
            tvCateringVeriforderdetailStatus.setTextColor(Color.parseColor("#333333"));
            imgCateringVeriforderdetailZhanwei.setVisibility(View.GONE);
            tvCateringVeriforderdetailButton.setVisibility(View.GONE);
            tvCateringVeriforderdetailCode.setVisibility(View.GONE);
        }

        // This block runs after the status branch, so for any paid order it makes the code text
        // and the pay-type row visible again, even in states where the branch hid the code text.
        // The refund block below can still change the other views.
        if (payStatus == 0) {
            tvCateringVeriforderdetailCode.setVisibility(View.GONE);
            llCateringVeriforderdetailOrderpaytype.setVisibility(View.GONE);
        } else {
            tvCateringVeriforderdetailCode.setVisibility(View.VISIBLE);
            llCateringVeriforderdetailOrderpaytype.setVisibility(View.VISIBLE);
            // Maps payType 1, 2, 3 and 4 to a label. For example, payType 4 shows "在线支付"; any
            // other value shows the previous payTypeName.
            if (orderDetail.getPayType() == 1) {
                payTypeName = "囤货金";
            } else if (orderDetail.getPayType() == 2) {
                payTypeName = "优点";
            } else if (orderDetail.getPayType() == 3) {
                payTypeName = "囤货金优点";
            } else if (orderDetail.getPayType() == 4) {
                payTypeName = "在线支付";
            }
            tvCateringVeriforderdetailOrderpaytype.setText(payTypeName);
        }

        // Same refund override as the group path, with refundStatus 1 to 4 mapped to labels. Here
        // the pay-type row is not touched, so it keeps the visibility the pay block gave it.
        if (orderDetail.getRefundStatus() != 0) {
            tvCateringVeriforderdetailButton.setVisibility(View.GONE);
            tvCateringVeriforderdetailZhanwei.setVisibility(View.VISIBLE);
            imgCateringVeriforderdetailZhanwei.setVisibility(View.GONE);
            tvCateringVeriforderdetailCode.setBackgroundResource(R.drawable.shape_white_corner4);
            tvCateringVeriforderdetailRefundstatus.setVisibility(View.VISIBLE);
            llCateringVeriforderdetailCode.setVisibility(View.GONE);
            if (orderDetail.getRefundStatus() == 1) {
                tvCateringVeriforderdetailStatus.setText("申请退款");
            } else if (orderDetail.getRefundStatus() == 2) {
                tvCateringVeriforderdetailStatus.setText("已退款");
            } else if (orderDetail.getRefundStatus() == 3) {
                tvCateringVeriforderdetailStatus.setText("拒绝退款");
            } else if (orderDetail.getRefundStatus() == 4) {
                tvCateringVeriforderdetailStatus.setText("取消退款");
            }
            tvCateringVeriforderdetailZhanwei.setVisibility(View.VISIBLE);
            tvCateringVeriforderdetailRefundstatus.setVisibility(View.VISIBLE);
            tvCateringVeriforderdetailCode.getPaint().setFlags(tvCateringVeriforderdetailCode.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvCateringVeriforderdetailZhanwei.setVisibility(View.GONE);
            tvCateringVeriforderdetailRefundstatus.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the screen once per activity. It creates the adapter, measures the display, sizes
     * the code images and subscribes every click handler. It runs before any detail has loaded, so
     * each handler reads the detail fields only when it is clicked.
     */
    private void initListeners() {
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap cannot close the screen twice.
        RxView.clicks(llClose).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onCloseClick(aVoid);
            }

            public void onCloseClick(Void v) {
                finish();
            }
        });

        // Reads the full display width in pixels; the posted runnable below divides it to get the
        // image sizes.
        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        cartAdapter = new CateringOrderDetailCartAdapter(context, goodsList);
        // Price type 3 is the default, used for regular orders. showGroupOrder changes it to 4.
        cartAdapter.setPriceType(3);
        rvCateringVeriforderdetailGoods.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCateringVeriforderdetailGoods.setAdapter(cartAdapter);

        // Runs later on the view's message queue and resizes both images from screenWidth. On a
        // display 1080 pixels wide the QR becomes 490 by 490 (1080 / 2.2), and the barcode 579 by
        // 138 (1080 / 1.865 and 1080 / 7.812).
        llCateringVeriforderdetailCode.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams qrLp = (LinearLayout.LayoutParams) imgCateringVeriforderdetailQrcode.getLayoutParams();
                qrLp.width = (int) (screenWidth / 2.2);
                qrLp.height = (int) (screenWidth / 2.2);
                imgCateringVeriforderdetailQrcode.setLayoutParams(qrLp);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgCateringVeriforderdetailBarcode.getLayoutParams();//取控件当前的布局参数
                lp.width = (int) (screenWidth / 1.865);
                lp.height = (int) (screenWidth / 7.812);
                imgCateringVeriforderdetailBarcode.setLayoutParams(lp);//控件设置新的布局参数
            }
        });

        // The main button's action is not stored here; handleActionButton works it out from the
        // loaded detail at the moment of the click, throttled to one click per second.
        RxView.clicks(tvCateringVeriforderdetailButton).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onActionClick(aVoid);
            }

            public void onActionClick(Void v) {
                handleActionButton();
            }
        });

        // Opens refund progress for whichever detail is loaded. The regular detail takes
        // precedence when it is non-null. Both ids are passed as strings built by concatenation.
        RxView.clicks(tvCateringVeriforderdetailRefundstatus).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onRefundStatusClick(aVoid);
            }

            public void onRefundStatusClick(Void v) {
                Intent intent = new Intent(context, CateringRefundProgressActivity.class);
                if (orderDetail != null) {
                    intent.putExtra("refundId", "" + orderDetail.getRefundId());
                    intent.putExtra("orderNo", "" + orderDetail.getOrderNO());
                } else {
                    intent.putExtra("refundId", "" + groupOrderDetail.getRefundId());
                    intent.putExtra("orderNo", "" + groupOrderDetail.getOrderNo());
                }
                startActivity(intent);
            }
        });

        // Copies the order-number view's current text as a plain-text clip and confirms with a
        // toast.
        RxView.clicks(tvCateringOrderdetailOrdercopy).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onCopyClick(aVoid);
            }

            public void onCopyClick(Void v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("copy from demo", tvCateringOrderdetailOrderno.getText()));
                ToastUtils.showToast(context, "已复制");
            }
        });

        // The group button passes the group order number and an empty second argument to
        // FightGroupActivity.start. Only showGroupOrder makes this button visible, so it reads
        // groupOrderDetail.
        RxHelper.debounceClick(tvCateringVeriforderdetailButton2, new BackgroundTask() {
            @Override
            public void doInBackground() {
                FightGroupActivity.start(context, groupOrderDetail.getOrderNo(), "");
            }
        });

        // Goods clicks open the food detail only for regular orders. With a group order,
        // orderDetail is null and the tap does nothing. The goods id comes from the tapped row of
        // the shared list, and 2 is passed along with it.
        cartAdapter.setOnGoodsClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                if (orderDetail != null) {
                    CateringFoodDetailActivity.start5(context, goodsList.get(position).getGoodsID(), "" + orderDetail.getXiukeId(), 2);
                }
            }
        });
    }

    /**
     * Reads status, pay status and online amount from orderDetail when it is set, otherwise from
     * groupOrderDetail. Regular orders branch on orderStatus and payStatus, while group orders
     * branch on payStatus alone.
     */
    private void handleActionButton() {
        int orderStatus;
        if (orderDetail == null) {
            orderStatus = groupOrderDetail.getOrderStatus();
        } else {
            orderStatus = orderDetail.getOrderStatus();
        }

        int payStatus;
        if (orderDetail == null) {
            payStatus = groupOrderDetail.getPayStatus();
        } else {
            payStatus = orderDetail.getPayStatus();
        }
        double payOnline;
        if (orderDetail == null) {
            payOnline = groupOrderDetail.getPayOnline();
        } else {
            payOnline = orderDetail.getPayOnline();
        }

        // Regular order: status 0 unpaid goes to online payment, status 0 paid goes to the refund
        // request, status 2 goes to the comment screen, and every other status does nothing.
        if (orderDetail != null) {
            if (orderStatus == 0) {
                // 未付款
                if (payStatus == 0) {
                    // Order type 5 is sent to the pay screen with type 9 and every other order
                    // type with type 2; both carry isRePay true. The amount is passed as text, so
                    // an online amount of 12.5 arrives as "12.5".
                    if (orderDetail.getOrderType() == 5) {
                        Intent intent = new Intent(context, CateringOnlinePayActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("type", 9);
                        intent.putExtra("payMoney", "" + payOnline);
                        intent.putExtra("isRePay", true);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, CateringOnlinePayActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("type", 2);
                        intent.putExtra("isRePay", true);
                        intent.putExtra("payMoney", "" + payOnline);
                        startActivity(intent);
                    }
                } else { // 申请退款
                    Intent intent = new Intent(context, CateringOrderRefundActivity.class);
                    intent.putExtra("orderNo", orderDetail.getOrderNO());
                    startActivity(intent);
                }
            } else if (orderStatus == 2) {
                // 待评价
                Intent intent = new Intent(context, CateringSubmitCommentActivity.class);
                intent.putExtra("orderNo", orderDetail.getOrderNO());
                startActivity(intent);
            }
        } else {
            // Group order: orderStatus is ignored. An unpaid order goes to the single-buy payment
            // with code 77 and the detail's isSingleBuy value as text, and a paid one goes to the
            // refund request using the intent's order number.
            if (payStatus == 0) {
                // 未付款
                OrderOnlinePayActivity.startSingleBuy(context, orderNo, payOnline + "", 77, groupOrderDetail.getIsSingleBuy() + "");
            } else { // 申请退款
                Intent intent = new Intent(context, CateringOrderRefundActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
            }
        }
    }

    /**
     * A codeStatus of 1 means success. In that case non-null data is rendered and null data is
     * silently ignored, while any other code shows the server's message as a toast.
     */
    private void handleGroupResponse(ResponseModel<CateringGroupOrderDetail> response) {
        if (response.getCodeStatus() == 1) {
            if (response.data != null) {
                showGroupOrder(response.data);
            }
        } else {
            ToastUtils.showToast(context, response.getMessage());
        }
    }

    /**
     * Hides the dialog before inspecting the result, so it closes for success, for null data and
     * for error codes alike. orderDetail is assigned before showOrderDetail, because that method
     * reads the field.
     */
    private void handleOrderResponse(ResponseModel<CateringOrderDetail> response) {
        hideDialog();
        if (response.getCodeStatus() == 1) {
            if (response.data != null) {
                orderDetail = response.data;
                showOrderDetail();
            }
        } else {
            ToastUtils.showToast(context, response.getMessage());
        }
    }
}
