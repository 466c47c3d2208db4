/*
 * Lets the user set a six-digit pay password in two fields, typed through the SetPayPopup keypad
 * instead of the system keyboard. Focusing or tapping either field opens the popup with that
 * field's current text, and each change from the popup is written back into the field. A throttled
 * tap on save checks the two entries, encrypts the password with StringUtils.encrypt and sends it
 * with the token to modifyPayPassword; on success the encrypted value is stored on App.user and
 * the OnPwdSavedListener is told. setToken must be called before save, and every Rx subscription
 * goes into the base fragment's subscription field.
 */
package com.obdenix.uubaoku.module.settingmanger.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.base.callback.PasswordListener;
import com.base.widget.SetPayPopup;
import com.hll.android.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.IdCardUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PayPwdSettingFragment extends BaseFragment {
    @BindView(R.id.saveBtn)
   Button saveBtn;
    @BindView(R.id.pwdEdt)
    EditText pwdEdt;
    @BindView(R.id.pwdConfirmEdt)
    EditText pwdConfirmEdt;
    /**
     * Sent with the save request; it stays null unless setToken is called.
     */
    private String token;
    /**
     * Optional, and checked for null before onSaved is called.
     */
    OnPwdSavedListener pwdSavedListener;

    public void setToken(String token) {
        this.token = token;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_pay_pwd_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
    }

    public void initViews() {
        // Number class with the password variation masks the input and limits it to digits, which
        // fits the six-digit check done on save.
        pwdEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pwdConfirmEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        // Both fields lose the system keyboard, so the popup is the only way to enter digits.
        disableSoftInput(pwdEdt);
        disableSoftInput(pwdConfirmEdt);

        // Focus gain covers the first tap on the field, which moves focus without firing a click;
        // the click listener below covers later taps while the field already has focus.
        pwdEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The popup gets the window's root view and the field's current text, so it opens
                // already holding what was typed before; getActivity must be non-null here.
                if (b)
                    SetPayPopup.getInstance(getActivity(), getActivity().getWindow().getDecorView().getRootView(), pwdEdt.getText().toString()).setListener(new PasswordListener() {
                        @Override
                        public void onPasswordChanged(String s) {
                            // Each change replaces the whole field text and moves the cursor to
                            // the end, e.g. after 123 the cursor sits at index 3.
                            pwdEdt.setText(s);
                            pwdEdt.setSelection(pwdEdt.getText().length());
                        }

                        // Cancel, submit and get-code events from the popup have no effect on this
                        // screen; only onPasswordChanged updates the field.
                        @Override
                        public void onCancel() {

                        }


                        @Override
                        public void onSubmit(String password, String password2) {

                        }

                        @Override
                        public void onGetCode() {

                        }
                    }).reshow();
            }
        });

        // Same popup wiring as the focus listener, for taps on a field that already has focus.
        pwdEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetPayPopup.getInstance(getActivity(), getActivity().getWindow().getDecorView().getRootView(), pwdEdt.getText().toString()).setListener(new PasswordListener() {
                    @Override
                    public void onPasswordChanged(String s) {
                        pwdEdt.setText(s);
                        pwdEdt.setSelection(pwdEdt.getText().length());
                    }

                    @Override
                    public void onCancel() {

                    }


                    @Override
                    public void onSubmit(String password, String password2) {

                    }

                    @Override
                    public void onGetCode() {

                    }
                }).reshow();
            }
        });


        // Mirrors the pwdEdt wiring for the confirmation field, writing popup input into
        // pwdConfirmEdt instead.
        pwdConfirmEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b)
                    SetPayPopup.getInstance(getActivity(), getActivity().getWindow().getDecorView().getRootView(), pwdConfirmEdt.getText().toString()).setListener(new PasswordListener() {
                        @Override
                        public void onPasswordChanged(String s) {
                            pwdConfirmEdt.setText(s);
                            pwdConfirmEdt.setSelection(pwdConfirmEdt.getText().length());
                        }

                        @Override
                        public void onCancel() {

                        }


                        @Override
                        public void onSubmit(String password, String password2) {

                        }

                        @Override
                        public void onGetCode() {

                        }
                    }).reshow();
            }
        });

        // Opens the popup on taps while the confirmation field already has focus, as for pwdEdt.
        pwdConfirmEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetPayPopup.getInstance(getActivity(), getActivity().getWindow().getDecorView().getRootView(), pwdConfirmEdt.getText().toString()).setListener(new PasswordListener() {
                    @Override
                    public void onPasswordChanged(String s) {
                        pwdConfirmEdt.setText(s);
                        pwdConfirmEdt.setSelection(pwdConfirmEdt.getText().length());
                    }

                    @Override
                    public void onCancel() {

                    }


                    @Override
                    public void onSubmit(String password, String password2) {

                    }

                    @Override
                    public void onGetCode() {

                    }
                }).reshow();
            }
        });
        //保存
        Subscription saveSubscription = RxView.clicks(saveBtn)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    // throttleFirst passes a click and then drops clicks for 200 ms, e.g. taps at
                    // 0, 150 and 250 ms reach here twice, at 0 and 250.
                    @Override
                    public void call(Void aVoid) {
                        String payPwd = pwdEdt.getText().toString().trim();
                        String payPwdCfm = pwdConfirmEdt.getText().toString().trim();
                        // An empty field ends the save with no message.
                        if (StringUtils.isEmpty(payPwd) || StringUtils.isEmpty(payPwdCfm)) {
                            return;
                        }
                        // Equality is checked before length, so 12345 against 12346 shows the
                        // mismatch toast, while 12345 twice gets past it and fails the six-digit
                        // check.
                        if (!payPwd.equals(payPwdCfm)) {
                            ToastUtils.showToast(App.getContext(),"两次密码不一致");
                            return;
                        }
                        if (!IdCardUtil.isSixDigit(payPwd)) {
                            ToastUtils.showToast(App.getContext(),"请输入6位密码");
                            return;
                        }
                        if (!IdCardUtil.isSixDigit(payPwdCfm)) {
                            ToastUtils.showToast(App.getContext(),"请输入6位确认密码");
                            return;
                        }
                        // Only the encrypted form is passed on; savePayPwd never sees the typed
                        // digits.
                        savePayPwd(StringUtils.encrypt(payPwd));
                    }
                });
        // Registered with the inherited subscription field, as is the save request.
        subscription.add(saveSubscription);

    }

    // Keeps the system keyboard hidden; input comes from the pay password popup
    private void disableSoftInput(EditText et) {
        try {
            Method setShowSoftInputOnFocus;
            try {
                // The first method name is tried, then the second; if both are missing or the call
                // throws, the exception is swallowed and the field keeps its default keyboard
                // behaviour.
                setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            } catch (NoSuchMethodException e) {
                setShowSoftInputOnFocus = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
            }
            // setAccessible lets the call go through even when the method found is not public.
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(et, false);
        } catch (Exception e) {
        }
    }

    public void setOnPwdSavedListener(OnPwdSavedListener listener) {
        pwdSavedListener = listener;
    }

    //保存
    private void savePayPwd(final String payPwd) {
        // The request goes through ioMainTransformer, and the BasicSubscriber built with the
        // activity handles the response; only onSuccess is overridden here.
        subscription.add(ServiceFactory.getShopApi().modifyPayPassword(payPwd, token)
                .compose(RxTransformers.<ResponseModel<String>>ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<String>>(getActivity(), true) {
                    @Override
                    protected void onSuccess(ResponseModel<String> responseModel) {
                        handleSuccess(responseModel);
                    }

                    protected void handleSuccess(ResponseModel<String> responseModel) {

                        ToastUtils.showToast(getActivity(), "保存成功");
                        App.getInstance();
                        // payPwd is the encrypted string from the save handler, so App.user keeps
                        // the encrypted value, not the digits.
                        App.user.payPwd = payPwd;
                        if (pwdSavedListener != null)
                            pwdSavedListener.onSaved();
                    }
                }));
    }


    /**
     * Implemented by the host to learn that the server accepted the new password.
     */
    public interface OnPwdSavedListener {
        void onSaved();
    }
}
