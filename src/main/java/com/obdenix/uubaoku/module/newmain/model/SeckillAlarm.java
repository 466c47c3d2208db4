package com.obdenix.uubaoku.module.newmain.model;

/**
 * A flash-sale reminder kept in FinalDb: the sale's hour today, and the request code of the
 * alarm registered for it (-1 before it is registered).
 */
public class SeckillAlarm {
    private String alarmId;
    private int hour;
    private int requestCode = -1;

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
