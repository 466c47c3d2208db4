/*
 * Keeps the library's circular image view unchanged: each of the three constructors passes its
 * arguments straight to the superclass, as a view inflated from a layout needs.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像；绘制由 de.hdodenhof 的 CircleImageView 完成。
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
