/*
 * Holds a user's picture, name and id together with one link string, each behind its own getter
 * and setter. The strings stay null and the id 0 until set.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class SpreadShareInfo {

    private String FaceImg;
    private String NickName;
    private int UserId;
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

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }
}
