/*
 * Holds one banner's image url and link url as plain strings, both null until set.
 */
package com.obdenix.uubaoku.module.group.item;

public class BannerItem {

    private String ImageUrl;
    private String LinkUrl;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }
}
