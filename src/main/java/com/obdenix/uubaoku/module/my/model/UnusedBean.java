/*
 * A paging wrapper of the same shape as the other page beans, extending BaseBean. Its rows are
 * ListBean entries that carry ints, strings, two Date fields and several boolean flags. The paging
 * fields and the list are read and written through plain accessors with no validation. No setter
 * in ListBean changes any field other than its own.
 */
package com.obdenix.uubaoku.module.my.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.Date;

public class UnusedBean extends BaseBean{

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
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

    /**
     * Each boolean field starts false and each object field starts null until its setter runs. No
     * field here is derived from another.
     */
    public static class ListBean {

        private int ID;
        private String CouponNo;
        private String CouponExplain;
        private int FaceValue;
        /**
         * ExpireDate and CreateTime are java.util.Date objects. Their getters return the stored
         * reference itself, so a caller that mutates the returned Date also changes this bean.
         */
        private Date ExpireDate;
        private boolean IsNew;
        private boolean IsCloseExpiration;
        private int CouponType;
        private Date CreateTime;
        private String XiuKeID;
        private String XiukeName;
        private String IndexTeamplateNO;
        private boolean isCheck;

        public String getXiuKeID() {
            return XiuKeID;
        }

        /**
         * The parameter differs from the field only in letter case. Java names are case sensitive,
         * so the bare name XiuKeID on the next line refers to the field.
         */
        public void setXiuKeID(String xiuKeID) {
            XiuKeID = xiuKeID;
        }

        public String getXiukeName() {
            return XiukeName;
        }

        public void setXiukeName(String xiukeName) {
            XiukeName = xiukeName;
        }

        public String getIndexTeamplateNO() {
            return IndexTeamplateNO;
        }

        public void setIndexTeamplateNO(String indexTeamplateNO) {
            IndexTeamplateNO = indexTeamplateNO;
        }

        /**
         * A method may share the name isCheck with the field because Java keeps method names and
         * field names apart. setCheck below writes to this same field.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public boolean isTouch() {
            return isTouch;
        }

        public void setTouch(boolean touch) {
            isTouch = touch;
        }

        /**
         * This field is declared after its accessors. Java lets a field appear anywhere in the
         * class body, so isTouch and setTouch above still refer to it.
         */
        private boolean isTouch;

        public int getFaceValue() {
            return FaceValue;
        }

        public void setFaceValue(int FaceValue) {
            this.FaceValue = FaceValue;
        }

        public Date getExpireDate() {
            return ExpireDate;
        }

        public void setExpireDate(Date ExpireDate) {
            this.ExpireDate = ExpireDate;
        }

        public String getCouponNo() {
            return CouponNo;
        }

        public void setCouponNo(String CouponNo) {
            this.CouponNo = CouponNo;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getCouponType() {
            return CouponType;
        }

        public void setCouponType(int CouponType) {
            this.CouponType = CouponType;
        }

        /**
         * The getter name repeats the is prefix because the field itself is named IsNew.
         * isIsCloseExpiration below follows the same pattern.
         */
        public boolean isIsNew() {
            return IsNew;
        }

        public void setIsNew(boolean IsNew) {
            this.IsNew = IsNew;
        }

        public boolean isIsCloseExpiration() {
            return IsCloseExpiration;
        }

        public void setIsCloseExpiration(boolean IsCloseExpiration) {
            this.IsCloseExpiration = IsCloseExpiration;
        }

        public String getCouponExplain() {
            return CouponExplain;
        }

        public void setCouponExplain(String CouponExplain) {
            this.CouponExplain = CouponExplain;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
