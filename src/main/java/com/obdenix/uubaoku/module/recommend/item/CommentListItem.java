/*
 * Holds one page of comments: total count, page size, current page index and the comments on that
 * page, each with its own list of replies. All three types are plain fields with getters and
 * setters that store and return values as given, with no checks, copies or defaults. Any field
 * that is never set stays null, or 0 for the int fields.
 */
package com.obdenix.uubaoku.module.recommend.item;

import java.util.Date;
import java.util.List;

//评论
public class CommentListItem {


    /**
     * This is the count across all pages, not the size of this page's list; nothing here ties it
     * to PageSize or to the list length.
     */
    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * A field named List does not clash with the java.util.List type, because Java keeps type
     * names and variable names apart.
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

    /**
     * Returns the stored list itself, so changes made through it show up in this object; it is
     * null if never set.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * One comment on the page, with the author's id, avatar and nickname, its like state and
     * count, its time and its replies.
     */
    public static class ListBean {

        /**
         * Boxed, so it can be null; unboxing a null value in a condition throws a
         * NullPointerException.
         */
        private Boolean IsPrize;
        private String MessageId;
        private String RecommendID;
        /**
         * Date is mutable, and both accessors hand over the same instance, so callers share it
         * with this object.
         */
        private Date CreateTime;
        private String Content;
        private String UserID;
        private String FaceImg;
        private String NickName;
        /**
         * Kept as a String here, while replies keep their like count as an int, so arithmetic on
         * this one needs parsing first.
         */
        private String PraseNum;
        private List<ReplyListBean> ReplyList;

        /**
         * This accessor pair drops the Is prefix of its field, unlike the other getters, which
         * mirror their field names.
         */
        public Boolean getPrize() {
            return IsPrize;
        }

        public void setPrize(Boolean Prize) {
            IsPrize = Prize;
        }

        public String getMessageId() {
            return MessageId;
        }

        public void setMessageId(String MessageId) {
            this.MessageId = MessageId;
        }

        public String getRecommendID() {
            return RecommendID;
        }

        public void setRecommendID(String RecommendID) {
            this.RecommendID = RecommendID;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getPraseNum() {
            return PraseNum;
        }

        public void setPraseNum(String PraseNum) {
            this.PraseNum = PraseNum;
        }

        public List<ReplyListBean> getReplyList() {
            return ReplyList;
        }

        public void setReplyList(List<ReplyListBean> ReplyList) {
            this.ReplyList = ReplyList;
        }

        /**
         * One reply under a comment. It carries ids, avatars and nicknames for both a reply user
         * and a parent user, along with the reply's content, time and like state.
         */
        public static class ReplyListBean {

            /**
             * Boxed like IsPrize above, so a null value here also fails when unboxed.
             */
            private Boolean IsPraise;
            /**
             * Primitive, so it reads 0 when unset rather than null.
             */
            private int PriseNum;
            private String ReplyUserImgUrl;
            private String ParentUserImgUrl;
            private String MessageUserID;
            private String MessageID;
            private String ReplyID;
            private String ReplyUserID;
            private String ParentUserID;
            private String ReplyContent;
            private Date ReplyTime;
            private String ReplyUserNickName;
            private String ParentUserNickName;

            public Boolean getPraise() {
                return IsPraise;
            }

            public void setPraise(Boolean Praise) {
                IsPraise = Praise;
            }

            public int getPriseNum() {
                return PriseNum;
            }

            public void setPriseNum(int PriseNum) {
                this.PriseNum = PriseNum;
            }

            public String getReplyUserImgUrl() {
                return ReplyUserImgUrl;
            }

            public void setReplyUserImgUrl(String ReplyUserImgUrl) {
                this.ReplyUserImgUrl = ReplyUserImgUrl;
            }

            public String getParentUserImgUrl() {
                return ParentUserImgUrl;
            }

            public void setParentUserImgUrl(String ParentUserImgUrl) {
                this.ParentUserImgUrl = ParentUserImgUrl;
            }

            public String getMessageUserID() {
                return MessageUserID;
            }

            public void setMessageUserID(String MessageUserID) {
                this.MessageUserID = MessageUserID;
            }

            public String getReplyID() {
                return ReplyID;
            }

            public void setReplyID(String ReplyID) {
                this.ReplyID = ReplyID;
            }

            public String getMessageID() {
                return MessageID;
            }

            public void setMessageID(String MessageID) {
                this.MessageID = MessageID;
            }

            public String getReplyUserID() {
                return ReplyUserID;
            }

            public void setReplyUserID(String ReplyUserID) {
                this.ReplyUserID = ReplyUserID;
            }

            public String getParentUserID() {
                return ParentUserID;
            }

            public void setParentUserID(String ParentUserID) {
                this.ParentUserID = ParentUserID;
            }

            public String getReplyContent() {
                return ReplyContent;
            }

            public void setReplyContent(String ReplyContent) {
                this.ReplyContent = ReplyContent;
            }

            /**
             * Returns the stored Date instance, so changes made by the caller alter this reply's
             * time.
             */
            public Date getReplyTime() {
                return ReplyTime;
            }

            public void setReplyTime(Date ReplyTime) {
                this.ReplyTime = ReplyTime;
            }

            public String getReplyUserNickName() {
                return ReplyUserNickName;
            }

            public void setReplyUserNickName(String ReplyUserNickName) {
                this.ReplyUserNickName = ReplyUserNickName;
            }

            public String getParentUserNickName() {
                return ParentUserNickName;
            }

            public void setParentUserNickName(String ParentUserNickName) {
                this.ParentUserNickName = ParentUserNickName;
            }
        }
    }
}
