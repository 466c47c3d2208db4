/*
 * Holds one page of Miandan goods: paging numbers in the outer class and a list of nested ListBean
 * entries, each with goods identity, prices, team-buy figures and a promotion id. Every member is
 * a plain getter and setter pair with no validation. The paging numbers and the list are therefore
 * not kept consistent with each other; for example, TotalCount may disagree with the list size.
 */
package com.obdenix.uubaoku.module.order.model;

import java.util.List;

public class MiandanListBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * The list field is null until setList is called. getList hands back the same list object it
     * stores, not a copy. Callers must check for null, and any change made through the returned
     * list changes this bean's contents.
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

    /**
     * Because the class is static, entries can be created without an outer MiandanListBean
     * instance and can be reused in any list.
     */
    public static class ListBean {

        private int GoodsId;
        private String GoodsName;
        private double MemberPrice;
        private double TeamBuyPrice;
        /**
         * TeamBuyNum is a long while HasJoinNum is an int, so arithmetic mixing them, such as
         * TeamBuyNum - HasJoinNum, is done in long. For example, 5 - 3 gives 2, and nothing here
         * stops the result going negative when HasJoinNum is the larger.
         */
        private long TeamBuyNum;
        private String GoodsImage;
        private String GoodsTitle;
        private int HasJoinNum;
        private int PromotionId;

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

        public int getHasJoinNum() {
            return HasJoinNum;
        }

        public void setHasJoinNum(int HasJoinNum) {
            this.HasJoinNum = HasJoinNum;
        }

        public double getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(double MemberPrice) {
            this.MemberPrice = MemberPrice;
        }

        public int getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(int PromotionId) {
            this.PromotionId = PromotionId;
        }

        public long getTeamBuyNum() {
            return TeamBuyNum;
        }

        public void setTeamBuyNum(long TeamBuyNum) {
            this.TeamBuyNum = TeamBuyNum;
        }

        public double getTeamBuyPrice() {
            return TeamBuyPrice;
        }

        public void setTeamBuyPrice(double TeamBuyPrice) {
            this.TeamBuyPrice = TeamBuyPrice;
        }
    }
}
