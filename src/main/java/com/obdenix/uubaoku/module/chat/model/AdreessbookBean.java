/*
 * Holds one contact entry: mobile number, user id, nickname, face image, remark and several status
 * values. Each is stored and returned through a plain getter and setter, with no checks and no
 * defaults beyond Java's.
 */
package com.obdenix.uubaoku.module.chat.model;

public class AdreessbookBean {

    private String Mobile;
    /**
     * IsFriend is an int, not a boolean, so callers compare numbers; it reads 0 until set.
     */
    private int IsFriend;
    private int UserId;
    private String NickName;
    private String FaceImg;
    /**
     * Its accessors are isZC and setZC, and it reads false until set.
     */
    private boolean isZC;
    /**
     * isTop is a String here, while ChatGroupDetailsBean keeps IsTop as an int.
     */
    private String isTop;

    public String getUserRemark() {
        return UserRemark;
    }

    public void setUserRemark(String userRemark) {
        UserRemark = userRemark;
    }

    private String UserRemark;


    public int getIsFriend() {
        return IsFriend;
    }

    public void setIsFriend(int isFriend) {
        IsFriend = isFriend;
    }

    public boolean isZC() {
        return isZC;
    }

    public void setZC(boolean ZC) {
        isZC = ZC;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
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
