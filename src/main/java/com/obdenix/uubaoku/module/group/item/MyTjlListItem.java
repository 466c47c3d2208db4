/*
 * Holds one page of a list response: TotalCount, PageSize and CurrentPageIndex are the paging
 * counters, and List carries that page's rows as ListBean objects. It has no logic. Each getter
 * returns its field and each setter overwrites it, so nothing checks that List's size fits
 * PageSize or that the index lies within TotalCount. The int counters start at 0 and List starts
 * as null until set, so a reader that runs before the setters must allow for a null list.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.List;

public class MyTjlListItem {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * The field is named List, the same as the java.util.List type it holds. Java keeps field and
     * type names apart, so this compiles, but inside this class a bare List in an expression means
     * the field, not the type.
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

    /**
     * One row of the page. Reference fields stay null until set, while TotalNum and EnjoinNum
     * (int) and TeamBuyPrice (double) read as 0 when never filled.
     */
    public static class ListBean {

        private String PromotionId;
        private String SpecName;
        private String ShippingStatus;
        private String TeamBuyType;
        private String TeamBuyLeader;
        /**
         * TeamBuyPrice is a double but PromotionPrice is held as a String, so comparing or adding
         * the two needs the string parsed first.
         */
        private double TeamBuyPrice;
        private String ShippingCode;
        private String EndDate;
        /**
         * IsComment and IsRefund are boxed Booleans, so each can be null as well as true or false.
         * Unboxing a null one, as in if (getComment()), throws NullPointerException.
         */
        private Boolean IsComment;
        private String ShippingName;
        private Boolean IsRefund;
        private String ImageUrl;
        private String TeamBuyStatus;
        private String OrderNO;
        private String PromotionPrice;
        private String Skuid;
        private String OrderStatus;
        /**
         * Nothing here keeps EnjoinNum at or below TotalNum; both are stored exactly as given.
         */
        private int TotalNum;
        private int EnjoinNum;
        private String GoodsName;
        private String JoinType;

        /**
         * These accessors drop the Is prefix: getRefund/setRefund pair with IsRefund, and
         * getComment/setComment with IsComment. Elsewhere in the class each accessor name matches
         * its field.
         */
        public Boolean getRefund() {
            return IsRefund;
        }

        public void setRefund(Boolean refund) {
            IsRefund = refund;
        }

        public String getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(String PromotionId) {
            this.PromotionId = PromotionId;
        }

        public String getSpecName() {
            return SpecName;
        }

        public void setSpecName(String SpecName) {
            this.SpecName = SpecName;
        }

        public Boolean getComment() {
            return IsComment;
        }

        public void setComment(Boolean isComment) {
            IsComment = isComment;
        }

        public double getTeamBuyPrice() {
            return TeamBuyPrice;
        }

        public void setTeamBuyPrice(double TeamBuyPrice) {
            this.TeamBuyPrice = TeamBuyPrice;
        }

        public String getPromotionPrice() {
            return PromotionPrice;
        }

        public void setPromotionPrice(String promotionPrice) {
            PromotionPrice = promotionPrice;
        }

        public String getTeamBuyLeader() {
            return TeamBuyLeader;
        }

        public void setTeamBuyLeader(String TeamBuyLeader) {
            this.TeamBuyLeader = TeamBuyLeader;
        }

        public String getSkuid() {
            return Skuid;
        }

        public void setSkuid(String Skuid) {
            this.Skuid = Skuid;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public int getEnjoinNum() {
            return EnjoinNum;
        }

        public void setEnjoinNum(int EnjoinNum) {
            this.EnjoinNum = EnjoinNum;
        }

        public int getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(int TotalNum) {
            this.TotalNum = TotalNum;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getOrderNO() {
            return OrderNO;
        }

        public void setOrderNO(String OrderNO) {
            this.OrderNO = OrderNO;
        }

        public String getTeamBuyType() {
            return TeamBuyType;
        }

        public void setTeamBuyType(String TeamBuyType) {
            this.TeamBuyType = TeamBuyType;
        }

        public String getShippingStatus() {
            return ShippingStatus;
        }

        public void setShippingStatus(String ShippingStatus) {
            this.ShippingStatus = ShippingStatus;
        }

        public String getTeamBuyStatus() {
            return TeamBuyStatus;
        }

        public void setTeamBuyStatus(String TeamBuyStatus) {
            this.TeamBuyStatus = TeamBuyStatus;
        }

        public String getShippingCode() {
            return ShippingCode;
        }

        public void setShippingCode(String ShippingCode) {
            this.ShippingCode = ShippingCode;
        }

        public String getShippingName() {
            return ShippingName;
        }

        public void setShippingName(String ShippingName) {
            this.ShippingName = ShippingName;
        }

        public String getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(String OrderStatus) {
            this.OrderStatus = OrderStatus;
        }

        public String getJoinType() {
            return JoinType;
        }

        public void setJoinType(String JoinType) {
            this.JoinType = JoinType;
        }
    }
}
