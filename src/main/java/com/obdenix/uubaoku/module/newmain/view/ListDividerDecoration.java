/*
 * Reserves a fixed gap after each RecyclerView item and paints a divider into it. getItemOffsets
 * adds dividerSize pixels below each item in a vertical list, or to its right in a horizontal one.
 * onDraw picks the matching draw method, which walks the attached children and fills each gap. The
 * fill is the theme's listDivider drawable and, when the four-argument constructor was used, a
 * solid colour rectangle as well.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 主要用来给RecyclerView.Item之间绘制分割线
 */

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * 使用系统提供的listDivider主题属性作为默认的分隔器。你可以在自己的主题中修改或是使用自定义分隔器
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Item分割线的尺寸大小为2px
     */
    private int dividerSize = 2;

    /**
     * RecyclerView的布局方向
     */
    private int orientation;

    /**
     * drawable格式的分割线
     */
    private Drawable divider;

    /**
     * Paint格式的分隔线（drawable占据dividerSize个像素绘制一条分割线，画笔Paint只有颜色属性）
     */
    private Paint dividerPaint;

    /**
     * 创建一个分割线分割器使用系统提供的listDivider做为默认的分割线样式
     */
    public ListDividerDecoration(Context context, int orientation) {
        // Only the two LinearLayoutManager orientations are accepted. Any other value throws
        // before any field is set.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        // The theme's listDivider may be absent, giving a null drawable, and both draw methods
        // skip a null drawable.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * 创建一个分割线分割器使用自定义样式dividerSize和dividerColor
     *
     * @param dividerSize  分割线为px尺寸
     * @param dividerColor 分割线Color颜色值
     */
    public ListDividerDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        // Delegating first still loads the theme drawable. When both exist, the drawable is drawn
        // first and the colour rectangle is painted over the same bounds.
        this(context, orientation);
        // The new size replaces the default 2 px for both the reserved offset and the drawn
        // thickness, so the two stay equal.
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (orientation == LinearLayoutManager.VERTICAL) {//RecyclerView垂直方向滚动，绘制水平分割线
            drawHorizontalDivider(c, parent);

        } else {//RecyclerView水平方向滚动，绘制垂直分割线
            drawVerticalDivider(c, parent);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    /**
     * 最重要的代码，如何给RecyclerView的Item之间留出空位
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (orientation == LinearLayoutManager.VERTICAL) {//RecyclerView垂直方向滚动
            // Applied to every item, including the last, so the list ends with one extra gap of
            // dividerSize.
            outRect.set(0, 0, 0, dividerSize);

        } else {//RecyclerView水平方向滚动
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    /**
     * 绘制一条水平分割线
     *
     * @param canvas
     * @param parent
     */
    private void drawHorizontalDivider(Canvas canvas, RecyclerView parent) {
        // Every line spans the parent's width inside its left and right padding, whatever the
        // child's own width.
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // Only children currently attached are visited, so off-screen items cost nothing.
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            /*获取每个Item的LayoutParameter*/
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            /*计算分割线的绘制位置（每个Item底部，水平线的顶部）*/
            int top = child.getBottom() + params.bottomMargin;
            // Example: a child whose bottom is 100, with a bottomMargin of 4 and dividerSize 2,
            // gets a line from y=104 to y=106, inside the gap reserved by getItemOffsets.
            int bottom = top + dividerSize;

            /*必须调用setBounds设置绘制的位置才会生效。范围必须在onDraw()方法之前设置，因为在绘制过程中绘制范围保持不变。*/
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                /*给分割器绘制在设定好的位置（分割线）*/
                divider.draw(canvas);
            }

            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * 绘制一条垂直分割线
     *
     * @param canvas
     * @param parent
     */
    private void drawVerticalDivider(Canvas canvas, RecyclerView parent) {
        // Every vertical line spans the parent's height inside its top and bottom padding.
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            /*获取每个Item的LayoutParameter*/
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            /*计算分割线的绘制位置（每个Item右侧，垂直线的左部）*/
            int left = child.getRight() + params.rightMargin;
            // Example: a child whose right edge is 300, with a rightMargin of 0 and dividerSize 2,
            // gets a line from x=300 to x=302.
            int right = left + dividerSize;

            /*必须调用setBounds设置绘制的位置才会生效。范围必须在onDraw()方法之前设置，因为在绘制过程中绘制范围保持不变。*/
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                /*给分割器绘制在设定好的位置（分割线）*/
                divider.draw(canvas);
            }

            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

}
