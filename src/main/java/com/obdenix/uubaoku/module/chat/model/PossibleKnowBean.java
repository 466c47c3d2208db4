/*
 * Holds one suggested person, read-only through getters: user id, nickname, face image, a count of
 * common friends and a MatchMsg string.
 */
package com.obdenix.uubaoku.module.chat.model;

import java.io.Serializable;

/**
 * A person the user may know (GetPossibleKnow).
 */
public class PossibleKnowBean implements Serializable {
    private String UserID;
    private String NickName;
    private String FaceImg;
    /**
     * An int, so it reads 0 if it is never set.
     */
    private int CommonFriendCount;
    private String MatchMsg;

    public String getUserID() {
        return UserID;
    }

    public String getNickName() {
        return NickName;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public int getCommonFriendCount() {
        return CommonFriendCount;
    }

    public String getMatchMsg() {
        return MatchMsg;
    }
}
