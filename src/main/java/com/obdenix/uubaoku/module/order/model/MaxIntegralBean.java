/*
 * Pairs a maximum YouDian count with a YouDian use percentage. Both are stored and returned
 * exactly as set, with no bounds check, and default to 0 and 0.0.
 */
package com.obdenix.uubaoku.module.order.model;

public class MaxIntegralBean {

    private int MaxYouDian;
    private double YouDianUsePercent;

    public int getMaxYouDian() {
        return MaxYouDian;
    }

    public void setMaxYouDian(int MaxYouDian) {
        this.MaxYouDian = MaxYouDian;
    }

    public double getYouDianUsePercent() {
        return YouDianUsePercent;
    }

    public void setYouDianUsePercent(double YouDianUsePercent) {
        this.YouDianUsePercent = YouDianUsePercent;
    }
}
