/*
 * Wraps one page of goods results: the page index and size, the count across all pages, and the
 * body items for this page, with no paging arithmetic of its own.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

import java.util.List;

public class ShowkerNormalBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * A field named List beside the java.util.List type compiles because fields and types live in
     * separate namespaces; in getList the bare name reads this field, which is null until set.
     */
    private List<ShowkerNormalBodyBean> List;

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        CurrentPageIndex = currentPageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<ShowkerNormalBodyBean> getList() {
        return List;
    }

    public void setList(List<ShowkerNormalBodyBean> list) {
        List = list;
    }


}
