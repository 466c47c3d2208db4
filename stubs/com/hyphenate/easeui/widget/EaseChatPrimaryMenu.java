// Stand-in for the EaseUI chat kit's EaseChatPrimaryMenu: the message box with its send, "more"
// and usual-messages buttons. While sending is banned the box is disabled and shows the reason.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatPrimaryMenu extends LinearLayout {
    private final EditText editText;
    private final Button sendButton;
    private final Button moreButton;
    private final Button usuallyMsgButton;
    private Listener listener;

    interface Listener {
        void onSendBtnClicked(String content);

        void onToggleExtendClicked();
    }

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        usuallyMsgButton = new Button(context);
        usuallyMsgButton.setText("常用语");
        usuallyMsgButton.setVisibility(GONE);
        addView(usuallyMsgButton);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moreButton = new Button(context);
        moreButton.setText("+");
        addView(moreButton);
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setVisibility(GONE);
        addView(sendButton);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean hasText = s.length() > 0;
                sendButton.setVisibility(hasText ? VISIBLE : GONE);
                moreButton.setVisibility(hasText ? GONE : VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                editText.setText("");
                if (listener != null && !content.trim().isEmpty()) {
                    listener.onSendBtnClicked(content);
                }
            }
        });
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggleExtendClicked();
                }
            }
        });
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** banned true: the box is disabled and shows text as its hint; false: the box works again. */
    public void setViewEnabled(String text, boolean banned) {
        editText.setEnabled(!banned);
        moreButton.setEnabled(!banned);
        usuallyMsgButton.setEnabled(!banned);
        if (banned) {
            editText.setText("");
            editText.setHint(text);
        } else {
            editText.setHint("");
        }
    }

    public void setBtn_setMode_Uselly_MsgViewShow(boolean shown) {
        usuallyMsgButton.setVisibility(shown ? VISIBLE : GONE);
    }

    public View getBtn_set_mode_uselly_msg() {
        return usuallyMsgButton;
    }
}
