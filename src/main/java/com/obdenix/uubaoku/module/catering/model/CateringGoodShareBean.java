/*
 * Holds four share strings (content, image, title and URL), each null until its setter runs, with
 * plain accessors and no checks or formatting.
 */
package com.obdenix.uubaoku.module.catering.model;

public class CateringGoodShareBean {

    private String ShareContent;
    private String ShareImage;
    private String ShareTitle;
    /**
     * ShareUrl is a plain string; nothing here checks that it is a well-formed URL.
     */
    private String ShareUrl;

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

    public String getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(String ShareTitle) {
        this.ShareTitle = ShareTitle;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String ShareUrl) {
        this.ShareUrl = ShareUrl;
    }
}
