/*
 * Shows a loading dialog with a frame-animated image, a message line and an optional tip line;
 * touching outside the dialog does not close it. The four-argument constructor supplies the first
 * texts, and setupViews binds them during onCreate and starts the animation. While the dialog is
 * started, a handler loop copies the tipText and message fields into their views every 70 ms.
 * Because of that loop, text passed to setTipText or setMessage after show appears on the next
 * tick, and onStart and onStop start and stop the loop.
 */
package com.obdenix.uubaoku.module.base.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class CustomPressDialog1 extends Dialog {
    ImageView loadingImage;
    private Context context;
    private TextView tipTextView;
    private String message;
    private String tipText = "";//提示语
    private boolean pending = false;
    private TextView messageTextView;
    // 每 70 毫秒刷新一次提示语和消息文本
    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            tipTextView.setText(tipText);
            messageTextView.setText(message);
            animHandler.sendEmptyMessageDelayed(1, 70);
            super.handleMessage(msg);
        }
    };

    public void setTipText(String tipText) {
        // Only stores the value; the handler loop pushes it to the view on its next tick.
        this.tipText = tipText;
    }

    public void setMessage(String msg) {
        message = msg;
    }

    public CustomPressDialog1(@NonNull Context context) {
        super(context);
    }

    public CustomPressDialog1(Context context, int theme, String message, String tipText) {
        super(context, theme);
        this.context = context;
        this.message = message;
        this.tipText = tipText;
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.item_progressdialog1);
        this.setCanceledOnTouchOutside(false);

        setupViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing first keeps a single pending tick. On the first show, onCreate runs just before
        // onStart, and setupViews has already queued a message, so without this two loops would
        // run side by side.
        animHandler.removeMessages(1);
        animHandler.sendEmptyMessageDelayed(1, 70);
    }

    @Override
    protected void onStop() {
        // Ends the loop before the dialog stops, so the handler no longer writes to its views.
        animHandler.removeMessages(1);
        super.onStop();
    }


    private void setupViews() {
        tipTextView = (TextView) findViewById(R.id.tet_process);
        messageTextView = (TextView) findViewById(R.id.id_tv_loadingmsg);
        loadingImage = (ImageView) findViewById(R.id.custompressbar);

        messageTextView.setText(message);
        // A null tipText hides the tip line; the default empty string keeps the line visible but
        // blank.
        if (tipText == null) {
            tipTextView.setVisibility(View.GONE);
        } else {
            tipTextView.setVisibility(View.VISIBLE);
            tipTextView.setText(tipText);
        }
        loadingImage.setImageResource(R.drawable.animation_loading_list);
        AnimationDrawable loadingAnim = (AnimationDrawable) loadingImage.getDrawable();
        loadingAnim.start();
        animHandler.sendEmptyMessageDelayed(1, 70);
    }
}
