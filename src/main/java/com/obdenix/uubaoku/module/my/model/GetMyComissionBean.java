/*
 * Carries one set of commission totals on top of BaseBean: seven doubles with a getter and setter
 * each, and no paging or list.
 */
package com.obdenix.uubaoku.module.my.model;

import com.obdenix.uubaoku.model.BaseBean;

public class GetMyComissionBean  extends BaseBean{
    /**
     * Declared apart from the other six fields, which sit at the end of the class; Java lets the
     * accessors above use fields declared below, so this order has no effect.
     */
    private double YesterDayCommission;

    public double getYesterDayCommission() {
        return YesterDayCommission;
    }

    public void setYesterDayCommission(double yesterDayCommission) {
        YesterDayCommission = yesterDayCommission;
    }

    /**
     * Returns the stored total as set; it is not computed from the bee and spread parts, so those
     * can disagree if they are set separately.
     */
    public double getTotalCommission() {
        return TotalCommission;
    }

    public void setTotalCommission(double totalCommission) {
        TotalCommission = totalCommission;
    }

    public double getEnableBeeCommission() {
        return EnableBeeCommission;
    }

    public void setEnableBeeCommission(double enableBeeCommission) {
        EnableBeeCommission = enableBeeCommission;
    }

    public double getEnableSpreadCommission() {
        return EnableSpreadCommission;
    }

    public void setEnableSpreadCommission(double enableSpreadCommission) {
        EnableSpreadCommission = enableSpreadCommission;
    }

    public double getTotalSpreadCommission() {
        return TotalSpreadCommission;
    }

    public void setTotalSpreadCommission(double totalSpreadCommission) {
        TotalSpreadCommission = totalSpreadCommission;
    }

    public double getWithDrawedBeeCommission() {
        return WithDrawedBeeCommission;
    }

    public void setWithDrawedBeeCommission(double withDrawedBeeCommission) {
        WithDrawedBeeCommission = withDrawedBeeCommission;
    }

    public double getWithDrawedSpreadCommission() {
        return WithDrawedSpreadCommission;
    }

    public void setWithDrawedSpreadCommission(double withDrawedSpreadCommission) {
        WithDrawedSpreadCommission = withDrawedSpreadCommission;
    }

    /**
     * Each of these doubles reads 0.0 until its setter runs, so an unset value cannot be told
     * apart from a real zero.
     */
    private double TotalCommission;
    private double EnableBeeCommission;
    private double EnableSpreadCommission;
    private double TotalSpreadCommission;
    private double WithDrawedBeeCommission;
    private double WithDrawedSpreadCommission;
}
