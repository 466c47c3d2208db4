/*
 * Holds one page of recharge records: paging totals in the outer class and a list of nested
 * ListBean rows, each with dates, status, contact, amount, logo and order number. Accessors store
 * and return values without any checks, so the totals and the list can disagree.
 */
package com.obdenix.uubaoku.module.order.model;

import java.util.Date;
import java.util.List;

public class RechargeListBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * This field is null until setList is called. getList returns the stored list itself, not a
     * copy, so callers share the list and can change it.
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

        /**
         * Month is a separate int alongside CreateTime. The bean does not derive one from the
         * other, so the two can disagree if they are set independently.
         */
        private int Month;

        private String Remark;
        private Date CreateTime;
        private int OrderStatus;
        /**
         * The lower-case name mobile differs from the capitalized names around it, but its
         * accessors are still getMobile and setMobile.
         */
        private String mobile;
        private double OrderAmount;
        private String LogoUrl;
        private String OrderNo;
        /**
         * isVisition is public and explicitly starts at 0, the same as the int default. It has no
         * accessors, so code reads and writes the field directly.
         */
        public int isVisition = 0;
        public int getMonth() {
            return Month;
        }

        public void setMonth(int month) {//把接口返回的月份赋值进来
            Month = month;
        }
        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int OrderStatus) {
            this.OrderStatus = OrderStatus;
        }


        public double getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(double OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }
    }
}
