/*
 * Shows a full-screen popup with a title and message, centred over the activity window, as soon as
 * it is constructed, so no separate show call is needed. The constructor stores the texts and
 * context, then setupViews inflates the layout and binds the views. It wires the two buttons to
 * the ConfirmCallback given to setListener, and dims the activity window to 30% alpha until the
 * popup is dismissed. The context must be a BaseActivity, because it is cast to Activity and to
 * BaseActivity to reach the window.
 */
package com.obdenix.uubaoku.module.base.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;

/**
 * WarnPopup
 *         错误提示
 */
public class WarnPopup extends PopupWindow {

     public TextView titleView;
     public TextView cancelView;
     public TextView confirmView;
     public TextView messageView;
     public TextView dividerView;
     public RelativeLayout windowLayout;
     protected LinearLayout contentLayout;
    private Context context;
    private String message;
    private String title;

    /**
     * Must be set before the user taps either button, because both click handlers call it without
     * a null check.
     */
    private ConfirmCallback listener;

    public void setListener(ConfirmCallback listener) {
        this.listener = listener;
    }

    public WarnPopup(Context context, String title, String message) {
        this.message = message;
        this.context = context;
        this.title = title;
        // setupViews also displays the popup, so title and message must already be assigned when
        // it runs.
        setupViews();
    }

    protected void setupViews() {
        View view  = ((LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_warn, null);
        setContentView(view);
        titleView = (TextView) view.findViewById(R.id.warnpopup_title);
        dividerView = (TextView)view.findViewById(R.id.tet_xian);
        messageView = (TextView)view.findViewById(R.id.warnpopup_message);
        cancelView = (TextView)view.findViewById(R.id.warnpopup_cancel);
        confirmView = (TextView)view.findViewById(R.id.warnpopup_confirm);
        windowLayout = (RelativeLayout)view.findViewById(R.id.warnpopup_window);
        contentLayout=(LinearLayout)view.findViewById(R.id.warnpopup_llcontent);
        titleView.setText(title);
        messageView.setText(message);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
        // Tapping the outer layout dismisses the popup, which in turn restores the window alpha
        // through the dismiss listener below.
        windowLayout.setOnClickListener(new View.OnClickListener() {//设置框外点击取消
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //popup基本的设置
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Matching the parent in both directions makes the popup cover the whole window, so the
        // outer layout can receive taps around the content.
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // A focusable popup takes key events, so the back key dismisses it.
        this.setFocusable(true);
        //设置背景透明效果
      final WindowManager.LayoutParams params =  ((Activity) context).getWindow().getAttributes();
        // params is the window's own attribute object and is kept final, so the dismiss listener
        // can set alpha back to 1 on the same instance.
        params.alpha = 0.3f;
        ((Activity) context).getWindow().setAttributes(params);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Anchored to the decor view with CENTER gravity and zero offsets, so it fills the
        // activity window.
        showAtLocation((((BaseActivity)context).getWindow().getDecorView()), Gravity.CENTER,0,0);
        //当PopupWindow消失时把背景设置回来
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(params);
            }
        });
    }

}
