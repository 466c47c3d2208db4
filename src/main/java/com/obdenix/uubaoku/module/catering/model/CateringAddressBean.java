/*
 * Holds one address record together with a local selection flag. Besides the fields listed in the
 * sample comment, it carries Community, Street and isSelected, which the sample does not list.
 * isSelected starts false and changes only through setSelected, so a list can use it to mark one
 * entry as chosen.
 */
package com.obdenix.uubaoku.module.catering.model;

public class CateringAddressBean {

    /**
     * IsOutRange : 0
     * AddressId : 0
     * Adress : 1
     * Mobile : 1
     * Consignee : 1
     * Gender : 0
     * Possition :
     * IsDefault : 1
     */

    private int IsOutRange;

    /**
     * Null until setCommunity is called, as the field has no initial value.
     */
    public String getCommunity() {
        return Community;
    }

    public String getStreet() {
        return Street;
    }

    public void setCommunity(String community) {
        Community = community;
    }

    public void setStreet(String street) {
        Street = street;
    }

    /**
     * Declared after their accessors; Java allows fields anywhere in the class body, so this order
     * has no effect.
     */
    private String Community;
    private String Street;

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Starts false for every new instance; only setSelected changes it.
     */
    private boolean isSelected=false;
    private int AddressId;
    private String Adress;
    private String Mobile;
    private String Consignee;
    private int Gender;
    private String Possition;
    private int IsDefault;

    /**
     * IsOutRange and IsDefault are ints, not booleans, so callers compare numbers; this class
     * gives no meaning to any value.
     */
    public int getIsOutRange() {
        return IsOutRange;
    }

    public void setIsOutRange(int IsOutRange) {
        this.IsOutRange = IsOutRange;
    }

    public int getAddressId() {
        return AddressId;
    }

    public void setAddressId(int AddressId) {
        this.AddressId = AddressId;
    }

    public String getAdress() {
        return Adress;
    }

    public void setAdress(String Adress) {
        this.Adress = Adress;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getConsignee() {
        return Consignee;
    }

    public void setConsignee(String Consignee) {
        this.Consignee = Consignee;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public String getPossition() {
        return Possition;
    }

    public void setPossition(String Possition) {
        this.Possition = Possition;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int IsDefault) {
        this.IsDefault = IsDefault;
    }
}
