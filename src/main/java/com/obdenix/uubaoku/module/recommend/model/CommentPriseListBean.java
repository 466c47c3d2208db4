/*
 * Wraps one page of users, each reduced to UserId, FaceImage and NickName, together with the
 * page's CurrentPageIndex, PageSize and TotalCount.
 */
package com.obdenix.uubaoku.module.recommend.model;

import java.util.List;

public class CommentPriseListBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * Null until setList is called; the getter hands back this same reference, so edits made
     * through it change the bean's contents.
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

    public static class ListBean {

        /**
         * A String here, while CircleFrendsBean and JianHaoDashiBean keep UserId as an int, so
         * comparing users across these beans needs a conversion.
         */
        private String UserId;
        private String FaceImage;
        private String NickName;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getFaceImage() {
            return FaceImage;
        }

        public void setFaceImage(String FaceImage) {
            this.FaceImage = FaceImage;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }
    }
}
