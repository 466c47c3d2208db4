/*
 * Holds an order's total amount, a balance and a list of ordered goods. Each goods entry carries
 * an id, name, price, two image addresses and a creation time as a Date. Only storage and
 * retrieval happen here, and the total is never recomputed from the list.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.Date;
import java.util.List;

public class BigVBeeXFDetailsBean {


    /**
     * A stored value, e.g. entries priced 10.0 and 5.5 need not yield 15.5 here, since no code
     * adds them.
     */
    private double OrderTotalAmount;
    private double SvipBalance;
    /**
     * Null unless set, so a missing list and an empty list are different states for callers.
     */
    private List<OrderGoodsListBean> OrderGoodsList;

    public double getSvipBalance() {
        return SvipBalance;
    }

    public void setSvipBalance(double svipBalance) {
        SvipBalance = svipBalance;
    }

    public double getOrderTotalAmount() {
        return OrderTotalAmount;
    }

    public void setOrderTotalAmount(double OrderTotalAmount) {
        this.OrderTotalAmount = OrderTotalAmount;
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return OrderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> OrderGoodsList) {
        this.OrderGoodsList = OrderGoodsList;
    }

    public static class OrderGoodsListBean {

        private int GoodsId;
        private String GoodsName;
        private double GoodsPrice;
        private String GoodsImage;
        private String GoodsImageSquare;
        /**
         * java.util.Date is mutable and the getter returns the stored object itself, so changing
         * the returned Date changes this entry.
         */
        private Date CreateTime;

        public String getGoodsImageSquare() {
            return GoodsImageSquare;
        }

        public void setGoodsImageSquare(String goodsImageSquare) {
            GoodsImageSquare = goodsImageSquare;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public double getGoodsPrice() {
            return GoodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            GoodsPrice = goodsPrice;
        }

        public String getGoodsImage() {
            return GoodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            GoodsImage = goodsImage;
        }

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int goodsId) {
            GoodsId = goodsId;
        }

        public Date getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(Date createTime) {
            CreateTime = createTime;
        }
    }
}
