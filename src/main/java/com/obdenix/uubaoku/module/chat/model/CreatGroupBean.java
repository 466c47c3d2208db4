/*
 * Holds InMessage, GroupName and two group ids, all as Strings, with plain accessors.
 */
package com.obdenix.uubaoku.module.chat.model;

public class CreatGroupBean {

    private String InMessage;
    private String GroupName;
    /**
     * ChatGroupID is a String here but an int in ChatGroupDetailsBean, so moving it between the
     * two needs a parse.
     */
    private String ChatGroupID;
    private String IMGroupID;

    public String getInMessage() {
        return InMessage;
    }

    public void setInMessage(String InMessage) {
        this.InMessage = InMessage;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public String getChatGroupID() {
        return ChatGroupID;
    }

    public void setChatGroupID(String ChatGroupID) {
        this.ChatGroupID = ChatGroupID;
    }

    public String getIMGroupID() {
        return IMGroupID;
    }

    public void setIMGroupID(String IMGroupID) {
        this.IMGroupID = IMGroupID;
    }
}
