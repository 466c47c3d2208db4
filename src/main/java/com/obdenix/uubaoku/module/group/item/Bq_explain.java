/*
 * Carries one product's group-buy summary as nine strings: goods id, name, image, member price,
 * buy price, team-buy price, team size, the count of other open groups and the SKU id. Prices and
 * counts are text too, so callers that need numbers must parse them. The fields are public and
 * also have plain getters and setters. Bq_explainViewProvider shows the open-group count in its
 * row and passes the rest on as intent extras to the group-list screens.
 */
package com.obdenix.uubaoku.module.group.item;

public class Bq_explain {
    public String OtherGroupCount;
    public String GoodsId;
    public String GoodsName;
    public String MemberPrice;
    public String BuyPrice;
    public String TeamBuyPrice;
    public String TeamBuyNum;
    public String Image;
    public String SKUID;

    /**
     * Every argument is a String taken by position, so swapping two of them, such as memberPrice
     * and buyPrice, still compiles but stores the wrong values.
     */
    public Bq_explain(String otherGroupCount, String goodsId, String goodsName, String memberPrice, String buyPrice, String teamBuyPrice, String teamBuyNum, String image, String SKUID) {
        OtherGroupCount = otherGroupCount;
        GoodsId = goodsId;
        GoodsName = goodsName;
        MemberPrice = memberPrice;
        BuyPrice = buyPrice;
        TeamBuyPrice = teamBuyPrice;
        TeamBuyNum = teamBuyNum;
        Image = image;
        this.SKUID = SKUID;
    }

    public String getOtherGroupCount() {
        return OtherGroupCount;
    }

    public void setOtherGroupCount(String otherGroupCount) {
        OtherGroupCount = otherGroupCount;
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

    public String getMemberPrice() {
        return MemberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        MemberPrice = memberPrice;
    }

    public String getBuyPrice() {
        return BuyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        BuyPrice = buyPrice;
    }

    public String getTeamBuyPrice() {
        return TeamBuyPrice;
    }

    public void setTeamBuyPrice(String teamBuyPrice) {
        TeamBuyPrice = teamBuyPrice;
    }

    public String getTeamBuyNum() {
        return TeamBuyNum;
    }

    public void setTeamBuyNum(String teamBuyNum) {
        TeamBuyNum = teamBuyNum;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getSKUID() {
        return SKUID;
    }

    public void setSKUID(String SKUID) {
        this.SKUID = SKUID;
    }


}
