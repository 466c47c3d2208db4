// Stand-in for the EaseUI chat kit's EaseChatFragment: the chat screen of one conversation (a
// user, a group or a room), built in code: a title line, the message list and the input menu.
// Arguments: "chatType" (1 single, 2 group, 3 room) and "userId" (the user or group id).
// Typed text is sent as a text message; the action panel holds camera (1), pictures (2),
// location (3), red packet (13) and, in a single chat, voice (11) and video (12) call items,
// which the app's helper gets first and the fragment handles otherwise. Messages that the chat
// stand-in delivers for this conversation refresh the list.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import org.json.JSONArray;

import java.util.List;

public class EaseChatFragment extends Fragment implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
    protected static final int ITEM_TAKE_PICTURE = 1;
    protected static final int ITEM_PICTURE = 2;
    protected static final int ITEM_LOCATION = 3;
    protected static final int ITEM_VOICE_CALL = 11;
    protected static final int ITEM_VIDEO_CALL = 12;
    protected static final int ITEM_RED_PACKET = 13;

    protected Bundle fragmentArgs;
    protected int chatType = EaseConstant.CHATTYPE_SINGLE;
    protected String toChatUsername;
    protected EMConversation conversation;
    protected TextView titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EaseChatFragmentHelper chatFragmentHelper;
    private boolean titleBarHidden;

    /** What the hosting screen adds to the chat screen. */
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        boolean onMessageBubbleClick_ServiceQuestion(EMMessage message, int position);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (toChatUsername != null && toChatUsername.equals(message.conversationId())) {
                    refreshSelectLast();
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            refresh();
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
            refresh();
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refresh();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            refresh();
        }
    };

    public void setChatFragmentListener(EaseChatFragmentHelper helper) {
        chatFragmentHelper = helper;
    }

    public void hideTitleBar() {
        titleBarHidden = true;
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TextView(getActivity());
        titleBar.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleBar.setPadding(pad, pad, pad, pad);
        titleBar.setTextSize(18);
        root.addView(titleBar);
        messageList = new EaseChatMessageList(getActivity());
        root.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(getActivity());
        root.addView(inputMenu);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments() == null ? new Bundle() : getArguments();
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        toChatUsername = fragmentArgs.getString(EaseConstant.EXTRA_USER_ID);
        setUpView();
    }

    /** Fills the screen; subclasses add to it after calling this. */
    protected void setUpView() {
        titleBar.setText(toChatUsername);
        titleBar.setVisibility(titleBarHidden ? View.GONE : View.VISIBLE);
        conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(username);
                }
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(username);
                }
            }

            @Override
            public boolean onBubbleClick_ServiceQuestion(EMMessage message, int position) {
                return chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick_ServiceQuestion(message, position);
            }
        });
        registerExtendMenuItem();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }
        });
    }

    /** Adds the action panel's items; subclasses add theirs after calling this. */
    protected void registerExtendMenuItem() {
        inputMenu.registerExtendMenuItem("相机", 0, ITEM_TAKE_PICTURE, this);
        inputMenu.registerExtendMenuItem("图片", 0, ITEM_PICTURE, this);
        inputMenu.registerExtendMenuItem("位置", 0, ITEM_LOCATION, this);
        inputMenu.registerExtendMenuItem("红包", 0, ITEM_RED_PACKET, this);
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            inputMenu.registerExtendMenuItem("语音通话", 0, ITEM_VOICE_CALL, this);
            inputMenu.registerExtendMenuItem("视频通话", 0, ITEM_VIDEO_CALL, this);
        }
    }

    @Override
    public void onClick(int itemId, View view) {
        if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
            return;
        }
        // The camera and picture items fall to the default and do nothing, and location reaches
        // the empty startSendMap; the kit's fragment opens the camera, the picture picker and a
        // map screen for these.
        switch (itemId) {
            case ITEM_LOCATION:
                startSendMap();
                break;
            case ITEM_VOICE_CALL:
                startVoiceCall();
                break;
            case ITEM_VIDEO_CALL:
                startVideoCall();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /** Location sharing; the kit itself has no map screen. */
    protected void startSendMap() {
    }

    /** Calls; the kit itself has no call screens. */
    protected void startVoiceCall() {
    }

    protected void startVideoCall() {
    }

    /** Limits sending while a group ban lasts: banned true disables the box and shows text. */
    public void setBanSendExpireTime(long time, String text, boolean banned) {
        if (inputMenu != null) {
            inputMenu.getPrimaryMenu().setViewEnabled(text, banned);
        }
    }

    /** Puts "@nickname " into the message box and remembers the user for the next group message. */
    protected void inputAtUsername(String username, boolean autoAddAtSymbol, String nickname) {
        if (inputMenu == null || username == null) {
            return;
        }
        String name = nickname == null ? username : nickname;
        EaseAtMessageHelper.get().addAtUser(username, name);
        Editable text = inputMenu.getPrimaryMenu().getEditText().getText();
        text.append(autoAddAtSymbol ? "@" + name + " " : name + " ");
        inputMenu.getPrimaryMenu().getEditText().setSelection(text.length());
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            List<String> atUsers = EaseAtMessageHelper.get().takeAtUsers(content);
            if (!atUsers.isEmpty()) {
                message.setAttribute(EaseConstant.MESSAGE_ATTR_AT_MSG, new JSONArray(atUsers));
            }
        }
        sendMessage(message);
    }

    /** Sends a message of this conversation (works before the screen is shown, too). */
    public void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        int type = getArguments() != null ? getArguments().getInt(EaseConstant.EXTRA_CHAT_TYPE, chatType) : chatType;
        if (type == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (type == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshSelectLast();
    }

    /** Scrolls the list to the message with this id. */
    public void seekToMsg(String msgId) {
        if (messageList == null || conversation == null) {
            return;
        }
        List<EMMessage> messages = conversation.getAllMessages();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                messageList.refreshSeekTo(i);
                return;
            }
        }
    }

    private void refresh() {
        if (messageList != null && messageList.isInited()) {
            messageList.refresh();
        }
    }

    private void refreshSelectLast() {
        if (messageList != null && messageList.isInited()) {
            messageList.refreshSelectLast();
        }
    }
}
