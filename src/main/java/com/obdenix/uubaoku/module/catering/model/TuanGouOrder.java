package com.obdenix.uubaoku.module.catering.model;

import java.util.ArrayList;

/**
 * The settle page of a group-buy meal package (TuanGou/OrderSettle): the package, the coupons
 * that apply, the user's balance and points. The lower-case fields are the page's own state
 * (count chosen, toggles and the split of the amount), not sent by the server.
 */
public class TuanGouOrder {
    public GoodsInfoBean GoodsInfo;
    public ArrayList<Coupon> ShopCouponList = new ArrayList<>();
    public ArrayList<Coupon> PlatformCouponList = new ArrayList<>();
    public double OrderAmount;
    public double GoodsAmount;
    public double ReduceMoney;
    public double UseMaxYouDian;
    public double YouDian;
    public double YouDianPercent;
    public double Balance;
    public double MaxCouponMoney;
    public int LimitNum;
    public String ShopName;

    public double payOnline;
    public double payBalance;
    public double payYouDian;
    public int checkedAmout = 1;
    public double currentPrice;
    public boolean isUseTunhuo;
    public boolean isUseYoudian;

    public static class GoodsInfoBean {
        public int TBGID;
        public String ImageUrl;
        public String GoodsName;
        public double OriginalPrice;
        public double TeamBuyPrice;
        public int TeamBuyNum;
    }
}
