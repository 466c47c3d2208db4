/*
 * Reads a new password and its confirmation, checks them in a fixed order, and submits the result
 * of StringUtils.encrypt on the password. The request also carries the user's mobile and the
 * stored verifyCode. The checks are: both fields non-empty, each containing a letter and a digit,
 * equal, and 6 to 20 characters long. A successful response shows a toast, stores the submitted
 * value as the user's loginPwd, and notifies the callback. setVerifyCode must run before saving,
 * since the value is sent exactly as held.
 */
package com.obdenix.uubaoku.module.settingmanger.fragment;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.hll.android.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PwdSettingFragment extends BaseFragment {

    @BindView(R.id.pwdEdt)
    EditText pwdEdt;
    @BindView(R.id.pwdConfirmEdt)
    EditText pwdConfirmEdt;
    @BindView(R.id.saveBtn)
    Button saveBtn;

    PwdSettingCallback callback;
    /**
     * Sent unchanged with the password update; it stays null unless setVerifyCode is called first.
     */
    private String verifyCode;

    public void setVerifyCode(String verifyCode){
        this.verifyCode = verifyCode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_pwd_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initListeners();
    }

    public void initListeners() {
        subscription.add(RxView.clicks(saveBtn)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        final String pwd=pwdEdt.getText().toString().trim();
                        String pwdConfirm=pwdConfirmEdt.getText().toString().trim();
                        // If either field is empty, the click ends without any message.
                        if(!StringUtils.isEmpty(pwd)&&!StringUtils.isEmpty(pwdConfirm)){
                            // The letter-and-digit rule is checked on the password first and then
                            // on the confirmation; both failures show the same toast.
                            if(CommonUtils.containsLetter(pwd)&&CommonUtils.containsDigit(pwd)){
                                if(CommonUtils.containsLetter(pwdConfirm)&&CommonUtils.containsDigit(pwdConfirm)){
                                    if(!pwd.equals(pwdConfirm)){
                                        ToastUtils.showToast(App.getContext(), "两次密码不一致");
                                        return;
                                    }else if(pwd.length()<6||pwd.length()>=21){
                                        ToastUtils.showToast(App.getContext(), "请输入6~20位");
                                    }else {
                                        // The transformed string, not the typed text, is what gets
                                        // sent and later stored in loginPwd.
                                        updatePassword(StringUtils.encrypt(pwd));
                                    }

                                }else {
                                    ToastUtils.showToast(App.getContext(),"密码中必须含有字母和数字");
                                    return;
                                }
                            }else {
                                ToastUtils.showToast(App.getContext(),"密码中必须含有字母和数字");
                                return;
                            }
                        }

                    }
        }));
    }

    public void setCallback(PwdSettingCallback callback) {
        this.callback = callback;
    }

    public interface PwdSettingCallback {
        void onSuccess();
    }

    private void updatePassword(final String password) {
        // Responses reach onSuccess through BasicSubscriber. This subclass checks no status
        // itself, so every response handed to onSuccess is treated as a completed save.
        subscription.add(ServiceFactory.getShopApi().modifyLoginPassword(App.getInstance().user.mobile, password, verifyCode)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(getActivity(),true) {
                    @Override
                    protected void onSuccess(Object t) {
                        handleResponse((ResponseModel<String>) t);
                    }

                    protected void handleResponse(ResponseModel<String> model) {
                        ToastUtils.showToast(App.getContext(),"保存成功");
                        // Stores the same value that was sent, that is, the output of
                        // StringUtils.encrypt rather than the typed password.
                        App.getInstance().user.loginPwd = password;
                        if(callback !=null){
                            callback.onSuccess();
                        }
                    }
                }));

    }
}
