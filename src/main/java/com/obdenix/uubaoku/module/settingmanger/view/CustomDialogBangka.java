package com.obdenix.uubaoku.module.settingmanger.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class CustomDialogBangka extends Dialog implements View.OnClickListener {
    private Context context;
    private OnConfirmListener listener;
    private TextView tvGuizhe;
    private TextView tvOk;

    /**
     * Creates a dialog window that uses the default dialog theme.
     * <p>
     * The supplied {@code context} is used to obtain the window manager and base
     * theme used to present the dialog.
     *
     * @param context the context in which the dialog should run
     */
    public CustomDialogBangka(@NonNull Context context) {
        super(context);
    }

    public CustomDialogBangka(Context context,int themeId, OnConfirmListener listener) {

        super(context,themeId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customdialog_bangka);
        setCanceledOnTouchOutside(false);
        initViews();

}

    protected ImageView imgFree;

    private void initViews() {
        tvGuizhe=(TextView) findViewById(R.id.tet_dialog_guizhe);
        tvGuizhe.setOnClickListener(this);
        tvOk = (TextView) findViewById(R.id.tet_ok);
        tvOk.setOnClickListener(this);
        imgFree= (ImageView) findViewById(R.id.img_guizhe_mianfei);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tet_dialog_guizhe) {
            if (listener != null) {
                listener.onConfirm(this, false);
            }
        } else if (v.getId() == R.id.tet_ok) {
            if (listener != null) {
                listener.onConfirm(this, true);
            }
        }
    }

    public interface OnConfirmListener {
        void onConfirm(Dialog dialog, boolean confirm);

    }
}
