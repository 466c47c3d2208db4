/*
 * Plain data holder: three text values (TimeTotal, TotalNum, DelayTime) and a list of entries,
 * each with an order date, an int TimeNum and a nickname. Values are stored and returned without
 * checks, so every reference field stays null until set.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.List;

public class PrizeCalculateItem {

    private String TimeTotal;
    private String TotalNum;
    private String DelayTime;
    private List<ListBean> List;

    public String getTimeTotal() {
        return TimeTotal;
    }

    public void setTimeTotal(String TimeTotal) {
        this.TimeTotal = TimeTotal;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String TotalNum) {
        this.TotalNum = TotalNum;
    }

    public String getDelayTime() {
        return DelayTime;
    }

    public void setDelayTime(String DelayTime) {
        this.DelayTime = DelayTime;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * One entry of List; PrizeCalculateItemViewProvider shows its three values in a row, turning
     * TimeNum into text.
     */
    public static class ListBean {

        private String OrderDate;
        private int TimeNum;
        private String NickName;

        public String getOrderDate() {
            return OrderDate;
        }

        public void setOrderDate(String OrderDate) {
            this.OrderDate = OrderDate;
        }

        public int getTimeNum() {
            return TimeNum;
        }

        public void setTimeNum(int TimeNum) {
            this.TimeNum = TimeNum;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }
    }
}
