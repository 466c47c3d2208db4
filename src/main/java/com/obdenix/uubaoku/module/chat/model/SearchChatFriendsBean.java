/*
 * Holds one user found by a search, read-only: user id, nickname, face image, and whether that
 * user is already a friend (false if never set).
 */
package com.obdenix.uubaoku.module.chat.model;

import java.io.Serializable;

/**
 * A user found by phone or nickname (Chat/Seek).
 */
public class SearchChatFriendsBean implements Serializable {
    private String UserID;
    private String NickName;
    private String FaceImg;
    private boolean Friend;

    public String getUserID() {
        return UserID;
    }

    public String getNickName() {
        return NickName;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public boolean isFriend() {
        return Friend;
    }
}
