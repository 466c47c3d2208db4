/*
 * Holds one refund's details as plain fields: a PayName code, online and refund amounts, a refund
 * status, an account name and a success time, with no logic.
 */
package com.obdenix.uubaoku.module.order.model;

import java.util.Date;

public class ShopRefundDetailBean {

    /**
     * PayName is an int rather than text, and no mapping of its values exists here.
     */
    private int PayName;
    private double OnlineAmount;
    private int RefundStatus;
    private double RefundMoney;
    private String AccountName;
    private Date SuccessTime;

    public int getPayName() {
        return PayName;
    }

    public void setPayName(int payName) {
        PayName = payName;
    }

    public double getOnlineAmount() {
        return OnlineAmount;
    }

    public void setOnlineAmount(double onlineAmount) {
        OnlineAmount = onlineAmount;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        RefundStatus = refundStatus;
    }

    /**
     * RefundMoney is a primitive double, but its accessors use the boxed Double type. The getter
     * boxes the value on each call, and passing null to setRefundMoney throws a
     * NullPointerException when the value is unboxed.
     */
    public Double getRefundMoney() {
        return RefundMoney;
    }

    public void setRefundMoney(Double refundMoney) {
        RefundMoney = refundMoney;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public Date getSuccessTime() {
        return SuccessTime;
    }

    public void setSuccessTime(Date successTime) {
        SuccessTime = successTime;
    }
}
