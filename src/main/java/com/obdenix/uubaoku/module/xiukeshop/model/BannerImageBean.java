/*
 * Holds two strings, ImageUrl and LinkUrl, through plain get/set pairs with no checks; both stay
 * null until set.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

public class BannerImageBean {

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    private String ImageUrl;

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    private String LinkUrl;

}
