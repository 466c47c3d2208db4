/*
 * Shows the discount terms for one merchant id passed in the launching intent. initData reads that
 * id, sets the title, wires a throttled close button and starts loadDiscountDesc. That method
 * requests the configuration on an IO thread and fills the text views on the main thread. A failed
 * request or a status other than 1 shows a toast and finishes the activity.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.order.model.MaidanDesc;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CateringOfflinePayDescActivity extends BaseActivity {
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_catering_offlinepaydesc_discount)
    TextView tvCateringOfflinepaydescDiscount;
    @BindView(R.id.tv_catering_offlinepaydesc_time)
    TextView tvCateringOfflinepaydescTime;
    @BindView(R.id.tv_catering_offlinepaydesc_desc)
    TextView tvCateringOfflinepaydescDesc;
    @BindView(R.id.tv_catering_offlinepaydesc_date)
    TextView tvCateringOfflinepaydescDate;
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
    @BindView(R.id.view_zhanwei)
    View viewZhanwei;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    private Context activityContext;
    /**
     * Created when the activity object is constructed, before initData runs.
     */
    private UuApiService apiService = ServiceFactory.getMainApi();
    /**
     * Read from the "xiukeId" intent extra; it is null when the extra is absent and is passed
     * unchanged to the request.
     */
    private String xiukeId;

    /**
     * Writes to tvTitle, so the bound views must already exist when this runs; loading starts
     * last, once the close button is wired.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        activityContext = this;
        xiukeId = getIntent().getStringExtra("xiukeId");
        tvTitle.setText("优惠说明");
        setCloseListener();
        loadDiscountDesc();
    }

    private void loadDiscountDesc() {
        // The progress dialog shown here is hidden in onError and at the top of handleResponse, so
        // both outcomes of the request dismiss it.
        showDialog();
        apiService.getMaidanConfig(xiukeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            // Left empty because onNext or onError has already hidden the dialog.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                ToastUtils.showToast(getApplicationContext(), "加载失败，请稍后重试");
                finish();
            }

            @Override
            public void onNext(Object o) {
                // The subscriber is raw, so the item arrives as Object and is cast; this relies on
                // getMaidanConfig emitting a ResponseModel of MaidanDesc.
                handleResponse((ResponseModel<MaidanDesc>) o);
            }

            private void handleResponse(ResponseModel<MaidanDesc> responseModel) {
                hideDialog();
                if (responseModel.getCodeStatus() == 1) {
                    tvCateringOfflinepaydescDiscount.setText(responseModel.data.getDiscount() + "");
                    // Week and hours are joined without a separator: week "周一至周五", start "09:00"
                    // and end "21:00" give "使用时间:周一至周五09:00～21:00".
                    tvCateringOfflinepaydescTime.setText("使用时间:" + responseModel.data.getWeek()
                            + responseModel.data.getBussinessHoursStart() + "～" + responseModel.data.getBussinessHoursEnd());
                    tvCateringOfflinepaydescDate.setText("有效日期:" + responseModel.data.getExpireStartTime()
                            + "至" + responseModel.data.getExpireEndTime());
                    // A null or empty remark falls back to a fixed text instead of showing the
                    // prefix alone.
                    if(TextUtils.isEmpty(responseModel.data.getRemark())){
                        tvCateringOfflinepaydescDesc.setText("使用规则:详询商家");
                    }else{
                        tvCateringOfflinepaydescDesc.setText("使用规则:"+responseModel.data.getRemark());
                    }
                    // The placeholder view is hidden only after the data has been written.
                    viewZhanwei.setVisibility(View.GONE);
                } else {
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                    finish();
                }
            }
        });
    }

    private void setCloseListener() {
        // throttleFirst passes the first click and drops further clicks within one second of it,
        // so a quick double tap calls finish once.
        RxView.clicks(llClose).throttleFirst(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                handleClose((Void) o);
            }

            private void handleClose(Void aVoid) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_offline_pay_desc;
    }
}
