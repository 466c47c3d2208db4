/*
 * Holds an end time and a reference "now" for a countdown row; the constructor sets both, and both
 * are public and also reachable through getters and setters.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.Date;

public class TimeLinItem {
    public Date EndTime;
    public Date Now;
    public TimeLinItem(Date EndTime,Date Now){

        this.EndTime=EndTime;
        this.Now=Now;
    }

    public Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(Date endTime) {
        EndTime = endTime;
    }

    public Date getNow() {
        return Now;
    }

    public void setNow(Date now) {
        Now = now;
    }
}
