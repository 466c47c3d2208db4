/*
 * Carries a goods detail record as public fields with no accessors, covering prices, links, banner
 * images, coupon data and member flags.
 */
package com.obdenix.uubaoku.module.goods.model;

import java.util.List;

public class BackGoodsDetailBean {
    public double BuyPrice;//购买价
    public String BuyUrl;//商品购买地址
    public String AuthorizeUrl;//授权地址
    public String Shibboleth;//通行证
    public List<String> Images;//商品banner图
    public double ShareCommissionPrice;
    public double PredictCommissionPrice;
    public String PredictCopyWriter;
    public double TaoBaoPrice;//商品原价
    public String Title;//商品名称
    /**
     * IsCoupon and Coupon are set independently; nothing here keeps the flag in step with whether
     * Coupon is null.
     */
    public Couponbean Coupon;//优惠券
    public boolean IsCoupon;//是否是优惠券
    public boolean IsUpMember;//是否是升级会员商品

    public String UserBuyCutPrice;
    public String ShareQRCodeUrl;
    public boolean Collect;//是否收藏
    public double UpMemberPreferentialPrice;//会员价

}
