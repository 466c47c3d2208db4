/*
 * Mutable holder of a double amount and a String reference code, set and read directly without
 * checks.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class MyRechargeBean {

    private double Money;
    private String PayNo;

    public String getPayNo() {
        return PayNo;
    }

    public void setPayNo(String PayNo) {
        this.PayNo = PayNo;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }
}
