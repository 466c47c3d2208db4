/*
 * Draws a single marker in the series' shape using the series' inner and outer paints, then
 * optionally writes the point's source y value beside it, rebuilding the number format and font
 * metrics on each labelled call.
 */
package com.obdenix.uubaoku.module.newmain.profitview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.PointF;

import java.text.NumberFormat;

/**
 * 点的渲染器
 */
public class PointMarkerRenderer<T extends MarkerSeriesSpec> extends MultiLineTextRenderer {

	/**
	 * 字体画笔
	 */
	private Paint textPaint = new Paint();

	/**
	 * 文字绘制位置
	 */
	private PointF tempPoint = new PointF();

	/**
	 * 字体大小 属性等
	 */
	private FontMetrics fontMetrics;

	/**
	 * 数字格式化
	 */
	private NumberFormat numberFormat;

	public PointMarkerRenderer() {
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Style.STROKE);
	}

	public void drawPoint(Canvas canvas, PointF point, PointF originPoint, T series, float fontSize,
			boolean showTextLabel, int fractionDigits) {
		tempPoint.x = point.x;
		tempPoint.y = -point.y;
		// RECT and SOLIDROUND each draw one point whose stroke width is twice the radius, with
		// square or round caps; this changes the series' own inner paint.
		switch (series.getShape()) {
		case RECT:
			series.getInnerPaint().setStrokeCap(Cap.SQUARE);
			series.getInnerPaint().setStrokeWidth(series.getRadius() * 2);
			canvas.drawPoint(point.x, point.y, series.getInnerPaint());
			break;
		case CIRCLE:
			canvas.drawCircle(point.x, point.y, series.getRadius(), series.getInnerPaint());
			// The outer paint is drawn over the inner disc; with the line renderer's defaults the
			// outer radius is the smaller one, so it leaves a white centre inside the coloured
			// disc.
			canvas.drawCircle(point.x, point.y, series.getOuterRadius(), series.getOuterPaint());
			break;
		case SOLIDROUND:
			series.getInnerPaint().setStrokeCap(Cap.ROUND);
			series.getInnerPaint().setStrokeWidth(series.getRadius() * 2);
			canvas.drawPoint(point.x, point.y, series.getInnerPaint());
			break;

		default:
			break;
		}
		if (showTextLabel) {
			// 需要显示文字的情况下
			numberFormat = NumberFormat.getNumberInstance();
			numberFormat.setMaximumFractionDigits(fractionDigits);
			textPaint.setTextSize(fontSize);
			fontMetrics = textPaint.getFontMetrics();
			// Moves the label centre one line height (bottom minus top) away from the point on the
			// negative-y side.
			tempPoint.y = -tempPoint.y + fontMetrics.top - fontMetrics.bottom;
			// 绘制文字
			drawTextLines(new String[] { numberFormat.format(originPoint.y) }, textPaint, canvas, tempPoint, Align.CENTER);
		}
	}
}
