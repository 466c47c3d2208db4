/*
 * One configuration record: a key and value pair with an id, a remark and a creation time. The
 * value stays a string, and any parsing is left to callers.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.Date;

public class ConfigBean {

    private String ID;
    private String ConfigKey;
    private String ConfigValue;
    private String Remark;
    /**
     * The getter returns the stored Date object itself, not a copy.
     */
    private Date CreateTime;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getConfigKey() {
        return ConfigKey;
    }

    public void setConfigKey(String ConfigKey) {
        this.ConfigKey = ConfigKey;
    }

    public String getConfigValue() {
        return ConfigValue;
    }

    public void setConfigValue(String ConfigValue) {
        this.ConfigValue = ConfigValue;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Date CreateTime) {
        this.CreateTime = CreateTime;
    }
}
