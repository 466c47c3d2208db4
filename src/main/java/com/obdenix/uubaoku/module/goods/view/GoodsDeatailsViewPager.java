package com.obdenix.uubaoku.module.goods.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The image pager at the top of the goods detail screens.
 */
public class GoodsDeatailsViewPager extends ViewPager {

    public GoodsDeatailsViewPager(Context context) {
        super(context);
    }

    public GoodsDeatailsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
