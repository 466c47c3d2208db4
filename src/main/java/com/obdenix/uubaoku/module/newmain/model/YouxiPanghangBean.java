/*
 * Holds one page of ranked entries plus the paging counters. Each entry has a rank, a reward, a
 * score, and a user's id, name and picture. Every method is a single-field getter or setter, and
 * the list setter keeps the given list.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class YouxiPanghangBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * Null until set, so iterating it before setList runs would throw NullPointerException.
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

        /**
         * Rank is stored as sent and is not derived from Score or from the entry's place in the
         * list, so the two can disagree if set that way.
         */
        private int Rank;
        /**
         * Reward and Score are ints, so fractional values cannot be held.
         */
        private int Reward;
        private int Score;
        private int UserId;
        private String NickName;
        private String FaceImg;

        public int getRank() {
            return Rank;
        }

        public void setRank(int Rank) {
            this.Rank = Rank;
        }

        public int getReward() {
            return Reward;
        }

        public void setReward(int Reward) {
            this.Reward = Reward;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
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
    }
}
