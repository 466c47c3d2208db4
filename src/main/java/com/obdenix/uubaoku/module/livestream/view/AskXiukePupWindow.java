/*
 * Shows a full-screen comment input over a dimmed activity window as soon as it is constructed.
 * Taps on the backdrop and on submit are handed to a CommentActionListener. The caller reads the
 * typed text through the public editComment field; this class neither sends nor clears it.
 */
package com.obdenix.uubaoku.module.livestream.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ToastUtils;

public class AskXiukePupWindow extends PopupWindow {
    private Context context;
    private CommentActionListener listener;
    public EditText editComment;
    private TextView submitView;
    public LinearLayout inputLayout;

    /**
     * The context must be a BaseActivity, which also serves as the Activity whose window is
     * dimmed. The popup is visible once the constructor returns. setListener should follow at
     * once, because both click handlers call listener without a null check.
     */
    public AskXiukePupWindow(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.item_askxiuke_pup, null);
        setContentView(contentView);
        editComment = contentView.findViewById(R.id.edit_comment);
        submitView = contentView.findViewById(R.id.tet_submitcomment);
        inputLayout = contentView.findViewById(R.id.lay_input);
        contentView.findViewById(R.id.view_weight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWeightClick();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit button always passes 0.
                listener.onSubmit(0);
            }
        });
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        //设置背景颜色变暗
        final WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        // The same LayoutParams object is kept and set back to alpha 1 in the dismiss listener.
        // This way the activity returns to full brightness however the popup closes.
        layoutParams.alpha = 0.3f;
        ((Activity) context).getWindow().setAttributes(layoutParams);
        showAtLocation(((BaseActivity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                layoutParams.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(layoutParams);
            }
        });
        editComment.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The toast appears once the text reaches 30 characters and repeats on every later
                // edit. Nothing here truncates or blocks longer input.
                if (s.length() >= 30) {
                    ToastUtils.showToast(App.getContext(), "聊天内容不能超过30字哦~");
                }
            }
        });
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public interface CommentActionListener {
        void onSubmit(int i);

        void onWeightClick();
    }
}
