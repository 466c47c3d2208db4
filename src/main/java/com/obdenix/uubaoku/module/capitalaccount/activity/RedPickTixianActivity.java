/*
 * Lets the user withdraw part of a cash balance. On start it shows the avatar and masked phone,
 * colours the account name in the hint, and loads the withdrawable amount from the pay API into
 * enableWithdrawAmount. The submit button first checks real-name status, then checks the typed
 * amount's format and compares it with that balance before calling withdraw. A successful withdraw
 * clears the field and reloads the balance. The back key, the back icon and rel_finish all set
 * AppConfig.refreshMoney to 2 before finishing.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.RedpickTianBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.activity.RealNameCertificationActivity;
import com.obdenix.uubaoku.module.order.view.CustomOKORquxiaoDialog;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能描述：现金提现
 */
public class RedPickTixianActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rel_finish)
    RelativeLayout rel_finish;
    /**
     * Only the first entry is read, as the text to colour inside the hint.
     */
    private String[] bankTypeNames = {"囤货金账户"};

    protected CircleImageView headImg;//头像
    protected TextView phoneText;//手机号
    protected TextView priceOwnText;//可提现金额
    protected EditText depositEdit;//提现金额
    protected TextView hintText;//提现提示
    protected TextView submitText;//提交
    protected ImageView backImg;//返回
    protected TextView detailText;//明细
    /**
     * Holds the withdrawable balance from the last successful load. It is 0.0 until then, so any
     * positive input is rejected as too large before the load finishes.
     */
    private double enableWithdrawAmount = 0.0;

    @Override
    protected void initData(Bundle bundle) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        setupHeader();
        initViews();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back_left_finish) {//返回
            AppConfig.refreshMoney = 2;
            finish();
        } else if (v.getId() == R.id.tet_mingxi_actionbar) {//点击明细
            Intent intent = new Intent(this, TianxianDatilActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        AppConfig.refreshMoney = 2;
        super.onBackPressed();
    }

    /**
     * 说明：处理头部信息
     */
    private void setupHeader() {
        headImg = (CircleImageView) findViewById(R.id.civ_head);
        phoneText = (TextView) findViewById(R.id.tet_phone);
        priceOwnText = (TextView) findViewById(R.id.tet_price_own);
        depositEdit = (EditText) findViewById(R.id.edt_price_deposit);
        hintText = (TextView) findViewById(R.id.tv_hint);
        submitText = (TextView) findViewById(R.id.tet_submit);
        backImg = (ImageView) findViewById(R.id.img_back_left_finish);
        backImg.setOnClickListener(this);
        detailText = (TextView) findViewById(R.id.tet_mingxi_actionbar);
        detailText.setOnClickListener(this);

        //头像
        Glide.with(this).load(App.getInstance().getFaceImg()).into(headImg);
        //手机号码
        String phone_qian = App.getInstance().getPhone().substring(0, 3);
        // Keeps the first three and last four characters and masks the four between them. The
        // phone string must have at least 11 characters, or substring throws.
        String phone_hou = App.getInstance().getPhone().substring(7, 11);
        phoneText.setText(phone_qian + "****" + phone_hou);
        //提示文字变色
        loadAwardMoney();
        // rel_finish is a @BindView field assigned through RedPickTixianActivity_ViewBinding, not
        // looked up here.
        rel_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.refreshMoney = 2;
                finish();
            }
        });

        //输入框动态监听
        depositEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();

                // 找到小数点的位置
                int posDot = temp.indexOf(".");
                // No dot, or a dot as the first character, leaves the text alone.
                if (posDot <= 0) return;
                // 如果小数点后面的位数超过2位，则去掉多余的位数
                if (temp.length() - posDot - 1 > 2) {//删除多余输入的字（不会显示出来）
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

        //提交
        RxHelper.debounceClick(submitText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Status 1 goes on to the amount checks; any other value opens the certification
                // dialog below.
                if (App.getInstance().user.IsAuthenticate == 1) {//已认证
                    if (TextUtils.isEmpty(depositEdit.getText())) {//提现金额为空
                        ToastUtils.showToast(App.getContext(), "提现金额不能为空");
                        return;
                    }

                    //输入金额是否为数字
                    if (!CommonUtils.isNumeric(depositEdit.getText().toString())) {
                        ToastUtils.showToast(App.getContext(), "请检查金额是否正确！");
                        return;
                    }

                    //判断输入金额
                    if (depositEdit.getText().toString().length() == 2) {
                        if (depositEdit.getText().toString().contains("0.")) {//输入金额0.
                            ToastUtils.showToast(App.getContext(), "请检查金额是否正确！");
                            return;
                        }
                    }

                    //判断输入金额
                    if (depositEdit.getText().toString().length() >= 2) {
                        if (depositEdit.getText().toString().startsWith("0") && !depositEdit.getText().toString().substring(1, 2).equals(".")) {
                            //如果第一个数字为0，第二个不为点，就不允许输入
                            ToastUtils.showToast(App.getContext(), "请检查金额是否正确！");
                            return;
                        }
                    }
                    double inputAmount = Double.parseDouble(depositEdit.getText().toString());//输入金额
                    // Catches input such as "0.00" that passes the format checks but parses to
                    // zero.
                    if (inputAmount == 0) {
                        ToastUtils.showToast(App.getContext(), "提现金额不能为0");
                        return;
                    }
                    // Compares with the last loaded balance, so an amount equal to the balance is
                    // allowed.
                    if (inputAmount > enableWithdrawAmount) {//输入金额大于可提现金额
                        ToastUtils.showToast(App.getContext(), "您的可提现金额不足！");
                    } else {//提现
                        // Sends the raw text, not the parsed double, so the server gets the digits
                        // as typed.
                        submitWithdraw(depositEdit.getText().toString());
                    }
                } else {//未认证
                    new CustomOKORquxiaoDialog(RedPickTixianActivity.this, R.style.dialog, 1, new CustomOKORquxiaoDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog, boolean confirm) {
                            if (!confirm) {
                                dialog.cancel();
                            } else {
                                dialog.cancel();
                                // Status 2 or 3 is passed to the certification screen as the TYPE
                                // extra; any other value opens it with no extra.
                                if (App.getInstance().user.IsAuthenticate == 2) {
                                    Intent intent = new Intent(RedPickTixianActivity.this, RealNameCertificationActivity.class);//跳到实名认证
                                    intent.putExtra("TYPE", 2);
                                    startActivity(intent);
                                } else if (App.getInstance().user.IsAuthenticate == 3) {
                                    Intent intent = new Intent(RedPickTixianActivity.this, RealNameCertificationActivity.class);//跳到实名认证
                                    intent.putExtra("TYPE", 3);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(RedPickTixianActivity.this, RealNameCertificationActivity.class);//跳到实名认证
                                    startActivity(intent);
                                }
                            }
                        }
                    }).show();
                }
            }
        });
    }


    /**
     * 提示文字中的账户名变色
     */
    private void loadAwardMoney() {
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#FFA019"));
        SpannableStringBuilder ssb = new SpannableStringBuilder(hintText.getText().toString());
        // The hint text must contain bankTypeNames[0]. Otherwise indexOf gives -1 and setSpan
        // throws. Only the first occurrence is coloured.
        int start = hintText.getText().toString().indexOf(bankTypeNames[0]);
        ssb.setSpan(blueSpan, start, start + bankTypeNames[0].length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintText.setText(ssb);//字符串变色
    }

    private void initViews() {
        showDialog();
        // Runs on start and again after each successful withdraw, so enableWithdrawAmount follows
        // the server balance.
        ServiceFactory.getPayApi().getWithdrawInfo(App.getInstance().getCurrentUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<RedpickTianBean>>() {

            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                ToastUtils.showToast(App.getContext(), "加载出错了");
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseModel<RedpickTianBean> responseModel) {
                handleBalance(responseModel);
            }

            /**
             * 说明：处理响应
             */
            public void handleBalance(ResponseModel<RedpickTianBean> responseModel) {
                // Closes the dialog as soon as data arrives; onCompleted hides it once more
                // afterwards.
                hideDialog();
                // The amount arrives as a string. It is parsed for the comparison on submit and
                // shown unchanged in priceOwnText.
                enableWithdrawAmount = Double.parseDouble(responseModel.data.getEnableWithDrawAmount());
                priceOwnText.setText(responseModel.data.getEnableWithDrawAmount() + "");
            }
        });
    }

    /**
     * 提交
     */
    private void submitWithdraw(String amount) {
        // Unlike initViews, this request opens no dialog of its own, although its callbacks still
        // hide one.
        ServiceFactory.getPayApi().withdraw(App.getInstance().getCurrentUserId(), amount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<BaseBean>>() {

            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideDialog();
                ToastUtils.showToast(App.getContext(), "加载出错了");
                e.printStackTrace();
            }

            @Override
            public void onNext(ResponseModel<BaseBean> responseModel) {
                handleWithdrawResult(responseModel);
            }

            /**
             * 说明：处理响应
             */
            public void handleWithdrawResult(ResponseModel<BaseBean> responseModel) {
                // On status 1 the field is cleared and the balance reloaded. Otherwise the server
                // message is shown and the typed amount is kept for correction.
                if (responseModel.getCodeStatus() == 1) {
                    ToastUtils.showToast(App.getContext(), "提现成功！");
                    depositEdit.setText("");
                    initViews();
                } else
                    ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpicktixian;
    }


}
