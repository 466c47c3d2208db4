/*
 * Records one user's image references (three card images, a bank card image, an icon, and shop,
 * proof and environment images) plus an IsQualityXiuke flag. Each image is a separate String field
 * with its own accessor pair, so adding an image means a new field and two accessors; nothing here
 * validates the references or treats them as a set.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

public class XiukePhoteInfoBean {

    private int UserID;
    /**
     * Image strings default to null, so any check for a missing image must handle null.
     */
    private String CardImg;
    private String CardImg2;
    private String CardImg3;
    private String BankCardImage;
    private String XiukeIcon;
    private String XiukeShopImage;
    private String XiukeProveImage;
    private String XiukeEnvironmentImage;
    /**
     * An int flag rather than a boolean, 0 by default; no meanings for its values appear here.
     */
    private int IsQualityXiuke;

    public int getUserID() {
        return UserID;
    }

    /**
     * The parameter shadows the field, so this. is what makes the assignment reach the field.
     */
    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getCardImg() {
        return CardImg;
    }

    public void setCardImg(String CardImg) {
        this.CardImg = CardImg;
    }

    public String getCardImg2() {
        return CardImg2;
    }

    public void setCardImg2(String CardImg2) {
        this.CardImg2 = CardImg2;
    }

    public String getCardImg3() {
        return CardImg3;
    }

    public void setCardImg3(String CardImg3) {
        this.CardImg3 = CardImg3;
    }

    public String getBankCardImage() {
        return BankCardImage;
    }

    public void setBankCardImage(String BankCardImage) {
        this.BankCardImage = BankCardImage;
    }

    public String getXiukeIcon() {
        return XiukeIcon;
    }

    public void setXiukeIcon(String XiukeIcon) {
        this.XiukeIcon = XiukeIcon;
    }

    public String getXiukeShopImage() {
        return XiukeShopImage;
    }

    public void setXiukeShopImage(String XiukeShopImage) {
        this.XiukeShopImage = XiukeShopImage;
    }

    public String getXiukeProveImage() {
        return XiukeProveImage;
    }

    public void setXiukeProveImage(String XiukeProveImage) {
        this.XiukeProveImage = XiukeProveImage;
    }

    public String getXiukeEnvironmentImage() {
        return XiukeEnvironmentImage;
    }

    public void setXiukeEnvironmentImage(String XiukeEnvironmentImage) {
        this.XiukeEnvironmentImage = XiukeEnvironmentImage;
    }

    public int getIsQualityXiuke() {
        return IsQualityXiuke;
    }

    public void setIsQualityXiuke(int IsQualityXiuke) {
        this.IsQualityXiuke = IsQualityXiuke;
    }
}
