/*
 * Holds one page of results: paging counts on the outer object and its rows as ListBean entries.
 * AllGroupListItemViewProvider renders each ListBean as one row. It reads the row's status code,
 * end time, two counts, user name and icon, and passes goods and team ids on to the screens it
 * opens. The classes only hold values and check nothing, so every field stays zero or null until a
 * setter runs.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.List;

public class AllGroupListItem {

    /**
     * Page-level counts as received; nothing here ties TotalCount or PageSize to the actual size
     * of List.
     */
    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * getList returns null until setList runs, so a caller must check before iterating.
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
     * One row. The status code and every id are strings, so the provider tests IsSuccess with
     * equals against "0", "1" and "2" rather than comparing numbers.
     */
    public static class ListBean {

        /**
         * The provider parses this with the pattern yyyy-MM-dd HH:mm:ss; text in any other shape
         * fails to parse, and then no countdown starts.
         */
        private String EndDate;
        /**
         * Subtracted from this row's TotalCount to give the number shown as still missing. For
         * example, TotalCount 5 and EnjoiyCount 3 show 2, and equal counts hide the number.
         */
        private int EnjoiyCount;
        private String TeamType;
        /**
         * Sent as the teamId extra by both click handlers in the provider.
         */
        private String TeamBuyID;
        private String GoodsID;
        private String JoinID;
        private String PromotionId;
        private String OrderNo;
        private int TotalCount;
        private String UserName;
        private String UserIcon;
        private String IsSuccess;
        private String TeamID;

        /**
         * Compared with the current user id before the spec screen opens; on a match a toast is
         * shown instead.
         */
        private String TeamLeader;//团长

        public String getTeamLeader() {
            return TeamLeader;
        }

        public void setTeamLeader(String teamLeader) {
            TeamLeader = teamLeader;
        }

        public String getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(String promotionId) {
            PromotionId = promotionId;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }

        public String getTeamID() {
            return TeamID;
        }

        public void setTeamID(String teamID) {
            TeamID = teamID;
        }

        public String getJoinID() {
            return JoinID;
        }

        public void setJoinID(String joinID) {
            JoinID = joinID;
        }

        public String getTeamType() {
            return TeamType;
        }

        public void setTeamType(String teamType) {
            TeamType = teamType;
        }

        public String getTeamBuyID() {
            return TeamBuyID;
        }

        public void setTeamBuyID(String teamBuyID) {
            TeamBuyID = teamBuyID;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(String goodsID) {
            GoodsID = goodsID;
        }

        public int getEnjoiyCount() {
            return EnjoiyCount;
        }

        public void setEnjoiyCount(int EnjoiyCount) {
            this.EnjoiyCount = EnjoiyCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String UserIcon) {
            this.UserIcon = UserIcon;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getIsSuccess() {
            return IsSuccess;
        }

        public void setIsSuccess(String IsSuccess) {
            this.IsSuccess = IsSuccess;
        }
    }
}
