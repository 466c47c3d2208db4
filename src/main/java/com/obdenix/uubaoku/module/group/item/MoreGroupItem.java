/*
 * Holds the text shown in a "more" row and the team-buy data passed on when that row is tapped.
 * Every value, prices and counts included, is kept as a String. The fields are public and also
 * reachable through getters and setters. MoreGroupItemViewProvider reads name to choose the screen
 * to open, context as the row's text, and the other fields as intent extras.
 */
package com.obdenix.uubaoku.module.group.item;

public class MoreGroupItem {
    /**
     * Selects the tap target: the provider acts only on "bq" and "tjjx" and calls equals on this
     * value, so it must not be null when the row is tapped.
     */
    public String name;
    /**
     * Row text shown in tv_content.
     */
    public String context;
    public String teamId;
    public String promotionId;
    public String goodsId;
    public String goodsname;
    public String ImageUrl;
    public String TeamBuyPrice;
    public String MemberPrice;
    public String BuyPrice;
    public String SKUID;
    /**
     * Team size as text, passed on unchanged in both tap branches.
     */
    public String TeamBuyNum;

    /**
     * All twelve parameters are Strings, so the compiler cannot catch two swapped arguments;
     * callers must keep this exact order.
     */
    public MoreGroupItem(String name, String context, String teamId, String promotionId, String goodsId, String goodsname, String imageUrl, String teamBuyPrice, String memberPrice, String buyPrice, String SKUID, String teamBuyNum) {
        this.name = name;
        this.context = context;
        this.teamId = teamId;
        this.promotionId = promotionId;
        this.goodsId = goodsId;
        this.goodsname = goodsname;
        ImageUrl = imageUrl;
        TeamBuyPrice = teamBuyPrice;
        MemberPrice = memberPrice;
        BuyPrice = buyPrice;
        this.SKUID = SKUID;
        TeamBuyNum = teamBuyNum;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getTeamBuyPrice() {
        return TeamBuyPrice;
    }

    public void setTeamBuyPrice(String teamBuyPrice) {
        TeamBuyPrice = teamBuyPrice;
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

    public String getSKUID() {
        return SKUID;
    }

    public void setSKUID(String SKUID) {
        this.SKUID = SKUID;
    }

    public String getTeamBuyNum() {
        return TeamBuyNum;
    }

    public void setTeamBuyNum(String teamBuyNum) {
        TeamBuyNum = teamBuyNum;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }



}
