/*
 * Holds three amounts, OnLine, YouDian and Balance, with no logic. YouDian is an int while the
 * other two are doubles, and any amount that was never set reads as 0.
 */
package com.obdenix.uubaoku.module.order.model;

public class ShopOrderRefundMoneyBean {

    private double OnLine;
    private int YouDian;
    private double Balance;

    public double getOnLine() {
        return OnLine;
    }

    public void setOnLine(double onLine) {
        OnLine = onLine;
    }

    public int getYouDian() {
        return YouDian;
    }

    public void setYouDian(int youDian) {
        YouDian = youDian;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }
}
