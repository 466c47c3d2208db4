/*
 * Carries a user's face image and nickname, a goods name, title and image, a team-buy price and a
 * market price, and two URL strings. Each field has a plain getter and setter with no checks, so
 * unset strings stay null and unset prices stay 0.0.
 */
package com.obdenix.uubaoku.module.group.model;

public class TjYaocantuanBean {
    private String FaceImage;
    private String NickName;
    private String GoodsName;
    /**
     * The accessor pair is getTitile and setTitile, matching this field's name, so bean tools
     * expose the property as titile.
     */
    private String Titile;
    private double TeamBuyPrice;
    private double MarketPrice;
    private String GoodsImage;
    private String QrCodeUrl;
    private String ShareUrl;

    public String getFaceImage() {
        return FaceImage;
    }

    public void setFaceImage(String faceImage) {
        FaceImage = faceImage;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getTitile() {
        return Titile;
    }

    public void setTitile(String titile) {
        Titile = titile;
    }

    public double getTeamBuyPrice() {
        return TeamBuyPrice;
    }

    public void setTeamBuyPrice(double teamBuyPrice) {
        TeamBuyPrice = teamBuyPrice;
    }

    public double getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        MarketPrice = marketPrice;
    }

    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        GoodsImage = goodsImage;
    }

    public String getQrCodeUrl() {
        return QrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        QrCodeUrl = qrCodeUrl;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }
}
