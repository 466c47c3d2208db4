/*
 * Holds one page of records plus the page counters. Each record has a timestamp, an amount, and a
 * user's id, name and picture. All methods are single-field getters and setters. The list setter
 * keeps the caller's list itself rather than a copy.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.Date;
import java.util.List;

public class SpreadIncomeList {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    /**
     * The field is named List, the same as the java.util.List type it uses. Inside this class the
     * name still resolves as the type in declarations and as the field in expressions.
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
         * java.util.Date is mutable and the getter returns the stored object, so changing it
         * through the getter changes this record.
         */
        private Date CreateTime;
        private double Amount;
        private int UserId;
        private String NickName;
        private String FaceImg;

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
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
