/*
 * Holds one response for the group-share page as plain getter/setter beans with no logic. It
 * covers the team being shared, a recommended link, the team-buy goods, a paged list of other
 * goods, the joined users and other open teams. Nothing here checks that ids or counts agree
 * across the nested beans. OtherGoodsBean.ListBean rows are what GroupShareGoodsItemViewProvider
 * draws, and JoinUser is what GroupShareUserItemViewProvider draws. Unset object and list fields
 * stay null, so callers must check them before iterating.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.Date;
import java.util.List;

public class GroupShareItem {

    private TeamInfoBean TeamInfo;
    private RecomendGoodsBean RecomendGoods;
    private TeamBuyGoodsBean TeamBuyGoods;
    private OtherGoodsBean OtherGoods;
    /**
     * Each element is the item type that GroupShareUserItemViewProvider binds to one avatar slot.
     */
    private List<JoinUser> JoinUserList;
    /**
     * Raw team records whose fields are all Strings, including times and the success flag.
     */
    private List<OtherTeamlistBean> OtherTeamlist;

    /**
     * Top-level getters return the stored reference, or null if it was never set.
     */
    public TeamInfoBean getTeamInfo() {
        return TeamInfo;
    }

    public void setTeamInfo(TeamInfoBean TeamInfo) {
        this.TeamInfo = TeamInfo;
    }

    public RecomendGoodsBean getRecomendGoods() {
        return RecomendGoods;
    }

    public void setRecomendGoods(RecomendGoodsBean RecomendGoods) {
        this.RecomendGoods = RecomendGoods;
    }

    public TeamBuyGoodsBean getTeamBuyGoods() {
        return TeamBuyGoods;
    }

    public void setTeamBuyGoods(TeamBuyGoodsBean TeamBuyGoods) {
        this.TeamBuyGoods = TeamBuyGoods;
    }

    public OtherGoodsBean getOtherGoods() {
        return OtherGoods;
    }

    public void setOtherGoods(OtherGoodsBean OtherGoods) {
        this.OtherGoods = OtherGoods;
    }

    public List<JoinUser> getJoinUserList() {
        return JoinUserList;
    }

    public void setJoinUserList(List<JoinUser> JoinUserList) {
        this.JoinUserList = JoinUserList;
    }

    public List<OtherTeamlistBean> getOtherTeamlist() {
        return OtherTeamlist;
    }

    public void setOtherTeamlist(List<OtherTeamlistBean> OtherTeamlist) {
        this.OtherTeamlist = OtherTeamlist;
    }

    /**
     * The team being shared. Unlike the other beans it carries typed values: TeamBuyNum is an int
     * and EndTime/Now are Dates. HasJoinNum is still a String, so comparing joined count with team
     * size needs a parse, e.g. Integer.parseInt("2") against 3.
     */
    public static class TeamInfoBean {

        private String ShareURL;
        private String PromotionID;
        /**
         * SKUID is a String here; a field with the same name also appears in
         * OtherGoodsBean.ListBean.
         */
        private String SKUID;
        private String TeamBuyType;
        /**
         * Status is kept as a raw String; no values are checked here.
         */
        private String Statu;
        /**
         * Primitive int, so it is 0 when never set, whereas the String counts elsewhere are null.
         */
        private int TeamBuyNum;
        private String HasJoinNum;
        private Date EndTime;
        private Date Now;

        public String getShareURL() {
            return ShareURL;
        }

        public void setShareURL(String ShareURL) {
            this.ShareURL = ShareURL;
        }

        public String getPromotionID() {
            return PromotionID;
        }

        public void setPromotionID(String PromotionID) {
            this.PromotionID = PromotionID;
        }

        public String getSKUID() {
            return SKUID;
        }

        public void setSKUID(String SKUID) {
            this.SKUID = SKUID;
        }

        public String getTeamBuyType() {
            return TeamBuyType;
        }

        public void setTeamBuyType(String TeamBuyType) {
            this.TeamBuyType = TeamBuyType;
        }

        public String getStatu() {
            return Statu;
        }

        public void setStatu(String Statu) {
            this.Statu = Statu;
        }

        public int getTeamBuyNum() {
            return TeamBuyNum;
        }

        public void setTeamBuyNum(int TeamBuyNum) {
            this.TeamBuyNum = TeamBuyNum;
        }

        public String getHasJoinNum() {
            return HasJoinNum;
        }

        public void setHasJoinNum(String HasJoinNum) {
            this.HasJoinNum = HasJoinNum;
        }

        /**
         * Returns the stored Date itself. Date is mutable, so changing the returned object changes
         * this bean.
         */
        public Date getEndTime() {
            return EndTime;
        }

        public void setEndTime(Date EndTime) {
            this.EndTime = EndTime;
        }

        public Date getNow() {
            return Now;
        }

        public void setNow(Date Now) {
            this.Now = Now;
        }
    }

    /**
     * Holds only a redirect link and a goods name.
     */
    public static class RecomendGoodsBean {

        private String RedirectUrl;
        private String GoodsName;

        public String getRedirectUrl() {
            return RedirectUrl;
        }

        public void setRedirectUrl(String RedirectUrl) {
            this.RedirectUrl = RedirectUrl;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }
    }

    /**
     * The team-buy goods of the shared team. Every value here, counts and prices included, is a
     * String, so numeric use needs a null check and a parse.
     */
    public static class TeamBuyGoodsBean {

        private String GoodsName;
        private String GoodsId;
        private String GoodsTitle;
        /**
         * TeamBuyNum is a String here but an int in TeamInfoBean, so the two cannot be compared
         * without a parse.
         */
        private String TeamBuyNum;
        private String TeamBuyPrice;
        private String OriginalPrice;
        /**
         * MemberPrice appears only in this bean; the other-goods rows have no such field.
         */
        private String MemberPrice;
        private String ImgUrl;

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getGoodsTitle() {
            return GoodsTitle;
        }

        public void setGoodsTitle(String GoodsTitle) {
            this.GoodsTitle = GoodsTitle;
        }

        public String getTeamBuyNum() {
            return TeamBuyNum;
        }

        public void setTeamBuyNum(String TeamBuyNum) {
            this.TeamBuyNum = TeamBuyNum;
        }

        public String getTeamBuyPrice() {
            return TeamBuyPrice;
        }

        public void setTeamBuyPrice(String TeamBuyPrice) {
            this.TeamBuyPrice = TeamBuyPrice;
        }

        public String getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(String OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public String getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(String MemberPrice) {
            this.MemberPrice = MemberPrice;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }

    /**
     * One page of other goods. Unlike the int counters in JoinRecordItem, these paging values are
     * Strings, so page arithmetic needs parsing.
     */
    public static class OtherGoodsBean {

        /**
         * Values such as TotalCount "25", PageSize "10" and CurrentPageIndex "1" arrive as text
         * and are never checked against the list size.
         */
        private String TotalCount;
        private String PageSize;
        private String CurrentPageIndex;
        /**
         * A bare List in an expression inside this class refers to this field, not the interface.
         */
        private java.util.List<ListBean> List;

        public String getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(String TotalCount) {
            this.TotalCount = TotalCount;
        }

        public String getPageSize() {
            return PageSize;
        }

        public void setPageSize(String PageSize) {
            this.PageSize = PageSize;
        }

        public String getCurrentPageIndex() {
            return CurrentPageIndex;
        }

        public void setCurrentPageIndex(String CurrentPageIndex) {
            this.CurrentPageIndex = CurrentPageIndex;
        }

        public java.util.List<ListBean> getList() {
            return List;
        }

        public void setList(java.util.List<ListBean> List) {
            this.List = List;
        }

        /**
         * Row item for GroupShareGoodsItemViewProvider. That row shows GoodsName, GoodsTitle,
         * TeamBuyNum, TeamBuyPrice, OriginalPrice and ImgUrl. It passes GoodsId, PromotionId,
         * TeamBuyType and the display values to the detail screen.
         */
        public static class ListBean {

            private String GoodsName;
            private String GoodsTitle;
            private String TeamBuyNum;
            /**
             * Text with an optional single dot, e.g. "59.90". The goods row calls split on it
             * directly to fill the integer and fraction views, so it must be non-null when bound.
             */
            private String TeamBuyPrice;
            /**
             * Sent on as the "teamType" extra when the row is tapped.
             */
            private String TeamBuyType;
            private String OriginalPrice;
            private String PromotionId;
            private String GoodsId;
            private String SKUID;
            /**
             * May be null; the goods row then clears its image instead of loading one.
             */
            private String ImgUrl;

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

            public String getTeamBuyNum() {
                return TeamBuyNum;
            }

            public void setTeamBuyNum(String TeamBuyNum) {
                this.TeamBuyNum = TeamBuyNum;
            }

            public String getTeamBuyPrice() {
                return TeamBuyPrice;
            }

            public void setTeamBuyPrice(String TeamBuyPrice) {
                this.TeamBuyPrice = TeamBuyPrice;
            }

            public String getTeamBuyType() {
                return TeamBuyType;
            }

            public void setTeamBuyType(String TeamBuyType) {
                this.TeamBuyType = TeamBuyType;
            }

            public String getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(String OriginalPrice) {
                this.OriginalPrice = OriginalPrice;
            }

            public String getPromotionId() {
                return PromotionId;
            }

            /**
             * The parameter differs from the field only in case, so the plain assignment reaches
             * the field without this.
             */
            public void setPromotionId(String promotionId) {
                PromotionId = promotionId;
            }

            public String getGoodsId() {
                return GoodsId;
            }

            /**
             * As in setPromotionId, goodsID differs from the field GoodsId only in case.
             */
            public void setGoodsId(String goodsID) {
                GoodsId = goodsID;
            }

            public String getSKUID() {
                return SKUID;
            }

            public void setSKUID(String SKUID) {
                this.SKUID = SKUID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }
    }

    /**
     * Another open team, with every value stored as a String. The counts EnjoiyCount and
     * TotalCount, the times Now and EndDate, and the IsSuccess flag all need parsing before
     * numeric, date or boolean use.
     */
    public static class OtherTeamlistBean {

        private String TeamID;
        private String JoinID;
        private String TeamType;
        private String OrderNo;
        private String TeamBuyID;
        /**
         * Spellings differ across beans: PromotionID in TeamInfoBean, PromotionId here and in
         * OtherGoodsBean.ListBean.
         */
        private String PromotionId;
        private String GoodsID;
        /**
         * The getter and setter repeat this spelling, so renaming one without the other breaks the
         * pair.
         */
        private String EnjoiyCount;
        private String TotalCount;
        private String UserName;
        private String UserIcon;
        /**
         * Unlike TeamInfoBean's Date fields, these times are raw Strings in whatever format they
         * were supplied.
         */
        private String Now;
        private String EndDate;
        private String IsSuccess;

        public String getTeamID() {
            return TeamID;
        }

        public void setTeamID(String TeamID) {
            this.TeamID = TeamID;
        }

        public String getJoinID() {
            return JoinID;
        }

        public void setJoinID(String JoinID) {
            this.JoinID = JoinID;
        }

        public String getTeamType() {
            return TeamType;
        }

        public void setTeamType(String TeamType) {
            this.TeamType = TeamType;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getTeamBuyID() {
            return TeamBuyID;
        }

        public void setTeamBuyID(String TeamBuyID) {
            this.TeamBuyID = TeamBuyID;
        }

        public String getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(String PromotionId) {
            this.PromotionId = PromotionId;
        }

        public String getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(String GoodsID) {
            this.GoodsID = GoodsID;
        }

        public String getEnjoiyCount() {
            return EnjoiyCount;
        }

        public void setEnjoiyCount(String EnjoiyCount) {
            this.EnjoiyCount = EnjoiyCount;
        }

        public String getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(String TotalCount) {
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

        public String getNow() {
            return Now;
        }

        public void setNow(String Now) {
            this.Now = Now;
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
