// Stand-in for UMeng one-tap verify's UMPreLoginResultListener (the login page's preparation).
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
