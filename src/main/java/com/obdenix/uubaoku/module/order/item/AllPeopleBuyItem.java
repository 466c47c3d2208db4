/*
 * Holds one goods record in plain fields, each with a getter and a setter. The two all-people-buy
 * binders read the name, title, buy price, member price, id and image list from it.
 */
package com.obdenix.uubaoku.module.order.item;

import java.util.List;

public class AllPeopleBuyItem {
    /**
     * The prices are doubles, so binders that print them by string concatenation show Java's
     * default double text, such as 20.0.
     */
    private double MemberPrice;
    private double BuyPrice;
    private double MarketPrice;
    private String GoodsTitle;
    private String Url;
    private String GoodsName;
    private String GoodsId;
    private String GoodsSaleNum;
    /**
     * May be null or empty. The goods binder checks for both before it reads index 0.
     */
    private List<String> Images;

    public double getMemberPrice() {
        return MemberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        MemberPrice = memberPrice;
    }

    public double getBuyPrice() {
        return BuyPrice;
    }

    public void setBuyPrice(double buyPrice) {
        BuyPrice = buyPrice;
    }

    public double getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        MarketPrice = marketPrice;
    }

    public String getGoodsTitle() {
        return GoodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        GoodsTitle = goodsTitle;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public String getGoodsSaleNum() {
        return GoodsSaleNum;
    }

    public void setGoodsSaleNum(String goodsSaleNum) {
        GoodsSaleNum = goodsSaleNum;
    }

    public List<String> getImages() {
        return Images;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public void setImages(List<String> images) {
        Images = images;
    }
}
