/*
 * Carries four coupon counts on top of whatever BaseBean supplies; each is an int that defaults to
 * 0 until set.
 */
package com.obdenix.uubaoku.module.my.model;

import com.obdenix.uubaoku.model.BaseBean;

/**
 * Has no paging fields and no list, so one instance is one set of totals, and nothing here checks
 * or sums the four counts.
 */
public class CouponStatisticsBean extends BaseBean {

    private int UsedCount;
    private int NoUseCount;
    private int FrozenCount;
    private int ExpiredCount;

    public int getUsedCount() {
        return UsedCount;
    }

    public void setUsedCount(int UsedCount) {
        this.UsedCount = UsedCount;
    }

    public int getNoUseCount() {
        return NoUseCount;
    }

    public void setNoUseCount(int NoUseCount) {
        this.NoUseCount = NoUseCount;
    }

    public int getFrozenCount() {
        return FrozenCount;
    }

    public void setFrozenCount(int FrozenCount) {
        this.FrozenCount = FrozenCount;
    }

    public int getExpiredCount() {
        return ExpiredCount;
    }

    public void setExpiredCount(int ExpiredCount) {
        this.ExpiredCount = ExpiredCount;
    }
}
