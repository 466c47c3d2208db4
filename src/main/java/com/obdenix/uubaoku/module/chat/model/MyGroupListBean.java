/*
 * Holds one section of the group-chat list: a section id and name with the group chats under it.
 * Each chat is a nested bean read through getters, plus a selection flag that the screen sets
 * itself.
 */
package com.obdenix.uubaoku.module.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * One section of the group-chat list (GetGroupList) with its group chats.
 */
public class MyGroupListBean implements Serializable {
    private String GroupId;
    private String GroupName;
    private List<ChatGroupListBean> ChatGroupList;

    public String getGroupId() {
        return GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public List<ChatGroupListBean> getChatGroupList() {
        return ChatGroupList;
    }

    public static class ChatGroupListBean implements Serializable {
        private String IMGroupID;
        private String GroupName;
        private int ChatGroupType;
        private List<String> GroupHeadImage;

        public String getIMGroupID() {
            return IMGroupID;
        }

        public String getGroupName() {
            return GroupName;
        }

        public int getChatGroupType() {
            return ChatGroupType;
        }

        public List<String> getGroupHeadImage() {
            return GroupHeadImage;
        }

        /**
         * These fields come after the getters above but belong to the same nested bean.
         */
        private int ChatGroupID;
        private String Remark;
        /**
         * Java serialization skips transient fields, so a chat group passed on that way arrives
         * with selected false, unlike the friend bean's flag.
         */
        private transient boolean selected;

        public int getChatGroupID() {
            return ChatGroupID;
        }

        public String getRemark() {
            return Remark;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
