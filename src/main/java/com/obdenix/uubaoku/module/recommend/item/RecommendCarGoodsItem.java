/*
 * Holds one recommended goods entry: image URL, goods ID, name, member price and sales count, all
 * kept as strings exactly as set, plus a selection flag.
 */
package com.obdenix.uubaoku.module.recommend.item;

public class RecommendCarGoodsItem {

    private String ImageUrl;
    private String GoodsId;
    private String GoodsName;
    private String MemberPrice;
    private String GoodsSaleNum;

    /**
     * The flag starts false but is a boxed Boolean, so after setSelect(null), getSelect returns
     * null.
     */
    private Boolean  isSelect = false;

    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public String getMemberPrice() {
        return MemberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        MemberPrice = memberPrice;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsSaleNum() {
        return GoodsSaleNum;
    }

    public void setGoodsSaleNum(String goodsSaleNum) {
        GoodsSaleNum = goodsSaleNum;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }
}
