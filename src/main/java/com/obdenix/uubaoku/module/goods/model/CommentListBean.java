/*
 * Holds one page of comments: total count, page size and current page index, plus ListBean entries
 * with content, author nickname and face image, an anonymity flag, and a creation time, reply text
 * and reply time.
 */
package com.obdenix.uubaoku.module.goods.model;

import java.util.Date;
import java.util.List;

public class CommentListBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * The field name List is told apart from the java.util.List type by context; it is null until
     * set and holds the caller's list reference.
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

        private String Content;
        private String NickName;
        private String FaceImg;
        /**
         * IsAnonymous starts false; its getter is isIsAnonymous, so under JavaBeans naming the
         * property is isAnonymous.
         */
        private boolean IsAnonymous;
        /**
         * CreateTime and ReplyTime are java.util.Date objects, which are mutable, and the getters
         * hand out the stored Date itself, so changing it through the returned reference changes
         * this entry.
         */
        private Date CreateTime;
        /**
         * ReplyContent and ReplyTime are independent fields; either may be null regardless of the
         * other.
         */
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
