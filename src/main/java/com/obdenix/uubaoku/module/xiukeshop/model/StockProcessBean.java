/*
 * Holds one page of stock records: paging figures and a list of entries, each with an int Num, a
 * StockNum string, an IsGet flag, and a SpreadUserId with its SpreadNickName. The class only
 * stores these values; paging math and the meaning of IsGet are left to callers.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

import java.util.List;

public class StockProcessBean {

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

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        private int Num;
        /**
         * StockNum is a String while Num is an int, so leading zeros or non-digit characters in
         * StockNum survive unchanged.
         */
        private String StockNum;
        /**
         * An int flag that is 0 until set; no values are defined in this class.
         */
        private int IsGet;
        /**
         * SpreadUserId and SpreadNickName are set separately, and nothing ties the name to the id.
         */
        private int SpreadUserId;
        private String SpreadNickName;

        public String getStockNum() {
            return StockNum;
        }

        public void setStockNum(String StockNum) {
            this.StockNum = StockNum;
        }

        public String getSpreadNickName() {
            return SpreadNickName;
        }

        public void setSpreadNickName(String SpreadNickName) {
            this.SpreadNickName = SpreadNickName;
        }

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public int getIsGet() {
            return IsGet;
        }

        public void setIsGet(int IsGet) {
            this.IsGet = IsGet;
        }

        public int getSpreadUserId() {
            return SpreadUserId;
        }

        public void setSpreadUserId(int SpreadUserId) {
            this.SpreadUserId = SpreadUserId;
        }
    }
}
