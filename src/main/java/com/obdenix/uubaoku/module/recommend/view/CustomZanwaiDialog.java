/*
 * A dialog listing eight option views plus a cancel view; each tap is turned into a code and
 * passed, together with the dialog, to OnZanwaiActionListener. Views are looked up and wired in
 * onCreate, which runs when the dialog is first shown, and the listener comes from the
 * three-argument constructor. Nothing in this class dismisses the dialog, and outside touches do
 * not cancel it, so closing is left to the listener.
 */
package com.obdenix.uubaoku.module.recommend.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

public class CustomZanwaiDialog extends Dialog implements View.OnClickListener {

    protected TextView taobaoView;
    protected TextView tmallView;
    protected TextView jdView;
    protected TextView pddView;
    protected TextView zhebabaiView;
    protected TextView aliView;
    protected TextView cancelView;
    protected TextView weipinhuiView;
    protected TextView juanpiView;
    private OnZanwaiActionListener listener;

    public interface OnZanwaiActionListener {
        void onZanwaiAction(Dialog dialog, int actionType);//0: cancel, 1-8: platform
    }

    private Context context;

    public CustomZanwaiDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor sets the listener; with the one-argument constructor the null checks
     * in onClick drop every tap.
     */
    public CustomZanwaiDialog(Context context, int theme, OnZanwaiActionListener l) {
        super(context, theme);
        this.context = context;
        listener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.zanwai_dialog);
        // With outside touches disabled, the cancel view reporting 0 is the way to close the
        // dialog from inside it.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {

        taobaoView = (TextView) findViewById(R.id.tet_taobao);
        tmallView = (TextView) findViewById(R.id.tet_tianmao);
        jdView = (TextView) findViewById(R.id.tet_jingdong);
        pddView = (TextView) findViewById(R.id.tet_pinduoduo);
        zhebabaiView = (TextView) findViewById(R.id.tet_zhebabai);
        weipinhuiView = (TextView) findViewById(R.id.tet_weipinhui);
        juanpiView = (TextView) findViewById(R.id.tet_juanpi);
        aliView = (TextView) findViewById(R.id.tet_ali);
        cancelView = (TextView) findViewById(R.id.tet_quxiao);

        // All nine views must be registered here, or their branches in onClick are never reached.
        taobaoView.setOnClickListener(this);
        tmallView.setOnClickListener(this);
        jdView.setOnClickListener(this);
        pddView.setOnClickListener(this);
        zhebabaiView.setOnClickListener(this);
        weipinhuiView.setOnClickListener(this);
        juanpiView.setOnClickListener(this);
        aliView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Codes follow this chain, not the field order: aliView is declared sixth but is checked
        // last among the options and gets 8, after weipinhuiView at 6 and juanpiView at 7. A new
        // option needs a code outside 0 through 8, since those are taken.
        if (v.getId() == R.id.tet_taobao) {
            if (listener != null) {
                listener.onZanwaiAction(this, 1);
            }
        } else if (v.getId() == R.id.tet_tianmao) {
            if (listener != null) {
                listener.onZanwaiAction(this, 2);
            }
        } else if (v.getId() == R.id.tet_jingdong) {
            if (listener != null) {
                listener.onZanwaiAction(this, 3);
            }
        } else if (v.getId() == R.id.tet_pinduoduo) {
            if (listener != null) {
                listener.onZanwaiAction(this, 4);
            }
        } else if (v.getId() == R.id.tet_zhebabai) {
            if (listener != null) {
                listener.onZanwaiAction(this, 5);
            }
        } else if (v.getId() == R.id.tet_weipinhui) {
            if (listener != null) {
                listener.onZanwaiAction(this, 6);
            }
        } else if (v.getId() == R.id.tet_juanpi) {
            if (listener != null) {
                listener.onZanwaiAction(this, 7);
            }
        } else if (v.getId() == R.id.tet_ali) {
            if (listener != null) {
                listener.onZanwaiAction(this, 8);
            }
        } else if (v.getId() == R.id.tet_quxiao) {
            // Cancel reports 0, which no option uses, so the listener can tell it apart from a
            // choice.
            if (listener != null) {
                listener.onZanwaiAction(this, 0);
            }
        }
    }
}
