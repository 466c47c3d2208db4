/*
 * Serializable rule for a shop coupon: a RuleId, a face value and an order amount as doubles, an
 * ExpireDate, and two int flags, IsGet and IsGetMore. Unlike PlatformCouponRuleListBean, it has no
 * toString override, so printing it falls back to Object.toString.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 餐厅优惠券的规则实体类
 */
public class ShopCouponRuleListBean implements Serializable {

    private String RuleId;
    private double FaceValue;
    private double OrderAmount;
    private Date ExpireDate;
    /**
     * IsGet and IsGetMore are ints rather than booleans, and this class enforces no range on
     * either one.
     */
    private int IsGet;
    private int IsGetMore;

    public String getRuleId() {
        return RuleId;
    }

    public void setRuleId(String RuleId) {
        this.RuleId = RuleId;
    }

    public double getFaceValue() {
        return FaceValue;
    }

    public void setFaceValue(double FaceValue) {
        this.FaceValue = FaceValue;
    }

    public double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(double OrderAmount) {
        this.OrderAmount = OrderAmount;
    }

    public Date getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(Date ExpireDate) {
        this.ExpireDate = ExpireDate;
    }

    public int getIsGet() {
        return IsGet;
    }

    public void setIsGet(int IsGet) {
        this.IsGet = IsGet;
    }

    public int getIsGetMore() {
        return IsGetMore;
    }

    public void setIsGetMore(int IsGetMore) {
        this.IsGetMore = IsGetMore;
    }
}
