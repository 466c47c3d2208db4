/*
 * Holds an ImageUrl and LinkUrl pair in public fields, so code can read or write them directly and
 * the accessors add nothing.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class GameGuanggaoBean {

    public String ImageUrl;
    public String LinkUrl;

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.LinkUrl = linkUrl;
    }
}
