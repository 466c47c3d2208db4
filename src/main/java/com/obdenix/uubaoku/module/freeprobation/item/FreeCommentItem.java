/*
 * Holds one page of comments as plain data: paging counters, a list of comments, and under each
 * comment a list of replies. FreeCommentItemViewProvider binds each ListBean to a row and builds a
 * nested list from its ReplyList. FreeReplyListViewProvider then draws one ReplyListBean per row
 * of that nested list. The classes have no logic of their own: each getter returns the stored
 * field and each setter stores the reference it is given, so lists and dates are shared with the
 * caller.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

import java.util.Date;
import java.util.List;

public class FreeCommentItem {


    /**
     * The paging counters are kept exactly as set; nothing here checks them against each other or
     * against the size of List.
     */
    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * A field named List does not break the List<...> declarations, since a type position is
     * always read as a type, but inside this class an expression such as List.size() refers to
     * this field.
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
     * One comment row; its name, level, floor, date, text, like count and like flag are all shown
     * by FreeCommentItemViewProvider.
     */
    public static class ListBean {

        private String CommentID;
        private String FreeID;
        private String UserId;
        private String NickName;
        private String FaceImg;
        private String DegreeName;
        private String CommentContent;
        /**
         * Must be non-null by the time the row is bound, because the row binder formats it as
         * yyyy-MM-dd without a check.
         */
        private Date CreateTime;
        /**
         * Kept as text, not a number; the row binder shows it unchanged and passes the same string
         * to the like callback, so any counting happens in that listener.
         */
        private String PraiseNum;
        /**
         * Picks the red or the plain like icon for the row.
         */
        private boolean IsPraise;
        /**
         * When this is null or empty, the row hides its reply area; otherwise each entry becomes
         * one row of the nested list.
         */
        private List<ReplyListBean> ReplyList;
        /**
         * Shown in tv_lou followed by a suffix character; no range is enforced here.
         */
        private int Louceng;

        public int getLouceng() {
            return Louceng;
        }

        public void setLouceng(int louceng) {
            Louceng = louceng;
        }

        public String getFreeID() {
            return FreeID;
        }

        public void setFreeID(String freeID) {
            FreeID = freeID;
        }

        public String getCommentID() {
            return CommentID;
        }

        public void setCommentID(String commentID) {
            CommentID = commentID;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String faceImg) {
            FaceImg = faceImg;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getDegreeName() {
            return DegreeName;
        }

        public void setDegreeName(String degreeName) {
            DegreeName = degreeName;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date createTime) {
            CreateTime = createTime;
        }

        public String getPraiseNum() {
            return PraiseNum;
        }

        public void setPraiseNum(String praiseNum) {
            PraiseNum = praiseNum;
        }

        public boolean isIsPraise() {
            return IsPraise;
        }

        public void setIsPraise(boolean isPraise) {
            IsPraise = isPraise;
        }

        public String getCommentContent() {
            return CommentContent;
        }

        public void setCommentContent(String commentContent) {
            CommentContent = commentContent;
        }

        public List<ReplyListBean> getReplyList() {
            return ReplyList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            ReplyList = replyList;
        }

        /**
         * One reply under a comment; the reply row compares ReplyToUserId with the comment
         * author's id to decide whether to show a second name.
         */
        public static class ReplyListBean {

            /**
             * Compared with the current user's id when a reply row is tapped, so it must be
             * non-null at that point.
             */
            private String ReplyUserId;
            private String ReplyNickName;
            private String ReplyToUserId;
            private String ReplyToNickName;
            private String ReplyContent;

            public String getReplyUserId() {
                return ReplyUserId;
            }

            public void setReplyUserId(String replyUserId) {
                ReplyUserId = replyUserId;
            }

            public String getReplyNickName() {
                return ReplyNickName;
            }

            public void setReplyNickName(String replyNickName) {
                ReplyNickName = replyNickName;
            }

            public String getReplyToUserId() {
                return ReplyToUserId;
            }

            public void setReplyToUserId(String replyToUserId) {
                ReplyToUserId = replyToUserId;
            }

            public String getReplyToNickName() {
                return ReplyToNickName;
            }

            public void setReplyToNickName(String replyToNickName) {
                ReplyToNickName = replyToNickName;
            }

            public String getReplyContent() {
                return ReplyContent;
            }

            public void setReplyContent(String replyContent) {
                ReplyContent = replyContent;
            }
        }
    }
}
