/*
 * Holds one snapshot of figures for a single user: order counts by state and by channel, goods
 * counts, several money totals, and the user's identity and contact strings. It is a plain mutable
 * holder with one getter and one setter per field and no logic, so nothing here checks that counts
 * add up or that totals agree with one another. Every field starts at Java's default (0, 0.0 or
 * null) until its setter runs, so a zero can mean either a real zero or a value never filled in.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

public class ShowkerMessagerBean {
    /**
     * Fields keep their capitalized names while the accessors use lower-camel bean names, so code
     * that maps by field name sees "BeeCount" and code that maps by property sees "beeCount";
     * renaming either side breaks that pairing.
     */
    private int BeeCount;

    private int OrderCount;

    /**
     * Stored as an int rather than a boolean; this class gives no meaning to particular values, so
     * callers decide how to read 0 versus nonzero.
     */
    private int IsNeedShipping;

    private int CompleteOrderCount;

    private int DistributeOrderCount;

    private int RefundOrderCount;

    private int NormalGoodsCount;

    private int DistributeGoodsCount;

    /**
     * The money values are binary doubles, so an amount such as 0.1 is held only approximately;
     * round to the needed decimals before showing or comparing them.
     */
    private double TotalGoodsAmount;

    private double OffLineAmount;

    private double CaiMiAmount;

    private double SpreadAmount;

    /**
     * The identity and contact strings stay null until set, so display code must handle a null
     * nickname, face image or mobile.
     */
    private int UserId;

    private String NickName;

    private String FaceImg;

    private String Mobile;

    private double TotalAmount;

    /**
     * The three channel order counts are separate from OrderCount, and nothing here keeps their
     * sum equal to it.
     */
    private int WaiMaiOrderNum;

    private int TangShiOrderNum;

    private int YudingOrderNum;

    public int getWaiMaiOrderNum() {
        return WaiMaiOrderNum;
    }

    public void setWaiMaiOrderNum(int waiMaiOrderNum) {
        WaiMaiOrderNum = waiMaiOrderNum;
    }

    public int getTangShiOrderNum() {
        return TangShiOrderNum;
    }

    public void setTangShiOrderNum(int tangShiOrderNum) {
        TangShiOrderNum = tangShiOrderNum;
    }

    public int getYudingOrderNum() {
        return YudingOrderNum;
    }

    public void setYudingOrderNum(int yudingOrderNum) {
        YudingOrderNum = yudingOrderNum;
    }

    public int getBeeCount() {
        return BeeCount;
    }

    public void setBeeCount(int beeCount) {
        BeeCount = beeCount;
    }

    public int getOrderCount() {
        return OrderCount;
    }

    public void setOrderCount(int orderCount) {
        OrderCount = orderCount;
    }

    public int getIsNeedShipping() {
        return IsNeedShipping;
    }

    public void setIsNeedShipping(int isNeedShipping) {
        IsNeedShipping = isNeedShipping;
    }

    public int getCompleteOrderCount() {
        return CompleteOrderCount;
    }

    public void setCompleteOrderCount(int completeOrderCount) {
        CompleteOrderCount = completeOrderCount;
    }

    public int getDistributeOrderCount() {
        return DistributeOrderCount;
    }

    public void setDistributeOrderCount(int distributeOrderCount) {
        DistributeOrderCount = distributeOrderCount;
    }

    public int getRefundOrderCount() {
        return RefundOrderCount;
    }

    public void setRefundOrderCount(int refundOrderCount) {
        RefundOrderCount = refundOrderCount;
    }

    public int getNormalGoodsCount() {
        return NormalGoodsCount;
    }

    public void setNormalGoodsCount(int normalGoodsCount) {
        NormalGoodsCount = normalGoodsCount;
    }

    public int getDistributeGoodsCount() {
        return DistributeGoodsCount;
    }

    public void setDistributeGoodsCount(int distributeGoodsCount) {
        DistributeGoodsCount = distributeGoodsCount;
    }

    public double getTotalGoodsAmount() {
        return TotalGoodsAmount;
    }

    public void setTotalGoodsAmount(double totalGoodsAmount) {
        TotalGoodsAmount = totalGoodsAmount;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public double getOffLineAmount() {
        return OffLineAmount;
    }

    public void setOffLineAmount(double offLineAmount) {
        OffLineAmount = offLineAmount;
    }

    public double getCaiMiAmount() {
        return CaiMiAmount;
    }

    public void setCaiMiAmount(double caiMiAmount) {
        CaiMiAmount = caiMiAmount;
    }

    public double getSpreadAmount() {
        return SpreadAmount;
    }

    public void setSpreadAmount(double spreadAmount) {
        SpreadAmount = spreadAmount;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public void setFaceImg(String faceImg) {
        FaceImg = faceImg;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }


}
