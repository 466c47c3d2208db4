/*
 * A dialog that shows customdialog_shenfen and cannot be dismissed by touching outside it. A tap
 * on its submit image is reported to the OnSubmitListener given at construction. Views are looked
 * up in onCreate, so imgRule and imgSubmit stay null until the dialog is first shown.
 */
package com.obdenix.uubaoku.module.merchant.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.obdenix.uubaoku.R;

public class CustomDialogShenfen extends Dialog implements View. OnClickListener {

    private Context context;

    private OnSubmitListener listener;

    protected ImageView imgRule;


    protected ImageView imgSubmit;

    /**
     * This constructor leaves listener null, so submit taps do nothing.
     */
    public CustomDialogShenfen(@NonNull Context context) {
        super(context);
    }

    public CustomDialogShenfen(Context context, int themeResId, OnSubmitListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.customdialog_shenfen);
        // Only outside touches are blocked. The back key still cancels the dialog, because
        // cancelable keeps its default of true.
        setCanceledOnTouchOutside(false);

        initViews();
    }



    private void initViews() {
        imgRule = (ImageView) findViewById(R.id.img_guizhe_mianfei);

        imgSubmit = (ImageView) findViewById(R.id.img_submit);
        // Only the submit image gets a click handler, which is why onClick checks for img_submit
        // alone.
        imgSubmit.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.img_submit){
            if (listener != null) {
                // isOK is always true here. onClick never dismisses the dialog, so the listener
                // must dismiss it itself.
                listener.onSubmit(this, true);
            }
        }
    }

    /**
     * The dialog is passed in so the callback can dismiss it.
     */
    public interface OnSubmitListener {
        void onSubmit(Dialog dialog, boolean isOK);
    }
}
