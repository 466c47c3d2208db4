/*
 * Builds and shows a new AlertDialog on each call to show(), asking whether to share to WeChat.
 * The cancel button only closes it, and the share button runs the ShareAction, if any.
 * setShareAction returns this so that calls chain.
 */
package com.obdenix.uubaoku.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Asks whether to share to WeChat; the share action runs when the user confirms.
 */
public class ShareDialog {

    public interface ShareAction {
        void share();
    }

    private final Context context;
    private ShareAction action;

    public ShareDialog(Context context) {
        this.context = context;
    }

    public ShareDialog setShareAction(ShareAction action) {
        this.action = action;
        return this;
    }

    public AlertDialog show() {
        return new AlertDialog.Builder(context)
                .setMessage("分享到微信")
                .setNegativeButton("取消", null)
                .setPositiveButton("分享", (dialog, which) -> {
                    // The field is read at tap time, so an action set after show() but before the
                    // tap is the one that runs.
                    if (action != null) action.share();
                })
                .show();
    }
}
