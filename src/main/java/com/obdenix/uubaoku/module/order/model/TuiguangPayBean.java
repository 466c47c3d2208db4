/*
 * Wraps a single OrderNo string with a getter and a setter.
 */
package com.obdenix.uubaoku.module.order.model;

public class TuiguangPayBean {

    private String OrderNo;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }
}
