/*
 * Holds one page of entries with paging fields and a list. Each entry holds a RecommendId and
 * GoodsId, a name, an image, two double prices, and two int codes, MediaType and IsOutGoods.
 * Values are stored and returned without checks.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class DapeiBean {

    /**
     * With page size 20 and total 45 a caller needs three pages, the last holding 5 entries; no
     * code here computes that.
     */
    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * Null until set, so check it before iterating.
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

        private int RecommendId;
        private int GoodsId;
        private String RecommendName;
        private String GoodsImage;
        /**
         * Both prices are stored as given, e.g. 59.9 and 99.0, with no check of one against the
         * other.
         */
        private double Price;
        private double MarketPrice;
        /**
         * These int codes accept any value; the code that reads them decides what each number
         * means.
         */
        private int MediaType;
        private int IsOutGoods;

        public int getMediaType() {
            return MediaType;
        }

        public void setMediaType(int mediaType) {
            MediaType = mediaType;
        }

        public int getRecommendId() {
            return RecommendId;
        }

        public void setRecommendId(int RecommendId) {
            this.RecommendId = RecommendId;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getRecommendName() {
            return RecommendName;
        }

        public void setRecommendName(String RecommendName) {
            this.RecommendName = RecommendName;
        }

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String GoodsImage) {
            this.GoodsImage = GoodsImage;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public int getIsOutGoods() {
            return IsOutGoods;
        }

        public void setIsOutGoods(int IsOutGoods) {
            this.IsOutGoods = IsOutGoods;
        }
    }
}
