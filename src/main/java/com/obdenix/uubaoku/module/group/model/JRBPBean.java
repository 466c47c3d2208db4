/*
 * Holds one page of results as three paging counters and a list of nested ListBean rows, all
 * filled and read through plain setters and getters with no checks. No method works out one value
 * from another, so the counters and the list size can disagree unless the code that fills the bean
 * keeps them in step.
 */
package com.obdenix.uubaoku.module.group.model;

import java.util.List;

public class JRBPBean {

    /**
     * Defaults to 0 until set, and nothing here compares it with PageSize or with the list length;
     * for example, setPageSize(20) with a list of 5 items leaves both values as given.
     */
    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * This field has the same name as the imported type. In an expression inside this class the
     * bare name List means this field, while in type positions it still means java.util.List. It
     * stays null until setList is called.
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
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean's contents.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * One row of the page. Its ints default to 0, its doubles to 0.0 and its Strings to null, and
     * each setter stores the value unchanged.
     */
    public static class ListBean {

        private int TeamId;
        private int GoodsId;
        private String GoodsName;
        private String GoodsImage;
        private String GoodsTitle;
        private String LinkUrl;
        private double MarketPrice;
        /**
         * TeamPrice and MarketPrice are independent doubles, so a TeamPrice of 12.5 with a
         * MarketPrice of 10.0 is accepted as is.
         */
        private double TeamPrice;
        private int RemainNum;
        private int TeamNum;

        private String JoinId;

        public String getJoinId() {
            return JoinId;
        }

        /**
         * The parameter name differs in case from the field, so the assignment reaches the field
         * without a this. prefix.
         */
        public void setJoinId(String joinId) {
            JoinId = joinId;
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

        public int getRemainNum() {
            return RemainNum;
        }

        public void setRemainNum(int RemainNum) {
            this.RemainNum = RemainNum;
        }

        public int getTeamId() {
            return TeamId;
        }

        public void setTeamId(int TeamId) {
            this.TeamId = TeamId;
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
