/*
 * Holds an order number and a payment number as two unrelated strings, both null until set and
 * never validated.
 */
package com.obdenix.uubaoku.module.goods.model;

public class OpenMemberBean {

    private String OrderNo;
    private String PayNo;

    public String getPayNo() {
        return PayNo;
    }

    public void setPayNo(String PayNo) {
        this.PayNo = PayNo;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }
}
