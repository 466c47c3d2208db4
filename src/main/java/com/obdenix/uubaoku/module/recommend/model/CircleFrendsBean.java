/*
 * Wraps one page of user entries: TotalCount, PageSize and CurrentPageIndex describe the page, and
 * List holds its ListBean items. Nothing here derives one value from another. With TotalCount 45
 * and PageSize 20, a caller must work out the 3 pages itself. It must also guard against PageSize
 * 0, which is the default before the value is set.
 */
package com.obdenix.uubaoku.module.recommend.model;

import java.util.List;

public class CircleFrendsBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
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
     * Returns the stored list reference itself, not a copy, and null until setList is called.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public static class ListBean {

        private int UserId;
        private String FaceImg;
        private String NickName;
        private int RecommendNumInWeek;
        /**
         * Starts false for every new item and is reached only through getisSeleted and
         * setisSeleted, whose names keep this spelling.
         */
        private boolean isSeleted=false;

        public boolean getisSeleted() {
            return isSeleted;
        }

        public void setisSeleted(boolean seleted) {
            isSeleted = seleted;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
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

        public int getRecommendNumInWeek() {
            return RecommendNumInWeek;
        }

        public void setRecommendNumInWeek(int RecommendNumInWeek) {
            this.RecommendNumInWeek = RecommendNumInWeek;
        }
    }
}
