/*
 * Groups four nested holders (goods, user, pay amount and coupon) into one object that is read and
 * written only through plain accessors. The outer class holds references to the nested beans but
 * never creates them, so each of getGoods, getUser, getPayAmount and getCoupon returns null until
 * its setter has been called. The coupon holder reuses the coupon list entry type from
 * OderJieshuanBean in the group module, so changes to that type reach this class as well. No
 * amount here is computed or checked against another.
 */
package com.obdenix.uubaoku.module.order.model;

import com.obdenix.uubaoku.module.group.model.OderJieshuanBean;

import java.util.List;

public class ShopOrderSettlementBean {

    /**
     * Each nested bean is a static class, so it can be created and filled on its own and attached
     * afterwards with the matching setter.
     */
    private GoodsBean Goods;
    private UserBean User;
    private PayAmountBean PayAmount;
    private CouponBean Coupon;

    public CouponBean getCoupon() {
        return Coupon;
    }

    public void setCoupon(CouponBean coupon) {
        Coupon = coupon;
    }

    public GoodsBean getGoods() {
        return Goods;
    }

    public void setGoods(GoodsBean goods) {
        Goods = goods;
    }

    public PayAmountBean getPayAmount() {
        return PayAmount;
    }

    public void setPayAmount(PayAmountBean payAmount) {
        PayAmount = payAmount;
    }

    public UserBean getUser() {
        return User;
    }

    public void setUser(UserBean user) {
        User = user;
    }

    /**
     * Balance is a double and YouDian an int. YouDianUsePercent is a double with no range check,
     * so whatever scale the caller stores, for example 0.5 or 50, is returned unchanged.
     */
    public static class UserBean {

        private double Balance;
        private int YouDian;
        private double YouDianUsePercent;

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

        public double getYouDianUsePercent() {
            return YouDianUsePercent;
        }

        public void setYouDianUsePercent(double youDianUsePercent) {
            YouDianUsePercent = youDianUsePercent;
        }
    }

    /**
     * The four parts are kept separately, and nothing here makes PayYouDian, PayBalance and
     * PayOnLine add up to ActualAmount. PayYouDian is the only int among them.
     */
    public static class PayAmountBean {

        private int PayYouDian;
        private double PayBalance;
        private double PayOnLine;
        private double ActualAmount;

        public int getPayYouDian() {
            return PayYouDian;
        }

        public void setPayYouDian(int payYouDian) {
            PayYouDian = payYouDian;
        }

        public double getPayBalance() {
            return PayBalance;
        }

        public void setPayBalance(double payBalance) {
            PayBalance = payBalance;
        }

        public double getPayOnLine() {
            return PayOnLine;
        }

        public void setPayOnLine(double payOnLine) {
            PayOnLine = payOnLine;
        }

        public double getActualAmount() {
            return ActualAmount;
        }

        public void setActualAmount(double actualAmount) {
            ActualAmount = actualAmount;
        }
    }

    /**
     * GoodsPrice, GoodsNum and TotalMoney are stored side by side, and TotalMoney is not derived
     * from the other two: with GoodsPrice 12.5 and GoodsNum 2 it stays whatever was set rather
     * than becoming 25. StockNum is likewise never compared with GoodsNum.
     */
    public static class GoodsBean {

        private int GoodsId;
        private String GoodsName;
        private String GoodsImage;
        private int Skuid;
        private double GoodsPrice;
        private int GoodsNum;
        private int StockNum;
        private double TotalMoney;

        public int getSkuid() {
            return Skuid;
        }

        public void setSkuid(int skuid) {
            Skuid = skuid;
        }

        public int getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            GoodsNum = goodsNum;
        }

        public int getStockNum() {
            return StockNum;
        }

        public void setStockNum(int stockNum) {
            StockNum = stockNum;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            TotalMoney = totalMoney;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int goodsId) {
            GoodsId = goodsId;
        }

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            GoodsImage = goodsImage;
        }

        public double getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            GoodsPrice = goodsPrice;
        }
    }

    /**
     * ActualReduceAmount is a double while MaxReduceAmount is an int, so a fractional maximum
     * cannot be held, and neither value is checked against the other.
     */
    public static class CouponBean {

        private double ActualReduceAmount;
        private int MaxReduceAmount;
        /**
         * SelcetedCount uses this spelling in its accessors too. It is kept apart from
         * SelectedIds, which is a single String, and no code here counts the ids to keep the two
         * in step.
         */
        private int SelcetedCount;
        private String SelectedIds;
        /**
         * The element type comes from OderJieshuanBean, so a list built for that class can be
         * stored here directly; the getter returns the stored list itself.
         */
        private List<OderJieshuanBean.CouponListBean> CouponModelList;
        private List<CouponRuleListBean> CouponRuleList;

        public double getActualReduceAmount() {
            return ActualReduceAmount;
        }

        public void setActualReduceAmount(double actualReduceAmount) {
            ActualReduceAmount = actualReduceAmount;
        }

        public int getMaxReduceAmount() {
            return MaxReduceAmount;
        }

        public void setMaxReduceAmount(int maxReduceAmount) {
            MaxReduceAmount = maxReduceAmount;
        }

        public int getSelcetedCount() {
            return SelcetedCount;
        }

        public void setSelcetedCount(int selcetedCount) {
            SelcetedCount = selcetedCount;
        }

        public String getSelectedIds() {
            return SelectedIds;
        }

        public void setSelectedIds(String selectedIds) {
            SelectedIds = selectedIds;
        }

        public List<OderJieshuanBean.CouponListBean> getCouponModelList() {
            return CouponModelList;
        }

        public void setCouponModelList(List<OderJieshuanBean.CouponListBean> couponModelList) {
            CouponModelList = couponModelList;
        }

        public List<CouponRuleListBean> getCouponRuleList() {
            return CouponRuleList;
        }

        public void setCouponRuleList(List<CouponRuleListBean> couponRuleList) {
            CouponRuleList = couponRuleList;
        }

        /**
         * One rule entry holding FullMoney and CutMoney as a pair of doubles, with no ordering or
         * relation between them enforced.
         */
        public static class CouponRuleListBean {

            private double FullMoney;
            private double CutMoney;

            public double getCutMoney() {
                return CutMoney;
            }

            public void setCutMoney(double cutMoney) {
                CutMoney = cutMoney;
            }

            public double getFullMoney() {
                return FullMoney;
            }

            public void setFullMoney(double fullMoney) {
                FullMoney = fullMoney;
            }
        }
    }
}
