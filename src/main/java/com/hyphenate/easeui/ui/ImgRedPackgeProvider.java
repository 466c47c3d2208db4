/*
 * Implements the custom chat row provider contract with empty results: zero custom row types, type
 * 0 for every message, and a null row.
 */
package com.hyphenate.easeui.ui;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class ImgRedPackgeProvider implements EaseCustomChatRowProvider {

    @Override
    public int getCustomChatRowTypeCount() {
        return 0;
    }

    /**
     * Returns 0 for any message without inspecting it.
     */
    @Override
    public int getCustomChatRowType(EMMessage message) {
        return 0;
    }

    @Override
    public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
        // No custom chat row is provided
        return null;
    }


}
