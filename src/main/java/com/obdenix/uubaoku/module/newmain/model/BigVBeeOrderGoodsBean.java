/*
 * Holds the data for ordering one product variant: product id, name, image, unit price and weight,
 * the variant id and spec text, the quantity, a shipping fee, goods and order totals, two
 * balances, a default address and a company address string. No amount is derived from another
 * here. Every total arrives already computed and is only stored and returned.
 */
package com.obdenix.uubaoku.module.newmain.model;

public class BigVBeeOrderGoodsBean {


    private int GoodsId;
    private String GoodsName;
    private String GoodsImage;
    private double GoodsPrice;
    private int GoodsWeight;
    /**
     * An int id for the chosen variant; SpecName holds its text separately.
     */
    private int Skuid;
    private int Num;
    private String SpecName;
    /**
     * The fee is an int while the amounts below are doubles, so arithmetic that mixes them widens
     * the fee to double.
     */
    private int TransFee;
    /**
     * GoodsAmount and OrderAmount are stored independently, and nothing checks, e.g., that price
     * 9.9 times quantity 2 equals 19.8.
     */
    private double GoodsAmount;
    private double OrderAmount;
    /**
     * The two balances are kept apart, and the caller decides which one to use.
     */
    private double Balance;
    private double SvipBalance;
    /**
     * Null when no default address was supplied, so read its fields only after a null check.
     */
    private DefaultUserAddressBean DefaultUserAddress;
    private String CompanyAddress;

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int GoodsId) {
        this.GoodsId = GoodsId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getGoodsImage() {
        return GoodsImage;
    }

    public void setGoodsImage(String GoodsImage) {
        this.GoodsImage = GoodsImage;
    }

    public double getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(double GoodsPrice) {
        this.GoodsPrice = GoodsPrice;
    }

    public int getGoodsWeight() {
        return GoodsWeight;
    }

    public void setGoodsWeight(int GoodsWeight) {
        this.GoodsWeight = GoodsWeight;
    }

    public int getSkuid() {
        return Skuid;
    }

    public void setSkuid(int Skuid) {
        this.Skuid = Skuid;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int Num) {
        this.Num = Num;
    }

    public String getSpecName() {
        return SpecName;
    }

    public void setSpecName(String SpecName) {
        this.SpecName = SpecName;
    }

    public int getTransFee() {
        return TransFee;
    }

    public void setTransFee(int TransFee) {
        this.TransFee = TransFee;
    }

    public double getGoodsAmount() {
        return GoodsAmount;
    }

    public void setGoodsAmount(double GoodsAmount) {
        this.GoodsAmount = GoodsAmount;
    }

    public double getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(double OrderAmount) {
        this.OrderAmount = OrderAmount;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double Balance) {
        this.Balance = Balance;
    }

    public double getSvipBalance() {
        return SvipBalance;
    }

    public void setSvipBalance(double SvipBalance) {
        this.SvipBalance = SvipBalance;
    }

    public DefaultUserAddressBean getDefaultUserAddress() {
        return DefaultUserAddress;
    }

    public void setDefaultUserAddress(DefaultUserAddressBean DefaultUserAddress) {
        this.DefaultUserAddress = DefaultUserAddress;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String CompanyAddress) {
        this.CompanyAddress = CompanyAddress;
    }

    /**
     * Nested address record holding a long id, recipient name, phone number and address line, all
     * set and read without validation.
     */
    public static class DefaultUserAddressBean {

        private long AddressId;
        private String Consignee;
        private String Mobile;
        private String Address;

        public long getAddressId() {
            return AddressId;
        }

        public void setAddressId(long AddressId) {
            this.AddressId = AddressId;
        }

        public String getConsignee() {
            return Consignee;
        }

        public void setConsignee(String Consignee) {
            this.Consignee = Consignee;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }
    }
}
