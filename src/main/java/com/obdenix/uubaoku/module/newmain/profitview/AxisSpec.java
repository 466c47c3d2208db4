/*
 * Describes an axis as a pixel length, a value range min..max with a tick step, and its stroke,
 * text and title styling.
 */
package com.obdenix.uubaoku.module.newmain.profitview;

/**
 * 坐标轴说明
 */
public interface AxisSpec {
	float getLength();

	float getMin();

	float getMax();

	float getStep();

	/** 每个数据单位对应的像素 */
	float getScale();

	int getColor();

	float getTextSize();

	float getStrokeWidth();

	int getFractionDigits();

	String getTitle();
}
