/*
 * Holds the values returned when this kind of order is created: a SurplusTime as a long, the order
 * and pay numbers, and a PayOnLine amount as a double, each behind a plain getter and setter.
 */
package com.obdenix.uubaoku.module.catering.model;

/**
 * 创建特价订单的返回数据
 */
public class TeJiaCreateOrderBean {

    /**
     * Stored as a long; this class sets no unit for it.
     */
    private long SurplusTime;
    private String OrderNo;
    private String PayNo;
    private double PayOnLine;

    public long getSurplusTime() {
        return SurplusTime;
    }

    public void setSurplusTime(long surplusTime) {
        SurplusTime = surplusTime;
    }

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

    public double getPayOnLine() {
        return PayOnLine;
    }

    public void setPayOnLine(double PayOnLine) {
        this.PayOnLine = PayOnLine;
    }
}
