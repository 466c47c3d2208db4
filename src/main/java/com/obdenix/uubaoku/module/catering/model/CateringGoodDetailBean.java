/*
 * Carries the details of one goods item along with its shop's name, address and phone, several
 * prices, sale and comment counts, and one CateringCommentBean. Each field has a plain getter and
 * setter that store and return values unchanged, and no value is derived from another. Unlike
 * CateringDianCanOrderSettle, it does not implement Serializable.
 */
package com.obdenix.uubaoku.module.catering.model;

public class CateringGoodDetailBean {

    private int GoodsID;
    private String GoodsName;
    private String ImageUrl;
    private int MonthSaleNum;
    private int XiukeID;
    private String ShopName;
    private String ShopAddress;
    private String ShopTel;
    /**
     * Status is an int that starts at 0; no values are given a meaning here.
     */
    private int Status;
    private String Description;
    private int SKUID;
    /**
     * GoodsPrice, DiancanPrice and WaimaiPrice are three independent doubles; none is computed
     * from the others here.
     */
    private double GoodsPrice;
    /**
     * ReduceYouDian is an int, matching the int YouDian fields in CateringDianCanOrderSettle.
     */
    private int ReduceYouDian;
    private double DiancanPrice;
    private double WaimaiPrice;
    private int CommentNumber;
    /**
     * HaopinRate is an int, so any fractional rate must be rounded or truncated before it is
     * stored.
     */
    private int HaopinRate;
    /**
     * IsSingleSpec is an int rather than a boolean; code here gives no meaning to its values.
     */
    private int IsSingleSpec;
    /**
     * Despite its name, CommentList holds a single CateringCommentBean, which is null until
     * setCommentList runs.
     */
    private CateringCommentBean CommentList;

    public int getGoodsID() {
        return GoodsID;
    }

    public void setGoodsID(int GoodsID) {
        this.GoodsID = GoodsID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public int getMonthSaleNum() {
        return MonthSaleNum;
    }

    public void setMonthSaleNum(int MonthSaleNum) {
        this.MonthSaleNum = MonthSaleNum;
    }

    public int getXiukeID() {
        return XiukeID;
    }

    public void setXiukeID(int XiukeID) {
        this.XiukeID = XiukeID;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setShopAddress(String ShopAddress) {
        this.ShopAddress = ShopAddress;
    }

    public String getShopTel() {
        return ShopTel;
    }

    public void setShopTel(String ShopTel) {
        this.ShopTel = ShopTel;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getSKUID() {
        return SKUID;
    }

    public void setSKUID(int SKUID) {
        this.SKUID = SKUID;
    }

    public double getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(double GoodsPrice) {
        this.GoodsPrice = GoodsPrice;
    }

    public int getReduceYouDian() {
        return ReduceYouDian;
    }

    public void setReduceYouDian(int ReduceYouDian) {
        this.ReduceYouDian = ReduceYouDian;
    }

    public double getDiancanPrice() {
        return DiancanPrice;
    }

    public void setDiancanPrice(double DiancanPrice) {
        this.DiancanPrice = DiancanPrice;
    }

    public double getWaimaiPrice() {
        return WaimaiPrice;
    }

    public void setWaimaiPrice(double WaimaiPrice) {
        this.WaimaiPrice = WaimaiPrice;
    }

    public int getCommentNumber() {
        return CommentNumber;
    }

    public void setCommentNumber(int CommentNumber) {
        this.CommentNumber = CommentNumber;
    }

    public int getHaopinRate() {
        return HaopinRate;
    }

    public void setHaopinRate(int HaopinRate) {
        this.HaopinRate = HaopinRate;
    }

    public int getIsSingleSpec() {
        return IsSingleSpec;
    }

    public void setIsSingleSpec(int IsSingleSpec) {
        this.IsSingleSpec = IsSingleSpec;
    }

    /**
     * Returns the stored bean itself, so changes made through it show up in this object.
     */
    public CateringCommentBean getCommentList() {
        return CommentList;
    }

    public void setCommentList(CateringCommentBean CommentList) {
        this.CommentList = CommentList;
    }

}
