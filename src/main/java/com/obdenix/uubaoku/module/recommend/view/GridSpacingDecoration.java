/*
 * Gives every grid item a bottom gap of spacing. Items whose layout position is a multiple of
 * spanCount get no left gap, and all others get spacing on the left.
 */
package com.obdenix.uubaoku.module.recommend.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = spacing;
        int pos = parent.getChildLayoutPosition(view);
        // With spanCount 3, positions 0 and 3 get left 0, and positions 1, 2 and 4 get spacing.
        // spanCount must not be zero, since it divides here.
        if (pos % spanCount == 0)
            outRect.left = 0;
        else
            outRect.left = spacing;

    }
}
