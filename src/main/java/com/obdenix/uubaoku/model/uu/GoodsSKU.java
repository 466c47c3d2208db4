/*
 * Serializable data for one stock-keeping unit: its ID, image, several price variants (market,
 * member, cost, buying, original, promotion), purchase limit, stock count, spec text, weight and
 * postage, all as public fields.
 */
package com.obdenix.uubaoku.model.uu;

import java.io.Serializable;

public class GoodsSKU implements Serializable {
    public long SKUID;
    public String ImgUrl;
    /**
     * 市场价格
     */
    public float MarketPrice;
    /**
     * 会员价格
     */
    public float MemberPrice;
    public long LimitBuyNum;
    public String YouDian;
    public String FuDou;
    /**
     * 结算价格
     */
    public float CostPrice;
    public long StockNum;
    public String SpecShowName;
    /**
     * 售价
     */
    public float BuyPrice;
    /**
     * 原价
     */
    public float OriginalPrice;
    /**
     * 促销价格
     */
    public float PromotionPrice;
    /**
     * 规格信息，如红色，12huo
     */
    public String SpecInfo;
    /**
     * 重量
     */
    public float Weight;
    /**
     * 运费
     */
    public float Postage;
}
