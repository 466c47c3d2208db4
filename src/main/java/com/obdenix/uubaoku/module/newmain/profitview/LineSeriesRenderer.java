/*
 * Turns a series' data points into an animated polyline with a marker and an optional value label
 * at each vertex. Each drawSeries call maps every point to pixels, taking x from the x-axis
 * minimum and scale and an animated height from the y axis and the progress value. It then draws
 * the path shifted by offsetX and hands each mapped point, together with its source point, to the
 * marker renderer. The path and the point list are reused and emptied on each call.
 */
package com.obdenix.uubaoku.module.newmain.profitview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

/**
 * 折线图渲染器
 */
public class LineSeriesRenderer extends ChartLayout {

	/**
	 * 折线图路径
	 */
	private Path path = new Path();

	/**
	 * 折线画笔
	 */
	private Paint linePaint = new Paint();

	/**
	 * 折线点的xy坐标
	 */
	private ArrayList<PointF> points = new ArrayList<PointF>();

	/**
	 * 点的渲染器
	 */
	private PointMarkerRenderer<MarkerSeriesSpec> markerRenderer = new PointMarkerRenderer<MarkerSeriesSpec>();

	/**
	 * 点的填充画笔
	 */
	private Paint fillPaint = new Paint();

	/**
	 * 点的背景画笔
	 */
	private Paint backgroundPaint = new Paint();

	/**
	 * 折线图说明
	 */
	private SeriesSpec series;

	/**
	 * x轴
	 */
	private XAxisSpec xAxis;

	/**
	 * y轴
	 */
	private YAxisSpec yAxis;

	/**
	 * x方向偏移量
	 */
	private float offsetX;

	public LineSeriesRenderer(SeriesSpec series, XAxisSpec xAxis, YAxisSpec yAxis, float offsetX) {
		this.series = series;
		this.xAxis = xAxis;
		this.yAxis = yAxis;
		this.offsetX = offsetX;

		linePaint.setStyle(Style.STROKE);
		linePaint.setAntiAlias(true);
		fillPaint.setStyle(Style.FILL);
		fillPaint.setAntiAlias(true);
		backgroundPaint.setStyle(Style.FILL);
		backgroundPaint.setAntiAlias(true);

		linePaint.setStrokeWidth(series.getStrokeWidth());
		fillPaint.setStrokeWidth(linePaint.getStrokeWidth());
		backgroundPaint.setStrokeWidth(linePaint.getStrokeWidth());
		linePaint.setColor(series.getColor());
	}

	/**
	 * 画折线
	 */
	@Override
	public void drawSeries(Canvas canvas, float process) {
		path.incReserve(series.getPoints().size());

		points.clear();
		for (int i = 0; i < series.getPoints().size(); i++) {
			float y = 0;
			// 当动画进度小于0.5的时候所有点处于同一高度
			if (process < .5) {
				// In the first half of the animation every point sits at one shared level that
				// rises with progress; for example, length 200 at progress 0.3 gives 60, and
				// progress 0.5 reaches the midline at 100.
				y = yAxis.getLength() * process;
			} else {
				// 高于y轴一半的点
				if ((series.getPoints().get(i).y - yAxis.getMin()) * yAxis.getScale() >= yAxis.getLength() / 2) {
					// SYNC stretches each point's distance from the midline in step with progress,
					// so each point is on the midline at 0.5 and at its target at 1; for example,
					// length 200, target 160 and progress 0.75 give 100 + 60/200*2*50 = 130.
					switch (series.getMode()) {
					case SYNC:
						y = yAxis.getLength() / 2
								+ ((series.getPoints().get(i).y - yAxis.getMin()) * yAxis.getScale()
										- yAxis.getLength() / 2) / (yAxis.getLength()) * 2
										* (yAxis.getLength() * process - yAxis.getLength() / 2);
						break;
					// Other modes follow the shared rising level and stop at the target, so a
					// target of 160 keeps climbing until progress 0.8.
					default:
						y = Math.min(yAxis.getLength() * process,
								(series.getPoints().get(i).y - yAxis.getMin()) * yAxis.getScale());
						break;
					}

				} else {
					// 低于y轴一半的点
					switch (series.getMode()) {
					case SYNC:
						y = yAxis.getLength() / 2
								- ((yAxis.getLength() / 2
										- (series.getPoints().get(i).y - yAxis.getMin()) * yAxis.getScale()))
										/ (yAxis.getLength()) * 2
										* (yAxis.getLength() * process - yAxis.getLength() / 2);
						break;
					default:
						// Other modes start at the midline and sink as progress grows, clamped at
						// the target; the level reaches 0 at progress 1.
						y = Math.max(yAxis.getLength() - yAxis.getLength() * process,
								(series.getPoints().get(i).y - yAxis.getMin()) * yAxis.getScale());
						break;
					}

				}
			}
			float x = (series.getPoints().get(i).x - xAxis.getMin()) * xAxis.getScale();
			if (i == 0) {
				// The negated y is what the path draws, and it is the same value the marker
				// renderer later receives.
				path.moveTo(x, -y);
			} else {
				path.lineTo(x, -y);
			}
			points.add(new PointF(x, -y));
		}
		canvas.save();
		canvas.translate(offsetX, 0);
		canvas.drawPath(path, linePaint);
		path.rewind();
		fillPaint.setColor(series.getColor());
		backgroundPaint.setColor(Color.WHITE);
		((MarkerSeriesSpec) series).setOuterPaint(backgroundPaint);
		((MarkerSeriesSpec) series).setInnerPaint(fillPaint);
		// The series must really be a MarkerSeriesSpec, or these casts throw. A radius of -1 means
		// unset and is replaced from the x-axis length; for example, 700 gives an outer radius of
		// 7 and a radius of 10, and both values stay on the series.
		if (((MarkerSeriesSpec) series).getOuterRadius() == -1.0F) {
			((MarkerSeriesSpec) series).setOuterRadius(xAxis.getLength() / 100);
		}
		if (((MarkerSeriesSpec) series).getRadius() == -1.0F) {
			((MarkerSeriesSpec) series).setRadius(xAxis.getLength() / 70);
		}
		// Indices line up with the series points, so each label shows the source value rather than
		// the animated height.
		for (int i = 0; i < points.size(); i++) {
			markerRenderer.drawPoint(canvas, points.get(i), series.getPoints().get(i), (MarkerSeriesSpec) series,
					series.getTextSize(), series.isShowLabels(), yAxis.getFractionDigits());
		}
		canvas.restore();
	}

}
