/*
 * Holds the yearly totals for sent red packets, read-only: face image, nickname, total money as a
 * String and the HongBaoNum count. Unlike the received header, it has no BestLuck count.
 */
package com.obdenix.uubaoku.module.chat.model;

import java.io.Serializable;

/**
 * Totals of the red packets sent in a year.
 */
public class RedpackRecordSendHeader implements Serializable {
    private String FaceImg;
    private String NickName;
    private String TotalMoney;
    private int HongBaoNum;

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
}
