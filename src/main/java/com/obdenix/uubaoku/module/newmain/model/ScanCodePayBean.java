/*
 * Holds the data for one payment, covering both the shop and the customer: the shop's name, image
 * and user id, the pay and discount amounts, the customer's id, balance and hongbao amount, two
 * ratios, two int YouDian counts and two String ids. It implements Serializable, and every field
 * is a primitive or a String, so the whole object can be written with Java serialization. All
 * accessors store and return values unchanged.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's shape; adding,
 * removing or retyping a field makes bytes serialized before that change fail to deserialize.
 */
public class ScanCodePayBean implements Serializable {

    private String ShopFaceImg;
    private int ShopUserID;
    private String ShopName;
    private double PayAmount;
    private double DiscountAmount;
    private int CustomerUserID;
    private double CustomerBalance;
    private double CustomerHongBaoAmount;
    /**
     * IsShopIdBind is an int flag with no boolean accessor, and it reads 0 when unset.
     */
    private int IsShopIdBind;
    // 红包抵用百分比
    private double HongbaoPayRatio;
    /**
     * YouDianPayRatio sits next to HongbaoPayRatio; the class never applies either ratio to
     * PayAmount, so no amount here is derived from them.
     */
    private double YouDianPayRatio;
    private String XiuKeId;
    private String TemplateNo;
    /**
     * MaxYouDian and CustomerYouDian are independent ints, and nothing here clamps one to the
     * other.
     */
    private int MaxYouDian;
    private int CustomerYouDian;

    public int getMaxYouDian() {
        return MaxYouDian;
    }

    public void setMaxYouDian(int maxYouDian) {
        MaxYouDian = maxYouDian;
    }

    public int getCustomerYouDian() {
        return CustomerYouDian;
    }

    public void setCustomerYouDian(int customerYouDian) {
        CustomerYouDian = customerYouDian;
    }

    public double getYouDianPayRatio() {
        return YouDianPayRatio;
    }

    public void setYouDianPayRatio(double youDianPayRatio) {
        YouDianPayRatio = youDianPayRatio;
    }

    public String getXiuKeId() {
        return XiuKeId;
    }

    public void setXiuKeId(String xiuKeId) {
        XiuKeId = xiuKeId;
    }

    public String getTemplateNo() {
        return TemplateNo;
    }

    public void setTemplateNo(String templateNo) {
        TemplateNo = templateNo;
    }

    public int getIsShopIdBind() {
        return IsShopIdBind;
    }

    public void setIsShopIdBind(int isShopIdBind) {
        IsShopIdBind = isShopIdBind;
    }

    public double getHongbaoPayRatio() {
        return HongbaoPayRatio;
    }

    public void setHongbaoPayRatio(double hongbaoPayRatio) {
        HongbaoPayRatio = hongbaoPayRatio;
    }

    public String getShopFaceImg() {
        return ShopFaceImg;
    }

    public void setShopFaceImg(String ShopFaceImg) {
        this.ShopFaceImg = ShopFaceImg;
    }

    public int getShopUserID() {
        return ShopUserID;
    }

    public void setShopUserID(int ShopUserID) {
        this.ShopUserID = ShopUserID;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public double getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(double PayAmount) {
        this.PayAmount = PayAmount;
    }

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(double DiscountAmount) {
        this.DiscountAmount = DiscountAmount;
    }

    public int getCustomerUserID() {
        return CustomerUserID;
    }

    public void setCustomerUserID(int CustomerUserID) {
        this.CustomerUserID = CustomerUserID;
    }

    public double getCustomerBalance() {
        return CustomerBalance;
    }

    public void setCustomerBalance(double CustomerBalance) {
        this.CustomerBalance = CustomerBalance;
    }

    public double getCustomerHongBaoAmount() {
        return CustomerHongBaoAmount;
    }

    public void setCustomerHongBaoAmount(double CustomerHongBaoAmount) {
        this.CustomerHongBaoAmount = CustomerHongBaoAmount;
    }
}
