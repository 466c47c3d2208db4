/*
 * Holds one page of past records: paging counts plus a List of ListBean rows, each shown by
 * BeforeRecordItemViewProvider. Every row field is a String, numeric ones included, and all fields
 * stay null or zero until set.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.List;

public class BeforeRecordItem {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * getList returns null until setList runs.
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

    /**
     * One record. No fills the period label, IssueDate the time label and FaceImage the avatar,
     * while NickName, LuckyNo and JoinNum go straight into three TextViews.
     */
    public static class ListBean {

        private String No;
        private String UserId;
        private String IssueDate;
        private String NickName;
        private String LuckyNo;
        /**
         * Kept as a String so setText shows it as text; an int passed to TextView.setText would be
         * read as a resource id.
         */
        private String JoinNum;
        private String FaceImage;

        public String getNo() {
            return No;
        }

        public void setNo(String No) {
            this.No = No;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getIssueDate() {
            return IssueDate;
        }

        public void setIssueDate(String IssueDate) {
            this.IssueDate = IssueDate;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getLuckyNo() {
            return LuckyNo;
        }

        public void setLuckyNo(String LuckyNo) {
            this.LuckyNo = LuckyNo;
        }

        public String getJoinNum() {
            return JoinNum;
        }

        public void setJoinNum(String JoinNum) {
            this.JoinNum = JoinNum;
        }

        public String getFaceImage() {
            return FaceImage;
        }

        public void setFaceImage(String FaceImage) {
            this.FaceImage = FaceImage;
        }
    }
}
