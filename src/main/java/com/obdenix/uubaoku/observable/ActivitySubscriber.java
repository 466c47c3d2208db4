/*
 * Rx subscriber bound to a BaseActivity. It hides the activity's dialog when the stream ends
 * either way. It also toasts the response message when a response's status is not 1, or when an
 * error arrives after a response was received.
 */
package com.obdenix.uubaoku.observable;

import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;

public class ActivitySubscriber<T> extends Subscriber<T> {
    protected BaseActivity activity;
    protected T response;

    public ActivitySubscriber(BaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCompleted() {
        activity.hideDialog();
    }

    @Override
    public void onError(Throwable e) {
        activity.hideDialog();
        // The error path reuses the last response stored by onNext; if none arrived, response is
        // null and no toast is shown. T must be a ResponseModel type for this cast to succeed.
        ResponseModel responseModel = (ResponseModel)response;
        if (responseModel != null) {
            ToastUtils.showToast(activity, responseModel.getMessage());
        }
    }

    @Override
    public void onNext(T response) {
        this.response = response;
        ResponseModel responseModel = (ResponseModel)response;
        // Status 1 counts as success and shows nothing; any other status, e.g. 0, shows the server
        // message.
        if (responseModel != null && responseModel.getCodeStatus() != 1) {
            ToastUtils.showToast(activity, responseModel.getMessage());
        }
    }
}
