/*
 * Carries one friend application: who applied (user id, face image, nickname), the text they sent,
 * a numeric status with its display text, and an int source code. Every setter stores its argument
 * as given, so references stay null and ints stay 0 until set.
 */
package com.obdenix.uubaoku.module.chat.model;

public class FriendApplyBean {

    /**
     * FriendApplyID : 00000000-0000-0000-0000-000000000001
     * UserID : 00000000-0000-0000-0000-000000000001
     * FaceImg : string
     * NickName : string
     * ApplyContent : string
     * Status : 0
     * StatusText : string
     * ApplySource:
     */

    private int ApplySource;
    private String FriendApplyID;
    private String UserID;
    private String FaceImg;
    private String NickName;
    private String ApplyContent;
    /**
     * Status is a raw int kept next to StatusText, and nothing here keeps the two in step, so
     * calling the setter for one leaves the other unchanged.
     */
    private int Status;
    private String StatusText;

    public int getApplySource() {
        return ApplySource;
    }

    /**
     * The parameter name differs from the field only in case, so the plain assignment reaches the
     * field without needing this.
     */
    public void setApplySource(int applySource) {
        ApplySource = applySource;
    }

    public String getFriendApplyID() {
        return FriendApplyID;
    }

    public void setFriendApplyID(String FriendApplyID) {
        this.FriendApplyID = FriendApplyID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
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

    public String getApplyContent() {
        return ApplyContent;
    }

    public void setApplyContent(String ApplyContent) {
        this.ApplyContent = ApplyContent;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String StatusText) {
        this.StatusText = StatusText;
    }
}
