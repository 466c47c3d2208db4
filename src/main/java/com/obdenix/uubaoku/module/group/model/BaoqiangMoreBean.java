/*
 * Holds one further page with the paging trio directly on this object. BaoQiangList here is a
 * plain list of BaoQiangListBeans, whereas BaoqiangBean puts the same items inside a
 * BaoQiangListBean wrapper with its own counts. OtherGoodsList uses this file's own
 * OtherGoodsListBean, whose LinkUrl is a String. Getters and setters pass values through
 * unchanged.
 */
package com.obdenix.uubaoku.module.group.model;

import java.util.List;

public class BaoqiangMoreBean {

    /**
     * The three counts describe the page that BaoQiangList belongs to; nothing here checks them
     * against the list's size.
     */
    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    private List<BaoQiangListBeans> BaoQiangList;
    /**
     * Refers to the nested class below, not BaoqiangBean.OtherGoodsListBean; the two are not
     * interchangeable even though their fields match apart from LinkUrl.
     */
    private List<OtherGoodsListBean> OtherGoodsList;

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

    public List<BaoQiangListBeans> getBaoQiangList() {
        return BaoQiangList;
    }

    public void setBaoQiangList(List<BaoQiangListBeans> BaoQiangList) {
        this.BaoQiangList = BaoQiangList;
    }

    public List<OtherGoodsListBean> getOtherGoodsList() {
        return OtherGoodsList;
    }

    public void setOtherGoodsList(List<OtherGoodsListBean> OtherGoodsList) {
        this.OtherGoodsList = OtherGoodsList;
    }

    /**
     * Its two prices are doubles, and SellNum and TeamNum are stored as given with no range check.
     */
    public static class OtherGoodsListBean {

        private int GoodsId;
        private String GoodsName;
        private String GoodsTitle;
        private String GoodsImage;
        private String PromotionTitle;
        private double Price;
        private double MarketPrice;
        /**
         * A String here, so the value can be used as text directly, where BaoqiangBean's
         * counterpart needs a type check first.
         */
        private String LinkUrl;
        private int SellNum;
        private int TeamNum;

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

        public String getPromotionTitle() {
            return PromotionTitle;
        }

        public void setPromotionTitle(String PromotionTitle) {
            this.PromotionTitle = PromotionTitle;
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

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public int getSellNum() {
            return SellNum;
        }

        public void setSellNum(int SellNum) {
            this.SellNum = SellNum;
        }

        public int getTeamNum() {
            return TeamNum;
        }

        public void setTeamNum(int TeamNum) {
            this.TeamNum = TeamNum;
        }
    }


}
