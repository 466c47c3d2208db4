/*
 * Carries an integer code together with either a text or an extra object, depending on which
 * constructor is used. Fields the chosen constructor does not set stay null or zero, and there are
 * no setters.
 */
package com.obdenix.uubaoku.holder;

public class MultiHolder {
    private String text;
    private int code;
    private Object extra;

    public MultiHolder() {
    }

    public String getText() {
        return text;
    }

    public MultiHolder(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public MultiHolder(int code, Object extra) {
        this.code = code;
        this.extra = extra;
    }

    public MultiHolder(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public Object getExtra() {
        return extra;
    }
}
