/*
 * Runs a screen for requesting a refund on a shop order. It loads the order's codes and refund
 * reasons from the server into two checkable lists. Each change to the code selection asks the
 * server to recalculate the refund amounts. The submit button sends the selected codes, the
 * selected reasons, the last calculated amounts and a remark. The adapters, the toggle handlers
 * and the network callbacks all share the activity's lists, the cached selection strings and the
 * amount strings. initViews must run before any request, because it creates the lists and adapters
 * that the callbacks fill.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hll.android.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.order.model.ShopOrderRefundBean;
import com.obdenix.uubaoku.module.order.model.ShopOrderRefundMoneyBean;
import com.obdenix.uubaoku.module.order.model.ShopOrderRefundRvBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.KeyboardAdjuster;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The inner adapters and view holders read and change the activity's lists directly, so they can
 * only be used through an instance of this activity.
 */
public class ShopOrderRefundActivity extends BaseActivity implements View.OnClickListener {
    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected RecyclerView codeRecyclerView;
    protected TextView onlinePayText;
    protected TextView balanceTextView;
    protected TextView youDianView;
    protected RecyclerView reasonRecyclerView;
    protected EditText refundEdit;
    protected TextView submitButton;
    /**
     * Rows for the code list, each a code string with a check flag. loadRefundInfo replaces them,
     * and the click handlers in CodeAdapter toggle the flags.
     */
    private List<ShopOrderRefundRvBean.CodeListBean> codeList;
    private List<ShopOrderRefundRvBean.ReasonListBean> reasonList;
    private CodeAdapter codeAdapter;
    private ReasonAdapter reasonAdapter;
    private LinearLayout contentLayout;
    private KeyboardAdjuster loadingStateHelper;

    /**
     * Set from the "OrderID" intent extra and sent with all three requests. It is null if the
     * extra is absent.
     */
    private String orderId = "";
    /**
     * Cached comma-joined selections, rebuilt only by getSelectedReasons and getSelectedCodes. The
     * submit check and submitRefund read these fields rather than recomputing them.
     */
    private String selectedReasons = "";
    private String selectedCodes = "";
    private String pendingText = "";

    /**
     * The amounts from the last successful loadRefundMoney, kept as strings so submitRefund can
     * send them exactly as displayed.
     */
    private String balanceText = "0";
    private String onlineText = "0";
    private String youDianText = "0";

