/*
 * Describes one user entry with an id, an avatar string, a nickname, two counts and an attention
 * flag, each stored and returned as given. Every int field defaults to 0 and both strings default
 * to null until set.
 */
package com.obdenix.uubaoku.module.settingmanger.model;

public class ProssibleUserBean {
    private int UserID;
    private String FaceImg;
    private String NickName;
    private int RecommendCount;
    private int FansCount;
    /**
     * IsAttention is an int rather than a boolean. This class gives its values no meaning and
     * checks no range.
     */
    private int IsAttention;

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

    public int getRecommendCount() {
        return RecommendCount;
    }

    public void setRecommendCount(int RecommendCount) {
        this.RecommendCount = RecommendCount;
    }

    public int getFansCount() {
        return FansCount;
    }

    public void setFansCount(int FansCount) {
        this.FansCount = FansCount;
    }

    public int getIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(int IsAttention) {
        this.IsAttention = IsAttention;
    }
}
