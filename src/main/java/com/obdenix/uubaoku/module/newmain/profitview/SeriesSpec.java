/*
 * Describes one line series: its points, colour, stroke width, label text size, whether labels
 * show, and its animation mode.
 */
package com.obdenix.uubaoku.module.newmain.profitview;

import android.graphics.PointF;

import java.util.List;

/**
 * 折线图一组数据的说明
 */
public interface SeriesSpec {

	/** 动画方式：SYNC 时各点一起从中线展开 */
	enum Mode {
		SYNC, SWEEP
	}

	List<PointF> getPoints();

	int getColor();

	Mode getMode();

	float getStrokeWidth();

	float getTextSize();

	boolean isShowLabels();
}
