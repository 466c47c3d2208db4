/*
 * Holds the data for one group-buy detail view as a tree of plain beans: a top-level object
 * carrying team status, a recommended good, the team-buy good, a paged set of other goods, the
 * joined users and a list of other teams. Every class only stores and returns values through
 * getters and setters, with no checks, conversions or derived fields, so parsing and validation
 * fall to whoever fills or reads them. All nested classes are static, so each can be created on
 * its own without an outer instance. Object fields stay null until set.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.Date;
import java.util.List;

public class BqGroupDetailItem {

    /**
     * Team status and timing; null until setTeamInfo is called, so readers should check it before
     * reaching into its fields.
     */
    private TeamInfoBean TeamInfo;

    private RecomendGoodsBean RecomendGoods;

    private TeamBuyGoodsBean TeamBuyGoods;

    private OtherGoodsBean OtherGoods;

    /**
     * The setter stores the list reference itself and the getter returns that same reference, so a
     * caller that adds or removes users through either one changes what every later reader sees.
     */
    private List<JoinUserListBean> JoinUserList;

    /**
     * Like JoinUserList, this is shared by reference and stays null until set, so an empty team
     * list and a missing one look different to callers.
     */
    private List<OtherTeamlistBean> OtherTeamlist;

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

    public static class TeamInfoBean {

        /**
         * TeamBuyNum and HasJoinNum are counts kept as text, so comparing them needs parsing
         * first: as strings "10" sorts before "9", while Integer.parseInt gives 10 > 9. A null or
         * non-numeric value makes parseInt throw, so callers must guard.
         */
        private String TeamBuyNum;
        private String HasJoinNum;
        /**
         * EndTime and Now are both Dates, so the remaining time is EndTime.getTime() minus
         * Now.getTime(); for example 1,000,000 and 910,000 leave 90,000 ms, which is 90 seconds.
         * Either can be null, so check both before subtracting.
         */
        private Date EndTime;
        private Date Now;
        /**
         * Stored as free text; no set of allowed values is enforced here, so any string the caller
         * sets is kept as is.
         */
        private String Statu;
        private String TeamLeader;

        public String getTeamLeader() {
            return TeamLeader;
        }

        /**
         * The parameter name differs from the field only in case, so the bare name on the left is
         * the field; renaming the parameter to TeamLeader would turn this into an assignment of
         * the parameter to itself and the field would never change.
         */
        public void setTeamLeader(String teamLeader) {
            TeamLeader = teamLeader;
        }

        public String getStatu() {
            return Statu;
        }

        public void setStatu(String statu) {
            Statu = statu;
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
     * Ties a good to a team and a promotion only through id strings; nothing here checks that
     * those ids exist or agree with TeamBuyGoods.
     */
    public static class RecomendGoodsBean {

        private String GoodsId;
        private String GoodsName;
        /**
         * The one lowercase field in these beans; its accessors are still getType and setType.
         */
        private String type;
        private String TeamId;
        private String PromotionId;

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTeamId() {
            return TeamId;
        }

        public void setTeamId(String TeamId) {
            this.TeamId = TeamId;
        }

        public String getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(String PromotionId) {
            this.PromotionId = PromotionId;
        }
    }

    /**
     * Prices and counts are all kept as text, so arithmetic needs parsing first; for example the
     * gap between OriginalPrice "19.90" and TeamBuyPrice "9.90" is 10.00 with BigDecimal, whereas
     * double arithmetic can leave binary rounding error in the result.
     */
    public static class TeamBuyGoodsBean {

        private String GoodsId;
        private String GoodsName;
        private String GoodsTitle;
        private String TeamBuyNum;
        private String TeamBuyPrice;
        private String OriginalPrice;
        private String ImgUrl;
        private String SaleNum;

        public String getSaleNum() {
            return SaleNum;
        }

        public void setSaleNum(String saleNum) {
            SaleNum = saleNum;
        }

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String GoodsId) {
            this.GoodsId = GoodsId;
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
     * Paging data is stored as text; the page count is the ceiling of TotalCount over PageSize, so
     * 45 and 10 give 5 pages. A PageSize of "0" would divide by zero once parsed, so check it
     * first.
     */
    public static class OtherGoodsBean {

        private String TotalCount;
        private String PageSize;
        private String CurrentPageIndex;
        /**
         * The field is named List, the same as its type; Java resolves each use by context, so
         * java.util.List still works as a type inside this class.
         */
        private List<ListBean> List;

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
         * One entry in the paged list of other goods; beyond the fields of TeamBuyGoodsBean it
         * adds TeamBuyType, PromotionId and SKUID, but it has no SaleNum, so code that reads both
         * kinds of good cannot treat them as one shape.
         */
        public static class ListBean {

            private String GoodsId;
            private String GoodsName;
            private String GoodsTitle;
            private String TeamBuyNum;
            private String TeamBuyPrice;
            private String OriginalPrice;
            private String TeamBuyType;
            private String PromotionId;
            private String SKUID;
            private String ImgUrl;

            public String getGoodsName() {
                return GoodsName;
            }

            /**
             * Assigns through the bare field name because the parameter is lowercase; the same
             * pattern holds in the other setters in this class with lowercase parameters.
             */
            public void setGoodsName(String goodsName) {
                GoodsName = goodsName;
            }

            public String getGoodsTitle() {
                return GoodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                GoodsTitle = goodsTitle;
            }

            public String getTeamBuyNum() {
                return TeamBuyNum;
            }

            public void setTeamBuyNum(String teamBuyNum) {
                TeamBuyNum = teamBuyNum;
            }

            public String getTeamBuyPrice() {
                return TeamBuyPrice;
            }

            public void setTeamBuyPrice(String teamBuyPrice) {
                TeamBuyPrice = teamBuyPrice;
            }

            public String getTeamBuyType() {
                return TeamBuyType;
            }

            public void setTeamBuyType(String teamBuyType) {
                TeamBuyType = teamBuyType;
            }

            public String getOriginalPrice() {
                return OriginalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                OriginalPrice = originalPrice;
            }

            public String getPromotionId() {
                return PromotionId;
            }

            public void setPromotionId(String promotionId) {
                PromotionId = promotionId;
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

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }
    }

    /**
     * One joined member as shown in the detail view; the three string fields are null until set.
     */
    public static class JoinUserListBean {

        private String FaceImg;
        private String UserId;
        /**
         * A primitive boolean, so it reads false until set and can never be null, unlike the
         * string fields beside it.
         */
        private boolean IsLeader;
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

        /**
         * The boolean getter keeps the is prefix in front of the field name, giving isIsLeader
         * rather than getIsLeader.
         */
        public boolean isIsLeader() {
            return IsLeader;
        }

        public void setIsLeader(boolean IsLeader) {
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
     * Every field is kept as text, including EndDate and IsSuccess, unlike TeamInfoBean, which
     * holds its times as Date. Readers must therefore parse the date and the success flag
     * themselves, and this class fixes no format for either.
     */
    public static class OtherTeamlistBean {

        private String TeamID;
        private String JoinID;
        private String TeamType;
        private String OrderNo;
        private String TeamBuyID;
        private String GoodsID;
        /**
         * EnjoiyCount and TotalCount are counts kept as text like the others, so parse both before
         * comparing or subtracting them; a null or non-numeric value makes Integer.parseInt throw.
         */
        private String EnjoiyCount;
        private String TotalCount;
        private String UserName;
        private String UserIcon;
        /**
         * Compare this with TeamInfoBean.EndTime only after parsing it into a Date, since the two
         * classes keep end times in different types.
         */
        private String EndDate;
        private String IsSuccess;

        public String getTeamID() {
            return TeamID;
        }

        /**
         * Like the setters in ListBean, each setter here assigns to the bare field name because
         * the parameter differs in case; a parameter renamed to match the field would leave the
         * field unchanged.
         */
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

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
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

        public String getEnjoiyCount() {
            return EnjoiyCount;
        }

        public void setEnjoiyCount(String enjoiyCount) {
            EnjoiyCount = enjoiyCount;
        }

        public String getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(String totalCount) {
            TotalCount = totalCount;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String userIcon) {
            UserIcon = userIcon;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        /**
         * Returns the raw text as set, so checks such as "true" versus "1" are left to callers,
         * and a null means the value was never set.
         */
        public String getIsSuccess() {
            return IsSuccess;
        }

        public void setIsSuccess(String isSuccess) {
            IsSuccess = isSuccess;
        }
    }

}
