/*
 * Holds four text values, each behind its own getter and setter. PacketId is text here, while
 * ShouyeRedBean keeps a field of the same name as an int, so one cannot be assigned to the other
 * without conversion.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class shareUrlBean {

    private String AwardTotalYouDian;
    private String ShareUrl;
    private String FaceImg;
    private String PacketId;

    public String getPacketId() {
        return PacketId;
    }

    public void setPacketId(String packetId) {
        PacketId = packetId;
    }

    public String getAwardTotalYouDian() {
        return AwardTotalYouDian;
    }

    public void setAwardTotalYouDian(String AwardTotalYouDian) {
        this.AwardTotalYouDian = AwardTotalYouDian;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public void setFaceImg(String FaceImg) {
        this.FaceImg = FaceImg;
    }
}
