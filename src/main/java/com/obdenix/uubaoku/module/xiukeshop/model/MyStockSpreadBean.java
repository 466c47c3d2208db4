/*
 * Holds one page of results: CurrentPageIndex, PageSize and TotalCount as ints plus a list of
 * ListBean rows, each with a Title, a JoinTime and a Remark. All accessors are plain get/set pairs
 * with no checks, so List stays null until set.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

import java.util.Date;
import java.util.List;

public class MyStockSpreadBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    private List<ListBean> List;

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

    public List<ListBean> getList() {
        return List;
    }

    /**
     * The list passed in is stored as is, not copied, so later changes to it show through getList.
     */
    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {
        private String Title;
        /**
         * JoinTime is a mutable Date. The getter hands out the stored reference, so changing it
         * changes the row.
         */
        private Date JoinTime;
        private String Remark;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public Date getJoinTime() {
            return JoinTime;
        }

        public void setJoinTime(Date JoinTime) {
            this.JoinTime = JoinTime;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }
    }
}
