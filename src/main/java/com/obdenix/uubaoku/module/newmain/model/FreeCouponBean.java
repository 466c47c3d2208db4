/*
 * Holds one order-style record as plain mutable state: scalar fields for OrderNO, status codes,
 * fees, consignee and shipping details, timestamps and a money breakdown, plus two nested lists.
 * OrderGoods holds OrderGoodsBean lines and LogisticsInfo holds ExpressDetailBean entries. Every
 * member is a field with a matching getter and setter, and none of them validates, converts or
 * derives anything, so callers read back exactly what was stored. Unset fields keep Java's
 * defaults: 0 for int, false for boolean, and null for the String and List fields. No call order
 * is required.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class FreeCouponBean {

    private String OrderNO;
    /**
     * PayStatus, OrderType, ShippingStatus and OrderStatus are raw int codes with no constants or
     * checks here. An unset field reads 0, which cannot be told apart from an explicit 0 stored by
     * whoever fills the bean.
     */
    private int PayStatus;
    private int OrderType;
    private int ShippingStatus;
    private int OrderStatus;
    /**
     * IsComment is an int, not a boolean, so callers compare it against a number. IsTeamBuyRefund
     * further down is a real boolean, so the two flags are tested differently.
     */
    private int IsComment;
    /**
     * OrderAmount and ShippingFee are ints, while PayBalance through NYuanReduce and GoodsAmount
     * are Strings. Nothing here converts between them, so any sum or comparison across them needs
     * the caller to parse the String values, which are null when unset.
     */
    private int OrderAmount;
    private int ShippingFee;
    private String ShippingMode;
    /**
     * CreateTime, PayTime, ShippingTime and ReceiveTime stay unparsed Strings with no format
     * enforced here, so ordering them or doing date arithmetic means parsing them first.
     */
    private String CreateTime;
    private String PayTime;
    private String ShippingTime;
    private String Consignee;
    private String ConsigneeMobile;
    private String ShipAddress;
    private String ShippingCode;
    private String ShippingName;
    private String DiliverType;
    private String ReceiveTime;
    private String PayBalance;
    private String PayIntergral;
    private String PayOnLine;
    private String GoodsProfit;
    private String CouponReduce;
    private String FullReduce;
    private String NYuanReduce;
    /**
     * Like the status codes above, PayType is an untyped int whose default 0 also means never set.
     */
    private int PayType;
    private String GoodsAmount;
    private String GoodsTotalWeight;
    /**
     * PromotionID and TeamId are plain ints with 0 as the unset value, and nothing here links them
     * to OrderGoods or to each other.
     */
    private int PromotionID;
    private String Remark;
    private boolean IsTeamBuyRefund;
    private String ShareUrl;
    private int TeamId;
    /**
     * AutoReciveTime and AutoCloseTime are ints with no unit recorded in this class.
     */
    private int AutoReciveTime;
    private int AutoCloseTime;
    /**
     * Both lists stay null until a setter runs, so callers that iterate them need a null check. An
     * empty list and null are distinct states here.
     */
    private List<ExpressDetailBean> LogisticsInfo;
    private List<OrderGoodsBean> OrderGoods;

    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String OrderNO) {
        this.OrderNO = OrderNO;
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

    public int getIsComment() {
        return IsComment;
    }

    public void setIsComment(int IsComment) {
        this.IsComment = IsComment;
    }

    public int getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(int OrderAmount) {
        this.OrderAmount = OrderAmount;
    }

    public int getShippingFee() {
        return ShippingFee;
    }

    public void setShippingFee(int ShippingFee) {
        this.ShippingFee = ShippingFee;
    }

    public String getShippingMode() {
        return ShippingMode;
    }

    public void setShippingMode(String ShippingMode) {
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

    public String getPayBalance() {
        return PayBalance;
    }

    public void setPayBalance(String PayBalance) {
        this.PayBalance = PayBalance;
    }

    public String getPayIntergral() {
        return PayIntergral;
    }

    public void setPayIntergral(String PayIntergral) {
        this.PayIntergral = PayIntergral;
    }

    public String getPayOnLine() {
        return PayOnLine;
    }

    public void setPayOnLine(String PayOnLine) {
        this.PayOnLine = PayOnLine;
    }

    public String getGoodsProfit() {
        return GoodsProfit;
    }

    public void setGoodsProfit(String GoodsProfit) {
        this.GoodsProfit = GoodsProfit;
    }

    public String getCouponReduce() {
        return CouponReduce;
    }

    public void setCouponReduce(String CouponReduce) {
        this.CouponReduce = CouponReduce;
    }

    public String getFullReduce() {
        return FullReduce;
    }

    public void setFullReduce(String FullReduce) {
        this.FullReduce = FullReduce;
    }

    public String getNYuanReduce() {
        return NYuanReduce;
    }

    public void setNYuanReduce(String NYuanReduce) {
        this.NYuanReduce = NYuanReduce;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int PayType) {
        this.PayType = PayType;
    }

    public String getGoodsAmount() {
        return GoodsAmount;
    }

    public void setGoodsAmount(String GoodsAmount) {
        this.GoodsAmount = GoodsAmount;
    }

    public String getGoodsTotalWeight() {
        return GoodsTotalWeight;
    }

    public void setGoodsTotalWeight(String GoodsTotalWeight) {
        this.GoodsTotalWeight = GoodsTotalWeight;
    }

    public int getPromotionID() {
        return PromotionID;
    }

    public void setPromotionID(int PromotionID) {
        this.PromotionID = PromotionID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    /**
     * Callers must use this exact doubled name, because no isTeamBuyRefund accessor exists.
     */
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

    /**
     * Returns the stored list reference itself, not a copy, so adding to or removing from the
     * result changes this bean's LogisticsInfo.
     */
    public List<ExpressDetailBean> getLogisticsInfo() {
        return LogisticsInfo;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * show through this bean. Passing null returns the field to its unset state.
     */
    public void setLogisticsInfo(List<ExpressDetailBean> LogisticsInfo) {
        this.LogisticsInfo = LogisticsInfo;
    }

    /**
     * Shares the list the same way LogisticsInfo does: edits through the returned list change
     * OrderGoods.
     */
    public List<OrderGoodsBean> getOrderGoods() {
        return OrderGoods;
    }

    public void setOrderGoods(List<OrderGoodsBean> OrderGoods) {
        this.OrderGoods = OrderGoods;
    }


    /**
     * Represents one goods line inside OrderGoods, again only fields with accessors and no
     * behaviour.
     */
    public static class OrderGoodsBean {

        /**
         * GoodsId, SKUID and RefundId are ints whose unset value is 0, so a line with no refund
         * reads RefundId 0 unless the filler sets something else.
         */
        private int GoodsId;
        private String GoodsName;
        private String GoodsCode;
        private int SKUID;
        private String GoodsAttrName;
        /**
         * The four prices are ints, unlike the double prices in the list beans of this package, so
         * arithmetic on them is integer. For example, MemberPrice 15 times GoodsNum 3 gives 45,
         * and 45 divided by 2 truncates to 22.
         */
        private int MemberPrice;
        private int MarketPrice;
        private int OriginalPrice;
        private int StrikePrice;
        private int GoodsNum;
        private String ImgUrl;
        /**
         * Status is a per-line int code, separate from the order-level status fields, and nothing
         * here keeps the two consistent.
         */
        private int Status;
        private int RefundId;//售后Id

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

        public int getMemberPrice() {
            return MemberPrice;
        }

        public void setMemberPrice(int MemberPrice) {
            this.MemberPrice = MemberPrice;
        }

        public int getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(int MarketPrice) {
            this.MarketPrice = MarketPrice;
        }

        public int getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(int OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public int getStrikePrice() {
            return StrikePrice;
        }

        public void setStrikePrice(int StrikePrice) {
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

        public void setRefundId(int RefundId) {
            this.RefundId = RefundId;
        }
    }

    /**
     * Represents one LogisticsInfo entry. Unlike every other field in this file, its two fields
     * are lower-case, and status is a String here rather than an int code.
     */
    public static class ExpressDetailBean{

        private String time;
        private String status;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
