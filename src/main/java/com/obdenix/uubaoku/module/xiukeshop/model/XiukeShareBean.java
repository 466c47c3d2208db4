/*
 * Plain data holder for a shop's share screen: the shop name and logo, plus the title, body text,
 * link and image used when sharing. Fields start as null, and each getter returns whatever the
 * matching setter last stored, with no checks or conversion.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

//修客分享界面的实体类
public class XiukeShareBean {

    private String ShopName;
    private String ShopLogo;
    private String ShareTitle;
    private String ShareContent;
    /**
     * ShareUrl and ShareImage are kept as raw strings; nothing here checks that they are
     * well-formed links.
     */
    private String ShareUrl;
    private String ShareImage;

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getShopLogo() {
        return ShopLogo;
    }

    public void setShopLogo(String ShopLogo) {
        this.ShopLogo = ShopLogo;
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
