// Stand-in for the Hyphenate (EaseMob) IM SDK's EMCmdMessageBody: a command (silent) message.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    public String toString() {
        return action;
    }
}
