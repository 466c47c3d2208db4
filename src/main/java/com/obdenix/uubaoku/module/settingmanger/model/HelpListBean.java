/*
 * Carries a help entry's title and link address as strings, both null until set.
 * HelpCenterClassifyBean and HelpSearchDataBean hold lists of it.
 */
package com.obdenix.uubaoku.module.settingmanger.model;

public class HelpListBean {

    private String Title;
    private String LinkUrl;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

}
