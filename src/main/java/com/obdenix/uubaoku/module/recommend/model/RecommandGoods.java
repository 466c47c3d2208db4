/*
 * Describes one goods item with its group-buy data: names, ids, image link, group size, prices,
 * join count and group-buy type. It is a flat holder with no derived values, and each getter
 * returns exactly what the matching setter stored.
 */
package com.obdenix.uubaoku.module.recommend.model;

public class RecommandGoods {


    private String GoodsName;//商品名称
    private String GoodsTitle;
    private int TeamBuyNum;//团人数
    /**
     * Prices are doubles, so binary rounding shows up in sums; for example, 0.1 + 0.2 gives
     * 0.30000000000000004. Format or round a price before showing or comparing it.
     */
    private double TeamBuyPrice;//团价
    private int PromotionId;
    /**
     * GoodsId is an int here, while the list beans in this package keep GoodsId as a string, so
     * moving an id between them needs Integer.parseInt or String.valueOf.
     */
    private int GoodsId;//商品Id
    private int SKUID;
    private String ImgUrl;
    private int TotalJoinNum;
    private double OriginalPrice;//商品原价
    private int TeamBuyType;//团购类型

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getGoodsTitle() {
        return GoodsTitle;
    }

    public void setGoodsTitle(String GoodsTitle) {
        this.GoodsTitle = GoodsTitle;
    }

    public int getTeamBuyNum() {
        return TeamBuyNum;
    }

    public void setTeamBuyNum(int TeamBuyNum) {
        this.TeamBuyNum = TeamBuyNum;
    }

    public double getTeamBuyPrice() {
        return TeamBuyPrice;
    }

    public void setTeamBuyPrice(double TeamBuyPrice) {
        this.TeamBuyPrice = TeamBuyPrice;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public int getPromotionId() {
        return PromotionId;
    }

    public void setPromotionId(int PromotionId) {
        this.PromotionId = PromotionId;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int GoodsId) {
        this.GoodsId = GoodsId;
    }

    public int getSKUID() {
        return SKUID;
    }

    public void setSKUID(int SKUID) {
        this.SKUID = SKUID;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public int getTotalJoinNum() {
        return TotalJoinNum;
    }

    public void setTotalJoinNum(int TotalJoinNum) {
        this.TotalJoinNum = TotalJoinNum;
    }

    public int getTeamBuyType() {
        return TeamBuyType;
    }

    public void setTeamBuyType(int teamBuyType) {
        TeamBuyType = teamBuyType;
    }
}
