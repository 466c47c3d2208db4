/*
 * Holds one page of product results. TotalCount, PageSize and CurrentPageIndex describe the
 * paging, and List carries the items as ListBean. ProductItemViewProvider renders a ListBean,
 * reading its images, name, member and market prices, sale count and recommend id. Getters and
 * setters only pass values through, and nothing is checked or derived.
 */
package com.obdenix.uubaoku.module.newmain.item;

import java.util.List;

public class ProductItem {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * The field has the same name as java.util.List. Java keeps type and variable names apart, so
     * List<ListBean> in declarations still means the interface. The field is null until setList is
     * called.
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
     * Static nested, so it can be created without a ProductItem instance.
     */
    public static class ListBean {

        /**
         * Prices are doubles and are displayed by plain string concatenation, so 20 appears as
         * ¥20.0.
         */
        private double MemberPrice;
        /**
         * Kept as a String and displayed unchanged in the sale count view.
         */
        private String GoodsSaleNum;
        private String GoodsId;
        private String GoodsName;
        private String Url;
        private String GoodsTitle;
        /**
         * Sent to RecommendDetailActivity as a String extra, so 42 becomes "42".
         */
        private int RecommendId;
        private double MarketPrice;
        private double BuyPrice;
        /**
         * Only the first entry is displayed. A null or empty list makes the cell fall back to the
         * error drawable.
         */
        private List<String> Images;

        public double getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(double MemberPrice) {
            this.MemberPrice = MemberPrice;
        }

        public double getBuyPrice() {
            return BuyPrice;
        }

        public void setBuyPrice(double BuyPrice) {
            this.BuyPrice = BuyPrice;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public int getRecommendId() {
            return RecommendId;
        }

        public void setRecommendId(int RecommendId) {
            this.RecommendId = RecommendId;
        }

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String GoodsTitle) {
            this.GoodsTitle = GoodsTitle;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getGoodsSaleNum() {
            return GoodsSaleNum;
        }

        public void setGoodsSaleNum(String GoodsSaleNum) {
            this.GoodsSaleNum = GoodsSaleNum;
        }

        public List<String> getImages() {
            return Images;
        }

        public void setImages(List<String> Images) {
            this.Images = Images;
        }
    }
}
