/*
 * Holds a single int bank type, which reads 0 until set.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class PayCheckBean {
    private int BankType;

    public int getBankType() {
        return BankType;
    }

    public void setBankType(int bankType) {
        BankType = bankType;
    }
}
