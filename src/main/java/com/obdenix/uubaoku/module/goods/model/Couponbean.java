/*
 * Holds coupon details as public String fields, counts and amounts included, so numeric use needs
 * parsing.
 */
package com.obdenix.uubaoku.module.goods.model;

public class Couponbean {
    public String CouponStartTime;
    public String CouponName;
    public String CouponRemainCount;
    public String CouponAmount;
    public String CouponCount;
    public String CouponStartFee;
    public String CouponUrl;
    public String CouponEndTime;
}
