/*
 * Holds one response of amounts and rankings as plain beans: top-level double and string fields, a
 * single YesterDayMyRecordBean entry and a list of YesterDayTopListBean rows. Only getAmountStr
 * does any work, turning a row's FuliJin into display text. Everything else stores and returns
 * values as given.
 */
package com.obdenix.uubaoku.module.newmain.item;

import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.util.NumberFormatter;

import java.util.List;

public class FuLiMoneyItem extends BaseBean {

    /**
     * The amounts here are doubles. ExpireDays and the two TunHuoJin fields are Strings, so they
     * arrive and leave as text.
     */
    private double TotalWealth;
    private double YesterDayFuliJin;
    private String ExpireDays;
    private String SelfTunHuoJin;
    private String IncrementTunHuoJin;
    private double DividendIndex;
    private double MyFuliJin;
    private double TotalFuLiJin;
    /**
     * Stays null if never set; nothing here creates a default.
     */
    private YesterDayMyRecordBean YesterDayMyRecord;
    /**
     * The getter returns this same list object, so changes made through it alter the bean.
     */
    private List<YesterDayTopListBean> YesterDayTopList;

    public double getTotalWealth() {
        return TotalWealth;
    }

    public void setTotalWealth(double totalWealth) {
        TotalWealth = totalWealth;
    }

    public double getYesterDayFuliJin() {
        return YesterDayFuliJin;
    }

    public void setYesterDayFuliJin(double yesterDayFuliJin) {
        YesterDayFuliJin = yesterDayFuliJin;
    }

    public String getExpireDays() {
        return ExpireDays;
    }

    public void setExpireDays(String expireDays) {
        ExpireDays = expireDays;
    }

    public String getSelfTunHuoJin() {
        return SelfTunHuoJin;
    }

    public void setSelfTunHuoJin(String selfTunHuoJin) {
        SelfTunHuoJin = selfTunHuoJin;
    }

    public String getIncrementTunHuoJin() {
        return IncrementTunHuoJin;
    }

    public void setIncrementTunHuoJin(String incrementTunHuoJin) {
        IncrementTunHuoJin = incrementTunHuoJin;
    }

    public double getDividendIndex() {
        return DividendIndex;
    }

    public void setDividendIndex(double dividendIndex) {
        DividendIndex = dividendIndex;
    }

    public double getMyFuliJin() {
        return MyFuliJin;
    }

    public void setMyFuliJin(double myFuliJin) {
        MyFuliJin = myFuliJin;
    }

    public double getTotalFuLiJin() {
        return TotalFuLiJin;
    }

    public void setTotalFuLiJin(double totalFuLiJin) {
        TotalFuLiJin = totalFuLiJin;
    }

    public YesterDayMyRecordBean getYesterDayMyRecord() {
        return YesterDayMyRecord;
    }

    public void setYesterDayMyRecord(YesterDayMyRecordBean yesterDayMyRecord) {
        YesterDayMyRecord = yesterDayMyRecord;
    }

    public List<YesterDayTopListBean> getYesterDayTopList() {
        return YesterDayTopList;
    }

    public void setYesterDayTopList(List<YesterDayTopListBean> yesterDayTopList) {
        YesterDayTopList = yesterDayTopList;
    }

    /**
     * Same shape as YesterDayTopListBean, except that SortNo is a String here. This class also
     * does not extend BaseBean or offer getAmountStr.
     */
    public static class YesterDayMyRecordBean {
        /**
         * Rank kept as text, so it is shown or compared as given, not as a number.
         */
        private String SortNo;
        private double FuliJin;
        private int UserId;
        private String NickName;
        private String FaceImg;

        public String getSortNo() {
            return SortNo;
        }

        public void setSortNo(String sortNo) {
            SortNo = sortNo;
        }

        public double getFuliJin() {
            return FuliJin;
        }

        public void setFuliJin(double fuliJin) {
            FuliJin = fuliJin;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String faceImg) {
            FaceImg = faceImg;
        }
    }

    /**
     * One ranking row. SortNo is an int here, unlike in YesterDayMyRecordBean.
     */
    public static class YesterDayTopListBean extends BaseBean {
        private int SortNo;
        private double FuliJin;
        private int UserId;
        private String NickName;
        private String FaceImg;

        public int getSortNo() {
            return SortNo;
        }

        public void setSortNo(int sortNo) {
            SortNo = sortNo;
        }

        public double getFuliJin() {
            return FuliJin;
        }

        public void setFuliJin(double fuliJin) {
            FuliJin = fuliJin;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getFaceImg() {
            return FaceImg;
        }

        public void setFaceImg(String faceImg) {
            FaceImg = faceImg;
        }

        /**
         * NumberFormatter.formatAuto turns FuliJin into text and 元 is appended, so the result
         * always ends in 元. FuliJin is a primitive double, so an unset row formats 0.0 rather than
         * failing on null.
         */
        public String getAmountStr() {
            return NumberFormatter.formatAuto(FuliJin) + "元";
        }
    }
}
