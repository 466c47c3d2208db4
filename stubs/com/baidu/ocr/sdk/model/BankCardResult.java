// Stand-in for the Baidu OCR SDK's BankCardResult (the stand-in never recognises a card).
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    public enum BankCardType {Unknown, Debit, Credit}

    private BankCardType bankCardType = BankCardType.Unknown;
    private String bankCardNumber = "";
    private String bankName = "";

    public BankCardType getBankCardType() {
        return bankCardType;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }
}
