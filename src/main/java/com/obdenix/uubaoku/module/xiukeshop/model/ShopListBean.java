/*
 * Holds one page of BossXiukeBean entries with CurrentPageIndex, PageSize and TotalCount. It has
 * the same paging shape as the other page beans here, except that its element type comes from the
 * newmain model package. Accessors are plain get/set pairs, so List stays null until set.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

import com.obdenix.uubaoku.module.newmain.model.BossXiukeBean;

import java.util.List;

public class ShopListBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    private List<BossXiukeBean> List;

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int CurrentPageIndex) {
        this.CurrentPageIndex = CurrentPageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<BossXiukeBean> getList() {
        return List;
    }

    /**
     * The list is stored by reference, so changes made to it later by the caller show through
     * getList.
     */
    public void setList(List<BossXiukeBean> List) {
        this.List = List;
    }
}
