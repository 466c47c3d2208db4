/*
 * Holds a single int, IsGetMore, behind a plain getter and setter.
 */
package com.obdenix.uubaoku.module.catering.model;

/**
 * 领取优惠券实体类
 */
public class CouponGet {

    private int IsGetMore;

    public int getIsGetMore() {
        return IsGetMore;
    }

    public void setIsGetMore(int IsGetMore) {
        this.IsGetMore = IsGetMore;
    }
}
