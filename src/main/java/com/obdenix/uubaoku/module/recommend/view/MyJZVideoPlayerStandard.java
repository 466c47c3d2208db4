package com.obdenix.uubaoku.module.recommend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
     * super.c(context) runs first, and the view lookups below depend on the hierarchy it leaves in
     * place. getLayoutId names jz_layout_standard for this player.
     */
    @Override
    public void c(Context context) {
        super.c(context);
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
                // V() runs before the check below, so it still runs when the toast path returns
                // early.
                V();
                if (A == null || cn.jzvd.d_2.a(A, B) == null) {
                    ToastUtils.showToast(App.getContext(),"小主，视频解析有问题...");
                    return;
                }
                // toggle play/pause by current player state
                if (m == 0) {
                    d();
                    a(0);
                    startPauseView.setImageResource(R.drawable.img_video_stop);
                } else if (m == 3) {
                    a(3);
                    cn.jzvd.b_2.e();
                    j();
                    startPauseView.setImageResource(R.drawable.img_video_start);
                } else if (m == 5) {
                    a(4);
                    cn.jzvd.b_2.f();
                    i();
                    startPauseView.setImageResource(R.drawable.img_video_stop);
                } else if (m == 6) {
                    a(2);
                    d();
                    startPauseView.setImageResource(R.drawable.img_video_start);
                }
            }
        });
        // This same seven-argument a(...) call is repeated in d, i, j and m after their own work.
        // Change them together, or the controls will differ between transitions.
        a(GONE, VISIBLE, GONE, GONE, GONE, GONE, INVISIBLE);
        if (x.getVisibility() != View.VISIBLE) {
            x.setVisibility(View.VISIBLE);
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
            int screen = n;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    /**
     * After super.d() the override calls N() and then reapplies the fixed visibility set from
     * init.
     */
    @Override
    public void d() {
        super.d();
        N();
        a(GONE, VISIBLE, GONE, GONE, GONE, GONE, INVISIBLE);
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
    public void i() {
        super.i();
        N();
        a(GONE, VISIBLE, GONE, GONE, GONE, GONE, INVISIBLE);
    }

    @Override
    public void j() {
        super.j();
        N();
        a(GONE, VISIBLE, GONE, GONE, GONE, GONE, INVISIBLE);

    }

    /**
     * This override does not call super.m(). It repeats the m == 3 branch of the start/pause
     * handler, hides ab and then reapplies the fixed visibility set. Keep it in step with that
     * branch.
     */
    @Override
    public void m() {
        ab.setVisibility(View.GONE);
        a(3);
        cn.jzvd.b_2.e();
        j();
        startPauseView.setImageResource(R.drawable.img_video_start);
        a(GONE, VISIBLE, GONE, GONE, GONE, GONE, INVISIBLE);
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
    public void a(int percent, int position) {
        super.a(percent, position);
    }

    @Override
    public void b(int time, int seekTime) {
        super.b(time, seekTime);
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
