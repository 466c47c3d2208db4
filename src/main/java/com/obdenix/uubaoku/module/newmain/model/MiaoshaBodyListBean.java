/*
 * Describes one goods entry: ids, name, title, image address, promotion and original prices, stock
 * and limit values, and two int flags. It also has three public int fields with no accessors,
 * which other code reads and writes directly as per-instance state. MiaoshaBeeBean and
 * MiaoshaTimerBeeBean.SecondSkillGoodsListBean both hold lists of this type, so a change here
 * reaches both.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class MiaoshaBodyListBean {

    private int GoodsId;
    private String GoodsName;
    private String GoodsTitle;
    private String ImgUrl;
    private int SKUID;
    private double PromotionPrice;
    /**
     * LimitNum and TotalGoodsNum are Strings while StockNum is an int, so comparing them needs a
     * parse that can fail on non-numeric text.
     */
    private String LimitNum;
    private String TotalGoodsNum;
    private int PromotionId;
    private double OriginalPrice;
    private int StockNum;
    private int IsBuy;
    private int IsNewUserVIP;

    /**
     * Field initialisers start now at -1, today at 1 and startTime at -1 on each new instance, and
     * these values stay until code assigns the fields.
     */
    public int now = -1;

    public  int today=1;

    public int startTime = -1;

    public int getIsNewUserVIP() {
        return IsNewUserVIP;
    }

    public void setIsNewUserVIP(int isNewUserVIP) {
        IsNewUserVIP = isNewUserVIP;
    }

    public int getIsBuy() {
        return IsBuy;
    }

    public void setIsBuy(int isBuy) {
        IsBuy = isBuy;
    }

    public String getTotalGoodsNum() {
        return TotalGoodsNum;
    }

    public void setTotalGoodsNum(String totalGoodsNum) {
        TotalGoodsNum = totalGoodsNum;
    }

    public String getLimitNum() {
        return LimitNum;
    }

    public void setLimitNum(String limitNum) {
        LimitNum = limitNum;
    }


    public int getPromotionId() {
        return PromotionId;
    }

    public void setPromotionId(int promotionId) {
        PromotionId = promotionId;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int goodsId) {
        GoodsId = goodsId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsTitle() {
        return GoodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        GoodsTitle = goodsTitle;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public int getSKUID() {
        return SKUID;
    }

    public void setSKUID(int SKUID) {
        this.SKUID = SKUID;
    }


    public double getPromotionPrice() {
        return PromotionPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        PromotionPrice = promotionPrice;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public int getStockNum() {
        return StockNum;
    }

    public void setStockNum(int stockNum) {
        StockNum = stockNum;
    }
}
