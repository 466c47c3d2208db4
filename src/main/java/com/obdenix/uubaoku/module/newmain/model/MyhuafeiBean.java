/*
 * Holds one page of user entries: paging counters stored as given, plus a list of entries. Each
 * entry has an int user id, a nickname, an image string, mobile text and a success time. No logic
 * runs; each accessor reads or writes its field directly, and the list and the dates are null
 * until set.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.Date;
import java.util.List;

public class MyhuafeiBean {

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * Named like the imported type. A bare List used in an expression inside this class refers to
     * this field, not to java.util.List.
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

        private int UserId;
        private String NickName;
        private String FaceImg;
        private Date SuccessTime;
        private String Mobile;

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public Date getSuccessTime() {
            return SuccessTime;
        }

        /**
         * Keeps the caller's Date object, which is mutable, so changing that object afterwards
         * changes what getSuccessTime returns.
         */
        public void setSuccessTime(Date successTime) {
            SuccessTime = successTime;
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
