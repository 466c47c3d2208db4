/*
 * Confirmation dialog with a title and cancel/OK buttons that reports the user's choice to an
 * OnCloseListener as a boolean. The four-argument constructor stores the type and listener.
 * onCreate inflates the layout, blocks cancelling by touching outside and wires the buttons
 * through initView, so the views exist only after the dialog is first created.
 */
package com.hyphenate.easeui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeui.R;

/**
 * 功能描述：删除订单的dialog
 */
public class CustomDeleteOrderDialog  extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tet_biaoti,tet_quxiao,tet_ok;
    private OnCloseListener listener;
    private int mType;

    public CustomDeleteOrderDialog(@NonNull Context context) {
        super(context);
    }

    public CustomDeleteOrderDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected CustomDeleteOrderDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The other constructors leave the listener null and the type 0, so button taps report nothing
     * while the title still gets the resend text.
     */
    public CustomDeleteOrderDialog(Context context, int theme, int mType, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.mType = mType;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_deleteorder);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        tet_biaoti = (TextView) findViewById(R.id.tet_biaoti);
        tet_quxiao = (TextView) findViewById(R.id.tet_quxiao);
        tet_ok = (TextView) findViewById(R.id.tet_ok);
        tet_quxiao.setOnClickListener(this);
        tet_ok.setOnClickListener(this);
        // Type 0 replaces the layout's title with a resend-confirmation question; any other type
        // keeps the title from the layout.
        if(mType==0){
            tet_biaoti.setText("确认重新发送该消息吗？");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tet_ok) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else if (view.getId() == R.id.tet_quxiao) {
            if (listener != null) {
                listener.onClick(this, false);
            }
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
