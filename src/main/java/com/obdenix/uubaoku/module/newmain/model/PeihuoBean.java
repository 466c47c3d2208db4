/*
 * Holds one int apply id, which is 0 until set. PeihuoDetailBean keeps its apply id as text
 * instead.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class PeihuoBean {

    private int ApplyId;

    public int getApplyId() {
        return ApplyId;
    }

    public void setApplyId(int ApplyId) {
        this.ApplyId = ApplyId;
    }
}
