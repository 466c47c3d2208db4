package com.obdenix.uubaoku.module.recommend.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One label of a TagViewGroup: white text on a rounded translucent dark background. getText()
 * gives the plain String, so it can key the callers' maps of tag title to goods id.
 */
public class TagTextView extends TextView implements TagInfo {

    public TagTextView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setSingleLine(true);
        setGravity(Gravity.CENTER_VERTICAL);
        int padH = dp(8), padV = dp(3);
        setPadding(padH, padV, padH, padV);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(dp(12));
        setBackground(bg);
    }

    @Override
    public String getText() {
        return super.getText().toString();
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
