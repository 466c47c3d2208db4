/*
 * Holds one HongBao record: id, end date, money amount, remaining count, type and remark, plus a
 * user's id, nickname, face image and mobile, and refund and expiry indicators. Every accessor
 * stores or returns its field directly, with no checks.
 */
package com.obdenix.uubaoku.module.chat.model;

public class CheckRedpackBean {
    private String HongBaoId;
    private String EndDate;
    /**
     * GatedMoney is a double, so amounts are binary floating point; for example, 0.1 + 0.2 does
     * not come out as exactly 0.3.
     */
    private double GatedMoney;
    private int RemainHongBaoNum;
    /**
     * IsRefund and IsExpired are ints rather than booleans, and both read 0 until set.
     */
    private int IsRefund;
    private int HongBaoType;
    private String Remark;
    /**
     * UserId is a String here, while AdreessbookBean stores UserId as an int.
     */
    private String UserId;
    private String NickName;
    private String FaceImg;
    private String Mobile;
    private int IsExpired;

    public String getHongBaoId() {
        return HongBaoId;
    }

    public void setHongBaoId(String hongBaoId) {
        HongBaoId = hongBaoId;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public double getGatedMoney() {
        return GatedMoney;
    }

    public void setGatedMoney(double gatedMoney) {
        GatedMoney = gatedMoney;
    }

    public int getRemainHongBaoNum() {
        return RemainHongBaoNum;
    }

    public void setRemainHongBaoNum(int remainHongBaoNum) {
        RemainHongBaoNum = remainHongBaoNum;
    }

    public int getIsRefund() {
        return IsRefund;
    }

    public void setIsRefund(int isRefund) {
        IsRefund = isRefund;
    }

    public int getHongBaoType() {
        return HongBaoType;
    }

    public void setHongBaoType(int hongBaoType) {
        HongBaoType = hongBaoType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public void setFaceImg(String faceImg) {
        FaceImg = faceImg;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public int getIsExpired() {
        return IsExpired;
    }

    public void setIsExpired(int isExpired) {
        IsExpired = isExpired;
    }
}
