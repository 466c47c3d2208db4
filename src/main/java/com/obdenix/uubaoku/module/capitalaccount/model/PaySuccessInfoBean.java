/*
 * Holds an added amount, a coupon count, two int codes and a list of coupons, each coupon with a
 * face value and start and end dates.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

import java.util.Date;
import java.util.List;

public class PaySuccessInfoBean {

    private double AddMoney;
    /**
     * Set independently of Coupon, so CouponNum may differ from the list's size; code needing one
     * should not assume the other.
     */
    private int CouponNum;
    private int PayType;
    /**
     * An int flag, not a boolean; the class assigns no meaning to its values.
     */
    private int IsSvip;
    private List<CouponBean> Coupon;

    public double getAddMoney() {
        return AddMoney;
    }

    public void setAddMoney(double AddMoney) {
        this.AddMoney = AddMoney;
    }

    public int getCouponNum() {
        return CouponNum;
    }

    public void setCouponNum(int CouponNum) {
        this.CouponNum = CouponNum;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public int getIsSvip() {
        return IsSvip;
    }

    public void setIsSvip(int IsSvip) {
        this.IsSvip = IsSvip;
    }

    public List<CouponBean> getCoupon() {
        return Coupon;
    }

    public void setCoupon(List<CouponBean> Coupon) {
        this.Coupon = Coupon;
    }

    public static class CouponBean {

        /**
         * FaceValue is an int while AddMoney is a double, and nothing checks that StartDate comes
         * before EndDate.
         */
        private int FaceValue;
        private Date StartDate;
        private Date EndDate;

        public int getFaceValue() {
            return FaceValue;
        }

        public void setFaceValue(int FaceValue) {
            this.FaceValue = FaceValue;
        }

        public Date getStartDate() {
            return StartDate;
        }

        public void setStartDate(Date StartDate) {
            this.StartDate = StartDate;
        }

        public Date getEndDate() {
            return EndDate;
        }

        public void setEndDate(Date EndDate) {
            this.EndDate = EndDate;
        }
    }
}
