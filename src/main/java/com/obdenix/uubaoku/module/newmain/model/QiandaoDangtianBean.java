/*
 * Holds a daily summary: three values as text, a day count as an int and a list of log entries.
 * Each log entry pairs a date string with an int. The accessors pass values through unchanged, and
 * the list is null until set.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class QiandaoDangtianBean {

    private String UserYouDian;
    private int ContinueDay;
    private String NextDayYouDian;
    private String SignYouDian;
    private List<SignLogBean> SignLog;

    public String getNextDayYouDian() {
        return NextDayYouDian;
    }

    public void setNextDayYouDian(String nextDayYouDian) {
        NextDayYouDian = nextDayYouDian;
    }

    public String getUserYouDian() {
        return UserYouDian;
    }

    public void setUserYouDian(String userYouDian) {
        UserYouDian = userYouDian;
    }

    public String getSignYouDian() {
        return SignYouDian;
    }

    public void setSignYouDian(String signYouDian) {
        SignYouDian = signYouDian;
    }

    public int getContinueDay() {
        return ContinueDay;
    }

    public void setContinueDay(int continueDay) {
        ContinueDay = continueDay;
    }

    public List<SignLogBean> getSignLog() {
        return SignLog;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list show through
     * getSignLog.
     */
    public void setSignLog(List<SignLogBean> signLog) {
        SignLog = signLog;
    }

    public static class SignLogBean {

        /**
         * This String field is named Date. The file imports no java.util.Date, so the name refers
         * to nothing else here, and any date arithmetic must parse the text first.
         */
        private String Date;
        private int Num;

        public String getDate() {
            return Date;
        }

        public void setDate(String date) {
            Date = date;
        }

        public int getNum() {
            return Num;
        }

        public void setNum(int num) {
            Num = num;
        }
    }
}
