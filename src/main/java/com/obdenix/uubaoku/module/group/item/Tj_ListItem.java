/*
 * Data for one group-buy list row, with goods, promotion and SKU identifiers, two images, prices
 * and team counts. Prices are doubles while the team counts, SKUCount, Now and StartTime are
 * Strings; only EndTime is a Date. Apart from plain getters and setters it offers two display
 * helpers. getOriginalPriceStr puts a currency sign in front of NumberFormatter's rendering of the
 * original price. getJoinedNumStr wraps the joined count in fixed Chinese text.
 */
package com.obdenix.uubaoku.module.group.item;

import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.Date;

public class Tj_ListItem {
    private String GoodsID; //商品ID
    private String PromotionID; //活动ID
    private String GoodsName; //商品名称
    private String GoodsTitle; //商品抬头
    private String ImgUrl; //商品图片
    private String ProductImageUrl; //商品图片
    /**
     * Held as double, so a value such as 29.9 may not be exact in binary. Any code that sums or
     * compares prices should round before showing them.
     */
    private double TeamBuyPrice; //拼团价
    private double OriginalPrice; //原价
    private String TeamBuyNum; // 团人数
    private String HasJoinedNum; // 已参团人数
    /**
     * A primitive boolean with accessors isIsVipBalance and setIsVipBalance. It reads false until
     * set.
     */
    private boolean IsVipBalance;
    private String SKUCount;

    private String DefaultSkuid;
    /**
     * EndTime is a Date while Now and StartTime are plain Strings. Comparing them needs the
     * strings parsed into the same form first.
     */
    private Date EndTime;
    private String Now;
    private String StartTime;

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }

    public String getPromotionID() {
        return PromotionID;
    }

    public void setPromotionID(String promotionID) {
        PromotionID = promotionID;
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

    public String getProductImageUrl() {
        return ProductImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        ProductImageUrl = productImageUrl;
    }

    public double getTeamBuyPrice() {
        return TeamBuyPrice;
    }

    public void setTeamBuyPrice(double teamBuyPrice) {
        TeamBuyPrice = teamBuyPrice;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public String getTeamBuyNum() {
        return TeamBuyNum;
    }

    public void setTeamBuyNum(String teamBuyNum) {
        TeamBuyNum = teamBuyNum;
    }

    public String getHasJoinedNum() {
        return HasJoinedNum;
    }

    public void setHasJoinedNum(String hasJoinedNum) {
        HasJoinedNum = hasJoinedNum;
    }

    public boolean isIsVipBalance() {
        return IsVipBalance;
    }

    public void setIsVipBalance(boolean isVipBalance) {
        IsVipBalance = isVipBalance;
    }

    public String getSKUCount() {
        return SKUCount;
    }

    public void setSKUCount(String SKUCount) {
        this.SKUCount = SKUCount;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(Date endTime) {
        EndTime = endTime;
    }

    public String getNow() {
        return Now;
    }

    public void setNow(String now) {
        Now = now;
    }

    public String getDefaultSkuid() {
        return DefaultSkuid;
    }

    public void setDefaultSkuid(String defaultSkuid) {
        DefaultSkuid = defaultSkuid;
    }

    /**
     * The number's text comes wholly from NumberFormatter.format. This method only prepends the
     * full-width currency sign.
     */
    public String getOriginalPriceStr() {
        return "￥" + NumberFormatter.format(OriginalPrice);
    }

    public String getJoinedNumStr() {
        // Plain string concatenation: "5" gives "已有5人参团", and an unset count gives "已有null人参团".
        return "已有" + HasJoinedNum + "人参团";
    }
}
