/*
 * Holds a user's real-name details: an id, a name and a card number, three card image strings, and
 * a bank card number, bank name and bank card image. All of them are stored and returned as given,
 * with no validation. UserID defaults to 0 and every string defaults to null.
 */
package com.obdenix.uubaoku.module.settingmanger.model;

public class RealNameInfoBean {

    private int UserID;
    private String RealName;
    /**
     * Card and bank numbers are strings, so leading zeros and digit counts beyond the range of
     * long are kept exactly.
     */
    private String CardID;
    private String CardImg;
    /**
     * CardImg, CardImg2 and CardImg3 are three independent slots, and nothing here requires them
     * to be filled in order.
     */
    private String CardImg2;
    private String CardImg3;
    private String BankCard;
    private String BankName;
    private String BankCardImage;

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

    public String getBankCard() {
        return BankCard;
    }

    public void setBankCard(String BankCard) {
        this.BankCard = BankCard;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getBankCardImage() {
        return BankCardImage;
    }

    public void setBankCardImage(String BankCardImage) {
        this.BankCardImage = BankCardImage;
    }
}
