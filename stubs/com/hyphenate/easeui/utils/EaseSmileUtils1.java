// Stand-in for the chat kit's EaseSmileUtils1 (the conversation list's emoji variant). The emoji
// images are not here, so emoji codes stay as text.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;

public class EaseSmileUtils1 {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return EaseSmileUtils.getSmiledText(context, text);
    }
}
