/*
 * A dialog that shows an image resource passed in at construction, together with a text view; both
 * are clickable and report to a listener. A tap on the text reports true. A tap on the image
 * reports true only when mode is 1. onCreate inflates the layout, blocks outside-touch cancelling
 * and binds the views. onClick never dismisses, so closing is left to the listener.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class CustomDialogGuizhe extends Dialog implements View.OnClickListener {
    private TextView guizheView;
    private Context context;
    private GuizheListener listener;
    /**
     * imageResId is applied in initViews. mode stays 0 with the four-argument constructor, which
     * makes image taps do nothing.
     */
    private int imageResId,mode;
    protected ImageView imageView;

    public CustomDialogGuizhe(@NonNull Context context) {
        super(context);
    }

    public CustomDialogGuizhe(Context context, int themeResId, int imageResId, GuizheListener listener) {
        super(context, themeResId);
        this.context = context;
        this.imageResId = imageResId;
        this.listener = listener;
    }

    public CustomDialogGuizhe(Context context, int themeResId, int imageResId,int mode, GuizheListener listener) {
        super(context, themeResId);
        this.context = context;
        this.imageResId = imageResId;
        this.mode=mode;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.customdialog_guizhe);
        this.setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        guizheView = findViewById(R.id.tet_dialog_guizhe);
        guizheView.setOnClickListener(this);
        imageView = findViewById(R.id.img_guizhe_mianfei);
        imageView.setOnClickListener(this);
        imageView.setImageResource(imageResId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tet_dialog_guizhe) {
            if (listener != null) {
                listener.onResult(this, true);
            }
        }else if(v.getId()==R.id.img_guizhe_mianfei){
            // With mode 0, or any value other than 1, the image click is ignored.
            if(mode==1) {
                if (listener != null) {
                    listener.onResult(this, true);
                }
            }
        }
    }

    /**
     * Every call made from this class passes true for confirmed.
     */
    public interface GuizheListener {
        void onResult(Dialog dialog, boolean confirmed);
    }
}
