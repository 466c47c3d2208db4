/*
 * Carries the four text values used for sharing: title, content, link and image. Nothing is
 * checked or built here; each setter overwrites one field and each getter returns it, which is
 * null until set.
 */
package com.obdenix.uubaoku.module.recommend.model;

public class JianhaoShareBean {

    private String ShareTitle;
    private String ShareContent;
    private String ShareUrl;
    private String ShareImage;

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

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }

    public String getShareImage() {
        return ShareImage;
    }

    public void setShareImage(String ShareImage) {
        this.ShareImage = ShareImage;
    }
}
