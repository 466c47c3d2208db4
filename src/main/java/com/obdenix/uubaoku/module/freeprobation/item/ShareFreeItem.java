/*
 * Plain data holder with one getter and one setter per field: a QR code URL, a user id, avatar and
 * nickname, a goods name, image and two prices, a FreeId and a link URL. Every field starts unset
 * (null, 0 or 0.0) until its setter runs.
 */
package com.obdenix.uubaoku.module.freeprobation.item;

public class ShareFreeItem {

    private String QrcodeUrl;
    private int UserId;
    private String FaceImg;
    private String NickName;
    private String GoodsName;
    /**
     * Both prices are binary doubles, so decimal amounts are stored approximately; 0.1 + 0.2 gives
     * 0.30000000000000004, so round when showing or comparing them.
     */
    private double MarketPrice;
    private double TryPrice;
    private String GoodsImage;
    private String FreeId;
    private String LinkUrl;

    public String getQrcodeUrl() {
        return QrcodeUrl;
    }

    /**
     * The lower-case parameter differs from the field, so the assignment needs no this.
     */
    public void setQrcodeUrl(String qrcodeUrl) {
        QrcodeUrl = qrcodeUrl;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public void setFaceImg(String FaceImg) {
        this.FaceImg = FaceImg;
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

    public double getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(double MarketPrice) {
        this.MarketPrice = MarketPrice;
    }

    public double getTryPrice() {
        return TryPrice;
    }

    public void setTryPrice(double TryPrice) {
        this.TryPrice = TryPrice;
    }

    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String GoodsImage) {
        this.GoodsImage = GoodsImage;
    }

    public String getFreeId() {
        return FreeId;
    }

    public void setFreeId(String FreeId) {
        this.FreeId = FreeId;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }
}
