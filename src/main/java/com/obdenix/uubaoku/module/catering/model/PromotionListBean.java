/*
 * Serializable record of one promotion: an int PromotionType, a tips string, and two double
 * amounts, ReduceMoney and OrderAmount. It only stores these values; nothing here checks the type
 * code or relates the two amounts to each other.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.io.Serializable;

public class PromotionListBean implements Serializable {

    /**
     * Plain int with no range check; this class does not decide which codes are valid.
     */
    private int PromotionType;
    private String PromotionTips;
    private double ReduceMoney;
    private double OrderAmount;

    public int getPromotionType() {
        return PromotionType;
    }

    public void setPromotionType(int PromotionType) {
        this.PromotionType = PromotionType;
    }

    public String getPromotionTips() {
        return PromotionTips;
    }

    public void setPromotionTips(String PromotionTips) {
        this.PromotionTips = PromotionTips;
    }

    public double getReduceMoney() {
        return ReduceMoney;
    }

    public void setReduceMoney(double ReduceMoney) {
        this.ReduceMoney = ReduceMoney;
    }

    public double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(double OrderAmount) {
        this.OrderAmount = OrderAmount;
    }
}
