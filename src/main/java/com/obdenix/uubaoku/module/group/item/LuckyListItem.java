/*
 * Plain holder of one goods entry with name, title, image URL, team id, goods id and two counts,
 * all stored as strings. Unlike LuckyListItem2.ListBean, TeamBuyNum and RemainNum are text here,
 * so they cannot feed an arithmetic progress value without parsing.
 */
package com.obdenix.uubaoku.module.group.item;

public class LuckyListItem {

    private String GoodsName;
    private String GoodsTitle;
    private String ImgUrl;
    private String TeamBuyNum;
    private String RemainNum;
    private String TeamId;
    private String GoodsId;

    public String getTeamBuyNum() {
        return TeamBuyNum;
    }

    public void setTeamBuyNum(String teamBuyNum) {
        TeamBuyNum = teamBuyNum;
    }

    public String getRemainNum() {
        return RemainNum;
    }

    public void setRemainNum(String remainNum) {
        RemainNum = remainNum;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsTitle() {
        return GoodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        GoodsTitle = goodsTitle;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getTeamId() {
        return TeamId;
    }

    public void setTeamId(String teamId) {
        TeamId = teamId;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String goodsId) {
        GoodsId = goodsId;
    }
}
