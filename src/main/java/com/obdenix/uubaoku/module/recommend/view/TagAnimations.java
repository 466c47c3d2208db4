/*
 * Static factories for animators that drive a TagViewGroup through its CIRCLE_RADIUS,
 * CIRCLE_INNER_RADIUS, GROW_RATIO and FADE_RATIO properties. Both the show and hide animations
 * open with the same radius pulse. Show then grows and fades in one after the other. Hide then
 * shrinks and fades out together. Callers start the returned Animator themselves.
 */
package com.obdenix.uubaoku.module.recommend.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

public class TagAnimations {
    public static Animator createShowAnimator(TagViewGroup circleView) {
        AnimatorSet allAnim = new AnimatorSet();
        // Steps run one after another: 400 ms pulse, 300 ms grow from 0 to 1, then 200 ms fade
        // from 0 to 1, for 900 ms in total.
        allAnim.playSequentially(
                createCircleAnimator(circleView),
                createGrowAnimator(circleView),
                createFadeInAnimator(circleView));
        return allAnim;
    }

    public static Animator createHideAnimator(TagViewGroup circleView) {
        AnimatorSet shrinkCircleAnim = new AnimatorSet();
        AnimatorSet allAnim = new AnimatorSet();

        ObjectAnimator shrinkAnim = ObjectAnimator.ofFloat(circleView, TagViewGroup.GROW_RATIO, 1.0f, 0);
        ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(circleView, TagViewGroup.FADE_RATIO, 1.0f, 0);
        AnimatorSet circleAnimator = createCircleAnimator(circleView);

        shrinkCircleAnim.playTogether(shrinkAnim, fadeOutAnim);
        // The set's duration also applies to both child animators, so the shrink and the fade each
        // take 400 ms. With the pulse first, the hide lasts 800 ms.
        shrinkCircleAnim.setDuration(400);
        shrinkCircleAnim.setInterpolator(new DecelerateInterpolator());
        allAnim.playSequentially(circleAnimator, shrinkCircleAnim);
        return allAnim;
    }

    private static Animator createFadeInAnimator(TagViewGroup circleView) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(circleView, TagViewGroup.FADE_RATIO,
                0, 1.0f);
        alphaAnim.setDuration(200);
        alphaAnim.setInterpolator(new DecelerateInterpolator());
        return alphaAnim;
    }

    private static Animator createGrowAnimator(TagViewGroup circleView) {
        ObjectAnimator growAnim = ObjectAnimator.ofFloat(circleView, TagViewGroup.GROW_RATIO,
                0, 1.0f);
        growAnim.setDuration(300);
        growAnim.setInterpolator(new DecelerateInterpolator());
        return growAnim;
    }

    public static AnimatorSet createCircleAnimator(TagViewGroup circleView) {
        // Both radii are read once when the animator is built, so later changes to the view's
        // radius do not change the keyframes.
        int radius = circleView.getCircleRadius();
        int innerRadius = circleView.getCircleInnerRadius();
        AnimatorSet animatorSet = new AnimatorSet();

        // For radius 20 the keyframes are 10, 30, 20, so the circle dips, overshoots and settles
        // back. A radius below 10 produces a negative first keyframe.
        ObjectAnimator circleAnim = ObjectAnimator.ofInt(circleView,
                TagViewGroup.CIRCLE_RADIUS, radius - 10, radius + 10,
                radius);
        ObjectAnimator innerCircleAnim = ObjectAnimator.ofInt(circleView, TagViewGroup.CIRCLE_INNER_RADIUS, innerRadius - 10,
                innerRadius + 10, innerRadius);

        animatorSet.playTogether(circleAnim, innerCircleAnim);
        animatorSet.setDuration(400);
        return animatorSet;
    }
}
