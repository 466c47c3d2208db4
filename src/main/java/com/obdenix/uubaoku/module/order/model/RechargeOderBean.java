/*
 * Holds the figures for a recharge order: a mobile number, balance and order amount, a YouDian
 * count, a YouDian ratio and a maximum usable YouDian. Each value is stored and returned unchanged
 * by its accessor pair.
 */
package com.obdenix.uubaoku.module.order.model;

public class RechargeOderBean {

    private String Mobile;
    private double Balance;
    private int YouDian;
    private double OrderAmount;
    private double YouDianRatio;//优点可用抵比例数
    /**
     * CanUseMaxYouDian is a String while YouDian is an int. Comparing the two needs a parse such
     * as Integer.parseInt, which throws NumberFormatException for null or non-numeric text.
     */
    private String CanUseMaxYouDian;//最多可使用的优点
    public String getCanUseMaxYouDian() {
        return CanUseMaxYouDian;
    }

    public void setCanUseMaxYouDian(String CanUseMaxYouDian) {
        this.CanUseMaxYouDian = CanUseMaxYouDian;
    }
    public double getYouDianRatio() {
        return YouDianRatio;
    }

    public void setYouDianRatio(double YouDianRatio) {
        this.YouDianRatio = YouDianRatio;
    }
    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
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

    public double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(double OrderAmount) {
        this.OrderAmount = OrderAmount;
    }
}
