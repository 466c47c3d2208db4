/*
 * Carries one navigation entry's settings: title, link and image strings, an id string and several
 * int flags. It implements Serializable, so instances can be written with Java serialization, and
 * all of its fields are serializable types.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field makes earlier serialized instances fail to read back.
 */
public class NavInfoBean implements Serializable {

    private int IsBigIcon;
    private String XiukeId;
    private String ImageUrl;
    private String Title;
    private String SelectedImageUrl;
    private String LinkUrl;
    /**
     * These flags are ints rather than booleans and default to 0. Nothing here limits which values
     * they take.
     */
    private int IsShowTopTitle;
    private int IsInteractive;//是否交互
    private int IsLogin;//是否登录

    public int getIsLogin() {
        return IsLogin;
    }

    public void setIsLogin(int isLogin) {
        IsLogin = isLogin;
    }

    public int getIsInteractive() {
        return IsInteractive;
    }

    public void setIsInteractive(int isInteractive) {
        IsInteractive = isInteractive;
    }

    public int getIsShowTopTitle() {
        return IsShowTopTitle;
    }

    public void setIsShowTopTitle(int isShowTopTitle) {
        IsShowTopTitle = isShowTopTitle;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getSelectedImageUrl() {
        return SelectedImageUrl;
    }

    public void setSelectedImageUrl(String selectedImageUrl) {
        SelectedImageUrl = selectedImageUrl;
    }

    public String getXiukeId() {
        return XiukeId;
    }

    public void setXiukeId(String xiukeId) {
        XiukeId = xiukeId;
    }

    public int getIsBigIcon() {
        return IsBigIcon;
    }

    public void setIsBigIcon(int isBigIcon) {
        IsBigIcon = isBigIcon;
    }
}
