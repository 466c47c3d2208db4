/*
 * Tells the message adapter which text messages get the custom link row. A text message qualifies
 * when its boolean "link" attribute is true, or when its int "type" attribute is non-negative and
 * not 10. getCustomChatRowType then returns 1 for received messages and 2 for sent ones.
 * getCustomChatRow uses the same test to build an EaseChatRowLink. Messages that do not qualify
 * get type 0 and a null row.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;

public class LinkChatRowProvider implements EaseCustomChatRowProvider {
    private static final int MESSAGE_TYPE_RECV_LINK = 1;
    private static final int MESSAGE_TYPE_SENT_LINK = 2;
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 3;
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 4;
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 5;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 6;
    
    @Override
    public int getCustomChatRowType(EMMessage message) {
        if(message.getType() == EMMessage.Type.TXT){
            // For example, type 10, or a missing type (read as -1) without link=true, is not
            // custom. Type 0 or 11 is custom.
            if (message.getBooleanAttribute("link", false)|| ((message.getIntAttribute("type", -1) > -1) && message.getIntAttribute("type", -1) != 10)){
                return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_LINK : MESSAGE_TYPE_SENT_LINK;
            }
        }
        return 0;
    }

    @Override
    public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
        if(message.getType() == EMMessage.Type.TXT){
            boolean isCustom = (
                            (message.getBooleanAttribute("link", false))
                            ||
            ((message.getIntAttribute("type", -1) > -1) && message.getIntAttribute("type", -1) != 10)
);

            if (isCustom) {
                // The adapter is cast to EaseMessageAdapter to reach its context, so passing any
                // other BaseAdapter throws ClassCastException.
                return new EaseChatRowLink(((EaseMessageAdapter) adapter).context, message, position, adapter);
            }
        }
       
        return null;
    }

    @Override
    public int getCustomChatRowTypeCount() {
        // Reports six custom view types, one for each of the constants declared above.
        return 6;
    }

}
