// Stand-in for the Hyphenate (EaseMob) IM SDK's EMChatManager. There is no IM server here: the
// conversations of each user live in memory on this device. A sent message lands in its
// conversation, its status callback hears of success, and the registered message listeners hear
// of it on the main thread; a command message is heard only by its addressee's listeners.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private synchronized Map<String, EMConversation> store() {
        String user = client.getCurrentUser() == null ? "" : client.getCurrentUser();
        Map<String, EMConversation> map = conversationsByUser.get(user);
        if (map == null) {
            map = new Hashtable<>();
            conversationsByUser.put(user, map);
        }
        return map;
    }

    private static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        switch (chatType) {
            case GroupChat:
                return EMConversation.EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Unlike the Hyphenate SDK, which sends in the background and calls the status callback later,
     * this calls it at once on the calling thread, then hands the sender's own message to this
     * device's listeners, which the SDK does not do for sent messages.
     */
    public void sendMessage(final EMMessage message) {
        if (message.direct() == EMMessage.Direct.SEND && message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        message.setMsgTime(System.currentTimeMillis());
        message.setLocalTime(message.getMsgTime());
        boolean cmd = message.getType() == EMMessage.Type.CMD;
        if (!cmd && message.conversationId() != null) {
            getConversation(message.conversationId(), typeOf(message.getChatType()), true).insertMessage(message);
        }
        EMCallBack callback = message.getMessageStatusCallback();
        if (!client.isConnected()) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(201, "not logged in");
            }
            return;
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) {
            callback.onSuccess();
        }
        // A CMD message reaches listeners only when its addressee is the current user, and then
        // through onCmdMessageReceived; every other message goes to onMessageReceived.
        final boolean toMe = cmd && message.getTo() != null && message.getTo().equals(client.getCurrentUser());
        if (cmd && !toMe) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<EMMessage> list = Collections.singletonList(message);
                for (EMMessageListener listener : listeners) {
                    if (toMe) {
                        listener.onCmdMessageReceived(list);
                    } else {
                        listener.onMessageReceived(list);
                    }
                }
            }
        });
    }

    public EMConversation getConversation(String id) {
        return id == null ? null : store().get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> map = store();
        EMConversation conversation = id == null ? null : map.get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
            map.put(id, conversation);
        }
        return conversation;
    }

    /** The live map of the current user's conversations (callers synchronize on it). */
    public Map<String, EMConversation> getAllConversations() {
        return store();
    }

    /** Conversations are in memory already, so loading has nothing to read. */
    public void loadAllConversations() {
    }

    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        EMConversation conversation = store().remove(username);
        if (conversation != null && deleteMessages) {
            conversation.clearAllMessages();
        }
        return conversation != null;
    }

    public void importMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (message.getType() != EMMessage.Type.CMD && message.conversationId() != null) {
                getConversation(message.conversationId(), typeOf(message.getChatType()), true).insertMessage(message);
            }
        }
    }

    public boolean updateMessage(EMMessage message) {
        EMConversation conversation = getConversation(message.conversationId());
        return conversation != null && conversation.updateMessage(message);
    }

    public EMMessage getMessage(String messageId) {
        for (EMConversation conversation : new ArrayList<>(store().values())) {
            EMMessage message = conversation.getMessage(messageId, false);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /**
     * Only flags the local copy as acked; nothing is sent to the other user as the SDK would.
     */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        if (!client.isConnected()) {
            throw new HyphenateException(201, "not logged in");
        }
        EMMessage message = getMessage(messageId);
        if (message != null) {
            message.setAcked(true);
        }
    }

    /** Attachments are local files here, so there is nothing to fetch. */
    public void downloadAttachment(EMMessage message) {
        message.setStatus(EMMessage.Status.SUCCESS);
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
