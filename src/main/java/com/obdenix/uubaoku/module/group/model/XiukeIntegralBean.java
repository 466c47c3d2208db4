/*
 * Pairs a text identifier with a long count. Until set, the id is null and the count is 0, and the
 * long type allows counts beyond int range.
 */
package com.obdenix.uubaoku.module.group.model;

public class XiukeIntegralBean {
    private String XiukeID;
    private long IntegralNum;

    public String getXiukeID() {
        return XiukeID;
    }

    public void setXiukeID(String xiukeID) {
        XiukeID = xiukeID;
    }

    public long getIntegralNum() {
        return IntegralNum;
    }

    public void setIntegralNum(long integralNum) {
        IntegralNum = integralNum;
    }
}
