/*
 * Groups, for one order, a user ID and order number with the paid amount split into PayBalance and
 * PayOnline doubles plus an int PayYoudian, along with a list of reason strings. The accessors
 * only store and return values; no totals are computed.
 */
package com.obdenix.uubaoku.module.catering.model;

import java.util.List;

public class CateringRefundModel {

    private int UserID;
    private String OrderNO;
    private double PayBalance;
    private double PayOnline;
    /**
     * This is an int while the other two payment parts are doubles.
     */
    private int PayYoudian;
    /**
     * setReasonList keeps the given list itself with no copy; the field is null until set.
     */
    private List<String> ReasonList;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public void setOrderNO(String orderNO) {
        OrderNO = orderNO;
    }

    public double getPayBalance() {
        return PayBalance;
    }

    public void setPayBalance(double payBalance) {
        PayBalance = payBalance;
    }

    public double getPayOnline() {
        return PayOnline;
    }

    public void setPayOnline(double payOnline) {
        PayOnline = payOnline;
    }

    public int getPayYoudian() {
        return PayYoudian;
    }

    public void setPayYoudian(int payYoudian) {
        PayYoudian = payYoudian;
    }

    public List<String> getReasonList() {
        return ReasonList;
    }

    public void setReasonList(List<String> reasonList) {
        ReasonList = reasonList;
    }


}
