/*
 * Holds a share URL, a user's face image and nickname, a goods name, image and title, two double
 * prices and a QR code URL. Each getter and setter passes its value through unchanged.
 */
package com.obdenix.uubaoku.module.group.model;

public class BqYaoqingcantuanBean {

    private String ShareUrl;
    private String FaceImage;
    private String NickName;
    private String GoodsName;
    /**
     * The field, getter and setter all use the spelling Titile, so code reading this value calls
     * getTitile.
     */
    private String Titile;
    /**
     * Two separate doubles with no rule relating them; neither is checked on set.
     */
    private double TeamBuyPrice;
    private double MarketPrice;
    private String GoodsImage;
    private String QrCodeUrl;

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }

    public String getFaceImage() {
        return FaceImage;
    }

    public void setFaceImage(String FaceImage) {
        this.FaceImage = FaceImage;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getTitile() {
        return Titile;
    }

    public void setTitile(String Titile) {
        this.Titile = Titile;
    }

    public double getTeamBuyPrice() {
        return TeamBuyPrice;
    }

    public void setTeamBuyPrice(double TeamBuyPrice) {
        this.TeamBuyPrice = TeamBuyPrice;
    }

    public double getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(double MarketPrice) {
        this.MarketPrice = MarketPrice;
    }

    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String GoodsImage) {
        this.GoodsImage = GoodsImage;
    }

    public String getQrCodeUrl() {
        return QrCodeUrl;
    }

    public void setQrCodeUrl(String QrCodeUrl) {
        this.QrCodeUrl = QrCodeUrl;
    }
}
