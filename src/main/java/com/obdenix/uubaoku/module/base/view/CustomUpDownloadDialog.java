/*
 * Shows a yes/no dialog with an icon, a visit line and a content line, and passes the user's
 * choice to an ActionListener. The full constructor stores the texts, the icon choice and the
 * listener; onCreate inflates the layout and initViews binds them to it. Clicks on the two buttons
 * go through onClick, which reports which button was pressed. onClick never dismisses the dialog
 * itself, so the listener must do that with the dialog it receives.
 */
package com.obdenix.uubaoku.module.base.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class CustomUpDownloadDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private ImageView iconView;
    private TextView cancelButton;
    private TextView confirmButton;
    private String visitInfo;
    private TextView visitText;
    private String contentInfo;
    private TextView contentText;
    private int iconType;
    private ActionListener listener;

    public CustomUpDownloadDialog(@NonNull Context context) {
        // Leaves both texts and the listener null, so both lines show empty and button clicks have
        // no effect.
        super(context);
    }

    public CustomUpDownloadDialog(Context context, int theme,String visitInfo, String content,int iconType,ActionListener listener) {
        super(context, theme);
        this.context=context;
        this.visitInfo=visitInfo;
        this.contentInfo=content;
        this.iconType=iconType;
        this.listener=listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.customdialog_updownload);
        this.setCanceledOnTouchOutside(false);

        initViews();
    }

    private void initViews(){
        iconView=(ImageView)findViewById(R.id.img_updownload);
        cancelButton=(TextView)findViewById(R.id.tet_no);
        cancelButton.setOnClickListener(this);
        confirmButton=(TextView)findViewById(R.id.tet_yes);
        confirmButton.setOnClickListener(this);
        contentText=(TextView)findViewById(R.id.tet_wenben);
        visitText=(TextView)findViewById(R.id.tet_visition);

        contentText.setText(contentInfo);
        visitText.setText(visitInfo);
        // An iconType of 0 selects the first image; any other value, negatives included, selects
        // the second.
        if (iconType==0){
            iconView.setImageResource(R.drawable.img_updownload);
        }else {
            iconView.setImageResource(R.drawable.img_updownload1);
        }


    }

    public interface ActionListener
    {
        /**
         * isYesButton is true for the confirm button and false for the cancel button.
         */
        void onAction(Dialog dialog,boolean isYesButton);
    };

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id because this one method serves as the click listener
        // for both.
        if (v.getId()==R.id.tet_no){
            if (listener!=null){
                listener.onAction(this,false);
            }
        }else if (v.getId()==R.id.tet_yes){
            if (listener!=null){
                listener.onAction(this,true);
            }

        }
    }
}
