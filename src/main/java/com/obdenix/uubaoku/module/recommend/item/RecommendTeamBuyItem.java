/*
 * Plain data holder for one page of team-buy offers: paging numbers plus a list of ListBean
 * entries. Each ListBean carries a goods name and title, the team size and join count as strings,
 * team-buy and original prices as doubles, and the promotion, goods and SKU ids plus an image URL.
 * RecommendTeamBuyItemViewProvider renders each ListBean as a row and passes several of these
 * values to its click callbacks.
 */
package com.obdenix.uubaoku.module.recommend.item;

import java.util.List;

public class RecommendTeamBuyItem {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * List may be null until set. The class only stores the paging values and checks nothing about
     * them.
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

    public static class ListBean {

        private String GoodsName;
        private String GoodsTitle;
        /**
         * TeamBuyNum is a string, so the binder joins it directly into text: "3" shows as "3人团".
         */
        private String TeamBuyNum;
        /**
         * Prices are doubles, and the binder prints them with Java's default double-to-string
         * conversion, so 99 shows as "99.0".
         */
        private double TeamBuyPrice;
        private double OriginalPrice;
        private String PromotionId;
        private String GoodsId;
        private String SKUID;
        private String ImgUrl;
        /**
         * TotalJoinNum is also kept as text and is inserted unchanged between 已有 and 人参团.
         */
        private String TotalJoinNum;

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

        public String getTeamBuyNum() {
            return TeamBuyNum;
        }

        public void setTeamBuyNum(String TeamBuyNum) {
            this.TeamBuyNum = TeamBuyNum;
        }

        public double getTeamBuyPrice() {
            return TeamBuyPrice;
        }

        public void setTeamBuyPrice(double TeamBuyPrice) {
            this.TeamBuyPrice = TeamBuyPrice;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public String getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(String PromotionId) {
            this.PromotionId = PromotionId;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getSKUID() {
            return SKUID;
        }

        public void setSKUID(String SKUID) {
            this.SKUID = SKUID;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getTotalJoinNum() {
            return TotalJoinNum;
        }

        public void setTotalJoinNum(String TotalJoinNum) {
            this.TotalJoinNum = TotalJoinNum;
        }
    }
}
