/*
 * Holds one InMessage string through a plain getter and setter.
 */
package com.obdenix.uubaoku.module.chat.model;

public class AddGroupUserBean {

    private String InMessage;

    public String getInMessage() {
        return InMessage;
    }

    public void setInMessage(String InMessage) {
        this.InMessage = InMessage;
    }
}
