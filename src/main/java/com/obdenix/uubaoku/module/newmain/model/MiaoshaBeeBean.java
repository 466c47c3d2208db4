/*
 * Holds one page of MiaoshaBodyListBean entries with CurrentPageIndex, PageSize and TotalCount,
 * and extends BaseBean. The fields are public, so code can use them directly as well as through
 * accessors that touch the same fields.
 */
package com.obdenix.uubaoku.module.newmain.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class MiaoshaBeeBean extends BaseBean {

    public int CurrentPageIndex;
    public int PageSize;
    public int TotalCount;
    /**
     * A field named List beside the java.util.List type compiles because Java keeps field names
     * and type names apart.
     */
    public List<MiaoshaBodyListBean> List;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        CurrentPageIndex = currentPageIndex;
    }

    public List<MiaoshaBodyListBean> getList() {
        return List;
    }

    public void setList(List<MiaoshaBodyListBean> list) {
        List = list;
    }


}
