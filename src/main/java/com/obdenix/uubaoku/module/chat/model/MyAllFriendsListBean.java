/*
 * Holds one friend group of the contact list and the friends in it, with one nested bean per
 * friend. The group itself has only getters, so nothing here changes it once it is filled. Each
 * friend has setters for its display fields and for list state (index letter, index number and the
 * two flags) that the screen sets. Both classes are Serializable, so a group can be passed whole
 * with its friends.
 */
package com.obdenix.uubaoku.module.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * One friend group of the contact list (GetFriendList) with its friends.
 */
public class MyAllFriendsListBean implements Serializable {
    /**
     * Held as an int here, while each friend keeps its group id as a String (GroupId), so matching
     * a friend to its group needs a conversion.
     */
    private int GroupID;
    private String GroupName;
    private List<FriendUserListBean> FriendUserList;

    public int getGroupID() {
        return GroupID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public List<FriendUserListBean> getFriendUserList() {
        return FriendUserList;
    }

    public static class FriendUserListBean implements Serializable {
        private int UserId;
        private String NickName;
        private String Mobile;
        private String Remark;
        private String Signature;
        private String FaceImg;
        private String GroupId;
        private String GroupName;
        /**
         * IndexComparator sorts by this value and treats null the same as "#", which goes after
         * every letter.
         */
        private String index;
        private int indexNum;
        /**
         * Unlike the selected flag of the group-chat bean, selected and noCheck are not transient,
         * so they keep their values when a friend is serialized and passed on.
         */
        private boolean selected;
        private boolean noCheck;

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getRemark() {
            return Remark;
        }

        public String getSignature() {
            return Signature;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String FaceImg) {
            this.FaceImg = FaceImg;
        }

        public String getGroupId() {
            return GroupId;
        }

        public void setGroupId(String GroupId) {
            this.GroupId = GroupId;
        }

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public int getIndexNum() {
            return indexNum;
        }

        public void setIndexNum(int indexNum) {
            this.indexNum = indexNum;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isNoCheck() {
            return noCheck;
        }

        public void setNoCheck(boolean noCheck) {
            this.noCheck = noCheck;
        }
    }
}
