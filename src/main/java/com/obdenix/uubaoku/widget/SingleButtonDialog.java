/*
 * A DialogFragment with a message and one button, set up through chained setters before showDialog
 * adds it to the given FragmentManager under a fixed tag. onCreateDialog builds the AlertDialog
 * from the fields. onSaveInstanceState stores the message and button text, so a recreated fragment
 * rebuilds the same text.
 */
package com.obdenix.uubaoku.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Message dialog with one button that closes it and then runs its listener.
 */
public class SingleButtonDialog extends DialogFragment {
    private CharSequence message;
    private CharSequence buttonText;
    private View.OnClickListener listener;

    public SingleButtonDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public SingleButtonDialog setButton(CharSequence text, View.OnClickListener listener) {
        this.buttonText = text;
        this.listener = listener;
        return this;
    }

    public SingleButtonDialog showDialog(FragmentManager manager) {
        show(manager, "SingleButtonDialog");
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Saved values replace the fields only when the fragment is recreated; on a first show the
        // setters' values stand.
        if (savedInstanceState != null) {
            message = savedInstanceState.getCharSequence("message");
            buttonText = savedInstanceState.getCharSequence("buttonText");
        }
        // Back and outside taps can't close it, so the button is the only way out.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(buttonText, (dialog, which) -> {
                    // The listener gets the tapped Button, found from which, since a
                    // View.OnClickListener expects a View; a null listener leaves the tap only
                    // closing the dialog.
                    if (listener != null) listener.onClick(((AlertDialog) dialog).getButton(which));
                })
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence("message", message);
        outState.putCharSequence("buttonText", buttonText);
    }
}
