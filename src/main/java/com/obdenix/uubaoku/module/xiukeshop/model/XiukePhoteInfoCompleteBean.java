/*
 * Wraps a single int IsComplete value, 0 until set, with one getter and setter.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

public class XiukePhoteInfoCompleteBean {

    private int IsComplete;

    public int getIsComplete() {
        return IsComplete;
    }

    public void setIsComplete(int IsComplete) {
        this.IsComplete = IsComplete;
    }
}
