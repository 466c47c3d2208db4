/*
 * Confirms the user's identity before password protection is set, by comparing the typed real name
 * and ID number with the stored user and then posting them with an SMS code. The code button opens
 * the captcha directly, and a passed captcha sends a code to the stored mobile for verifyType and
 * starts the button countdown. The verify button runs its checks in a fixed order, posts only if
 * all of them pass, and hands the response data to resultListener. A missing bundle or a zero
 * EXTRA_TYPE stops initData before any button is wired.
 */
package com.obdenix.uubaoku.module.settingmanger.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hll.android.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.my.view.CodeButton;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class VerifyPhoneFragment extends BaseFragment {
    @BindView(R.id.realNameEdt)
    EditText realNameEdt;

    @BindView(R.id.cardEdt)
    EditText cardEdt;

    @BindView(R.id.mobileTv)
    TextView mobileTv;

    @BindView(R.id.codeBtn)
    CodeButton codeBtn;


    @BindView(R.id.codeEdt)
    EditText codeEdt;

    @BindView(R.id.verifyBtn)
    Button verifyBtn;

    /**
     * Null until setResultListener is called; while it is null, the data from onSuccess is
     * dropped.
     */
    OnResultListener2 resultListener;

    private Captcha captcha;

    private CaptchaListener captchaListener;

    /**
     * From the EXTRA_TYPE argument; it goes with each code request but does not change the verify
     * endpoint.
     */
    int verifyType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_verify_phone;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            ToastUtils.showToast(App.getContext(), "internal error");
            return;
        }
        verifyType = bundle.getInt("EXTRA_TYPE");
        // getInt yields 0 when EXTRA_TYPE is absent, so a missing type and an explicit 0 both end
        // setup with a toast.
        if (verifyType == 0) {
            ToastUtils.showToast(App.getContext(), "internal error");
            return;
        }
        initViews();
        initCaptcha();
    }

    public void initViews() {
        // Masks the stored 11-character mobile, so 12345678901 becomes 123****8901; a value
        // shorter than 11 characters throws from substring.
        mobileTv.setText(App.getInstance().user.mobile.substring(0, 3) + "****" + App.getInstance().user.mobile.substring(7, 11));
        codeBtn.setOnClickListener(v -> {
            // Unlike the verify button, requesting a code needs no name or ID input.
            captcha.validate();
        });

        Subscription subscription1 = RxView.clicks(verifyBtn)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String name = realNameEdt.getText().toString().trim();
                        String card = cardEdt.getText().toString().trim();
                        String code = codeEdt.getText().toString().trim();
                        // Checks stop at the first failure, each with its own toast: empty name,
                        // empty ID, name not equal to the stored realName, bad ID format, ID not
                        // equal to the stored CardID, then empty code.
                        if (StringUtils.isEmpty(name)) {
                            ToastUtils.showToast(App.getContext(), "请输入真实姓名");
                            return;
                        }
                        if (StringUtils.isEmpty(card)) {
                            ToastUtils.showToast(App.getContext(), "请输入身份证号");
                            return;
                        }
                        // The comparison is exact after trimming, and a null stored realName
                        // always fails it.
                        if (!name.equals(App.getInstance().user.realName)) {
                            ToastUtils.showToast(App.getContext(), "姓名有误，请检查");
                            return;
                        }
                        if (!CommonUtils.isIdCard(card)) {
                            ToastUtils.showToast(App.getContext(), "身份证号格式有误，请检查");
                            return;
                        }
                        // The format check runs first, so a malformed number gets the format toast
                        // before the stored value is compared.
                        if (!card.equals(App.getInstance().user.CardID)) {
                            ToastUtils.showToast(App.getContext(), "身份证号有误，请检查");
                            return;
                        }

                        if (StringUtils.isEmpty(code)) {
                            ToastUtils.showToast(App.getContext(), "请输入验证码");
                            return;
                        }
                        // The code is checked last, so identity errors are reported before a
                        // missing code.
                        submitVerify(name, card, App.getInstance().user.mobile, code);
                    }
                });
        subscription.add(subscription1);
    }

    private void submitVerify(String realName, String card, String mobile, String code) {
        // Always posts to the password-protection endpoint, using the stored mobile rather than
        // typed input.
        subscription.add(ServiceFactory.getShopApi().sendSetPwdProtectVerifyCode(mobile, code, realName, card)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber<ResponseModel<String>>(getActivity(), true) {
                    @Override
                    protected void onSuccess(ResponseModel<String> responseModel) {
                        handleResult(responseModel);
                    }

                    // Forwards only the response data; this class adds no status check of its own.
                    void handleResult(ResponseModel<String> responseModel) {
                        if (resultListener != null)
                            resultListener.onResult(responseModel.data);
                    }
                }));

    }

    public void setResultListener(OnResultListener2 resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Creates the captcha that the code button uses. initData calls it after initViews, and the
     * click handler reads the captcha field only when the button is tapped.
     */
    private void initCaptcha() {
        captchaListener = new CaptchaListener() {
            @Override
            public void onValidate(String result, final String validate, String message) {

                if (!TextUtils.isEmpty(validate)) {
                    // Runs only with a non-empty captcha token, which goes with the stored mobile
                    // and verifyType to request the code.
                    codeBtn.sendCodeWithExtra(codeBtn, App.getInstance().user.mobile, verifyType, validate);
                    codeBtn.setEnabled(false);
                    codeBtn.setText("(60)秒后重试");
                } else {
                    Toast.makeText(App.getContext(), "验证失败", Toast.LENGTH_LONG).show();
                }
            }


            @Override
            public void onCancel() {
            }


            @Override
            public void onError(String error) {
                Toast.makeText(App.getContext(), "验证超时,请重试", Toast.LENGTH_LONG).show();
                // onCancel is empty, so this just reopens the captcha after the timeout toast,
                // ignoring any exception it throws.
                try {
                    captchaListener.onCancel();
                    captcha.validate();
                } catch (Exception e) {
                }
            }


            @Override
            public void onClose() {
            }


            @Override
            public void onReady() {
            }

        };

        CaptchaConfiguration config = new CaptchaConfiguration.
                Builder()
                .captchaId("YOUR_CAPTCHA_ID")
                .listener(captchaListener)
                .build(getActivity());

        captcha = Captcha.getInstance().init(config);

    }

    /**
     * Receives the data string returned through onSuccess of a verify call.
     */
    public interface OnResultListener2 {
        void onResult(String extra);
    }
}
