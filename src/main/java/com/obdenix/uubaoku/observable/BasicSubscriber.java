/*
 * Base Rx subscriber for API calls that unwraps a ResponseModel by its status code. It can show a
 * loading dialog from onStart. Status 1 goes to onSuccess after any token is saved, and 100018,
 * 100019 and 100013 are treated as needing a new login. Every other code, and any stream error,
 * goes to onFailure. The context is held weakly and only when it is an AppCompatActivity, and
 * finish dismisses the dialog and clears that reference.
 */
package com.obdenix.uubaoku.observable;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.view.LoadingDialog;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.settingmanger.view.PreferenceHelper;
import com.obdenix.uubaoku.exception.ApiException;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.NetworkUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.widget.SingleButtonDialog;

import java.lang.ref.WeakReference;

import rx.Subscriber;

public abstract class BasicSubscriber<T> extends Subscriber<T> {

    private   final String           TAG             = BasicSubscriber.class.getCanonicalName();
    /**
     * Stays null when the context is not an AppCompatActivity, so every use checks it for null
     * before calling get().
     */
    private   WeakReference<Context> mWeakReference;
    private   boolean                mShowDialog     = false;
    private   Dialog                 mLoadingDialog;
    private SingleButtonDialog       mSingleButtonDialog;

    public BasicSubscriber(Context context, boolean showDialog) {
        mShowDialog = showDialog;

        // The loading dialog is created only with an AppCompatActivity context and showDialog
        // true; otherwise onStart has nothing to show.
        if (context instanceof AppCompatActivity) {
            mWeakReference = new WeakReference<>(context);
            if (showDialog) {
                mLoadingDialog = createLoadingDialog(mWeakReference.get());
            }
        }
    }
    public BasicSubscriber(Context context) {
        this(context, false);
    }

    /**
     * onStart, onCompleted, onError and onNext are final, so subclasses change behaviour only
     * through onSuccess and onFailure.
     */
    @Override
    public final void onStart() {
        if (mShowDialog && mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public final void onCompleted() {
        finish();
    }

    @Override
    public final void onError(Throwable error) {
        if (error != null) {
            error.printStackTrace();
            LogUtil.logError(TAG, error.getMessage());
        }

        Throwable throwable;

        // Without a live context the network state cannot be checked, so the generic connection
        // message replaces the original error. With a live context, the original error passes
        // through only when the network is available.
        if (mWeakReference == null || mWeakReference.get() == null) {
            throwable = new Exception("网络连接异常，请稍后再试");
        } else {
            throwable
                    = NetworkUtil.isNetworkAvailable(mWeakReference.get()) ? error
                    : new Exception("网络连接异常，请稍后再试");
        }

        // Stream errors always reach onFailure with code -1, which sets them apart from server
        // status codes.
        onFailure(throwable, -1);
        finish();
    }

    @Override
    public final void onNext(T data) {

        // Assumes data is a ResponseModel; its status code picks one of the three branches below.
        int result = ((ResponseModel)data).getCodeStatus();
        switch (result) {
            case 1:
                //保存token值
                String token = ((ResponseModel<?>) data).token;
                // The token is saved only when non-empty, so a response without one keeps the
                // stored token.
                if(!TextUtils.isEmpty(token)){
                    PreferenceHelper.getInstance().putString("token_key",token);
                }
                onSuccess(data);
                break;

            // 需要重新登录的状态码
            case 100018:
            case 100019:
            case 100013:
                // The user is reset in both branches. Only code 100013 also toasts the server
                // message, and only while the context is still alive.
                if (mWeakReference != null && mWeakReference.get() != null) {
                    LogUtil.logError("该帐号已在其他设备登录，请重新登录");
                    if (result == 100013)
                        ToastUtils.showToast(mWeakReference.get(), ((ResponseModel<?>) data).getMessage());
                    App.getInstance().setUser();
                }else{
                    App.getInstance().setUser();
                }
                onFailure(new ApiException(((ResponseModel<?>) data).getMessage()), result);
                finish();
                break;
            default:
                // Messages that are empty or contain 版本 are not toasted, but onFailure still
                // receives them. With no live context, the application context shows the toast.
                if(!TextUtils.isEmpty(((ResponseModel<?>) data).getMessage()) && !((ResponseModel<?>) data).getMessage().contains("版本")){
                    if (mWeakReference != null && mWeakReference.get() != null) {
                        ToastUtils.showToast(mWeakReference.get(), ((ResponseModel<?>) data).getMessage());
                    }else{
                        ToastUtils.showToast(App.getContext(), ((ResponseModel<?>) data).getMessage());
                    }
                }
                onFailure(new ApiException(((ResponseModel<?>) data).getMessage()), result);
                finish();
                break;
        }
    }

    /**
     * Empty by default, so subclasses override it only when they react to failures. Code is the
     * server status, or -1 for stream errors.
     */
    protected void onFailure(Throwable error, int code) {

    }

    protected abstract void onSuccess(T data);


    private Dialog createLoadingDialog(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context, R.style.dialog1, "加载中...");
        return loadingDialog;
    }

    private void showErrorDialog(AppCompatActivity activity, String errorMessage) {
        // The shared AppConfig.hasShowErrorDialog flag limits this to one error dialog at a time
        // across the app; pressing the button resets the flag and the field.
        if (mSingleButtonDialog == null && !activity.isFinishing() && !TextUtils.isEmpty(errorMessage) && !AppConfig.hasShowErrorDialog) {
            mSingleButtonDialog
                    = new SingleButtonDialog()
                    .setMessage(errorMessage)
                    .setButton("我知道了", (view) -> {
                        LogUtil.logDebug("关闭错误提示弹框...");
                        mSingleButtonDialog = null;
                        AppConfig.hasShowErrorDialog = false;
                    });
            mSingleButtonDialog.showDialog(activity.getSupportFragmentManager());

            AppConfig.hasShowErrorDialog = true;
        }
    }

    /**
     * Called from onCompleted, onError and the failure branches of onNext. The success branch
     * relies on onCompleted to dismiss the dialog.
     */
    private void finish() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (mWeakReference != null) {
            mWeakReference.clear();
        }

    }
}
