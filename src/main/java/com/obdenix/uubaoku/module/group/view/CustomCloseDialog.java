/*
 * A themed dialog that shows a nick name and a face image loaded with Glide, with a placeholder
 * avatar while loading and on error. It reports which of its two buttons was tapped through
 * OnCloseListener. The values come in through the constructor and are bound to the layout in
 * onCreate. Neither tap dismisses the dialog here, so the listener decides whether it closes.
 */
package com.obdenix.uubaoku.module.group.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;

/**
 * Asks before leaving a group page: shows the leader's face and nick name; "leave" answers
 * onClose(dialog, false), "stay" answers onClose(dialog, true).
 */
public class CustomCloseDialog extends Dialog implements View.OnClickListener {
    private final String nickName;
    private final String faceUrl;
    /**
     * May be null; then taps do nothing.
     */
    private final OnCloseListener listener;

    public interface OnCloseListener {
        void onClose(Dialog dialog, boolean confirm);
    }

    public CustomCloseDialog(Context context, int themeResId, String nickName, String faceUrl, OnCloseListener listener) {
        super(context, themeResId);
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_close);
        ((TextView) findViewById(R.id.tv_close_nick)).setText(nickName);
        Glide.with(getContext()).load(faceUrl).placeholder(R.drawable.img_touxiang_zanwei)
                .error(R.drawable.img_touxiang_zanwei).into((ImageView) findViewById(R.id.iv_close_face));
        findViewById(R.id.tv_close_leave).setOnClickListener(this);
        findViewById(R.id.tv_close_stay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Both buttons share this handler, so any id other than the stay button reports false.
            listener.onClose(this, v.getId() == R.id.tv_close_stay);
        }
    }
}
