/*
 * Holds the full detail of one booking: status, refuse and cancel reasons, times, contact data,
 * party size, remark and shop data. Unlike the list entries, BookingTime is a java.util.Date while
 * CreateTime stays a String. CreateTime has two pairs of accessors, spelled differently, that read
 * and write the same field. XiukeId is a String whose getter comes last in the class.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.util.Date;

public class CateringBookingOrderDetail {

    private int ID;
    private int Status;
    private String RefuseReason;
    private String CreateTime;
    private String RealName;
    private String Mobile;
    /**
     * getBookingTime returns this same Date object and setBookingTime keeps the one passed in, so
     * a caller that mutates either Date changes this record too.
     */
    private Date BookingTime;
    private int DiningNum;
    private String Remark;
    private String CancelReason;
    private String ShopName;
    private String BussinessHour;
    private String ShopAddress;
    private String ShopIcon;
    /**
     * A String, while the list entry in CateringBookingOrder uses an int XiukeID for the same
     * name.
     */
    private String XiukeId;

    public String getRefuseReason() {
        return RefuseReason;
    }

    public void setRefuseReason(String RefuseReason) {
        this.RefuseReason = RefuseReason;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setXiukeId(String XiukeId) {
        this.XiukeId = XiukeId;
    }

    /**
     * Returns the same CreateTime field as getCreateTime, so both report the last value stored by
     * either setter.
     */
    public String getCreateime() {
        return CreateTime;
    }

    /**
     * Writes the field behind setCreateTime too; whichever setter runs last decides the value.
     */
    public void setCreatTime(String creatTime) {
        CreateTime = creatTime;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public Date getBookingTime() {
        return BookingTime;
    }

    public void setBookingTime(Date BookingTime) {
        this.BookingTime = BookingTime;
    }

    public int getDiningNum() {
        return DiningNum;
    }

    public void setDiningNum(int DiningNum) {
        this.DiningNum = DiningNum;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String CancelReason) {
        this.CancelReason = CancelReason;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getBussinessHour() {
        return BussinessHour;
    }

    public void setBussinessHour(String BussinessHour) {
        this.BussinessHour = BussinessHour;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setShopAddress(String ShopAddress) {
        this.ShopAddress = ShopAddress;
    }

    public String getShopIcon() {
        return ShopIcon;
    }

    public void setShopIcon(String ShopIcon) {
        this.ShopIcon = ShopIcon;
    }

    public String getXiukeId() {
        return XiukeId;
    }
}
