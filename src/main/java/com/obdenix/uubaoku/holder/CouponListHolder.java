/*
 * Pairs a list of Coupon objects with a separate count. Both fields are public and mutable, and
 * the count is not derived from the list size.
 */
package com.obdenix.uubaoku.holder;

import com.obdenix.uubaoku.module.catering.model.Coupon;

import java.util.ArrayList;

public class CouponListHolder {
    public ArrayList<Coupon> coupons;
    public int count;

    public CouponListHolder(ArrayList<Coupon> coupons, int count) {
        this.coupons = coupons;
        this.count = count;
    }
}
