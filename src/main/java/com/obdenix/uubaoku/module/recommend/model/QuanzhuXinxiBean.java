/*
 * Holds a single user's id, avatar image and nickname together with a QuanID. These are plain
 * fields that keep Java defaults, 0 for the ints and null for the strings, until each setter is
 * called.
 */
package com.obdenix.uubaoku.module.recommend.model;

public class QuanzhuXinxiBean {

    private int UserID;
    private String FaceImg;
    private String NickName;
    private int QuanID;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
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

    public int getQuanID() {
        return QuanID;
    }

    public void setQuanID(int QuanID) {
        this.QuanID = QuanID;
    }
}
