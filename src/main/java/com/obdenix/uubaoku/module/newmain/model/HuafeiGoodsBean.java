/*
 * Holds one page of goods entries: paging counters plus a list of nested ListBean items, each with
 * ids, an image address, counts, two prices and two coupon flags stored as ints. The types only
 * carry data; each accessor reads or writes one field with no checks, and the list field stays
 * null until setList fills it. The nested ListBean has the same fields as
 * HuafeifenxaingBean.GoodsListBean.ListBean plus the two coupon flags, so the two classes are
 * separate and a change to one does not reach the other.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class HuafeiGoodsBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * A field named List beside the java.util.List type compiles because Java keeps field names
     * and type names in separate namespaces.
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

        private int PromotionId;
        private int GoodsId;
        private int SKUID;
        private String ImgUrl;
        /**
         * EnjoinNumber and TeamBuyNum are separate counts, and nothing checks that one stays
         * within the other.
         */
        private int EnjoinNumber;
        private int TeamBuyNum;
        /**
         * Prices are doubles, so a value such as 0.1 is stored inexactly; format it for display
         * instead of comparing two prices for equality.
         */
        private double TeamBuyPrice;
        private int TeamBuyType;
        private double OriginalPrice;
        private String GoodsName;
        private String GoodsTitle;
        /**
         * Both coupon fields are plain ints with no boolean mapping here, and they read as 0 when
         * never set.
         */
        private int IsEnableUseCoupon;
        private int IsHaveCoupon;

        public int getIsEnableUseCoupon() {
            return IsEnableUseCoupon;
        }

        public void setIsEnableUseCoupon(int IsEnableUseCoupon) {
            this.IsEnableUseCoupon = IsEnableUseCoupon;
        }

        public int getIsHaveCoupon() {
            return IsHaveCoupon;
        }

        public void setIsHaveCoupon(int IsHaveCoupon) {
            this.IsHaveCoupon = IsHaveCoupon;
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

        public int getTeamBuyNum() {
            return TeamBuyNum;
        }

        public void setTeamBuyNum(int TeamBuyNum) {
            this.TeamBuyNum = TeamBuyNum;
        }

        public double getTeamBuyPrice() {
            return TeamBuyPrice;
        }

        public void setTeamBuyPrice(double TeamBuyPrice) {
            this.TeamBuyPrice = TeamBuyPrice;
        }

        public int getTeamBuyType() {
            return TeamBuyType;
        }

        public void setTeamBuyType(int TeamBuyType) {
            this.TeamBuyType = TeamBuyType;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public int getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(int PromotionId) {
            this.PromotionId = PromotionId;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }

        public int getSKUID() {
            return SKUID;
        }

        public void setSKUID(int SKUID) {
            this.SKUID = SKUID;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getEnjoinNumber() {
            return EnjoinNumber;
        }

        public void setEnjoinNumber(int EnjoinNumber) {
            this.EnjoinNumber = EnjoinNumber;
        }
    }
}
