/*
 * Holds one page of goods items: three paging numbers and a list of ListBean entries, each with
 * three double prices, an int id and String name, title and image URL. Accessors store and return
 * values with no checks, so this class never keeps the paging numbers consistent with the list's
 * actual size.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class ServeMyGoodBean {

    /**
     * Each of the three paging values is stored as given; TotalCount 45 with PageSize 20 and a
     * 7-item list is accepted without complaint.
     */
    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * The field is named List. In type positions that name still resolves to java.util.List, while
     * as an expression inside this class it means this field.
     */
    private List<ListBean> List;

    public int getTotalCount() {
        return TotalCount;
    }

    /**
     * this. is required because the parameter has the same name as the field; without it the field
     * would stay 0.
     */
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
     * Stores the caller's list reference itself, not a copy, so later edits to that list show
     * through getList; null is accepted and is also the value before any set.
     */
    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * The three prices are doubles with no ordering enforced between them, and a price of 0.0
     * reads the same whether it was set to zero or never set.
     */
    public static class ListBean {

        private double BuyPrice;
        private double MemberPrice;
        private double MarketPrice;
        /**
         * An int that defaults to 0, so 0 cannot be told apart from an unset id.
         */
        private int GoodsId;
        private String GoodsName;
        private String GoodsTitle;
        private String ImageUrl;

        public double getBuyPrice() {
            return BuyPrice;
        }

        public void setBuyPrice(double BuyPrice) {
            this.BuyPrice = BuyPrice;
        }

        public double getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(double MemberPrice) {
            this.MemberPrice = MemberPrice;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String GoodsTitle) {
            this.GoodsTitle = GoodsTitle;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }
    }
}
