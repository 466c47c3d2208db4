package com.obdenix.uubaoku.module.chat.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;

/**
 * A voice call with one user through the chat SDK: places the call (or, for a coming call,
 * answers it on the answer button) and ends it on hang-up. Extras: username, nickname, avatar,
 * isComingCall.
 */
public class VoiceCallActivity extends BaseActivity {
    protected boolean isComingCall;
    protected String username;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_call;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        username = getIntent().getStringExtra("username");
        isComingCall = getIntent().getBooleanExtra("isComingCall", false);
        String nickname = getIntent().getStringExtra("nickname");
        ((TextView) findViewById(R.id.tv_nick)).setText(nickname == null ? username : nickname);
        TextView state = (TextView) findViewById(R.id.tv_call_state);
        findViewById(R.id.btn_hangup_call).setOnClickListener(v -> {
            try {
                EMClient.getInstance().callManager().endCall();
            } catch (Exception ignored) {
                // no call is active any more
            }
            finish();
        });
        findViewById(R.id.btn_answer_call).setOnClickListener(v -> {
            try {
                EMClient.getInstance().callManager().answerCall();
                state.setText("通话中");
                v.setVisibility(android.view.View.GONE);
            } catch (Exception e) {
                finish();
            }
        });
        if (isComingCall) {
            state.setText("邀请你进行通话");
        } else {
            findViewById(R.id.btn_answer_call).setVisibility(android.view.View.GONE);
            state.setText("正在呼叫…");
            try {
                makeCall();
            } catch (Exception e) {
                state.setText("呼叫失败");
            }
        }
    }

    protected void makeCall() throws Exception {
        EMClient.getInstance().callManager().makeVoiceCall(username);
    }
}
