/*
 * Carries one goods-info string, which the detail-row provider sends to the image-text detail
 * screen on tap.
 */
package com.obdenix.uubaoku.module.group.item;

//图文详情
public class Xy_listDetailItem {
	public String goodsInfo;

	public Xy_listDetailItem(String goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

	public String getGoodsInfo() {
		return goodsInfo;
	}

	public void setGoodsInfo(String goodsInfo) {
		this.goodsInfo = goodsInfo;
	}
}