    private final UuApiService apiService = ServiceFactory.getMainApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoporderrefund;
    }

    /**
     * Views and adapters must exist before loadRefundInfo starts, because its callback fills
     * codeList and reasonList and notifies both adapters.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        orderId = getIntent().getStringExtra("OrderID");
        initViews();
        loadRefundInfo();
    }

    @Override
    public void onClick(View v) {
        // The close area ends the screen; no other view is handled here.
        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.shoporderrefund_edit) {
        }
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        closeLayout = findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        codeRecyclerView = findViewById(R.id.shoporderrefund_coderv);
        onlinePayText = findViewById(R.id.shoporderrefund_online);
        balanceTextView = findViewById(R.id.shoporderrefund_thj);
        youDianView = findViewById(R.id.shoporderrefund_yd);
        reasonRecyclerView = findViewById(R.id.shoporderrefund_reasonrv);
        refundEdit = findViewById(R.id.shoporderrefund_edit);
        refundEdit.setOnClickListener(this);
        submitButton = findViewById(R.id.shoporderrefund_button);
        contentLayout = findViewById(R.id.shoporderrefund_llcontent);
        // throttleFirst keeps only the first tap in any one-second window, so a quick double tap
        // sends one refund request.
        RxView.clicks(submitButton).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // This relies on selectedCodes cached by the last getSelectedCodes call; it stays
                // empty until at least one code has been checked.
                if (StringUtils.isEmpty(selectedCodes)) {
                    ToastUtils.showToast(ShopOrderRefundActivity.this, "请勾选需要退款的券！");
                    return;
                } else {
                    // The remark is trimmed, so a remark of only spaces is sent as an empty
                    // string.
                    String remark = refundEdit.getText().toString().trim();
                    submitRefund(remark);
                }
            }
        });
        titleView.setText("申请退款");
        // Html.fromHtml renders the amount part in the grey font colour; the labels show zero
        // until a code selection is priced.
        onlinePayText.setText(Html.fromHtml("在线支付金：<font color=\"#666666\">0元</font>"));
        balanceTextView.setText(Html.fromHtml("囤货金：<font color=\"#666666\">0元</font>"));
        youDianView.setText(Html.fromHtml("优点：<font color=\"#666666\">0</font>"));


        // Both lists must be non-null before the adapters are attached, since getItemCount reads
        // their sizes as soon as the RecyclerViews lay out.
        codeList = new ArrayList<>();
        reasonList = new ArrayList<>();

        reasonAdapter = new ReasonAdapter();
        codeAdapter = new CodeAdapter();
        // Each RecyclerView needs its own LayoutManager, because a single LayoutManager instance
        // cannot be attached to two RecyclerViews.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView.LayoutManager reasonlayoutManager = new LinearLayoutManager(this);
        codeRecyclerView.setLayoutManager(layoutManager);
        reasonRecyclerView.setLayoutManager(reasonlayoutManager);
        codeRecyclerView.setAdapter(codeAdapter);
        reasonRecyclerView.setAdapter(reasonAdapter);

        // Attached to the content layout here and detached in onDestroy, so onDestroy depends on
        // initViews having run.
        loadingStateHelper = new KeyboardAdjuster(this, contentLayout);
        loadingStateHelper.attach();
    }

    /**
     * Binds each code row to a masked label and a check icon. A tap toggles the row's flag and
     * then either clears the amounts or asks the server for new ones.
     */
    protected class CodeAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shoporderrefu_rvitm, parent, false);
            CodeViewHolder viewHolder = new CodeViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // getItemCount returns the same size, so this guard matters only when a bind happens
            // while the list is empty.
            if (codeList.size() > 0) {
                if (!(holder instanceof CodeViewHolder)) return;
                final ShopOrderRefundRvBean.CodeListBean codeListBean = codeList.get(position);
                String codeStr = codeListBean.getCode();
                // mask characters 5 to 8 of the code for display
                if (!StringUtils.isEmpty(codeStr)) {
                    // Longer than eight characters keeps the head and the tail, so "ABCDEFGHIJ"
                    // becomes "ABCD****IJ". Lengths five to eight become the first four characters
                    // plus four stars, so "ABCDEFG" becomes "ABCD****". Four characters or fewer
                    // are shown unchanged.
                    if (codeStr.length() > 8) {
                        codeStr = codeStr.substring(0, 4) + "****" + codeStr.substring(8, codeStr.length());
                    } else if (codeStr.length() > 4) {
                        codeStr = codeStr.substring(0, 4) + "****";
                    }
                }
                ((CodeViewHolder) holder).nameText.setText("密码" + (position + 1) + "：" + codeStr);
                // The icon reflects the bean's flag at bind time. It only changes after a
                // notifyDataSetChanged rebinds the row.
                if (codeListBean.isCheck()) {
                    ((CodeViewHolder) holder).selectImage.setImageResource(R.drawable.img_seleted_y);
                } else {
                    ((CodeViewHolder) holder).selectImage.setImageResource(R.drawable.img_seleted_n);
                }
                // A click subscription is made each time the row is bound, and it toggles the bean
                // captured in this bind.
                RxView.clicks(holder.itemView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Unchecking rebuilds the selection first, so the request or the reset
                        // below sees the list without this code.
                        if (codeListBean.isCheck()) {
                            codeListBean.setCheck(false);
                            String invokeCodes = getSelectedCodes();
                            // With nothing left selected, the labels go back to zero and the row
                            // is redrawn locally; no request is made for an empty selection.
                            if (StringUtils.isEmpty(invokeCodes)) {
                                onlinePayText.setText(Html.fromHtml("在线支付金：<font color=\"#666666\">0元</font>"));
                                balanceTextView.setText(Html.fromHtml("囤货金：<font color=\"#666666\">0元</font>"));
                                youDianView.setText(Html.fromHtml("优点：<font color=\"#666666\">0</font>"));
                                codeAdapter.notifyDataSetChanged();
                            } else {
                                loadRefundMoney(invokeCodes);
                            }
                        } else {
                            // Checking always triggers a recalculation. The icon is redrawn in
                            // loadRefundMoney's success path, not here.
                            codeListBean.setCheck(true);
                            String invokeCodes = getSelectedCodes();
                            loadRefundMoney(invokeCodes);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return codeList.size();
        }
    }

    /**
     * Joins the codes of all checked rows with commas and stores the result in selectedCodes as
     * well as returning it. For example, if rows "A1", "B2" and "C3" are present and the first and
     * third are checked, the result is "A1,C3". With none checked, the result is an empty string.
     */
    protected String getSelectedCodes() {
        selectedCodes = "";
        for (int i = 0; i < codeList.size(); i++) {
            ShopOrderRefundRvBean.CodeListBean codeListBean = codeList.get(i);
            if (codeListBean.isCheck()) {
                selectedCodes += codeListBean.getCode() + ",";
            }
        }
        // Drops the comma appended after the last code; it is skipped when nothing was appended.
        if (selectedCodes.length() > 0) {
            selectedCodes = selectedCodes.substring(0, selectedCodes.length() - 1);
        }

        return selectedCodes;
    }

    /**
     * Builds the same comma-joined form as getSelectedCodes, but from the checked reasons. The
     * result is cached in selectedReasons for submitRefund.
     */
    protected String getSelectedReasons() {
        selectedReasons = "";
        for (int i = 0; i < reasonList.size(); i++) {
            ShopOrderRefundRvBean.ReasonListBean reasonListBean = reasonList.get(i);
            if (reasonListBean.isCheck()) {
                selectedReasons += reasonListBean.getReason() + ",";
            }
        }
        if (selectedReasons.length() > 0) {
            selectedReasons = selectedReasons.substring(0, selectedReasons.length() - 1);
        }

        return selectedReasons;
    }

    /**
     * Holds the label and check icon of one row; ReasonViewHolder uses the same item layout and
     * view ids.
     */
    protected class CodeViewHolder extends RecyclerView.ViewHolder {
        protected TextView nameText;
        protected ImageView selectImage;

        public CodeViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.shoporderrefund_rvitmname);
            selectImage = itemView.findViewById(R.id.shoporderrefund_rvitmimg);
        }
    }

    /**
     * Binds reason rows the same way as CodeAdapter binds code rows, but toggling a reason only
     * updates the local selection and never calls the server.
     */
    protected class ReasonAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shoporderrefu_rvitm, parent, false);
            ReasonViewHolder viewHolder = new ReasonViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (reasonList.size() > 0) {
                if (!(holder instanceof ReasonViewHolder)) return;
                final ShopOrderRefundRvBean.ReasonListBean reasonListBean = reasonList.get(position);
                ((ReasonViewHolder) holder).nameText.setText(reasonListBean.getReason());
                if (reasonListBean.isCheck()) {
                    ((ReasonViewHolder) holder).selectImage.setImageResource(R.drawable.img_seleted_y);
                } else {
                    ((ReasonViewHolder) holder).selectImage.setImageResource(R.drawable.img_seleted_n);
                }
                RxView.clicks(holder.itemView).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Both branches rebuild selectedReasons before the redraw, so the submit
                        // payload always matches the icons on screen.
                        if (reasonListBean.isCheck()) {
                            reasonListBean.setCheck(false);
                            getSelectedReasons();
                            reasonAdapter.notifyDataSetChanged();
                        } else {
                            reasonListBean.setCheck(true);
                            getSelectedReasons();
                            reasonAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return reasonList.size();
        }
    }

    protected class ReasonViewHolder extends RecyclerView.ViewHolder {
        protected TextView nameText;
        protected ImageView selectImage;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.shoporderrefund_rvitmname);
            selectImage = itemView.findViewById(R.id.shoporderrefund_rvitmimg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the helper that initViews attached, after the base class has done its own
        // teardown.
        loadingStateHelper.detach();
        ActivityUtil.resetStatusBar(this);
    }

    /**
     * Fetches the order's refundable codes and reasons. It shows the loading dialog until
     * onCompleted or onError hides it.
     */
    protected void loadRefundInfo() {
        showDialog();
        // The request runs on the IO scheduler and its results arrive on the main thread, so the
        // callbacks can touch views and adapters directly.
        apiService.getDaodianRefundOrderInfo(this.orderId, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ShopOrderRefundBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(ShopOrderRefundActivity.this, "网络加载出错了!");
                    }

                    @Override
                    public void onNext(ResponseModel<ShopOrderRefundBean> dataBeanResponseModel) {
                        handleResponse(dataBeanResponseModel);
                    }

                    public void handleResponse(ResponseModel<ShopOrderRefundBean> result) {
                        // A code status of 1 is treated as success; any other status shows the
                        // server's message followed by "!".
                        if (result.getCodeStatus() == 1) {
                            // If data is null, nothing changes and no toast is shown; onCompleted
                            // still hides the dialog.
                            if (result.data == null) return;
                            // Each list is replaced only when the server returns a non-empty one.
                            // Otherwise an error toast is shown and the previous rows stay.
                            if (result.data.getCodeList() != null && result.data.getCodeList().size() > 0) {
                                codeList.clear();
                                for (int i = 0; i < result.data.getCodeList().size(); i++) {
                                    // Each plain code string from the response is wrapped in a
                                    // bean so that it can carry a check flag.
                                    ShopOrderRefundRvBean.CodeListBean codeListBean = new ShopOrderRefundRvBean.CodeListBean();
                                    codeListBean.setCode(result.data.getCodeList().get(i));
                                    codeList.add(codeListBean);
                                }
                                codeAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(ShopOrderRefundActivity.this, "网络加载出错了!");
                            }

                            if (result.data.getReasonList() != null && result.data.getReasonList().size() > 0) {
                                reasonList.clear();
                                for (int i = 0; i < result.data.getReasonList().size(); i++) {
                                    ShopOrderRefundRvBean.ReasonListBean reasonListBean = new ShopOrderRefundRvBean.ReasonListBean();
                                    reasonListBean.setReason(result.data.getReasonList().get(i));
                                    reasonList.add(reasonListBean);
                                }
                                reasonAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(ShopOrderRefundActivity.this, "网络加载出错了!");
                            }
                        } else {
                            ToastUtils.showToast(ShopOrderRefundActivity.this, result.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Sends the comma-joined selected codes and shows the returned online, balance and points
     * amounts. The same values are kept in the amount fields for submitRefund.
     */
    protected void loadRefundMoney(String invokeCodes) {
        showDialog();
        apiService.calculateDaodianRefund(orderId, invokeCodes, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ShopOrderRefundMoneyBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(ShopOrderRefundActivity.this, "网络加载出错了!");
                    }

                    @Override
                    public void onNext(ResponseModel<ShopOrderRefundMoneyBean> dataBeanResponseModel) {
                        handleResponse(dataBeanResponseModel);
                    }

                    public void handleResponse(ResponseModel<ShopOrderRefundMoneyBean> result) {
                        if (result.getCodeStatus() == 1) {
                            if (result.data == null) return;
                            // Rebinds the code rows so that the icon of the row just toggled shows
                            // its new state.
                            codeAdapter.notifyDataSetChanged();
                            // Concatenating with "" turns the returned values into their string
                            // form, which is both displayed and sent on submit.
                            balanceText = result.data.getBalance() + "";
                            onlineText = result.data.getOnLine() + "";
                            youDianText = result.data.getYouDian() + "";
                            onlinePayText.setText(Html.fromHtml("在线支付金：<font color=\"#666666\">" + onlineText + "元</font>"));
                            balanceTextView.setText(Html.fromHtml("囤货金：<font color=\"#666666\">" + balanceText + "元</font>"));
                            youDianView.setText(Html.fromHtml("优点：<font color=\"#666666\">" + youDianText + "</font>"));
                        } else {
                            ToastUtils.showToast(ShopOrderRefundActivity.this, result.getMessage() + "!");
                        }

                    }
                });
    }

    /**
     * Submits the refund using the cached selection strings and amounts, not values recomputed at
     * this point.
     */
    protected void submitRefund(String remark) {
        showDialog();
        // Arguments go in the order order id, codes, points, balance, online amount, reasons,
        // remark, user id.
        apiService.refundDaodianMoney(orderId, selectedCodes, youDianText, balanceText, onlineText, selectedReasons, remark, App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<Double>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(ShopOrderRefundActivity.this, "网络加载出错了!");
                    }

                    @Override
                    public void onNext(ResponseModel<Double> dataBeanResponseModel) {

                        handleResponse(dataBeanResponseModel);
                    }

                    public void handleResponse(ResponseModel<Double> result) {
                        if (result.getCodeStatus() == 1) {
                            ToastUtils.showToast(ShopOrderRefundActivity.this, "提交成功!");
                            // On success it opens the order details screen for the same order with
                            // OrderType "2". The Double payload of the response is not read.
                            Intent intent1 = new Intent(ShopOrderRefundActivity.this, ShopOrderDetailsActvity.class);
                            intent1.putExtra("OrderID", orderId);
                            intent1.putExtra("OrderType", "2");
                            startActivity(intent1);
                            // Finishing here removes the refund screen, so Back from the details
                            // screen does not return to it.
                            finish();
                        } else {
                            ToastUtils.showToast(ShopOrderRefundActivity.this, result.getMessage() + "!");
                        }
                    }
                });
    }
}
