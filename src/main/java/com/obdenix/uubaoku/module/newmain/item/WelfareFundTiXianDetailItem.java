/*
 * Plain data holder for one page of draw records: the total count, page size and current page
 * index, plus a list of entries. Each entry has a create time, a DrawMoney amount, a WithDrawType
 * and a Status. All access is through getters and setters with no checks, so nothing ties
 * TotalCount or PageSize to the actual size of the list.
 */
package com.obdenix.uubaoku.module.newmain.item;

import java.util.Date;
import java.util.List;

public class WelfareFundTiXianDetailItem {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * A field named List does not hide the type java.util.List, because Java keeps type names and
     * variable names apart.
     */
    private List<ListBean> List;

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

    public List<ListBean> getList() {
        return List;
    }

    /**
     * The list is stored as passed; null or empty is accepted without checks.
     */
    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        /**
         * Date object, with no formatting or time zone applied here.
         */
        private Date CreateTime;
        private double DrawMoney;
        /**
         * Status and type are free strings; nothing here limits them to a set of values.
         */
        private String WithDrawType;
        private String Status;

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getWithDrawType() {
            return WithDrawType;
        }

        public void setWithDrawType(String withDrawType) {
            WithDrawType = withDrawType;
        }


        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date createTime) {
            CreateTime = createTime;
        }

        public double getDrawMoney() {
            return DrawMoney;
        }

        public void setDrawMoney(double drawMoney) {
            DrawMoney = drawMoney;
        }
    }
}
