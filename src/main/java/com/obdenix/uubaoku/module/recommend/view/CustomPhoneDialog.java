/*
 * A picker dialog with camera, photo and video choices that passes the chosen code (1, 2 or 3),
 * together with the dialog, to OnPhoneOptionListener. The choice views exist only after onCreate,
 * which runs when the dialog is first shown. The listener is set only by the three-argument
 * constructor.
 */
package com.obdenix.uubaoku.module.recommend.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class CustomPhoneDialog extends Dialog implements View.OnClickListener {

    protected TextView videoView;
    protected TextView photoView;
    protected TextView cameraView;
    private OnPhoneOptionListener listener;

    public interface OnPhoneOptionListener {
        void onPhoneOptionSelected(Dialog dialog, int actionType);//1: camera, 2: photo, 3: video
    }

    private Context context;

    public CustomPhoneDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The listener set here is the only one; the one-argument constructor leaves it null, and
     * every tap is then ignored.
     */
    public CustomPhoneDialog(Context context, int theme, OnPhoneOptionListener l) {
        super(context, theme);
        this.context = context;
        listener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.photo_dialog);
        // A touch outside cancels the dialog without any listener call, so the listener only hears
        // about one of the three choices.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

        cameraView = (TextView) findViewById(R.id.tet_camere);
        photoView = (TextView) findViewById(R.id.tet_photo);
        videoView = (TextView) findViewById(R.id.tet_video);

        cameraView.setOnClickListener(this);
        photoView.setOnClickListener(this);
        videoView.setOnClickListener(this);
    }

    /**
     * A tap does not dismiss the dialog; the dialog is passed to the listener so it can do that.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tet_camere) {
            if (listener != null) {
                listener.onPhoneOptionSelected(this, 1);
            }
        } else if (v.getId() == R.id.tet_photo) {
            if (listener != null) {
                listener.onPhoneOptionSelected(this, 2);
            }
        } else if (v.getId() == R.id.tet_video) {
            if (listener != null) {
                listener.onPhoneOptionSelected(this, 3);
            }
        }
    }
}
