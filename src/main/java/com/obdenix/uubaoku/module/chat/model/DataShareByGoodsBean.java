/*
 * Pairs a TimeDate string with a list of EntityModelBean items; getDataList returns the stored
 * list itself, which is null until set.
 */
package com.obdenix.uubaoku.module.chat.model;

import java.util.List;

public class DataShareByGoodsBean {

    private String TimeDate;
    private List<EntityModelBean> DataList;

    public String getTimeDate() {
        return TimeDate;
    }

    public void setTimeDate(String TimeDate) {
        this.TimeDate = TimeDate;
    }

    public List<EntityModelBean> getDataList() {
        return DataList;
    }

    public void setDataList(List<EntityModelBean> DataList) {
        this.DataList = DataList;
    }

}
