/*
 * Holds the details of one goods item for group buying: ids, prices, team-buy settings, dates,
 * images, attributes, a page of comments, questions and the other open groups. Most values are
 * private and have get/set pairs that read and write the field directly. YouDian, XiukeInfo,
 * GoodsAttrs, IsFavrite and QuestionList are public fields instead. Two nested types carry the
 * comment page and the other groups. No method converts or checks a value, so prices, team counts
 * and item dates stay the strings they were set to, while comment times are Date objects.
 */
package com.obdenix.uubaoku.module.group.item;

import com.obdenix.uubaoku.model.XiukeInfoBean;
import com.obdenix.uubaoku.model.uu.Questions;

import java.util.Date;
import java.util.List;

/**
 * Getters return the stored references themselves, so a list or object obtained from one is shared
 * with this item, and changing it changes the item.
 */
public class BqGoodsDetailItem {

    /**
     * YouDian is also public, so this getter and direct field access read the same int, which is 0
     * until set.
     */
    public int getYouDian() {
        return YouDian;
    }

    public void setYouDian(int youDian) {
        YouDian = youDian;
    }
    public int YouDian;
    private String GoodsID;
    private String ProductID;
    private String SKUID;
    private String BuyPrice;
    private String GoodsName;
    private String GoodsTitle;
    private String GoodsInfo;
    private String MemberPrice;
    private String MarketPrice;
    private String TeamID;
    /**
     * TeamBuyPrice, TeamBuyNum and TotalBuyNum are strings, so any arithmetic on them needs
     * parsing first.
     */
    private String TeamBuyPrice;
    private String TeamBuyNum;
    private String TotalBuyNum;

    /**
     * XiukeInfo has no accessor; it is read and written only through the public field.
     */
    public XiukeInfoBean XiukeInfo;
    private String VipService;
    private String EndDate;
    private String StartDate;
    /**
     * Images stays null until set, and getImages hands back that same list, not a copy.
     */
    private List<String> Images;
    public List<GoodsAttrsItem> GoodsAttrs;
    /**
     * Comments are kept as one page object with its totals and paging, not as a bare list.
     */
    private CommentListBean CommentList;
    private List<OtherGroupBean> OtherGroup;
    /**
     * IsFavrite is a String, not a boolean, and like QuestionList it is reached only through the
     * public field.
     */
    public String IsFavrite;
    public Questions QuestionList;

    public CommentListBean getCommentList() {
        return CommentList;
    }

