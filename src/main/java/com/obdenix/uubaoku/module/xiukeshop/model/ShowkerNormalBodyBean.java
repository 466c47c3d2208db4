/*
 * Describes one goods item for listing or detail display: id and type code, name and title, two
 * images, three price figures, a sales count and a detail link. It implements Serializable so
 * whole instances can go through Java serialization, and it has only getters and setters, with no
 * derived values.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and serialized forms written before the change then fail to
 * read.
 */
public class ShowkerNormalBodyBean implements Serializable {

    private int GoodsId;
    private String GoodsName;
    private String GoodsImage;
    /**
     * GoodsPrice, MarketPrice and MemberPrice are independent doubles; nothing here orders them or
     * picks which one applies.
     */
    private double GoodsPrice;
    private String GoodsWideImage;

    private double MarketPrice;
    private String DetailLinkUrl;
    private double MemberPrice;
    private int GoodsSaleNum;
    private String GoodsTitle;
    /**
     * An int code whose values this class does not define; it defaults to 0.
     */
    private int GoodsType;

    public int getGoodsType() {
        return GoodsType;
    }

    public void setGoodsType(int goodsType) {
        GoodsType = goodsType;
    }

    public String getGoodsTitle() {
        return GoodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        GoodsTitle = goodsTitle;
    }

    public int getGoodsSaleNum() {
        return GoodsSaleNum;
    }

    public void setGoodsSaleNum(int goodsSaleNum) {
        GoodsSaleNum = goodsSaleNum;
    }

    public double getMemberPrice() {
        return MemberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        MemberPrice = memberPrice;
    }

    public double getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        MarketPrice = marketPrice;
    }

    public String getDetailLinkUrl() {
        return DetailLinkUrl;
    }

    public void setDetailLinkUrl(String detailLinkUrl) {
        DetailLinkUrl = detailLinkUrl;
    }

    public String getGoodsWideImage() {
        return GoodsWideImage;
    }

    public void setGoodsWideImage(String goodsWideImage) {
        GoodsWideImage = goodsWideImage;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int goodsId) {
        GoodsId = goodsId;
    }

    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        GoodsImage = goodsImage;
    }

    public double getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        GoodsPrice = goodsPrice;
    }
}
