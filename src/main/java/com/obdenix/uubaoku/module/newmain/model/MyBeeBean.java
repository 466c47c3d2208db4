/*
 * Mutable holder of five String fields, each read and written directly with no trimming or checks,
 * so any unset field reads back as null.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class MyBeeBean {

    private String Signature;  //个性签名
    /**
     * The id is kept as a String here, so compare it with equals rather than ==, and parse it
     * before any numeric use.
     */
    private String UserId;
    private String FaceImg;
    private String NickName;
    private String Remark;

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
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
