/*
 * Holds one page of list results as plain data: paging counters plus a List of ListBean rows, each
 * row describing one joined group order. There is no logic beyond getters and setters, so every
 * value is exactly what was last set. MyBqListItemViewProvider reads a ListBean per row: it
 * derives the places left from TotalNum and EnjoinNum, compares TeamBuyStatus as text, and parses
 * EndDate to run a countdown.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.List;

public class MyBqListItem {

    /**
     * The three paging counters are only stored here; nothing shown checks them against each other
     * or against the size of List.
     */
    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * A field named List does not hide the type java.util.List, because Java looks up type names
     * and variable names separately, so List<ListBean> still resolves.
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
     * One row of the list, handed whole to MyBqListItemViewProvider.onBindViewHolder. Flags are
     * primitive booleans and counts are primitive ints, so unset values read as false and 0 rather
     * than null.
     */
    public static class ListBean {

        private String JoinID;
        private String IssueID;
        private String SpecName;
        /**
         * Two accessor pairs read and write this one field: isRefound/setRefound and
         * isIsRefound/setIsRefound.
         */
        private boolean IsRefound;
        /**
         * The provider computes TotalNum minus EnjoinNum as the places left. For example, TotalNum
         * 5 and EnjoinNum 3 gives 2, while equal values give 0, which the provider treats as a
         * full group.
         */
        private int EnjoinNum;
        private int TotalNum;
        private String GoodsName;
        /**
         * May be null; the provider then loads a null model, which clears the image of a reused
         * row.
         */
        private String ImageUrl;
        private String OrderNO;
        private String TeamBuyType;
        private String ShippingStatus;
        /**
         * Compared as text against "1" and "2" by calling equals on it directly, so it must not be
         * null when a row is bound.
         */
        private String TeamBuyStatus;
        private String ShippingCode;
        private String ShippingName;
        private String OrderStatus;
        private String JoinType;
        private String TeamID;
        /**
         * Shown through string concatenation in the provider, so a null value appears as the text
         * "null".
         */
        private String EnjoinLuckyNum;
        private String TeamBuyLeader;
        private String FirstPrizeLuckyNum;
        /**
         * Typed as Object and never read by the provider.
         */
        private Object SecondPrizeLuckyNum;
        private String ShippingFee;
        private String OrderAmount;
        /**
         * Read through either isFirstPrize or isIsFirstPrize, since both return this field; the
         * provider uses isIsFirstPrize to choose between the win and lose icons.
         */
        private boolean IsFirstPrize;
        /**
         * Must match the pattern "yyyy-MM-dd HH:mm:ss" exactly, or the provider's parse fails and
         * it stops the countdown at zero.
         */
        private String EndDate;

        /**
         * Same field as isIsFirstPrize and setIsFirstPrize; either pair can be used.
         */
        public boolean isFirstPrize() {
            return IsFirstPrize;
        }

        public void setFirstPrize(boolean firstPrize) {
            IsFirstPrize = firstPrize;
        }

        public boolean isRefound() {
            return IsRefound;
        }

        public void setRefound(boolean refound) {
            IsRefound = refound;
        }

        public String getTeamID() {
            return TeamID;
        }

        public void setTeamID(String teamID) {
            TeamID = teamID;
        }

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

        public String getFirstPrizeLuckyNum() {
            return FirstPrizeLuckyNum;
        }

        public void setFirstPrizeLuckyNum(String firstPrizeLuckyNum) {
            FirstPrizeLuckyNum = firstPrizeLuckyNum;
        }

        public Object getSecondPrizeLuckyNum() {
            return SecondPrizeLuckyNum;
        }

        public void setSecondPrizeLuckyNum(Object secondPrizeLuckyNum) {
            SecondPrizeLuckyNum = secondPrizeLuckyNum;
        }

        public String getShippingFee() {
            return ShippingFee;
        }

        public void setShippingFee(String shippingFee) {
            ShippingFee = shippingFee;
        }

        public String getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            OrderAmount = orderAmount;
        }

        public boolean isIsFirstPrize() {
            return IsFirstPrize;
        }

        public void setIsFirstPrize(boolean isFirstPrize) {
            IsFirstPrize = isFirstPrize;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        public String getJoinID() {
            return JoinID;
        }

        public void setJoinID(String JoinID) {
            this.JoinID = JoinID;
        }

        public String getIssueID() {
            return IssueID;
        }

        public void setIssueID(String IssueID) {
            this.IssueID = IssueID;
        }

        public String getSpecName() {
            return SpecName;
        }

        public void setSpecName(String SpecName) {
            this.SpecName = SpecName;
        }

        public boolean isIsRefound() {
            return IsRefound;
        }

        public void setIsRefound(boolean IsRefound) {
            this.IsRefound = IsRefound;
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
