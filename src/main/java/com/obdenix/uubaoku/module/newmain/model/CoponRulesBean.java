/*
 * Holds two int amounts, FullMoney and CutMoney, with plain getters and setters; as ints they
 * carry no fractional part.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class CoponRulesBean {

    private int FullMoney;
    private int CutMoney;

    public int getFullMoney() {
        return FullMoney;
    }

    public void setFullMoney(int FullMoney) {
        this.FullMoney = FullMoney;
    }

    public int getCutMoney() {
        return CutMoney;
    }

    public void setCutMoney(int CutMoney) {
        this.CutMoney = CutMoney;
    }
}
