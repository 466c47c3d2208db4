// Stand-in for the EaseUI chat kit's EaseSmileUtils. The kit's emoji images are not here, so emoji
// codes such as "[):]" stay as text.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
