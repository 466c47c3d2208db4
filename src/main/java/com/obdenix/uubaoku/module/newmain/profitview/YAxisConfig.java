package com.obdenix.uubaoku.module.newmain.profitview;

/**
 * Y坐标轴
 */
public class YAxisConfig extends AxisConfigBase implements YAxisSpec{

}
