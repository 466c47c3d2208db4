/*
 * Wraps a single AwardMoney value, kept as a string, with a getter and setter.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

public class RedPackChaikaiBean {

    private String AwardMoney;

    public String getAwardMoney() {
        return AwardMoney;
    }

    public void setAwardMoney(String awardMoney) {
        AwardMoney = awardMoney;
    }
}
