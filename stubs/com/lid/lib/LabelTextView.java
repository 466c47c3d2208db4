// Stand-in for LabelView's LabelTextView (com.lid.lib): a TextView with a diagonal corner ribbon showing the label text.
package com.lid.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

public class LabelTextView extends TextView {
    private String labelText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelTextView(Context context) {
        super(context);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabelText(String text) {
        labelText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (labelText == null || labelText.isEmpty()) return;
        float d = getResources().getDisplayMetrics().density, band = 16 * d, offset = 22 * d;
        Path ribbon = new Path();
        ribbon.moveTo(0, offset);
        ribbon.lineTo(offset, 0);
        ribbon.lineTo(offset + band, 0);
        ribbon.lineTo(0, offset + band);
        ribbon.close();
        paint.setColor(Color.rgb(255, 160, 25));
        canvas.drawPath(ribbon, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(9 * d);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        float c = (offset + band / 2) / 2;
        canvas.rotate(-45, c, c);
        canvas.drawText(labelText, c, c + 3 * d, paint);
        canvas.restore();
    }
}
