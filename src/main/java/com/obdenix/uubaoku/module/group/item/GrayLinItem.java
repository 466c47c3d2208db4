/*
 * Empty marker object; each one stands for one item_line_gray row in a list.
 */
package com.obdenix.uubaoku.module.group.item;

public class GrayLinItem {
    public GrayLinItem() {
    }
}
