/*
 * Holds one page of rows with TotalCount, PageSize and CurrentPageIndex counters. Each row has a
 * double amount, two dates, the strings CheckStatus and DrawType, and user details, all as plain
 * fields with accessors.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

import java.util.Date;
import java.util.List;

public class RedPickTixianListBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * Stays null until set and is returned by reference, so callers share the same list.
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
     * Amount is a double while CheckStatus and DrawType are strings, so comparing those two needs
     * equals rather than ==.
     */
    public static class ListBean {

        private double Amount;
        private Date DrawTime;
        /**
         * Stays null when unset, so code formatting it must handle null separately from DrawTime.
         */
        private Date CheckTime;
        private String CheckStatus;
        private String DrawType;
        /**
         * Mobile, NickName and FaceImg are plain strings, with no formatting or masking applied
         * here.
         */
        private String Mobile;
        private int UserId;
        private String NickName;
        private String FaceImg;

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public Date getDrawTime() {
            return DrawTime;
        }

        public void setDrawTime(Date DrawTime) {
            this.DrawTime = DrawTime;
        }

        public Date getCheckTime() {
            return CheckTime;
        }

        public void setCheckTime(Date CheckTime) {
            this.CheckTime = CheckTime;
        }

        public String getCheckStatus() {
            return CheckStatus;
        }

        public void setCheckStatus(String CheckStatus) {
            this.CheckStatus = CheckStatus;
        }

        public String getDrawType() {
            return DrawType;
        }

        public void setDrawType(String DrawType) {
            this.DrawType = DrawType;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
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
