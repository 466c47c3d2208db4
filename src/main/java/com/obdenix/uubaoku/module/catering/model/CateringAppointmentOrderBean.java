/*
 * Holds one appointment record: its id, a status code, contact fields, party size, remark and
 * cancel reason, plus the shop's name, hours, address and icon. It is a flat holder with one
 * getter and one setter per field and no checks. Each String stays null and each int stays zero
 * until it is set.
 */
package com.obdenix.uubaoku.module.catering.model;

public class CateringAppointmentOrderBean {

    private int ID;
    /**
     * An int code with no range enforced here.
     */
    private int Status;
    private String RealName;
    private String Mobile;
    /**
     * Kept as a String, so no parsing or validation of the time happens in this class;
     * CateringBookingOrderDetail stores the same name as a Date.
     */
    private String BookingTime;
    /**
     * No lower bound: zero or negative counts are stored as given.
     */
    private int DiningNum;
    private String Remark;
    private String CancelReason;
    private String ShopName;
    private String BussinessHour;
    private String ShopAddress;
    private String ShopIcon;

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

    public String getBookingTime() {
        return BookingTime;
    }

    public void setBookingTime(String BookingTime) {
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
}
