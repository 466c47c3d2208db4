/*
 * Carries an int flag for today, two String amounts, an int day count and a log of SignLogBean
 * entries, each with an int flag, a date and a String; all members are getter/setter pairs with no
 * checks.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class QiandaoTianshuBean {

    /**
     * IsTodaySign is an int with no boolean view here, so callers compare the number themselves;
     * it reads 0 when never set.
     */
    private int IsTodaySign;
    private String NextDayYouDian;
    private String UserYouDian;
    private int ContinueDay;
    private List<SignLogBean> SignLog;

    public int getIsTodaySign() {
        return IsTodaySign;
    }

    public void setIsTodaySign(int IsTodaySign) {
        this.IsTodaySign = IsTodaySign;
    }

    public String getNextDayYouDian() {
        return NextDayYouDian;
    }

    public void setNextDayYouDian(String NextDayYouDian) {
        this.NextDayYouDian = NextDayYouDian;
    }

    public String getUserYouDian() {
        return UserYouDian;
    }

    public void setUserYouDian(String UserYouDian) {
        this.UserYouDian = UserYouDian;
    }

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

        private int IsSign;
        /**
         * Date is a mutable java.util.Date that is stored and returned by reference, so changing
         * the object obtained from getDate also changes this entry.
         */
        private java.util.Date Date;
        private String Num;

        public int getIsSign() {
            return IsSign;
        }

        public void setIsSign(int IsSign) {
            this.IsSign = IsSign;
        }

        public java.util.Date getDate() {
            return Date;
        }

        public void setDate(java.util.Date Date) {
            this.Date = Date;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
        }
    }
}
