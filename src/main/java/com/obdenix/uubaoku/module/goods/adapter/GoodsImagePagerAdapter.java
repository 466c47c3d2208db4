/*
 * Pages through a product's image views plus one extra trailing page inflated from a layout. That
 * page's text and image views are kept so callers can change them through the two getters.
 * setPages must be called before the pager asks for the count. Positions below the page count use
 * the supplied views, and the last position is the extra page.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;

import java.util.List;

public class GoodsImagePagerAdapter extends PagerAdapter {

    private List<? extends View> pages;
    /**
     * Set only when the extra page is instantiated, so it is null before that; each new
     * instantiation replaces it.
     */
    private ImageView slideImage;
    private TextView slideText;

    public ImageView getSlideImage() {
        return slideImage;
    }

    public TextView getSlideText() {
        return slideText;
    }

    public void setPages(List<? extends View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // For example, three image views give four pages, the fourth being the extra one.
        return pages.size() + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The supplied views are added directly, and Android lets a view sit in only one parent at
        // a time.
        if (position < pages.size()) {
            View view = pages.get(position);
            container.addView(view);
            return view;
        } else {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_goods_img_right, container, false);
            slideText = (TextView) view.findViewById(R.id.tet_slide);
            slideImage = (ImageView) view.findViewById(R.id.img_slide);

            container.addView(view);
            return view;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (position != pages.size()) {//the trailing slide page is removed through its own view
            container.removeView(pages.get(position));
        } else {
            container.removeView((View) object);
        }
    }


}
