// Stand-in for UMeng one-tap verify's UMTokenResultListener: gets the result JSON (UMTokenRet).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
