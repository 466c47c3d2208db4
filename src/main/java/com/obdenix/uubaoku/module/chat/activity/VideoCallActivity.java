package com.obdenix.uubaoku.module.chat.activity;

/**
 * A video call with one user through the chat SDK; the same screen and extras as the voice call.
 */
public class VideoCallActivity extends VoiceCallActivity {
    @Override
    protected void makeCall() throws Exception {
        com.hyphenate.chat.EMClient.getInstance().callManager().makeVideoCall(username);
    }
}
