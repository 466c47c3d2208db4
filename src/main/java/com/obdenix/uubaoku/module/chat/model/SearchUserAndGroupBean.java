/*
 * Holds the results of one search as two lists, users and group chats; each entry is a nested
 * read-only bean that also records a From string. Neither list has an initial value, so either may
 * be null and should be checked before iterating.
 */
package com.obdenix.uubaoku.module.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * Users and group chats matching a search (SearchUserAndGroup).
 */
public class SearchUserAndGroupBean implements Serializable {
    private List<UserListBean> UserList;
    private List<GroupListBean> GroupList;

    public List<UserListBean> getUserList() {
        return UserList;
    }

    public List<GroupListBean> getGroupList() {
        return GroupList;
    }

    public static class UserListBean implements Serializable {
        private String UserID;
        private String NickName;
        /**
         * Named FaceImage here, where most beans in this package use FaceImg; its getter follows
         * this spelling.
         */
        private String FaceImage;
        private String UserRemark;
        private String From;

        public String getUserID() {
            return UserID;
        }

        public String getNickName() {
            return NickName;
        }

        public String getFaceImage() {
            return FaceImage;
        }

        public String getUserRemark() {
            return UserRemark;
        }

        public String getFrom() {
            return From;
        }
    }

    /**
     * Carries the same id, name, head images and type as the group-chat list bean, but has no
     * selection flag.
     */
    public static class GroupListBean implements Serializable {
        private String IMGroupID;
        private String GroupName;
        private List<String> GroupHeadImage;
        private int ChatGroupType;
        private String From;

        public String getIMGroupID() {
            return IMGroupID;
        }

        public String getGroupName() {
            return GroupName;
        }

        public List<String> getGroupHeadImage() {
            return GroupHeadImage;
        }

        public int getChatGroupType() {
            return ChatGroupType;
        }

        public String getFrom() {
            return From;
        }
    }
}
