/*
 * Extends BaseBean with one page of user records: paging counters and a list of ListBean items.
 * Each item has an id, face image, mobile and nick name, type values held both as a String and as
 * an int, a share time as text, two int counts, a double sale amount, a level name with its icon,
 * and a layer level. Everything is plain storage with accessors; nothing here derives, checks or
 * orders the values.
 */
package com.obdenix.uubaoku.module.my.model;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class MyShareBeesBean extends BaseBean{

    private int TotalCount;
    private int PageSize;
    private int CurrentPageIndex;
    /**
     * Null until setList runs; getList returns this same reference rather than a copy.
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
     * Static nested item; its accessors are listed in a different order from its fields, which has
     * no effect in Java.
     */
    public static class ListBean {

        private int UserID;
        private String FaceImg;
        private String Mobile;
        /**
         * UserType is text while BeeType below is an int; they are separate fields and this class
         * does not map one onto the other.
         */
        private String UserType;
        private String ShareTime;
        private String NickName;
        private int SpreadNum;
        private int BeeType;
        /**
         * A double that this class never rounds; it is 0.0 when never set.
         */
        private double SaleAmount;
        private String DegreeName; //蜂等级名字
        /**
         * Stored next to DegreeName but set separately, so the name and icon stay matched only if
         * the caller sets both.
         */
        private String DegreeNameIcon;
        private int LayerLevel;


        public int getSpreadNum() {
            return SpreadNum;
        }

        public void setSpreadNum(int spreadNum) {
            SpreadNum = spreadNum;
        }

        public int getBeeType() {
            return BeeType;
        }

        public void setBeeType(int beeType) {
            BeeType = beeType;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public double getSaleAmount() {
            return SaleAmount;
        }

        public void setSaleAmount(double saleAmount) {
            SaleAmount = saleAmount;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }

        public String getDegreeName() {
            return DegreeName;
        }

        public void setDegreeName(String degreeName) {
            DegreeName = degreeName;
        }

        public String getDegreeNameIcon() {
            return DegreeNameIcon;
        }

        public void setDegreeNameIcon(String degreeNameIcon) {
            DegreeNameIcon = degreeNameIcon;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getUserType() {
            return UserType;
        }

        public void setUserType(String UserType) {
            this.UserType = UserType;
        }

        public String getShareTime() {
            return ShareTime;
        }

        public void setShareTime(String ShareTime) {
            this.ShareTime = ShareTime;
        }

        public int getLayerLevel() {
            return LayerLevel;
        }

        public void setLayerLevel(int layerLevel) {
            LayerLevel = layerLevel;
        }
    }
}
