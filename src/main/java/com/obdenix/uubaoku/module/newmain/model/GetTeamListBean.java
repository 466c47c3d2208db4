/*
 * Holds one page of team entries: TotalCount, PageSize and CurrentPageIndex counters plus a List
 * of ListBean items with goods details, prices, member counts and time strings. Apart from the
 * public isSelect flag, every field is private behind plain accessors. Nothing here computes a
 * page count or any difference between the counts or times.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class GetTeamListBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * Follows the same naming pattern as FreeCouponGoodsListBean: the field List and the type List
     * coexist, and setList needs this.List because its parameter shadows the field.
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
        /**
         * A public field outside the accessor pattern, so any holder of the item can flip it
         * directly. The explicit false is also Java's default, and no other member of the class
         * reads it.
         */
        public boolean isSelect = false;

        private String GoodsTitle;
        private String ImgUrl;
        /**
         * Prices are doubles, so fractional values survive but exact equality tests can miss by
         * rounding.
         */
        private double TeamBuyPrice;
        private double MarketPrice;
        /**
         * TeamBuyNum and HasJoinedNum are independent ints that nothing here relates. Any
         * difference between them, such as 5 minus 3 giving 2, is computed and guarded by the
         * caller.
         */
        private int TeamBuyNum;
        private int HasJoinedNum;
        /**
         * StartTime, EndTime and Now are all unparsed Strings, so comparing them requires parsing
         * to a common format first.
         */
        private String StartTime;
        private String EndTime;
        private String Now;
        private int TeamId;
        private int GoodsId;

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String GoodsTitle) {
            this.GoodsTitle = GoodsTitle;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public double getTeamBuyPrice() {
            return TeamBuyPrice;
        }

        public void setTeamBuyPrice(double TeamBuyPrice) {
            this.TeamBuyPrice = TeamBuyPrice;
        }

        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public int getTeamBuyNum() {
            return TeamBuyNum;
        }

        public void setTeamBuyNum(int TeamBuyNum) {
            this.TeamBuyNum = TeamBuyNum;
        }

        public int getHasJoinedNum() {
            return HasJoinedNum;
        }

        public void setHasJoinedNum(int HasJoinedNum) {
            this.HasJoinedNum = HasJoinedNum;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getNow() {
            return Now;
        }

        public void setNow(String Now) {
            this.Now = Now;
        }

        public int getTeamId() {
            return TeamId;
        }

        public void setTeamId(int TeamId) {
            this.TeamId = TeamId;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }
    }
}
