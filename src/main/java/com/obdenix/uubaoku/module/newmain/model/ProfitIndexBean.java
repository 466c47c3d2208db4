/*
 * Holds one record with an id, a user id, balances, a dividend index and a creation time, and
 * implements Serializable. No serialVersionUID is declared, so changing the fields changes the
 * derived id and breaks reading back earlier serialized instances.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.io.Serializable;
import java.util.Date;

public class ProfitIndexBean implements Serializable {

    private int ID;
    private int UserID;
    private double Balance;
    private double FuliShouYi;
    private Date CreateTime;
    private double DividendIndex;
    /**
     * TotalBalance is an int while Balance is a double, so TotalBalance can hold only whole
     * numbers.
     */
    private int TotalBalance;


    public double getFuliShouYi() {
        return FuliShouYi;
    }

    public void setFuliShouYi(double fuliShouYi) {
        FuliShouYi = fuliShouYi;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    /**
     * Stores the caller's mutable Date itself, so later changes to that object show through
     * getCreateTime.
     */
    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
    }

    public double getDividendIndex() {
        return DividendIndex;
    }

    public void setDividendIndex(double dividendIndex) {
        DividendIndex = dividendIndex;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public int getTotalBalance() {
        return TotalBalance;
    }

    public void setTotalBalance(int totalBalance) {
        TotalBalance = totalBalance;
    }

}
