// Stand-in for the Hyphenate (EaseMob) IM SDK's EMCallManager. There is no call service here: a
// call cannot be placed or answered, and nothing broadcasts the incoming-call action.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMCallManager {
    private static final int SERVICE_NOT_READY = 803;
    private static final int NO_ACTIVE_CALL = 802;

    EMCallManager() {
    }

    public String getIncomingCallBroadcastAction() {
        return "com.hyphenate.chat.action.INCOMING_CALL";
    }

    public void makeVoiceCall(String username) throws HyphenateException {
        throw new HyphenateException(SERVICE_NOT_READY, "no call service");
    }

    public void makeVideoCall(String username) throws HyphenateException {
        throw new HyphenateException(SERVICE_NOT_READY, "no call service");
    }

    public void answerCall() throws HyphenateException {
        throw new HyphenateException(NO_ACTIVE_CALL, "no active call");
    }

    public void endCall() throws HyphenateException {
        throw new HyphenateException(NO_ACTIVE_CALL, "no active call");
    }
}
