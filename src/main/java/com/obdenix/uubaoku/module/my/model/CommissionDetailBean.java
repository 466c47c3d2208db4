/*
 * Holds one page of commission records: paging counters plus a list of ListBean items, each
 * carrying an order number, a mobile, an amount and a creation time. The accessors only store and
 * return values, and nothing here computes or validates them.
 */
package com.obdenix.uubaoku.module.my.model;

import java.util.Date;
import java.util.List;

public class CommissionDetailBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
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

        private String OrderNO;
        private String Mobile;
        /**
         * Stored as a double, so it has no fixed number of decimal places, and this class does no
         * rounding.
         */
        private double CommissonAmount;
        /**
         * A java.util.Date rather than the String used by some sibling beans, so whatever fills it
         * must supply a Date; the getter returns the same mutable object.
         */
        private Date CreateTime;
        /**
         * Public with no accessor pair, so callers read and write it directly; each new item
         * starts at 0.
         */
        public int isVisition = 0;

        public String getOrderNO() {
            return OrderNO;
        }

        public void setOrderNO(String OrderNO) {
            this.OrderNO = OrderNO;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public double getCommissonAmount() {
            return CommissonAmount;
        }

        public void setCommissonAmount(double CommissonAmount) {
            this.CommissonAmount = CommissonAmount;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
