package com.obdenix.uubaoku.module.newmain.profitview;

/**
 * X坐标轴
 */
public class XAxisConfig extends AxisConfigBase implements XAxisSpec{
	


}
