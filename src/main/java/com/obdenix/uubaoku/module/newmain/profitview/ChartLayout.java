package com.obdenix.uubaoku.module.newmain.profitview;

import android.graphics.Canvas;

/**
 * 图表中一组数据的绘制
 */
public abstract class ChartLayout {

	/**
	 * process 为动画进度 0..1
	 */
	public abstract void drawSeries(Canvas canvas, float process);
}
