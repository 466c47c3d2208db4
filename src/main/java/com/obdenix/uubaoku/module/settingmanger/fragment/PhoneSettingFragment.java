/*
 * Lets the user bind a mobile number: one throttled button sends a verification code to the
 * entered number, another sends number, code and token to the bindMobile API. A response with code
 * status 1 stores the number on App.user.mobile and tells the optional OnPhoneSavedListener; any
 * other status shows the server's message. Both click subscriptions and the request are added to
 * the base fragment's subscription field.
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
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.my.view.CodeButton;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PhoneSettingFragment extends BaseFragment {
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.mobileEdt)
    EditText mobileEdt;
    @BindView(R.id.codeEdt)
    EditText codeEdt;
    @BindView(R.id.codeBtn)
    CodeButton codeBtn;
    /**
     * Starts as an empty string, not null; setToken replaces it before bindMobile reads it.
     */
    private String token = "";
    /**
     * Fetched once when the fragment instance is created and reused for every bind request.
     */
    private final UuApi apiService = ServiceFactory.getShopApi();
    OnPhoneSavedListener phoneSavedListener;

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_phone_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initListeners();
    }

    public void initListeners() {
        //发验证码
        Subscription codeSubscription = RxView.clicks(codeBtn)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String mobile = mobileEdt.getText().toString().trim();

                        // A number that fails CommonUtils.isMobileNumber shows a toast and leaves
                        // the button enabled, so no code is requested.
                        if (!CommonUtils.isMobileNumber(mobile)) {
                            ToastUtils.showToast(App.getContext(),"手机号格式错误");
                            return;
                        }

                        // Right after CodeButton is asked to send the code, the button is disabled
                        // and relabelled, so further taps have no effect while it stays disabled.
                        codeBtn.sendCodeByType(mobile, CodeType.SetMobile.value());
                        codeBtn.setEnabled(false);
                        codeBtn.setText("发送中");
                    }
                });
        subscription.add(codeSubscription);

        //保存
        Subscription saveSubscription = RxView.clicks(saveBtn)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String mobile = mobileEdt.getText().toString().trim();
                        String code = codeEdt.getText().toString().trim();

                        // Save stops with no message when either field is empty; the number's
                        // format is checked only before sending a code, not here.
                        if (StringUtils.isEmpty(mobile) || StringUtils.isEmpty(code)) {
                            return;
                        }

                        bindMobile(mobile, code);
                    }
                });
        subscription.add(saveSubscription);
    }

    public void setOnPhoneSavedListener(OnPhoneSavedListener listener) {
        phoneSavedListener = listener;
    }


    private void bindMobile(final String mobile, String code) {
        // Loading is shown before subscribing; onCompleted and onError each dismiss it, and a
        // finished Rx stream ends with exactly one of them.
        showLoading();
        // The call runs on the io scheduler and results come back on the main thread, so
        // handleResponse can touch views and show toasts.
        Subscription bindSubscription = apiService.bindMobile(mobile, code, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {

                    @Override
                    public void onNext(ResponseModel<String> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only failures of the call itself reach here and show a generic retry
                        // toast; a rejection from the server arrives in onNext instead.
                        e.printStackTrace();
                        dismissLoading();
                        ToastUtils.showToast(App.getContext(), "绑定失败，请重试");
                    }

                    public void handleResponse(ResponseModel<String> response) {
                        // Any status but 1 counts as a rejection, e.g. 0 shows the server's
                        // message and leaves App.user unchanged.
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(getActivity(), response.getMessage());
                            return;
                        }

                        App.getInstance();
                        // The number stored is the one read when save was tapped, not the field's
                        // current text.
                        App.user.mobile = mobile;
                        if (phoneSavedListener != null)
                            phoneSavedListener.onSaved();
                    }
                });
        subscription.add(bindSubscription);
    }


    /**
     * Implemented by the host to learn that the number was bound.
     */
    public interface OnPhoneSavedListener {
        void onSaved();
    }
}
