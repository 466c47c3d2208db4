/*
 * Holds one page of records: TotalCount, PageSize and CurrentPageIndex describe the page, and List
 * carries the rows as nested ListBean entries. Every member is a plain getter or setter with no
 * checks, so List stays null until setList is called, and the ints start at 0.
 */
package com.obdenix.uubaoku.module.my.model;

public class SpellFundStockpileGoldBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    private java.util.List<ListBean> List;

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

    public java.util.List<ListBean> getList() {
        return List;
    }

    public void setList(java.util.List<ListBean> List) {
        this.List = List;
    }

    /**
     * One row of the page. CreateTime is kept as the raw String it was set with and is never
     * parsed here. AddMoney is a double, so amounts are subject to binary floating-point rounding.
     */
    public static class ListBean {

        private String OrderNo;
        private String GoodsName;
        private String MoneyType;
        private String CreateTime;
        private double AddMoney;

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getMoneyType() {
            return MoneyType;
        }

        public void setMoneyType(String MoneyType) {
            this.MoneyType = MoneyType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public double getAddMoney() {
            return AddMoney;
        }

        public void setAddMoney(double AddMoney) {
            this.AddMoney = AddMoney;
        }
    }
}
