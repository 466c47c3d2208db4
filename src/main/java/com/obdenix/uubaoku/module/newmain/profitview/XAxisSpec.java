package com.obdenix.uubaoku.module.newmain.profitview;

/**
 * X坐标轴说明
 */
public interface XAxisSpec extends AxisSpec {
}
