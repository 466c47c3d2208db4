/*
 * Subscriber that ignores values and completion, and on any error toasts the fixed message given
 * at construction, whatever the error was.
 */
package com.obdenix.uubaoku.observable;

import com.obdenix.oss.core.util.ContextHolder;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;

/**
 *  网络请求返回时，检查错误并参根据传入参数提示不同错误信息
 */

public class ErrorMessageSubscriber<T> extends Subscriber<T> {

    protected String        errorMessage;//不同业务的网络请求返回错误时，可以传入错误文案，方便每次都使用统一的错误信息文案来提示

    public ErrorMessageSubscriber(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void onCompleted() {
    }


    @Override
    public void onError(Throwable e) {
        // The toast takes its context from ContextHolder, so no activity reference is held.
        ToastUtils.showToast(ContextHolder.getContext(), errorMessage);
    }

    @Override
    public void onNext(T response) {
    }

}
