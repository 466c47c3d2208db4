/*
 * Static helpers for RxJava 1. They move an Observable's work to the io scheduler with results
 * delivered on the Android main thread, wrap a single string or map in such an Observable, and
 * throttle view clicks.
 */
package com.obdenix.uubaoku.observable;

import android.support.annotation.NonNull;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.listener.BackgroundTask;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RxHelper {

    public static <T> Observable<T> applyIoMainSchedulers(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发送字符串的Observable
     *
     * @param string 字符串
     */
    public static Observable<String> justString(String string) {
        // Emits the string once and never calls onCompleted, so subscribers waiting for completion
        // never receive it.
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            subscriber.onNext(string);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<HashMap<String, String>> justHashMap(HashMap<String, String> map) {
        // Like justString, this emits the given map once, with no completion.
        return Observable.create((Observable.OnSubscribe<HashMap<String, String>>) subscriber -> {
            subscriber.onNext(map);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /*
      防抖动的
     */
    public static void debounceClick(@NonNull View view, BackgroundTask backgroundTask) {
        // throttleFirst passes the first click and drops further clicks for one second. For
        // example, taps at 0, 0.4 and 1.2 s run the task at 0 and 1.2 s. Because of observeOn, the
        // task runs on the main thread.
        RxView.clicks(view)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1<Void>) aVoid -> {
                    if (backgroundTask != null) {
                        backgroundTask.doInBackground();
                    }
                });
    }
}
