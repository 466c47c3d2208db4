/*
 * Stores an axis's settings in protected fields that subclasses fill, and serves them through the
 * AxisSpec getters. getScale turns the value range into pixels per data unit.
 */
package com.obdenix.uubaoku.module.newmain.profitview;

import android.graphics.Color;

/**
 * 坐标轴配置
 */
public abstract class AxisConfigBase implements AxisSpec {
	protected float length;
	protected float min;
	protected float max;
	protected float step = 1;
	protected int color = Color.BLACK;
	protected float textSize = 20;
	protected float strokeWidth = 1;
	protected int fractionDigits;
	protected String title = "";

	public float getLength() {
		return length;
	}

	public float getMin() {
		return min;
	}

	public float getMax() {
		return max;
	}

	public float getStep() {
		return step;
	}

	/**
	 * Example: length 300 over min 0 to max 60 gives 5 px per unit; an empty range gives 0 instead
	 * of dividing by zero.
	 */
	public float getScale() {
		return max == min ? 0 : length / (max - min);
	}

	public int getColor() {
		return color;
	}

	public float getTextSize() {
		return textSize;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public int getFractionDigits() {
		return fractionDigits;
	}

	public String getTitle() {
		return title;
	}
}
