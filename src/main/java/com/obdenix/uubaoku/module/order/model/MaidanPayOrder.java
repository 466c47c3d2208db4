/*
 * Pairs an order number string with an integer pay status; both are set and read through plain
 * accessors with no checks.
 */
package com.obdenix.uubaoku.module.order.model;

public class MaidanPayOrder {

    private String OrderNo;
    private int PayStatus;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }
}
