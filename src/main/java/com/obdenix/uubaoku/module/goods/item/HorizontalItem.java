/*
 * Holds one group of items shown horizontally, with an optional shop id, icon and name; the
 * one-argument constructor leaves those three fields null.
 */
package com.obdenix.uubaoku.module.goods.item;

import java.util.List;

public class HorizontalItem {
    /**
     * A raw List, so element types are not checked and callers must cast each element.
     */
    public List items;
    public String xiukeId;
    public String xiukeIcon;
    public String xiukeName;

    public HorizontalItem(List items) {
        this.items = items;
    }

    public HorizontalItem(List items, String xiukeId, String xiukeIcon, String xiukeName) {
        this.items = items;
        this.xiukeId = xiukeId;
        this.xiukeIcon = xiukeIcon;
        this.xiukeName = xiukeName;
    }
}
