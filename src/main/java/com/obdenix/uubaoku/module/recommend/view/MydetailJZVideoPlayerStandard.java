/*
 * Customises the JZVideoPlayerStandard base player with its own play/pause button, a tap-to-pause
 * thumbnail and extra views from its layout. It also sends http URLs through a proxy URL and
 * starts the video again when it ends. init finds the views and wires two click listeners, and
 * both act on currentState, JZMediaManager and the button image. onAutoCompletion pauses, resets
 * the controls, calls setUp again and then startVideo, so the video plays again from the start.
 * Many of the overrides only call the base method.
 */
package com.obdenix.uubaoku.module.recommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.util.ToastUtils;

public class MydetailJZVideoPlayerStandard extends JZVideoPlayerStandard {

    public LinearLayout placeholderBottomLayout;
    public ImageView thumbImage;
    public ImageView fullscreenImage;
    public RelativeLayout backgroundLayout;
    public ImageView handImage;
    public LinearLayout textLayout;
    public LinearLayout bottomLayout;
    public ImageView playStopButton;
    /**
     * Context kept from the constructor, and setUp passes it to App.getProxy to build proxied
     * URLs.
     */
    private Context videoContext;

    public MydetailJZVideoPlayerStandard(Context context) {
        super(context);
        videoContext = context;
    }

    public MydetailJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoContext = context;
    }

    @Override
    public void init(Context context) {
        // The findViewById lookups and the visibility changes below act on children of this view,
        // so they run after the base initialisation.
        super.init(context);
        fullscreenImage = (ImageView) findViewById(R.id.fullscreen);
        backgroundLayout = (RelativeLayout) findViewById(R.id.rel_bg);
        placeholderBottomLayout = (LinearLayout) findViewById(R.id.rel_zanwei_bottom);
        thumbImage = (ImageView) findViewById(R.id.thumb);
        textLayout = (LinearLayout) findViewById(R.id.lay_wenzi);
        handImage = (ImageView) findViewById(R.id.img_shou);
        textLayout.setVisibility(GONE);
        handImage.setVisibility(GONE);
        bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
        bottomLayout.setVisibility(GONE);
        playStopButton = (ImageView) findViewById(R.id.img_stop_or_start);
        playStopButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every tap restarts the control dismiss timer, even when the source check below
                // fails.
                startDismissControlViewTimer();
                // If A is null or JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) returns null, the tap only shows a toast and nothing
                // else changes.
                if (dataSourceObjects != null && JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) != null) {
                    // Each branch pairs an onEvent code with a player call and shows
                    // img_video_stop once playback is starting and img_video_start after a pause.
                    // Any other currentState value leaves the player and button as they are.
                    if (currentState == 0) {
                        startVideo();
                        onEvent(0);
                        playStopButton.setImageResource(R.drawable.img_video_stop);
                    } else if (currentState == 3) {
                        onEvent(3);
                        JZMediaManager.pause();
                        onStatePause();
                        playStopButton.setImageResource(R.drawable.img_video_start);
                    } else if (currentState == 5) {
                        onEvent(4);
                        JZMediaManager.start();
                        onStatePlaying();
                        playStopButton.setImageResource(R.drawable.img_video_stop);
                    } else if (currentState == 6) {
                        // This state starts over with startVideo instead of resuming through
                        // JZMediaManager.start.
                        onEvent(2);
                        startVideo();
                        playStopButton.setImageResource(R.drawable.img_video_stop);
                    }
                } else {
                    ToastUtils.showToast(App.getContext(), "小主，视频解析有问题...");

                }
            }
        });
        // Same calls and button image as the currentState == 3 branch, followed by cancelDismissControlViewTimer() and hiding the bottom
        // layout.
        thumbImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent(3);
                JZMediaManager.pause();
                onStatePause();
                playStopButton.setImageResource(R.drawable.img_video_start);
                cancelDismissControlViewTimer();
                bottomLayout.setVisibility(GONE);
            }
        });
        // onAutoCompletion reapplies these same arguments. bottomContainer is then forced visible
        // if it was left in another state.
        setAllControlsVisiblity(8, 0, 8, 8, 8, 8, 4);
        if (bottomContainer.getVisibility() != View.VISIBLE)
            bottomContainer.setVisibility(View.VISIBLE);
    }


    @Override
    public int getLayoutId() {
        // This layout must contain every id that init looks up, or the casts and setVisibility
        // calls there fail.
        return R.layout.jz_layout_standard;
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
        int i = v.getId();

        // When n is 2, a fullscreen tap also calls backPress(), after the default handling has run.
        if (i == R.id.fullscreen && currentScreen == 2) {
            backPress();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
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
    public void onAutoCompletion() {
        // Lines up to the button image repeat the currentState == 3 branch. The next call then reapplies the
        // same setUp(8, 0, ...) values used at setup.
        thumbImageView.setVisibility(View.GONE);
        onEvent(3);
        JZMediaManager.pause();
        onStatePause();
        playStopButton.setImageResource(R.drawable.img_video_start);
        setAllControlsVisiblity(8, 0, 8, 8, 8, 8, 4);
        // With n equal to 2 the URL is set again with screen 2. Otherwise it is set with screen 0.
        // Both paths end in startVideo().
        if (currentScreen == 2) {
            onStateAutoComplete();
            // The URL from getCurrentUrl goes back through this class's setUp, so a value starting
            // with http is passed to getProxyUrl again.
            setUp((String) getCurrentUrl(), 2, new Object[0]);
        } else {
            // This branch runs the base completion handling, while the screen 2 branch only calls
            // onStateAutoComplete.
            super.onAutoCompletion();
            setUp((String) getCurrentUrl(), 0, new Object[0]);
        }
        // This runs after setUp on both paths, so a finished video starts playing again.
        startVideo();
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        // 网络视频通过代理地址播放
        if (url.startsWith("http")) {
            super.setUp(App.getProxy(videoContext).getProxyUrl(url), screen, objects);
        } else {
            super.setUp(url, screen, objects);
        }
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
    public void onInfo(int duration, int progress) {
        super.onInfo(duration, progress);

    }

    @Override
    public void onError(int percent, int secProgress) {
        super.onError(percent, secProgress);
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
