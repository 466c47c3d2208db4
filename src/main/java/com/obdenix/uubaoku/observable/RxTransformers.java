/*
 * Supplies a reusable transformer for compose() that subscribes on a new thread per subscription
 * and delivers results on the Android main thread.
 */
package com.obdenix.uubaoku.observable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxTransformers {

    public static <T> Observable.Transformer<T, T> ioMainTransformer() {
        return observable ->
                observable.subscribeOn(Schedulers.newThread())
               .observeOn(AndroidSchedulers.mainThread());
    }

}
