/*
 * Holds a message summary: a title, a creation time and an unread count that reads 0 when never
 * set.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.Date;

public class NewMessageBean {
    private Date CreateTime;
    private String Title;
    private int UnreadCount;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    /**
     * Stores the mutable Date passed in, not a copy, so later changes to that object show through
     * getCreateTime.
     */
    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
    }

    public int getUnreadCount() {
        return UnreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        UnreadCount = unreadCount;
    }
}
