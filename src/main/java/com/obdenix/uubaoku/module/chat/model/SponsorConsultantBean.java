/*
 * Holds two chat group identifier strings, one named for XiuKeChat and one for ServiceChat, behind
 * getters and setters that apply no checks; both stay null until set.
 */
package com.obdenix.uubaoku.module.chat.model;

public class SponsorConsultantBean {

    private String XiuKeChatIMGroupID;
    private String ServiceChatIMGroupID;

    public String getXiuKeChatIMGroupID() {
        return XiuKeChatIMGroupID;
    }

    public void setXiuKeChatIMGroupID(String XiuKeChatIMGroupID) {
        this.XiuKeChatIMGroupID = XiuKeChatIMGroupID;
    }

    public String getServiceChatIMGroupID() {
        return ServiceChatIMGroupID;
    }

    public void setServiceChatIMGroupID(String ServiceChatIMGroupID) {
        this.ServiceChatIMGroupID = ServiceChatIMGroupID;
    }
}
