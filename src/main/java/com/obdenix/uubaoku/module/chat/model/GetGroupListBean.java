/*
 * Represents one chat group in a list: its id, owner user id, name, creation time and member
 * count, plus two view-state fields for selection. It implements Serializable, so an instance,
 * including its selection state, can be written through Java serialization.
 */
package com.obdenix.uubaoku.module.chat.model;

import java.io.Serializable;

public class GetGroupListBean implements Serializable {

    /**
     * GroupID : 1
     * UserID : 4351
     * GroupName : string
     * CreateTime : string
     */

    private int MemberCount;

    private int GroupID;
    private int UserID;
    private String GroupName;
    private String CreateTime;

    /**
     * Public with a starting value of -1, and read and written directly rather than through
     * accessors.
     */
    public int selectPosition = -1;
    private boolean selected = false;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public int getMemberCount() {
        return MemberCount;
    }

    public void setMemberCount(int memberCount) {
        MemberCount = memberCount;
    }

    public int getGroupID() {
        return GroupID;
    }

    public void setGroupID(int GroupID) {
        this.GroupID = GroupID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * Always returns 0, whatever the group's data.
     */
    public int getItemType() {
        return 0;
    }

}
