/*
 * Holds one detail record: an apply id, a goods id and a spread number, plus text for prices,
 * image, name, title and a code link. The accessors store and return values unchanged.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class PeihuoDetailBean {

    /**
     * ApplyId is text here but an int in PeihuoBean. Moving an id between the two needs
     * Integer.parseInt or String.valueOf, and parsing fails on non-numeric text.
     */
    private String ApplyId;
    private int SpreadNumber;
    private String QrCodeUrl;
    /**
     * The prices are strings, so any sum or numeric comparison must parse them first. Compared as
     * text, "10" orders before "9".
     */
    private String CompensationPrice;
    private int GoodsID;
    private String GoodsImage;
    private String GoodsName;
    private String GoodsTitle;
    private String SpreadPrice;

    public String getApplyId() {
        return ApplyId;
    }

    public void setApplyId(String applyId) {
        ApplyId = applyId;
    }

    public int getSpreadNumber() {
        return SpreadNumber;
    }

    public void setSpreadNumber(int spreadNumber) {
        SpreadNumber = spreadNumber;
    }

    public String getQrCodeUrl() {
        return QrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        QrCodeUrl = qrCodeUrl;
    }

    public String getCompensationPrice() {
        return CompensationPrice;
    }

    public void setCompensationPrice(String compensationPrice) {
        CompensationPrice = compensationPrice;
    }

    public int getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(int goodsID) {
        GoodsID = goodsID;
    }

    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        GoodsImage = goodsImage;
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

    public String getSpreadPrice() {
        return SpreadPrice;
    }

    public void setSpreadPrice(String spreadPrice) {
        SpreadPrice = spreadPrice;
    }
}
