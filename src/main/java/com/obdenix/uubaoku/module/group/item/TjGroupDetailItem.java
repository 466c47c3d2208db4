/*
 * Plain data holders for a group-buy detail: one top-level object with six sections, and a static
 * nested class for each section's shape. The code does no parsing, checking or arithmetic. Each
 * setter stores the given reference and each getter hands the same reference back. Counts, prices,
 * ids and paging values are all Strings, and only the two time fields in TeamInfoBean and
 * OtherTeamlistBean are Dates. So any sum, comparison or formatting falls to the caller, which
 * must first parse the text and deal with nulls.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.Date;
import java.util.List;

public class TjGroupDetailItem {
    /**
     * Section objects start out null. A getter returns null until its setter runs, so callers must
     * null-check before reading nested fields.
     */
    private RecomendGoodsBean RecomendGoods;
    private TeamInfoBean TeamInfo;


    private TeamBuyGoodsBean TeamBuyGoods;
    private OtherGoodsBean OtherGoods;
    /**
     * Entries are JoinUser objects, not the JoinUserListBean class declared below. Code filling
     * this list needs the JoinUser type.
     */
    private List<JoinUser> JoinUserList;
    /**
     * The setter keeps the caller's list instance, not a copy. Changes made to that list later
     * show through getOtherTeamlist.
     */
    private List<OtherTeamlistBean> OtherTeamlist;

    public RecomendGoodsBean getRecomendGoods() {
        return RecomendGoods;
    }

    public void setRecomendGoods(RecomendGoodsBean recomendGoods) {
        RecomendGoods = recomendGoods;
    }

    public TeamInfoBean getTeamInfo() {
        return TeamInfo;
    }

    public void setTeamInfo(TeamInfoBean teamInfo) {
        TeamInfo = teamInfo;
    }

    public TeamBuyGoodsBean getTeamBuyGoods() {
        return TeamBuyGoods;
    }

    public void setTeamBuyGoods(TeamBuyGoodsBean teamBuyGoods) {
        TeamBuyGoods = teamBuyGoods;
    }

    public OtherGoodsBean getOtherGoods() {
        return OtherGoods;
    }

    public void setOtherGoods(OtherGoodsBean otherGoods) {
        OtherGoods = otherGoods;
    }

    public List<JoinUser> getJoinUserList() {
        return JoinUserList;
    }

    public void setJoinUserList(List<JoinUser> joinUserList) {
        JoinUserList = joinUserList;
    }

    public List<OtherTeamlistBean> getOtherTeamlist() {
        return OtherTeamlist;
    }

    public void setOtherTeamlist(List<OtherTeamlistBean> otherTeamlist) {
        OtherTeamlist = otherTeamlist;
    }

    /**
     * Five String fields, every one optional. The field type is lower-case, unlike its siblings,
     * but its accessors follow the same get/set pattern.
     */
    public static class RecomendGoodsBean {


        private String GoodsId;
        private String GoodsName;
        private String type;
        private String TeamId;
        private String PromotionId;

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String goodsId) {
            GoodsId = goodsId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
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

        public void setTeamId(String teamId) {
            TeamId = teamId;
        }

        public String getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(String promotionId) {
            PromotionId = promotionId;
        }
    }

    /**
     * The counts are text. Comparing them needs parsing: Integer.parseInt("5") -
     * Integer.parseInt("3") gives 2, while a null or non-numeric value throws
     * NumberFormatException in the caller.
     */
    public static class TeamInfoBean {

        private String PromotionID;
        private String SKUID;
        private String TeamBuyType;
        private String TeamLeader;
        /**
         * Any string is accepted here and no set of allowed values is enforced, so code that
         * branches on it must handle unexpected text.
         */
        private String Statu;
        private String TeamBuyNum;
        private String HasJoinNum;
        /**
         * EndTime and Now travel together in the same object. A span between them can be worked
         * out without the device clock: an EndTime 30 minutes after Now gives 1,800,000 ms from
         * getTime() subtraction.
         */
        private Date EndTime;
        private Date Now;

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

        public String getTeamLeader() {
            return TeamLeader;
        }

        public void setTeamLeader(String TeamLeader) {
            this.TeamLeader = TeamLeader;
        }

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

        public Date getEndTime() {
            return EndTime;
        }

        /**
         * Date is mutable and only the reference is stored. Changing the Date passed in, or the
         * one returned by getEndTime, changes this bean too.
         */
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
     * Prices stay as the exact text given, so no floating-point rounding happens here. "29.90"
     * comes back as "29.90", where a double would print 29.9.
     */
    public static class TeamBuyGoodsBean {

        private String SaleNum;
        private String MemberPrice;
        private String GoodsId;
        private String GoodsName;
        private String GoodsTitle;
        private String TeamBuyNum;
        private String TeamBuyPrice;
        private String OriginalPrice;
        private String ImgUrl;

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

        public String getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            MemberPrice = memberPrice;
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
     * A paged list. TotalCount, PageSize and CurrentPageIndex are text, so working out a page
     * count needs parsing, for example 45 items at 10 per page is ceil(45/10) = 5 pages.
     */
    public static class OtherGoodsBean {


        private String TotalCount;
        private String PageSize;
        private String CurrentPageIndex;

        /**
         * Public as well as exposed through getList/setList. Direct assignment and the setter both
         * replace the same field, and neither copies the list.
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
         * One entry of the paged list. It carries both a GoodsId and a SKUID, plus the PromotionId
         * and TeamBuyType, each as an independent optional String.
         */
        public static class ListBean {
            private String ImgUrl;
            private String GoodsName;
            private String GoodsTitle;
            private String TeamBuyNum;
            private String TeamBuyPrice;
            private String OriginalPrice;
            private String PromotionId;

            private String GoodsId;
            private String SKUID;
            private String TeamBuyType;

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

            public void setTeamBuyType(String teamBuyType) {
                TeamBuyType = teamBuyType;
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

            public void setPromotionId(String promotionId) {
                PromotionId = promotionId;
            }

            public String getGoodsId() {
                return GoodsId;
            }

            public void setGoodsId(String goodsId) {
                GoodsId = goodsId;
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
     * IsTeamLeader is a primitive boolean, so it reads false when it was never set. Its accessors
     * are isTeamLeader and setTeamLeader rather than the field's exact name.
     */
    public static class JoinUserListBean {

        private String FaceImg;
        private boolean IsTeamLeader;
        private String NickName;
        private String UserId;

        public boolean isTeamLeader() {
            return IsTeamLeader;
        }

        public void setTeamLeader(boolean teamLeader) {
            IsTeamLeader = teamLeader;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }
    }

    /**
     * Same time pairing as TeamInfoBean, with EndTime and Now as Dates. The join count is text
     * (HasJoinCount) and needs parsing before any arithmetic.
     */
    public static class OtherTeamlistBean {
        private String Mobile;
        private String FaceImg;
        private String HasJoinCount;
        private String TeamBuyID;
        private String UserId;
        private Date EndTime;
        private Date Now;

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }

        public String getHasJoinCount() {
            return HasJoinCount;
        }

        public void setHasJoinCount(String HasJoinCount) {
            this.HasJoinCount = HasJoinCount;
        }

        public String getTeamBuyID() {
            return TeamBuyID;
        }

        public void setTeamBuyID(String TeamBuyID) {
            this.TeamBuyID = TeamBuyID;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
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


}
