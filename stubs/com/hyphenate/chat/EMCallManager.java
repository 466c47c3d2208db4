// Stand-in for the Hyphenate (EaseMob) IM SDK's EMCallManager. The stand-in places no calls, so
// nothing ever broadcasts the incoming-call action.
package com.hyphenate.chat;

public class EMCallManager {
    EMCallManager() {
    }

    public String getIncomingCallBroadcastAction() {
        return "com.hyphenate.chat.action.INCOMING_CALL";
    }
}
