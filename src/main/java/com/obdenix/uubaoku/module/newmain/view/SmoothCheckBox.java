/*
 * Plain AppCompat check box under this name; its two constructors pass straight through, and its
 * checked state is the standard one.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * 支付方式等处的圆形选择框；选中状态由调用方 setChecked/isChecked 管理。
 */
public class SmoothCheckBox extends AppCompatCheckBox {

    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
