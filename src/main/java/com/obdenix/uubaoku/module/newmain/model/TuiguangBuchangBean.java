/*
 * Wraps a single int status with its getter and setter; it reads 0 until set.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class TuiguangBuchangBean {

    private int ApplyStatus;

    public int getApplyStatus() {
        return ApplyStatus;
    }

    public void setApplyStatus(int ApplyStatus) {
        this.ApplyStatus = ApplyStatus;
    }
}
