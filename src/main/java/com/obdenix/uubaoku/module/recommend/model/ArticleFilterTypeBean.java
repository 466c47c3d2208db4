/*
 * Describes one selectable filter entry: a display name, an image string, a selected flag and the
 * GPUImageFilter object it carries, all set and read through plain accessors.
 */
package com.obdenix.uubaoku.module.recommend.model;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class ArticleFilterTypeBean {
    /**
     * Starts false, so a newly built entry is unselected until setSelected(true) is called.
     */
    private boolean IsSelected=false;
    private String FilterTypeName;

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    public String getFilterTypeName() {
        return FilterTypeName;
    }

    public void setFilterTypeName(String filterTypeName) {
        FilterTypeName = filterTypeName;
    }

    public String getFilterTypeImag() {
        return FilterTypeImag;
    }

    public void setFilterTypeImag(String filterTypeImag) {
        FilterTypeImag = filterTypeImag;
    }

    private String FilterTypeImag;

    public GPUImageFilter getGpuImageFilter() {
        return gpuImageFilter;
    }

    public void setGpuImageFilter(GPUImageFilter gpuImageFilter) {
        this.gpuImageFilter = gpuImageFilter;
    }

    /**
     * Held by reference, so every caller of getGpuImageFilter shares this one filter instance.
     */
    private GPUImageFilter gpuImageFilter;
}
