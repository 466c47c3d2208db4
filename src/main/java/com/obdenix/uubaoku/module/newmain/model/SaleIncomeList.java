/*
 * Holds one page of entries with the same paging counts as the other list beans here; each entry
 * gives a user id, a double amount, a creation time, a nickname, a face image string and an int
 * flag, all as plain getter/setter pairs with no checks.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class SaleIncomeList {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * List is null until setList runs and is returned by reference, so the caller's list and the
     * bean's list are the same object.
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
        private double Amount;
        /**
         * CreateTime is a mutable java.util.Date kept by reference, so changes to the returned
         * object show up in this entry.
         */
        private java.util.Date CreateTime;
        private String NickName;
        private String FaceImg;
        private int IsSVIP;


        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public java.util.Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(java.util.Date CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }

        public int getIsSVIP() {
            return IsSVIP;
        }

        public void setIsSVIP(int isSVIP) {
            // The parameter isSVIP differs from the field IsSVIP only by case, so this bare
            // assignment writes the field; IsSVIP stays an int with no boolean view.
            IsSVIP = isSVIP;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }
    }
}
