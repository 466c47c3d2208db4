package com.obdenix.uubaoku.module.catering.model;

/**
 * 平台优惠券的规则实体类
 */
public class PlatformCouponRuleListBean {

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
        // FaceValue goes after 满 and OrderAmount after 减. Doubles keep their decimal here, so 10
        // and 100 give "满10.0减100.0".
        return "满"+FaceValue+"减"+OrderAmount;
    }
}
