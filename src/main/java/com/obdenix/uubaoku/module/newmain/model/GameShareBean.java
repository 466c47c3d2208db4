/*
 * Holds four share-related Strings, each null until its setter runs and returned unchanged by its
 * getter.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class GameShareBean {

    /**
     * Unlike GameGuanggaoBean in this package, these fields are private, so the accessors are the
     * only way in from outside the class.
     */
    private String ShareTitle;
    private String ShareContent;
    private String ShareImage;
    private String LinkUrl;

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String ShareTitle) {
        this.ShareTitle = ShareTitle;
    }

    public String getShareContent() {
        return ShareContent;
    }

    public void setShareContent(String ShareContent) {
        this.ShareContent = ShareContent;
    }

    public String getShareImage() {
        return ShareImage;
    }

    public void setShareImage(String ShareImage) {
        this.ShareImage = ShareImage;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }
}
