/*
 * A RecyclerView whose height is fixed from its adapter. When an adapter is set, it creates one
 * item of view type 0 and measures it with no limits, then multiplies that height by the number of
 * rows of four items. onMeasure then forces that height exactly.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CustRecJMPB extends RecyclerView {
    private int height;

    public CustRecJMPB(Context context) {
        super(context);
    }

    public CustRecJMPB(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        ViewHolder viewHolder = adapter.onCreateViewHolder((ViewGroup) getParent(), 0);
        viewHolder.itemView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int measuredHeight = viewHolder.itemView.getMeasuredHeight();
        int itemCount = adapter.getItemCount();
        // Ceiling division by four: 9 items give 2 + 1 = 3 rows, 8 give 2, and 0 give 0, so an
        // empty adapter leaves the view 0 pixels tall.
        int rows = itemCount % 4 == 0 ? itemCount / 4 : itemCount / 4 + 1;
        height = measuredHeight * rows;
        //用新高度尝试去测量
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), height);
    }

    public int getRealHeight() {
        return height;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The incoming height spec is ignored, so the parent cannot make this view taller or
        // shorter than the computed rows.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
