/*
 * Carries four text values (title, content, address and image) through plain getters and setters
 * with no checks, so any of them may be null or empty when read.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class HuafeiShareBean {

    private String ShareTitle;
    private String ShareContent;
    /**
     * ShareUrl and ShareImage are raw strings; nothing here parses or validates them as addresses.
     */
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
