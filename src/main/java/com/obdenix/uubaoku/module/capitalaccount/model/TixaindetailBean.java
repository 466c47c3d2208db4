/*
 * Describes one withdrawal in detail: the amount and fee, the withdrawal type, the bank card,
 * account holder and bank name, the withdrawal time as text, a numeric status and an ordered list
 * of process steps. The outer bean and the nested step bean only store what they are given,
 * through plain getters and setters, with no parsing.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

import java.util.List;

public class TixaindetailBean {

    private double Amount;
    private String WithDrawType;
    private String BankCard;
    private String BankUserName;
    private String BankName;
    private double Fee;
    /**
     * The time is kept as a string, so no date parsing or time-zone handling happens here.
     */
    private String WithDrawTime;
    /**
     * The overall status is an int, while each process step carries its status as a string; this
     * class never converts one into the other.
     */
    private int Status;
    private List<ProcessDataBean> ProcessData;

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public String getWithDrawType() {
        return WithDrawType;
    }

    public void setWithDrawType(String WithDrawType) {
        this.WithDrawType = WithDrawType;
    }

    public String getBankCard() {
        return BankCard;
    }

    public void setBankCard(String BankCard) {
        this.BankCard = BankCard;
    }

    public String getBankUserName() {
        return BankUserName;
    }

    public void setBankUserName(String BankUserName) {
        this.BankUserName = BankUserName;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public double getFee() {
        return Fee;
    }

    public void setFee(double Fee) {
        this.Fee = Fee;
    }

    public String getWithDrawTime() {
        return WithDrawTime;
    }

    public void setWithDrawTime(String WithDrawTime) {
        this.WithDrawTime = WithDrawTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public List<ProcessDataBean> getProcessData() {
        return ProcessData;
    }

    public void setProcessData(List<ProcessDataBean> ProcessData) {
        this.ProcessData = ProcessData;
    }

    /**
     * One step of the withdrawal's progress, pairing a status string with a time string.
     */
    public static class ProcessDataBean {

        private String Status;
        private String Time;

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }
    }
}
