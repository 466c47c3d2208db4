/*
 * Mutable holder for six values: two numeric IDs, content and remark strings, an int type code and
 * a creation time. Each field has a matching getter and setter that assign or return it as given.
 * No validation, defaults beyond Java's or cross-field rules are applied.
 */
package com.hyphenate.easeui.model;

public class EaseQuestionListBean {

    private int MsgID;
    /**
     * Held as a long, unlike MsgID, so values beyond the int range fit.
     */
    private long XiuKeID;
    private String MsgContent;
    private String MsgRemark;
    private int MsgType;
    /**
     * Kept as an unparsed String; no date format is enforced here.
     */
    private String CreateTime;

    public int getMsgID() {
        return MsgID;
    }

    public void setMsgID(int MsgID) {
        this.MsgID = MsgID;
    }

    public long getXiuKeID() {
        return XiuKeID;
    }

    public void setXiuKeID(long XiuKeID) {
        this.XiuKeID = XiuKeID;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String MsgContent) {
        this.MsgContent = MsgContent;
    }

    public String getMsgRemark() {
        return MsgRemark;
    }

    public void setMsgRemark(String MsgRemark) {
        this.MsgRemark = MsgRemark;
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int MsgType) {
        this.MsgType = MsgType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
