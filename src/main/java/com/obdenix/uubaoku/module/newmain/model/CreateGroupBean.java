/*
 * Carries a single int group id, which reads 0 until set.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class CreateGroupBean {

    private int GroupID;

    public int getGroupID() {
        return GroupID;
    }

    public void setGroupID(int GroupID) {
        this.GroupID = GroupID;
    }
}
