/*
 * Holds five values, XiukeId, TemplateNo, UserId, IsBind and IsDianCan, through plain get/set
 * pairs that neither check nor convert anything. Unset ints read 0 and unset strings read null.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

public class GetXiuChangmaBean {

    private int XiukeId;
    private String TemplateNo;
    /**
     * UserId is a String here, while other beans in this package hold UserID as an int.
     */
    private String UserId;
    /**
     * Both Is fields are ints, not booleans, so any int value is stored as given.
     */
    private int IsBind;
    private int IsDianCan;

    public int getXiukeId() {
        return XiukeId;
    }

    public void setXiukeId(int XiukeId) {
        this.XiukeId = XiukeId;
    }

    public String getTemplateNo() {
        return TemplateNo;
    }

    public void setTemplateNo(String TemplateNo) {
        this.TemplateNo = TemplateNo;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public int getIsBind() {
        return IsBind;
    }

    public void setIsBind(int IsBind) {
        this.IsBind = IsBind;
    }

    public int getIsDianCan() {
        return IsDianCan;
    }

    public void setIsDianCan(int IsDianCan) {
        this.IsDianCan = IsDianCan;
    }
}
