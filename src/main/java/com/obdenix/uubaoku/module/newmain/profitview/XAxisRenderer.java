/*
 * Draws the horizontal axis line, a tick with a number label at each step from min up to max, an
 * arrowhead and the title at the far end. Labels are drawn under a temporary vertical flip so the
 * text reads upright.
 */
package com.obdenix.uubaoku.module.newmain.profitview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PointF;

import java.text.NumberFormat;

/**
 * X轴渲染器
 */
public class XAxisRenderer extends AxisRendererBase {

	/**
	 * x坐标轴配置
	 */
	private XAxisSpec config;

	/**
	 * 坐标画笔
	 */
	private Paint axisPaint = new Paint();

	/**
	 * 字体显示转换
	 */
	private NumberFormat format;

	/**
	 * label标志
	 */
	private PointF labelPoint = new PointF();

	public XAxisRenderer(XAxisSpec config) {
		super();
		this.config = config;
		axisPaint.setColor(config.getColor());
		axisPaint.setTextSize(config.getTextSize());
		axisPaint.setStrokeWidth(config.getStrokeWidth());
		format = NumberFormat.getNumberInstance();
		format.setMaximumFractionDigits(config.getFractionDigits());
	}

	/**
	 * Step must be above zero for the tick loop to end. With min 0, max 10 and step 2, it draws
	 * six ticks labelled 0 to 10, each placed step times index times scale from the origin.
	 */
	public void drawAxis(Canvas canvas) {
		// 画坐标轴
		canvas.drawLine(0, 0, config.getLength(), 0, axisPaint);
		// 配置步长
		for (int i = 0; config.getStep() * i + config.getMin() <= config.getMax(); i++) {
			// 画刻度线
			// + config.getMin() 为X轴的开始
			canvas.drawLine(config.getStep() * i * config.getScale(), 0, config.getStep() * i * config.getScale(),
					-config.getLength() / 100, axisPaint);
			canvas.save();
			// 坐标系y轴已翻转，绘制文字前需要再翻转回来
			canvas.scale(1, -1);
			// 绘制上面字体的Y和X位置
			float x = (config.getStep() * i) * config.getScale();
			// Offsets the label from the axis by the text's ascent plus descent and by the tick
			// length of one hundredth of the axis length.
			float y = axisPaint.descent() + axisPaint.ascent() - config.getLength() / 100;
			labelPoint.x = x;
			labelPoint.y = -y;
			drawTextLines(new String[] { format.format(config.getStep() * i + config.getMin()) }, axisPaint, canvas,
					labelPoint, Align.CENTER);
			canvas.restore();
		}
		// 画箭头
		canvas.drawLine(config.getLength(), 0, config.getLength() * 0.99f, config.getLength() * 0.01f, axisPaint);
		// Each of the two arrow strokes runs back one percent of the length, on either side of the
		// axis end.
		canvas.drawLine(config.getLength(), 0, config.getLength() * 0.99f, -config.getLength() * 0.01f, axisPaint);
		canvas.save();
		canvas.scale(1, -1);
		canvas.drawText(config.getTitle(), config.getLength(),
				axisPaint.descent() + axisPaint.ascent() - config.getLength() / 100, axisPaint);
		canvas.restore();
	}
}