    /**
     * The parameter has the same name as the field, so this. is needed for the assignment to reach
     * the field. The OtherGroupBean setters use lowercase parameters and assign without it.
     */
    public void setCommentList(CommentListBean CommentList) {
        this.CommentList = CommentList;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(String MarketPrice) {
        this.MarketPrice = MarketPrice;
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

    public String getGoodsInfo() {
        return GoodsInfo;
    }

    public void setGoodsInfo(String GoodsInfo) {
        this.GoodsInfo = GoodsInfo;
    }

    public String getMemberPrice() {
        return MemberPrice;
    }

    public void setMemberPrice(String MemberPrice) {
        this.MemberPrice = MemberPrice;
    }

    public String getBuyPrice() {
        return BuyPrice;
    }

    public void setBuyPrice(String BuyPrice) {
        this.BuyPrice = BuyPrice;
    }

    public String getTeamBuyPrice() {
        return TeamBuyPrice;
    }

    public void setTeamBuyPrice(String TeamBuyPrice) {
        this.TeamBuyPrice = TeamBuyPrice;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String GoodsID) {
        this.GoodsID = GoodsID;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String ProductID) {
        this.ProductID = ProductID;
    }

    public String getSKUID() {
        return SKUID;
    }

    public void setSKUID(String SKUID) {
        this.SKUID = SKUID;
    }

    public String getTeamID() {
        return TeamID;
    }

    public void setTeamID(String TeamID) {
        this.TeamID = TeamID;
    }

    public String getTeamBuyNum() {
        return TeamBuyNum;
    }

    public void setTeamBuyNum(String TeamBuyNum) {
        this.TeamBuyNum = TeamBuyNum;
    }

    public String getTotalBuyNum() {
        return TotalBuyNum;
    }

    public void setTotalBuyNum(String TotalBuyNum) {
        this.TotalBuyNum = TotalBuyNum;
    }

    public String getVipService() {
        return VipService;
    }

    public void setVipService(String VipService) {
        this.VipService = VipService;
    }

    /**
     * Both dates come back exactly as stored; nothing here parses them or checks their order.
     */
    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public List<String> getImages() {
        return Images;
    }

    public void setImages(List<String> Images) {
        this.Images = Images;
    }

    public List<OtherGroupBean> getOtherGroup() {
        return OtherGroup;
    }

    public void setOtherGroup(List<OtherGroupBean> OtherGroup) {
        this.OtherGroup = OtherGroup;
    }

    /**
     * One page of comments. TotalCount, PageSize and CurrentPageIndex are ints that default to 0
     * until set.
     */
    public static class CommentListBean {
        private int TotalCount;
        private int PageSize;
        private int CurrentPageIndex;
        /**
         * A field named List is legal because Java keeps type and variable names apart; its
         * declared type is still java.util.List.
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
         * One comment: its text, the author's nickname and face image, an anonymity flag, the
         * creation time, and any reply with its time.
         */
        public static class ListBean {
            private String Content;
            private String NickName;
            private String FaceImg;
            /**
             * A boolean that defaults to false. Its getter is isIsAnonymous, the is-prefix
             * followed by the full field name.
             */
            private boolean IsAnonymous;
            /**
             * Unlike the item's string dates, the two comment times are Date objects. Their
             * getters return the stored instance, so changing the returned Date changes this
             * comment.
             */
            private Date CreateTime;
            private String ReplyContent;
            private Date ReplyTime;

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getFaceImg() {
                return FaceImg;
            }

            public void setFaceImg(String FaceImg) {
                this.FaceImg = FaceImg;
            }

            public boolean isIsAnonymous() {
                return IsAnonymous;
            }

            public void setIsAnonymous(boolean IsAnonymous) {
                this.IsAnonymous = IsAnonymous;
            }

            public Date getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(Date CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getReplyContent() {
                return ReplyContent;
            }

            public void setReplyContent(String ReplyContent) {
                this.ReplyContent = ReplyContent;
            }

            public Date getReplyTime() {
                return ReplyTime;
            }

            public void setReplyTime(Date ReplyTime) {
                this.ReplyTime = ReplyTime;
            }
        }
    }

    /**
     * One other open group for this item. Its getters have the same names the group list row calls
     * on its entry: user icon and name, joined and total counts, end date, IsSuccess code, leader,
     * team id and join id.
     */
    public static class OtherGroupBean {
        private String UserIcon;
        private String UserName;
        /**
         * Both counts are ints, so they can be subtracted directly, unlike the item's string team
         * counts. Each defaults to 0.
         */
        private int EnjoiyCount;
        private int TotalCount;
        private String EndDate;
        /**
         * A string code. The group list row compares its IsSuccess value with "0", "1" and "2".
         */
        private String IsSuccess;
        private String TeamID;
        /**
         * The group list row compares its TeamLeader value with the current user's id.
         */
        private String TeamLeader;
        private String JoinID;
        private String TeamType;
        private String OrderNo;
        private String TeamBuyID;
        private String GoodsID;

        public String getTeamLeader() {
            return TeamLeader;
        }

        /**
         * The parameter name differs from the field, so the plain assignment writes the field; the
         * same holds for every setter in this class.
         */
        public void setTeamLeader(String teamLeader) {
            TeamLeader = teamLeader;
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

        public int getEnjoiyCount() {
            return EnjoiyCount;
        }

        public void setEnjoiyCount(int enjoiyCount) {
            EnjoiyCount = enjoiyCount;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int totalCount) {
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

        public String getIsSuccess() {
            return IsSuccess;
        }

        public void setIsSuccess(String isSuccess) {
            IsSuccess = isSuccess;
        }
    }
}
