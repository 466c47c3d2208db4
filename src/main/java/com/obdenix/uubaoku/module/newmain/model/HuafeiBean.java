/*
 * Holds three recharge figures with no logic of its own. TotalRecharge is a String while
 * SuccessRecharge and NoRecharge are doubles, so any sum or comparison across them means parsing
 * the String first. The doubles also carry floating-point rounding.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class HuafeiBean {

    private String TotalRecharge;
    private double SuccessRecharge;
    private double NoRecharge;

    public String getTotalRecharge() {
        return TotalRecharge;
    }

    public void setTotalRecharge(String TotalRecharge) {
        this.TotalRecharge = TotalRecharge;
    }

    public double getSuccessRecharge() {
        return SuccessRecharge;
    }

    public void setSuccessRecharge(double SuccessRecharge) {
        this.SuccessRecharge = SuccessRecharge;
    }

    public double getNoRecharge() {
        return NoRecharge;
    }

    public void setNoRecharge(double NoRecharge) {
        this.NoRecharge = NoRecharge;
    }
}
