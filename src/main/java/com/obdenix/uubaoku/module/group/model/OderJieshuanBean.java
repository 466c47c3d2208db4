/*
 * Gathers checkout amounts and reductions, a nested user record, a list of nested coupon records
 * and a list of GoodsListBean items taken from the order.model package. Each amount is stored as
 * given. Nothing here works out ActualAmount from GoodsAmount, Postage or the reductions, so
 * whoever fills the bean must supply every value. The numeric types are mixed: most are double,
 * Postage is float and the two coupon amounts are int.
 */
package com.obdenix.uubaoku.module.group.model;

import com.obdenix.uubaoku.module.order.model.GoodsListBean;

import java.util.Date;
import java.util.List;

public class OderJieshuanBean {

    private double GoodsAmount;
    /**
     * A double with no limit enforced against GoodsAmount or against the user's JKIntegral.
     */
    private double MaxJkIntegral;
    private double XiukeCouponReduce;

    public double getMaxJkIntegral() {
        return MaxJkIntegral;
    }

    public void setMaxJkIntegral(double maxJkIntegral) {
        MaxJkIntegral = maxJkIntegral;
    }

    public double getXiukeCouponReduce() {
        return XiukeCouponReduce;
    }

    public void setXiukeCouponReduce(double xiukeCouponReduce) {
        XiukeCouponReduce = xiukeCouponReduce;
    }

    private double FullReduce;
    private double NRenXuanReduce;
    private float Postage;
    /**
     * CouponReduce and CouponMaxReduce are ints, so a fractional amount must be converted before
     * it is set; (int) 2.5 gives 2. Nothing keeps CouponReduce at or below CouponMaxReduce.
     */
    private int CouponReduce;
    private int CouponMaxReduce;
    private double ActualAmount;

    /**
     * Null until setUser is called, so a chained call such as getUser().getBalance() fails when no
     * user was set.
     */
    private UserBean User;

    private List<CouponListBean> CouponList;

    /**
     * Uses the imported order.model.GoodsListBean, not a nested type of this class. Unlike
     * CouponList, it has no counterpart declared here.
     */
    private List<GoodsListBean> GoodsList;

    public double getGoodsAmount() {
        return GoodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        GoodsAmount = goodsAmount;
    }

    public double getFullReduce() {
        return FullReduce;
    }

    public void setFullReduce(double fullReduce) {
        FullReduce = fullReduce;
    }

    public double getNRenXuanReduce() {
        return NRenXuanReduce;
    }

    public void setNRenXuanReduce(double nRenXuanReduce) {
        NRenXuanReduce = nRenXuanReduce;
    }

    /**
     * Returns a float. In an expression with the double amounts it widens to double, so 0.1f
     * becomes about 0.10000000149 and not exactly 0.1.
     */
    public float getPostage() {
        return Postage;
    }

    public void setPostage(float postage) {
        Postage = postage;
    }

    public int getCouponReduce() {
        return CouponReduce;
    }

    public void setCouponReduce(int couponReduce) {
        CouponReduce = couponReduce;
    }

    public int getCouponMaxReduce() {
        return CouponMaxReduce;
    }

    public void setCouponMaxReduce(int couponMaxReduce) {
        CouponMaxReduce = couponMaxReduce;
    }

    public double getActualAmount() {
        return ActualAmount;
    }

    public void setActualAmount(double actualAmount) {
        ActualAmount = actualAmount;
    }

    public UserBean getUser() {
        return User;
    }

    public void setUser(UserBean User) {
        this.User = User;
    }

    public List<CouponListBean> getCouponList() {
        return CouponList;
    }

    public void setCouponList(List<CouponListBean> CouponList) {
        this.CouponList = CouponList;
    }

    public List<GoodsListBean> getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(List<GoodsListBean> GoodsList) {
        this.GoodsList = GoodsList;
    }

    /**
     * JKIntegral is a long while YouDian is an int. YouDianUsePercent is a plain double with no
     * range check, so any value, negative ones included, is kept.
     */
    public static class UserBean {
        private long JKIntegral;

        public long getJKIntegral() {
            return JKIntegral;
        }

        public void setJKIntegral(long JKIntegral) {
            this.JKIntegral = JKIntegral;
        }

        private double SpreadCommission;
        private double Balance;
        private int YouDian;
        private double YouDianUsePercent;

        public double getSpreadCommission() {
            return SpreadCommission;
        }

        public void setSpreadCommission(double spreadCommission) {
            SpreadCommission = spreadCommission;
        }

        public double getBalance() {
            return Balance;
        }

        public void setBalance(double Balance) {
            this.Balance = Balance;
        }

        public int getYouDian() {
            return YouDian;
        }

        public void setYouDian(int YouDian) {
            this.YouDian = YouDian;
        }

        public double getYouDianUsePercent() {
            return YouDianUsePercent;
        }

        public void setYouDianUsePercent(double YouDianUsePercent) {
            this.YouDianUsePercent = YouDianUsePercent;
        }
    }

    /**
     * Each coupon carries two separate flags, isTouch and IsSelected, and both are false until
     * set. Nothing in this class keeps one coupon selected at a time across CouponList.
     */
    public static class CouponListBean {
        private int ID;

        public String getCouponNo() {
            return CouponNo;
        }

        public void setCouponNo(String couponNo) {
            CouponNo = couponNo;
        }

        private String CouponNo;
        private String CouponName;

        public String getCouponName() {
            return CouponName;
        }

        public void setCouponName(String couponName) {
            CouponName = couponName;
        }

        public int getCouponType() {
            return CouponType;
        }

        public void setCouponType(int couponType) {
            CouponType = couponType;
        }

        private int CouponType;
        private int FaceValue;
        private Date ExpireDate;
        private boolean isTouch;

        /**
         * Shares its name with the field isTouch. Java keeps methods and fields in separate
         * namespaces, so the two don't clash.
         */
        public boolean isTouch() {
            return isTouch;
        }

        public void setTouch(boolean touch) {
            isTouch = touch;
        }

        private boolean IsSelected;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public boolean isIsSelected() {
            return IsSelected;
        }

        public void setIsSelected(boolean IsSelected) {
            this.IsSelected = IsSelected;
        }

        public int getFaceValue() {
            return FaceValue;
        }

        public void setFaceValue(int FaceValue) {
            this.FaceValue = FaceValue;
        }

        /**
         * Returns the stored Date object itself. Date is mutable, so calling setTime on the result
         * changes this coupon's expiry.
         */
        public Date getExpireDate() {
            return ExpireDate;
        }

        public void setExpireDate(Date ExpireDate) {
            this.ExpireDate = ExpireDate;
        }
    }


}
