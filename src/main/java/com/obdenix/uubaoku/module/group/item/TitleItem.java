/*
 * Holds a title text and a group id for a title row; the constructor sets both, and the public
 * fields are also reachable through getters and setters.
 */
package com.obdenix.uubaoku.module.group.item;

public class TitleItem {

    public String context;
    public String tuanId;

    public String getTuanId() {
        return tuanId;
    }

    public void setTuanId(String tuanId) {
        this.tuanId = tuanId;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public TitleItem(String context,String tuanId){
        this.context=context;
        this.tuanId=tuanId;

    }

}
