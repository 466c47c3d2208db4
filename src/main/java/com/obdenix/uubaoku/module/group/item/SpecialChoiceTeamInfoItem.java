/*
 * Holds a promotion id with its start and end dates, read and written only through its getters and
 * setters; each field stays null until set.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.Date;

public class SpecialChoiceTeamInfoItem {
    private String PrmotionId;  //专场ID
    private Date StartDate; 	//开团时间
    private Date EndDate; 	//结团时间

    public String getPrmotionId() {
        return PrmotionId;
    }

    public void setPrmotionId(String prmotionId) {
        PrmotionId = prmotionId;
    }

    public Date getStartDate() {
        return StartDate;
    }

    public void setStartDate(Date startDate) {
        StartDate = startDate;
    }

    public Date getEndDate() {
        return EndDate;
    }

    public void setEndDate(Date endDate) {
        EndDate = endDate;
    }
}
