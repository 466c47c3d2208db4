/*
 * Holds one page of goods: Gson fills Data from the JSON key "List" next to the paging fields, or
 * the constructor wraps a given list.
 */
package com.obdenix.uubaoku.module.group.item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tj_spListItem{


    public long CurrentPageIndex;

    public float TotalCommissonAmount;

    public long TotalIntegralNum;

    public long PageSize;

    public long TotalCount;

    @SerializedName("List")
    public List<Tj_ListItem> Data;



    public Tj_spListItem(List<Tj_ListItem> Data) {
        super();
        this.Data = Data;
    }


}
