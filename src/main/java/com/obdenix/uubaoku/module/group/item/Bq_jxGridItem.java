/*
 * Holds one page of a list response: the page index, page size, total count, two running totals,
 * and the items, which Gson reads from the JSON key "List" into Data.
 */
package com.obdenix.uubaoku.module.group.item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *
 * 精选列表
 */
public class Bq_jxGridItem {
    public long CurrentPageIndex;
    public float TotalCommissonAmount;
    public long TotalCount;
    public long PageSize;
    public long TotalIntegralNum;

    @SerializedName("List")
    public List<Bq_jxListItem> Data;

}
