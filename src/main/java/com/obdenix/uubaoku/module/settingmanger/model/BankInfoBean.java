/*
 * Holds a bank card number and a company name as plain strings. Both stay null until set, and the
 * card number is kept as text, not as a number.
 */
package com.obdenix.uubaoku.module.settingmanger.model;

public class BankInfoBean {

    private String BankCard;
    private String CompanyName;

    public String getBankCard() {
        return BankCard;
    }

    public void setBankCard(String BankCard) {
        this.BankCard = BankCard;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }
}
