/*
 * Holds the result of a Maidan payment in eight private fields: an order number, money figures, a
 * YouDian count and two names. Each field is read and written only through its own getter and
 * setter pair. Nothing is computed or checked, so a getter returns exactly what its setter last
 * stored.
 */
package com.obdenix.uubaoku.module.order.model;

public class MaidanPaySuccess {

    private String OrderNo;
    /**
     * ConsumeAmount, NoDiscountMoney, TotalDiscountMoney and DiscountMoney are separate doubles.
     * The class never derives one from another, so a caller that changes one must update any
     * related figure itself.
     */
    private double ConsumeAmount;
    private double NoDiscountMoney;
    private double TotalDiscountMoney;
    /**
     * YouDian is an int, unlike the money fields beside it, and reads 0 until setYouDian is
     * called.
     */
    private int YouDian;
    private double DiscountMoney;
    private String ShopName;
    private String PayName;
    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public double getConsumeAmount() {
        return ConsumeAmount;
    }

    public void setConsumeAmount(double ConsumeAmount) {
        this.ConsumeAmount = ConsumeAmount;
    }

    public double getNoDiscountMoney() {
        return NoDiscountMoney;
    }

    public void setNoDiscountMoney(double NoDiscountMoney) {
        this.NoDiscountMoney = NoDiscountMoney;
    }

    public double getTotalDiscountMoney() {
        return TotalDiscountMoney;
    }

    public void setTotalDiscountMoney(double TotalDiscountMoney) {
        this.TotalDiscountMoney = TotalDiscountMoney;
    }

    public int getYouDian() {
        return YouDian;
    }

    public void setYouDian(int YouDian) {
        this.YouDian = YouDian;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(double DiscountMoney) {
        this.DiscountMoney = DiscountMoney;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getPayName() {
        return PayName;
    }

    public void setPayName(String PayName) {
        this.PayName = PayName;
    }

}
