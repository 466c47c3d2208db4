/*
 * Carries a name, two double amounts and an int flag for one user, each behind a plain getter and
 * setter.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class UpgradeInfoBean {
    private String NickName;
    private double ConsumeAmount;
    private double RemainAmount;
    /**
     * An int, not a boolean, so callers test it against a number; it reads 0 until set.
     */
    private int IsSVIP;

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public double getConsumeAmount() {
        return ConsumeAmount;
    }

    public void setConsumeAmount(double consumeAmount) {
        ConsumeAmount = consumeAmount;
    }

    public double getRemainAmount() {
        return RemainAmount;
    }

    public void setRemainAmount(double remainAmount) {
        RemainAmount = remainAmount;
    }

    public int getIsSVIP() {
        return IsSVIP;
    }

    public void setIsSVIP(int isSVIP) {
        IsSVIP = isSVIP;
    }
}
