/*
 * Holds a payment number and a money amount; the accessors are spelled PayNO while the field
 * itself is PayNo.
 */
package com.obdenix.uubaoku.module.goods.model;

public class VirtualCreateOrderBean {
    private String PayNo;
    private double Money;

    public String getPayNO() {
        return PayNo;
    }

    public void setPayNO(String PayNO) {
        this.PayNo = PayNO;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }
}
