package com.obdenix.uubaoku.module.livestream.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Random;

/**
 * Floats one like image of LikeView up from its bottom centre to its top along a random curve,
 * fading out on the way, then removes it. The image pops in with an ElasticInterpolator.
 */
public class LikeAnimator {
    public final Random random = new Random();
    private final int minDuration;
    private final int maxDuration;
    private int width;
    private int height;
    private int containerWidth;
    private int containerHeight;

    public LikeAnimator(int minDuration, int maxDuration) {
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setContainerSize(int width, int height) {
        containerWidth = width;
        containerHeight = height;
    }

    public void startAnimation(final ImageView view, final ViewGroup parent, ViewGroup.LayoutParams params) {
        parent.addView(view, params);
        // The layout params put the image at the bottom centre, so the curve runs in translations
        // from (0, 0) up to the top of the container, ending at a random x.
        final float spread = Math.max(1, containerWidth - width) / 2f;
        final float endY = -Math.max(0, containerHeight - height);
        final float x1 = (random.nextFloat() * 2 - 1) * spread;
        final float x2 = (random.nextFloat() * 2 - 1) * spread;
        final float x3 = (random.nextFloat() * 2 - 1) * spread;
        ValueAnimator path = ValueAnimator.ofFloat(0f, 1f);
        path.setDuration(minDuration + random.nextInt(Math.max(1, maxDuration - minDuration)));
        path.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // Cubic Bezier in x through 0, x1, x2, x3; y rises evenly to the top.
                view.setTranslationX(3 * u * u * t * x1 + 3 * u * t * t * x2 + t * t * t * x3);
                view.setTranslationY(t * endY);
                view.setAlpha(u);
            }
        });
        path.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(view);
            }
        });
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.2f, 1f);
        for (ObjectAnimator scale : new ObjectAnimator[]{scaleX, scaleY}) {
            scale.setDuration(400);
            scale.setInterpolator(new ElasticInterpolator(0.4f));
            scale.start();
        }
        path.start();
    }
}
