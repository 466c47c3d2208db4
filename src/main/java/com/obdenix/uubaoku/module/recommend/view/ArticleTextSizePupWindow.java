/*
 * Shows a full-screen popup with a seek bar for article text size, preset from the value stored
 * under textviewSize_key, and dims the host activity while it is open. Confirming hands the
 * current seek bar progress to OnTextSizeListener without saving it or closing the popup. Tapping
 * the spacer view dismisses it, and the dismiss listener restores the window alpha.
 */
package com.obdenix.uubaoku.module.recommend.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.SpUtil;

public class ArticleTextSizePupWindow extends PopupWindow {


    public SeekBar textSizeSeekBar;
    private TextView okView;
    private Context context;

    /*
    * 文章字号的设置
    * */

    private OnTextSizeListener listener;

    public interface OnTextSizeListener {

        void onTextSizeConfirmed(int textSize);
    }


    /**
     * The popup is shown during construction, so setTextSizeListener runs after it is already
     * visible and must come before a tap on the confirm view; the context must be castable to
     * Activity and BaseActivity.
     */
    public ArticleTextSizePupWindow(Context c) {
        context = c;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_articletextsizepup, null);
        setContentView(view);

        textSizeSeekBar = (SeekBar) view.findViewById(R.id.seekbar_text_size);
        okView = (TextView) view.findViewById(R.id.tet_ok);
        View weightView = view.findViewById(R.id.view_weight);

        // The stored int is used as raw progress; setProgress clamps it to the range the layout
        // gives the bar.
        textSizeSeekBar.setProgress(SpUtil.getInt2(context,"textviewSize_key"));

        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);

        //背景变暗
        final WindowManager.LayoutParams params = ((Activity)context).getWindow().getAttributes();
        // Dims the activity to 0.3 while the popup is up; the captured params object is set back
        // to 1 on dismiss.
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
        // The spacer view closes the popup directly, without telling the listener.
        weightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Progress is passed through unchanged, so a bar at 12 reports 12; storing the
                // value is left to the listener.
                int textsize =textSizeSeekBar.getProgress();
                listener.onTextSizeConfirmed(textsize);


            }
        });
    }


    public void setTextSizeListener(OnTextSizeListener l) {
        listener = l;
    }
}
