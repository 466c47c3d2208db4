/*
 * Shows a screen for cancelling one booking order, identified by the "orderNo" Intent extra. On
 * start, initData reads the order number, builds the reason list and its click handlers in
 * initViews, then loadData fetches the selectable reasons and the order details in two independent
 * background requests whose results are applied on the main thread. Taps on reason rows toggle
 * entries in selectedReasons. The submit button joins the selected reasons with the typed text and
 * sends them with the order number to cancelBooking. A status of 1 on cancel shows a toast and
 * closes the screen.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.CateringApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.adapter.CateringRefundApplyAdapter;
import com.obdenix.uubaoku.module.catering.model.CateringBookingOrderDetail;
import com.obdenix.uubaoku.module.catering.view.DividerDecoration;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 取消订单
 */
public class CateringCancelActivity extends BaseActivity {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.tv_catering_payresult_dianpuname)
    TextView tvCateringPayresultDianpuname;
    @BindView(R.id.tv_catering_payresult_tag1)
    TextView tvCateringPayresultTag1;
    @BindView(R.id.tv_catering_payresult_tagresult1)
    TextView tvCateringPayresultTagresult1;
    @BindView(R.id.tv_catering_payresult_tag2)
    TextView tvCateringPayresultTag2;
    @BindView(R.id.tv_catering_payresult_tagresult2)
    TextView tvCateringPayresultTagresult2;
    @BindView(R.id.tv_catering_payresult_tag3)
    TextView tvCateringPayresultTag3;
    @BindView(R.id.tv_catering_payresult_tagresult3)
    TextView tvCateringPayresultTagresult3;
    @BindView(R.id.tv_catering_payresult_tag4)
    TextView tvCateringPayresultTag4;
    @BindView(R.id.tv_catering_payresult_tagresult4)
    TextView tvCateringPayresultTagresult4;
    @BindView(R.id.tv_catering_payresult_tag5)
    TextView tvCateringPayresultTag5;
    @BindView(R.id.tv_catering_payresult_tagresult5)
    TextView tvCateringPayresultTagresult5;
    @BindView(R.id.tv_catering_payresult_tag6)
    TextView tvCateringPayresultTag6;
    @BindView(R.id.tv_catering_payresult_tagresult6)
    TextView tvCateringPayresultTagresult6;
    @BindView(R.id.ll_catering_payresult_content)
    LinearLayout llCateringPayresultContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.rv_catering_refund_reason)
    RecyclerView rvCateringRefundReason;
    @BindView(R.id.et_catering_apply)
    EditText etCateringApply;
    @BindView(R.id.btn_catering_refund)
    Button btnCateringRefund;
    @BindView(R.id.rl_catering_refund_reason)
    LinearLayout rlCateringRefundReason;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_share1)
    LinearLayout llShare1;
    @BindView(R.id.text_cancel)
    TextView textCancel;

    /**
     * Order number read from the Intent; it is sent with both the detail request and the cancel
     * request, and is null if the extra is absent.
     */
    private String orderNo;
    private CateringRefundApplyAdapter refundAdapter;

    /**
     * Reason texts shown in the list; the adapter holds this same instance, so it is refilled in
     * place rather than reassigned.
     */
    private List<String> refundReasons;

    private CateringApi apiService = ServiceFactory.getConfigApi();

    private SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context context;
    /**
     * Selected reasons keyed by row position, so a second tap on the same row can find and remove
     * the entry; the values are what gets submitted.
     */
    private Map<Integer, String> selectedReasons = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_cancel;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        ActivityUtil.setStatusBarDarkFont(this, true);
        orderNo = getIntent().getStringExtra("orderNo");
        // Created before initViews, because the adapter is constructed around this list.
        refundReasons = new ArrayList<>();

        // Must be set before initViews, which passes context to the adapter, the layout manager
        // and the divider.
        context = this;
        initViews();

        loadData();

    }

    private SimpleDateFormat minuteDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * This and the next formatter split the same booking time into its date part and its HH:mm
     * part.
     */
    private SimpleDateFormat dayDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private SimpleDateFormat timeDateFormat = new SimpleDateFormat("HH:mm");

    private void initViews() {
        refundAdapter = new CateringRefundApplyAdapter(refundReasons, context);
        rvCateringRefundReason.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCateringRefundReason.setAdapter(refundAdapter);
        // Adds a 1dp divider between rows, converted to pixels for the device density.
        rvCateringRefundReason.addItemDecoration(DividerDecoration.create(context, Color.parseColor("#f5f5f5"), UIUtil.dip2px(context, 1.0)));
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("取消预约");
        // Toggle the tapped reason in or out of the selection
        refundAdapter.setOnItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                if (selectedReasons.containsKey(position)) {
                    selectedReasons.remove(position);
                } else {
                    // Stores the text at that position; this relies on refundReasons having been
                    // filled by loadData, since rows exist only once it is.
                    selectedReasons.put(position, refundReasons.get(position));
                }
            }
        });

        btnCateringRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String resaonStr = "";

                // Submit needs at least one selected reason or some typed text; with neither, a
                // toast is shown and no request is made.
                if (selectedReasons.size() == 0 && etCateringApply.getText().toString().equals("")) {
                    ToastUtils.showToast(context, "请至少选择一项");
                    return;
                }

                if (selectedReasons.size() > 0) {
                    // Each reason is followed by a comma, in the map's iteration order rather than
                    // the order of taps.
                    for (String s : selectedReasons.values()) {
                        resaonStr += s + ",";
                    }
                }

                if (resaonStr.length() > 0) {
                    // Drops the final comma: for selections "A" and "B" the string goes from
                    // "A,B," to "A,B", and the typed text is then appended directly after it.
                    resaonStr = resaonStr.substring(0, resaonStr.length() - 1);
                }

                resaonStr += etCateringApply.getText().toString();
                // Runs the cancel request on the IO scheduler and handles its result on the main
                // thread, where the toast and finish must happen.
                apiService.cancelBooking(App.user.userId, orderNo, resaonStr)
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

                                // Status 1 is treated as success, so the screen confirms and
                                // closes; any other status shows the server's message and keeps
                                // the screen open for another try.
                                if (response.getCodeStatus() == 1) {
                                    ToastUtils.showToast(context, "已取消");
                                    finish();
                                } else {
                                    ToastUtils.showToast(context, response.getMessage());
                                }
                            }
                        });
            }
        });


    }

    private void loadData() {


        // The progress dialog is dismissed only by the order-detail request below, in either its
        // result or its error callback.
        showDialog();
        // observeOn comes before subscribeOn here; in RxJava the position of subscribeOn does not
        // matter, so the request still runs on IO and results arrive on the main thread.
        apiService.getWaiMaiConfig("7").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseModel<ArrayList<String>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseModel<ArrayList<String>> response) {
                if (response.getCodeStatus() == 1) {
                    // Clears and refills the shared list instead of replacing it, so the adapter
                    // sees the new items when notified.
                    refundReasons.clear();
                    refundReasons.addAll(response.data);
                    refundAdapter.notifyDataSetChanged();
                }
            }
        });

        // Independent of the reason request above; the two may finish in either order.
        apiService.getBookingOrderInfo(App.user.userId, orderNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<CateringBookingOrderDetail>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                    }

                    @Override
                    public void onNext(ResponseModel<CateringBookingOrderDetail> response) {
                        hideDialog();
                        if (response.getCodeStatus() == 1) {
                            tvCateringPayresultDianpuname.setText(response.data.getShopName());
                            tvCateringPayresultTagresult1.setText(response.data.getRealName());
                            tvCateringPayresultTagresult2.setText(response.data.getMobile());
                            tvCateringPayresultTagresult3.setText(dayDateFormat.format(response.data.getBookingTime()));
                            tvCateringPayresultTagresult4.setText(timeDateFormat.format(response.data.getBookingTime()));
                            // Appending "" turns the count into a string, so setText takes a
                            // CharSequence rather than an int resource id.
                            tvCateringPayresultTagresult5.setText(response.data.getDiningNum() + "");
                            // Drops the last three characters of the creation time: a "yyyy-MM-dd
                            // HH:mm:ss" value of 19 characters becomes "yyyy-MM-dd HH:mm" with 16.
                            // The string needs at least three characters.
                            tvCateringPayresultTagresult6.setText(response.data.getCreateime().substring(0, response.data.getCreateime().length() - 3));
                        } else {
                            ToastUtils.showToast(context, response.getMessage());
                        }
                    }
                });
    }
}
