/*
 * Holds one coupon entry: name, remark, an int type code, a face value, and start and end times;
 * all fields except the type are strings.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class CouponListBean {

    private String CouponName;
    private String Remark;
    private int CouponType;
    /**
     * Face value is a string, so it must be parsed before any arithmetic.
     */
    private String FaceValue;
    /**
     * Start and end times are plain strings, so comparing them as times requires parsing them in a
     * known format first.
     */
    private String StartTime;
    private String EndTime;

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String CouponName) {
        this.CouponName = CouponName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getCouponType() {
        return CouponType;
    }

    public void setCouponType(int CouponType) {
        this.CouponType = CouponType;
    }

    public String getFaceValue() {
        return FaceValue;
    }

    public void setFaceValue(String faceValue) {
        FaceValue = faceValue;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }
}
