package com.obdenix.uubaoku.module.goods.item;

import com.obdenix.uubaoku.model.uu.UUGoods;

//横Item-限时购

public class LimitTimeBuyGoodsItem extends UUGoods{
}
