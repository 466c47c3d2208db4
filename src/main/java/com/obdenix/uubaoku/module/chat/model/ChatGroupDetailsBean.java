/*
 * Holds the details of one chat group: id, name, remark, notice, group type and several values
 * about the current member, plus the member list as nested UserListBean objects. Fields and
 * accessors are interleaved, so some fields sit below the getters that read them. Accessors store
 * and return values with no checks; getUserList returns the same reference passed to setUserList
 * and stays null until set. Boolean getters drop the field's Is prefix, so IsOwner is read by
 * isOwner and IsNest by isNest, while MyIsAdmin is read by isMyIsAdmin.
 */
package com.obdenix.uubaoku.module.chat.model;

import java.util.List;

public class ChatGroupDetailsBean {

    /**
     * ChatGroupID is an int here, while CreatGroupBean keeps ChatGroupID as a String.
     */
    private int ChatGroupID;
    private String GroupName;
    private String Remark;
    private String XiuKeLogo;


    public String getXiuKeLogo() {
        return XiuKeLogo;
    }

    public void setXiuKeLogo(String xiuKeLogo) {
        XiuKeLogo = xiuKeLogo;
    }

    public int getMyUserRole() {
        return MyUserRole;
    }

    public void setMyUserRole(int myUserRole) {
        MyUserRole = myUserRole;
    }

    private int MyUserRole;
    private boolean IsOwner;
    private String Notice;
    /**
     * IsTop is an int here, whereas AdreessbookBean keeps its isTop as a String.
     */
    private int IsTop;
    private boolean IsNest;
    private int ChatGroupType;

    public boolean isMyIsAdmin() {
        return MyIsAdmin;
    }

    public void setMyIsAdmin(boolean myIsAdmin) {
        MyIsAdmin = myIsAdmin;
    }

    private boolean MyIsAdmin;

    public boolean isAllowinvites() {
        return Allowinvites;
    }

    public void setAllowinvites(boolean allowinvites) {
        Allowinvites = allowinvites;
    }

    private boolean Allowinvites;

    public boolean isMyIsBanSend() {
        return MyIsBanSend;
    }

    public void setMyIsBanSend(boolean myIsBanSend) {
        MyIsBanSend = myIsBanSend;
    }

    public long getMyBanSendExpireTime() {
        return MyBanSendExpireTime;
    }

    public void setMyBanSendExpireTime(long myBanSendExpireTime) {
        MyBanSendExpireTime = myBanSendExpireTime;
    }

    private boolean MyIsBanSend;
    /**
     * This class fixes no unit for MyBanSendExpireTime; it is a primitive long and reads 0 until
     * set, just as MyIsBanSend reads false.
     */
    private long MyBanSendExpireTime;

    public int getChatGroupType() {
        return ChatGroupType;
    }

    public void setChatGroupType(int chatGroupType) {
        ChatGroupType = chatGroupType;
    }

    public boolean isNest() {
        return IsNest;
    }

    public void setNest(boolean nest) {
        IsNest = nest;
    }

    public int getIsTop() {
        return IsTop;
    }

    public void setIsTop(int isTop) {
        IsTop = isTop;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String notice) {
        Notice = notice;
    }

    public boolean isOwner() {
        return IsOwner;
    }

    public void setOwner(boolean owner) {
        IsOwner = owner;
    }

    public String getMyGroupNickName() {
        return MyGroupNickName;
    }

    public void setMyGroupNickName(String myGroupNickName) {
        MyGroupNickName = myGroupNickName;
    }

    private String MyGroupNickName;
    private List<UserListBean> UserList;

    public int getChatGroupID() {
        return ChatGroupID;
    }

    public void setChatGroupID(int ChatGroupID) {
        this.ChatGroupID = ChatGroupID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public List<UserListBean> getUserList() {
        return UserList;
    }

    public void setUserList(List<UserListBean> UserList) {
        this.UserList = UserList;
    }

    /**
     * One entry of UserList, with id, face image, nickname, group nickname, mobile, role and owner
     * flag, plus chock and isDuo flags; the booleans are false and the ints 0 until set.
     */
    public static class UserListBean {
        private boolean chock;
        private boolean isDuo;
        private int UserID;
        private String FaceImg;
        private String NickName;
        private boolean IsOwner;
        private String GroupNickName;
        private String Mobile;

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public int getUserRole() {
            return UserRole;
        }

        public void setUserRole(int userRole) {
            UserRole = userRole;
        }

        private int UserRole;

        public boolean isDuo() {
            return isDuo;
        }

        public void setDuo(boolean duo) {
            isDuo = duo;
        }

        public boolean isChock() {
            return chock;
        }

        public void setChock(boolean chock) {
            this.chock = chock;
        }

        /**
         * The getter is named isIsOwner because the field is IsOwner; the outer class reads its
         * own IsOwner through isOwner instead.
         */
        public boolean isIsOwner() {
            return IsOwner;
        }

        public void setIsOwner(boolean IsOwner) {
            this.IsOwner = IsOwner;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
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

        public String getGroupNickName() {
            return GroupNickName;
        }

        public void setGroupNickName(String GroupNickName) {
            this.GroupNickName = GroupNickName;
        }
    }
}
