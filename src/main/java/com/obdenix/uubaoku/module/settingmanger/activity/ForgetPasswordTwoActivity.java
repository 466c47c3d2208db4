/*
 * Runs the second step of a password reset. It takes the phone, the server-issued code and the
 * type from the intent extras. It offers two password fields, each with a pair of eye icons that
 * swap to mask or reveal the text. On submit the two entries are checked for length, for letters
 * and digits, and for a match. The first entry is then passed through StringUtils.encrypt and sent
 * with the phone and code. A loading dialog covers the request, and a successful reset shows a
 * toast and closes the screen.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述: 忘记密码第二步
 */

public class ForgetPasswordTwoActivity extends BaseActivity implements View.OnClickListener{
    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected EditText passEdit;
    /**
     * Each field has a show and a hide icon. Tapping the visible icon hides it, shows the other
     * one and switches the field's input type.
     */
    protected ImageView showPassIcon;

    protected ImageView hidePassIcon;

    protected EditText confirmPassEdit;
    protected ImageView showConfirmIcon;

    protected ImageView hideConfirmIcon;

    protected TextView submitButton;//确定
    private String phone;

    private String code;
    private int type;
    @Override
    protected void initData(Bundle savedInstanceState) {

//标题栏字体黑色
        ActivityUtil.setStatusBarDarkFont(this, true);
        // All three extras come from the first step, and code holds the server's returned data,
        // not what the user typed.
        phone = getIntent().getStringExtra("phone");
        code=getIntent().getStringExtra("code");
        type=getIntent().getIntExtra("type",0);

        bindViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgettwo;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ll_close){
            finish();
        }else if(v.getId()==R.id.passImgYes){
            //隐藏密码
            showPassIcon.setVisibility(View.GONE);
            hidePassIcon.setVisibility(View.VISIBLE);
            // TYPE_CLASS_TEXT combined with the password variation masks the characters, while the
            // visible-password variation used in the other branch shows them.
            passEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }else if(v.getId()==R.id.passImgNo){
            //显示密码
            hidePassIcon.setVisibility(View.GONE);
            showPassIcon.setVisibility(View.VISIBLE);
            passEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);

        }else if(v.getId()==R.id.passImg2Yes){
            showConfirmIcon.setVisibility(View.GONE);
            hideConfirmIcon.setVisibility(View.VISIBLE);
            confirmPassEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }else if(v.getId()==R.id.passImg2No){
            hideConfirmIcon.setVisibility(View.GONE);
            showConfirmIcon.setVisibility(View.VISIBLE);
            confirmPassEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }else if(v.getId()==R.id.tet_ok){
            String pass1=passEdit.getText().toString().trim();
            String pass2=confirmPassEdit.getText().toString().trim();
            // This runs before the empty checks, so an empty or blank field gets the length
            // message. For example "ab1" (length 3) is rejected here.
            if(pass1.length()<6||pass2.length()<6){
                ToastUtils.showToast(App.getContext(), "请输入正确的密码长度");
                return;

            }

            if (TextUtils.isEmpty(pass1)) {
                ToastUtils.showToast(App.getContext(), "请输入新的密码");
                return;
            }

            if (TextUtils.isEmpty(pass2)) {
                ToastUtils.showToast(App.getContext(), "请再次输入密码");
                return;
            }


            // Both entries must contain at least one letter and one digit: "abcdef" is rejected
            // and "abc123" passes.
            if (!CommonUtils.containsLetter(pass1) || !CommonUtils.containsDigit(pass1)) {
                ToastUtils.showToast(App.getContext(),"密码中必须含有字母和数字");
                return;

            }

            if (!CommonUtils.containsLetter(pass2) || !CommonUtils.containsDigit(pass2)) {
                ToastUtils.showToast(App.getContext(),"密码中必须含有字母和数字");
                return;

            }



            // The trimmed strings are compared only after each one has passed the checks on its
            // own.
            if (!pass1.equals(pass2)) {
                ToastUtils.showToast(App.getContext(),"两次输入的密码不一致,请确认输入的密码");

                return;

            }


            // When type is not 0, valid input sends nothing and shows no message.
            if(type==0){
                // Only the encrypt output of the first entry is passed to resetPassword, together
                // with the phone and the code from the first step.
                resetPassword(phone, StringUtils.encrypt(pass1),code);

            }


        }
    }

    private void bindViews() {
        titleView= (TextView) findViewById(R.id.tv_title);
        titleView.setText("重置密码");

        closeLayout= (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);

        passEdit= (EditText) findViewById(R.id.passNum);


        showPassIcon= (ImageView) findViewById(R.id.passImgYes);
        showPassIcon.setOnClickListener(this);

        hidePassIcon= (ImageView) findViewById(R.id.passImgNo);
        hidePassIcon.setOnClickListener(this);


        confirmPassEdit= (EditText) findViewById(R.id.passNum2);


        showConfirmIcon= (ImageView) findViewById(R.id.passImg2Yes);
        showConfirmIcon.setOnClickListener(this);

        hideConfirmIcon= (ImageView) findViewById(R.id.passImg2No);
        hideConfirmIcon.setOnClickListener(this);

        submitButton= (TextView) findViewById(R.id.tet_ok);
        submitButton.setOnClickListener(this);
    }

    /**
     * Shows the loading dialog before the call. hideDialog runs in onCompleted, in onError and in
     * handleResponse, so the dialog is closed on every outcome. On success it is called twice.
     */
    private void resetPassword(String phone, String password, String identityCode) {
        showDialog();

        ServiceFactory.getShopApi().modifyLoginPassword(phone, password, identityCode).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                            hideDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideDialog();
                            ToastUtils.showToast(App.getContext(), "修改密码失败,请稍后重试");
                        }

                        @Override
                        public void onNext(Object response) {
                            handleResponse((ResponseModel) response);
                        }

                        public void handleResponse(ResponseModel model){
                            hideDialog();

                            // A codeStatus of 1 means success. Any other value shows the server's
                            // message and leaves the fields as entered.
                            if (model.getCodeStatus() != 1) {
                                ToastUtils.showToast(getApplicationContext(), model.getMessage());
                            } else {

                                ToastUtils.showToast(App.getContext(), "修改密码成功");


                                // Closes the reset screen once the new password has been accepted.
                                ForgetPasswordTwoActivity.this.finish();


                            }

                        }
                });
    }
}
