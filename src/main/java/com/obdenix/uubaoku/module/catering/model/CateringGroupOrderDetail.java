/*
 * Holds the record of one order: shop name and icon, goods name, image, count and price, the order
 * number, several money amounts, order, refund and pay statuses, a refund id, a comment flag, a
 * check code and a pay type. Each field has a plain getter and setter. Nothing here derives one
 * amount from another or checks that the statuses agree.
 */
package com.obdenix.uubaoku.module.catering.model;

public class CateringGroupOrderDetail {
    /**
     * GoodsPrice, OrderAmont, TotalMoney, PayOnline and ReduceMoney are independent doubles;
     * TotalMoney, for example, is not computed here as GoodsPrice times GoodsNum.
     */
    private double GoodsPrice;
    /**
     * The OrderAmont spelling carries into getOrderAmont and setOrderAmont, so renaming the field
     * without renaming its accessors changes the bean property name.
     */
    private double OrderAmont;

    public String getGoodsImg() {
        return GoodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        GoodsImg = goodsImg;
    }

    public int getIsSingleBuy() {
        return IsSingleBuy;
    }

    public void setIsSingleBuy(int isSingleBuy) {
        IsSingleBuy = isSingleBuy;
    }

    public double getPayOnline() {
        return PayOnline;
    }

    public void setPayOnline(double payOnline) {
        PayOnline = payOnline;
    }

    private String GoodsImg;
    private String ShopName;
    /**
     * IsSingleBuy is an int rather than a boolean; code here gives no meaning to its values.
     */
    private int IsSingleBuy;
    private double PayOnline;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    private String OrderNo;
    private String ShopIcon;
    private String GoodsName;
    private int GoodsNum;
    /**
     * CreateTime is kept as a string, unlike the Date fields in CateringGroupGoodsDetailBean, and
     * it is never parsed here.
     */
    private String CreateTime;
    private double TotalMoney;
    /**
     * OrderStatus, RefundStatus and PayStatus are ints that start at 0 until set, so an unset
     * status looks the same as a stored 0.
     */
    private int OrderStatus;
    private int RefundStatus;

    public int getRefundId() {
        return RefundId;
    }

    public void setRefundId(int refundId) {
        RefundId = refundId;
    }

    /**
     * RefundId starts at 0 and is set on its own, independently of RefundStatus.
     */
    private int RefundId;
    private int PayStatus;
    private int IsComment;
    private String CheckCode;
    /**
     * PayType is a String while the status fields are ints, so it is compared as text, not as a
     * number.
     */
    private String PayType;
    private double ReduceMoney;

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getShopIcon() {
        return ShopIcon;
    }

    public void setShopIcon(String ShopIcon) {
        this.ShopIcon = ShopIcon;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public int getGoodsNum() {
        return GoodsNum;
    }

    public void setGoodsNum(int GoodsNum) {
        this.GoodsNum = GoodsNum;
    }

    public double getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(double GoodsPrice) {
        this.GoodsPrice = GoodsPrice;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int OrderStatus) {
        this.OrderStatus = OrderStatus;
    }

    public int getRefundStatus() {
        return RefundStatus;
    }

    public void setRefundStatus(int RefundStatus) {
        this.RefundStatus = RefundStatus;
    }

    public int getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(int PayStatus) {
        this.PayStatus = PayStatus;
    }

    public int getIsComment() {
        return IsComment;
    }

    public void setIsComment(int IsComment) {
        this.IsComment = IsComment;
    }

    public String getCheckCode() {
        return CheckCode;
    }

    public void setCheckCode(String CheckCode) {
        this.CheckCode = CheckCode;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String PayType) {
        this.PayType = PayType;
    }

    public double getReduceMoney() {
        return ReduceMoney;
    }

    public void setReduceMoney(double ReduceMoney) {
        this.ReduceMoney = ReduceMoney;
    }

    public double getOrderAmont() {
        return OrderAmont;
    }

    public void setOrderAmont(double OrderAmont) {
        this.OrderAmont = OrderAmont;
    }
}
