/*
 * Holds one detail response for a team purchase: the team's status and counts, the goods bought as
 * a team, a suggested item, a page of other goods, the users who joined, and other open teams.
 * Each class is a plain holder whose getters and setters read and write one private field with no
 * checks, defaults or conversion, so a value never set reads back as null. Every leaf value is a
 * String, which leaves callers to parse counts, prices, flags and times. The nested static classes
 * are placed into the six top-level fields and share no state with one another.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.List;

/**
 * The six fields are independent and nothing here keeps them consistent. For example, TeamInfo and
 * TeamBuyGoods can each carry their own TeamBuyNum with different values.
 */
public class GroupDetailItem {

    /**
     * The object-valued fields start as null. Callers reading RecomendGoods, TeamInfo,
     * TeamBuyGoods or OtherGoods need a null check before calling their getters.
     */
    private RecomendGoodsBean RecomendGoods;
    private TeamInfoBean TeamInfo;
    private TeamBuyGoodsBean TeamBuyGoods;
    private OtherGoodsBean OtherGoods;
    /**
     * Both lists are stored by reference exactly as passed to their setters, so later changes to
     * the caller's list show through the getter. A list that was never set reads as null, not as
     * an empty list.
     */
    private List<JoinUserListBean> JoinUserList;
    private List<OtherTeamlistBean> OtherTeamlist;

    public RecomendGoodsBean getRecomendGoods() {
        return RecomendGoods;
    }

    public void setRecomendGoods(RecomendGoodsBean RecomendGoods) {
        this.RecomendGoods = RecomendGoods;
    }

    public TeamInfoBean getTeamInfo() {
        return TeamInfo;
    }

    public void setTeamInfo(TeamInfoBean TeamInfo) {
        this.TeamInfo = TeamInfo;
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

    public List<JoinUserListBean> getJoinUserList() {
        return JoinUserList;
    }

    public void setJoinUserList(List<JoinUserListBean> JoinUserList) {
        this.JoinUserList = JoinUserList;
    }

    public List<OtherTeamlistBean> getOtherTeamlist() {
        return OtherTeamlist;
    }

    public void setOtherTeamlist(List<OtherTeamlistBean> OtherTeamlist) {
        this.OtherTeamlist = OtherTeamlist;
    }

    /**
     * Pairs a goods name with a redirect target string. Neither value is checked or normalised.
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
     * Counts and times stay as text. Comparing numbers as strings gives the wrong order when their
     * lengths differ, since "10" sorts before "9", so parse TeamBuyNum and HasJoinNum before
     * comparing them.
     */
    public static class TeamInfoBean {

        /**
         * Status is stored exactly as given. This class attaches no set of allowed values to it
         * and accepts any string, including null.
         */
        private String Statu;
        private String TeamBuyNum;
        private String HasJoinNum;
        private String EndTime;
        /**
         * Now and EndTime are independent strings. Nothing here checks that they share a format or
         * that EndTime is later than Now.
         */
        private String Now;

        public String getStatu() {
            return Statu;
        }

        public void setStatu(String Statu) {
            this.Statu = Statu;
        }

        public String getTeamBuyNum() {
            return TeamBuyNum;
        }

        public void setTeamBuyNum(String TeamBuyNum) {
            this.TeamBuyNum = TeamBuyNum;
        }

        public String getHasJoinNum() {
            return HasJoinNum;
        }

        public void setHasJoinNum(String HasJoinNum) {
            this.HasJoinNum = HasJoinNum;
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
    }

    /**
     * These are the goods for the team purchase itself. TeamBuyPrice and OriginalPrice are text,
     * so "20.00" minus "12.50" gives 7.50 only after both are converted to numbers; joining them
     * with + just concatenates the strings.
     */
    public static class TeamBuyGoodsBean {

        private String GoodsName;
        private String GoodsTitle;
        private String TeamBuyNum;
        private String TeamBuyPrice;
        private String OriginalPrice;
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

        public String getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(String OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }

    /**
     * Wraps one page of other goods: TotalCount, PageSize and CurrentPageIndex describe the page,
     * and List holds its items. Nothing here ties the size of List to PageSize, and this code does
     * not fix whether the index counts from zero or one.
     */
    public static class OtherGoodsBean {

        private String TotalCount;
        private String PageSize;
        private String CurrentPageIndex;
        /**
         * Unlike every other field in this file, List is public, so it can be read or replaced
         * directly as well as through getList and setList; both routes touch the same reference.
         * The field name List does not hide the type java.util.List, because Java keeps type names
         * and variable names in separate namespaces.
         */
        public List<ListBean> List;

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

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * One item on the page. PromotionId, GoodsId and SKUID are separate identifiers stored as
         * text, and none is checked against another.
         */
        public static class ListBean {

            private String ImgUrl;
            private String GoodsName;
            private String GoodsTitle;
            private String TeamBuyNum;
            private String TeamBuyPrice;
            /**
             * TeamBuyType is stored unchecked, like Statu in TeamInfoBean, so any value the source
             * sends is kept as it is.
             */
            private String TeamBuyType;
            private String OriginalPrice;
            private String PromotionId;
            private String GoodsId;
            private String SKUID;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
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

            public void setPromotionId(String PromotionId) {
                this.PromotionId = PromotionId;
            }

            public String getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(String GoodsId) {
                this.GoodsId = GoodsId;
            }

            public String getSKUID() {
                return SKUID;
            }

            public void setSKUID(String SKUID) {
                this.SKUID = SKUID;
            }
        }
    }

    /**
     * One member of the team. IsLeader is a string, so a test such as equals against a literal
     * depends on the exact text received, and that test is false when the value is null.
     */
    public static class JoinUserListBean {

        private String FaceImg;
        private String UserId;
        private String IsLeader;
        private String NickName;

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getIsLeader() {
            return IsLeader;
        }

        public void setIsLeader(String IsLeader) {
            this.IsLeader = IsLeader;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }
    }



    /**
     * Summary of another team. Its ids, both counts, the end date and IsSuccess are all kept as
     * text, so any arithmetic or date comparison needs parsing first.
     */
    public static class OtherTeamlistBean {

        private String TeamID;
        private String JoinID;
        private String TeamType;
        private String TeamBuyID;
        private String GoodsID;
        private String EnjoiyCount;
        private String TotalCount;
        private String UserName;
        private String UserIcon;
        private String EndDate;
        private String IsSuccess;
        /**
         * orderNo is the only field in this file spelled in lower camel case. Its accessors are
         * getOrderNo and setOrderNo, which sit ahead of the other accessors in this class.
         */
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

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

        public String getTeamBuyID() {
            return TeamBuyID;
        }

        public void setTeamBuyID(String TeamBuyID) {
            this.TeamBuyID = TeamBuyID;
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

        /**
         * The parameter here is spelled in lower camel case and differs from the field name, so
         * the assignment needs no this prefix. The result is the same as the other setters.
         */
        public void setEnjoiyCount(String enjoiyCount) {
            EnjoiyCount = enjoiyCount;
        }

        public String getTotalCount() {
            return TotalCount;
        }

        /**
         * This TotalCount belongs to this team summary only. It is separate from the TotalCount in
         * OtherGoodsBean, and setting one does not affect the other.
         */
        public void setTotalCount(String totalCount) {
            TotalCount = totalCount;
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
            // IsSuccess is held as given. A caller that treats it as a flag must decide how to
            // handle null and any unexpected text.
            this.IsSuccess = IsSuccess;
        }
    }
}
