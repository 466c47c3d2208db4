/*
 * A Button that asks the server for a verification code for a phone number and then counts down 60
 * seconds on its own label. Each send method first checks the number with
 * CommonUtils.isMobileNumber, then picks a UuApi request, runs it on the io scheduler and handles
 * the reply on the main thread. A reply with codeStatus 1 stores the returned code, sets codeSent
 * and starts the countdown. Any other status, or an error, shows a toast and re-enables a button.
 * The countdown timers are kept in a shared CompositeSubscription that is cleared when the view
 * leaves the window.
 */
package com.obdenix.uubaoku.module.my.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import cn.jpush.android.api.JPushInterface;

import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class CodeButton extends Button {

    /**
     * Every constructor fetches this once from ServiceFactory.getShopApi. It is final, so all
     * requests from one button go through the same UuApi.
     */
    private final UuApi apiService;
    private String phone;
    private int type;
    /**
     * Collects the countdown subscriptions from startCountdown so that onDetachedFromWindow can
     * stop them together.
     */
    rx.subscriptions.CompositeSubscription subscription;
    /**
     * Set to true after a successful send and never reset in this class.
     */
    boolean codeSent;
    private int code;

    public CodeButton(Context context) {
        super(context);
        subscription = new rx.subscriptions.CompositeSubscription();
        apiService = ServiceFactory.getShopApi();
    }

    public CodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        subscription = new rx.subscriptions.CompositeSubscription();
        apiService = ServiceFactory.getShopApi();
    }

    public CodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        subscription = new rx.subscriptions.CompositeSubscription();
        apiService = ServiceFactory.getShopApi();
    }


    @Override
    protected void onDetachedFromWindow() {
        // clear() unsubscribes every countdown and empties the composite but leaves it usable, so
        // a button that is reattached later can still start a new countdown.
        subscription.clear();
        super.onDetachedFromWindow();
    }

    public void sendCode(final String phone, int type, final CodeCallback callback) {
        // An invalid number stops here with a toast and no request. No callback method is called
        // in this case.
        if (!CommonUtils.isMobileNumber(phone)) {
            ToastUtils.showToast(App.getContext(), "\u624b\u673a\u53f7\u683c\u5f0f\u9519\u8bef");
            return;
        }
        this.phone = phone;
        // subscribeOn(io) runs the request off the main thread. observeOn(mainThread) delivers the
        // reply on the main thread, where setText, setEnabled and toasts can run.
        apiService.sendBookingCode(phone)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<Integer>>() {

                    @Override
                    public void onNext(ResponseModel<Integer> model) {
                        handleResult(model);
                    }

                    public void handleResult(ResponseModel<Integer> model) {
                        // Any status other than 1 counts as a failure. The server message is
                        // toasted and passed to onFailure, and the button is enabled again with
                        // the label used on every failure path.
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                            setEnabled(true);
                            setText("\u53d1\u9001\u9a8c\u8bc1\u7801");
                            if (callback != null) callback.onFailure(model.getMessage());
                        } else {
                            codeSent = true;
                            // The returned code is stored in the field and also passed to
                            // onSuccess as a String, made by concatenating it with an empty
                            // string.
                            CodeButton.this.code = model.code;
                            ToastUtils.showToast(App.getContext(), "\u53d1\u9001\u9a8c\u8bc1\u7801\u6210\u529f");
                            // The first countdown label is set here at once, because the interval
                            // started next emits its first value only after one second.
                            setText("(60)\u79d2\u540e\u91cd\u8bd5");
                            if (callback != null) callback.onSuccess(phone, model.code + "");
                            startCountdown();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "\u51fa\u9519\u4e86");
                        setEnabled(true);
                        setText("\u53d1\u9001\u9a8c\u8bc1\u7801");
                        e.printStackTrace();
                        // Errors raised by the request arrive here instead of in onNext. They go
                        // to callback.onError rather than onFailure, so callers can tell request
                        // errors apart from replies with a non-1 status.
                        if (callback != null) callback.onError(e);
                    }
                });
    }

    private void startCountdown() {

        // Observable.interval emits 0, 1, 2 and so on, one second apart, and never completes on
        // its own. Tick n shows 60 - n: tick 0 shows 60, tick 59 shows 1, and tick 60 restores the
        // button.
        subscription.add(Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {

                    @Override
                    public void onNext(Long aLong) {
                        handleTick(aLong);
                    }

                    public void handleTick(Long aLong) {
                        if (aLong == 60) {
                            setEnabled(true);
                            setText("\u53d1\u9001\u9a8c\u8bc1\u7801");
                            // Unsubscribing this subscriber stops the interval. Without this call
                            // the timer would keep ticking, and the else branch would show
                            // negative seconds.
                            unsubscribe();
                        } else {
                            setText("(" + (60 - aLong) + ")\u79d2\u540e\u91cd\u8bd5");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * type 为 4 时走绑定银行卡接口，其余走修改手机号接口
     */
    public void sendCodeByType(final String phone, final int type) {
        if (!CommonUtils.isMobileNumber(phone)) {
            ToastUtils.showToast(App.getContext(), "\u624b\u673a\u53f7\u683c\u5f0f\u9519\u8bef");
            return;
        }
        this.type = type;
        this.phone = phone;
        Observable<ResponseModel<Integer>> observable;
        // Only the choice of request depends on type. The reply handling below matches sendCode,
        // except that there is no callback, so results appear only as toasts and label changes.
        if (type == 4) {
            observable = apiService.sendBankBindCode(phone);
        } else {
            observable = apiService.sendModifyMobileCode(phone);
        }

        observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<Integer>>() {

                    @Override
                    public void onNext(ResponseModel<Integer> model) {
                        handleResult(model);
                    }

                    public void handleResult(ResponseModel<Integer> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                            setEnabled(true);
                            setText("\u53d1\u9001\u9a8c\u8bc1\u7801");

                        } else {
                            codeSent = true;
                            CodeButton.this.code = model.code;
                            ToastUtils.showToast(App.getContext(), "\u53d1\u9001\u9a8c\u8bc1\u7801\u6210\u529f");
                            setText("(60)\u79d2\u540e\u91cd\u8bd5");
                            startCountdown();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "\u51fa\u9519\u4e86");
                        setEnabled(true);
                        setText("\u53d1\u9001\u9a8c\u8bc1\u7801");
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Failure paths here reset tv_send rather than this button, while startCountdown changes this
     * button's own label. type picks the request: 0 sends the number with the JPush registration
     * ID, and 7, 8 and 9 pass extra to their own requests.
     */
    public void sendCodeWithExtra(final CodeButton tv_send, final String phone, final int type, String extra) {
        if (!CommonUtils.isMobileNumber(phone)) {
            ToastUtils.showToast(App.getContext(), "\u624b\u673a\u53f7\u683c\u5f0f\u9519\u8bef");
            return;
        }
        this.type = type;
        this.phone = phone;
        Observable<ResponseModel<Integer>> observable = null;
        if (type == 0) {
            String registrationID = JPushInterface.getRegistrationID(App.getContext());
            // With an empty registration ID, JPushInterface.init is called and the method returns
            // without sending any request. A later call is needed to send the code.
            if (TextUtils.isEmpty(registrationID)) {
                JPushInterface.init(App.getContext());
                // No code was asked for: give the button back once the caller has disabled it.
                tv_send.post(() -> {
                    tv_send.setEnabled(true);
                    tv_send.setText("\u53d1\u9001\u9a8c\u8bc1\u7801");
                });
                return;
            }
            observable = apiService.sendBindMobileCode(phone, registrationID);
        } else if (type == 7) {
            observable = apiService.sendModifyLoginPwdCode(phone, extra);
        } else if (type == 8) {
            observable = apiService.sendModifyPayPwdCode(phone, extra);
        } else if (type == 9) {
            observable = apiService.sendSetPwdProtectCode(phone, extra);
        }

        observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<Integer>>() {

                    @Override
                    public void onNext(ResponseModel<Integer> model) {
                        handleResult(model);
                    }

                    public void handleResult(ResponseModel<Integer> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                            tv_send.setEnabled(true);
                            tv_send.setText("\u53d1\u9001\u9a8c\u8bc1\u7801");
                        } else {
                            codeSent = true;
                            CodeButton.this.code = model.code;
                            ToastUtils.showToast(App.getContext(), "\u53d1\u9001\u9a8c\u8bc1\u7801\u6210\u529f");
                            // Unlike the other success paths, no first countdown label is set
                            // here. The text stays as it is until the countdown's first tick, one
                            // second later.
                            startCountdown();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(), "\u51fa\u9519\u4e86");
                        tv_send.setEnabled(true);
                        tv_send.setText("\u53d1\u9001\u9a8c\u8bc1\u7801");
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Called only from sendCode. onSuccess gets the phone and code after status 1, onFailure gets
     * the server message for any other status, and onError gets the exception from the request.
     */
    public interface CodeCallback {
        void onSuccess(String phone, String code);

        void onError(Throwable throwable);

        void onFailure(String message);
    }

}
