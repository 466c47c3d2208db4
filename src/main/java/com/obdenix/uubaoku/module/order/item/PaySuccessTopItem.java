/*
 * Immutable holder for one header row of the pay-success list: the constructor sets all seven
 * values once and the getters only read them back, so showing a different payment means building a
 * new item.
 */
package com.obdenix.uubaoku.module.order.item;

/**
 * Header row of the pay-success list: how the order was paid, the amount, the recipient, the
 * remaining SVIP amount and the order type.
 */
public class PaySuccessTopItem {
    private final String payType;
    private final String payMoney;
    private final String name;
    private final String adress;
    private final String phone;
    /**
     * Held as a double, unlike the amount paid, which arrives here as text.
     */
    private final double svipRemainAmount;
    /**
     * Stored exactly as passed; no range is checked here.
     */
    private final int orderType;

    public PaySuccessTopItem(String payType, String payMoney, String name, String adress, String phone,
                             double svipRemainAmount, int orderType) {
        this.payType = payType;
        this.payMoney = payMoney;
        this.name = name;
        this.adress = adress;
        this.phone = phone;
        this.svipRemainAmount = svipRemainAmount;
        this.orderType = orderType;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getName() {
        return name;
    }

    public String getAdress() {
        return adress;
    }

    public String getPhone() {
        return phone;
    }

    public double getSvipRemainAmount() {
        return svipRemainAmount;
    }

    public int getOrderType() {
        return orderType;
    }
}
