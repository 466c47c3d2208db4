/*
 * Ties each event string carried by a custom chat-room message to one of three event kinds;
 * fromEventName turns a received string into its constant.
 */
package com.obdenix.uubaoku.module.livestream.custommessage;

import android.text.TextUtils;

/**
 * 描述：聊天室事件类型
 */
public enum ChatRoomEvent {
    CHATROOM_GIFT("chatroom_gift"),
    CHATROOM_PRAISE("chatroom_praise"),
    CHATROOM_BARRAGE("chatroom_barrage");

    private String eventName;

    ChatRoomEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * Scans the constants in declaration order. It returns null when no name matches, which also
     * covers a null argument, because every constant holds a non-null name.
     */
    public static ChatRoomEvent fromEventName(String eventName) {
        ChatRoomEvent[] events = ChatRoomEvent.values();
        for (ChatRoomEvent event : events) {
            if (TextUtils.equals(event.getEventName(), eventName)) {
                return event;
            }
        }
        return null;
    }
}
