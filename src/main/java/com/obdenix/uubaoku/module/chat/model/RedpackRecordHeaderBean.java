/*
 * Holds the yearly totals for received red packets, read-only: face image, nickname, total money
 * as a String, and the int counts HongBaoNum and BestLuck.
 */
package com.obdenix.uubaoku.module.chat.model;

import java.io.Serializable;

/**
 * Totals of the red packets received in a year.
 */
public class RedpackRecordHeaderBean implements Serializable {
    private String FaceImg;
    private String NickName;
    private String TotalMoney;
    private int HongBaoNum;
    private int BestLuck;

    public String getFaceImg() {
        return FaceImg;
    }

    public String getNickName() {
        return NickName;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public int getHongBaoNum() {
        return HongBaoNum;
    }

    public int getBestLuck() {
        return BestLuck;
    }
}
