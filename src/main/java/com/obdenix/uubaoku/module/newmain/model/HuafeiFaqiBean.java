/*
 * Holds one page of records as plain mutable fields: the outer class keeps the paging counters and
 * a list of nested ListBean entries, and each entry carries an id, two counts, a creation time and
 * an amount held as text. Nothing is computed; each getter and setter reads or writes its own
 * field directly, so whatever fills the object decides which values are present.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.Date;
import java.util.List;

public class HuafeiFaqiBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * Starts as null and nothing here creates a list, so callers must handle null before iterating
     * the entries.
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

        private int RechargeId;
        private int TotalNum;
        /**
         * Nothing ties RemainNum to TotalNum, so a value above TotalNum or below zero is stored
         * exactly as given.
         */
        private int RemainNum;
        private Date CreateTime;
        /**
         * The amount is kept as a String, so no rounding or numeric formatting happens in this
         * class.
         */
        private String RechargeAmount;

        public int getRechargeId() {
            return RechargeId;
        }

        public void setRechargeId(int RechargeId) {
            this.RechargeId = RechargeId;
        }

        public int getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(int TotalNum) {
            this.TotalNum = TotalNum;
        }

        public int getRemainNum() {
            return RemainNum;
        }

        public void setRemainNum(int RemainNum) {
            this.RemainNum = RemainNum;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getRechargeAmount() {
            return RechargeAmount;
        }

        public void setRechargeAmount(String RechargeAmount) {
            this.RechargeAmount = RechargeAmount;
        }
    }
}
