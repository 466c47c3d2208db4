/*
 * Wraps a title-less Dialog whose layout holds a title, two message lines and up to two buttons,
 * with most of them hidden until a setter turns them on. The constructor inflates and binds the
 * views and subscribes throttled click streams. Callers then use setTitle, setMessages,
 * setOkButton and setCancelButton in any order, and finally call show. The cancel button dismisses
 * the dialog before calling its listener, while OK only calls its listener, so after OK the caller
 * decides when to dismiss.
 */
package com.obdenix.uubaoku.module.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

import java.util.concurrent.TimeUnit;

/**
 * Confirm cnDialog
 */
public class ConfirmDialog {
    private Dialog dialog;
    private Context context;
    private View contentView;
    TextView titleView;
    TextView messageView;
    TextView detailView;
    Button cancelButton;
    Button okButton;
    View indicatorView;

    public interface ConfirmOkListener {
        void onClick(View v);
    }

    public interface ConfirmCancelListener {
        void onClick(View v);
    }

    private ConfirmOkListener okListener;
    private ConfirmCancelListener cancelListener;

    public ConfirmDialog(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Width is 80% of the screen width in pixels, so on a 1080-pixel screen the dialog is 864
        // pixels wide; height follows the content.
        dialog.setContentView(contentView, new ViewGroup.LayoutParams((int) (this.context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // A fully transparent window background leaves only the inflated layout's own background
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        titleView = (TextView) contentView.findViewById(R.id.titleTv);
        messageView = (TextView) contentView.findViewById(R.id.msg1Tv);
        detailView = (TextView) contentView.findViewById(R.id.msg2Tv);
        cancelButton = (Button) contentView.findViewById(R.id.cancelBtn);
        okButton = (Button) contentView.findViewById(R.id.okBtn);
        indicatorView = contentView.findViewById(R.id.indicatorView);

        // Title, both messages and cancel start hidden while OK keeps the layout's visibility; the
        // setters below only ever make parts visible.
        titleView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        detailView.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        // throttleFirst passes the first tap and drops further taps for 200 ms, so a quick double
        // tap cannot fire the listener twice.
        com.jakewharton.rxbinding.view.RxView.clicks(cancelButton)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Dismissing first means the cancel listener runs with the dialog already
                        // closed.
                        dialog.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onClick(cancelButton);
                    }
                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(okButton)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // No dismiss here, so the OK listener must call dismiss when it wants the
                        // dialog closed.
                        if (okListener != null) {
                            okListener.onClick(okButton);
                        }
                    }
                });
    }

    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    public void setTitle(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        // A null title still makes the title view visible, showing whatever text the layout gives
        // it.
        if (null != title) {
            titleView.setText(title);
        }
    }

    /**
     * Each line is shown only when its text is non-empty, so an empty or null text leaves that
     * line as it was and cannot hide a line already shown.
     */
    public void setMessages(String msg1, String msg2) {
        if (!TextUtils.isEmpty(msg1)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(msg1);
        }
        if (!TextUtils.isEmpty(msg2)) {
            detailView.setVisibility(View.VISIBLE);
            detailView.setText(msg2);
        }
    }

    /**
     * A null listener keeps the previous one. Background styles depend on which buttons are
     * visible at call time: calling only this gives OK the full-width bottom background, but if
     * setCancelButton ran first both get left and right halves and the divider shows, so whichever
     * setter runs second restyles both buttons.
     */
    public void setOkButton(String text, ConfirmOkListener listener) {
        okButton.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            okButton.setText(text);
        }
        if (listener != null) {
            this.okListener = listener;
        }
        //when having two buttons to adapt the style
        if (cancelButton.getVisibility() == View.GONE) {
            okButton.setBackgroundResource(R.drawable.selector_btn_circle_bottom);
            indicatorView.setVisibility(View.GONE);
        } else {
            okButton.setBackgroundResource(R.drawable.selector_btn_circle_bottom_right);
            cancelButton.setBackgroundResource(R.drawable.selector_btn_circle_bottom_left);
            indicatorView.setVisibility(View.VISIBLE);
        }
    }

    public void setCancelButton(String text, ConfirmCancelListener listener) {
        cancelButton.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            cancelButton.setText(text);
        }
        if (listener != null) {
            this.cancelListener = listener;
        }
        if (okButton.getVisibility() == View.GONE) {
            cancelButton.setBackgroundResource(R.drawable.selector_btn_circle_bottom);
            indicatorView.setVisibility(View.GONE);
        } else {
            okButton.setBackgroundResource(R.drawable.selector_btn_circle_bottom_right);
            cancelButton.setBackgroundResource(R.drawable.selector_btn_circle_bottom_left);
            indicatorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * show and dismiss check isShowing, so each does nothing when the dialog is already in that
     * state.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
