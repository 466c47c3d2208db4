/*
 * Lets the user withdraw from one of two commission balances, picked by the "type" extra ("2" or
 * "1"), for the account in "xiukeid" or else the current user. initData resolves the account.
 * initViews then sets the title and listeners, and loadCommission fetches the balance into
 * availableAmount. The withdraw button first checks real-name status. submitWithdraw then checks
 * the typed amount against availableAmount, and requestWithdraw sends it. A successful request
 * clears the input and reloads the balance. Both network calls run on the io scheduler and deliver
 * on the main thread.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hll.android.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.my.model.GetMyComissionBean;
import com.obdenix.uubaoku.module.order.view.CustomOKORquxiaoDialog;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GeneralizeExtractActivity extends BaseActivity{

    private EditText moneyInput;
    private TextView withdrawButton;
    /**
     * Holds the "type" extra. "2" and "1" choose the title, the balance field read and the type
     * sent with the request. Any other value leaves the title unset and availableAmount at 0.
     */
    private String commissionType;
    /**
     * Upper bound for a withdrawal. It stays 0 until loadCommission succeeds, so before then any
     * positive amount is rejected as insufficient.
     */
    private double availableAmount;
    private String targetId;
    private UuApi commissionService;
    private TextView nameText, usableText;
    private CircleImageView avatarImage;
    private WarnPopup tipDialog;
    private TextView hintText;
    private String[] accountTitles = new String[]{"囤货金账户"};

    @BindView(R.id.tet_name_actionbar)
    TextView tvTitle;
    @BindView(R.id.tet_typeName)
    TextView tet_typeName;
    @BindView(R.id.img_back_left_finish)
    RelativeLayout img_back_left_finish;

    /**
     * The service is fetched at construction, so it exists before initData starts the first
     * request.
     */
    public GeneralizeExtractActivity() {
        commissionService = ServiceFactory.getShopApi();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_generalize_extract;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // The "xiukeid" extra selects the account. When StringUtils.isEmpty reports it empty, the
        // current user's id is used instead.
        targetId = getIntent().getStringExtra("xiukeid");
        if (StringUtils.isEmpty(targetId))
            targetId = App.getInstance().getCurrentUserId();
        // initViews must run first, because it reads commissionType and binds usableText, and the
        // response handler in loadCommission uses both.
        initViews();
        loadCommission();
    }

    private void initViews() {
        // The launching intent must carry "type". The value is dereferenced with no null check
        // here and in the later handlers.
        commissionType = getIntent().getStringExtra("type");
        if (commissionType.equals("2")) {
            tvTitle.setText("推广金提现");
            tet_typeName.setText("（可用推广金");
        } else if (commissionType.equals("1")) {
            tvTitle.setText("采蜜金提现");
            tet_typeName.setText("（可用采蜜金");
        }

        img_back_left_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        avatarImage = (CircleImageView) findViewById(R.id.civ_uhead);
        Glide.with(this).load(App.getInstance().getFaceImg()).into(avatarImage);
        nameText = (TextView) findViewById(R.id.tv_uname);
        usableText = (TextView) findViewById(R.id.tv_usable);
        moneyInput = (EditText) findViewById(R.id.et_money);   //提现金额
        nameText.setText(App.getInstance().getUserName());

        withdrawButton = (TextView) findViewById(R.id.tv_withdraw_deposit);
        hintText = (TextView) findViewById(R.id.tv_hint);
        // throttleFirst passes the first click and drops further clicks for the next 1000 ms, so a
        // quick double tap yields one submission.
        RxView.clicks(withdrawButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void view) {
                closeKeyboard(moneyInput);
                // Only IsAuthenticate 1 goes straight to validation. Any other value opens a
                // dialog, and confirming it leads to RealNameCertificationActivity.
                if (App.getInstance().user.IsAuthenticate == 1) {
                    submitWithdraw();
                } else {
                    new CustomOKORquxiaoDialog(GeneralizeExtractActivity.this, R.style.dialog,
                            1, new CustomOKORquxiaoDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog, boolean confirm) {
                            if (confirm == false) {
                                dialog.cancel();
                            } else {
                                dialog.cancel();
                                // Status 2 or 3 is forwarded as the "TYPE" extra. Any other status
                                // starts the certification screen with no extra.
                                if (App.getInstance().user.IsAuthenticate == 2) {
                                    Intent intent = new Intent(GeneralizeExtractActivity.this,
                                            RealNameCertificationActivity.class);
                                    intent.putExtra("TYPE", 2);
                                    startActivity(intent);
                                } else if (App.getInstance().user.IsAuthenticate == 3) {
                                    Intent intent = new Intent(GeneralizeExtractActivity.this,
                                            RealNameCertificationActivity.class);
                                    intent.putExtra("TYPE", 3);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(GeneralizeExtractActivity.this,
                                            RealNameCertificationActivity.class);
                                    startActivity(intent);
                                }

                            }
                        }
                    }).show();
                }
            }
        });
        highlightHint();

        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The field uses the larger font while it holds text and drops back to 17 when
                // emptied, for example after a successful withdrawal clears it.
                if (s.length()>0) {
                    moneyInput.setTextSize(30.0f);
                }else {
                    moneyInput.setTextSize(17.0f);
                }
                // keep at most two decimal places
                int mindex = text.indexOf(".");
                if (mindex <= 0)
                    return;
                // No dot (-1) or a leading dot (0) returned above. For "12.345", mindex is 2 and 6
                // - 2 - 1 = 3 decimals, so the character at index 5 is removed, giving "12.34".
                // The delete re-enters this watcher, so a pasted "1.2345" loses one digit per pass
                // until two decimals remain.
                if (text.length() - mindex - 1 > 2)
                    s.delete(mindex + 3, mindex + 4);
            }
        });

    }

    /**
     * Colours the first occurrence of accountTitles[0] in the layout's hint text. That text must
     * contain the title, because indexOf would otherwise return -1 and give setSpan a negative
     * start.
     */
    private void highlightHint() {
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFA019"));
        SpannableStringBuilder ssb = new SpannableStringBuilder(hintText.getText().toString());
        int position = hintText.getText().toString().indexOf(accountTitles[0]);
        ssb.setSpan(span, position, position + accountTitles[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintText.setText(ssb);
    }

    private void loadCommission() {
        // The account id is passed as both arguments. The response arrives as a raw Object and is
        // cast in onNext.
        Subscription subscribe = commissionService.getMyCommission(targetId, targetId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {
                        // hideDialog is called on both completion and error, so it is reached
                        // whichever way the stream ends.
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(GeneralizeExtractActivity.this, "网络加载出错！");
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCommissionResult((ResponseModel<GetMyComissionBean>) o);
                    }

                    private void handleCommissionResult(ResponseModel<GetMyComissionBean> model) {
                        // Only code status 1 updates the balance, reading the field that matches
                        // commissionType. Other statuses show the server message and leave
                        // availableAmount unchanged.
                        if (model.getCodeStatus() == 1) {
                            if (commissionType.equals("2")) {
                                availableAmount = model.data.getEnableSpreadCommission();
                                usableText.setText(model.data.getEnableSpreadCommission() + "");
                            } else if (commissionType.equals("1")) {
                                availableAmount = model.data.getEnableBeeCommission();
                                usableText.setText(model.data.getEnableBeeCommission() + "");

                            }
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }
                });
        rxSubscriptions.add(subscribe);
    }

    /**
     * Rejects the input in this order: empty; not numeric per CommonUtils.isNumeric; exactly "0.";
     * a leading zero not followed by a dot; a zero value such as "0" or "0.00"; an amount above
     * availableAmount. Only input that passes every check reaches the type branch.
     */
    private void submitWithdraw() {
        if (TextUtils.isEmpty(moneyInput.getText())) {
            ToastUtils.showToast(this, "提现金额不能为空");
            return;
        }
        if (!CommonUtils.isNumeric(moneyInput.getText().toString())) {
            ToastUtils.showToast(this, "请检查金额是否正确！");
            return;
        }
        // Catches exactly "0.", which would otherwise parse to 0 and get the zero-amount message
        // instead of this format message.
        if (moneyInput.getText().toString().length() == 2 && moneyInput.getText().toString().contains("0.")) {
            ToastUtils.showToast(this, "请检查金额是否正确！");
            return;
        }
        // For "05": the length is 2, it starts with "0" and the second character "5" is not a dot,
        // so it is rejected. "0.5" passes because its second character is the dot.
        if (moneyInput.getText().toString().length() >= 2&&moneyInput.getText().toString().startsWith("0")&&!moneyInput.getText().toString().substring(1,2).equals(".")) {
            ToastUtils.showToast(this, "请检查金额是否正确！");
            return;
        }

        // Parsing happens only after the format checks above. requestWithdraw sends the raw text,
        // not this parsed value.
        double moneyValue = Double.parseDouble(moneyInput.getText().toString());
        if (moneyValue == 0) {
            ToastUtils.showToast(this, "提现金额不能为0");
            return;
        } else if (moneyValue > availableAmount) {
            ToastUtils.showToast(this, "可提现金额不足！");
            return;
        }

        if (commissionType.equals("2")) {
            showWithdrawTipDialog();
        } else {
            requestWithdraw();
        }
    }

    /**
     * Builds a new WarnPopup on each call, replacing tipDialog, and relabels its two buttons. For
     * type "2", the withdraw request is sent only from this popup's listener.
     */
    private void showWithdrawTipDialog() {
        tipDialog = new WarnPopup(this, "温馨提示","亲，推广金提现到囤货金需收手续费5%;推广金可购买平台商品无需手续费，确定提现吗？");
        tipDialog.cancelView.setText("以后再说");
        tipDialog.confirmView.setText("申请提现");
        tipDialog.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                tipDialog.dismiss();
            }

            @Override
            public void onCancel() {
                requestWithdraw();
                tipDialog.dismiss();
            }
        });
    }

    private void requestWithdraw() {
        // Sends the field's current text as the amount, together with commissionType;
        // submitWithdraw has already checked that text.
        Subscription subscribe = commissionService.withdraw(targetId, targetId, moneyInput.getText().toString(), commissionType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast, so the typed amount stays in the field.
                        ToastUtils.showToast(GeneralizeExtractActivity.this, "网络加载出错！");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleWithdrawResult((ResponseModel<String>) o);
                    }

                    private void handleWithdrawResult(ResponseModel<String> model) {
                        // On success the input is cleared and loadCommission runs again, so
                        // availableAmount reflects the new balance before the next submission.
                        if (model.getCodeStatus() == 1) {
                            ToastUtils.showToast(GeneralizeExtractActivity.this, "提现成功");
                            moneyInput.setText("");
                            loadCommission();
                        } else {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }
                    }

                });
        rxSubscriptions.add(subscribe);

    }

}
