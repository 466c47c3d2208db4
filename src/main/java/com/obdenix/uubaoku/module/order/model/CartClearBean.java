/*
 * Mutable holder for one cart entry: goods name, image, ids, status, creation time and months
 * type, plus a local selection flag. It has no logic beyond plain getters and setters, and no
 * setter checks or converts its value.
 */
package com.obdenix.uubaoku.module.order.model;

public class CartClearBean {

    private String GoodsName;
    private String GoodsImage;
    private int GoodsId;
    private int CartId;
    private int GoodsStatus;
    private String CreateTime;
    private int MonthsType;
    /**
     * This is the only field given an explicit start value, so every new instance begins
     * unselected. It is changed only through setSeleted.
     */
    private boolean seleted=false;

    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String GoodsImage) {
        this.GoodsImage = GoodsImage;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int GoodsId) {
        this.GoodsId = GoodsId;
    }

    public int getCartId() {
        return CartId;
    }

    public void setCartId(int CartId) {
        this.CartId = CartId;
    }

    public int getGoodsStatus() {
        return GoodsStatus;
    }

    public void setGoodsStatus(int GoodsStatus) {
        this.GoodsStatus = GoodsStatus;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    /**
     * The time is kept as the raw string it was given; nothing here parses or checks its format.
     */
    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getMonthsType() {
        return MonthsType;
    }

    public void setMonthsType(int MonthsType) {
        this.MonthsType = MonthsType;
    }
}
