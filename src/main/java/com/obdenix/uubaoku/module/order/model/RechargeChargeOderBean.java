/*
 * Pairs an order number with a pay number. Both are strings that the plain setters and getters
 * store and return unchanged, and both are null until set.
 */
package com.obdenix.uubaoku.module.order.model;

public class RechargeChargeOderBean {

    private String OrderNo;
    private String PayNo;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getPayNo() {
        return PayNo;
    }

    public void setPayNo(String PayNo) {
        this.PayNo = PayNo;
    }
}
