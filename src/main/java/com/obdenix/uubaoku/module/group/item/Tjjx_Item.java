/*
 * Carries the data of one group-buy goods detail: prices, counts, promotion ids, dates, images,
 * attribute and price lists, other open groups, questions and paged comments. Every field but
 * CommentList is public, and most also have a getter and setter, so both routes read and write the
 * same values. Being Serializable lets the whole object travel in an Intent or Bundle. That only
 * works when every non-null field holds a serializable value too, including the nested
 * GroupPriceItem, OtherGroupItem, GoodsAttrsItem, Questions and XiukeInfoBean objects.
 */
package com.obdenix.uubaoku.module.group.item;

import com.obdenix.uubaoku.model.XiukeInfoBean;
import com.obdenix.uubaoku.model.uu.Questions;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Tjjx_Item implements Serializable {

    public int getYouDian() {
        return YouDian;
    }

    public void setYouDian(int youDian) {
        YouDian = youDian;
    }

    /**
     * The field is public as well as wrapped by the accessors above, so a write through either
     * route is seen by the other.
     */
    public int YouDian;


    /**
     * IsFreeOpen and IsFreeGoods are ints with no accessors, so callers read them straight from
     * the fields.
     */
    public int IsFreeOpen;
    public String VipService;
    public Questions QuestionList;
    public String EndDate;
    public String StartDate;
    /**
     * Prices and counts are kept as strings, so callers must parse them and allow for null or
     * non-numeric text; "19.90" is kept exactly as received.
     */
    public String BuyPrice;
    public String SKUID;
    public String PromotionID;
    /**
     * Unlike its neighbours this field is private, so it is reachable only through getCommentList
     * and setCommentList.
     */
    private CommentListBean CommentList;
    public String OtherGroupCount;
    public String IsNewUser;
    public String GoodsId;
    public String OriginalPrice;
    public String MemberPrice;
    public String TotalJoinCount;
    public String TeamBuyPrice;
    public String GoodsInfo;
    public String IsFavrite;
    public String GoodsTitle;
    public String TeamBuyNum;
    public String PromotionType;
    public String GoodsName;
    /**
     * These list fields start as null and nothing in this class fills them, so callers check for
     * null before iterating.
     */
    public List<String> Images;
    public List<GroupPriceItem> GroupPrice;
    public List<OtherGroupItem> OtherGroup;
    public List<GoodsAttrsItem> GoodsAttrs;
    public int IsFreeGoods;
    public XiukeInfoBean XiukeInfo;

    public CommentListBean getCommentList() {
        return CommentList;
    }

    public void setCommentList(CommentListBean commentList) {
        CommentList = commentList;
    }



    public String getOtherGroupCount() {
        return OtherGroupCount;
    }

    public void setOtherGroupCount(String OtherGroupCount) {
        this.OtherGroupCount = OtherGroupCount;
    }

    public String getIsNewUser() {
        return IsNewUser;
    }

    public void setIsNewUser(String IsNewUser) {
        this.IsNewUser = IsNewUser;
    }



    public String getIsFavrite() {
        return IsFavrite;
    }

    public void setIsFavrite(String IsFavrite) {
        this.IsFavrite = IsFavrite;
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

    /**
     * Returns the raw string unchanged; a caller that needs a number, such as a price formatter,
     * must parse it first.
     */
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

    public String getTeamBuyNum() {
        return TeamBuyNum;
    }

    public void setTeamBuyNum(String TeamBuyNum) {
        this.TeamBuyNum = TeamBuyNum;
    }

    public String getPromotionType() {
        return PromotionType;
    }

    public void setPromotionType(String PromotionType) {
        this.PromotionType = PromotionType;
    }

    public String getTotalJoinCount() {
        return TotalJoinCount;
    }

    public void setTotalJoinCount(String TotalJoinCount) {
        this.TotalJoinCount = TotalJoinCount;
    }

    public String getSKUID() {
        return SKUID;
    }

    public void setSKUID(String SKUID) {
        this.SKUID = SKUID;
    }

    public String getPromotionID() {
        return PromotionID;
    }

    public void setPromotionID(String PromotionID) {
        this.PromotionID = PromotionID;
    }

    public String getVipService() {
        return VipService;
    }

    public void setVipService(String VipService) {
        this.VipService = VipService;
    }

    /**
     * Start and end dates here are plain strings, unlike the Date fields of the comment entries
     * below.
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

    /**
     * Returns the stored list itself, so changes made by the caller show up in this item.
     */
    public List<String> getImages() {
        return Images;
    }

    public void setImages(List<String> Images) {
        this.Images = Images;
    }



    /**
     * Holds one page of comments: the paging numbers and the entries on that page.
     */
    public static class CommentListBean implements Serializable {


        private int TotalCount;
        private int PageSize;
        private int CurrentPageIndex;
        /**
         * Naming the field List does not hide java.util.List as a type, since Java keeps field
         * names and type names apart.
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
         * One comment: the poster's nickname and face image, the content and its time, an
         * anonymous flag, and a reply with its time.
         */
        public static class ListBean implements Serializable {

            private String Content;
            private String NickName;
            private String FaceImg;
            private boolean IsAnonymous;
            /**
             * CreateTime and ReplyTime are Date objects, so how they are read from text depends on
             * the deserializer, not on this class.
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

            /**
             * Named isIsAnonymous because it is the usual boolean getter form for a field called
             * IsAnonymous.
             */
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
}
