/*
 * Holds one page of staff records for a shop: page index, page size, total across pages, and the
 * list of entries. Each entry pairs an ID and a shop id with a linked user's id, name, face image
 * and mobile, plus an isCheck flag that code can toggle. There is no logic beyond accessors, so a
 * selection kept in isCheck lives in the entry objects and is gone once the list is replaced.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

import java.util.List;

public class ShowkerStaffBean {

    private int CurrentPageIndex;
    private int PageSize;
    private int TotalCount;
    private List<ListBean> List;

    public int getCurrentPageIndex() {
        return CurrentPageIndex;
    }

    /**
     * The parameter shares the field's name, so the this. qualifier is what makes the value reach
     * the field; without it the parameter would be assigned to itself.
     */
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
        private int ID;
        /**
         * Spelled XiuKeID here, unlike XiuKeId in the other beans of this package, so any mapping
         * that goes by field name uses a different key.
         */
        private int XiuKeID;
        private String EmployeeRealName;
        private int UserId;
        private String NickName;
        private String FaceImg;
        private String Mobile;
        /**
         * Starts false on every new entry; isCheck() and setCheck expose it as the bean property
         * "check", not "isCheck".
         */
        private boolean isCheck;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getXiuKeID() {
            return XiuKeID;
        }

        public void setXiuKeID(int XiuKeID) {
            this.XiuKeID = XiuKeID;
        }

        public String getEmployeeRealName() {
            return EmployeeRealName;
        }

        public void setEmployeeRealName(String EmployeeRealName) {
            this.EmployeeRealName = EmployeeRealName;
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

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }
    }
}
