/*
 * Holds a single invitation content string, read and written through one getter and setter.
 */
package com.obdenix.uubaoku.module.chat.model;

public class InviteContentBean {

    /**
     * Content : string
     */

    private String Content;

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
