/*
 * Shows a sign-in result dialog with the count of consecutive days, the amount gained now and the
 * amount for signing in tomorrow, and passes a tap on either of its two buttons to a listener as
 * true or false. The full constructor stores the texts, and bindViews writes them into the views.
 * onCreate calls bindViews after setContentView so that the ids can be found. The dialog never
 * dismisses itself; the listener receives the dialog and decides.
 */
package com.obdenix.uubaoku.module.capitalaccount.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class CustomQiandaoSusDialog extends Dialog implements View.OnClickListener {
    protected TextView tvYoudian2;
    protected TextView tvClose;
    private Context context;
    protected TextView tvMail;
    protected TextView tvYoudian1;
    protected TextView tvDay;

    private String youdian1Text;
    private String youdian2Text;
    private String dayCount;

    private QiandaoResultListener resultListener;

    /**
     * This constructor leaves the texts and the listener null, so string concatenation puts the
     * word null into each message and the buttons do nothing.
     */
    public CustomQiandaoSusDialog(@NonNull Context context) {
        super(context);
    }

    public CustomQiandaoSusDialog(Context context, int themeResId, String dayCount,
                                  String youdian1Text,
                                  String youdian2Text,
                                  QiandaoResultListener listener) {
        super(context, themeResId);
        this.context = context;
        this.dayCount = dayCount;
        this.youdian1Text = youdian1Text;
        this.youdian2Text = youdian2Text;
        this.resultListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_qiandaodialog_s);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    private void bindViews() {
        tvDay=(TextView)findViewById(R.id.tet_qiandao_day) ;
        tvYoudian1=(TextView)findViewById(R.id.tet_qiandao_youdian1) ;
        tvYoudian2=(TextView)findViewById(R.id.tet_qiandao_youdian2) ;
        tvClose=(TextView)findViewById(R.id.tet_close) ;
        tvClose.setOnClickListener(this);
        tvMail=(TextView)findViewById(R.id.tet_maile) ;
        tvMail.setOnClickListener(this);
        tvDay.setText("连续签到 "+dayCount+" 天");
        tvYoudian1.setText("本次获得"+youdian1Text+"优点");
        tvYoudian2.setText("明天连续签到可获得"+youdian2Text+"优点");
    }


    @Override
    public void onClick(View v) {
        // The tet_maile button reports true and tet_close reports false; a click from any other
        // view is ignored.
        if (v.getId()==R.id.tet_maile){
            if (resultListener!=null){
                resultListener.onQiandaoResult(this,true);
            }
        }else  if (v.getId()==R.id.tet_close){
            if (resultListener!=null){
                resultListener.onQiandaoResult(this,false);
            }
        }

    }
    public interface QiandaoResultListener {
        void onQiandaoResult(Dialog dialog, boolean isSuc);
    }

}
