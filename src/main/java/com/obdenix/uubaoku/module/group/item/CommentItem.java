/*
 * Holds one page of comments as a plain data object: the total across pages, the page size, the
 * current page index and this page's entries. Every field is read and written only through its
 * getter and setter, with no checks, so zero, negative or null values are kept as given.
 */
package com.obdenix.uubaoku.module.group.item;

public class CommentItem {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * Stays null until set. getList returns this same list reference.
     */
    private java.util.List<ListBean> List;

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

    public java.util.List<ListBean> getList() {
        return List;
    }

    public void setList(java.util.List<ListBean> List) {
        this.List = List;
    }

    /**
     * One comment entry with its author, avatar, anonymity flag and reply. Both times are kept as
     * strings and are neither parsed nor formatted here.
     */
    public static class ListBean {

        private String Content;
        private String NickName;
        private String FaceImg;
        private boolean IsAnonymous;
        private String CreateTime;
        private String ReplyContent;
        private String ReplyTime;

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

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getReplyContent() {
            return ReplyContent;
        }

        public void setReplyContent(String ReplyContent) {
            this.ReplyContent = ReplyContent;
        }

        public String getReplyTime() {
            return ReplyTime;
        }

        public void setReplyTime(String ReplyTime) {
            this.ReplyTime = ReplyTime;
        }
    }
}
