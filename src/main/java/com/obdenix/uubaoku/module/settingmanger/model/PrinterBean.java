/*
 * Holds one record's money amounts, shop and goods details, and two timestamps. Each value is read
 * and written through a plain getter and setter with no checks or conversion. Amounts are doubles
 * and default to 0.0. Names, GoodsNum and both Dates default to null until set.
 */
package com.obdenix.uubaoku.module.settingmanger.model;

import java.util.Date;

public class PrinterBean {

    /**
     * Amounts are stored as double, so sums of them can carry binary rounding error. For example,
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double CouponMoney;
    private double PayYouDian;
    private double PayTunhuojin;
    private double PayOnline;
    private int XiukeId;
    private String ShopName;
    /**
     * getCreateTime and setCreateTime pass the Date reference straight through, so changing the
     * returned Date also changes this bean's value. The same holds for CheckTime.
     */
    private Date CreateTime;
    private String GoodsName;
    /**
     * GoodsNum is text while GoodsPrice is a double, so any arithmetic on the count needs a parse
     * first.
     */
    private String GoodsNum;
    private double GoodsPrice;
    private Date CheckTime;
    private double AddMoney;

    public double getCouponMoney() {
        return CouponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        CouponMoney = couponMoney;
    }

    public double getPayYouDian() {
        return PayYouDian;
    }

    public void setPayYouDian(double payYouDian) {
        PayYouDian = payYouDian;
    }

    public double getPayTunhuojin() {
        return PayTunhuojin;
    }

    public void setPayTunhuojin(double payTunhuojin) {
        PayTunhuojin = payTunhuojin;
    }

    public double getPayOnline() {
        return PayOnline;
    }

    public void setPayOnline(double payOnline) {
        PayOnline = payOnline;
    }

    public int getXiukeId() {
        return XiukeId;
    }

    public void setXiukeId(int xiukeId) {
        XiukeId = xiukeId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public double getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        GoodsPrice = goodsPrice;
    }

    public Date getCheckTime() {
        return CheckTime;
    }

    public void setCheckTime(Date checkTime) {
        CheckTime = checkTime;
    }

    public double getAddMoney() {
        return AddMoney;
    }

    public void setAddMoney(double addMoney) {
        AddMoney = addMoney;
    }

    public String getGoodsNum() {
        return GoodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        GoodsNum = goodsNum;
    }
}
