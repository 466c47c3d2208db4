/*
 * A dialog that shows an image passed in at construction with three clickable text views,
 * reporting a boolean to a listener. It uses the same view ids and click mapping as
 * CustomDialogJibu: jibu reports false, start and huafei report true. It sets no button
 * visibility, leaving both buttons as the layout defines them. Outside-touch cancelling is
 * blocked, and the dialog never dismisses itself.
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

/**
 * 新/老用户弹出框
 */
public class CustomDialog_NewOrOldUser extends Dialog implements View.OnClickListener {
    private TextView jibuView,huafeiView,startView;
    private Context context;
    private NewOrOldUserListener listener;
    private int imageResId,mode;
    protected ImageView imageView;

    public CustomDialog_NewOrOldUser(@NonNull Context context) {
        super(context);
    }


    public CustomDialog_NewOrOldUser(Context context, int themeResId, int imageResId, int mode, NewOrOldUserListener listener) {
        super(context, themeResId);
        this.context = context;
        this.imageResId = imageResId;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.customdialog_neworolduser);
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
        // Only the three text views take clicks; the image is for display only.
        imageView.setImageResource(imageResId);
    }

    @Override
    public void onClick(View v) {
        // tet_dialog_jibu is the only view that reports false. Either of the other two reports
        // true, so the listener cannot tell them apart from the flag alone.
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

    public interface NewOrOldUserListener {
        void onResult(Dialog dialog, boolean confirmed);
    }
}
