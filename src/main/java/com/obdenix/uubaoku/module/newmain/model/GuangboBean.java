/*
 * Holds a NickName and a MoreThan value, both Strings that stay null until set. MoreThan is text,
 * so any numeric use needs parsing.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class GuangboBean {

    private String NickName;
    private String MoreThan;

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getMoreThan() {
        return MoreThan;
    }

    public void setMoreThan(String MoreThan) {
        this.MoreThan = MoreThan;
    }
}
