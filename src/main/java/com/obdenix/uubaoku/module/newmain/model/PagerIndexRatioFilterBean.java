/*
 * Holds an image ratio, an index and a filter value, of which only the ratio has a preset default.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class PagerIndexRatioFilterBean {

    /**
     * The initializer runs on construction, so a new instance reports 0.8 until setImgRatio
     * replaces it, while index and Filter start at 0.
     */
    private float ImgRatio = 0.8f;
    private int index;
    private int Filter;

    public float getImgRatio() {
        return ImgRatio;
    }

    public void setImgRatio(float imgRatio) {
        ImgRatio = imgRatio;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getFilter() {
        return Filter;
    }

    public void setFilter(int filter) {
        Filter = filter;
    }
}
