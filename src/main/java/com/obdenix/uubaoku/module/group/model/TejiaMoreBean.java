/*
 * Models a paged listing response whose paging counters sit at the top level, not inside a wrapper
 * as in TejiaBean. Alongside the counters it holds a page of TejiaListBeans and a list of other
 * goods. No link is checked between TotalCount and the sizes of either list. The nested
 * OtherGoodsListBean mirrors TejiaBean's class of the same name except for the type of
 * PromotionTitle.
 */
package com.obdenix.uubaoku.module.group.model;

import java.util.List;

public class TejiaMoreBean {

    /**
     * The counters are independent, and a last-page test depends on whether the index is 0- or
     * 1-based, which this class does not fix. For example, with 1-based pages, 10 per page and 23
     * items, page 3 gives 3 * 10 = 30 >= 23.
     */
    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    private List<OtherGoodsListBean> OtherGoodsList;
    /**
     * This list uses the same TejiaListBeans type as TejiaBean.TeJiaListBean, so items from either
     * response can go through the same handling.
     */
    private List<TejiaListBeans> TejiaList;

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

    public List<TejiaListBeans> getTejiaList() {
        return TejiaList;
    }

    public void setTejiaList(List<TejiaListBeans> TejiaList) {
        this.TejiaList = TejiaList;
    }

    public List<OtherGoodsListBean> getOtherGoodsList() {
        return OtherGoodsList;
    }

    public void setOtherGoodsList(List<OtherGoodsListBean> OtherGoodsList) {
        this.OtherGoodsList = OtherGoodsList;
    }

    /**
     * This is distinct from TejiaBean.OtherGoodsListBean. The two types are not assignable to each
     * other, even though most of their fields match.
     */
    public static class OtherGoodsListBean {

        private int GoodsId;
        private String GoodsName;
        private String GoodsTitle;
        private String GoodsImage;
        private String LinkUrl;
        private double Price;
        private double MarketPrice;
        /**
         * PromotionTitle is typed Object here, so reading it as text needs a cast or
         * String.valueOf. String.valueOf turns a null into the four-character text "null".
         */
        private Object PromotionTitle;
        private int TeamNum;
        private int SellNum;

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

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String GoodsImage) {
            this.GoodsImage = GoodsImage;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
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

        public Object getPromotionTitle() {
            return PromotionTitle;
        }

        public void setPromotionTitle(Object PromotionTitle) {
            this.PromotionTitle = PromotionTitle;
        }

        public int getTeamNum() {
            return TeamNum;
        }

        public void setTeamNum(int TeamNum) {
            this.TeamNum = TeamNum;
        }

        public int getSellNum() {
            return SellNum;
        }

        public void setSellNum(int SellNum) {
            this.SellNum = SellNum;
        }
    }
}
