/*
 * Shows a full-screen comment-entry popup over the host activity and dims the activity window
 * until it is dismissed. The caller reads the typed text from the public commentEdit and handles
 * OnCommentActionListener: tapping the spacer view reports cancel and tapping submit reports
 * status 0. Neither handler closes the popup, so dismissing it is up to the listener.
 */
package com.obdenix.uubaoku.module.recommend.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;

/**
 * 文章评论弹窗
 */
public class CommentPupWindow extends PopupWindow {

    public EditText commentEdit;
    private TextView submitView;
    private Context context;

    private OnCommentActionListener listener;

    public interface OnCommentActionListener {
        void onCancelClicked();

        /**
         * This class only ever passes 0 as the status.
         */
        void onSubmitClicked(int status);
    }


    /**
     * The popup is shown during construction; the listener has to be set before the first tap, and
     * the context must be castable to Activity and BaseActivity.
     */
    public CommentPupWindow(Context c) {
        context = c;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_comment_pup, null);
        setContentView(view);

        commentEdit = (EditText) view.findViewById(R.id.edit_comment);
        submitView = (TextView) view.findViewById(R.id.tet_submitcomment);

        View weightView = view.findViewById(R.id.view_weight);

        weightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelClicked();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSubmitClicked(0);
            }
        });

        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup must be focusable for commentEdit to receive keyboard input.
        setFocusable(true);
        setOutsideTouchable(false);

        //背景变暗
        final WindowManager.LayoutParams params = ((Activity)context).getWindow().getAttributes();
        // Dims the activity window while the popup is open; the dismiss listener sets the same
        // params object back to alpha 1.
        params.alpha = 0.3f;
        ((Activity)context).getWindow().setAttributes(params);
        showAtLocation(((BaseActivity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(params);
            }
        });
    }


    public void setCommentListener(OnCommentActionListener l) {
        listener = l;
    }
}
