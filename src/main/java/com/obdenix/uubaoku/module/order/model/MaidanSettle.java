/*
 * Carries the settlement inputs for a Maidan payment: a shop name, a discount, a balance, YouDian
 * figures and user flags. Every getter and setter stores or returns its value without checks. A
 * field that is never set keeps its default of 0, 0.0 or null.
 */
package com.obdenix.uubaoku.module.order.model;

public class MaidanSettle {
    /**
     * IsEffectived and IsNewUser are int flags, not booleans, so callers test them against
     * specific numbers. The class itself gives no value a meaning.
     */
    private int IsEffectived;
    private int UserId;
    private String ShopName;
    private double Discount;
    private double Balance;
    private int YouDian;
    /**
     * UsePercent is kept as a raw double. Nothing here limits it to a range or applies it to
     * Balance, YouDian or NewUserMaxYouDian.
     */
    private double UsePercent;
    private int IsNewUser;
    /**
     * 新用户可用最大优点
     */
    private int NewUserMaxYouDian;

    public int getIsEffectived() {
        return IsEffectived;
    }

    public void setIsEffectived(int isEffectived) {
        IsEffectived = isEffectived;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public int getYouDian() {
        return YouDian;
    }

    public void setYouDian(int youDian) {
        YouDian = youDian;
    }

    public double getUsePercent() {
        return UsePercent;
    }

    public void setUsePercent(double usePercent) {
        UsePercent = usePercent;
    }

    public int getIsNewUser() {
        return IsNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        IsNewUser = isNewUser;
    }


    public int getNewUserMaxYouDian() {
        return NewUserMaxYouDian;
    }

    public void setNewUserMaxYouDian(int newUserMaxYouDian) {
        NewUserMaxYouDian = newUserMaxYouDian;
    }
}
