/*
 * Gson-mapped page of lucky-list entries with paging totals; the JSON key "List" fills Data.
 */
package com.obdenix.uubaoku.module.group.item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Xy_luckListItem {
	public long CurrentPageIndex;
	public long PageSize;
	public float TotalCommissonAmount;
	public long TotalCount;
	public long TotalIntegralNum;
	@SerializedName("List")
	public List<LuckyListItem> Data;
}
