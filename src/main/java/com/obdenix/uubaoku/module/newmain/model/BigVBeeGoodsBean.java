/*
 * Holds one page of goods. Paging fields place the page within the full result, and a list holds
 * entries with an id, name, title, two image addresses, two prices and a purchase count. Getters
 * and setters only store and return values, and nothing checks the list size against the page size
 * or total.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class BigVBeeGoodsBean {

    /**
     * Callers derive the page count from these, e.g. page size 10 and total 25 give three pages,
     * the last holding five items; this class computes none of it.
     */
    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * Null until set, so callers must check it before iterating.
     */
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

        private int GoodsId;
        private String GoodsName;
        private String GoodsTitle;
        private String GoodsImage;
        private String GoodsImageSquare;
        /**
         * Prices are doubles, so sums of several prices can carry binary rounding error and should
         * be formatted before display.
         */
        private double GoodsPrice;
        private double MarketPrice;
        private int BuyCount;

        public String getGoodsImageSquare() {
            return GoodsImageSquare;
        }

        public void setGoodsImageSquare(String goodsImageSquare) {
            GoodsImageSquare = goodsImageSquare;
        }

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            GoodsTitle = goodsTitle;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public void setBuyCount(int buyCount) {
            BuyCount = buyCount;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            MarketPrice = marketPrice;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            this.GoodsName = goodsName;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }


        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String GoodsImage) {
            this.GoodsImage = GoodsImage;
        }

        public double getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(double GoodsPrice) {
            this.GoodsPrice = GoodsPrice;
        }
    }
}
