/*
 * Gson fills Data from the JSON key List. The other public fields are read under their own names.
 */
package com.obdenix.uubaoku.module.group.item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Xy_jxGridItem {
    public long CurrentPageIndex;

    public long PageSize;

    public long TotalCount;

    public float TotalCommissonAmount;

    public long TotalIntegralNum;
    @SerializedName("List")
    public List<Xy_jxListItem> Data;
}
