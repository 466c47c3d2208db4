/*
 * Holds one member of a group: avatar, user id, nickname and two flags, IsTeamLeader and IsLeader,
 * all read and written through plain accessors.
 */
package com.obdenix.uubaoku.module.group.item;

public class JoinUser {

    private boolean IsTeamLeader;
    private String FaceImg;
    private String UserId;
    private boolean IsLeader;
    private String NickName;

    /**
     * isLeader/setLeader and isIsLeader/setIsLeader both read and write the same IsLeader field,
     * so either pair sees changes made through the other; IsTeamLeader is a separate flag.
     */
    public boolean isLeader() {
        return IsLeader;
    }

    public void setLeader(boolean leader) {
        IsLeader = leader;
    }

    public boolean isTeamLeader() {
        return IsTeamLeader;
    }

    public void setTeamLeader(boolean teamLeader) {
        IsTeamLeader = teamLeader;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public void setFaceImg(String faceImg) {
        FaceImg = faceImg;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public boolean isIsLeader() {
        return IsLeader;
    }

    public void setIsLeader(boolean isLeader) {
        this.IsLeader = isLeader;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        this.NickName = nickName;
    }
}
