/*
 * A DialogFragment set up by chained setters (title, message, each button's text and listener, and
 * whether it can be cancelled) and shown by showDialog under a fixed tag. onCreateDialog reads
 * these fields only when it builds the dialog, so each setter has to run before the fragment
 * creates its dialog. The left button is the AlertDialog's negative button and the right one is
 * its positive button. Both taps go through click, which passes the tapped button view on to that
 * button's listener.
 */
package com.obdenix.uubaoku.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Dialog with a title, a message and a left and a right button; each button closes it and then
 * runs its listener (which gets the button view).
 */
public class TwoButtonDialog extends DialogFragment {
    /**
     * Defaults to true, so back and outside taps close the dialog unless enableCancel(false) is
     * called first.
     */
    private boolean cancelable = true;
    private CharSequence title;
    private CharSequence message;
    private CharSequence leftText;
    private CharSequence rightText;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;

    public TwoButtonDialog enableCancel(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TwoButtonDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public TwoButtonDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public TwoButtonDialog setLeftButton(CharSequence text, View.OnClickListener listener) {
        this.leftText = text;
        this.leftListener = listener;
        return this;
    }

    public TwoButtonDialog setRightButton(CharSequence text, View.OnClickListener listener) {
        this.rightText = text;
        this.rightListener = listener;
        return this;
    }

    public TwoButtonDialog showDialog(FragmentManager manager) {
        show(manager, "TwoButtonDialog");
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Applied through DialogFragment.setCancelable, which controls back and outside taps on
        // the dialog it shows.
        setCancelable(cancelable);
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(leftText, (dialog, which) -> click(dialog, which, leftListener))
                .setPositiveButton(rightText, (dialog, which) -> click(dialog, which, rightListener))
                .create();
    }

    /**
     * A null listener makes the button only close the dialog. Otherwise the listener gets the
     * Button that which names: BUTTON_NEGATIVE for the left button, BUTTON_POSITIVE for the right.
     */
    private void click(DialogInterface dialog, int which, View.OnClickListener listener) {
        if (listener != null) listener.onClick(((AlertDialog) dialog).getButton(which));
    }
}
