/*
 * Holds who published a notice and when: the publisher's user id, face image and nickname, and the
 * publish time as a string, each with a plain getter and setter.
 */
package com.obdenix.uubaoku.module.chat.model;

public class GetNoticeBean {

    private String UserID;
    private String FaceImage;
    private String NickName;
    /**
     * No parsing happens here; the time text is returned exactly as set.
     */
    private String PublishTime;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getFaceImage() {
        return FaceImage;
    }

    public void setFaceImage(String FaceImage) {
        this.FaceImage = FaceImage;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.PublishTime = PublishTime;
    }
}
