/*
 * Holds one user's profile and relation settings as plain fields with accessors: names, an image,
 * location text, a group, a remark and several flags. The accessors only read and write their own
 * field, so no flag is checked against another.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class FriendDataBean {

    private String NickName;
    private String FaceImg;
    private String WelcomeTips;
    private int IsFriend;
    private String GroupName;
    private String UserRemark;
    /**
     * GroupId and UserId are ints that read 0 until set.
     */
    private int GroupId;
    private int UserId;

    /**
     * These accessors sit above the IsReceiveStranger declaration further down; Java allows
     * members in any order, so the field still resolves here.
     */
    public int getIsReceiveStranger() {
        return IsReceiveStranger;
    }

    public void setIsReceiveStranger(int isReceiveStranger) {
        IsReceiveStranger = isReceiveStranger;
    }

    private String CityName;
    /**
     * IsBlackList and IsDisturb are booleans read through isBlackList and isDisturb. IsFriend,
     * IsTop and IsReceiveStranger are ints read through getIs names and default to 0. Callers must
     * therefore test the two groups differently.
     */
    private boolean IsBlackList;
    private boolean IsDisturb;
    private String District;
    private int IsTop;
    private String ZhenYouCode;
    private int IsReceiveStranger;

    public String getCityName() {
        return CityName;
    }

    /**
     * The parameter is lower-case, so the plain assignment writes the field. The setters below
     * follow the same pattern.
     */
    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public boolean isBlackList() {
        return IsBlackList;
    }

    public void setBlackList(boolean blackList) {
        IsBlackList = blackList;
    }

    public boolean isDisturb() {
        return IsDisturb;
    }

    public void setDisturb(boolean disturb) {
        IsDisturb = disturb;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public int getIsTop() {
        return IsTop;
    }

    public void setIsTop(int isTop) {
        IsTop = isTop;
    }

    public String getZhenYouCode() {
        return ZhenYouCode;
    }

    public void setZhenYouCode(String zhenYouCode) {
        ZhenYouCode = zhenYouCode;
    }

    public String getWelcomeTips() {
        return WelcomeTips;
    }

    public void setWelcomeTips(String welcomeTips) {
        WelcomeTips = welcomeTips;
    }



    public int getIsFriend() {
        return IsFriend;
    }

    public void setIsFriend(int isFriend) {
        IsFriend = isFriend;
    }

    public String getUserRemark() {
        return UserRemark;
    }

    public void setUserRemark(String userRemark) {
        UserRemark = userRemark;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public void setFaceImg(String faceImg) {
        FaceImg = faceImg;
    }
}
