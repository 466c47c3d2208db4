/*
 * Data-free item type, shown as a row by GoodsDetailNullItemProvider.
 */
package com.obdenix.uubaoku.module.group.item;

public class GoodsDetailNullItem {
}
