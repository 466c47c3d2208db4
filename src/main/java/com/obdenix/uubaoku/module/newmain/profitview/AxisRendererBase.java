package com.obdenix.uubaoku.module.newmain.profitview;

/**
 * 坐标轴渲染器基类
 */
public abstract class AxisRendererBase extends MultiLineTextRenderer {
}
