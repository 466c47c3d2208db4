/*
 * Holds one page of user entries. The outer object keeps the page position, page size and total
 * count, and its List holds ListBean entries with each user's id, avatar image, nickname, two
 * counts and an attention flag. All fields are plain storage with Java defaults until set, and no
 * method computes or checks anything.
 */
package com.obdenix.uubaoku.module.recommend.model;

import java.util.List;

public class MyFanBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * The stored list is returned by reference and is null until setList runs. Its size is not
     * checked against PageSize or TotalCount.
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

        private int UserID;
        private String FaceImg;
        private String NickName;
        private int RecommendCount;
        private int FansCount;
        /**
         * IsAttention is an int flag whose values are not defined here. Changing it does not alter
         * FansCount, because each field is set on its own.
         */
        private int IsAttention;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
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

        public int getRecommendCount() {
            return RecommendCount;
        }

        public void setRecommendCount(int RecommendCount) {
            this.RecommendCount = RecommendCount;
        }

        public int getFansCount() {
            return FansCount;
        }

        public void setFansCount(int FansCount) {
            this.FansCount = FansCount;
        }

        public int getIsAttention() {
            return IsAttention;
        }

        public void setIsAttention(int IsAttention) {
            this.IsAttention = IsAttention;
        }
    }
}
