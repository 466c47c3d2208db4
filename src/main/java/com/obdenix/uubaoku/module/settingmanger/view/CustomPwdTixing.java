/*
 * Two-button confirmation dialog whose message is picked by the type given to the constructor: 0
 * asks the user to check their security-question answers, 1 asks for real-name verification, and
 * other values keep the layout's own text. The dialog never closes itself on a button. Confirm
 * reports true, cancel reports false, and the dialog is passed along so the listener can dismiss
 * it.
 */
package com.obdenix.uubaoku.module.settingmanger.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class CustomPwdTixing extends Dialog implements View.OnClickListener {
    private Context context;
    private OnConfirmListener listener;
    private TextView tvTitle;
    private TextView tvCancel, tvConfirm;
    private int type;

    /**
     * Creates a dialog window that uses the default dialog theme.
     * <p>
     * The supplied {@code context} is used to obtain the window manager and base
     * theme used to present the dialog.
     *
     * @param context the context in which the dialog should run
     */
    public CustomPwdTixing(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor stores type and listener; the one-argument form leaves the listener
     * null, so both buttons do nothing.
     */
    public CustomPwdTixing(Context context, int themeId, int type, OnConfirmListener listener) {

        super(context, themeId);
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pwd_tixing);
        // Touches outside the window do not close it, so the buttons are the intended way out.
        setCanceledOnTouchOutside(false);
        initViews();

    }

    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tet_biaoti);
        tvCancel = (TextView) findViewById(R.id.tet_quxiao);
        tvConfirm = (TextView) findViewById(R.id.tet_ok);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        if (type == 0) {
            tvTitle.setText("亲，请核对一下密保问题息是否正确，以便不影响以后的操作。");
        } else if (type == 1) {
            tvTitle.setText("请您先实名认证");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tet_ok) {
            if (listener != null) {
                listener.onConfirm(this, true);
            }
        } else if (v.getId() == R.id.tet_quxiao) {
            if (listener != null) {
                listener.onConfirm(this, false);
            }
        }
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, boolean confirm);

    }
}
