/*
 * Gson-shaped page of lucky-list entries that can also be built from a list; the constructor sets
 * only Data, so the paging totals stay zero.
 */
package com.obdenix.uubaoku.module.group.item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Xy_spListItem {
	public long CurrentPageIndex;
	public long PageSize;
	public float TotalCommissonAmount;
	public long TotalCount;
	public long TotalIntegralNum;
	@SerializedName("List")
	public List<LuckyListItem> Data;

	public Xy_spListItem(List<LuckyListItem> data) {
		Data = data;
	}
}
