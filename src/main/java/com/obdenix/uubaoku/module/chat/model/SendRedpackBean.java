package com.obdenix.uubaoku.module.chat.model;

import java.io.Serializable;

/**
 * The pay order made for a red packet (SendRedpack).
 */
public class SendRedpackBean implements Serializable {
    private String PayNo;
    private String HbId;
    private String RedPacketAmount;

    public String getPayNo() {
        return PayNo;
    }

    public String getHbId() {
        return HbId;
    }

    public String getRedPacketAmount() {
        return RedPacketAmount;
    }
}
