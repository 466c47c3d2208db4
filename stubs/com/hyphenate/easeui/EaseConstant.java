// Stand-in for the EaseUI chat kit's EaseConstant: keys the chat screens share, and the current
// user's nickname that notice rows replace with "你".
package com.hyphenate.easeui;

public class EaseConstant {
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_USER_ID = "userId";
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;
    /** Attribute of a group text message that lists the mentioned user names. */
    public static final String MESSAGE_ATTR_AT_MSG = "em_at_list";
    public static final String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";

    private static String extraUserUsernick = "";

    public static String getExtraUserUsernick() {
        return extraUserUsernick;
    }

    public static void setExtraUserUsernick(String nick) {
        extraUserUsernick = nick == null ? "" : nick;
    }
}
