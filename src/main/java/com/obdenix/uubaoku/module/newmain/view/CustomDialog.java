/*
 * A confirm/cancel dialog that shows a content string, with an optional title set through a
 * chained setter before it is shown. onCreate copies the stored strings into the views, so
 * setTitleText takes effect only if it is called before the dialog is first created. Submit
 * reports true and leaves the dialog open. Cancel reports false and then dismisses it.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class CustomDialog extends Dialog implements View.OnClickListener {
    private TextView titleView, contentView, submitView, cancelView;
    private String titleText, content, submitText, cancelText;
    private Context context;
    private DialogConfirmListener listener;

    public CustomDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CustomDialog(Context context, int themeResId, String content, DialogConfirmListener listener) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        this.listener = listener;
    }

    /**
     * Returns this so it can be chained after the constructor; the value is only stored here and
     * applied in initViews.
     */
    public CustomDialog setTitleText(String title) {
        this.titleText = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_custom);
        this.setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        contentView = findViewById(R.id.content);
        titleView = findViewById(R.id.title);
        submitView = findViewById(R.id.submit);
        submitView.setOnClickListener(this);
        cancelView = findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        contentView.setText(content);
        // TextUtils.isEmpty treats null and "" alike, so an unset label keeps the text from the
        // layout. The content text, by contrast, is set even when null.
        if(!TextUtils.isEmpty(submitText))
            submitView.setText(submitText);
        if(!TextUtils.isEmpty(cancelText))
            cancelView.setText(cancelText);
        if(!TextUtils.isEmpty(titleText))
            titleView.setText(titleText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                if (listener != null) {
                    listener.onResult(this,true);
                }
                break;
            case R.id.cancel:
                if(listener != null)
                    listener.onResult(this,false);
                // Unlike submit, cancel closes the dialog itself, after the listener has run.
                this.dismiss();
                break;
        }
    }

    public interface DialogConfirmListener {
        void onResult(Dialog dialog,boolean confirmed);
    }
}
