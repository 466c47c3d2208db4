/*
 * Carries one subject record: its own SubjectID, a QuanID and QuanZhuUserID, a title, CreateTime
 * and EndTime as text, and four counters. All values are independent plain fields with no parsing
 * or validation.
 */
package com.obdenix.uubaoku.module.recommend.model;

/**
 * 劝解散圈子
 **/


public class CircleJiesanBean {

    private int SubjectID;
    private int QuanID;
    private int QuanZhuUserID;
    /**
     * Kept as a String, so comparing it with EndTime means the caller must parse both in the same
     * format first.
     */
    private String CreateTime;
    private String SubjectTitle;
    private String EndTime;
    /**
     * AgreeNum, AgainstNum and GiveupNum are stored apart from QuanTotalNum. A caller turning them
     * into a share must guard against a zero total, which is the default. It must also avoid bare
     * integer division: AgreeNum 3 over QuanTotalNum 10 gives 0 as ints, but 3 * 100 / 10 gives
     * 30.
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

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getSubjectTitle() {
        return SubjectTitle;
    }

    public void setSubjectTitle(String SubjectTitle) {
        this.SubjectTitle = SubjectTitle;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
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
