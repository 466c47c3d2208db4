/*
 * Selects the shape the point marker renderer uses for each data point.
 */
package com.obdenix.uubaoku.module.newmain.profitview;

/**
 * 点组成点的形状
 */
public enum MarkerShape {
	CIRCLE, RECT, SOLIDROUND
}
