package com.obdenix.uubaoku.util;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/**
 * Creates the chat account of a newly registered user (on a worker thread).
 */
public class ChatAccountUtil {

    public static void registerAccount(Context context, final String userId, final String password) {
        new Thread(() -> {
            try {
                EMClient.getInstance().createAccount(userId, password);
            } catch (HyphenateException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }).start();
    }
}
