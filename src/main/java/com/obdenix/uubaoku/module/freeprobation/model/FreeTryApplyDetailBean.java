/*
 * Describes one apply-detail record. The top-level fields hold the end date, FreeType and the
 * GoodsNum and NeedMoreNum counts, plus one nested GoodsInfoBean for the goods and a List of
 * ShareUserListBean rows. The nested classes are static, so each can be built and filled on its
 * own and then attached through setGoodsInfo and setShareUserList. No method computes anything:
 * every accessor reads or writes a single field as given.
 */
package com.obdenix.uubaoku.module.freeprobation.model;

import java.util.Date;
import java.util.List;

public class FreeTryApplyDetailBean {

    /**
     * EndDate is a mutable java.util.Date returned by reference, so changing the returned object
     * also changes this bean's end date.
     */
    private Date EndDate;
    private int FreeType;
    private GoodsInfoBean GoodsInfo;
    private int GoodsNum;
    private int NeedMoreNum;
    private List<ShareUserListBean> ShareUserList;

    public Date getEndDate() {
        return EndDate;
    }

    public void setEndDate(Date EndDate) {
        this.EndDate = EndDate;
    }

    public int getFreeType() {
        return FreeType;
    }

    public void setFreeType(int FreeType) {
        this.FreeType = FreeType;
    }

    public int getGoodsNum() {
        return GoodsNum;
    }

    public void setGoodsNum(int GoodsNum) {
        this.GoodsNum = GoodsNum;
    }

    public int getNeedMoreNum() {
        return NeedMoreNum;
    }

    public void setNeedMoreNum(int NeedMoreNum) {
        this.NeedMoreNum = NeedMoreNum;
    }

    public GoodsInfoBean getGoodsInfo() {
        return GoodsInfo;
    }

    public void setGoodsInfo(GoodsInfoBean GoodsInfo) {
        this.GoodsInfo = GoodsInfo;
    }

    public List<ShareUserListBean> getShareUserList() {
        return ShareUserList;
    }

    public void setShareUserList(List<ShareUserListBean> ShareUserList) {
        this.ShareUserList = ShareUserList;
    }

    public static class GoodsInfoBean {

        private String GoodsTitle;
        private int GoodsID;
        private String GoodsImage;
        private String GoodsName;
        private int MinShareNum;

    public String getGoodsTitle() {return GoodsTitle;}

    public void setGoodsTitle(String goodsTitle) {GoodsTitle = goodsTitle;}

    public int getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(int GoodsID) {
            this.GoodsID = GoodsID;
        }

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String GoodsImage) {
            this.GoodsImage = GoodsImage;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public int getMinShareNum() {
            return MinShareNum;
        }

        public void setMinShareNum(int minShareNum) {
            MinShareNum = minShareNum;
        }

        /**
         * GoodsPrice is declared after the other accessors. Java accepts a field anywhere in the
         * class body, so its getter and setter work the same as the rest.
         */
        private double GoodsPrice;


        public double getGoodsPrice() {return GoodsPrice;}

        public void setGoodsPrice(double goodsPrice) {GoodsPrice = goodsPrice;}
    }

    public static class ShareUserListBean {

        private String FaceImage;
        private String Mobile;
        private String DegreeName;
        /**
         * ShareTime and IsNewUser are kept as raw Strings, unlike the Date-typed EndDate, so this
         * class does no date or boolean parsing. Any time comparison or flag test needs the caller
         * to convert them first.
         */
        private String ShareTime;
        private String IsNewUser;

        public String getFaceImage() {return FaceImage;}

        public void setFaceImage(String faceImage) {FaceImage = faceImage;}

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getDegreeName() {
            return DegreeName;
        }

        public void setDegreeName(String DegreeName) {
            this.DegreeName = DegreeName;
        }

        public String getShareTime() {
            return ShareTime;
        }

        public void setShareTime(String ShareTime) {
            this.ShareTime = ShareTime;
        }

        public String getIsNewUser() {
            return IsNewUser;
        }

        public void setIsNewUser(String isNewUser) {
            IsNewUser = isNewUser;
        }
    }
}
