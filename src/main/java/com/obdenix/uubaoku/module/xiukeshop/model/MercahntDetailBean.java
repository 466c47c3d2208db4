/*
 * Holds a large record of strings, ints and Dates through plain get/set pairs with no validation
 * or conversion. No accessor reads or updates any field other than its own, so related fields such
 * as an id and its name, two address strings or a text time and its Date times can disagree. Unset
 * ints read 0, while unset Strings and Dates read null.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

import java.util.Date;

public class MercahntDetailBean {

    /**
     * The accessors for IsQualityXiuke and OpenTime come before the field declarations, which Java
     * allows; the fields are declared further down.
     */
    public int getIsQualityXiuke() {
        return IsQualityXiuke;
    }

    /**
     * The parameter differs from the field only by the case of its first letter, so the assignment
     * needs no this. Renaming the parameter to match the field exactly would turn this line into a
     * self-assignment unless this. is added.
     */
    public void setIsQualityXiuke(int isQualityXiuke) {
        IsQualityXiuke = isQualityXiuke;
    }

    /**
     * UseWeek is kept as an unparsed String; no accessor splits or checks it.
     */
    private String UseWeek;
    private String BankCardImage;
    private String XiukeProveImage;
    /**
     * Flags such as IsFood, IsAnyMainProduct and IsQualityXiuke are ints, not booleans, so any int
     * is stored as given, and 0 is what an unset bean reads.
     */
    private int IsFood;
    private int XiukeType;
    private int IsAnyMainProduct;
    private int UserID;
    private String Mobile;
    private String NickName;
    private String FaceImage;
    /**
     * Each id in this bean has a matching name field (shop class, main product, province, city,
     * district). Setting one does not change the other, so callers must set both.
     */
    private int XiuKeShopClassID;
    private String XiuKeShopClassName;
    private int MainProductID;
    private String MainProductName;
    private String XiuKeName;
    private String XiuKeShopImage;
    /**
     * XiuKeShopAddress and XiuKeShopFullAddress are independent strings; neither is built from the
     * other or from the province, city and district names.
     */
    private String XiuKeShopAddress;
    private String XiukeIcon;
    private String XiuKeDescription;
    private String XiukeEnvironmentImage;
    private String BusinessLicenceImage;
    private String FoodPermitImage;
    /**
     * Province, city and district are each stored as an int id plus a String name. An unset id
     * reads 0.
     */
    private int ProvinceId;
    private String ProvinceName;
    private int CityId;
    private String CityName;
    private int DistrictId;
    private String DistrictName;
    private String XiuKeShopFullAddress;
    private String XiukeTel;
    /**
     * Possition is spelled this way in the field, getter and setter, so any code or data that
     * matches on the name must use this spelling.
     */
    private String Possition;
    /**
     * OpenTime is text and is separate from the OpenStartTime and OpenEndTime Dates below; setting
     * one does not update the others.
     */
    private String OpenTime;
    private int IsQualityXiuke;

    public String getOpenTime() {
        return OpenTime;
    }

    public void setOpenTime(String openTime) {
        OpenTime = openTime;
    }

    /**
     * The Dates are mutable objects. The getters return the stored reference and the setters store
     * the one passed in, so changing a Date after get or set also changes this bean.
     */
    private Date XiukeExpireDate;
    private Date OpenStartTime;
    private Date OpenEndTime;

    public String getUseWeek() {
        return UseWeek;
    }

    public void setUseWeek(String UseWeek) {
        this.UseWeek = UseWeek;
    }

    public String getBankCardImage() {
        return BankCardImage;
    }

    public void setBankCardImage(String BankCardImage) {
        this.BankCardImage = BankCardImage;
    }

    public String getXiukeProveImage() {
        return XiukeProveImage;
    }

    public void setXiukeProveImage(String XiukeProveImage) {
        this.XiukeProveImage = XiukeProveImage;
    }

    public int getIsFood() {
        return IsFood;
    }

    public void setIsFood(int IsFood) {
        this.IsFood = IsFood;
    }

    public int getXiukeType() {
        return XiukeType;
    }

    public void setXiukeType(int XiukeType) {
        this.XiukeType = XiukeType;
    }

    public int getIsAnyMainProduct() {
        return IsAnyMainProduct;
    }

    public void setIsAnyMainProduct(int IsAnyMainProduct) {
        this.IsAnyMainProduct = IsAnyMainProduct;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getFaceImage() {
        return FaceImage;
    }

    public void setFaceImage(String FaceImage) {
        this.FaceImage = FaceImage;
    }

    public int getXiuKeShopClassID() {
        return XiuKeShopClassID;
    }

    public void setXiuKeShopClassID(int XiuKeShopClassID) {
        this.XiuKeShopClassID = XiuKeShopClassID;
    }

    public String getXiuKeShopClassName() {
        return XiuKeShopClassName;
    }

    public void setXiuKeShopClassName(String XiuKeShopClassName) {
        this.XiuKeShopClassName = XiuKeShopClassName;
    }

    public int getMainProductID() {
        return MainProductID;
    }

    public void setMainProductID(int MainProductID) {
        this.MainProductID = MainProductID;
    }

    public String getMainProductName() {
        return MainProductName;
    }

    public void setMainProductName(String MainProductName) {
        this.MainProductName = MainProductName;
    }

    public String getXiuKeName() {
        return XiuKeName;
    }

    public void setXiuKeName(String XiuKeName) {
        this.XiuKeName = XiuKeName;
    }

    public String getXiuKeShopImage() {
        return XiuKeShopImage;
    }

    public void setXiuKeShopImage(String XiuKeShopImage) {
        this.XiuKeShopImage = XiuKeShopImage;
    }

    public String getXiuKeShopAddress() {
        return XiuKeShopAddress;
    }

    public void setXiuKeShopAddress(String XiuKeShopAddress) {
        this.XiuKeShopAddress = XiuKeShopAddress;
    }

    public String getXiukeIcon() {
        return XiukeIcon;
    }

    public void setXiukeIcon(String XiukeIcon) {
        this.XiukeIcon = XiukeIcon;
    }

    public String getXiuKeDescription() {
        return XiuKeDescription;
    }

    public void setXiuKeDescription(String XiuKeDescription) {
        this.XiuKeDescription = XiuKeDescription;
    }

    public String getXiukeEnvironmentImage() {
        return XiukeEnvironmentImage;
    }

    public void setXiukeEnvironmentImage(String XiukeEnvironmentImage) {
        this.XiukeEnvironmentImage = XiukeEnvironmentImage;
    }

    public String getBusinessLicenceImage() {
        return BusinessLicenceImage;
    }

    public void setBusinessLicenceImage(String BusinessLicenceImage) {
        this.BusinessLicenceImage = BusinessLicenceImage;
    }

    public String getFoodPermitImage() {
        return FoodPermitImage;
    }

    public void setFoodPermitImage(String FoodPermitImage) {
        this.FoodPermitImage = FoodPermitImage;
    }

    public int getProvinceId() {
        return ProvinceId;
    }

    public void setProvinceId(int ProvinceId) {
        this.ProvinceId = ProvinceId;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String ProvinceName) {
        this.ProvinceName = ProvinceName;
    }

    public int getCityId() {
        return CityId;
    }

    public void setCityId(int CityId) {
        this.CityId = CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public int getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(int DistrictId) {
        this.DistrictId = DistrictId;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String DistrictName) {
        this.DistrictName = DistrictName;
    }

    public String getXiuKeShopFullAddress() {
        return XiuKeShopFullAddress;
    }

    public void setXiuKeShopFullAddress(String XiuKeShopFullAddress) {
        this.XiuKeShopFullAddress = XiuKeShopFullAddress;
    }

    public Date getXiukeExpireDate() {
        return XiukeExpireDate;
    }

    public void setXiukeExpireDate(Date XiukeExpireDate) {
        this.XiukeExpireDate = XiukeExpireDate;
    }

    public Date getOpenStartTime() {
        return OpenStartTime;
    }

    public void setOpenStartTime(Date OpenStartTime) {
        this.OpenStartTime = OpenStartTime;
    }

    public String getXiukeTel() {
        return XiukeTel;
    }

    public void setXiukeTel(String XiukeTel) {
        this.XiukeTel = XiukeTel;
    }

    public Date getOpenEndTime() {
        return OpenEndTime;
    }

    public void setOpenEndTime(Date OpenEndTime) {
        this.OpenEndTime = OpenEndTime;
    }

    public String getPossition() {
        return Possition;
    }

    public void setPossition(String Possition) {
        this.Possition = Possition;
    }
}
