/*
 * Holds one shared goods item as plain fields: its id, name, member price, image address, the
 * nickname of whoever shared it and a share time, each read and written through a matching getter
 * and setter with no checks.
 */
package com.obdenix.uubaoku.module.chat.model;

public class EntityModelBean {
    private String GoodsId;
    private String GoodsName;
    /**
     * Stored as a double, so the price carries binary floating-point rounding, and it reads 0.0
     * until set.
     */
    private double GoodsMemberPrice;
    private String ShareNickName;
    private String GoodsImgUrl;
    private long GoodsShareTime;

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String GoodsId) {
        this.GoodsId = GoodsId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public double getGoodsMemberPrice() {
        return GoodsMemberPrice;
    }

    public void setGoodsMemberPrice(double GoodsMemberPrice) {
        this.GoodsMemberPrice = GoodsMemberPrice;
    }

    public String getShareNickName() {
        return ShareNickName;
    }

    public void setShareNickName(String ShareNickName) {
        this.ShareNickName = ShareNickName;
    }

    public String getGoodsImgUrl() {
        return GoodsImgUrl;
    }

    public void setGoodsImgUrl(String GoodsImgUrl) {
        this.GoodsImgUrl = GoodsImgUrl;
    }

    public long getGoodsShareTime() {
        return GoodsShareTime;
    }

    public void setGoodsShareTime(long GoodsShareTime) {
        this.GoodsShareTime = GoodsShareTime;
    }
}
