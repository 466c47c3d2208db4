/*
 * Describes one goods item inside a GoodsClassListBean of CateringModel: its two prices, image,
 * monthly sales and cart counts, and its owner and class ids. It is Serializable so that those
 * lists can serialize together with the model. All state is plain fields that the getters return
 * unchanged.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.io.Serializable;

public class CateringNormalBoayBean implements Serializable{

    /**
     * CartNum starts at 0 and changes only through setCartNum. Nothing here bounds it or links it
     * to CateringModel's own CartNum.
     */
    private int CartNum;
    private int GoodsId;
    private String GoodsName;
    private double DiancanPrice;
    private double WaimaiPrice;
    private String GoodsImage;

    public int getCartNum() {
        return CartNum;
    }

    public void setCartNum(int cartNum) {
        CartNum = cartNum;
    }

    public int getMonthSaleNum() {
        return MonthSaleNum;
    }

    public void setMonthSaleNum(int monthSaleNum) {
        MonthSaleNum = monthSaleNum;
    }

    private int MonthSaleNum;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    private int Status;

    public int getXiukeId() {
        return XiukeId;
    }

    public void setXiukeId(int xiukeId) {
        XiukeId = xiukeId;
    }

    /**
     * XiukeId is an int here, while CateringNormalGoodsClass stores XiukeId as a String, so
     * comparing the two needs an explicit conversion.
     */
    private int XiukeId;
    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    private int ClassId;
    public int getIsSingleSpec() {
        return IsSingleSpec;
    }

    public void setIsSingleSpec(int isSingleSpec) {
        IsSingleSpec = isSingleSpec;
    }

    public int getDefaultSkuId() {
        return DefaultSkuId;
    }

    public void setDefaultSkuId(int defaultSkuId) {
        DefaultSkuId = defaultSkuId;
    }

    /**
     * IsSingleSpec and DefaultSkuId are stored as given, with no relationship enforced between
     * them.
     */
    private int IsSingleSpec;
    private int DefaultSkuId;
    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int GoodsId) {
        this.GoodsId = GoodsId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public double getDiancanPrice() {
        return DiancanPrice;
    }

    public void setDiancanPrice(double DiancanPrice) {
        this.DiancanPrice = DiancanPrice;
    }

    public double getWaimaiPrice() {
        return WaimaiPrice;
    }

    public void setWaimaiPrice(double WaimaiPrice) {
        this.WaimaiPrice = WaimaiPrice;
    }

    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        GoodsImage = goodsImage;
    }
}
