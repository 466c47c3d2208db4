/*
 * Carries two counts and one user's id, name and picture as a flat object with a getter and setter
 * per field. Nothing is computed, and unset counts read 0.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class SpreadManagerInfo {

    /**
     * The two counts are independent ints; no code here relates one to the other or to a list.
     */
    private int SpreadShopCount;
    private int SpreadUserCount;
    private int UserId;
    private String NickName;
    private String FaceImg;

    public int getSpreadShopCount() {
        return SpreadShopCount;
    }

    public void setSpreadShopCount(int SpreadShopCount) {
        this.SpreadShopCount = SpreadShopCount;
    }

    public int getSpreadUserCount() {
        return SpreadUserCount;
    }

    public void setSpreadUserCount(int SpreadUserCount) {
        this.SpreadUserCount = SpreadUserCount;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public void setFaceImg(String FaceImg) {
        this.FaceImg = FaceImg;
    }
}
