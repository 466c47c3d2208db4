package com.obdenix.uubaoku.module.newmain.model;

/**
 * One choice in a single-choice list (courier company, report reason).
 */
public class LogisticsItmBean {
    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
