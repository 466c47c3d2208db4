/*
 * Pairs a NavInfo string with an int IsNav flag through plain getters and setters; unset values
 * stay null and 0.
 */
package com.obdenix.uubaoku.module.recommend.model;

public class APPShopNavInfoBean {
    private String NavInfo;
    private int IsNav;

    public String getNavInfo() {
        return NavInfo;
    }

    public void setNavInfo(String navInfo) {
        NavInfo = navInfo;
    }

    public int getIsNav() {
        return IsNav;
    }

    public void setIsNav(int isNav) {
        IsNav = isNav;
    }
}
