/*
 * Holds a promotion image address and a redirect link for one banner slide; both start null and
 * change only through the setters.
 */
package com.obdenix.uubaoku.module.group.item;

/**
 * 拼团详情推荐专场轮播图
 */

public class TjBannerItem {

    private String PromotionImg;//专场图片
    private String RedirectUrl;//专场链接

    public String getPromotionImg() {
        return PromotionImg;
    }

    public void setPromotionImg(String promotionImg) {
        PromotionImg = promotionImg;
    }

    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        RedirectUrl = redirectUrl;
    }
}
