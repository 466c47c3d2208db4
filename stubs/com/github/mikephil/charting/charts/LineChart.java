// Stand-in for MPAndroidChart's LineChart: draws the data sets as lines scaled to fit the view, with the x labels, value
// labels and grid its axes ask for; a tap highlights the nearest point (shown by the marker) and tells the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis leftAxis = new YAxis(), rightAxis = new YAxis();
    private Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";
    private MarkerView marker;
    private OnChartValueSelectedListener listener;
    private Highlight highlight;
    private Entry highlighted;
    private boolean touchEnabled = true, highlightPerTap = true;
    private float downX, downY;
    // bounds of the data and of the plot area, set in onDraw
    private float minX, maxX, minY, maxY, left, top, right, bottom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return leftAxis;
    }

    public YAxis getAxisRight() {
        return rightAxis;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description desc) {
        description = desc;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public LineData getData() {
        return data;
    }

    public LineData getLineData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** The whole data range is always shown, so dragging, scaling and zooming have nothing to do. */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /** Draws at once (no animation). */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** The whole range is on screen already; redraws. */
    public void centerViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        invalidate();
    }

    /** Highlights the entry of the data set at x (nearest), without calling the listener. */
    public void highlightValue(float x, float y, int dataSetIndex) {
        Entry e = nearest(dataSetIndex, x);
        select(e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex), e, false);
    }

    private Entry nearest(int set, float x) {
        if (data == null || set < 0 || set >= data.getDataSetCount()) return null;
        ILineDataSet s = data.getDataSetByIndex(set);
        if (!(s instanceof LineDataSet)) return null;
        Entry best = null;
        for (Entry e : ((LineDataSet) s).values) {
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
        }
        return best;
    }

    private void select(Highlight h, Entry e, boolean callListener) {
        highlight = h;
        highlighted = e;
        if (h != null && marker != null) marker.refreshContent(e, h);
        if (callListener && listener != null) {
            if (h != null) listener.onValueSelected(e, h);
            else listener.onNothingSelected();
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTap && data != null && data.highlightEnabled
                && Math.hypot(ev.getX() - downX, ev.getY() - downY) < 20 * getResources().getDisplayMetrics().density) {
            // A tap is mapped back to an x value by inverting px, and the nearest entry is chosen
            // by x distance alone. The library's highlighter also weighs y distance. By default it
            // also moves the highlight while dragging, which this code never does.
            float x = right > left ? minX + (ev.getX() - left) / (right - left) * (maxX - minX) : 0;
            Entry best = null;
            int bestSet = 0;
            for (int i = 0; i < data.getDataSetCount(); i++) {
                Entry e = nearest(i, x);
                if (e != null && (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x))) {
                    best = e;
                    bestSet = i;
                }
            }
            if (best == null || best == highlighted) select(null, null, true);
            else select(new Highlight(best.getX(), best.getY(), bestSet), best, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float px(float x) {
        return maxX == minX ? (left + right) / 2 : left + (x - minX) / (maxX - minX) * (right - left);
    }

    private float py(float y) {
        return maxY == minY ? (top + bottom) / 2 : bottom - (y - minY) / (maxY - minY) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
        paint.setPathEffect(null);
        boolean empty = true;
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet s : data.dataSets) {
                for (Entry e : ((LineDataSet) s).values) {
                    empty = false;
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (empty) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float pad = 15 * density;
        left = getPaddingLeft() + pad;
        right = getWidth() - getPaddingRight() - pad;
        top = getPaddingTop() + pad;
        // The bounds span exactly the data's min and max with no headroom, whereas the library's y
        // axis by default leaves extra space above and below the data.
        bottom = getHeight() - getPaddingBottom() - pad - (xAxis.enabled && xAxis.drawLabels ? 12 * density : 0);

        // grid and axis lines
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        // Only horizontal lines from the left axis are drawn, and the right axis is never read. By
        // default the library also draws vertical x grid lines, y axis labels and a legend.
        if (leftAxis.enabled && leftAxis.drawGridLines) {
            paint.setColor(leftAxis.gridColor);
            paint.setPathEffect(leftAxis.gridDash);
            int n = Math.max(2, leftAxis.labelCount);
            for (int i = 0; i < n; i++) {
                float y = top + (bottom - top) * i / (n - 1);
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        if (xAxis.enabled && xAxis.drawAxisLine) {
            paint.setColor(xAxis.axisLineColor);
            paint.setPathEffect(xAxis.axisDash);
            float y = xAxis.position != XAxis.XAxisPosition.TOP ? bottom : top;
            canvas.drawLine(left, y, right, y, paint);
        }
        paint.setPathEffect(null);

        // x labels
        if (xAxis.enabled && xAxis.drawLabels) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTypeface(xAxis.typeface);
            paint.setTextAlign(Paint.Align.CENTER);
            float y = xAxis.position != XAxis.XAxisPosition.TOP ? bottom + 12 * density : top - 3 * density;
            // Labels go at labelCount evenly spaced values over the data range and are rounded
            // unless forced. With x from 0 to 10 and labelCount 4 they are 0, 3, 7 and 10 (3.33
            // and 6.67 rounded). The library picks rounded interval steps instead.
            int n = Math.max(2, xAxis.labelCount);
            for (int i = 0; i < n; i++) {
                float value = maxX == minX ? minX : minX + (maxX - minX) * i / (n - 1);
                if (!xAxis.forceLabels) value = Math.round(value);
                canvas.drawText(xAxis.label(value), px(value), y, paint);
            }
            paint.setTypeface(null);
        }

        // lines, fills, circles and values
        for (int si = 0; si < data.dataSets.size(); si++) {
            LineDataSet s = (LineDataSet) data.dataSets.get(si);
            if (s.values.isEmpty()) continue;
            Path path = new Path();
            for (int i = 0; i < s.values.size(); i++) {
                Entry e = s.values.get(i);
                if (i == 0) path.moveTo(px(e.getX()), py(e.getY()));
                else path.lineTo(px(e.getX()), py(e.getY()));
            }
            if (s.drawFilled) {
                Path fill = new Path(path);
                fill.lineTo(px(s.values.get(s.values.size() - 1).getX()), bottom);
                fill.lineTo(px(s.values.get(0).getX()), bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(s.fillColor);
                paint.setAlpha(s.fillAlpha);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(s.color);
            paint.setStrokeWidth(s.lineWidth * density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize((s.valueTextSize > 0 ? s.valueTextSize : data.valueTextSize) * density);
            for (Entry e : s.values) {
                float x = px(e.getX()), y = py(e.getY());
                paint.setColor(s.circleColor);
                canvas.drawCircle(x, y, s.circleRadius * density, paint);
                if (s.drawCircleHole) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, s.circleRadius * density / 2, paint);
                }
                if (s.drawValues) {
                    String text = s.valueFormatter != null ? s.valueFormatter.getFormattedValue(e.getY(), e, si, viewPortHandler)
                            : String.valueOf(e.getY());
                    paint.setColor(data.valueTextColor);
                    canvas.drawText(text, x, y - s.circleRadius * density - 3 * density, paint);
                }
            }
        }

        // highlight and marker
        if (highlight != null && highlighted != null) {
            LineDataSet s = (LineDataSet) data.getDataSetByIndex(highlight.getDataSetIndex());
            float x = px(highlighted.getX()), y = py(highlighted.getY());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(s.highlightColor);
            canvas.drawLine(x, top, x, bottom, paint);
            if (s.drawHorizontalHighlight) canvas.drawLine(left, y, right, y, paint);
            if (marker != null) marker.draw(canvas, x, y);
        }

        if (description.enabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(8 * density);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth() - getPaddingRight() - 5 * density, getHeight() - getPaddingBottom() - 5 * density, paint);
        }
    }
}
