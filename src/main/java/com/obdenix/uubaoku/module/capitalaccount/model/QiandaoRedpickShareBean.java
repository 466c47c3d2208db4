/*
 * Holds a share status code, a user id, an image string, a reward amount kept as text and a URL
 * string, with plain accessors.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

public class QiandaoRedpickShareBean {

    /**
     * An int code with no meaning fixed here; 0 is also what an unset value reads as.
     */
    private int ShareStatus;
    private int UserId;
    private String FaceImage;
    /**
     * Text rather than a number, so arithmetic on it needs parsing first.
     */
    private String TodayReward;
    private String ShareUrl;

    public int getShareStatus() {
        return ShareStatus;
    }

    public void setShareStatus(int ShareStatus) {
        this.ShareStatus = ShareStatus;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getFaceImage() {
        return FaceImage;
    }

    public void setFaceImage(String FaceImage) {
        this.FaceImage = FaceImage;
    }

    public String getTodayReward() {
        return TodayReward;
    }

    public void setTodayReward(String TodayReward) {
        this.TodayReward = TodayReward;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }
}
