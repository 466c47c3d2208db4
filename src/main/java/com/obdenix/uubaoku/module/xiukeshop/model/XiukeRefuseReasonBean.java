/*
 * Holds a shop id, a refusal reason text and an EnableShopPay int flag, each with a getter and
 * setter.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

public class XiukeRefuseReasonBean {

    /**
     * Kept as a String here, although other beans in this package hold XiuKeId as an int, so
     * comparing the two needs a conversion.
     */
    private String XiukeId;
    private String RefuseReason;
    private int EnableShopPay;

    public int getEnableShopPay() {
        return EnableShopPay;
    }

    public void setEnableShopPay(int enableShopPay) {
        EnableShopPay = enableShopPay;
    }

    public String getXiukeId() {
        return XiukeId;
    }

    public void setXiukeId(String XiukeId) {
        this.XiukeId = XiukeId;
    }

    public String getRefuseReason() {
        return RefuseReason;
    }

    public void setRefuseReason(String RefuseReason) {
        this.RefuseReason = RefuseReason;
    }
}
