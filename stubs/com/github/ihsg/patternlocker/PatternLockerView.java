// Stand-in for PatternLocker's PatternLockerView: a 3 x 3 grid of dots; dragging across them builds the pattern (cell
// indices 0-8), reported to the listener on start, each new cell and release; the drawing then clears after a second.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockerView extends View {
    private static final long FREEZE_MILLIS = 1000;

    private final List<Integer> hits = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternChangeListener listener;
    private boolean error;
    private int normalColor = Color.rgb(195, 197, 199), fillColor = Color.WHITE, hitColor = Color.rgb(255, 160, 25),
            errorColor = Color.rgb(254, 41, 41);
    private float touchX = -1, touchY = -1;
    private final Runnable clear = new Runnable() {
        @Override
        public void run() {
            hits.clear();
            error = false;
            invalidate();
            if (listener != null) listener.onClear(PatternLockerView.this);
        }
    };

    public PatternLockerView(Context context) {
        this(context, null);
    }

    public PatternLockerView(Context context, AttributeSet attrs) {
        // The attributes go only to View; the library's own pattern attributes, such as colours,
        // are not read here, so colours come from the setters alone.
        super(context, attrs);
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the current pattern as wrong (true) or right. */
    public void updateStatus(boolean isError) {
        error = isError;
        invalidate();
    }

    public PatternLockerView setNormalColor(int color) {
        normalColor = color;
        return this;
    }

    public PatternLockerView setFillColor(int color) {
        fillColor = color;
        return this;
    }

    public PatternLockerView setHitColor(int color) {
        hitColor = color;
        return this;
    }

    public PatternLockerView setErrorColor(int color) {
        errorColor = color;
        return this;
    }

    /** Applies the colours set above. */
    public void build() {
        invalidate();
    }

    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float cx(int i) {
        return (getWidth() - cell() * 3) / 2 + cell() * (i % 3 + 0.5f);
    }

    private float cy(int i) {
        return (getHeight() - cell() * 3) / 2 + cell() * (i / 3 + 0.5f);
    }

    private int hitAt(float x, float y) {
        float r = cell() / 3;
        for (int i = 0; i < 9; i++) {
            if (Math.hypot(x - cx(i), y - cy(i)) <= r) return i;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(clear);
                hits.clear();
                error = false;
                if (listener != null) listener.onStart(this);
                // fall through: the touched cell counts
            case MotionEvent.ACTION_MOVE:
                touchX = ev.getX();
                touchY = ev.getY();
                int i = hitAt(touchX, touchY);
                if (i >= 0 && !hits.contains(i)) {
                    hits.add(i);
                    if (listener != null) listener.onChange(this, new ArrayList<>(hits));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchX = touchY = -1;
                if (!hits.isEmpty()) {
                    if (listener != null) listener.onComplete(this, new ArrayList<>(hits));
                    postDelayed(clear, FREEZE_MILLIS);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density, r = cell() / 3;
        int active = error ? errorColor : hitColor;
        paint.setStrokeWidth(2 * d);
        paint.setColor(active);
        for (int k = 1; k < hits.size(); k++) {
            canvas.drawLine(cx(hits.get(k - 1)), cy(hits.get(k - 1)), cx(hits.get(k)), cy(hits.get(k)), paint);
        }
        if (!hits.isEmpty() && touchX >= 0) {
            canvas.drawLine(cx(hits.get(hits.size() - 1)), cy(hits.get(hits.size() - 1)), touchX, touchY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean hit = hits.contains(i);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawCircle(cx(i), cy(i), r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(hit ? active : normalColor);
            canvas.drawCircle(cx(i), cy(i), r, paint);
            if (hit) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx(i), cy(i), r / 3, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
