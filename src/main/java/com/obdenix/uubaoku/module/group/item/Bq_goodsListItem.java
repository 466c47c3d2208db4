/*
 * Holds one group-buy product for a list row: names, image URL, market and team prices, team size,
 * joined count, promotion, team and goods ids, and start, end and current times. Every field has a
 * getter and setter, and only PromotionID is also public. Two helpers build display text from the
 * market price and the joined count. Bq_goodsListItemViewProvider shows the names, image, team
 * size, team price and joined count in its row, and passes the ids, team price and team size to
 * the spec and detail screens.
 */
package com.obdenix.uubaoku.module.group.item;

import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.Date;

public class Bq_goodsListItem {
    /**
     * Stored as a double, while the team price is a float, so the two can show different precision
     * for the same amount.
     */
    private double MarketPrice;
    private String GoodsName;
    private String GoodsTitle;
    private String ImgUrl;
    private float TeamBuyPrice;
    /**
     * Team size and joined count are kept as text and shown as given, without parsing.
     */
    private String TeamBuyNum;
    private String HasJoinedNum;
    public String PromotionID;
    /**
     * None of the three times is compared or formatted in this class.
     */
    private Date StartTime;
    private Date EndTime;
    private Date Now;
    private String TeamId;
    private String GoodsId;

    public String getPromotionID() {
        return PromotionID;
    }

    public void setPromotionID(String promotionID) {
        PromotionID = promotionID;
    }

    public double getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        MarketPrice = marketPrice;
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

    public float getTeamBuyPrice() {
        return TeamBuyPrice;
    }

    public void setTeamBuyPrice(float teamBuyPrice) {
        TeamBuyPrice = teamBuyPrice;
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

    public Date getStartTime() {
        return StartTime;
    }

    public void setStartTime(Date startTime) {
        StartTime = startTime;
    }

    public Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(Date endTime) {
        EndTime = endTime;
    }

    public Date getNow() {
        return Now;
    }

    public void setNow(Date now) {
        Now = now;
    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    /**
     * Prefixes the yuan sign to NumberFormatter's rendering of the market price; the digits shown
     * depend on that formatter.
     */
    public String getMarketPriceStr() {
        return "￥" + NumberFormatter.format(MarketPrice);
    }

    /**
     * Wraps the joined count as 已有…人参团, so "5" gives 已有5人参团 and a null count gives 已有null人参团.
     */
    public String getJoinedNumStr() {
        return "已有" + HasJoinedNum + "人参团";
    }
}
