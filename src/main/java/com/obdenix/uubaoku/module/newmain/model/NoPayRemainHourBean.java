/*
 * Holds two strings, a tip text and an hours value. The hours are text, so callers must parse them
 * before doing any arithmetic.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class NoPayRemainHourBean {

    private String PayTips;
    private String Hours;

    public String getPayTips() {
        return PayTips;
    }

    public void setPayTips(String PayTips) {
        this.PayTips = PayTips;
    }

    public String getHours() {
        return Hours;
    }

    public void setHours(String Hours) {
        this.Hours = Hours;
    }
}
