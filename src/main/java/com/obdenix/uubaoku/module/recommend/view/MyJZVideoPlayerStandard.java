package com.obdenix.uubaoku.module.recommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.util.ToastUtils;

/**
 * 视频播放控件
 */
public class MyJZVideoPlayerStandard extends JZVideoPlayerStandard {
    public ImageView startPauseView;
    public ImageView gestureHintView;
    public LinearLayout bottomLayout;
    public LinearLayout textHintLayout;
    public ImageView thumbView;

    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }


    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * super.init(context) runs first, and the view lookups below depend on the hierarchy it leaves in
     * place. getLayoutId names jz_layout_standard for this player.
     */
    @Override
    public void init(Context context) {
        super.init(context);
        thumbView = (ImageView) findViewById(R.id.thumb);
        textHintLayout = (LinearLayout) findViewById(R.id.lay_wenzi);
        gestureHintView = (ImageView) findViewById(R.id.img_shou);

        // The text hint, gesture hint and bottom bar are forced visible on every init, regardless
        // of the layout defaults.
        textHintLayout.setVisibility(VISIBLE);
        gestureHintView.setVisibility(VISIBLE);

        bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
        bottomLayout.setVisibility(VISIBLE);

        startPauseView = (ImageView)findViewById(R.id.img_stop_or_start);
        startPauseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // startDismissControlViewTimer() runs before the check below, so it still runs when the toast path returns
                // early.
                startDismissControlViewTimer();
                if (dataSourceObjects == null || JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) == null) {
                    ToastUtils.showToast(App.getContext(),"小主，视频解析有问题...");
                    return;
                }
                // toggle play/pause by current player state
                if (currentState == 0) {
                    startVideo();
                    onEvent(0);
                    startPauseView.setImageResource(R.drawable.img_video_stop);
                } else if (currentState == 3) {
                    onEvent(3);
                    JZMediaManager.pause();
                    onStatePause();
                    startPauseView.setImageResource(R.drawable.img_video_start);
                } else if (currentState == 5) {
                    onEvent(4);
                    JZMediaManager.start();
                    onStatePlaying();
                    startPauseView.setImageResource(R.drawable.img_video_stop);
                } else if (currentState == 6) {
                    onEvent(2);
                    startVideo();
                    startPauseView.setImageResource(R.drawable.img_video_stop);
                }
            }
        });
        // This same seven-argument onEvent(...) call is repeated in d, i, j and m after their own work.
        // Change them together, or the controls will differ between transitions.
        setAllControlsVisiblity(GONE, VISIBLE, GONE, GONE, GONE, GONE, INVISIBLE);
        if (bottomContainer.getVisibility() != View.VISIBLE) {
            bottomContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_standard;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.fullscreen) {
            int screen = currentScreen;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    /**
     * After super.startVideo() the override calls cancelDismissControlViewTimer() and then reapplies the fixed visibility set from
     * init.
     */
    @Override
    public void startVideo() {
        super.startVideo();
        cancelDismissControlViewTimer();
        setAllControlsVisiblity(GONE, VISIBLE, GONE, GONE, GONE, GONE, INVISIBLE);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }



    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }


    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        cancelDismissControlViewTimer();
        setAllControlsVisiblity(GONE, VISIBLE, GONE, GONE, GONE, GONE, INVISIBLE);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        cancelDismissControlViewTimer();
        setAllControlsVisiblity(GONE, VISIBLE, GONE, GONE, GONE, GONE, INVISIBLE);

    }

    /**
     * This override does not call super.onAutoCompletion(). It repeats the currentState == 3 branch of the start/pause
     * handler, hides ab and then reapplies the fixed visibility set. Keep it in step with that
     * branch.
     */
    @Override
    public void onAutoCompletion() {
        thumbImageView.setVisibility(View.GONE);
        onEvent(3);
        JZMediaManager.pause();
        onStatePause();
        startPauseView.setImageResource(R.drawable.img_video_start);
        setAllControlsVisiblity(GONE, VISIBLE, GONE, GONE, GONE, GONE, INVISIBLE);
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    @Override
    public void onInfo(int percent, int position) {
        super.onInfo(percent, position);
    }

    @Override
    public void onError(int time, int seekTime) {
        super.onError(time, seekTime);
    }

    @Override
    public void resetProgressAndTime() {
        super.resetProgressAndTime();
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
    }



}
