/*
 * Holds a cart's contents: a count, a money total, a list of promotion tips and a list of cart
 * lines. The outer class carries the totals and the two lists, while PromotionsTipBean and
 * CartListBean each describe one element of a list. Every class is a plain holder with one getter
 * and one setter per field and no logic, so values stay exactly as they were set. Field names keep
 * the capitalised spelling of the keys in the sample comments.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.util.List;

public class CartDetailBean {

    /**
     * CartNum : 0
     * GoodsMoney : 0
     * PromotionsTip : []
     * CartList : [{"AttrName":"","GoodsId":0,"Skuid":0,"GoodsName":"","SpecShowName":"","GoodsImage":"","GoodsNum":0,"DiancanPrice":0,"WaimaiPrice":0,"CartId":0}]
     */

    private int CartNum;
    /**
     * A double that the class neither rounds nor checks, so it holds whatever value was last set.
     */
    private double GoodsMoney;
    /**
     * Null until set, since the field has no initial value; read it only after it has been filled,
     * or handle null.
     */
    private List<PromotionsTipBean> PromotionsTip;
    /**
     * Also null until setCartList runs; the class never substitutes an empty list.
     */
    private List<CartListBean> CartList;

    public int getCartNum() {
        return CartNum;
    }

    public void setCartNum(int CartNum) {
        this.CartNum = CartNum;
    }

    public double getGoodsMoney() {
        return GoodsMoney;
    }

    public void setGoodsMoney(double GoodsMoney) {
        this.GoodsMoney = GoodsMoney;
    }

    public List<PromotionsTipBean> getPromotionsTip() {
        return PromotionsTip;
    }

    public void setPromotionsTip(List<PromotionsTipBean> PromotionsTip) {
        this.PromotionsTip = PromotionsTip;
    }

    public List<CartListBean> getCartList() {
        return CartList;
    }

    public void setCartList(List<CartListBean> CartList) {
        this.CartList = CartList;
    }

    /**
     * One promotion entry with three amounts; nothing here enforces any relation between them.
     */
    public static class PromotionsTipBean {
        /**
         * OrderAmount : 0
         * DiscountMoney :
         * NeedMoreAmount : 0
         */

        private double OrderAmount;
        private double DiscountMoney;
        private double NeedMoreAmount;

        public double getOrderAmount() {
            return OrderAmount;
        }

        public void setOrderAmount(double OrderAmount) {
            this.OrderAmount = OrderAmount;
        }

        public double getDiscountMoney() {
            return DiscountMoney;
        }

        public void setDiscountMoney(double DiscountMoney) {
            this.DiscountMoney = DiscountMoney;
        }

        public double getNeedMoreAmount() {
            return NeedMoreAmount;
        }

        public void setNeedMoreAmount(double NeedMoreAmount) {
            this.NeedMoreAmount = NeedMoreAmount;
        }
    }

    /**
     * One cart line: three int ids (GoodsId, Skuid, CartId), display strings, an int count
     * GoodsNum and two separate prices.
     */
    public static class CartListBean {
        /**
         * AttrName :
         * GoodsId : 0
         * Skuid : 0
         * GoodsName :
         * SpecShowName :
         * GoodsImage :
         * GoodsNum : 0
         * DiancanPrice : 0
         * WaimaiPrice : 0
         * CartId : 0
         */

        private String AttrName;
        private int GoodsId;
        private int Skuid;
        private String GoodsName;
        private String SpecShowName;
        private String GoodsImage;
        /**
         * No bounds check, so zero or negative counts are stored unchanged.
         */
        private int GoodsNum;
        /**
         * DiancanPrice and WaimaiPrice sit side by side, and this class never chooses between
         * them.
         */
        private double DiancanPrice;
        private double WaimaiPrice;
        private int CartId;

        public String getAttrName() {
            return AttrName;
        }

        public void setAttrName(String AttrName) {
            this.AttrName = AttrName;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }

        public int getSkuid() {
            return Skuid;
        }

        public void setSkuid(int Skuid) {
            this.Skuid = Skuid;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getSpecShowName() {
            return SpecShowName;
        }

        public void setSpecShowName(String SpecShowName) {
            this.SpecShowName = SpecShowName;
        }

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String GoodsImage) {
            this.GoodsImage = GoodsImage;
        }

        public int getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(int GoodsNum) {
            this.GoodsNum = GoodsNum;
        }

        public double getDiancanPrice() {
            return DiancanPrice;
        }

        public void setDiancanPrice(double DiancanPrice) {
            this.DiancanPrice = DiancanPrice;
        }

        public double getWaimaiPrice() {
            return WaimaiPrice;
        }

        public void setWaimaiPrice(double WaimaiPrice) {
            this.WaimaiPrice = WaimaiPrice;
        }

        public int getCartId() {
            return CartId;
        }

        public void setCartId(int CartId) {
            this.CartId = CartId;
        }
    }
}
