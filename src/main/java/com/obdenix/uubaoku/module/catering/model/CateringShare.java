/*
 * Holds share content (image URL, description, title and link) plus a member price and a market
 * price, all plain fields behind getters and setters. Link and MarketPrice are declared among the
 * methods, which Java allows with no effect on behaviour.
 */
package com.obdenix.uubaoku.module.catering.model;

public class CateringShare {
    private String ImgUrl;
    private String Desc;
    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    private String Link;

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    private double MemberPrice;

    public double getMemberPrice() {
        return MemberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        MemberPrice = memberPrice;
    }

    public double getMarketPrice() {
        return MarketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        MarketPrice = marketPrice;
    }

    private double MarketPrice;
}
