/*
 * Holds one page of goods rows with TotalCount, PageSize and CurrentPageIndex beside the list,
 * each row holding an id, image URL, name, title, price and sale count.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

import java.util.List;

public class RedPackGoodsBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * Null until set and returned as the same object; nothing checks its size against PageSize or
     * TotalCount.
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
     * GoodsId and SaleNum are ints and GoodsPrice is a double, so a price such as 19.9 is stored
     * as the nearest double rather than exactly.
     */
    public static class ListBean {

        private int GoodsId;
        private String ImageUrl;
        private String GoodsName;
        /**
         * GoodsName and GoodsTitle are separate strings; the class never falls back from one to
         * the other when one is null.
         */
        private String GoodsTitle;
        private double GoodsPrice;
        private int SaleNum;

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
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

        public double getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(double GoodsPrice) {
            this.GoodsPrice = GoodsPrice;
        }

        public int getSaleNum() {
            return SaleNum;
        }

        public void setSaleNum(int SaleNum) {
            this.SaleNum = SaleNum;
        }
    }
}
