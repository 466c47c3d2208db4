/*
 * Holds a flat set of values for one record, read and written through simple accessors that do no
 * checking or conversion. Two groups of names need care. OrderNO and OrderNo are separate fields
 * with their own accessor pairs, and IsPrize is reached through two accessor pairs that share one
 * field.
 */
package com.obdenix.uubaoku.module.group.model;

public class OderBean {

    private int OrderStatus;
    private String ShareUrl;
    private int IsComment;
    /**
     * Shared by isPrize/setPrize and isIsPrize/setIsPrize. For example, after setPrize(true),
     * isIsPrize() also returns true, and a later setIsPrize(false) changes what isPrize() returns.
     */
    private boolean IsPrize;
    private int JoinID;
    private String ProductName;
    private String SKUIDName;
    private String GoodsImage;
    private int Num;
    private int GoodsProfit;
    private int CouponReduce;
    /**
     * Stored as a double, independent of GoodsAmount, and no method here works out either value.
     */
    private double OrderAmount;
    private String DiliverType;
    private int PromotionID;
    private int FullReduce;
    private String Consignee;
    private int TeamId;
    /**
     * Kept as text exactly as set. Nothing parses it or checks its format.
     */
    private String CreateTime;
    private String PayTime;
    private String ReceiveTime;
    private String ShippingMode;
    private int ShippingFee;
    private String ConsigneeMobile;
    private double GoodsAmount;
    private String ShippingName;
    /**
     * Java names are case-sensitive, so this field is separate from OrderNo further down. After
     * setOrderNO("A"), getOrderNo() still returns null until setOrderNo is called.
     */
    private String OrderNO;


    /**
     * Reads PayNo, which is declared below. Java allows a method to use a field declared later in
     * the class.
     */
    public String getPayNo() {
        return PayNo;
    }

    public void setPayNo(String payNO) {
        PayNo = payNO;
    }

    private String PayNo;



    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String orderNO) {
        OrderNO = orderNO;
    }

    private String ShippingCode;
    /**
     * An int that defaults to 0, so a value that was never set can't be told apart from an
     * explicit 0.
     */
    private int TeamStatu;
    private int ShippingStatus;
    private String PayWay;
    private int PayType;
    private String ShippingTime;
    private int NYuanReduce;
    private int GoodsTotalWeight;
    private int PayStatus;
    private String Remark;
    private String ReciveAddress;
    private String PayOnLine;
    /**
     * Written only through setOrderNo and read only through getOrderNo, independent of OrderNO.
     */
    private String OrderNo;

    public String getShipAddress() {
        return ShipAddress;
    }

    public void setShipAddress(String shipAddress) {
        ShipAddress = shipAddress;
    }

    private String ShipAddress;
    private double PayBalance;
    private int OrderType;
    private double PayIntergral;

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    /**
     * Returns the same field as isIsPrize().
     */
    public boolean isPrize() {
        return IsPrize;
    }

    public void setPrize(boolean prize) {
        IsPrize = prize;
    }

    public int getTeamId() {
        return TeamId;
    }

    public void setTeamId(int teamId) {
        TeamId = teamId;
    }

    public int getJoinID() {
        return JoinID;
    }

    public void setJoinID(int joinID) {

        JoinID = joinID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getSKUIDName() {
        return SKUIDName;
    }

    public void setSKUIDName(String SKUIDName) {
        this.SKUIDName = SKUIDName;
    }


    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }


    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }



    public double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        OrderAmount = orderAmount;
    }




    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String consignee) {
        Consignee = consignee;
    }

    public String getReciveAddress() {
        return ReciveAddress;
    }

    public void setReciveAddress(String reciveAddress) {
        ReciveAddress = reciveAddress;
    }


    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        GoodsImage = goodsImage;
    }


    public String getPayWay() {
        return PayWay;
    }

    public void setPayWay(String payWay) {
        PayWay = payWay;
    }


    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }

    public int getTeamStatu() {
        return TeamStatu;
    }

    public void setTeamStatu(int teamStatu) {
        TeamStatu = teamStatu;
    }

    /**
     * Returns the same field as isPrize(), so either getter reflects whichever setter ran last.
     */
    public boolean isIsPrize() {
        return IsPrize;
    }

    public void setIsPrize(boolean isPrize) {
        IsPrize = isPrize;
    }
}
