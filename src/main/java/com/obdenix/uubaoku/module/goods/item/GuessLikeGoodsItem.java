/*
 * Adds no members to UUGoods; only its own type sets it apart.
 */
package com.obdenix.uubaoku.module.goods.item;

import com.obdenix.uubaoku.model.uu.UUGoods;

public class GuessLikeGoodsItem extends UUGoods {
}
