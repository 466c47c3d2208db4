/*
 * Holds one team-buy goods listing: ids, names, image URL, team price, original price, team size,
 * SKU count and joined count. Two helpers build display text from these fields. Most values are
 * strings; only OriginalPrice is a double, and it is formatted through NumberFormatter.
 */
package com.obdenix.uubaoku.module.group.item;

import com.obdenix.uubaoku.util.NumberFormatter;

public class Jx_ListItem {

    private String GoodsID;
    private String PromotionID;
    private String GoodsName;
    private String GoodsTitle;
    private String ImgUrl;
    private String TeamBuyPrice;
    /**
     * This is the only numeric price; TeamBuyPrice beside it is a string and is shown as it is.
     */
    private double OriginalPrice;
    private String TeamBuyNum;
    private String SKUCount;
    private String HasJoinedNum;

    public String getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(String GoodsID) {
        this.GoodsID = GoodsID;
    }

    public String getPromotionID() {
        return PromotionID;
    }

    public void setPromotionID(String PromotionID) {
        this.PromotionID = PromotionID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getGoodsTitle() {
        return GoodsTitle;
    }

    public void setGoodsTitle(String GoodsTitle) {
        this.GoodsTitle = GoodsTitle;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getTeamBuyPrice() {
        return TeamBuyPrice;
    }

    public void setTeamBuyPrice(String TeamBuyPrice) {
        this.TeamBuyPrice = TeamBuyPrice;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
    }

    public String getTeamBuyNum() {
        return TeamBuyNum;
    }

    public void setTeamBuyNum(String TeamBuyNum) {
        this.TeamBuyNum = TeamBuyNum;
    }

    public String getSKUCount() {
        return SKUCount;
    }

    public void setSKUCount(String SKUCount) {
        this.SKUCount = SKUCount;
    }

    public String getHasJoinedNum() {
        return HasJoinedNum;
    }

    public void setHasJoinedNum(String HasJoinedNum) {
        this.HasJoinedNum = HasJoinedNum;
    }

    public String getOriginalPriceStr() {
        // Prefixes the full-width ￥ sign to NumberFormatter's text for OriginalPrice; the row
        // binder instead uses a half-width ¥ with the same formatter.
        return "￥" + NumberFormatter.format(OriginalPrice);
    }

    public String getJoinedNumStr() {
        // Wraps HasJoinedNum in fixed text; for example, "12" gives 已有12人参团. A null count becomes
        // the text null inside the phrase.
        return "已有" + HasJoinedNum + "人参团";
    }
}
