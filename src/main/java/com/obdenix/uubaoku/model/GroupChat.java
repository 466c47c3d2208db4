/*
 * Describes a group chat with its members, holder and settings; equals matches on groupChatId
 * alone.
 */
package com.obdenix.uubaoku.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 群聊描述描述类
 */
public class GroupChat implements Serializable {

    public long groupChatId;
    public String groupChatName;
    public String groupChatIcon;
    public long membersNum;
    /**
     * The JSON key QRcode fills this field.
     */
    @SerializedName(value = "QRcode")
    public String qrCode;
    public String holderId;
    public List<User> members;
    public Setting setting;

    /**
     * 群聊配置
     */
    public class Setting implements Serializable {

        /**
         * Setting is a non-static inner class, so each instance needs an enclosing GroupChat.
         */
        public boolean ignore;

    }

    /**
     * Builds a chat known only by its id, which is enough for equals.
     */
    public GroupChat(long groupChatId) {
        this.groupChatId = groupChatId;
    }

    public GroupChat() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof GroupChat) {
            return ((GroupChat) obj).groupChatId == groupChatId;
        }
        return super.equals(obj);
    }

}
