/*
 * Draws an array of text lines stacked one font line height apart and centred as a block on a
 * given point.
 */
package com.obdenix.uubaoku.module.newmain.profitview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.PointF;

/**
 * 多行文字渲染器
 */
public abstract class MultiLineTextRenderer {

	/**
	 * 绘制多行文字
	 */
	protected void drawTextLines(String[] lines, Paint paint, Canvas canvas, PointF position, Align align) {
		paint.setTextAlign(align);
		FontMetrics fontMetrics = paint.getFontMetrics();
		final float top = fontMetrics.top;
		final float bottom = fontMetrics.bottom;
		final int len = lines.length;
		final float lineHeight = -top + bottom;//行高
		// With n lines, the last line is drawn offset from position.y and each earlier line one
		// line height (bottom minus top) further up, which centres the whole block on the point.
		final float offset = ((len - 1) * lineHeight + (-fontMetrics.ascent + fontMetrics.descent)) / 2 - bottom;//多行文字整体居中的偏移
		for (int i = 0; i < len; ++i) {
			canvas.drawText(lines[i], position.x, position.y + (-(len - i - 1) * lineHeight + offset), paint);
		}
	}
}
