/*
 * Describes one member as seen inside a chat group. It holds profile fields (id, face image,
 * nickname, group nickname, city), relationship flags toward the viewer such as friend or
 * blacklist, a send-ban flag with its expiry, and a nested FriendGroupBean naming the friend group
 * the member belongs to. All accessors store and return values unchanged, and none of the flags
 * constrain one another in this code.
 */
package com.obdenix.uubaoku.module.chat.model;

public class GetGroupUserBean {

    /**
     * UserID : 00000000-0000-0000-0000-000000000001
     * FaceImage : string
     * NickName : string
     * GroupNickName : string
     * IsBanSend : true
     * BanSendExpireTime : 0
     * IsOwner : true
     * IsNest : true
     * IsFriend : true
     * IsBlackList : true
     * CityName : string
     * FriendUserRemark : string
     * FriendGroup : {"GroupID":"00000000-0000-0000-0000-000000000001","GroupName":"string"}
     * ZhenYouCode : string
     * ChatGroupType : 1
     */
    private boolean IsOwner;
    private boolean IsNest;
    private boolean IsFriend;
    private boolean IsBlackList;
    private String CityName;
    private String FriendUserRemark;
    /**
     * Null until setFriendGroup is called, so reading its group id or name needs a null check
     * first.
     */
    private FriendGroupBean FriendGroup;
    private String ZhenYouCode;
    private int ChatGroupType;
    private String UserID;
    private String FaceImage;
    private String NickName;
    private String GroupNickName;
    private boolean IsBanSend;
    /**
     * BanSendExpireTime is a long kept separately from IsBanSend. Nothing here clears the flag
     * when the time passes, so callers that compare it with a clock decide expiry themselves.
     */
    private long BanSendExpireTime;

    /**
     * Unlike the boolean flags above, this is an int, so its getter is getIsReceiveStranger rather
     * than an is-style method. It reads 0 until set.
     */
    private int IsReceiveStranger;

    public int getIsReceiveStranger() {
        return IsReceiveStranger;
    }

    public void setIsReceiveStranger(int isReceiveStranger) {
        IsReceiveStranger = isReceiveStranger;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getZhenYouCode() {
        return ZhenYouCode;
    }

    public void setZhenYouCode(String ZhenYouCode) {
        this.ZhenYouCode = ZhenYouCode;
    }

    public int getChatGroupType() {
        return ChatGroupType;
    }

    public void setChatGroupType(int ChatGroupType) {
        this.ChatGroupType = ChatGroupType;
    }

    /**
     * The boolean fields use an Is prefix, but their accessors drop it (isOwner and setOwner for
     * IsOwner). The bean property names therefore differ from the field names: anything that maps
     * by accessor name sees owner, nest, friend and blackList.
     */
    public boolean isOwner() {
        return IsOwner;
    }

    public void setOwner(boolean owner) {
        IsOwner = owner;
    }

    public boolean isNest() {
        return IsNest;
    }

    public void setNest(boolean nest) {
        IsNest = nest;
    }

    public boolean isFriend() {
        return IsFriend;
    }

    public void setFriend(boolean friend) {
        IsFriend = friend;
    }

    public boolean isBlackList() {
        return IsBlackList;
    }

    public void setBlackList(boolean blackList) {
        IsBlackList = blackList;
    }

    public String getFriendUserRemark() {
        return FriendUserRemark;
    }

    public void setFriendUserRemark(String FriendUserRemark) {
        this.FriendUserRemark = FriendUserRemark;
    }

    public FriendGroupBean getFriendGroup() {
        return FriendGroup;
    }

    public void setFriendGroup(FriendGroupBean FriendGroup) {
        this.FriendGroup = FriendGroup;
    }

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

    public String getGroupNickName() {
        return GroupNickName;
    }

    public void setGroupNickName(String GroupNickName) {
        this.GroupNickName = GroupNickName;
    }

    public boolean isBanSend() {
        return IsBanSend;
    }

    public void setBanSend(boolean banSend) {
        IsBanSend = banSend;
    }

    public long getBanSendExpireTime() {
        return BanSendExpireTime;
    }

    public void setBanSendExpireTime(long BanSendExpireTime) {
        this.BanSendExpireTime = BanSendExpireTime;
    }

    /**
     * Nested pair of string id and name for the friend group; both stay null until set.
     */
    public static class FriendGroupBean {
        /**
         * GroupID : 00000000-0000-0000-0000-000000000001
         * GroupName : string
         */

        private String GroupID;
        private String GroupName;

        public String getGroupID() {
            return GroupID;
        }

        public void setGroupID(String GroupID) {
            this.GroupID = GroupID;
        }

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }
    }
}
