// Stand-in for the EaseUI chat kit's EaseAtMessageHelper: the @-mentions typed into a group
// message, and whether a conversation holds an unread message that mentions the current user.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();
    private final Map<String, String> toAtUsers = new LinkedHashMap<>();

    private EaseAtMessageHelper() {
    }

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    public synchronized void addAtUser(String username, String nickname) {
        toAtUsers.put(username, nickname == null ? username : nickname);
    }

    /** The mentioned users whose "@nickname" is still in the text; the list starts afresh after. */
    public synchronized List<String> takeAtUsers(String content) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> user : toAtUsers.entrySet()) {
            if (content != null && content.contains("@" + user.getValue())) {
                list.add(user.getKey());
            }
        }
        toAtUsers.clear();
        return list;
    }

    /**
     * Only an array-valued attribute counts here; a mention stored as a plain string, which the
     * kit's helper also reads for the all-members case, makes the fetch fail and gives false.
     */
    public static boolean isAtMe(EMMessage message) {
        JSONArray list;
        try {
            list = message.getJSONArrayAttribute(EaseConstant.MESSAGE_ATTR_AT_MSG);
        } catch (Exception e) {
            return false;
        }
        String me = EMClient.getInstance().getCurrentUser();
        for (int i = 0; i < list.length(); i++) {
            String user = list.optString(i);
            if (EaseConstant.MESSAGE_ATTR_VALUE_AT_MSG_ALL.equals(user) || (me != null && me.equals(user))) {
                return true;
            }
        }
        return false;
    }

    public boolean hasAtMeMsg(String conversationId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation == null) {
            return false;
        }
        for (EMMessage message : conversation.getAllMessages()) {
            if (message.direct() == EMMessage.Direct.RECEIVE && message.isUnread() && isAtMe(message)) {
                return true;
            }
        }
        return false;
    }
}
