/*
 * Holds one page of user entries: the paging counters CurrentPageIndex, PageSize and TotalCount
 * plus a list of nested ListBean items. Each entry carries an id, phone number, nickname, two
 * image addresses, an order amount, an int flag and a tips text. All accessors are direct field
 * reads and writes with no checks, so the list is null until setList runs.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class InviteBeeListBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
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
        /**
         * Mobile is kept as a String, so leading zeros or a plus sign survive; nothing here masks
         * it or checks its format.
         */
        private String Mobile;
        private String NickName;
        private String FaceImg;
        private String DegreeImageUrl;
        /**
         * OrderAmount is a double, so repeated sums can drift in the last digits; format it before
         * display.
         */
        private double OrderAmount;
        /**
         * RemindFlag is a plain int that reads as 0 when never set; the values it takes are
         * whatever the filler supplies.
         */
        private int RemindFlag;
        private String UpgradeTips;

        public String getUpgradeTips() {
            return UpgradeTips;
        }

        public void setUpgradeTips(String UpgradeTips) {
            this.UpgradeTips = UpgradeTips;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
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

        public String getDegreeImageUrl() {
            return DegreeImageUrl;
        }

        public void setDegreeImageUrl(String DegreeImageUrl) {
            this.DegreeImageUrl = DegreeImageUrl;
        }

        public double getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(double OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public int getRemindFlag() {
            return RemindFlag;
        }

        public void setRemindFlag(int RemindFlag) {
            this.RemindFlag = RemindFlag;
        }
    }
}
