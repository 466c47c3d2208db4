/*
 * Holds a page of Jx_ListItem entries, which Gson reads from the JSON key List into Data, plus
 * count, page and total fields; the constructor sets only Data.
 */
package com.obdenix.uubaoku.module.group.item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Jx_spListItem {
    @SerializedName("List")
    public List<Jx_ListItem> Data;
    public long TotalCount;
    public long PageSize;
    public long CurrentPageIndex;
    public float TotalCommissonAmount;
    public long TotalIntegralNum;

    public Jx_spListItem(List<Jx_ListItem> data) {
        Data = data;
    }
}
