/*
 * Mutable holder for the description of a Maidan offer: a remark, a week text, a discount,
 * business hours and an expiry range. Apart from the discount every value is a string, so any
 * parsing or comparison of days, hours and dates is up to the caller.
 */
package com.obdenix.uubaoku.module.order.model;

public class MaidanDesc {

    private String Remark;
    private String Week;
    /**
     * A double stored exactly as set; this class gives it no scale and imposes no range.
     */
    private double Discount;
    /**
     * Start and end are separate strings that are never compared here, so an end earlier than the
     * start is accepted as is.
     */
    private String BussinessHoursStart;
    private String BussinessHoursEnd;
    /**
     * The expiry range is kept as two raw strings with no format check.
     */
    private String ExpireStartTime;
    private String ExpireEndTime;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getWeek() {
        return Week;
    }

    public void setWeek(String Week) {
        this.Week = Week;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double Discount) {
        this.Discount = Discount;
    }

    public String getBussinessHoursStart() {
        return BussinessHoursStart;
    }

    public void setBussinessHoursStart(String BussinessHoursStart) {
        this.BussinessHoursStart = BussinessHoursStart;
    }

    public String getBussinessHoursEnd() {
        return BussinessHoursEnd;
    }

    public void setBussinessHoursEnd(String BussinessHoursEnd) {
        this.BussinessHoursEnd = BussinessHoursEnd;
    }

    public String getExpireStartTime() {
        return ExpireStartTime;
    }

    public void setExpireStartTime(String ExpireStartTime) {
        this.ExpireStartTime = ExpireStartTime;
    }

    public String getExpireEndTime() {
        return ExpireEndTime;
    }

    public void setExpireEndTime(String ExpireEndTime) {
        this.ExpireEndTime = ExpireEndTime;
    }
}
