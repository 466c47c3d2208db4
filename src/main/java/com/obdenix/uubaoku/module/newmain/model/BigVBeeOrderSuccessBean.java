/*
 * Stores the result of a placed order: order and payment numbers, a payment status code, the order
 * amount, the recipient name and address, a remaining amount and an int flag, all through plain
 * getters and setters.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class BigVBeeOrderSuccessBean {


    /**
     * An int rather than a boolean, so any value can be set. This class gives its values no
     * meaning, and callers compare it against the codes they expect.
     */
    private int IsSvip;
    private String OrderNO;
    private String PayNo;
    /**
     * An int code with no mapping to text in this class.
     */
    private int PayStatus;
    private double OrderAmount;
    private String Consignee;
    private String ConsigneeAddress;
    private double RemainAmount;

    public int getIsSvip() {
        return IsSvip;
    }

    public void setIsSvip(int IsSvip) {
        this.IsSvip = IsSvip;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String OrderNO) {
        this.OrderNO = OrderNO;
    }

    public String getPayNo() {
        return PayNo;
    }

    public void setPayNo(String PayNo) {
        this.PayNo = PayNo;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(double OrderAmount) {
        this.OrderAmount = OrderAmount;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String Consignee) {
        this.Consignee = Consignee;
    }

    public String getConsigneeAddress() {
        return ConsigneeAddress;
    }

    public void setConsigneeAddress(String ConsigneeAddress) {
        this.ConsigneeAddress = ConsigneeAddress;
    }

    public double getRemainAmount() {
        return RemainAmount;
    }

    public void setRemainAmount(double RemainAmount) {
        this.RemainAmount = RemainAmount;
    }
}
