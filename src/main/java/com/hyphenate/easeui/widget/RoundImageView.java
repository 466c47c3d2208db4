/*
 * Clips an image view's drawing to a rounded rectangle whose corner radius comes from the
 * round_radius XML attribute, which defaults to 0. The constructor reads the radius once, and
 * onLayout stores the laid-out width and height. onDraw builds the clip path from those stored
 * values before the image view draws. Before the first layout the size is still 0, so no clipping
 * happens.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.hyphenate.easeui.R;

/**
 * 图片四个方向设置圆角
 */
public class RoundImageView extends AppCompatImageView{
	private float radis; // 圆角半径
	private float width, height;
	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public RoundImageView(Context context) {
		this(context, null);
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param attrs
	 */
	public RoundImageView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The TypedArray is recycled straight after the one read, so it must not be used after
		// this method.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
		radis = ta.getDimension(R.styleable.RoundImageView_round_radius, 0.0f);
		ta.recycle();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The size is stored here because onDraw reads only these fields, not the live view size.
		width = getWidth();
		height = getHeight();
	}
	@Override
	protected void onDraw(Canvas canvas) {
		// Clipping happens only when both sides exceed the radius. With radius 20, a 100x40 view
		// is clipped, while a 100x15 view is drawn square.
		if (width > radis && height > radis) {
			final Path path = new Path();
			path.moveTo(radis, 0);
			path.lineTo(width - radis, 0);
			// Each corner is a quadratic curve whose control point is the rectangle's corner. For
			// example, the top-right corner runs from (width-r, 0) through control (width, 0) to
			// (width, r), so it approximates a circular arc rather than drawing one exactly.
			path.quadTo(width, 0, width, radis);
			path.lineTo(width, height - radis);
			path.quadTo(width, height, width - radis, height);
			path.lineTo(radis, height);
			path.quadTo(0, height, 0, height - radis);
			path.lineTo(0, radis);
			path.quadTo(0, 0, radis, 0);
			canvas.clipPath(path);
		}
		// The clip must be applied before the image view draws, or the corners would not be cut.
		super.onDraw(canvas);
	}
}
