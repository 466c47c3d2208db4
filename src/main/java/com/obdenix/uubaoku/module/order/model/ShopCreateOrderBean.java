/*
 * Holds a full shop order: status codes, consignee and shipping details, money amounts split into
 * discounts and payment parts, times, flags and a list of OrderGoodsBean lines that carry their
 * own prices, quantity, image, status and refund id. Every member is a plain getter and setter
 * pair that stores or returns its value unchanged. No method computes, checks or links one field
 * to another, so callers must keep related values consistent themselves. Fields that are never set
 * stay at 0, 0.0, false or null.
 */
package com.obdenix.uubaoku.module.order.model;

import java.util.List;

public class ShopCreateOrderBean {

    /**
     * OrderType, ShippingStatus, PayStatus and OrderStatus are separate int codes. The class does
     * not map them to meanings or restrict how they combine, so any mix of values can be stored
     * together.
     */
    private int OrderType;
    private int ShippingStatus;
    private int PayStatus;
    /**
     * The OrderNO accessors come before the field declaration, which Java allows. The spelling
     * here is OrderNO rather than OrderNo as in the other beans, so getOrderNO and setOrderNO are
     * the names to call.
     */
    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String orderNO) {
        OrderNO = orderNO;
    }

    private int OrderStatus;
    private String OrderNO;
    private String Consignee;
    private String ConsigneeMobile;
    private String ShipAddress;
    private String ShippingCode;
    private String ShippingName;
    private int PayType;
    /**
     * ShippingFee, OrderAmount and GoodsAmount are stored independently. For example, setting
     * GoodsAmount to 100 and ShippingFee to 10 leaves OrderAmount at whatever it held before, or
     * 0.0 if it was never set, because nothing here adds them.
     */
    private double ShippingFee;
    private double OrderAmount;
    private double GoodsAmount;
    /**
     * CreateTime, PayTime, ShippingTime, ReceiveTime and PayExpireTime are Strings, not Date as in
     * other beans. Any ordering or comparison of these times needs the caller to parse them first.
     */
    private String CreateTime;
    private double GoodsTotalWeight;
    private String PayTime;
    private String ShippingTime;
    /**
     * PromotionID is typed Object, so it can hold a value of any type. Callers must check its
     * runtime type before casting, or a ClassCastException results.
     */
    private Object PromotionID;
    private String Remark;
    /**
     * IsTeamBuyRefund is the only boolean field here. Its getter is named isIsTeamBuyRefund, so
     * JavaBeans introspection reports the property as isTeamBuyRefund, which matches the property
     * name derived from setIsTeamBuyRefund.
     */
    private boolean IsTeamBuyRefund;
    private String ReceiveTime;
    /**
     * PayBalance, PayIntergral and PayOnLine are three independent doubles. The bean never sums
     * them or checks them against OrderAmount, so whoever sets them must make values such as 30,
     * 20 and 50 add up to an OrderAmount of 100.
     */
    private double PayBalance;
    private double PayIntergral;
    private double PayOnLine;
    private double GoodsProfit;
    /**
     * IsComment is an int flag while IsTeamBuyRefund is a boolean, so the two are tested
     * differently: IsComment is compared against a number, and IsTeamBuyRefund is read directly.
     */
    private int IsComment;
    private String ShareUrl;
    private String DiliverType;
    /**
     * CouponReduce, FullReduce and NYuanReduce are independent amounts. Nothing subtracts them
     * from GoodsAmount or checks that they are non-negative.
     */
    private double CouponReduce;
    private double FullReduce;
    private double NYuanReduce;
    /**
     * OrderGoods is null until setOrderGoods runs. getOrderGoods returns the stored list object,
     * so callers must check for null, and any change to that list changes this order.
     */
    private List<OrderGoodsBean> OrderGoods;
    private int TeamId;
    /**
     * AutoReciveTime and AutoCloseTime are plain ints stored as given. The class neither counts
     * them down nor compares them with any of the time strings.
     */
    private int AutoReciveTime;
    private int AutoCloseTime;
    /**
     * ShippingMode and LogisticsInfo are also typed Object, so their getters return whatever was
     * set, possibly null. A caller needs an instanceof check before using either as a specific
     * type.
     */
    private Object ShippingMode;
    private Object LogisticsInfo;
    private String PayExpireTime;

    public int getIsComment() {
        return IsComment;
    }

    public void setIsComment(int isComment) {
        IsComment = isComment;
    }


    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public int getShippingStatus() {
        return ShippingStatus;
    }

    public void setShippingStatus(int ShippingStatus) {
        this.ShippingStatus = ShippingStatus;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(double OrderAmount) {
        this.OrderAmount = OrderAmount;
    }
    public double getShippingFee() {
        return ShippingFee;
    }

    public void setShippingFee(double ShippingFee) {
        this.ShippingFee = ShippingFee;
    }

    public Object getShippingMode() {
        return ShippingMode;
    }

    public void setShippingMode(Object ShippingMode) {
        this.ShippingMode = ShippingMode;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String PayTime) {
        this.PayTime = PayTime;
    }

    public String getShippingTime() {
        return ShippingTime;
    }

    public void setShippingTime(String ShippingTime) {
        this.ShippingTime = ShippingTime;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String Consignee) {
        this.Consignee = Consignee;
    }

    public String getConsigneeMobile() {
        return ConsigneeMobile;
    }

    public void setConsigneeMobile(String ConsigneeMobile) {
        this.ConsigneeMobile = ConsigneeMobile;
    }

    public String getShipAddress() {
        return ShipAddress;
    }

    public void setShipAddress(String ShipAddress) {
        this.ShipAddress = ShipAddress;
    }

    public String getShippingCode() {
        return ShippingCode;
    }

    public void setShippingCode(String ShippingCode) {
        this.ShippingCode = ShippingCode;
    }

    public String getShippingName() {
        return ShippingName;
    }

    public void setShippingName(String ShippingName) {
        this.ShippingName = ShippingName;
    }

    public String getDiliverType() {
        return DiliverType;
    }

    public void setDiliverType(String DiliverType) {
        this.DiliverType = DiliverType;
    }

    public String getReceiveTime() {
        return ReceiveTime;
    }

    public void setReceiveTime(String ReceiveTime) {
        this.ReceiveTime = ReceiveTime;
    }

    public double getPayBalance() {
        return PayBalance;
    }

    public void setPayBalance(double PayBalance) {
        this.PayBalance = PayBalance;
    }

    public double getPayIntergral() {
        return PayIntergral;
    }

    public void setPayIntergral(double PayIntergral) {
        this.PayIntergral = PayIntergral;
    }

    public double getPayOnLine() {
        return PayOnLine;
    }

    public void setPayOnLine(double PayOnLine) {
        this.PayOnLine = PayOnLine;
    }

    public double getGoodsProfit() {
        return GoodsProfit;
    }

    public void setGoodsProfit(double GoodsProfit) {
        this.GoodsProfit = GoodsProfit;
    }

    public double getCouponReduce() {
        return CouponReduce;
    }

    public void setCouponReduce(double CouponReduce) {
        this.CouponReduce = CouponReduce;
    }

    public double getFullReduce() {
        return FullReduce;
    }

    public void setFullReduce(double FullReduce) {
        this.FullReduce = FullReduce;
    }

    public double getNYuanReduce() {
        return NYuanReduce;
    }

    public void setNYuanReduce(double NYuanReduce) {
        this.NYuanReduce = NYuanReduce;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public double getGoodsAmount() {
        return GoodsAmount;
    }

    public void setGoodsAmount(double GoodsAmount) {
        this.GoodsAmount = GoodsAmount;
    }

    public double getGoodsTotalWeight() {
        return GoodsTotalWeight;
    }

    public void setGoodsTotalWeight(double GoodsTotalWeight) {
        this.GoodsTotalWeight = GoodsTotalWeight;
    }

    public Object getPromotionID() {
        return PromotionID;
    }

    public void setPromotionID(Object PromotionID) {
        this.PromotionID = PromotionID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public boolean isIsTeamBuyRefund() {
        return IsTeamBuyRefund;
    }

    public void setIsTeamBuyRefund(boolean IsTeamBuyRefund) {
        this.IsTeamBuyRefund = IsTeamBuyRefund;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }

    public int getTeamId() {
        return TeamId;
    }

    public void setTeamId(int TeamId) {
        this.TeamId = TeamId;
    }

    public int getAutoReciveTime() {
        return AutoReciveTime;
    }

    public void setAutoReciveTime(int AutoReciveTime) {
        this.AutoReciveTime = AutoReciveTime;
    }

    public int getAutoCloseTime() {
        return AutoCloseTime;
    }

    public void setAutoCloseTime(int AutoCloseTime) {
        this.AutoCloseTime = AutoCloseTime;
    }

    public Object getLogisticsInfo() {
        return LogisticsInfo;
    }

    public void setLogisticsInfo(Object LogisticsInfo) {
        this.LogisticsInfo = LogisticsInfo;
    }

    public String getPayExpireTime() {
        return PayExpireTime;
    }

    public void setPayExpireTime(String PayExpireTime) {
        this.PayExpireTime = PayExpireTime;
    }

    public List<OrderGoodsBean> getOrderGoods() {
        return OrderGoods;
    }

    public void setOrderGoods(List<OrderGoodsBean> OrderGoods) {
        this.OrderGoods = OrderGoods;
    }

    /**
     * A static nested class for one order line. Instances exist independently of any
     * ShopCreateOrderBean and are tied to an order only by being placed in its OrderGoods list.
     */
    public static class OrderGoodsBean {

        private int GoodsId;
        private String GoodsName;
        private String GoodsCode;
        private int SKUID;
        private String GoodsAttrName;
        /**
         * OriginalPrice, MarketPrice, MemberPrice and StrikePrice are four separate doubles, and
         * none is derived from another.
         */
        private double OriginalPrice;//原价

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            OriginalPrice = originalPrice;
        }

        /**
         * These accessors come before the MarketPrice and MemberPrice fields they use. Java allows
         * this because the order of members does not affect field access.
         */
        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            MarketPrice = marketPrice;
        }

        public double getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(double memberPrice) {
            MemberPrice = memberPrice;
        }

        private double MarketPrice;//市场价
        private double MemberPrice;//售价
        private double StrikePrice;
        /**
         * GoodsNum is an int, and the bean stores no line total. A product such as MemberPrice
         * times GoodsNum, for example 12.5 × 4 = 50.0, has to be computed by the caller.
         */
        private int GoodsNum;
        private String ImgUrl;
        /**
         * Status and RefundId are plain ints kept per line, separate from the order-level status
         * codes. Setting one never changes the other.
         */
        private int Status;
        private int RefundId;

        public int getGoodsId() {
            return GoodsId;
        }

        public void setGoodsId(int GoodsId) {
            this.GoodsId = GoodsId;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        public void setGoodsCode(String GoodsCode) {
            this.GoodsCode = GoodsCode;
        }

        public int getSKUID() {
            return SKUID;
        }

        public void setSKUID(int SKUID) {
            this.SKUID = SKUID;
        }

        public String getGoodsAttrName() {
            return GoodsAttrName;
        }

        public void setGoodsAttrName(String GoodsAttrName) {
            this.GoodsAttrName = GoodsAttrName;
        }

        public double getStrikePrice() {
            return StrikePrice;
        }

        public void setStrikePrice(double StrikePrice) {
            this.StrikePrice = StrikePrice;
        }

        public int getGoodsNum() {
            return GoodsNum;
        }

        public void setGoodsNum(int GoodsNum) {
            this.GoodsNum = GoodsNum;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getRefundId() {
            return RefundId;
        }
        
        public void setRefundId(int refundId) {
            RefundId = refundId;
        }
    }
}
