/*
 * Serializable bundle of four entry lists, each with its own element type; any of them stays null
 * until assigned.
 */
package com.obdenix.uubaoku.module.group.item;

import java.io.Serializable;
import java.util.List;

//四个列表数据
public class Yw_ListItem implements Serializable{
	public List<Jx_ListItem> ChoiceList;
	public List<Bq_goodsListItem> RushList;
	public List<Tj_ListItem> SpeciaList;
	public List<LuckyListItem> LuckyList;
}
