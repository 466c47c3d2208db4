/*
 * Holds one goods row as public fields, with its id stored as text.
 */
package com.obdenix.uubaoku.module.goods.model;

public class SvipGoodsBean {

    public String GoodsId;
    public String SvipTips;
    public String GoodsName;
    public String GoodsImage;
    public double GoodsPrice;
}
