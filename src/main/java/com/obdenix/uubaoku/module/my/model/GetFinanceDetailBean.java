/*
 * Holds one page of money records plus a separate income and pay summary type. The outer class
 * extends BaseBean with paging counters and a list of ListBean items. Each item has an amount, a
 * fee, a month label, a creation time as text, an order number, a type name, an isTop flag and an
 * isVisition counter. TotalCapitalFlow is an independent nested type that the page class never
 * refers to.
 */
package com.obdenix.uubaoku.module.my.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class GetFinanceDetailBean  extends BaseBean{

        private int TotalCount;
        private int PageSize;
        private int CurrentPageIndex;
        //
        // 摘要:
        //     当前页的数据集合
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

            private double FinanceMoney;
            private double Fee;
            /**
             * Month and CreateTime are both plain Strings, so this class does no grouping or
             * ordering of entries by month.
             */
            private String Month;
            private String CreateTime;
            private String OrderNo;
            private String MoneyTypeName;
            /**
             * Follows boolean bean naming: the getter is isTop and the setter is setTop, so bean
             * tools see the property name top; it starts false.
             */
            private boolean isTop;

            public boolean isTop() {
                return isTop;
            }

            public void setTop(boolean top) {
                isTop = top;
            }

            public String getMoneyTypeName() {
                return MoneyTypeName;
            }

            public void setMoneyTypeName(String MoneyTypeName) {
                this.MoneyTypeName = MoneyTypeName;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(String OrderNo) {
                this.OrderNo = OrderNo;
            }

            public double getFinanceMoney() {
                return FinanceMoney;
            }

            public void setFinanceMoney(double FinanceMoney) {
                this.FinanceMoney = FinanceMoney;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public double getFee() {
                return Fee;
            }

            public void setFee(double Fee) {
                this.Fee = Fee;
            }

            public String getMonth() {
                return Month;
            }

            public void setMonth(String Month) {
                this.Month = Month;
            }

            /**
             * Public with no accessors; it starts at 0 on each new item.
             */
            public int isVisition = 0;
        }
    /**
     * Static and separate from the page data: it extends BaseBean on its own and exposes Income
     * and Pay as public doubles with no accessors, both 0.0 until assigned.
     */
    public static class TotalCapitalFlow extends BaseBean{
        public double Income;
        public double Pay;

    }
}
