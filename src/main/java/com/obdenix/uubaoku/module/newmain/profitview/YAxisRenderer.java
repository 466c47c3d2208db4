/*
 * Draws the vertical axis, a right-aligned label at each step from min up to max, gray grid lines
 * across the x-axis length, an arrowhead at the top and the title above it. Labels and grid lines
 * are drawn inside a temporary vertical flip, which is why their y values are negated.
 */
package com.obdenix.uubaoku.module.newmain.profitview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PointF;

import java.text.NumberFormat;

/**
 * Y坐标渲染器
 */
public class YAxisRenderer extends AxisRendererBase {

	/**
	 * y坐标说明
	 */
	private YAxisSpec yConfig;

	/**
	 * x坐标说明
	 */
	private XAxisSpec xConfig;

	/**
	 * 坐标画笔
	 */
	private Paint axisPaint = new Paint();

	/**
	 * 网格画笔
	 */
	private Paint gridPaint = new Paint();

	/**
	 * 字符串类型转换
	 */
	private NumberFormat format;

	/**
	 * 坐标点文字
	 */
	private PointF labelPoint = new PointF();

	public YAxisRenderer(YAxisSpec config, XAxisSpec xConfig) {
		super();
		this.yConfig = config;
		this.xConfig = xConfig;
		axisPaint.setAntiAlias(true);
		axisPaint.setColor(config.getColor());
		axisPaint.setTextSize(config.getTextSize());
		axisPaint.setStrokeWidth(config.getStrokeWidth());
		gridPaint.setAntiAlias(true);
		gridPaint.setColor(Color.GRAY);
		format = NumberFormat.getNumberInstance();
		format.setMaximumFractionDigits(config.getFractionDigits());
	}

	/**
	 * Step must be above zero for the label loop to end; each label sits step times index times
	 * scale up the axis.
	 */
	public void drawAxis(Canvas canvas) {
		// 画坐标轴
		canvas.drawLine(0,0,0,yConfig.getLength(), axisPaint);
		// 配置步长
		for (int i = 0; yConfig.getStep() * i + yConfig.getMin() <= yConfig.getMax(); i++) {
			canvas.save();
			//翻转y轴以正向绘制文字
			canvas.scale(1, -1);
			//标签与y轴的间距
			float x = yConfig.getLength() / 100;
			//y的坐标高度
			float y = (axisPaint.descent() + axisPaint.ascent()) / 2 + (yConfig.getStep() * i) * yConfig.getScale();
			labelPoint.x = -x;
			labelPoint.y = -y;
			drawTextLines(new String[] { format.format(yConfig.getStep() * i + yConfig.getMin()) }, axisPaint, canvas,
					labelPoint, Align.RIGHT);
			// Index 0 is skipped because its grid line would lie on the origin row.
			if (i > 0) {
				float tickY = (yConfig.getStep() * i) * yConfig.getScale();
				canvas.drawLine(0, -tickY, xConfig.getLength(), -tickY, gridPaint);
			}
			canvas.restore();
		}
		
		//画箭头
		canvas.drawLine(0,  yConfig.getLength(), yConfig.getLength() * 0.01f, yConfig.getLength() * 0.99f, axisPaint);
		//x不需要走动，只需要走动y的箭头低端部分
		canvas.drawLine(0,  yConfig.getLength(), -yConfig.getLength() * 0.01f, yConfig.getLength() * 0.99f,axisPaint);
		
		
		
		//画标题
		canvas.save();
		canvas.scale(1, -1);
		// The title sits past the axis top, offset by twice the text's ascent plus descent.
		canvas.drawText(yConfig.getTitle(), 0, -yConfig.getLength() + (axisPaint.descent() + axisPaint.ascent()) * 2,
				axisPaint);
		canvas.restore();
	}

}
