/*
 * Declares an empty UUGoods subclass that adds no fields or behavior.
 */
package com.obdenix.uubaoku.module.goods.item;

import com.obdenix.uubaoku.model.uu.UUGoods;

public class AllPeopleBuyGoodsItem extends UUGoods {
}
