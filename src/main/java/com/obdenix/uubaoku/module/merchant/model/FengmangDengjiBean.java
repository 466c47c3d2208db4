/*
 * Holds one degree tier: its number and name, an image URL, rebate and YouDianUseRate values, a
 * sales range given by MinSalesAmount and MaxSalesAmount, and TunHuoJin and SpreadNum amounts.
 * There is no logic or validation. Numeric fields default to 0 and strings to null until set.
 */
package com.obdenix.uubaoku.module.merchant.model;

public class FengmangDengjiBean {

    /**
     * Degree is an int, while ListBean.Level is a String, so comparing the two needs a conversion.
     */
    private int Degree;
    private double Rebate;
    private double YouDianUseRate;
    private String DegreeName;
    private String DegreeImageUrl;
    /**
     * Nothing here checks that MinSalesAmount is no greater than MaxSalesAmount.
     */
    private double MinSalesAmount;
    private double MaxSalesAmount;
    private double TunHuoJin;
    /**
     * This is an int, whereas ListBean.SpreadNum is a String.
     */
    private int SpreadNum;

    public int getDegree() {
        return Degree;
    }

    public void setDegree(int Degree) {
        this.Degree = Degree;
    }

    public double getRebate() {
        return Rebate;
    }

    public void setRebate(double Rebate) {
        this.Rebate = Rebate;
    }

    public double getYouDianUseRate() {
        return YouDianUseRate;
    }

    public void setYouDianUseRate(double YouDianUseRate) {
        this.YouDianUseRate = YouDianUseRate;
    }

    public String getDegreeName() {
        return DegreeName;
    }

    public void setDegreeName(String DegreeName) {
        this.DegreeName = DegreeName;
    }

    public String getDegreeImageUrl() {
        return DegreeImageUrl;
    }

    public void setDegreeImageUrl(String DegreeImageUrl) {
        this.DegreeImageUrl = DegreeImageUrl;
    }

    public double getMinSalesAmount() {
        return MinSalesAmount;
    }

    public void setMinSalesAmount(double MinSalesAmount) {
        this.MinSalesAmount = MinSalesAmount;
    }

    public double getMaxSalesAmount() {
        return MaxSalesAmount;
    }

    public void setMaxSalesAmount(double MaxSalesAmount) {
        this.MaxSalesAmount = MaxSalesAmount;
    }

    public double getTunHuoJin() {
        return TunHuoJin;
    }

    public void setTunHuoJin(double TunHuoJin) {
        this.TunHuoJin = TunHuoJin;
    }

    public int getSpreadNum() {
        return SpreadNum;
    }

    public void setSpreadNum(int SpreadNum) {
        this.SpreadNum = SpreadNum;
    }
}
