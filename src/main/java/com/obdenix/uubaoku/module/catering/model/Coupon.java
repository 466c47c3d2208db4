/*
 * Serializable coupon record: a name, image, face value, order amount, expiry string, a disabled
 * flag with its reason, and an IsSelected flag. IsSelected and IsDisable each have two accessor
 * pairs, isIsSelected with isSelected and isDisable with isIsDisable. Both pairs read and write
 * the same field, so a change made through one pair shows up in the other.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.io.Serializable;

/**
 * 优惠券实体类
 */
public class Coupon implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping a field changes it, and serialized copies made before the change then fail to
     * deserialize.
     */
    private long CouponId;

    public long getCouponId() {
        return CouponId;
    }

    public void setCouponId(long couponId) {
        CouponId = couponId;
    }

    private String CouponImage;

    private boolean IsSelected;

    public boolean isIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(boolean isSelected) {
        IsSelected = isSelected;
    }

    private double FaceValue;
    private double OrderAmount;
    /**
     * Kept as a String, unlike the Date used for ExpireDate in ShopCouponRuleListBean, so no date
     * parsing happens in this class.
     */
    private String ExpireDate;
    private boolean IsDisable;
    private String DisableReason;

    public double getFaceValue() {
        return FaceValue;
    }

    public void setFaceValue(double FaceValue) {
        this.FaceValue = FaceValue;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean IsSelected) {
        this.IsSelected = IsSelected;
    }

    public double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(double OrderAmount) {
        this.OrderAmount = OrderAmount;
    }

    public boolean isDisable() {
        return IsDisable;
    }

    public void setDisable(boolean IsDisable) {
        this.IsDisable = IsDisable;
    }

    private String CouponName;

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String couponName) {
        CouponName = couponName;
    }

    public String getCouponImage() {
        return CouponImage;
    }

    public void setCouponImage(String couponImage) {
        CouponImage = couponImage;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String ExpireDate) {
        this.ExpireDate = ExpireDate;
    }

    public boolean isIsDisable() {
        return IsDisable;
    }

    public void setIsDisable(boolean IsDisable) {
        this.IsDisable = IsDisable;
    }

    public String getDisableReason() {
        return DisableReason;
    }

    public void setDisableReason(String DisableReason) {
        this.DisableReason = DisableReason;
    }
}
