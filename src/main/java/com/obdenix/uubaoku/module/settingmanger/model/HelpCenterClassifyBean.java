/*
 * Holds one page of help entries together with its page index, page size and total count. The
 * three counts default to 0 and the list to null until set. The list reference is stored and
 * returned exactly as given, with no copy.
 */
package com.obdenix.uubaoku.module.settingmanger.model;

import java.util.List;

public class HelpCenterClassifyBean {
    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    private List<HelpListBean> List;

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

    public List<HelpListBean> getList() {
        return List;
    }

    public void setList(List<HelpListBean> List) {
        this.List = List;
    }

}
