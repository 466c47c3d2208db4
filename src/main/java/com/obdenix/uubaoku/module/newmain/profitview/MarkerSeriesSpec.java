/*
 * Extends a series spec with a marker shape at each point, drawn with an inner and an outer paint
 * and radius, all of them settable.
 */
package com.obdenix.uubaoku.module.newmain.profitview;

import android.graphics.Paint;

/**
 * 带点标记的折线数据说明；半径 -1 表示未设置
 */
public interface MarkerSeriesSpec extends SeriesSpec {
	MarkerShape getShape();

	Paint getInnerPaint();

	void setInnerPaint(Paint paint);

	Paint getOuterPaint();

	void setOuterPaint(Paint paint);

	float getRadius();

	void setRadius(float radius);

	float getOuterRadius();

	void setOuterRadius(float radius);
}
