/*
 * Holds a page of detailed ListBean rows behind the same three paging counters used by the other
 * list beans. Each row packs identifiers, numbered lucky values, shipping and order details and
 * several int status codes. Fields are declared among the accessors, but in Java that order has no
 * effect on behaviour. Every setter stores its argument unchanged and every getter returns it.
 */
package com.obdenix.uubaoku.module.group.model;

import java.util.List;

public class SmarttouLibaioDatilBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;

    /**
     * Null until setList is called, and the bare name List in an expression means this field.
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
     * One detailed row. Its ints default to 0, its booleans to false and its Strings to null, so
     * an unset status reads the same as an explicit 0.
     */
    public static class ListBean {
        private int JoinID;


        /**
         * An int, not a boolean, so any int value is accepted and stored.
         */
        private int IsComment;

        public String getEnjoinLuckyNum() {
            return EnjoinLuckyNum;
        }

        public void setEnjoinLuckyNum(String enjoinLuckyNum) {
            EnjoinLuckyNum = enjoinLuckyNum;
        }

        public String getTeamBuyLeader() {
            return TeamBuyLeader;
        }

        public void setTeamBuyLeader(String teamBuyLeader) {
            TeamBuyLeader = teamBuyLeader;
        }

        /**
         * The lucky values are kept as Strings exactly as set. Nothing parses them or compares
         * them with FirstPrizeLuckyNum or SecondPrizeLuckyNum.
         */
        private String EnjoinLuckyNum;
        private String TeamBuyLeader;

        public String getFirstPrizeLuckyNum() {
            return FirstPrizeLuckyNum;
        }

        public void setFirstPrizeLuckyNum(String firstPrizeLuckyNum) {
            FirstPrizeLuckyNum = firstPrizeLuckyNum;
        }

        public String getSecondPrizeLuckyNum() {
            return SecondPrizeLuckyNum;
        }

        public void setSecondPrizeLuckyNum(String secondPrizeLuckyNum) {
            SecondPrizeLuckyNum = secondPrizeLuckyNum;
        }

        public double getShippingFee() {
            return ShippingFee;
        }

        public void setShippingFee(double shippingFee) {
            ShippingFee = shippingFee;
        }

        public double getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            OrderAmount = orderAmount;
        }

        private String SecondPrizeLuckyNum;
        /**
         * ShippingFee and OrderAmount are independent doubles. OrderAmount is not computed here to
         * include the fee.
         */
        private double ShippingFee;
        private double OrderAmount;
        /**
         * Reached through isIsFirstPrize and setIsFirstPrize. It is separate from the lucky-value
         * Strings, so setting one doesn't change the other.
         */
        private boolean IsFirstPrize;

        public boolean isIsFirstPrize() {
            return IsFirstPrize;
        }

        public void setIsFirstPrize(boolean isFirstPrize) {
            IsFirstPrize = isFirstPrize;
        }

        /**
         * Kept as a String rather than a Date, unlike the other beans. No parsing or format check
         * happens here.
         */
        private String EndDate;
        private String FirstPrizeLuckyNum;
        private int TeamBuyStatus;
        /**
         * EnjoinNum and TotalNum are separate ints with no ordering enforced, so setEnjoinNum(5)
         * followed by setTotalNum(3) stores both values.
         */
        private int EnjoinNum;
        private String ShippingCode;
        private String ShippingName;
        /**
         * OrderStatus, TeamBuyStatus, ShippingStatus, JoinType and TeamBuyType are plain int codes
         * whose meanings are not defined in this class.
         */
        private int OrderStatus;
        private int JoinType;

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        public int getJoinID() {
            return JoinID;
        }

        public void setJoinID(int JoinID) {
            this.JoinID = JoinID;
        }

        public int getIssueID() {
            return IssueID;
        }

        public void setIssueID(int issueID) {
            IssueID = issueID;
        }

        public String getSpecName() {
            return SpecName;
        }

        public void setSpecName(String specName) {
            SpecName = specName;
        }

        public boolean isIsRefound() {
            return IsRefound;
        }

        public void setIsRefound(boolean isRefound) {
            IsRefound = isRefound;
        }

        public int getTeamID() {
            return TeamID;
        }

        public void setTeamID(int teamID) {
            TeamID = teamID;
        }

        public int getEnjoinNum() {
            return EnjoinNum;
        }

        public void setEnjoinNum(int enjoinNum) {
            EnjoinNum = enjoinNum;
        }

        public int getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(int totalNum) {
            TotalNum = totalNum;
        }

        private int TotalNum;

        private int IssueID;
        private String SpecName;
        /**
         * Read through isIsRefound. It is false until set, so a row that was never flagged reads
         * as not set.
         */
        private boolean IsRefound;


        /**
         * TeamID, JoinID and IssueID are independent ints, and none is checked for uniqueness
         * across the list.
         */
        private int TeamID;

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getOrderNO() {
            return OrderNO;
        }

        public void setOrderNO(String orderNO) {
            OrderNO = orderNO;
        }

        private String GoodsName;
        private String ImageUrl;
        /**
         * Has no link to any other field. Only setOrderNO writes it and only getOrderNO reads it.
         */
        private String OrderNO;

        public int getTeamBuyType() {
            return TeamBuyType;
        }

        public void setTeamBuyType(int teamBuyType) {
            TeamBuyType = teamBuyType;
        }

        private int TeamBuyType;

        public int getShippingStatus() {
            return ShippingStatus;
        }

        public void setShippingStatus(int shippingStatus) {
            ShippingStatus = shippingStatus;
        }

        public int getTeamBuyStatus() {
            return TeamBuyStatus;
        }

        public void setTeamBuyStatus(int teamBuyStatus) {
            TeamBuyStatus = teamBuyStatus;
        }

        private int ShippingStatus;


        public String getShippingCode() {
            return ShippingCode;
        }

        public void setShippingCode(String shippingCode) {
            ShippingCode = shippingCode;
        }

        public String getShippingName() {
            return ShippingName;
        }

        public void setShippingName(String shippingName) {
            ShippingName = shippingName;
        }

        public int getOrderStatus() {
            return OrderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            OrderStatus = orderStatus;
        }

        public int getJoinType() {
            return JoinType;
        }

        public void setJoinType(int joinType) {
            JoinType = joinType;
        }

        public int getIsComment() {
            return IsComment;
        }

        /**
         * The parameter shares the field's name, so this. is needed. Without it the assignment
         * would only set the parameter.
         */
        public void setIsComment(int IsComment) {
            this.IsComment = IsComment;
        }
    }
}
