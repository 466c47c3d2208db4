/*
 * Wraps one page of reply entries together with TotalCount, PageSize and CurrentPageIndex. Each
 * ListBean names its author and the user it answers, through ReplyToUserId and ReplyToNickName. It
 * also carries Content, ReplyID, a PrazeNum count and an Ispraise flag. Unlike CommentInfoBean,
 * CreateTime here is a java.util.Date rather than a String, so the two beans cannot share
 * date-handling code unchanged.
 */
package com.obdenix.uubaoku.module.recommend.model;

import java.util.Date;
import java.util.List;

public class CommentReplyListBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * Null until setList is called, and returned by reference rather than copied.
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

    public static class ListBean {

        private String UserId;
        private String NickName;
        private String FaceImage;
        /**
         * ReplyToUserId and ReplyToNickName are independent Strings. Nothing here keeps them
         * pointing at the same user, and both remain null unless set.
         */
        private String ReplyToUserId;
        private String ReplyToNickName;
        private String Content;
        /**
         * Date is mutable and getCreateTime returns this same instance. Calling setTime on the
         * result therefore alters the stored value, so copy it before changing it.
         */
        private Date CreateTime;
        private String ReplyID;
        private int PrazeNum;
        /**
         * Cased Ispraise, with accessors getIspraise and setIspraise, unlike IsPraze in
         * CommentInfoBean. It is an int rather than a boolean and is kept apart from PrazeNum, so
         * the flag and the count are updated separately.
         */
        private int Ispraise;


        public int getPrazeNum() {
            return PrazeNum;
        }

        public void setPrazeNum(int prazeNum) {
            PrazeNum = prazeNum;
        }

        public String getReplyID() {
            return ReplyID;
        }

        public void setReplyID(String replyID) {
            ReplyID = replyID;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getFaceImage() {
            return FaceImage;
        }

        public void setFaceImage(String FaceImage) {
            this.FaceImage = FaceImage;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getReplyToUserId() {
            return ReplyToUserId;
        }

        public void setReplyToUserId(String ReplyToUserId) {
            this.ReplyToUserId = ReplyToUserId;
        }

        public String getReplyToNickName() {
            return ReplyToNickName;
        }

        public void setReplyToNickName(String ReplyToNickName) {
            this.ReplyToNickName = ReplyToNickName;
        }

        public int getIspraise() {
            return Ispraise;
        }

        public void setIspraise(int ispraise) {
            Ispraise = ispraise;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date createTime) {
            CreateTime = createTime;
        }
    }
}
