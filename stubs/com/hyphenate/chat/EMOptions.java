// Stand-in for the Hyphenate (EaseMob) IM SDK's EMOptions: settings handed to EMClient.init.
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways = true;
    private boolean autoLogin = true;
    private String appKey = "";

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public boolean getAcceptInvitationAlways() {
        return acceptInvitationAlways;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
