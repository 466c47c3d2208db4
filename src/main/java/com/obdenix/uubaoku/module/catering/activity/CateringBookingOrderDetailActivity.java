/*
 * Shows one catering booking order. Each time the screen comes to the front it requests the order
 * detail for the current user and the order number passed in the intent, then fills the shop
 * header, the booking fields, the status label and the action buttons from the reply. The request
 * runs on the io scheduler and its result is handled on the main thread. The returned detail is
 * kept in orderDetail, which the rebook and cancel buttons read to build the intents they start. A
 * progress dialog spans the request, and a pending request is cancelled when the screen pauses.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.catering.model.CateringBookingOrderDetail;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;

import rx.Subscriber;
import rx.Subscription;

public class CateringBookingOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;//头部-标题
    @BindView(R.id.ll_close)
    LinearLayout llClose;//头部-返回
    @BindView(R.id.img_item_catering_bookingorderlist)
    SquareImageView imgItemCateringBookingorderlist;//商家封面
    @BindView(R.id.tv_item_catering_bookingorderlist_time)
    TextView tvItemCateringBookingorderlistTime;
    @BindView(R.id.tv_item_catering_bookingorderlist_status)
    TextView tvItemCateringBookingorderlistStatus;//订单状态
    @BindView(R.id.tv_item_catering_bookingorderlist_address)
    TextView tvItemCateringBookingorderlistAddress;//商家地址
    @BindView(R.id.tv_item_catering_bookingorderlist_dianpuname)
    TextView tvItemCateringBookingorderlistDianpuname;//商家名称
    @BindView(R.id.tv_item_catering_bookingorderlist_dinnernum)
    TextView tvItemCateringBookingorderlistDinnernum;//营业时间
    @BindView(R.id.tv_catering_payresult_tagresult2)
    TextView tvCateringPayresultTagresult2;//预约人姓名
    @BindView(R.id.tv_catering_payresult_tagresult3)
    TextView tvCateringPayresultTagresult3;//联系方式
    @BindView(R.id.tv_catering_payresult_tagresult4)
    TextView tvCateringPayresultTagresult4;//预约时间
    @BindView(R.id.tv_catering_payresult_tagresult5)
    TextView tvCateringPayresultTagresult5;//就餐人数
    @BindView(R.id.tv_catering_payresult_tagresult6)
    TextView tvCateringPayresultTagresult6;//备注
    @BindView(R.id.tv_catering_payresult_tagresult7)
    TextView tvCateringPayresultTagresult7;//取消/拒接原因
    @BindView(R.id.btn_catering_bookdetail_btn1)
    Button btnCateringBookdetailBtn1;//重新预约
    @BindView(R.id.btn_catering_bookdetail_btn2)
    Button btnCateringBookdetailBtn2;//取消预约

    @BindView(R.id.ll_catering_payresult_tag7)
    LinearLayout llCateringPayresultTag7;

    @BindView(R.id.tv_catering_payresult_tag2)
    TextView tvCateringPayresultTag2;
    @BindView(R.id.tv_catering_payresult_tag3)
    TextView tvCateringPayresultTag3;
    @BindView(R.id.tv_catering_payresult_tag4)
    TextView tvCateringPayresultTag4;
    @BindView(R.id.tv_catering_payresult_tag5)
    TextView tvCateringPayresultTag5;
    @BindView(R.id.tv_catering_payresult_tag6)
    TextView tvCateringPayresultTag6;
    @BindView(R.id.tv_catering_payresult_tag7)
    TextView tvCateringPayresultTag7;

    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.ll_catering_bookorderdetail_toolbar)
    LinearLayout llCateringBookorderdetailToolbar;
    @BindView(R.id.ll_item_catering_bookingorderlist_top)
    LinearLayout llItemCateringBookingorderlistTop;
    @BindView(R.id.ll_item_catering_bookingorderlist_content)
    LinearLayout llItemCateringBookingorderlistContent;
    @BindView(R.id.rl_catering_bookorderdetail_shopinfo)
    LinearLayout rlCateringBookorderdetailShopinfo;
    @BindView(R.id.ll_catering_bookingorderdetail_info)
    LinearLayout llCateringBookingorderdetailInfo;
    /**
     * Requests go through the API object from ServiceFactory.getConfigApi(), typed here as
     * CateringApi.
     */
    private CateringApi orderService = ServiceFactory.getConfigApi();
    /**
     * Order number received from the intent; it is sent with the user id in every detail request.
     */
    private String orderNo;
    /**
     * The activity itself, kept so the anonymous subscriber and click listeners can show toasts,
     * load images and build intents.
     */
    private Context context;
    /**
     * Set only by a successful response and null until then; the two buttons' listeners read it.
     */
    private CateringBookingOrderDetail orderDetail;
    /**
     * Latest detail request, held so onPause can cancel it if it has not finished.
     */
    private Subscription orderSubscription;
    /**
     * Formats the booking time as year-month-day plus 24-hour time with seconds, in the device's
     * default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_booking_order_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        context = this;
        // getStringExtra returns null when the extra is absent, and the request is then sent with
        // that null.
        orderNo = getIntent().getStringExtra("orderNo");
        // Listeners are registered once here, while the views they depend on are refreshed by each
        // load.
        initClickListeners();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The progress dialog opened here is closed by onError, by handleOrderResponse or by
        // onPause, never by onCompleted.
        showDialog();
         // Loading in onResume rather than initData refreshes the page whenever the user comes
         // back, for example from the cancel screen started below, so a changed status shows.
         loadOrderDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only an unfinished request still holds the dialog open, so the dialog is hidden here
        // only when one is cancelled; a finished request already hid it in onError or
        // handleOrderResponse.
        if (orderSubscription != null && !orderSubscription.isUnsubscribed()) {
            orderSubscription.unsubscribe();
            hideDialog();
        }
    }

    private void loadOrderDetail() {
        // The raw Subscriber makes results arrive as Object. A new call is made on every onResume,
        // and its Subscription replaces the one stored before.
        orderSubscription = orderService.getBookingOrderInfo(App.user.userId,orderNo)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {


                    // Left empty because success is handled entirely in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                       // A failed request closes the dialog and shows a message; the views keep
                       // whatever they showed before.
                       hideDialog();
                       ToastUtils.showToast(context, "加载失败,请稍后重试");
                    }

                    @Override
                    public void onNext(Object object) {


                      // The cast assumes the API emits ResponseModel<CateringBookingOrderDetail>;
                      // any other type throws ClassCastException here, which RxJava passes on to
                      // onError.
                      handleOrderResponse((ResponseModel<CateringBookingOrderDetail>) object);
                    }

                    // Runs on the main thread because of observeOn, so it may touch views
                    // directly.
                    public void handleOrderResponse(ResponseModel<CateringBookingOrderDetail> object) {
                        hideDialog();
                        // Code 1 is the success case; any other code shows the server's message
                        // and leaves the views unchanged.
                        if (object.getCodeStatus() == 1) {
                            orderDetail = object.data;
                            tvTitle.setText("订单详情");
                            tvItemCateringBookingorderlistAddress.setText("商家地址:" + object.data.getShopAddress());
                            tvItemCateringBookingorderlistDianpuname.setText(object.data.getShopName());
                            // The first pass over status sets the label text, its color and
                            // whether the reason row (llCateringPayresultTag7) shows: statuses 1
                            // and 2 hide the row, and -1 and -2 show it. Status 1 keeps the text
                            // color from the layout or an earlier load, and any status not listed
                            // leaves the label as it was.
                            if (object.data.getStatus() == 1) {//待赴约
                                 llCateringPayresultTag7.setVisibility(View.GONE);
                                tvItemCateringBookingorderlistStatus.setText("待赴约");
                            } else if (object.data.getStatus() == 2) {//已完成
                                llCateringPayresultTag7.setVisibility(View.GONE);
                                tvItemCateringBookingorderlistStatus.setText("已完成");
                                tvItemCateringBookingorderlistStatus.setTextColor(Color.parseColor("#80C55A"));
                            } else if (object.data.getStatus() == -1) {//已取消
                                tvItemCateringBookingorderlistStatus.setText("已取消");
                                tvItemCateringBookingorderlistStatus.setTextColor(Color.parseColor("#333333"));
                                llCateringPayresultTag7.setVisibility(View.VISIBLE);

                            } else if (object.data.getStatus() == -2) {//商家拒绝
                                tvItemCateringBookingorderlistStatus.setText("商家拒接");
                                tvItemCateringBookingorderlistStatus.setTextColor(Color.parseColor("#EB544D"));
                                llCateringPayresultTag7.setVisibility(View.VISIBLE);
                                // Only status -2 renames the reason row's heading; for -1 the
                                // heading keeps its layout text.
                                tvCateringPayresultTag7.setText("拒接原因");
                            }

                            // Glide loads the icon asynchronously and ties the request to this
                            // activity's lifecycle.
                            Glide.with(context).load(object.data.getShopIcon()).into(imgItemCateringBookingorderlist);

                            tvItemCateringBookingorderlistDinnernum.setText("营业时间:" + object.data.getBussinessHour());
                            tvCateringPayresultTagresult2.setText(object.data.getRealName());//预约人姓名
                            // Appending "" turns the value into a String, so setText takes it as
                            // text; a numeric value passed to setText(int) would instead be looked
                            // up as a string resource id.
                            tvCateringPayresultTagresult3.setText(object.data.getMobile() + "");//联系方式
                            // SimpleDateFormat.format accepts a Date or a Number of milliseconds;
                            // any other type throws IllegalArgumentException.
                            tvCateringPayresultTagresult4.setText(dateFormat.format(object.data.getBookingTime()));
                            tvCateringPayresultTagresult5.setText(object.data.getDiningNum() + "");
                            tvCateringPayresultTagresult6.setText(object.data.getRemark());

                            // The second pass over status picks the buttons. Status 0 shows rebook
                            // and cancel; 1, -1 and -2 hide both; 2 or any other value leaves them
                            // as the layout set them. For -1 and -2 it also fills the reason row
                            // with the cancel or refuse reason.
                            if (object.data.getStatus() == 0) {//重新预约,取消预约
                                btnCateringBookdetailBtn1.setVisibility(View.VISIBLE);
                                btnCateringBookdetailBtn2.setVisibility(View.VISIBLE);
                            } else if (object.data.getStatus() == 1) {//没有按钮
                                btnCateringBookdetailBtn1.setVisibility(View.GONE);
                                btnCateringBookdetailBtn2.setVisibility(View.GONE);
                            } else if (object.data.getStatus() == -1) {//取消原因
                                btnCateringBookdetailBtn1.setVisibility(View.GONE);
                                btnCateringBookdetailBtn2.setVisibility(View.GONE);
                                tvCateringPayresultTagresult7.setText(object.data.getCancelReason());
                            } else if (object.data.getStatus() == -2) {//拒接原因
                                btnCateringBookdetailBtn1.setVisibility(View.GONE);
                                btnCateringBookdetailBtn2.setVisibility(View.GONE);
                                tvCateringPayresultTagresult7.setText(object.data.getRefuseReason());
                            }
                        } else {
                            ToastUtils.showToast(context, object.getMessage());
                        }
                    }
                });
    }

    /**
     * Called once from initData.
     */
    private void initClickListeners() {
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnCateringBookdetailBtn1.setOnClickListener(new View.OnClickListener() {//重新预约
            @Override
            public void onClick(View view) {
                // Rebooking opens CateringActivity for the order's xiukeId, turned into text, with
                // type 0 and an empty tNo.
                Intent intent = new Intent(context, CateringActivity.class);
                intent.putExtra("xiukeId", orderDetail.getXiukeId() + "");
                intent.putExtra("type", 0);
                intent.putExtra("tNo", "");
                startActivity(intent);
            }
        });
        btnCateringBookdetailBtn2.setOnClickListener(new View.OnClickListener() {//取消预约
            @Override
            public void onClick(View view) {
                // The cancel screen receives the order's ID, not the orderNo from this screen's
                // intent, under the "orderNo" key.
                Intent intent = new Intent(context, CateringCancelActivity.class);
                intent.putExtra("orderNo", orderDetail.getID() + "");
                startActivity(intent);
            }
        });
    }
}
