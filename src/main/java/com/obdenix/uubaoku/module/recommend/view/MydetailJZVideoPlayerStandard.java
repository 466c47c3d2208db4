package com.obdenix.uubaoku.module.recommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.b_2;
import cn.jzvd.d_2;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.util.ToastUtils;

/**
 * Player view with its own play/stop button, a thumbnail tap handler and proxied playback of
 * network URLs.
 */
public class MydetailJZVideoPlayerStandard extends JZVideoPlayerStandard {

    public LinearLayout placeholderBottomLayout;
    public ImageView thumbImage;
    public ImageView fullscreenImage;
    public RelativeLayout backgroundLayout;
    public ImageView handImage;
    public LinearLayout textLayout;
    public LinearLayout bottomLayout;
    public ImageView playStopButton;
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
    public void c(Context context) {
        super.c(context);
        fullscreenImage = (ImageView) findViewById(R.id.fullscreen);
        backgroundLayout = (RelativeLayout) findViewById(R.id.rel_bg);
        placeholderBottomLayout = (LinearLayout) findViewById(R.id.rel_zanwei_bottom);
        thumbImage = (ImageView) findViewById(R.id.thumb);
        textLayout = (LinearLayout) findViewById(R.id.lay_wenzi);
        handImage = (ImageView) findViewById(R.id.img_shou);
        // The text, hand and bottom layouts start hidden. The thumbnail tap hides the bottom
        // layout again.
        textLayout.setVisibility(GONE);
        handImage.setVisibility(GONE);
        bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
        bottomLayout.setVisibility(GONE);
        playStopButton = (ImageView) findViewById(R.id.img_stop_or_start);
        playStopButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                V();
                // If A is null or d_2.a(A, B) returns null, the tap only shows a toast and nothing
                // else changes.
                if (A != null && d_2.a(A, B) != null) {
                    // Each handled value of m also sets the button image. Any other value of m
                    // leaves the player and the button untouched.
                    if (m == 0) {
                        d();
                        a(0);
                        playStopButton.setImageResource(R.drawable.img_video_stop);
                    } else if (m == 3) {
                        a(3);
                        b_2.e();
                        j();
                        playStopButton.setImageResource(R.drawable.img_video_start);
                    } else if (m == 5) {
                        a(4);
                        b_2.f();
                        i();
                        playStopButton.setImageResource(R.drawable.img_video_stop);
                    } else if (m == 6) {
                        a(2);
                        d();
                        playStopButton.setImageResource(R.drawable.img_video_start);
                    }
                } else {
                    ToastUtils.showToast(App.getContext(), "小主，视频解析有问题...");

                }
            }
        });
        // Same calls and button image as the m == 3 branch, followed by N() and hiding the bottom
        // layout.
        thumbImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                a(3);
                b_2.e();
                j();
                playStopButton.setImageResource(R.drawable.img_video_start);
                N();
                bottomLayout.setVisibility(GONE);
            }
        });
        a(8, 0, 8, 8, 8, 8, 4);
        // x ends up visible whatever the call above left it as.
        if (x.getVisibility() != View.VISIBLE)
            x.setVisibility(View.VISIBLE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_standard;
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
        int i = v.getId();

        // When n is 2, a fullscreen tap also calls b(), after the default handling has run.
        if (i == R.id.fullscreen && n == 2) {
            b();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    public void f() {
        super.f();
    }

    @Override
    public void g() {
        super.g();
    }

    @Override
    public void m() {
        // Lines up to the button image repeat the m == 3 branch. The next call then reapplies the
        // same a(8, 0, ...) values used at setup.
        ab.setVisibility(View.GONE);
        a(3);
        b_2.e();
        j();
        playStopButton.setImageResource(R.drawable.img_video_start);
        a(8, 0, 8, 8, 8, 8, 4);
        // With n equal to 2 the URL is set again with screen 2. Otherwise it is set with screen 0.
        // Both paths end in d().
        if (n == 2) {
            l();
            a((String) getCurrentUrl(), 2, new Object[0]);
        } else {
            super.m();
            a((String) getCurrentUrl(), 0, new Object[0]);
        }
        d();
    }

    @Override
    public void a(String url, int screen, Object... objects) {
        // 网络视频通过代理地址播放
        if (url.startsWith("http")) {
            // startsWith("http") also matches https. A null url throws NullPointerException here.
            super.a(App.getProxy(videoContext).a(url), screen, objects);
        } else {
            super.a(url, screen, objects);
        }
    }

    @Override
    public void k() {
        super.k();
    }

    @Override
    public void l() {
        super.l();
    }

    @Override
    public void a(int duration, int progress) {
        super.a(duration, progress);

    }

    @Override
    public void b(int percent, int secProgress) {
        super.b(percent, secProgress);
    }

    @Override
    public void x() {
        super.x();
    }

    @Override
    public void y() {
        super.y();
    }
}
