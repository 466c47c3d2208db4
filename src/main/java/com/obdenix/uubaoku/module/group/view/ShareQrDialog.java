/*
 * Shows a bitmap in a themed dialog and reports which of two views was tapped. The bitmap is set
 * in onCreate, once the content view exists. Neither tap dismisses the dialog here; that is left
 * to the callback.
 */
package com.obdenix.uubaoku.module.group.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.obdenix.uubaoku.R;

/**
 * Shows a share QR code; the close button answers the callback with false, the confirm button with true.
 */
public class ShareQrDialog extends Dialog implements View.OnClickListener {
    private final Bitmap bitmap;
    private final DialogCallback callback;

    public interface DialogCallback {
        void onClose(Dialog dialog, boolean confirm);
    }

    public ShareQrDialog(Context context, int themeResId, int type, Bitmap bitmap, DialogCallback callback) {
        super(context, themeResId);
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_qr);
        ((ImageView) findViewById(R.id.iv_qr)).setImageBitmap(bitmap);
        findViewById(R.id.iv_qr_close).setOnClickListener(this);
        findViewById(R.id.tv_qr_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            // Any id other than the confirm button, the close icon included, reports false. With
            // no callback, taps do nothing.
            callback.onClose(this, v.getId() == R.id.tv_qr_confirm);
        }
    }
}
