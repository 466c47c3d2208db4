/*
 * A single-button notice dialog. onCreate inflates its layout, disables outside-touch cancelling
 * and wires the tet_know view, whose click calls the listener's onClick with false. The dialog
 * does not dismiss itself, so closing is left to the listener.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class CustomFaveriteDialog extends Dialog implements View.OnClickListener {
    private TextView knowView;
    private Context context;
    private FaveriteListener listener;

    public CustomFaveriteDialog(@NonNull Context context) {
        super(context);
    }

    public CustomFaveriteDialog(Context context, int themeResId, FaveriteListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.customdialogfaverite);
        this.setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        knowView = findViewById(R.id.tet_know);
        knowView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tet_know) {
            if (listener != null) {
                // The flag is always false here; it carries no choice, only the fact that the
                // button was tapped.
                listener.onClick(this, false);
            }
        }
    }

    public interface FaveriteListener {
        void onClick(Dialog dialog, boolean confirmed);
    }
}
