/*
 * Verifies identity with the real name, ID card number and a numeric pay password, without an SMS
 * code, and submits them through verifyOriginalCannotReceive. It reuses the layout of the SMS-code
 * form, so initViews first hides the code row, the masked mobile label and three divider views,
 * then wires the same pay-password popup, verify button and forgotten-password link. A verify tap
 * validates on the device and calls submitChange, and a status-1 response is handed to the
 * listener set with setListener. Both subscriptions go to the inherited subscription holder, so
 * view binding must be done before initData runs.
 */
package com.obdenix.uubaoku.module.settingmanger.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.callback.PasswordListener;
import com.base.widget.SetPayPopup;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hll.android.utils.StringUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.CodeType;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.my.view.CodeButton;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PhoneXiugaiFragment1 extends BaseFragment {
    @BindView(R.id.verifyBtn_phonexiugai_can)
    Button verifyBtn;
    @BindView(R.id.realNameEdt_phonexiugai_can)
    EditText realNameEdt;
    @BindView(R.id.cardEdt_phonexiugai_can)
    EditText cardEdt;
    @BindView(R.id.mobileTv_phonexiugai_can)
    TextView mobileTv;
    @BindView(R.id.codeEdt_phonexiugai_can)
    EditText codeEdt;
    @BindView(R.id.codeBtn_phonexiugai_can)
    CodeButton codeBtn;
    @BindView(R.id.tet_wangji_phonexiugai_can)
    TextView tetWangjimima;
    @BindView(R.id.pswEdt_phonexiugai_can)
    EditText pswEdt;
    @BindView(R.id.lay)
      LinearLayout lay;
    @BindView(R.id.view)
      View view;
    /**
     * Bound only so that initViews can hide it; this form has no code entry.
     */
    @BindView(R.id.lay_yancode)
      LinearLayout lay_yancode;
    /**
     * Divider views that initViews hides together with the code row.
     */
    @BindView(R.id.view2)
     View view2;
    @BindView(R.id.view3)
     View view3;
    /**
     * Created once per fragment instance, when the field is initialised.
     */
    private UuApi service = ServiceFactory.getShopApi();

    /**
     * Receives the string data of a successful verification; it is not called on an error or on a
     * status other than 1.
     */
    public interface ResultListener {
        void onResult(String result);
    }

    /**
     * Stays null until setListener is called; while null, a successful response is dropped without
     * notice.
     */
    ResultListener listener;

    @Override
    protected void initData(Bundle savedInstanceState) {
    initViews();
    }

    // Keeps the system keyboard from opening on focus; the pay popup takes the input instead.
    private void disableSoftInput(EditText edittext) {
        Class<EditText> cls = EditText.class;
        Method method = null;
        try {
            try {
                // The public setter is tried first, and the older method name only if that lookup
                // fails.
                method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            } catch (NoSuchMethodException e) {
                method = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
            }
            // Any failed lookup or invocation is swallowed by the outer catch, which leaves the
            // default keyboard behaviour in place.
            method.setAccessible(true);
            method.invoke(edittext, false);
        } catch (Exception e) {
        }
    }
    public void initViews(){
         // Hiding these five views turns the shared SMS-code layout into the form that has no
         // code.
         lay_yancode.setVisibility(View.GONE);
         mobileTv.setVisibility(View.GONE);
         view.setVisibility(View.GONE);
         view2.setVisibility(View.GONE);
         view3.setVisibility(View.GONE);
        // Digits are masked in the field, and the popup is where the password is actually typed.
        pswEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        disableSoftInput(pswEdt);
        // The first tap only gives focus in touch mode and doesn't fire onClick, so focus opens
        // the popup here and the click listener handles later taps.
        pswEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    // Seeds the popup with the current field text; only onPasswordChanged acts,
                    // and the other callbacks are empty.
                    SetPayPopup.getInstance(getActivity(), getActivity().getWindow().getDecorView().getRootView(), pswEdt.getText().toString())
                            .setListener(new PasswordListener() {
                                @Override
                                public void onPasswordChanged(String text) {
                                    // Keeps the field equal to the popup's text, with the cursor
                                    // at its end.
                                    pswEdt.setText(text);
                                    pswEdt.setSelection(pswEdt.getText().length());
                                }
                                @Override
                                public void onGetCode() {
                                }
                                @Override
                                public void onSubmit(String password, String oldText) {}
                                @Override
                                public void onCancel() {}
                            }).reshow();
                }
            }
        });
        pswEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same popup as on focus, reopened when the already focused field is tapped.
                SetPayPopup.getInstance(getActivity(), getActivity().getWindow().getDecorView().getRootView(), pswEdt.getText().toString())
                        .setListener(new PasswordListener() {
                            @Override
                            public void onPasswordChanged(String text) {
                                pswEdt.setText(text);
                                pswEdt.setSelection(pswEdt.getText().length());
                            }
                            @Override
                            public void onGetCode() {
                            }
                            @Override
                            public void onSubmit(String password, String oldText) {}
                            @Override
                            public void onCancel() {}
                        }).reshow();
            }
        });
        // The masking still runs while the label is hidden, so the stored mobile must still have
        // at least 11 characters, e.g. 12345678901 gives 123****8901.
        mobileTv.setText(App.getInstance().user.mobile.substring(0, 3) +"****"+App.getInstance().user.mobile.substring(7,11));
        codeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeBtn.sendCodeByType(App.getInstance().user.mobile, CodeType.SetMobile.value());
                codeBtn.setEnabled(false);
                codeBtn.setText("发送中");
            }
        });
        // Only the first tap in each 200 ms window gets through, so a double tap submits once.
        Subscription s = RxView.clicks(verifyBtn)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                         // Every value is trimmed, so whitespace-only input counts as empty; the
                         // code field is read here but never checked.
                         String  strrealnametv =  realNameEdt.getText().toString().trim();
                         String  strcardEdt =  cardEdt.getText().toString().trim();
                         String  strcodeEdt =  codeEdt.getText().toString().trim();
                         String  strpswEdt =  pswEdt.getText().toString().trim();
                        // The order differs from the SMS-code form: name, ID number, password, ID
                        // format, then identity match. For example, an empty password with a
                        // malformed ID number shows the password toast, not the format toast.
                        if(StringUtils.isEmpty(strrealnametv)){
                            ToastUtils.showToast(getContext(),"请输入姓名");
                        }else if(StringUtils.isEmpty(strcardEdt)){
                            ToastUtils.showToast(getContext(),"请输入身份证号");
                        }else if(StringUtils.isEmpty(strpswEdt)){
                            ToastUtils.showToast(getContext(),"请输入支付密码");
                        }

                        else if(!CommonUtils.isIdCard(strcardEdt)){
                            ToastUtils.showToast(getContext(),"身份证格式不正确");
                        }else if(!strrealnametv.equals(App.getInstance().getRealName())||!strcardEdt.equals(App.getInstance().user.CardID)){
                            ToastUtils.showToast(getContext(),"身份信息不正确");
                        }else {
                            // Only the encrypted password is sent, and no SMS code is passed.
                            submitChange(strrealnametv,strcardEdt, StringUtils.encrypt(strpswEdt));
                        }
                    }
                });
        subscription.add(s);
        // Opens pay-password settings and finishes the host activity instead of returning here.
        RxHelper.debounceClick(tetWangjimima, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(getActivity(), PayPwdSettingActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    /**
     * Overwrites any earlier listener.
     */
    public void setListener(ResultListener resultListener){
        this.listener = resultListener;
    }

    private void submitChange(String realName, String cardId, String payCode){
        // The loading indicator is cleared by onCompleted, onError, or handleResponse when a
        // listener exists.
        showLoading();
        // The request runs on the IO scheduler, and its results are delivered on the main thread
        // for the toasts and the listener.
        Subscription s =service.verifyOriginalCannotReceive(realName,cardId,payCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber< ResponseModel<String> >() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        dismissLoading();
                        // Every request or parse failure shows the same generic load-error toast.
                        ToastUtils.showToast(getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel< String > result) {
                        handleResponse(result);
                    }

                    private  void handleResponse(ResponseModel< String > result) {
                        // Any status other than 1 shows the server's message and skips the
                        // listener.
                        if (result.getCodeStatus() != 1) {
                            ToastUtils.showToast(getContext(), result.getMessage());
                            return;
                        }
                        if (listener != null) {
                            listener.onResult(result.data);
                            dismissLoading();
                        }
                    }
                });
        subscription.add(s);
    }

    @Override
    protected int getLayoutId() {
        // The same layout as PhoneXiugaiFragment, whose code row and dividers initViews hides.
        return R.layout.fragment_phonexiugai_can;
    }
}
