/*
 * Holds the figures for settling an order: delivery address, goods and order amounts, fees,
 * reductions, balance and YouDian values, a promotion block, line items and two coupon lists. The
 * class only stores what it is given and computes none of the amounts from the others, so
 * consistency between GoodsAmount, fees, reductions and OrderAmount rests with whoever fills it.
 * The outer class and both nested beans implement Serializable so they can be written out with
 * Java serialization.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's structure. Adding,
 * removing or retyping members changes that value, and bytes written before such a change no
 * longer deserialize after it.
 */
public class CateringWaimaiOrderSettle implements Serializable {

    private int AddressId;
    private String Address;
    private String Consignee;
    private String Mobile;
    /**
     * Money values are set independently. For example, GoodsAmount 30.0, LunchBoxFee 2.0,
     * DistributionFee 5.0 and ManJianReduce 4.0 do not make OrderAmount 33.0 here; OrderAmount is
     * whatever setOrderAmount last stored.
     */
    private double GoodsAmount;
    private double MaxCouponMoney;
    /**
     * The YouDian counts are ints while YouDianPercent is a double; no conversion between them
     * happens in this class.
     */
    private int UseMaxYouDian;
    private int YouDian;
    private double YouDianPercent;
    private double Balance;
    /**
     * This ReduceMoney, like OrderAmount, is a separate field from the one of the same name in
     * PromotionBean, and setting one never updates the other.
     */
    private double ReduceMoney;
    /**
     * This is an int flag that reads 0 until set; setting it does not change DistributionFee.
     */
    private int IsFreeDeliver;
    private double OrderAmount;
    private String ArriveAboutTime;
    private double ManJianReduce;
    private double LunchBoxFee;
    private double DistributionFee;
    private String ShopName;
    private int XiukeId;
    /**
     * Promotion is null until setPromotion runs, so readers must check it before calling its
     * getters.
     */
    private PromotionBean Promotion;
    /**
     * GoodsList and the two coupon lists are public fields as well as having accessors, so code
     * can assign them directly. The setters do nothing beyond the assignment, so both paths give
     * the same state.
     */
    public List<GoodsListBean> GoodsList;
    /**
     * The coupon lists are typed as ArrayList rather than List, so their setters accept only an
     * ArrayList or a subclass, and a caller holding another List type must copy into one.
     */
    public ArrayList<Coupon> ShopCouponList;
    public ArrayList<Coupon> PlatformCouponList;

    public double getManJianReduce() {
        return ManJianReduce;
    }

    public void setManJianReduce(double manJianReduce) {
        ManJianReduce = manJianReduce;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public int getXiukeId() {
        return XiukeId;
    }

    public void setXiukeId(int xiukeId) {
        XiukeId = xiukeId;
    }

    public double getDistributionFee() {
        return DistributionFee;
    }

    public void setDistributionFee(double distributionFee) {
        DistributionFee = distributionFee;
    }

    public double getLunchBoxFee() {
        return LunchBoxFee;
    }

    public void setLunchBoxFee(double lunchBoxFee) {
        LunchBoxFee = lunchBoxFee;
    }

    public PromotionBean getPromotion() {
        return Promotion;
    }

    public void setPromotion(PromotionBean promotion) {
        Promotion = promotion;
    }


    public String getArriveAboutTime() {
        return ArriveAboutTime;
    }

    public void setArriveAboutTime(String arriveAboutTime) {
        ArriveAboutTime = arriveAboutTime;
    }


    public double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        OrderAmount = orderAmount;
    }


    public double getGoodsAmount() {
        return GoodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        GoodsAmount = goodsAmount;
    }


    public int getIsFreeDeliver() {
        return IsFreeDeliver;
    }

    public void setIsFreeDeliver(int isFreeDeliver) {
        IsFreeDeliver = isFreeDeliver;
    }

    public double getReduceMoney() {
        return ReduceMoney;
    }

    public void setReduceMoney(double reduceMoney) {
        ReduceMoney = reduceMoney;
    }


    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public int getYouDian() {
        return YouDian;
    }

    public void setYouDian(int youDian) {
        YouDian = youDian;
    }

    public double getYouDianPercent() {
        return YouDianPercent;
    }

    public void setYouDianPercent(double youDianPercent) {
        YouDianPercent = youDianPercent;
    }

    public int getUseMaxYouDian() {
        return UseMaxYouDian;
    }

    public void setUseMaxYouDian(int useMaxYouDian) {
        UseMaxYouDian = useMaxYouDian;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        this.Consignee = consignee;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }


    public int getAddressId() {
        return AddressId;
    }

    public void setAddressId(int addressId) {
        this.AddressId = addressId;
    }

    public double getMaxCouponMoney() {
        return MaxCouponMoney;
    }

    public void setMaxCouponMoney(double maxCouponMoney) {
        this.MaxCouponMoney = maxCouponMoney;
    }

    public List<GoodsListBean> getGoodsList() {
        return GoodsList;
    }

    /**
     * Stores the caller's list itself with no copy, so later changes to that list show here and
     * through the public field.
     */
    public void setGoodsList(List<GoodsListBean> GoodsList) {
        this.GoodsList = GoodsList;
    }

    public ArrayList<Coupon> getShopCouponList() {
        return ShopCouponList;
    }

    public void setShopCouponList(ArrayList<Coupon> ShopCouponList) {
        this.ShopCouponList = ShopCouponList;
    }

    public ArrayList<Coupon> getPlatformCouponList() {
        return PlatformCouponList;
    }

    public void setPlatformCouponList(ArrayList<Coupon> PlatformCouponList) {
        this.PlatformCouponList = PlatformCouponList;
    }

    /**
     * Promotion details with their own ReduceMoney and OrderAmount, an int type code and a tips
     * string. The class is Serializable so it can be written along with the outer bean.
     */
    public static class PromotionBean implements Serializable {

        private double ReduceMoney;
        private double OrderAmount;
        private int PromotionType;
        private String PromotionTips;

        public int getPromotionType() {
            return PromotionType;
        }

        public void setPromotionType(int promotionType) {
            PromotionType = promotionType;
        }

        public String getPromotionTips() {
            return PromotionTips;
        }

        public void setPromotionTips(String promotionTips) {
            PromotionTips = promotionTips;
        }


        public double getReduceMoney() {
            return ReduceMoney;
        }

        public void setReduceMoney(double reduceMoney) {
            this.ReduceMoney = reduceMoney;
        }

        public double getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.OrderAmount = orderAmount;
        }

    }

    /**
     * This is a different class from CateringOrderDetail.GoodsListBean despite the same simple
     * name. It has GoodsImageUrl and GoodsNum where that class has ImageUrl and BuyNum, and it
     * keeps Java's default no-argument constructor and is Serializable, so neither type can be
     * passed where the other is expected.
     */
    public static class GoodsListBean implements Serializable {

        private int GoodsID;
        private String GoodsName;
        private String GoodsImageUrl;
        private int GoodsNum;
        /**
         * Both the Diancan and Waimai prices are kept side by side; the class never chooses
         * between them, so the caller picks the one that applies.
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

        public void setWaimaiPrice(double waimaiPrice) {
            WaimaiPrice = waimaiPrice;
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

        public void setAttrName(String attrName) {
            AttrName = attrName;
        }
    }
}
