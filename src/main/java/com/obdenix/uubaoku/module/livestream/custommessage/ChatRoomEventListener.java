package com.obdenix.uubaoku.module.livestream.custommessage;

import com.hyphenate.chat.EMMessage;

/**
 * Called only for custom messages whose recipient equals the current room id.
 */
public interface ChatRoomEventListener {
    /**
     * @param message Event：CHATROOM_GIFT
     */
    void onGiftMessage(EMMessage message);

    /**
     * @param message Event：CHATROOM_PRAISE
     */
    void onPraiseMessage(EMMessage message);

    /**
     * @param message Event：CHATROOM_BARRAGE
     */
    void onBarrageMessage(EMMessage message);
}
