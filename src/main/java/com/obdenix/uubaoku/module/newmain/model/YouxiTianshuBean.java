/*
 * Holds a run length as an int and a list of entries, each a date string with a count. Only plain
 * getters and setters link them.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class YouxiTianshuBean {

    private int ContinueDay;
    private List<SignLogBean> SignLog;

    public int getContinueDay() {
        return ContinueDay;
    }

    public void setContinueDay(int ContinueDay) {
        this.ContinueDay = ContinueDay;
    }

    public List<SignLogBean> getSignLog() {
        return SignLog;
    }

    public void setSignLog(List<SignLogBean> SignLog) {
        this.SignLog = SignLog;
    }

    public static class SignLogBean {

        /**
         * The date is text, not a Date object; this file imports no Date type, so the field name
         * Date is just a String.
         */
        private String Date;
        private int Num;

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }
    }
}
