/*
 * Holds one page of recharge records: the total count, the page size, the current page index and
 * the list of ListBean records that MyRechargeDetailItemViewProvider displays.
 */
package com.obdenix.uubaoku.module.my.item;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class MyRechargeDetailItem extends BaseBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * May be null if never set.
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

    /**
     * A single recharge record. The view provider compares Month with the previous record and
     * parses it as an integer, so it must hold a plain month number such as 3. PayState 0 shows as
     * failed and 1 as succeeded.
     */
    public static class ListBean {

        private String Month;
        private String PayName;
        /**
         * Appears in the row's HTML amount text as Java's double string, for example 50.0 for 50.
         */
        private double Money;
        private int PayState;
        /**
         * Shown as is and checked for a leading current year to decide whether to label the month
         * 本月.
         */
        private String PayTime;
        private String CallBackTime;
        // 0: not yet decided, 1: first record of its month (month header shown), -1: same month as the previous record
        public int isVisition=0;

        public String getMonth() {
            return Month;
        }

        public void setMonth(String Month) {
            this.Month = Month;
        }

        public String getPayName() {
            return PayName;
        }

        public void setPayName(String PayName) {
            this.PayName = PayName;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public int getPayState() {
            return PayState;
        }

        public void setPayState(int PayState) {
            this.PayState = PayState;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public String getCallBackTime() {
            return CallBackTime;
        }

        public void setCallBackTime(String CallBackTime) {
            this.CallBackTime = CallBackTime;
        }
    }
}
