/*
 * A plain holder for one filter entry: a name, two counts kept as strings, an int type and a
 * string id, each with a getter and setter that do no checks or conversion.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class BeeFilterTypeBean {

    /**
     * Both counts are strings, so callers must parse them before any arithmetic.
     */
    private String TotalNum;
    private String DerectNum;
    private String FilterName;
    private int BeeType;
    private String XiukeId;

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String TotalNum) {
        this.TotalNum = TotalNum;
    }

    public String getDerectNum() {
        return DerectNum;
    }

    public void setDerectNum(String DerectNum) {
        this.DerectNum = DerectNum;
    }

    public String getFilterName() {
        return FilterName;
    }

    public void setFilterName(String FilterName) {
        this.FilterName = FilterName;
    }

    public int getBeeType() {
        return BeeType;
    }

    public void setBeeType(int BeeType) {
        this.BeeType = BeeType;
    }

    public String getXiukeId() {
        return XiukeId;
    }

    public void setXiukeId(String XiukeId) {
        this.XiukeId = XiukeId;
    }
}
