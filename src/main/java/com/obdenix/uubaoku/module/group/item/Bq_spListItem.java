/*
 * A page of goods rows whose JSON key "List" is mapped onto Data, with paging counts and two
 * totals kept as public fields.
 */
package com.obdenix.uubaoku.module.group.item;

import com.google.gson.annotations.SerializedName;
import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class Bq_spListItem extends BaseBean {

    public long TotalCount;
    public long PageSize;
    public long CurrentPageIndex;
    @SerializedName("List")
    public List<Bq_goodsListItem> Data;

    public float TotalCommissonAmount;
    public long TotalIntegralNum;


    public Bq_spListItem(List<Bq_goodsListItem> data){
        this.Data = data;
    }

}
