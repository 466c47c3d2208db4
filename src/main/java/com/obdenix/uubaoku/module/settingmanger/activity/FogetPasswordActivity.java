/*
 * Runs the first step of a password reset: the user enters a phone number, requests an SMS code,
 * then submits the code for the server to verify. The get-code and confirm buttons both go through
 * one shared 700 ms debounce and the same phone checks before any network call. A successful code
 * request disables the button and starts a 60-second countdown that re-enables it. A successful
 * verification hands the phone, the screen type and the server's returned data to
 * ForgetPasswordTwoActivity, then closes this screen. The countdown is cancelled in onDestroy.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述: 忘记密码第一步
 */

public class FogetPasswordActivity extends BaseActivity implements View.OnClickListener{
    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected EditText phoneEdit;

    protected EditText codeEdit;

    protected TextView codeButton;//获取验证码按钮

    protected TextView okButton;//确定
    /**
     * Holds the code most recently submitted on confirm; it is set just before verification
     * starts.
     */
    String inputCode;

    /**
     * Read from the "type" extra with a default of 0. Requests are only sent when it is 0.
     */
    private int type;
    /**
     * Both buttons share this timestamp. A tap on either button within 700 ms of the last accepted
     * tap on either one is dropped.
     */
    final long[] lastClickTime = {0};
    /**
     * Runs 60000 ms and ticks every 1000 ms. Integer division truncates, so millisUntilFinished
     * 44999 shows "44s".
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            codeButton.setText(millisUntilFinished / 1000 + "s");

        }

        @Override
        public void onFinish() {
            // Runs only if the countdown was not cancelled, and restores the button so another
            // code can be requested.
            codeButton.setEnabled(true);
            codeButton.setText("获取验证码");

        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {

//标题栏字体黑色
        ActivityUtil.setStatusBarDarkFont(this, true);
        type=getIntent().getIntExtra("type",0);
        bindViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpassword1;
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown before the base teardown so its callbacks stop touching this
        // screen's views.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ll_close){
            finish();
        }else if(v.getId()==R.id.getCode){


            // Example: a tap at t=1000 is accepted and a tap at t=1500 is dropped (500 < 700). A
            // dropped tap does not move the timestamp, so a tap at t=1750 is accepted.
            if (System.currentTimeMillis() - lastClickTime[0] < 700) {
                return;
            } else {
                lastClickTime[0] = System.currentTimeMillis();
            }
            String phone=phoneEdit.getText().toString().trim();

            // The empty check comes first, so a blank field shows the "enter phone" prompt rather
            // than the format error.
            if( StringUtils.isEmpty(phone)){
                ToastUtils.showToast(App.getContext(), "请输入手机号码");
                return;
            } else if (!CommonUtils.isMobileNumber(phone)) {
                ToastUtils.showToast(App.getContext(), "请输入正确的手机号");
                return;
            }

            // When type is not 0, a valid phone number leads to no request and no message.
            if(type==0){
                requestCode(phoneEdit.getText().toString().trim(),String.valueOf(CodeType.ModifyPass.value()),"validate");

            }
        }else if(v.getId()==R.id.tet_ok) {

            if (System.currentTimeMillis() - lastClickTime[0] < 700) {
                return;
            } else {
                lastClickTime[0] = System.currentTimeMillis();
            }
            String phone=phoneEdit.getText().toString().trim();
            String code=codeEdit.getText().toString().trim();
            if( StringUtils.isEmpty(phone)){
                ToastUtils.showToast(App.getContext(), "请输入手机号码");
                return;
            } else if (!CommonUtils.isMobileNumber(phone)) {
                ToastUtils.showToast(App.getContext(), "请输入正确的手机号");
                return;
            }else if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast(App.getContext(), "请输入验证码");
                return;
            }

            // Runs only after every check has passed.
            inputCode=code;
            if(type==0){
                verifyCode(phone,code,CodeType.ModifyPass.value());

            }
        }
    }

    private void bindViews() {
        titleView= (TextView) findViewById(R.id.tv_title);
        titleView.setText("忘记密码");

        closeLayout= (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);

        phoneEdit= (EditText) findViewById(R.id.phoneNum);

        codeEdit= (EditText) findViewById(R.id.phoneCode);


        codeButton= (TextView) findViewById(R.id.getCode);
        codeButton.setOnClickListener(this);


        okButton= (TextView) findViewById(R.id.tet_ok);
        okButton.setOnClickListener(this);

    }


    /**
     * Needs a JPush registration ID, which is sent along with the phone number. If the ID is
     * empty, the method initialises JPush and returns without sending, so the user must tap again
     * once an ID exists.
     */
    private void requestCode(String phoneNumber, String type, String purpose) {
        String regeistid = JPushInterface.getRegistrationID(this);
        if (TextUtils.isEmpty(regeistid)) {
            JPushInterface.init(this);
            return;
        }

        // The request runs on the IO scheduler and its callbacks are delivered on the main thread,
        // which lets them update views.
        ServiceFactory.getShopApi().sendForgetLoginPwdCode(phoneNumber,
                regeistid).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Resets the button so the user can retry after a network or parsing
                            // failure.
                            ToastUtils.showToast(App.getContext(),"出错了");
                            ThrowableExtension.printStackTrace(e);
                            codeButton.setEnabled(true);
                            codeButton.setText("获取验证码");
                        }

                        @Override
                        public void onNext(Object response) {
                            handleResponse((ResponseModel<Integer>) response);
                        }

                        public void handleResponse(ResponseModel<Integer> model){
                            // A codeStatus of 1 means success. Any other value shows the server's
                            // message and leaves the button enabled.
                            if (model.getCodeStatus() != 1) {
                                ToastUtils.showToast(getApplicationContext(), model.getMessage());
                            } else {

                                // The button is disabled before the countdown starts, and only the
                                // countdown's onFinish re-enables it.
                                codeButton.setEnabled(false);
                                countDownTimer.start();


                            }

                        }
                });


    }

    /**
     * Sends the phone and the entered code for checking. Only a successful reply moves the flow on
     * to the second step.
     */
    private void verifyCode(final String phone, String code, final int type) {

        ServiceFactory.getShopApi().sendForgetLoginPwdVerifyCode(phone, code).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are shown and logged; the user stays on this screen.
                            ToastUtils.showToast(App.getContext(),"出错了");
                            ThrowableExtension.printStackTrace(e);
                        }

                        @Override
                        public void onNext(Object response) {
                            handleResponse((ResponseModel<String>) response);
                        }

                        public void handleResponse(ResponseModel<String> model){
                            // On failure the server's message is shown and the user stays on this
                            // screen to correct the code.
                            if (model.getCodeStatus() != 1) {
                                ToastUtils.showToast(getApplicationContext(), model.getMessage());
                            } else {



                                Intent intent=new Intent(FogetPasswordActivity.this,ForgetPasswordTwoActivity.class);
                                // Qualified with the activity so that the screen's type field is
                                // used, not the method parameter of the same name.
                                intent.putExtra("type",FogetPasswordActivity.this.type);
                                intent.putExtra("phone",phone);
                                // The server's returned data, not the code the user typed, travels
                                // as "code"; the next screen sends it as the identity code.
                                intent.putExtra("code",model.data);
                                startActivity(intent);
                                // Finishing this screen means Back from the second step does not
                                // return to the code entry.
                                FogetPasswordActivity.this.finish();


                            }

                        }
                });

    }
}
