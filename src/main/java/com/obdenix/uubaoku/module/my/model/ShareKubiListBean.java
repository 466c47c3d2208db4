/*
 * Holds one page of integral records, each item with an int amount, a mobile, a type given as a
 * String and a creation Date. It does not extend BaseBean and has no logic beyond its accessors.
 */
package com.obdenix.uubaoku.module.my.model;

import java.util.Date;
import java.util.List;

public class ShareKubiListBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * The getter returns this reference as is, and it is null until setList is called.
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

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        private int IntegralNum;
        private String Mobile;
        /**
         * A String here, though other item types in this package store IntegralType as an int, so
         * values cannot be copied across without conversion.
         */
        private String IntegralType;
        /**
         * A mutable Date that the getter returns as stored.
         */
        private Date CreateTime;
        /**
         * Public with no accessors, and 0 for each new item.
         */
        public int isVisition = 0;

        public int getIntegralNum() {
            return IntegralNum;
        }

        public void setIntegralNum(int IntegralNum) {
            this.IntegralNum = IntegralNum;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getIntegralType() {
            return IntegralType;
        }

        public void setIntegralType(String IntegralType) {
            this.IntegralType = IntegralType;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
