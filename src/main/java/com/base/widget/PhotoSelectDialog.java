package com.base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks where a photo comes from: item 0 takes one with the camera, item 1 picks one from the album.
 */
public class PhotoSelectDialog {
    private final Context context;
    private DialogInterface.OnClickListener listener;

    public PhotoSelectDialog(Context context) {
        this.context = context;
    }

    public PhotoSelectDialog setOnItemClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog() {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选取"}, listener)
                .show();
    }
}
