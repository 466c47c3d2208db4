/*
 * Wraps one page of user entries with CurrentPageIndex, PageSize and TotalCount. Each ListBean
 * holds a user's UserId, NickName, FaceImg, Mobile and two counters, FansCount and ArticleCount.
 * All fields are plain values with accessors and no derived logic.
 */
package com.obdenix.uubaoku.module.recommend.model;

import java.util.List;

public class JianHaoDashiBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * Stored and returned as the same reference, and nothing here checks its size against PageSize
     * or TotalCount. With TotalCount 45 and PageSize 20, a third page would hold 5.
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
         * An int, matching CircleFrendsBean but not the String UserId of the comment beans, so
         * mixing IDs across them needs a conversion.
         */
        private int UserId;
        private String NickName;
        private String FaceImg;
        /**
         * FansCount and ArticleCount default to 0 when unset, the same value as a real zero count.
         */
        private int FansCount;
        private int ArticleCount;
        private String Mobile;

        public int getFansCount() {
            return FansCount;
        }

        public void setFansCount(int FansCount) {
            this.FansCount = FansCount;
        }

        public int getArticleCount() {
            return ArticleCount;
        }

        public void setArticleCount(int ArticleCount) {
            this.ArticleCount = ArticleCount;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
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


        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }
    }
}
