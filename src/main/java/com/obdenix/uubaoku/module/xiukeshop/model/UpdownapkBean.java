/*
 * Carries version-update data: a minimum version number, a force flag, a log id, a version string
 * and change notes, each with a plain getter and setter.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

public class UpdownapkBean {
    /**
     * MinVersion is an int while VersionNo is a String, so comparing the two needs a conversion
     * the caller chooses.
     */
    private int MinVersion;
    /**
     * An int flag, 0 until set.
     */
    private int IsForceUpdate;
    private int LogId;
    private String VersionNo;
    private String ChangeLog;

    public int getMinVersion() {
        return MinVersion;
    }

    public void setMinVersion(int MinVersion) {
        this.MinVersion = MinVersion;
    }

    public int getIsForceUpdate() {
        return IsForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        IsForceUpdate = isForceUpdate;
    }

    public int getLogId() {
        return LogId;
    }

    public void setLogId(int LogId) {
        this.LogId = LogId;
    }

    public String getVersionNo() {
        return VersionNo;
    }

    public void setVersionNo(String VersionNo) {
        this.VersionNo = VersionNo;
    }

    public String getChangeLog() {
        return ChangeLog;
    }

    public void setChangeLog(String ChangeLog) {
        this.ChangeLog = ChangeLog;
    }
}
