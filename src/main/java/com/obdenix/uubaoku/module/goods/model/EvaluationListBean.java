/*
 * Holds one page of EvaluationBean items with its page index, page size and total count, and
 * computes nothing itself.
 */
package com.obdenix.uubaoku.module.goods.model;

import java.util.List;

public class EvaluationListBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * Java keeps field names and type names apart, so this field can be called List. It stays null
     * until set.
     */
    private List<EvaluationBean> List;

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

    public List<EvaluationBean> getList() {
        return List;
    }

    public void setList(List<EvaluationBean> List) {
        this.List = List;
    }
}
