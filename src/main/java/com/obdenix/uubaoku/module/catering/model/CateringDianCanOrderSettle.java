/*
 * Holds the data for settling one order: shop name, order and goods amounts, a reduction, a
 * balance, YouDian figures, seat and mobile strings, the goods ordered, and two coupon lists.
 * Every accessor stores or returns exactly what it is given, with no copying, checks or derived
 * values, so any totals or limits must be worked out by the caller. The class is Serializable, and
 * so is its GoodsListBean, so the goods held in GoodsList can go through Java serialization with
 * the outer object.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * renaming fields changes it, and objects serialized before the change no longer read back.
 */
public class CateringDianCanOrderSettle implements Serializable {

    private String ShopName;
    /**
     * Numeric fields start at 0 and strings at null until a setter runs, so a zero OrderAmount
     * looks the same as one that was never set.
     */
    private double OrderAmount;
    private double GoodsAmount;
    private double ReduceMoney;
    private double Balance;
    private int YouDian;
    /**
     * YouDianPercent is a double while YouDian and UseMaxYouDian are ints; no code here computes
     * one from another.
     */
    private double YouDianPercent;
    private String SeatNo;
    private String Mobile;
    private int UseMaxYouDian;
    /**
     * Null until setGoodsList runs, and the getter returns this same list, so adding to the
     * returned list changes this object.
     */
    private List<GoodsListBean> GoodsList;
    /**
     * ShopCouponList is public as well as having accessors, so code can replace it directly
     * without the setter; both paths write the same field.
     */
    public ArrayList<Coupon> ShopCouponList;
    /**
     * Reads the MaxCouponMoney field declared below; field placement inside a Java class does not
     * affect access.
     */
    public double getMaxCouponMoney() {
        return MaxCouponMoney;
    }

    public void setMaxCouponMoney(double maxCouponMoney) {
        MaxCouponMoney = maxCouponMoney;
    }

    private double MaxCouponMoney;
    /**
     * Public like ShopCouponList, so it can be assigned directly or through setPlatformCouponList.
     */
    public ArrayList<Coupon> PlatformCouponList;

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(double OrderAmount) {
        this.OrderAmount = OrderAmount;
    }

    public double getGoodsAmount() {
        return GoodsAmount;
    }

    public void setGoodsAmount(double GoodsAmount) {
        this.GoodsAmount = GoodsAmount;
    }

    public double getReduceMoney() {
        return ReduceMoney;
    }

    public void setReduceMoney(double ReduceMoney) {
        this.ReduceMoney = ReduceMoney;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double Balance) {
        this.Balance = Balance;
    }

    public int getYouDian() {
        return YouDian;
    }

    public void setYouDian(int YouDian) {
        this.YouDian = YouDian;
    }

    public double getYouDianPercent() {
        return YouDianPercent;
    }

    public void setYouDianPercent(double YouDianPercent) {
        this.YouDianPercent = YouDianPercent;
    }

    public String getSeatNo() {
        return SeatNo;
    }

    public void setSeatNo(String SeatNo) {
        this.SeatNo = SeatNo;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public int getUseMaxYouDian() {
        return UseMaxYouDian;
    }

    public void setUseMaxYouDian(int UseMaxYouDian) {
        this.UseMaxYouDian = UseMaxYouDian;
    }

    public List<GoodsListBean> getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(List<GoodsListBean> GoodsList) {
        this.GoodsList = GoodsList;
    }

    /**
     * Typed as ArrayList rather than List, so the matching setter accepts only an ArrayList or a
     * subclass of it.
     */
    public ArrayList<Coupon> getShopCouponList() {
        return ShopCouponList;
    }

    public void setShopCouponList(ArrayList<Coupon> shopCouponList) {
        ShopCouponList = shopCouponList;
    }

    public ArrayList<Coupon> getPlatformCouponList() {
        return PlatformCouponList;
    }

    public void setPlatformCouponList(ArrayList<Coupon> platformCouponList) {
        PlatformCouponList = platformCouponList;
    }

    /**
     * Unlike GoodsListBean, this class does not implement Serializable, so Java serialization
     * cannot write an instance of it as part of an object graph.
     */
    public static class ShopCouponListBean {

        private int CouponId;
        private double FaceValue;
        /**
         * False by default; the getter isIsSelected keeps the JavaBeans "is" prefix in front of
         * the full field name.
         */
        private boolean IsSelected;
        private double OrderAmount;
        private String CouponName;
        private String CouponImage;
        /**
         * ExpireDate is kept as a plain string and is never parsed here, so its format is whatever
         * the setter was given.
         */
        private String ExpireDate;
        private boolean IsDisable;

        public int getCouponId() {
            return CouponId;
        }

        public void setCouponId(int CouponId) {
            this.CouponId = CouponId;
        }

        public double getFaceValue() {
            return FaceValue;
        }

        public void setFaceValue(double FaceValue) {
            this.FaceValue = FaceValue;
        }

        public boolean isIsSelected() {
            return IsSelected;
        }

        public void setIsSelected(boolean IsSelected) {
            this.IsSelected = IsSelected;
        }

        public double getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(double OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public String getCouponName() {
            return CouponName;
        }

        public void setCouponName(String CouponName) {
            this.CouponName = CouponName;
        }

        public String getCouponImage() {
            return CouponImage;
        }

        public void setCouponImage(String CouponImage) {
            this.CouponImage = CouponImage;
        }

        public String getExpireDate() {
            return ExpireDate;
        }

        public void setExpireDate(String ExpireDate) {
            this.ExpireDate = ExpireDate;
        }

        public boolean isIsDisable() {
            return IsDisable;
        }

        public void setIsDisable(boolean IsDisable) {
            this.IsDisable = IsDisable;
        }
    }

    /**
     * Implements Serializable so the elements of GoodsList can be written along with the outer
     * object; without it, serializing a settle object with a non-empty GoodsList throws
     * NotSerializableException.
     */
    public static class GoodsListBean implements Serializable{

        private int GoodsID;
        private String GoodsImageUrl;
        private String GoodsName;
        /**
         * GoodsNum starts at 0; nothing here multiplies it by either price.
         */
        private int GoodsNum;
        /**
         * DiancanPrice and WaimaiPrice are stored side by side, and no code here chooses between
         * them.
         */
        private double DiancanPrice;
        private double WaimaiPrice;
        private String SKUName;
        private String AttrName;

        public int getGoodsID() {
            return GoodsID;
        }

        public void setGoodsID(int GoodsID) {
            this.GoodsID = GoodsID;
        }

        public String getGoodsImageUrl() {
            return GoodsImageUrl;
        }

        public void setGoodsImageUrl(String GoodsImageUrl) {
            this.GoodsImageUrl = GoodsImageUrl;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public int getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(int GoodsNum) {
            this.GoodsNum = GoodsNum;
        }

        public double getDiancanPrice() {
            return DiancanPrice;
        }

        public void setDiancanPrice(double DiancanPrice) {
            this.DiancanPrice = DiancanPrice;
        }

        public double getWaimaiPrice() {
            return WaimaiPrice;
        }

        public void setWaimaiPrice(double WaimaiPrice) {
            this.WaimaiPrice = WaimaiPrice;
        }

        public String getSKUName() {
            return SKUName;
        }

        public void setSKUName(String SKUName) {
            this.SKUName = SKUName;
        }

        public String getAttrName() {
            return AttrName;
        }

        public void setAttrName(String AttrName) {
            this.AttrName = AttrName;
        }
    }
}
