/*
 * Holds one page of records: three paging counters and a list of nested ListBean items, each with
 * user ids, a mobile, a registration date as text, and int counters and flags. It is a plain
 * mutable holder with no logic. Each getter returns the stored field and each setter overwrites
 * it, so nothing checks that the counters agree with the list. Unset int fields read 0 and unset
 * references read null.
 */
package com.obdenix.uubaoku.module.my.model;

import java.util.List;

public class BeesShareBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * A field named List does not hide the java.util.List type, because Java resolves type names
     * and variable names separately, so the declared type here still means java.util.List.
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

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean; it is
     * null until setList is called.
     */
    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Static nested, so items can be built without an outer BeesShareBean instance; outside code
     * reaches each private field only through its accessor pair.
     */
    public static class ListBean {

        private int UserID;
        private String UserMobile;
        private int PartntUserId;
        private String RegisterDate;
        private int OrderNumber;
        private int RemindFlag;
        private int IsDistributor;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getUserMobile() {
            return UserMobile;
        }

        public void setUserMobile(String UserMobile) {
            this.UserMobile = UserMobile;
        }

        public int getPartntUserId() {
            return PartntUserId;
        }

        public void setPartntUserId(int PartntUserId) {
            this.PartntUserId = PartntUserId;
        }

        public String getRegisterDate() {
            return RegisterDate;
        }

        public void setRegisterDate(String RegisterDate) {
            this.RegisterDate = RegisterDate;
        }

        public int getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(int OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public int getRemindFlag() {
            return RemindFlag;
        }

        public void setRemindFlag(int remindFlag) {
            RemindFlag = remindFlag;
        }

        public int getIsDistributor() {
            return IsDistributor;
        }

        public void setIsDistributor(int isDistributor) {
            IsDistributor = isDistributor;
        }
    }
}
