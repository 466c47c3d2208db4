/*
 * Holds one boolean flag, set and read through a plain getter and setter.
 */
package com.hyphenate.easeui.model;

public class ChangeBackEvent {

    boolean isGetRedpack;

    public boolean isGetRedpack() {
        return isGetRedpack;
    }

    public void setGetRedpack(boolean GetRedpack) {
        isGetRedpack = GetRedpack;
    }

}
