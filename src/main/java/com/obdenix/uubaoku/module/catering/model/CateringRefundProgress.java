/*
 * Records a refund's progress: account name, refund money, an int status code, and Date stamps for
 * apply, success and refusal, each null until set. Getters return the stored Date objects
 * themselves, so changing one changes this bean.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.util.Date;

public class CateringRefundProgress {

    private String AccountName;
    private Date ApplyTime;
    private Date SuccessTime;
    private double RefundMoney;
    private int RefundStatus;
    private Date RefuseTime;

    public Date getRefuseTime() {
        return RefuseTime;
    }

    public void setSuccessTime(Date successTime) {
        SuccessTime = successTime;
    }

    public void setRefundMoney(double refundMoney) {
        RefundMoney = refundMoney;
    }

    public void setRefuseTime(Date refuseTime) {
        RefuseTime = refuseTime;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        RefundStatus = refundStatus;
    }

    public double getRefundMoney() {
        return RefundMoney;
    }

    /**
     * Overload of setRefundMoney(double): an int argument picks this version and is widened. For
     * example, setRefundMoney(5) stores 5.0, while setRefundMoney(5.5) goes to the double version.
     */
    public void setRefundMoney(int refundMoney) {
        RefundMoney = refundMoney;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public Date getApplyTime() {
        return ApplyTime;
    }

    public void setApplyTime(Date applyTime) {
        ApplyTime = applyTime;
    }

    public Date getSuccessTime() {
        return SuccessTime;
    }
}
