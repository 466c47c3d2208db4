/*
 * Holds one goods item's SKU, stock and price values as public serializable fields; Price is text
 * while PromotionPrice is a float.
 */
package com.obdenix.uubaoku.module.goods.model;

import java.io.Serializable;

public class Good_XQ implements Serializable {


    public String SKUID;
    public long GoodsId;
    public String SKUCount;
    public String GoodsName;
    public String Price;
    public String GoodsTitle;//商品一句话描述
    public String ImgUrl; //商品的图片地址
    public String StockNum;
    public float PromotionPrice;


}
