/*
 * Mutable holder for the money figures of a goods order: the amount still needed, balance and
 * integral used, two integer prices, a chosen coupon id and a list of coupons. Its methods only
 * read and assign fields, so nothing keeps needMoney, usedBalance and usedIntegral consistent with
 * each other.
 */
package com.obdenix.uubaoku.module.order.model;

import com.obdenix.uubaoku.module.group.model.OderJieshuanBean;

import java.util.List;

public class GoodsOrderBean {
    private float needMoney;
    /**
     * Entries use the CouponListBean nested in OderJieshuanBean from the group module, not the one
     * in GoodsListBean, so the two lists are not interchangeable.
     */
    private List<OderJieshuanBean.CouponListBean> mList;
    private float usedBalance;
    private float usedIntegral;
    /**
     * Both prices are ints while the other amounts are floats.
     */
    private int allprice,maxprice;
    private String yhqID;

    public List<OderJieshuanBean.CouponListBean> getmList() {
        return mList;
    }

    public void setmList(List<OderJieshuanBean.CouponListBean> mList) {
        this.mList = mList;
    }

    public float getNeedMoney() {
        return needMoney;
    }

    public void setNeedMoney(float needMoney) {
        this.needMoney = needMoney;
    }

    public float getUsedBalance() {
        return usedBalance;
    }

    public void setUsedBalance(float usedBalance) {
        this.usedBalance = usedBalance;
    }

    public float getUsedIntegral() {
        return usedIntegral;
    }

    public void setUsedIntegral(float usedIntegral) {
        this.usedIntegral = usedIntegral;
    }

    public int getAllprice() {
        return allprice;
    }

    public void setAllprice(int allprice) {
        this.allprice = allprice;
    }

    public int getMaxprice() {
        return maxprice;
    }

    public void setMaxprice(int maxprice) {
        this.maxprice = maxprice;
    }

    public String getYhqID() {
        return yhqID;
    }

    public void setYhqID(String yhqID) {
        this.yhqID = yhqID;
    }
}
