/*
 * Holds one page of goods results: three paging counters and a List of ListBean items, each a flat
 * set of ids, names, prices and flags. Nothing is computed from the counters, which all read 0
 * when unset. The list is null until setList runs.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class FreeCouponGoodsListBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * The field named List and the type java.util.List coexist because Java keeps type names and
     * variable names apart. Inside setList the parameter of the same name shadows the field, so
     * the assignment needs this.List.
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

    /**
     * Returns the bean's own list reference, so changes made through it alter this page's items.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        private int GoodsId;
        private String GoodsImage;
        private String GoodsName;
        /**
         * Prices here are doubles, unlike the int prices in FreeCouponBean.OrderGoodsBean, so a
         * value such as 9.9 survives, but exact equality tests are subject to floating-point
         * rounding.
         */
        private double TeamBuyPrice;
        private double OriginalPrice;
        private int PromotionId;
        private int SKUID;
        private int TeamBuyNum;
        private int IsHaveCoupon;//是否包含优惠券
        private double MemberPrice;

        public double getMemberPrice() {
            return MemberPrice;
        }

        /**
         * The parameter is lower-case, so the bare assignment reaches the field without this. The
         * next two setters follow the same pattern.
         */
        public void setMemberPrice(double memberPrice) {
            MemberPrice = memberPrice;
        }

        public int getTeamBuyNum() {
            return TeamBuyNum;
        }

        public void setTeamBuyNum(int teamBuyNum) {
            TeamBuyNum = teamBuyNum;
        }

        public int getIsHaveCoupon() {
            return IsHaveCoupon;
        }

        public void setIsHaveCoupon(int isHaveCoupon) {
            IsHaveCoupon = isHaveCoupon;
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

        public int getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(int PromotionId) {
            this.PromotionId = PromotionId;
        }

        public int getSKUID() {
            return SKUID;
        }

        public void setSKUID(int SKUID) {
            this.SKUID = SKUID;
        }
    }
}
