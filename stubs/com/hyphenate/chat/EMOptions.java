// Stand-in for the Hyphenate (EaseMob) IM SDK's EMOptions: settings handed to EMClient.init. The
// stand-in sends no invitations and logs in only when asked, so it reads neither.
package com.hyphenate.chat;

public class EMOptions {
    private boolean acceptInvitationAlways = true;
    private boolean autoLogin = true;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
