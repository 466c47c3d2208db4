/*
 * Holds one group chat, read-only through getters: its IM group id, name, list of head image
 * strings, GroupNum count, remark and the InMember flag.
 */
package com.obdenix.uubaoku.module.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * A group chat (bee nest) the user belongs to (GetMyGroupList / GetMyNestList).
 */
public class MyNestListBean implements Serializable {
    private String IMGroupID;
    private String GroupName;
    private List<String> GroupHeadImage;
    private int GroupNum;
    private String Remark;
    /**
     * A primitive boolean, so it reads false if it is never set.
     */
    private boolean InMember;

    public String getIMGroupID() {
        return IMGroupID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public List<String> getGroupHeadImage() {
        return GroupHeadImage;
    }

    public int getGroupNum() {
        return GroupNum;
    }

    public String getRemark() {
        return Remark;
    }

    public boolean isInMember() {
        return InMember;
    }
}
