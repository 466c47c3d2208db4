/*
 * A fixed-text confirm/cancel dialog. onCreate inflates its layout, turns off outside-touch
 * cancelling and wires the two buttons. Each click passes the dialog and a flag to the listener:
 * true for tet_ok, false for tet_quxiao. The dialog does not dismiss itself.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class CustomTixingOrderDialog extends Dialog implements View.OnClickListener {
    private TextView cancelButton, okButton;
    private Context context;
    /**
     * May be null; onClick checks it before each call, so a null listener makes both buttons do
     * nothing.
     */
    private TixingOrderListener listener;

    public CustomTixingOrderDialog(@NonNull Context context) {
        super(context);
    }

    public CustomTixingOrderDialog(Context context, int themeResId, TixingOrderListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_custom_tixingorder);
        this.setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        cancelButton = findViewById(R.id.tet_quxiao);
        okButton = findViewById(R.id.tet_ok);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Same id-to-flag mapping as CustomDeleteOrderDialog, but the whole title comes from the
        // layout.
        if (v.getId() == R.id.tet_ok) {
            if (listener != null) {
                listener.onResult(this, true);
            }
        } else if (v.getId() == R.id.tet_quxiao) {
            if (listener != null) {
                listener.onResult(this, false);
            }
        }
    }


    public interface TixingOrderListener {
        void onResult(Dialog dialog, boolean confirmed);
    }
}
