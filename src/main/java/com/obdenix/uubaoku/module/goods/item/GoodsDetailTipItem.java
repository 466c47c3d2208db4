/*
 * Empty type, carrying no data, whose instances GoodsDetailTipItemViewProvider binds.
 */
package com.obdenix.uubaoku.module.goods.item;

public class GoodsDetailTipItem {
}
