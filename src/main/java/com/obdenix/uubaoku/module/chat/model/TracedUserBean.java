/*
 * Pairs a traced identifier string with an integer type code through unchecked getters and
 * setters; the ID starts null and the type starts at zero.
 */
package com.obdenix.uubaoku.module.chat.model;

public class TracedUserBean {

    private String TracedID;
    private int TracedType;

    public String getTracedID() {
        return TracedID;
    }

    public void setTracedID(String TracedID) {
        this.TracedID = TracedID;
    }

    public int getTracedType() {
        return TracedType;
    }

    public void setTracedType(int TracedType) {
        this.TracedType = TracedType;
    }
}
