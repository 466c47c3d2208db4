/*
 * Lets a user ask for a refund of one catering order, identified by the "orderNo" intent extra.
 * initData sets up the views, then loadRefundInfo fetches the refund details for that order, shows
 * the cash, 优点 and 囤货金 amounts and fills the list of selectable reasons. Taps on reasons toggle
 * entries in selectedReasons, and the submit button joins the chosen reasons with commas and sends
 * them through submitRefund. Both requests run on an I/O thread and report on the main thread
 * behind the loading dialog. A load the server rejects closes the screen, and a successful submit
 * posts an event and closes it.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.catering.adapter.CateringRefundApplyAdapter;
import com.obdenix.uubaoku.module.catering.model.CateringRefundModel;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class CateringOrderRefundActivity extends BaseActivity {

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
    @BindView(R.id.ll_close)//关闭
    LinearLayout llClose;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_catering_refund_reason)
    RecyclerView rvCateringRefundReason;
    @BindView(R.id.btn_catering_refund)
    Button btnCateringRefund;
    @BindView(R.id.tv_catering_refund_tunhuo)
    TextView tvCateringRefundTunhuo;
    @BindView(R.id.rl_catering_refund_way)
    LinearLayout rlCateringRefundWay;
    @BindView(R.id.tv_catering_refund_money)
    TextView tvCateringRefundMoney;
    @BindView(R.id.tv_catering_refund_youdian)
    TextView tvCateringRefundYoudian;
    @BindView(R.id.rl_catering_refund_monry)
    LinearLayout rlCateringRefundMonry;
    @BindView(R.id.rl_catering_refund_reason)
    LinearLayout rlCateringRefundReason;
    @BindView(R.id.et_catering_apply)
    EditText etCateringApply;

    /**
     * Backing list for the reason adapter; it is filled in place and never reassigned, because
     * this same list object was handed to the adapter in initViews.
     */
    private List<String> reasons;
    private CateringRefundApplyAdapter reasonAdapter;
    private Context context;
    /**
     * Chosen reasons keyed by their list position, so a second tap on the same position can find
     * and remove the entry.
     */
    private Map<Integer, String> selectedReasons;
    private CateringRefundModel refundModel;
    private CateringApi orderApi = ServiceFactory.getConfigApi();
    /**
     * Replaced in initData by the intent extra, which is null when the launcher did not supply
     * "orderNo".
     */
    String orderNo = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_order_refund;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        reasons = new ArrayList<>();
        context = this;
        selectedReasons = new HashMap<>();
        orderNo = getIntent().getStringExtra("orderNo");
        // initViews must run first, because the load's success path calls
        // reasonAdapter.notifyDataSetChanged and the adapter is created there.
        initViews();
        loadRefundInfo();
    }

    private void loadRefundInfo() {
        showDialog();
        // The request runs on an I/O thread and its callbacks run on the main thread, where the
        // views below are updated.
        orderApi.getApplyInfo(App.user.userId, orderNo).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error only drops the dialog; the screen stays open with no
                        // amounts or reasons filled in.
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so the response is cast here to the refund-info
                        // shape.
                        handleResponse((ResponseModel<CateringRefundModel>) o);
                    }

                    public void handleResponse(ResponseModel<CateringRefundModel> responseModel) {
                        hideDialog();
                        // A status of 1 marks success; any other status shows the server's message
                        // and closes the screen.
                        if (responseModel.getCodeStatus() == 1) {
                            refundModel = responseModel.data;
                            reasons.clear();
                            // Replaces any earlier reasons rather than appending to them.
                            reasons.addAll(responseModel.data.getReasonList());
                            SpannableString moneyScan = new SpannableString("现金:" + refundModel.getPayOnline());
                            SpannableString money = new SpannableString("优点:" + refundModel.getPayYoudian());
                            SpannableString balance = new SpannableString("囤货金:" + refundModel.getPayBalance());

                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#333333"));
                            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#333333"));
                            // Each span covers only the label before the amount: "现金:" and "优点:"
                            // are three characters and "囤货金:" is four. For "现金:12.5" the color
                            // applies to indices 0 to 3, and the amount keeps the TextView's own
                            // text color.
                            moneyScan.setSpan(colorSpan, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            money.setSpan(colorSpan1, 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            balance.setSpan(colorSpan2, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            tvCateringRefundTunhuo.setText(balance);
                            tvCateringRefundMoney.setText(moneyScan);
                            tvCateringRefundYoudian.setText(money);
                            // 金额为 0 的退款方式不显示
                            if (refundModel.getPayBalance() == 0) {
                                tvCateringRefundTunhuo.setVisibility(View.GONE);
                            }
                            if (refundModel.getPayOnline() == 0) {
                                tvCateringRefundMoney.setVisibility(View.GONE);
                            }
                            if (refundModel.getPayYoudian() == 0) {
                                tvCateringRefundYoudian.setVisibility(View.GONE);
                            }
                            // Tells the list to redraw now that the shared reasons list holds the
                            // server's items.
                            reasonAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(context, responseModel.getMessage());
                            finish();
                        }

                    }
                });
    }

    private void initViews() {
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText("申请退款");
        reasonAdapter = new CateringRefundApplyAdapter(reasons, context);
        rvCateringRefundReason.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        rvCateringRefundReason.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Each tap toggles one position: tapping 0, then 2, then 0 again leaves only
                // position 2 selected.
                if (selectedReasons.containsKey(position)) {
                    selectedReasons.remove(position);
                } else {
                    selectedReasons.put(position, reasons.get(position));
                }
            }
        });
        btnCateringRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least one reason is required, which also keeps the joined string below
                // non-empty, so cutting its last character stays in range.
                if (selectedReasons.size() == 0) {
                    ToastUtils.showToast(context, "请至少选择一项");
                    return;
                }
                String refundTag = "";
                // Reasons are joined in the map's iteration order, not tap order; for example,
                // {0:"A", 2:"B"} builds "A,B," before the trailing comma is cut.
                for (String r : selectedReasons.values()) {
                    refundTag += r + ",";
                }
                // 去掉后面的逗号
                refundTag = refundTag.substring(0, refundTag.length() - 1);
                submitRefund(refundTag);
            }
        });
    }

    private void submitRefund(String text) {
        showDialog();
        // Sends the order number and the comma-joined reasons; whichever callback ends the request
        // hides the dialog shown here.
        orderApi.applyRefund(App.getInstance().getCurrentUserId(), orderNo, text).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        // A transport failure keeps the screen and the current selection so the
                        // user can press the button again.
                        ToastUtils.showToast(context, "申请失败，请重试");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<String>) o);
                    }

                    public void handleResponse(ResponseModel<String> responseModel) {
                        hideDialog();
                        // On status 1 a MultiHolder(11) is posted on the default EventBus before
                        // the screen closes; any other status shows the server's message and
                        // leaves the screen open.
                        if (responseModel.getCodeStatus() == 1) {
                            ToastUtils.showToast(context, "已申请");
                            EventBus.getDefault().post(new MultiHolder(11));
                            finish();
                        } else {
                            ToastUtils.showToast(context, responseModel.getMessage());
                        }
                    }


                });
    }

}
