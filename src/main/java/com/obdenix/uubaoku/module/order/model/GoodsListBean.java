/*
 * Groups one shop's part of an order. It holds shop identity, delivery type, shipping fee, totals,
 * the goods list, the coupons and promotions offered, and the Xiuke integral and coupon amounts.
 * The three nested static classes describe list entries and the integral choice. All getters and
 * setters only read or assign fields, so no total here is derived from the goods, coupon or
 * promotion lists.
 */
package com.obdenix.uubaoku.module.order.model;

import com.obdenix.uubaoku.model.uu.UUGoods;

import java.util.List;

public class GoodsListBean {

    private double XiukeIntegralMoney;
    /**
     * The integral choice as a separate object; it is null until setUseXiukeIntegral is called.
     */
    private UseXiukeIntegralBean UseXiukeIntegral;

    /**
     * Unlike the other fields this one is public, so callers can read or replace the list directly
     * as well as through getPromotionList and setPromotionList.
     */
    public List<PromotionListBean> PromotionList;
    private int ShopId;
    private String ShopName;
    private int DeliverType;
    private double ShippingFee;
    private int TotalNum;
    /**
     * Stored as a float while the other money fields are double, so values passed between them can
     * lose precision.
     */
    private float TotalAmount;
    private double XiukeCoupnMoney;
    /**
     * The setters store the list reference they get and the getters return the same reference, so
     * any caller that changes the list changes what this bean holds.
     */
    private List<UUGoods> GoodsList;
    private List<CouponListBean> CouponList;

    public double getXiukeIntegralMoney() {
        return XiukeIntegralMoney;
    }

    public void setXiukeIntegralMoney(double xiukeIntegralMoney) {
        XiukeIntegralMoney = xiukeIntegralMoney;
    }

    public UseXiukeIntegralBean getUseXiukeIntegral() {
        return UseXiukeIntegral;
    }

    public void setUseXiukeIntegral(UseXiukeIntegralBean useXiukeIntegral) {
        UseXiukeIntegral = useXiukeIntegral;
    }

    public List<PromotionListBean> getPromotionList() {
        return PromotionList;
    }

    public void setPromotionList(List<PromotionListBean> promotionList) {
        PromotionList = promotionList;
    }

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int ShopId) {
        this.ShopId = ShopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public int getDeliverType() {
        return DeliverType;
    }

    public void setDeliverType(int DeliverType) {
        this.DeliverType = DeliverType;
    }

    public double getShippingFee() {
        return ShippingFee;
    }

    public void setShippingFee(double ShippingFee) {
        this.ShippingFee = ShippingFee;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int TotalNum) {
        this.TotalNum = TotalNum;
    }

    public float getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(float TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public double getXiukeCoupnMoney() {
        return XiukeCoupnMoney;
    }

    public void setXiukeCoupnMoney(double XiukeCoupnMoney) {
        this.XiukeCoupnMoney = XiukeCoupnMoney;
    }

    public List<UUGoods> getGoodsList() {
        return GoodsList;
    }

    public void setGoodsList(List<UUGoods> GoodsList) {
        this.GoodsList = GoodsList;
    }

    public List<CouponListBean> getCouponList() {
        return CouponList;
    }

    public void setCouponList(List<CouponListBean> CouponList) {
        this.CouponList = CouponList;
    }

    /**
     * Describes whether and how much Xiuke integral is applied; TotalIntegral and IntegralNum are
     * longs and hold whatever values are set.
     */
    public static class UseXiukeIntegralBean {
        private long TotalIntegral;
        private long IntegralNum;
        private String XiukeID;
        private boolean XiukeIntegralSelect;

        /**
         * The selection flag is set to true here, so a newly built instance counts as selected,
         * unlike the false default a boolean field would have.
         */
        public UseXiukeIntegralBean(){
            XiukeIntegralSelect=true;
        }

        public String getXiukeID() {
            return XiukeID;
        }

        public void setXiukeID(String xiukeID) {
            XiukeID = xiukeID;
        }

        public long getTotalIntegral() {
            return TotalIntegral;
        }

        public void setTotalIntegral(long totalIntegral) {
            TotalIntegral = totalIntegral;
        }

        public long getIntegralNum() {
            return IntegralNum;
        }

        public void setIntegralNum(long integralNum) {
            IntegralNum = integralNum;
        }

        public boolean isXiukeIntegralSelect() {
            return XiukeIntegralSelect;
        }

        public void setXiukeIntegralSelect(boolean xiukeIntegralSelect) {
            XiukeIntegralSelect = xiukeIntegralSelect;
        }
    }

    /**
     * One promotion entry: an int type code, the amount it reduces, and a tips text; the type
     * codes are not interpreted here.
     */
    public static class PromotionListBean {
        private int PromotionType;
        private double ReduceMoney;
        private String Tips;

        public int getPromotionType() {
            return PromotionType;
        }

        public void setPromotionType(int PromotionType) {
            this.PromotionType = PromotionType;
        }

        public double getReduceMoney() {
            return ReduceMoney;
        }

        public void setReduceMoney(double reduceMoney) {
            ReduceMoney = reduceMoney;
        }

        public String getTips() {
            return Tips;
        }

        public void setTips(String Tips) {
            this.Tips = Tips;
        }
    }

    /**
     * One coupon entry; IsEnable, IsMoreUse and IsSelected are ints rather than booleans, and this
     * class gives no meaning to their values.
     */
    public static class CouponListBean {
        private String CouponId;
        private String CouponNo;
        private int IsEnable;
        private int IsMoreUse;

        public int getIsMoreUse() {
            return IsMoreUse;
        }

        public void setIsMoreUse(int isMoreUse) {
            IsMoreUse = isMoreUse;
        }

        /**
         * Declared after the IsMoreUse accessors; field order has no effect on behaviour in Java.
         */
        private double OrderAmount;
        private double ReduceAmount;
        private int IsSelected;

        public String getCouponId() {
            return CouponId;
        }

        public void setCouponId(String CouponId) {
            this.CouponId = CouponId;
        }

        public String getCouponNo() {
            return CouponNo;
        }

        public void setCouponNo(String CouponNo) {
            this.CouponNo = CouponNo;
        }

        public double getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(double OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public double getReduceAmount() {
            return ReduceAmount;
        }

        public void setReduceAmount(double ReduceAmount) {
            this.ReduceAmount = ReduceAmount;
        }

        public int getIsSelected() {
            return IsSelected;
        }

        public void setIsSelected(int IsSelected) {
            this.IsSelected = IsSelected;
        }

        public int getIsEnable() {
            return IsEnable;
        }

        public void setIsEnable(int isEnable) {
            IsEnable = isEnable;
        }
    }
}
