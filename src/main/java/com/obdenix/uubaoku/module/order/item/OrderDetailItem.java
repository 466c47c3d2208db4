/*
 * Holds one order's detail: identity and status codes, amounts, timestamps, consignee and shipping
 * data, the payment split and notes, plus the list of goods lines in OrderGoodsBean. Each private
 * field has a plain getter and setter with no checks or conversions, so values come back exactly
 * as stored. Every field is a String except OrderAmount and the four prices in OrderGoodsBean,
 * which are float; unset Strings and the list read back as null, and unset floats read back as
 * 0.0.
 */
package com.obdenix.uubaoku.module.order.item;

import java.util.List;

public class OrderDetailItem {

    /**
     * Status-like fields are kept as raw strings; nothing here restricts or interprets their
     * values.
     */
    private String OrderNO;
    private String PayStatus;
    private String OrderType;
    private String ShippingStatus;
    private String OrderStatus;
    private String IsComment;
    /**
     * The only numeric field of the order; an order never given an amount reports 0.0 rather than
     * null.
     */
    private float OrderAmount;
    /**
     * The fee and the other money fields below are Strings, so any arithmetic with OrderAmount
     * needs parsing by the caller.
     */
    private String ShippingFee;
    private String ShippingMode;
    /**
     * Timestamps are held as text in whatever format is stored; no parsing happens here.
     */
    private String CreateTime;
    private String PayTime;
    private String ShippingTime;

    /**
     * Recipient and delivery details; each stays null until set.
     */
    private String Consignee;
    private String ConsigneeMobile;
    private String ShipAddress;
    private String ShippingCode;
    private String ShippingName;
    private String DiliverType;
    private String ReceiveTime;

    /**
     * Payment breakdown fields, all text, and not checked against each other or against
     * OrderAmount.
     */
    private String PayBalance;
    private String PayIntergral;
    private String PayOnLine;
    private String GoodsProfit;
    private String PayType;

    private String GoodsAmount;
    private String GoodsTotalWeight;
    private String PromotionID;
    private String Remark;

    /**
     * Null until setOrderGoods is called; an empty list and a missing list are different states
     * for callers to handle.
     */
    private List<OrderGoodsBean> OrderGoods;

    public String getOrderNO() {
        return OrderNO;
    }

    /**
     * Setters assign the capitalised field by name alone; the lower-case parameter differs in
     * case, so no this qualifier is needed.
     */
    public void setOrderNO(String orderNO) {
        OrderNO = orderNO;
    }

