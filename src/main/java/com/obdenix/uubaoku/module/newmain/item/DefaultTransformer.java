/*
 * Fades each page by its distance from the centre, cancels the pager's horizontal slide and moves
 * pages vertically instead.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 预置过度动画
 */
public class DefaultTransformer implements ViewPager.PageTransformer{

    @Override
    public void transformPage(View page, float position) {
        // Pages at position -1 or less, or above 1, keep this 0 and are fully transparent;
        // positions -1 and 1 both yield alpha 0.
        float alpha = 0;
        if (0 <= position && position <= 1) {
            alpha = 1 - position;
        } else if (-1 < position && position < 0) {
            alpha = position + 1;
        }
        page.setAlpha(alpha);
        // Example: position 0.5 gives alpha 0.5, translationX -0.5 × width, which undoes the
        // slide, and translationY 0.5 × height.
        page.setTranslationX(page.getWidth() * -position);
        float yPosition = position * page.getHeight();
        page.setTranslationY(yPosition);
    }

}
