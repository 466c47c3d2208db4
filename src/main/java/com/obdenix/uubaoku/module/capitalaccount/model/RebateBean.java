/*
 * Holds three double amounts with plain accessors.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

public class RebateBean {

    /**
     * The class doesn't relate the three values, so RebateFee is never checked against
     * NoWithdrawFee plus WithdrawFee; all start at 0.0.
     */
    private double RebateFee;
    private double NoWithdrawFee;
    private double WithdrawFee;

    public double getRebateFee() {
        return RebateFee;
    }

    public void setRebateFee(double RebateFee) {
        this.RebateFee = RebateFee;
    }

    public double getNoWithdrawFee() {
        return NoWithdrawFee;
    }

    public void setNoWithdrawFee(double NoWithdrawFee) {
        this.NoWithdrawFee = NoWithdrawFee;
    }

    public double getWithdrawFee() {
        return WithdrawFee;
    }

    public void setWithdrawFee(double WithdrawFee) {
        this.WithdrawFee = WithdrawFee;
    }
}
