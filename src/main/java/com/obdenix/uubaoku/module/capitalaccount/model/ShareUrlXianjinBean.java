/*
 * Carries the data for a share offer: the sharer's face image and nickname, a red-packet amount
 * and an earnings amount as doubles, and the link to share. Its accessors only read and write
 * these fields, so nothing is computed or checked here.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

public class ShareUrlXianjinBean {

    private String FaceImg;
    private String NickName;
    private double HongbaoAmount;
    private double ShouyiAmount;
    private String ShareUrl;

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

    public double getHongbaoAmount() {
        return HongbaoAmount;
    }

    public void setHongbaoAmount(double HongbaoAmount) {
        this.HongbaoAmount = HongbaoAmount;
    }

    public double getShouyiAmount() {
        return ShouyiAmount;
    }

    public void setShouyiAmount(double ShouyiAmount) {
        this.ShouyiAmount = ShouyiAmount;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }
}
