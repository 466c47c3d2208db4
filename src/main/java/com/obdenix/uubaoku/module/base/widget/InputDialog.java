/*
 * Wraps a title-less Dialog holding an optional title and message, a text field and two buttons,
 * used to ask the user for one value. The constructor inflates and binds the views and attaches
 * click handlers. Callers configure it with setTitle, setMessage, setupInput and the button
 * setters, then call show. OK hides the keyboard, checks the trimmed input against allowEmpty and
 * passes it to the confirm listener without closing the dialog. Cancel hides the keyboard, calls
 * its listener, then dismisses.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.util.ToastUtils;

/**
 * Input Dialog
 */
public class InputDialog {
    public Dialog dialog;
    private Context context;
    private View contentView;
    /**
     * False by default, so unless setupInput enables it, an empty or whitespace-only entry is
     * refused.
     */
    private boolean allowEmpty;

    TextView titleView;
    TextView messageView;
    public EditText inputView;
    Button cancelButton;
    Button okButton;
    View indicatorView;

    public interface InputConfirmListener {
        void onClick(View v, String value);
    }

    public interface InputCancelListener {
        void onClick(View v);
    }

    private InputConfirmListener confirmListener;
    private InputCancelListener cancelListener;

    public InputDialog(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Width is 80% of the screen width in pixels, for example 576 pixels on a 720-pixel
        // screen.
        dialog.setContentView(contentView, new ViewGroup.LayoutParams((int) (this.context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        titleView = (TextView) contentView.findViewById(R.id.titleTv);
        messageView = (TextView) contentView.findViewById(R.id.msg1Tv);
        inputView = (EditText) contentView.findViewById(R.id.valueEdt);
        cancelButton = (Button) contentView.findViewById(R.id.cancelBtn);
        okButton = (Button) contentView.findViewById(R.id.okBtn);
        indicatorView = contentView.findViewById(R.id.indicatorView);

        titleView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        inputView.setVisibility(View.VISIBLE);
        // The cancel button starts visible, so calling setConfirmButton alone already gives the
        // split left and right style with the divider shown.
        cancelButton.setVisibility(View.VISIBLE);

        // Fetched once and captured by both button handlers.
        final InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.requestFocus();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden using the input field's window token, before the listener
                // runs and before the dialog closes.
                imm.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                // Dismiss comes after the listener, so the listener still sees the dialog on
                // screen.
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(inputView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Trimming makes "   " count as empty; the toast appears, the listener is not
                // called and the dialog stays open.
                if (!allowEmpty && TextUtils.isEmpty(inputView.getText().toString().trim())) {
                    ToastUtils.showToast(App.getContext(), "不能为空");
                    return;
                }
                if (confirmListener != null) {
                    // The value passed on is trimmed, so " 42 " arrives as "42"; the dialog stays
                    // open and the listener must dismiss it.
                    confirmListener.onClick(v, inputView.getText().toString().trim());
                }
            }
        });
    }

    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    public void setTitle(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        if (title != null) {
            titleView.setText(title);
        }
    }

    public void setMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(msg);
        }
    }

    public void setupInput(String hint, String value, int inputType, boolean allowEmpty) {
        inputView.setHint(hint);
        inputView.setText(value);
        // An inputType of 0 keeps the field's current input type.
        if (inputType != 0) {
            inputView.setInputType(inputType);
        }
        this.allowEmpty = allowEmpty;
    }

    public void setInputText(String text) {
        inputView.setText(text);
    }

    public void setConfirmButton(String text, InputConfirmListener listener) {
        okButton.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            okButton.setText(text);
        }
        if (listener != null) {
            this.confirmListener = listener;
        }
        // Styles depend on which buttons are visible now; whichever of the two button setters runs
        // second decides both backgrounds.
        if (cancelButton.getVisibility() == View.GONE) {
            okButton.setBackgroundResource(R.drawable.selector_btn_circle_bottom);
            indicatorView.setVisibility(View.GONE);
        } else {
            okButton.setBackgroundResource(R.drawable.selector_btn_circle_bottom_right);
            cancelButton.setBackgroundResource(R.drawable.selector_btn_circle_bottom_left);
            indicatorView.setVisibility(View.VISIBLE);
        }
    }

    public void setCancelButton(String text, InputCancelListener listener) {
        cancelButton.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            cancelButton.setText(text);
        }
        // A null listener keeps the previous one rather than clearing it.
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
