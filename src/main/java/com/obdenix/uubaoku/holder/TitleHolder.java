/*
 * Wraps one title string, set at construction and then only read.
 */
package com.obdenix.uubaoku.holder;

public class TitleHolder {
    private String title;

    public TitleHolder(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
