package com.obdenix.uubaoku.module.goods.item;

import com.obdenix.uubaoku.model.uu.UUGoods;

//横Item-今日特价

public class TodayPriceGoodsItem extends UUGoods{
}
