/*
 * Mutable holder for settling a single overseas order item. It holds the goods and SKU ids, name,
 * spec text, unit price, stock, quantity, tax and a list of Address entries to choose from. Every
 * setter assigns its argument unchanged, so no price times quantity, tax total or stock check
 * happens here.
 */
package com.obdenix.uubaoku.module.order.model;

import com.obdenix.uubaoku.model.uu.Address;

import java.util.List;

public class HaiWaiOrderSettleBean {

    private String GoodsImage;
    private int GoodsId;
    private int SkuId;
    private String GoodsName;
    private String SpecShowName;
    /**
     * Price and tax are doubles; nothing here rounds them.
     */
    private double GoodsPrice;
    private int StockNum;
    /**
     * Stored as given; nothing in this class compares it with StockNum or rejects zero or negative
     * values.
     */
    private int Num;
    private double Tax;
    /**
     * The list reference is kept as passed in, and getAddressList returns that same reference, so
     * a null or empty list set here comes back unchanged.
     */
    private List<Address> AddressList;

    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        GoodsImage = goodsImage;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int GoodsId) {
        this.GoodsId = GoodsId;
    }

    public int getSkuId() {
        return SkuId;
    }

    public void setSkuId(int SkuId) {
        this.SkuId = SkuId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getSpecShowName() {
        return SpecShowName;
    }

    public void setSpecShowName(String SpecShowName) {
        this.SpecShowName = SpecShowName;
    }

    public double getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(double GoodsPrice) {
        this.GoodsPrice = GoodsPrice;
    }

    public int getStockNum() {
        return StockNum;
    }

    public void setStockNum(int StockNum) {
        this.StockNum = StockNum;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int Num) {
        this.Num = Num;
    }

    public double getTax() {
        return Tax;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    public List<Address> getAddressList() {
        return AddressList;
    }

    public void setAddressList(List<Address> addressList) {
        AddressList = addressList;
    }

}
