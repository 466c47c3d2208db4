/*
 * One attribute row, rendered by GoodsDetailInfoItem.getAttrs as name and value cells.
 */
package com.obdenix.uubaoku.module.group.item;

import java.io.Serializable;

public class GoodsAttrsItem implements Serializable {
    public String id;
    public String name;
    public String value;
}
