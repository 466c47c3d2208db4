package com.obdenix.uubaoku.module.group.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid spacing: leaves the given space (px) around every item, half on each inner edge.
 */
public class SpaceItemDecoration3 extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration3(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
