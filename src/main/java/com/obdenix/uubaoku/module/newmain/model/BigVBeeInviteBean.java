/*
 * Carries share content as strings (title, body text, link and image) plus a separate QR code
 * field, each stored and returned unchanged.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class BigVBeeInviteBean {

    private String ShareTitle;
    private String ShareContent;
    private String ShareUrl;
    private String ShareImage;
    private String WechatQrCode;

    public String getWechatQrCode() {
        return WechatQrCode;
    }

    /**
     * Assigning without "this." works because the parameter name differs from the field in case.
     */
    public void setWechatQrCode(String wechatQrCode) {
        WechatQrCode = wechatQrCode;
    }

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
