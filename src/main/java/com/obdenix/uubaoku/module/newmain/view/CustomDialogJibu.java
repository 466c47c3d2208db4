/*
 * A dialog that shows an image and, depending on mode, one of two action buttons next to a third
 * text button. mode 0 shows the huafei button and hides the start button; any other mode does the
 * reverse. Taps on either action button report true to the listener, and the jibu text reports
 * false. The dialog is not dismissed here.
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

public class CustomDialogJibu extends Dialog implements View.OnClickListener {
    private TextView jibuView,huafeiView,startView;
    private Context context;
    private JibuListener listener;
    /**
     * mode is fixed at construction and read once in initViews.
     */
    private int imageResId,mode;
    protected ImageView imageView;

    public CustomDialogJibu(@NonNull Context context) {
        super(context);
    }


    public CustomDialogJibu(Context context, int themeResId, int imageResId, int mode, JibuListener listener) {
        super(context, themeResId);
        this.context = context;
        this.imageResId = imageResId;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.customdialog_jibu);
        this.setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        jibuView = findViewById(R.id.tet_dialog_jibu);
        jibuView.setOnClickListener(this);
        huafeiView = findViewById(R.id.tet_dialog_huafei);
        huafeiView.setOnClickListener(this);
        startView = findViewById(R.id.tet_start_jibu);
        startView.setOnClickListener(this);
        imageView = findViewById(R.id.img_jibu_mianfei);
        // The image gets no click listener, so tapping it does nothing.
        imageView.setImageResource(imageResId);
        // GONE removes the hidden button from the layout, so only one of the two true-reporting
        // buttons can be tapped.
        if(mode==0){
            huafeiView.setVisibility(View.VISIBLE);
            startView.setVisibility(View.GONE);
        }else{
            startView.setVisibility(View.VISIBLE);
            huafeiView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // This text is the only control that reports false.
        if (v.getId() == R.id.tet_dialog_jibu) {
            if (listener != null) {
                listener.onResult(this, false);
            }
        } else if (v.getId() == R.id.tet_start_jibu) {
            if (listener != null) {
                listener.onResult(this, true);
            }
        }else if(v.getId()==R.id.tet_dialog_huafei){
            if (listener != null) {
                listener.onResult(this, true);
            }
        }
    }

    public interface JibuListener {
        void onResult(Dialog dialog, boolean confirmed);
    }
}
