/*
 * Receives message batches from the Hyphenate chat SDK and keeps only custom messages from group
 * or chat-room conversations whose recipient equals roomId. For each kept message it reads the
 * event string from the custom body, maps it to a ChatRoomEvent and passes the message to the
 * matching gift, praise or barrage callback of one ChatRoomEventListener. One shared instance
 * holds the room id and the listener. Until setRoomId is called, roomId is null, and
 * TextUtils.equals then matches only a null recipient. The public helpers (getEvent, getParams2,
 * parseEventType, the is* checks and getMessageText) let callers classify a message with the same
 * event mapping.
 */
package com.obdenix.uubaoku.module.livestream.custommessage;

import android.text.TextUtils;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;

import java.util.List;
import java.util.Map;

/**
 * 描述：监听聊天室自定义消息（礼物、点赞、弹幕）
 */
public class ChatRoomMessageListener  implements EMMessageListener{
    /**
     * Lazily created by getInstance. Because of this, roomId and listener are shared by every
     * caller in the process, and a later setRoomId or setListener replaces the earlier value.
     */
    private static ChatRoomMessageListener instance;
    private String roomId;
    private ChatRoomEventListener listener;
    private ChatRoomMessageListener() {}

    public static ChatRoomMessageListener getInstance() {
        // The second null check inside the lock stops two threads that both saw null here from
        // each creating an instance.
        if (instance == null) {// 先判断instance是否已经被实例化了，这样可以避免对已经实例化了的对象进行同步操作，提高线程执行效率
            synchronized (ChatRoomMessageListener.class) {
                if (instance == null) {
                    instance = new ChatRoomMessageListener();
                }
            }
        }
        return instance;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setListener(ChatRoomEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        for (EMMessage message : list) {
            // Text, image and other non-custom messages fall through untouched, as do custom
            // messages from one-to-one chats.
            if (message.getType() == EMMessage.Type.CUSTOM && (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom)) {
                if (TextUtils.equals(message.getTo(), roomId)) {
                    //只接受对应房间的消息
                    String event = ((EMCustomMessageBody) message.getBody()).event();
                    if (TextUtils.isEmpty(event)) { //判断Event是否为空
                        continue;
                    }
                    // A null result must be filtered out before the switch, because switching on a
                    // null enum reference throws NullPointerException. Event names this enum does
                    // not know are therefore skipped silently.
                    ChatRoomEvent envent = parseEventType(event);
                    if (envent == null) {
                        continue;
                    }
                    switch (envent) {
                        case CHATROOM_GIFT: //礼物
                            // Each branch checks listener separately because setListener may never
                            // have been called or may have been given null.
                            if (listener != null) {
                                listener.onGiftMessage(message);
                            }
                            break;
                        case CHATROOM_PRAISE: //点赞
                            if (listener != null) {
                                listener.onPraiseMessage(message);
                            }
                            break;
                        case CHATROOM_BARRAGE://弹幕
                            if (listener != null) {
                                listener.onBarrageMessage(message);
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * The remaining callbacks do nothing here. The two group read-receipt callbacks defer to the
     * interface defaults.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object o) {

    }

    @Override
    public void onGroupMessageRead(List list) {
        EMMessageListener.super.onGroupMessageRead(list);
    }

    @Override
    public void onReadAckForGroupMessageUpdated() {
        EMMessageListener.super.onReadAckForGroupMessageUpdated();
    }


    /**
     * Returns the "txt" parameter only for barrage messages. Gift, praise, non-custom and null
     * messages get null, and so does a barrage whose parameters lack a txt key.
     */
    public String getMessageText(EMMessage message){
        if(!isBarrage(message)){
            return null;
        }
        Map<String, String> params2 = getParams2(message);
        if(params2.containsKey("txt")){
            return params2.get("txt");
        }
        return  null;
    }



    /**
     * The three is* checks use the null-tolerant chain getEvent then parseEventType. A null
     * message or a non-custom body therefore gives false for all three.
     */
    public boolean isGift(EMMessage message){
        return parseEventType(getEvent(message)) == ChatRoomEvent.CHATROOM_GIFT;
    }

    public boolean isPraise(EMMessage message){
        return parseEventType(getEvent(message)) == ChatRoomEvent.CHATROOM_PRAISE;
    }

    public boolean isBarrage(EMMessage message){
        return parseEventType(getEvent(message)) == ChatRoomEvent.CHATROOM_BARRAGE;
    }

    /**
     * 获取message 的event
     */
    public String getEvent(EMMessage message) {
        // Unlike the receive loop, this checks the body type before casting. A non-custom body
        // thus yields null instead of an exception.
        if (message == null) {
            return null;
        }

        if (!(message.getBody() instanceof EMCustomMessageBody)) {
            return null;
        }

        return ((EMCustomMessageBody) message.getBody()).event();
    }


    /**
     * Uses the same null and body-type checks as getEvent, then returns the custom body's
     * parameter map.
     */
    public Map<String, String> getParams2(EMMessage message) {
        if (message == null) {
            return null;
        }

        EMMessageBody body = message.getBody();
        if (!(body instanceof EMCustomMessageBody)) {
            return null;
        }

        return ((EMCustomMessageBody) body).getParams();
    }


    /**
     * Null and empty strings return null before the lookup. Any other unknown name returns null
     * from fromEventName.
     */
    public ChatRoomEvent parseEventType(String event) {
        if (TextUtils.isEmpty(event)) {
            return null;
        }

        return ChatRoomEvent.fromEventName(event);
    }

}
