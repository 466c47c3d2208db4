package com.obdenix.uubaoku.observable;

import android.content.Context;

import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;

/**
 *
 * This class is a implementation of BasicSubscriber, to do something before call onDataReceived(), eg. detail business logic.
 * You must override method {@link #onDataReceived} rather than onSuccess.
 *
 */

public abstract class CommonSubscriber<T extends BaseBean> extends BasicSubscriber {
    @Override
    protected void onSuccess(Object data) {
        // The item is cast to ResponseModel, and only its data field reaches onDataReceived, even
        // when that field is null.
        handleResponse((ResponseModel) data);
    }

    protected void handleResponse(ResponseModel<T> responseModel) {
        onDataReceived(responseModel.data);
    }

    protected abstract void onDataReceived(T data);

    public CommonSubscriber(Context context, boolean showDialog) {
        super(context, showDialog);
    }

    public CommonSubscriber(Context context) {
        super(context);
    }
}
