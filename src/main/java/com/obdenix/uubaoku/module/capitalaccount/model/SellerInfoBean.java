/*
 * Holds one seller's account summary as plain fields: money amounts and today's income as doubles,
 * exchange and spread counts, the user id, a nickname, a face image string, a list of advert image
 * strings and an int auto-withdraw flag. Every getter returns its field unchanged and every setter
 * overwrites it with no checks. Unset numbers read 0 and unset references read null.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

import java.util.List;

public class SellerInfoBean {

    /**
     * Amounts are binary doubles, so a value such as 0.1 is held only approximately; round or
     * format before showing or comparing them.
     */
    private double EnableWithDrawAmount;
    private int ExchangeCount;
    private double ExchangeTotalAmount;
    private int SpreadCount;
    private int UserId;
    private String NickName;
    private String FaceImg;
    /**
     * The setter keeps the caller's list reference and the getter hands back that same reference,
     * so later changes to the list show through this bean.
     */
    private List<String> AdvImgList;
    private double TodayIncome;

    private int IsAutoWithDraw;

    public int getIsAutoWithDraw() {
        return IsAutoWithDraw;
    }

    public void setIsAutoWithDraw(int IsAutoWithDraw) {
        this.IsAutoWithDraw = IsAutoWithDraw;
    }

    public double getTodayIncome() {
        return TodayIncome;
    }

    public void setTodayIncome(double TodayIncome) {
        this.TodayIncome = TodayIncome;
    }

    public double getEnableWithDrawAmount() {
        return EnableWithDrawAmount;
    }

    public void setEnableWithDrawAmount(double EnableWithDrawAmount) {
        this.EnableWithDrawAmount = EnableWithDrawAmount;
    }

    public int getExchangeCount() {
        return ExchangeCount;
    }

    public void setExchangeCount(int ExchangeCount) {
        this.ExchangeCount = ExchangeCount;
    }

    public double getExchangeTotalAmount() {
        return ExchangeTotalAmount;
    }

    public void setExchangeTotalAmount(double ExchangeTotalAmount) {
        this.ExchangeTotalAmount = ExchangeTotalAmount;
    }

    public int getSpreadCount() {
        return SpreadCount;
    }

    public void setSpreadCount(int SpreadCount) {
        this.SpreadCount = SpreadCount;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public void setFaceImg(String FaceImg) {
        this.FaceImg = FaceImg;
    }

    public List<String> getAdvImgList() {
        return AdvImgList;
    }

    public void setAdvImgList(List<String> AdvImgList) {
        this.AdvImgList = AdvImgList;
    }
}
