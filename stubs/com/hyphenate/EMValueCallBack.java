// Stand-in for the Hyphenate (EaseMob) IM SDK's EMValueCallBack: callback carrying a result value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
