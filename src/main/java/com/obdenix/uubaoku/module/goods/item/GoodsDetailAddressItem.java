/*
 * Holds a region list and a postage value for the goods detail address row, and joins the region
 * names into one display string.
 */
package com.obdenix.uubaoku.module.goods.item;

import com.obdenix.uubaoku.model.uu.Region;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailAddressItem {
    public List<Region> regions;
    public float postage;

    public GoodsDetailAddressItem(List<Region> regions, float postage) {
        this.regions = regions;
        this.postage = postage;
        // A null list becomes an empty list, so a new item gives an empty address.
        if (this.regions == null)
            this.regions = new ArrayList<>();
    }

    /**
     * Returns null only if regions was set to null later, for example through refresh; otherwise
     * each name is followed by a space, so A and B give "A B ".
     */
    public String getAddress() {
        if (regions == null)
            return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < regions.size(); i++) {
            sb.append(regions.get(i).RegionName).append(" ");
        }

        return sb.toString();
    }
}
