/*
 * Inflates the tip layout into a full-window popup, fills in the title and message, wires the
 * buttons and shows the popup centred, all inside the constructor. Showing happens before any
 * setter can run, so until setCallback or setConfirmCallback is called each button only dismisses.
 * Once a callback is set, the buttons no longer dismiss the popup, and the callback has to do it.
 */
package com.obdenix.uubaoku.module.catering.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.ConfirmCallback;

/**
 * A centred confirmation popup with a title, a message, a close icon and two buttons. It shows
 * itself when constructed (the context must be an Activity). As in WarnPopup, the cancel button
 * and the close icon call onConfirm and the confirm button calls onCancel.
 */
public class TipDialog extends PopupWindow {

    /**
     * The views are public fields so that callers can change their text or visibility after
     * construction.
     */
    public View rootLayout;
    public View dimView;
    public View overlayView;
    public TextView titleView;
    public TextView messageView;
    public ImageView closeView;
    public TextView cancelButton;
    public TextView confirmButton;
    /** The same view as confirmButton. */
    public TextView tvConfirm;
    public View buttonDivider;
    /**
     * Null until a setter runs. The click handlers read it at the moment of the click.
     */
    private ConfirmCallback callback;

    public TipDialog(Context context, String title, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_catering_tip, null);
        setContentView(view);
        rootLayout = view.findViewById(R.id.catering_tip_root);
        dimView = view.findViewById(R.id.catering_tip_dim);
        overlayView = view.findViewById(R.id.catering_tip_overlay);
        titleView = (TextView) view.findViewById(R.id.catering_tip_title);
        messageView = (TextView) view.findViewById(R.id.catering_tip_message);
        closeView = (ImageView) view.findViewById(R.id.catering_tip_close);
        cancelButton = (TextView) view.findViewById(R.id.catering_tip_cancel);
        confirmButton = (TextView) view.findViewById(R.id.catering_tip_confirm);
        tvConfirm = confirmButton;
        buttonDivider = view.findViewById(R.id.catering_tip_divider);
        titleView.setText(title);
        messageView.setText(message);
        // One listener is shared by the cancel button and the close icon, so both behave
        // identically.
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onConfirm(); else dismiss();
            }
        };
        cancelButton.setOnClickListener(cancel);
        closeView.setOnClickListener(cancel);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onCancel(); else dismiss();
            }
        });
        // MATCH_PARENT on both axes makes the popup cover the whole window, so touches anywhere
        // land on the popup's own views.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A background drawable, fully transparent colour 0, is set so that the focusable popup
        // can be dismissed with the back key.
        setBackgroundDrawable(new ColorDrawable(0));
        // The cast needs an Activity context; any other Context type throws a ClassCastException
        // here. The decor view only supplies the window for centring.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Has the same effect as setConfirmCallback; whichever of the two is called later replaces the
     * other's callback.
     */
    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public void setConfirmCallback(ConfirmCallback callback) {
        this.callback = callback;
    }
}
