/*
 * Holds two double amounts with plain accessors.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

public class DrawFeeBean {

    /**
     * Neither the class nor its setters round these values or relate Fee to ActualAmount.
     */
    private double Fee;
    private double ActualAmount;

    public double getFee() {
        return Fee;
    }

    public void setFee(double fee) {
        Fee = fee;
    }

    public double getActualAmount() {
        return ActualAmount;
    }

    public void setActualAmount(double actualAmount) {
        ActualAmount = actualAmount;
    }
}
