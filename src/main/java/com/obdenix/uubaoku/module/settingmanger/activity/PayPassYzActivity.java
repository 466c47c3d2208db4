/*
 * Asks the user to enter the pay password again and checks it with the shop API. When the password
 * is accepted, one of two bank card binding screens opens, chosen by the bank type the server
 * returns. A "忘记密码" title action opens PayPwdSettingActivity instead, and a successful check
 * closes this screen.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.PasswordEditBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.newmain.model.PayCheckBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;

//验证支付密码
public class PayPassYzActivity extends BaseAppCompatActivity<PasswordEditBinding> {
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        initPasswordViews();
    }
    private void initPasswordViews() {
        binding.capacityRob.tvTitle.setText("身份验证");
        binding.capacityRob.llClose.setOnClickListener(v -> finish());
        binding.capacityRob.tvConfirm.setText("忘记密码");
        binding.capacityRob.tvConfirm.setTextColor(Color.parseColor("#FFA019"));
        binding.capacityRob.tvConfirm.setVisibility(View.VISIBLE);
        binding.capacityRob.tvConfirm.setOnClickListener(v -> {
            Intent intent=new Intent(this,PayPwdSettingActivity.class);
            startActivity(intent);
        });
        // The password input type masks the typed characters.
        binding.editPass.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.okText.setOnClickListener(v -> {
            String passSw=binding.editPass.getText().toString();
            // Empty input stops here with a toast and sends no request. Input made only of spaces
            // is not empty and is sent.
            if(TextUtils.isEmpty(passSw)){
                ToastUtils.showToast(PayPassYzActivity.this,"请输入密码");
                return;
            }
            // StringUtils.encode is applied before sending, so the API receives the encoded form,
            // not the typed text.
            verifyPayPassword(StringUtils.encode(passSw));
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paypass_yz;
    }

    /*验证支付密码*/
    private void verifyPayPassword(String zfPass) {
        // onCompleted or onError hides this dialog, because handleResponse leaves it open.
        showDialog();
        ServiceFactory.getShopApi().checkPayPassword(App.getInstance().getCurrentUserId(),zfPass)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<PayCheckBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(PayPassYzActivity.this,"出错了");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<PayCheckBean> responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<PayCheckBean> responseModel) {
                        // Any status other than 1 shows the server's message and keeps this screen
                        // open for another try.
                        if(responseModel.getCodeStatus() == 1) {
                            // Example: bankType 1 opens TwoBoundBankCardActivity, while 0, 2 or
                            // any other value opens TwoBoundBankCard_sActivity. Both screens get
                            // the extra "add" set to 1.
                            if(responseModel.data.getBankType() == 1){
                                Intent intent=new Intent(PayPassYzActivity.this,TwoBoundBankCardActivity.class);
                                intent.putExtra("add",1);
                                startActivity(intent);
                            }else{
                                Intent intent=new Intent(PayPassYzActivity.this,TwoBoundBankCard_sActivity.class);
                                intent.putExtra("add",1);
                                startActivity(intent);
                            }
                            // Finishing removes the password check from the back stack, so
                            // pressing back on the binding screen does not return to this prompt.
                            finish();
                        }else {
                            ToastUtils.showToast(PayPassYzActivity.this, responseModel.getMessage());
                        }
                    }
                });
    }

}
