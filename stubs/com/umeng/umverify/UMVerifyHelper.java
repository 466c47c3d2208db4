// Stand-in for UMeng one-tap verify's UMVerifyHelper (sign-in with the SIM's phone number through
// the carrier). No carrier service exists here: the environment is unavailable and every token
// request ends in onTokenFailed with code "1", so the app's own password / SMS login is used.
// A test may call setTokenForTest(token): the environment is then available and token requests
// answer onTokenSuccess with code "0" and that token (null restores the default).
package com.umeng.umverify;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class UMVerifyHelper {
    private static volatile String testToken;
    private static UMVerifyHelper instance;

    private UMTokenResultListener listener;
    private String authSdkInfo;
    private UMAuthUIConfig uiConfig;
    private final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private final String verifyId = UUID.randomUUID().toString();

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper(listener);
        } else {
            instance.listener = listener;
        }
        return instance;
    }

    public static void setTokenForTest(String token) {
        testToken = token;
    }

    private static String ret(String code, String msg, String token) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("msg", msg);
        if (token != null) {
            json.put("token", token);
        }
        return json.toJSONString();
    }

    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public boolean checkEnvAvailable() {
        return testToken != null;
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener preListener) {
        if (preListener == null) {
            return;
        }
        if (testToken != null) {
            preListener.onTokenSuccess("stand-in");
        } else {
            preListener.onTokenFailed("stand-in", ret("1", "one-tap login is not available", null));
        }
    }

    public void getLoginToken(Context context, int timeout) {
        if (listener == null) {
            return;
        }
        String token = testToken;
        if (token != null) {
            listener.onTokenSuccess(ret("0", "ok", token));
        } else {
            listener.onTokenFailed(ret("1", "one-tap login is not available", null));
        }
    }

    public String getVerifyId(Context context) {
        return verifyId;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    /** The login page is never shown, so there is nothing to hide or close. */
    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
