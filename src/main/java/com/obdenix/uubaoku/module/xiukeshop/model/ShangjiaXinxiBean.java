/*
 * Holds FaceImg and NickName as strings and AccountEnableBalance and TodayConsumeAmount as doubles
 * through plain get/set pairs. The doubles read 0.0 when unset and use binary floating point, so a
 * value such as 0.1 is not held exactly.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

public class ShangjiaXinxiBean {

    private String FaceImg;
    private String NickName;
    private double AccountEnableBalance;
    private double TodayConsumeAmount;

    public String getFaceImg() {
        return FaceImg;
    }

    public void setFaceImg(String FaceImg) {
        this.FaceImg = FaceImg;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public double getAccountEnableBalance() {
        return AccountEnableBalance;
    }

    public void setAccountEnableBalance(double AccountEnableBalance) {
        this.AccountEnableBalance = AccountEnableBalance;
    }

    public double getTodayConsumeAmount() {
        return TodayConsumeAmount;
    }

    public void setTodayConsumeAmount(double TodayConsumeAmount) {
        this.TodayConsumeAmount = TodayConsumeAmount;
    }
}
