/*
 * Holds one page of join records: paging counters as ints plus the records themselves. Each record
 * has an avatar, nickname, join count, join time, user id and LuckyNum, and
 * JoinRecordItemViewProivder draws each ListBean.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.List;

public class JoinRecordItem {

    /**
     * These int counters are 0 when absent. For example, TotalCount 25 with PageSize 10 spans
     * three pages.
     */
    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * A bare List in an expression inside this class refers to this field, not the interface.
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

    public static class ListBean {

        private String FaceImage;
        private String NickName;
        /**
         * JoinCount is an int and must be turned into text before display. LuckyNum and JoinTime
         * are already Strings and are shown as given.
         */
        private int JoinCount;
        private String JoinTime;
        /**
         * UserId is not displayed by the record row.
         */
        private int UserId;
        private String LuckyNum;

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

        public int getJoinCount() {
            return JoinCount;
        }

        public void setJoinCount(int JoinCount) {
            this.JoinCount = JoinCount;
        }

        public String getJoinTime() {
            return JoinTime;
        }

        public void setJoinTime(String JoinTime) {
            this.JoinTime = JoinTime;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getLuckyNum() {
            return LuckyNum;
        }

        public void setLuckyNum(String LuckyNum) {
            this.LuckyNum = LuckyNum;
        }
    }
}
