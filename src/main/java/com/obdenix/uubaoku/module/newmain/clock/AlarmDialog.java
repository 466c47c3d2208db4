/*
 * A full-screen alarm popup whose views are inflated and looked up in the constructor but attached
 * only in onCreate, so setTitle, setMessage and setConfirmListener can be called before or after
 * show(). Title, editable message field and confirm button come from the dialog_simple layout, the
 * confirm listener is the only click hook, and the back key is kept away from Dialog's default
 * handling.
 */
package com.obdenix.uubaoku.module.newmain.clock;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

/**
 * 简单弹窗
 */
public class AlarmDialog extends Dialog {

    protected Context context;

    protected static int wrapWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    protected static int wrapHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    public static int dialogType = 2;
    public static int instanceCount = 0;

    public TextView titleView;
    public EditText messageView;
    ImageView iconView;
    public Button confirmButton,cancelButton;
    private View.OnClickListener clickListener;
    private View contentView;
    private LinearLayout buttonLayout;


    public AlarmDialog(Context context, int theme) {
        super(context, R.style.FullScreenDialog);

        this.context = context;

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_simple, null);
        iconView = (ImageView)contentView.findViewById(R.id.icon);
        buttonLayout = (LinearLayout) contentView.findViewById(R.id.ll_button);
        titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        // Resolves to the String overload below, which writes into titleView rather than the
        // window title, so it must run after titleView is looked up.
        this.setTitle("提示信息");

        messageView = (EditText)contentView.findViewById(R.id.dialog_message);
        messageView.clearFocus();

        confirmButton = (Button) contentView.findViewById(R.id.dialog_confirm);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the back press out of Dialog's own key
        // tracking, which is what starts its back-press dismissal; other keys get the default
        // handling.
        if (android.view.KeyEvent.KEYCODE_BACK == keyCode)
            return false;

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(contentView);

    }

    /**
     * Stores the listener and puts it on the confirm button only; returns this so calls can be
     * chained.
     */
    public AlarmDialog setConfirmListener(View.OnClickListener l) {
        this.clickListener = l;
        confirmButton.setOnClickListener(l);

        return this;
    }


    public AlarmDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public AlarmDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

}
