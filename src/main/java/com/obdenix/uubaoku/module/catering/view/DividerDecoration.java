package com.obdenix.uubaoku.module.catering.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.obdenix.uubaoku.module.newmain.view.ListDividerDecoration;

/**
 * A horizontal line of the given colour and pixel height between the rows of a vertical list.
 */
public class DividerDecoration extends ListDividerDecoration {

    private DividerDecoration(Context context, int color, int size) {
        super(context, LinearLayoutManager.VERTICAL, size, color);
    }

    public static DividerDecoration create(Context context, int color, int size) {
        return new DividerDecoration(context, color, size);
    }
}
