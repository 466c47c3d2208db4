// Stand-in for the Hyphenate (EaseMob) IM SDK's EMConversation: the messages exchanged with one
// user, group or room, held in memory in time order by the chat stand-in (EMChatManager).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one conversation's messages in a list in memory, kept in time order by insertMessage,
 * where the SDK keeps them in a local database, so nothing held here outlives the process.
 */
public class EMConversation {
    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private String extField = "";

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized EMMessage getMessage(String messageId, boolean markAsRead) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(messageId)) {
                if (markAsRead) {
                    message.setUnread(false);
                }
                return message;
            }
        }
        return null;
    }

    /** The messages before startMsgId (all of them when it is empty), at most pageSize of the latest. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        // Reads the same in-memory list, not a database; a startMsgId that is not found pages back
        // from the newest message, as an empty one does.
        int end = messages.size();
        if (startMsgId != null && !startMsgId.isEmpty()) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId().equals(startMsgId)) {
                    end = i;
                    break;
                }
            }
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.direct() == EMMessage.Direct.RECEIVE && message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    public synchronized void clearAllMessages() {
        messages.clear();
    }

    public synchronized void removeMessage(String messageId) {
        EMMessage message = getMessage(messageId, false);
        if (message != null) {
            messages.remove(message);
        }
    }

    public synchronized String getExtField() {
        return extField;
    }

    public synchronized void setExtField(String ext) {
        extField = ext == null ? "" : ext;
    }

    /** Adds a message in time order; a message already held (same id) is not added twice. */
    public synchronized void insertMessage(EMMessage message) {
        if (getMessage(message.getMsgId(), false) != null) {
            return;
        }
        int i = messages.size();
        while (i > 0 && messages.get(i - 1).getMsgTime() > message.getMsgTime()) {
            i--;
        }
        messages.add(i, message);
    }

    public synchronized boolean updateMessage(EMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(message.getMsgId())) {
                messages.set(i, message);
                return true;
            }
        }
        return false;
    }
}
