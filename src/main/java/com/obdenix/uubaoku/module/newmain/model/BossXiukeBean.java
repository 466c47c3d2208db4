/*
 * Describes one shop: name, image, description and address, an int id, a template number string, a
 * sales amount and an int flag, each stored and returned as given.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class BossXiukeBean {

    private String ShopName;
    private String ShopImage;
    private String ShopDescription;
    /**
     * Stored as an int here, while BeeFilterTypeBean keeps a field of the same name as a String,
     * so moving it between them needs conversion.
     */
    private int XiukeId;
    private String TemplateNo;
    private double SaleAmount;
    /**
     * An int flag that accepts any value; before assignment it holds 0, the int default.
     */
    private int IsDianCan;
    private String ShopAddress;

    public String getShopAddress() {
        return ShopAddress;
    }

    public void setShopAddress(String shopAddress) {
        ShopAddress = shopAddress;
    }

    public int getIsDianCan() {
        return IsDianCan;
    }

    public void setIsDianCan(int isDianCan) {
        IsDianCan = isDianCan;
    }

    public double getSaleAmount() {
        return SaleAmount;
    }

    public void setSaleAmount(double saleAmount) {
        SaleAmount = saleAmount;
    }

    public String getTemplateNo() {
        return TemplateNo;
    }

    public void setTemplateNo(String templateNo) {
        TemplateNo = templateNo;
    }

    public int getXiukeId() {
        return XiukeId;
    }

    public void setXiukeId(int xiukeId) {
        XiukeId = xiukeId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getShopImage() {
        return ShopImage;
    }

    public void setShopImage(String shopImage) {
        ShopImage = shopImage;
    }

    public String getShopDescription() {
        return ShopDescription;
    }

    public void setShopDescription(String shopDescription) {
        ShopDescription = shopDescription;
    }
}
