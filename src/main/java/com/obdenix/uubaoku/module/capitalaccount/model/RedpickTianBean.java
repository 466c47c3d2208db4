/*
 * Holds a user id, a mobile string, an image string and an amount kept as text, with plain
 * accessors.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

public class RedpickTianBean {

    private int UserId;
    private String Mobile;
    private String FaceImage;
    /**
     * A String here while MyFinancingItem keeps EnbaleWhdrawBalance as a double, so using the two
     * together needs parsing, which throws NumberFormatException on text that isn't a number.
     */
    private String EnableWithDrawAmount;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getFaceImage() {
        return FaceImage;
    }

    public void setFaceImage(String FaceImage) {
        this.FaceImage = FaceImage;
    }

    public String getEnableWithDrawAmount() {
        return EnableWithDrawAmount;
    }

    public void setEnableWithDrawAmount(String EnableWithDrawAmount) {
        this.EnableWithDrawAmount = EnableWithDrawAmount;
    }
}
