/*
 * Holds one subject's data: ids for the subject, its Quan and the QuanZhu user, a title, creation
 * and end dates, agree, against and give-up counts, and a QuanTotalNum. The bean only stores these
 * values and derives nothing from them.
 */
package com.obdenix.uubaoku.module.recommend.model;

import java.util.Date;

public class ToupiaoXQBean {
    private int SubjectID;
    private int QuanID;
    private int QuanZhuUserID;
    private Date CreateTime;
    private String SubjectTitle;
    /**
     * Both dates are mutable Date objects returned by reference, and nothing checks that EndTime
     * comes after CreateTime.
     */
    private Date EndTime;
    /**
     * The counts are independent ints, and nothing keeps AgreeNum + AgainstNum + GiveupNum within
     * QuanTotalNum. A share such as AgreeNum / QuanTotalNum is integer division, so 3 / 10 gives
     * 0, and it throws ArithmeticException when QuanTotalNum is 0.
     */
    private int AgreeNum;
    private int AgainstNum;
    private int GiveupNum;
    private int QuanTotalNum;

    public int getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(int SubjectID) {
        this.SubjectID = SubjectID;
    }

    public int getQuanID() {
        return QuanID;
    }

    public void setQuanID(int QuanID) {
        this.QuanID = QuanID;
    }

    public int getQuanZhuUserID() {
        return QuanZhuUserID;
    }

    public void setQuanZhuUserID(int QuanZhuUserID) {
        this.QuanZhuUserID = QuanZhuUserID;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Date CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getSubjectTitle() {
        return SubjectTitle;
    }

    public void setSubjectTitle(String SubjectTitle) {
        this.SubjectTitle = SubjectTitle;
    }

    public Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(Date EndTime) {
        this.EndTime = EndTime;
    }

    public int getAgreeNum() {
        return AgreeNum;
    }

    public void setAgreeNum(int AgreeNum) {
        this.AgreeNum = AgreeNum;
    }

    public int getAgainstNum() {
        return AgainstNum;
    }

    public void setAgainstNum(int AgainstNum) {
        this.AgainstNum = AgainstNum;
    }

    public int getGiveupNum() {
        return GiveupNum;
    }

    public void setGiveupNum(int GiveupNum) {
        this.GiveupNum = GiveupNum;
    }

    public int getQuanTotalNum() {
        return QuanTotalNum;
    }

    public void setQuanTotalNum(int QuanTotalNum) {
        this.QuanTotalNum = QuanTotalNum;
    }
}
