/*
 * Pairs an order number with a pay number in a plain two-field holder read and written only
 * through its accessors.
 */
package com.obdenix.uubaoku.module.catering.model;

public class CateringPayOrder {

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
