/*
 * Holds one page of rows: paging counters plus List, whose ListBean entries are what
 * MyXyJoinItemViewProvider and MyXyListItemViewProvider render. The beans carry no logic. The
 * providers compare JoinType, TeamBuyStatus and OrderStatus against exact string codes and read
 * IsPrize and the counts to choose labels and visible views, so those values must arrive exactly
 * as the strings the providers test for.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.Date;
import java.util.List;

public class MyXyListItem {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * Null until set; the providers in this package are handed single ListBean entries, not this
     * wrapper.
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
     * One row. The providers call equals on JoinType and TeamBuyStatus for every row, and on
     * OrderStatus only for status "2" prize rows, so those fields must be non-null in those cases.
     */
    public static class ListBean {

        private String IssueID;
        private String JoinType;
        private String GoodsName;
        private String ImageUrl;
        private String TeamBuyType;
        private String TeamBuyStatus;
        /**
         * Both default to 0. Both providers show TotalNum minus EnjoinNum, which is not clamped at
         * zero.
         */
        private int EnjoinNum;
        private int TotalNum;
        /**
         * IsPrize is a primitive boolean, so it defaults to false and never reads as null.
         * MyXyListItemViewProvider reads it through isIsPrize to pick the success or fail icon.
         */
        private boolean IsPrize;
        /**
         * LuckyNum is shown only for TeamBuyStatus "2". EnjoinLuckyNum is shown by both providers:
         * in order_join_num by one and order_ct_num by the other.
         */
        private String LuckyNum;
        private String OrderStatus;
        private String ShippingStatus;
        private String OrderNO;
        /**
         * The only Date field. getIssueDate returns the stored instance itself, so changing the
         * returned Date changes this bean.
         */
        private Date IssueDate;
        private String EnjoinLuckyNum;
        private String TuanID;

        /**
         * TuanSet fills the parentheses of order_num in MyXyJoinItemViewProvider, whereas
         * MyXyListItemViewProvider puts OrderNO there.
         */
        private String TuanSet;

        public String getEnjoinLuckyNum() {
            return EnjoinLuckyNum;
        }

        public void setEnjoinLuckyNum(String enjoinLuckyNum) {
            EnjoinLuckyNum = enjoinLuckyNum;
        }

        public String getLuckyNum() {
            return LuckyNum;
        }

        public void setLuckyNum(String luckyNum) {
            LuckyNum = luckyNum;
        }

        public String getTuanSet() {
            return TuanSet;
        }

        public void setTuanSet(String tuanSet) {
            TuanSet = tuanSet;
        }

        public Date getIssueDate() {
            return IssueDate;
        }

        public void setIssueDate(Date issueDate) {
            IssueDate = issueDate;
        }

        public String getTuanID() {
            return TuanID;
        }

        public void setTuanID(String tuanID) {
            TuanID = tuanID;
        }

        public String getIssueID() {
            return IssueID;
        }

        public void setIssueID(String IssueID) {
            this.IssueID = IssueID;
        }

        public boolean isIsPrize() {
            return IsPrize;
        }

        public void setIsPrize(boolean IsPrize) {
            this.IsPrize = IsPrize;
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

        public void setShippingCode(String shippingCode) {
            ShippingCode = shippingCode;
        }

        public String getShippingName() {
            return ShippingName;
        }

        public void setShippingName(String shippingName) {
            ShippingName = shippingName;
        }

        /**
         * These fields are declared after their accessors. Java lets a field be used anywhere in
         * its class, so this placement changes nothing.
         */
        private String ShippingCode;
        private String ShippingName;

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
