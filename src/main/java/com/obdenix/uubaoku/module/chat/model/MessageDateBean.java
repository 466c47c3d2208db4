/*
 * Holds a title and a list of day entries. Each DateListBean carries a day number and a
 * day-of-week number, together with a message id and two view flags, black and select, that start
 * false.
 */
package com.obdenix.uubaoku.module.chat.model;

public class MessageDateBean {

    /**
     * DateList : [{"Day":1,"DayInWeek":1},{"Day":2,"DayInWeek":2},{"Day":3,"DayInWeek":3},{"Day":4,"DayInWeek":4},{"Day":5,"DayInWeek":5},{"Day":6,"DayInWeek":6},{"Day":7,"DayInWeek":0}]
     */

    private String Title;
    private java.util.List<DateListBean> DateList;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public java.util.List<DateListBean> getDateList() {
        return DateList;
    }

    public void setDateList(java.util.List<DateListBean> DateList) {
        this.DateList = DateList;
    }

    public static class DateListBean {
        /**
         * Day : 1
         * DayInWeek : 1
         */
        private String MsgId;
        /**
         * Both flags change only through setBlack and setSelect, and neither setter touches the
         * other flag.
         */
        private boolean isBlack = false;
        private boolean isSelect = false;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getMsgId() {
            return MsgId;
        }

        public void setMsgId(String msgId) {
            MsgId = msgId;
        }

        public boolean isBlack() {
            return isBlack;
        }

        public void setBlack(boolean black) {
            isBlack = black;
        }

        /**
         * Day and DayInWeek are declared after the methods but behave like the other fields,
         * starting at 0 until set.
         */
        private int Day;
        /**
         * In the class sample DayInWeek runs from 1 to 6 and then 0 for the seventh entry, but
         * nothing here checks the range.
         */
        private int DayInWeek;

        public int getDay() {
            return Day;
        }

        public void setDay(int Day) {
            this.Day = Day;
        }

        public int getDayInWeek() {
            return DayInWeek;
        }

        public void setDayInWeek(int DayInWeek) {
            this.DayInWeek = DayInWeek;
        }
    }
}
