/*
 * Holds four summary values: two as text, one as a double and one as an int. Accessors pass values
 * straight through, so an unset amount or count string reads null, and an unset CartMoney or
 * NeedMoreNum reads 0.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class NyuanBottomBean {

    private String NYuanAmount;
    private String NYuanNum;
    private double CartMoney;
    private int NeedMoreNum;

    public String getNYuanAmount() {
        return NYuanAmount;
    }

    public void setNYuanAmount(String NYuanAmount) {
        this.NYuanAmount = NYuanAmount;
    }

    public String getNYuanNum() {
        return NYuanNum;
    }

    public void setNYuanNum(String NYuanNum) {
        this.NYuanNum = NYuanNum;
    }

    public int getNeedMoreNum() {
        return NeedMoreNum;
    }

    public void setNeedMoreNum(int NeedMoreNum) {
        this.NeedMoreNum = NeedMoreNum;
    }

    public double getCartMoney() {
        return CartMoney;
    }

    public void setCartMoney(double CartMoney) {
        this.CartMoney = CartMoney;
    }
}
