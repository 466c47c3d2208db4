package com.obdenix.uubaoku.module.catering.model;

import java.io.Serializable;

/**
 * 平台优惠券的规则实体类
 */
public class PlatformCouponRuleListBean implements Serializable {

    private double FaceValue;
    private double OrderAmount;

    public double getFaceValue() {
        return FaceValue;
    }

    public void setFaceValue(double FaceValue) {
        this.FaceValue = FaceValue;
    }

    public double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(double OrderAmount) {
        this.OrderAmount = OrderAmount;
    }

    @Override
    public String toString() {
        // OrderAmount goes after 满 and FaceValue after 减. Doubles keep their decimal here, so a face
        // value of 10 and an order amount of 100 give "满100.0减10.0".
        return "满"+OrderAmount+"减"+FaceValue;
    }
}
