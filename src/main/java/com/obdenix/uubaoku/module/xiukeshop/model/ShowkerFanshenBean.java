/*
 * Holds a set of String and int fields through plain get/set pairs and is Serializable. Every
 * field is a String or an int, both serializable, so default serialization covers the whole bean.
 * No accessor checks or converts, so unset ints read 0 and unset strings read null.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * removing members changes it.
 */
public class ShowkerFanshenBean implements Serializable {

    private int UserID;
    private String RealName;
    /**
     * CardID and the three CardImg strings are stored as given; nothing here checks their format
     * or whether they are filled.
     */
    private String CardID;
    private String CardImg;
    private String CardImg2;
    private String CardImg3;
    private int XiukeType;
    private String BusinessLicenceImage;
    private String BusinessLicense;
    private String XiuKeName;

    /**
     * Several accessors come before their field declarations, which Java allows. Their setters
     * assign without this because the parameter differs from the field only by the case of its
     * first letter.
     */
    public String getLicenceDate() {
        return LicenceDate;
    }

    public void setLicenceDate(String licenceDate) {
        LicenceDate = licenceDate;
    }

    /**
     * LicenceDate is held as text, not as a Date, so it is never parsed or checked.
     */
    private String LicenceDate;

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    /**
     * CompanyName and XiuKeName are separate strings; setting one does not touch the other.
     */
    private String CompanyName;

    public String getMainProductIdName() {
        return MainProductIdName;
    }

    public void setMainProductIdName(String mainProductIdName) {
        MainProductIdName = mainProductIdName;
    }

    /**
     * MainProductIdName sits beside MainProductId, and ShopClassName beside ShopClass. Each pair
     * is set on its own, so the id and its name can disagree.
     */
    private String MainProductIdName;

    public int getIsAnyMainProduct() {
        return IsAnyMainProduct;
    }

    public void setIsAnyMainProduct(int isAnyMainProduct) {
        IsAnyMainProduct = isAnyMainProduct;
    }

    /**
     * IsAnyMainProduct is an int flag, so any int value is stored as given.
     */
    private int IsAnyMainProduct;

    public String getShopClassName() {
        return ShopClassName;
    }

    public void setShopClassName(String shopClassName) {
        ShopClassName = shopClassName;
    }

    private String ShopClassName;
    /**
     * ShopClass is declared here, but its accessors appear further down, after MainProductId.
     */
    private int ShopClass;

    public int getMainProductId() {
        return MainProductId;
    }

    public void setMainProductId(int mainProductId) {
        MainProductId = mainProductId;
    }

    private int MainProductId;
    public int getShopClass() {
        return ShopClass;
    }

    public void setShopClass(int shopClass) {
        ShopClass = shopClass;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardID(String CardID) {
        this.CardID = CardID;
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

    public int getXiukeType() {
        return XiukeType;
    }

    public void setXiukeType(int XiukeType) {
        this.XiukeType = XiukeType;
    }

    public String getBusinessLicenceImage() {
        return BusinessLicenceImage;
    }

    public void setBusinessLicenceImage(String BusinessLicenceImage) {
        this.BusinessLicenceImage = BusinessLicenceImage;
    }

    public String getBusinessLicense() {
        return BusinessLicense;
    }

    public void setBusinessLicense(String BusinessLicense) {
        this.BusinessLicense = BusinessLicense;
    }

    public String getXiuKeName() {
        return XiuKeName;
    }

    public void setXiuKeName(String XiuKeName) {
        this.XiuKeName = XiuKeName;
    }
}
