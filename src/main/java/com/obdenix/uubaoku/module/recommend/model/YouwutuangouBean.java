/*
 * Holds one page of a paged list result: the total item count, the page size, the current page
 * index and the items on this page. Nothing here checks that these numbers agree with the list's
 * length.
 */
package com.obdenix.uubaoku.module.recommend.model;

import java.util.List;

public class YouwutuangouBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * The field shares its name with the List type, which still resolves in type positions; it
     * stays null until set.
     */
    private List<RecommandGoods> List;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int CurrentPageIndex) {
        this.CurrentPageIndex = CurrentPageIndex;
    }

    public List<RecommandGoods> getList() {
        return List;
    }

    public void setList(List<RecommandGoods> List) {
        this.List = List;
    }
}
