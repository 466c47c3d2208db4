/*
 * Holds one withdrawal entry, adding to whatever BaseBean contributes: a face image string, the
 * amount withdrawn and how many seconds ago it happened, each read and written through plain
 * accessors.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

import com.obdenix.uubaoku.model.BaseBean;

public class TixainTanBean extends BaseBean {

    private String FaceImg;
    private double WithDrawAmount;
    private int SecondsAgo;

    public String getFaceImg() {
        return FaceImg;
    }

    public void setFaceImg(String FaceImg) {
        this.FaceImg = FaceImg;
    }

    public double getWithDrawAmount() {
        return WithDrawAmount;
    }

    public void setWithDrawAmount(double WithDrawAmount) {
        this.WithDrawAmount = WithDrawAmount;
    }

    public int getSecondsAgo() {
        return SecondsAgo;
    }

    public void setSecondsAgo(int SecondsAgo) {
        this.SecondsAgo = SecondsAgo;
    }
}
