/*
 * Wraps a list of BannerItem entries as a single item.
 */
package com.obdenix.uubaoku.module.group.item;

import java.util.List;

public class YwBannerItem {
	public List<BannerItem> bannerList;

	public YwBannerItem(List<BannerItem> bannerList) {
		this.bannerList = bannerList;
	}
}
