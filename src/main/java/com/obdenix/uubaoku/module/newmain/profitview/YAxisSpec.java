package com.obdenix.uubaoku.module.newmain.profitview;

/**
 * Y坐标轴说明
 */
public interface YAxisSpec extends AxisSpec {
}
