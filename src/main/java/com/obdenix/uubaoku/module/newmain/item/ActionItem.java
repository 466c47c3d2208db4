/*
 * Holds an action entry's title and an optional drawable, taken either from given values or from
 * resource ids resolved through a Context. The title can be replaced later with setItemTv.
 */
package com.obdenix.uubaoku.module.newmain.item;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItem {
    public CharSequence mTitle;
    public Drawable mDrawable;

    public ActionItem(Drawable drawable, CharSequence titleString) {
        this.mDrawable = drawable;
        this.mTitle = titleString;
    }

    /**
     * 设置action item的标题
     *
     * @param titleString 描述字符串
     */
    public ActionItem(CharSequence titleString) {
        // With only a title, mDrawable stays null, so any code that draws this item must handle a
        // missing icon.
        this.mDrawable = null;
        this.mTitle = titleString;
    }
    /**
     * Both the title and the drawable are resolved from resources here; an unknown id makes the
     * Resources lookup throw.
     */
    public ActionItem(Context context, int titleId, int drawableId) {
        this.mTitle = context.getResources().getText(titleId);
        this.mDrawable = context.getResources().getDrawable(drawableId);
    }

    /**
     * 设置action item的标题
     *
     * @param title 描述字符串
     */
    public ActionItem(Context context, CharSequence title, int drawableId) {
        this.mTitle = title;

        this.mDrawable = context.getResources().getDrawable(drawableId);
    }

    public void setItemTv(CharSequence title){
        this.mTitle=title;
    }

}