    public String getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(String payStatus) {
        PayStatus = payStatus;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getShippingStatus() {
        return ShippingStatus;
    }

    public void setShippingStatus(String shippingStatus) {
        ShippingStatus = shippingStatus;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getIsComment() {
        return IsComment;
    }

    public void setIsComment(String isComment) {
        IsComment = isComment;
    }

    /**
     * Returns the stored float; float precision means amounts such as 0.1 are held only
     * approximately.
     */
    public float getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(float orderAmount) {
        OrderAmount = orderAmount;
    }

    public String getShippingFee() {
        return ShippingFee;
    }

    public void setShippingFee(String shippingFee) {
        ShippingFee = shippingFee;
    }

    public String getShippingMode() {
        return ShippingMode;
    }

    public void setShippingMode(String shippingMode) {
        ShippingMode = shippingMode;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getShippingTime() {
        return ShippingTime;
    }

    public void setShippingTime(String shippingTime) {
        ShippingTime = shippingTime;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public String getConsigneeMobile() {
        return ConsigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        ConsigneeMobile = consigneeMobile;
    }

    public String getShipAddress() {
        return ShipAddress;
    }

    public void setShipAddress(String shipAddress) {
        ShipAddress = shipAddress;
    }

    public String getShippingCode() {
        return ShippingCode;
    }

    public void setShippingCode(String shippingCode) {
        ShippingCode = shippingCode;
    }

    public String getShippingName() {
        return ShippingName;
    }

    public void setShippingName(String shippingName) {
        ShippingName = shippingName;
    }

    public String getDiliverType() {
        return DiliverType;
    }

    public void setDiliverType(String diliverType) {
        DiliverType = diliverType;
    }

    public String getReceiveTime() {
        return ReceiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        ReceiveTime = receiveTime;
    }

    public String getPayBalance() {
        return PayBalance;
    }

    public void setPayBalance(String payBalance) {
        PayBalance = payBalance;
    }

    public String getPayIntergral() {
        return PayIntergral;
    }

    public void setPayIntergral(String payIntergral) {
        PayIntergral = payIntergral;
    }

    public String getPayOnLine() {
        return PayOnLine;
    }

    public void setPayOnLine(String payOnLine) {
        PayOnLine = payOnLine;
    }

    public String getGoodsProfit() {
        return GoodsProfit;
    }

    public void setGoodsProfit(String goodsProfit) {
        GoodsProfit = goodsProfit;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getGoodsAmount() {
        return GoodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        GoodsAmount = goodsAmount;
    }

    public String getGoodsTotalWeight() {
        return GoodsTotalWeight;
    }

    public void setGoodsTotalWeight(String goodsTotalWeight) {
        GoodsTotalWeight = goodsTotalWeight;
    }

    public String getPromotionID() {
        return PromotionID;
    }

    public void setPromotionID(String promotionID) {
        PromotionID = promotionID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this order's goods.
     */
    public List<OrderGoodsBean> getOrderGoods() {
        return OrderGoods;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits by the caller show up
     * here too.
     */
    public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
        OrderGoods = orderGoods;
    }

    /**
     * One goods line of an order, with the same plain getter and setter pattern as the outer
     * class.
     */
    public static class OrderGoodsBean {

        /**
         * Identifiers are Strings, so ids with leading zeros or letters are kept as given.
         */
        private String GoodsId;
        private String GoodsName;
        private String GoodsCode;
        private String SKUID;
        private String GoodsAttrName;
        /**
         * The four prices are floats that default to 0.0 when never set, which cannot be told
         * apart from a real zero price.
         */
        private float MemberPrice;
        private float MarketPrice;
        private float OriginalPrice;
        private float StrikePrice;
        /**
         * The quantity is text, not a number; callers must parse it before counting.
         */
        private String GoodsNum;
        /**
         * Null until set; nothing checks that it holds a URL.
         */
        private String ImgUrl;
        private String Status;
        private String RefundId;

        public String getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(String goodsId) {
            GoodsId = goodsId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            GoodsCode = goodsCode;
        }

        public String getSKUID() {
            return SKUID;
        }

        /**
         * The parameter is lower-case skuid while the field is SKUID; the assignment still targets
         * the field.
         */
        public void setSKUID(String skuid) {
            SKUID = skuid;
        }

        public String getGoodsAttrName() {
            return GoodsAttrName;
        }

        public void setGoodsAttrName(String goodsAttrName) {
            GoodsAttrName = goodsAttrName;
        }

        /**
         * Returns the stored member price unchanged; no rounding or formatting to two decimals
         * happens here.
         */
        public float getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(float memberPrice) {
            MemberPrice = memberPrice;
        }

        public float getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(float marketPrice) {
            MarketPrice = marketPrice;
        }

        public float getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(float originalPrice) {
            OriginalPrice = originalPrice;
        }

        public float getStrikePrice() {
            return StrikePrice;
        }

        public void setStrikePrice(float strikePrice) {
            StrikePrice = strikePrice;
        }

        /**
         * Returns the quantity text as stored, possibly null.
         */
        public String getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            GoodsNum = goodsNum;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getRefundId() {
            return RefundId;
        }

        /**
         * Stores the refund id as given; passing null clears it.
         */
        public void setRefundId(String refundId) {
            RefundId = refundId;
        }
    }
}
