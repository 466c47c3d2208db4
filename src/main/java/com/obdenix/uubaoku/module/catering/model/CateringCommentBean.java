/*
 * Holds one page of comments: the page index, page size, total count and the comment entries.
 * ListBean carries one comment. It holds an id, reply text, remark and shared image, a star count,
 * the author's nickname, user id and face image, a creation time, an anonymity flag and a mobile
 * string. Both classes only store and return values and never validate ranges or fill defaults.
 * Lists and strings are null and ints are zero until set.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.util.List;

public class CateringCommentBean {

    /**
     * CurrentPageIndex : 0
     * PageSize : 0
     * TotalCount : 0
     * List : []
     */

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * Null until setList runs; Java tells this field apart from the List type by context.
     */
    private List<ListBean> List;

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    public void setCurrentPageIndex(int CurrentPageIndex) {
        this.CurrentPageIndex = CurrentPageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * One comment entry; every field is independent, and no accessor derives one value from
     * another.
     */
    public static class ListBean {
        /**
         * CommentId : 0
         * ReplyContent :
         * Remark :
         * ShareImg :
         * StarNum : 0
         * NickName :
         * UserId : 0
         * FaceImage :
         * CreateTime :
         * IsAnonymous : 0
         * Mobile :
         */

        private int CommentId;
        private String ReplyContent;
        private String Remark;
        private String ShareImg;
        /**
         * An int with no range check, so any bound on the number of stars is left to callers.
         */
        private int StarNum;
        private String NickName;
        private int UserId;
        private String FaceImage;
        /**
         * Held as a String, so any ordering by time needs parsing outside this class.
         */
        private String CreateTime;
        /**
         * An int flag rather than a boolean; the class gives no meaning to its values.
         */
        private int IsAnonymous;
        private String Mobile;

        /**
         * The Mobile and IsAnonymous accessors come before the others and use lower-case parameter
         * names, which changes nothing at runtime.
         */
        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public void setIsAnonymous(int isAnonymous) {
            IsAnonymous = isAnonymous;
        }

        public int getIsAnonymous() {
            return IsAnonymous;
        }

        public int getCommentId() {
            return CommentId;
        }

        public void setCommentId(int CommentId) {
            this.CommentId = CommentId;
        }

        public String getReplyContent() {
            return ReplyContent;
        }

        public void setReplyContent(String ReplyContent) {
            this.ReplyContent = ReplyContent;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getShareImg() {
            return ShareImg;
        }

        public void setShareImg(String ShareImg) {
            this.ShareImg = ShareImg;
        }

        public int getStarNum() {
            return StarNum;
        }

        public void setStarNum(int StarNum) {
            this.StarNum = StarNum;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getFaceImage() {
            return FaceImage;
        }

        public void setFaceImage(String FaceImage) {
            this.FaceImage = FaceImage;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
