package com.obdenix.uubaoku.module.base.view;

import android.content.Context;

/**
 * The modal loading dialog shown while a request runs: CustomPressDialog1's animation and
 * message, without its progress text.
 */
public class LoadingDialog extends CustomPressDialog1 {

    public LoadingDialog(Context context, int theme, String message) {
        super(context, theme, message, null);
    }
}
