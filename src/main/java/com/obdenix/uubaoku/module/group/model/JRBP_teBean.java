/*
 * Holds one page of results with the same paging counters as JRBPBean, but its nested ListBean has
 * a different set of fields, such as TeamBuyId, PromotionId and OrderNo instead of TeamId and
 * JoinId. The two ListBean types are separate classes and can't be swapped for each other. Every
 * accessor stores or returns the value unchanged.
 */
package com.obdenix.uubaoku.module.group.model;

import java.util.List;

public class JRBP_teBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * In an expression the bare name List means this field, and in a type position it means
     * java.util.List. It is null until setList is called.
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

    /**
     * Hands back the same list object that was stored, not a copy, so edits made through it show
     * up in this bean.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * One row of the page. Nothing is validated, so setRemainNum(-1) or setTeamNum(0) is stored
     * exactly as given.
     */
    public static class ListBean {

        private int TeamBuyId;
        private int PromotionId;
        private int GoodsId;
        private String GoodsName;
        private String GoodsImage;
        private String LinkUrl;
        /**
         * MarketPrice and TeamPrice are separate doubles, and no rule links them or RemainNum to
         * TeamNum.
         */
        private double MarketPrice;
        private String GoodsTitle;
        private double TeamPrice;
        private int RemainNum;
        private int TeamNum;
        /**
         * Null until setOrderNo is called, so a reader must allow for a row that has no value
         * here.
         */
        private String OrderNo;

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

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public int getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(int PromotionId) {
            this.PromotionId = PromotionId;
        }

        public int getRemainNum() {
            return RemainNum;
        }

        public void setRemainNum(int RemainNum) {
            this.RemainNum = RemainNum;
        }

        public int getTeamBuyId() {
            return TeamBuyId;
        }

        public void setTeamBuyId(int TeamBuyId) {
            this.TeamBuyId = TeamBuyId;
        }

        public int getTeamNum() {
            return TeamNum;
        }

        public void setTeamNum(int TeamNum) {
            this.TeamNum = TeamNum;
        }

        public double getTeamPrice() {
            return TeamPrice;
        }

        public void setTeamPrice(double TeamPrice) {
            this.TeamPrice = TeamPrice;
        }
    }
}
