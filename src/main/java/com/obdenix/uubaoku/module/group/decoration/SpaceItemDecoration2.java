/*
 * Converts a dp gap to pixels once, at construction, and applies it to one chosen side of each
 * item's offset rectangle.
 */
package com.obdenix.uubaoku.module.group.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the given space (dp) on one side of every item: "TOP", "BOTTOM", "LEFT" or "RIGHT".
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int space;
    private final String side;

    public SpaceItemDecoration2(int spaceDp, Context context, String side) {
        // Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5 = 8.0, which truncates
        // to 8.
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
        this.side = side;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The side must match exactly in upper case. Any other value, null included, leaves every
        // offset untouched.
        if ("TOP".equals(side)) {
            outRect.top = space;
        } else if ("BOTTOM".equals(side)) {
            outRect.bottom = space;
        } else if ("LEFT".equals(side)) {
            outRect.left = space;
        } else if ("RIGHT".equals(side)) {
            outRect.right = space;
        }
    }
}
