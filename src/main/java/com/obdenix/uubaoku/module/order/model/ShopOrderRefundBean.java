/*
 * Carries one OrderNo together with two string lists, CodeList and ReasonList, through plain
 * getters and setters with no checks.
 */
package com.obdenix.uubaoku.module.order.model;

import java.util.List;

public class ShopOrderRefundBean {

    private String OrderNo;
    /**
     * The two lists are held separately and nothing ties their lengths or orders together; both
     * getters return the stored lists themselves, or null when unset.
     */
    private List<String> CodeList;
    private List<String> ReasonList;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public List<String> getCodeList() {
        return CodeList;
    }

    public void setCodeList(List<String> codeList) {
        CodeList = codeList;
    }

    public List<String> getReasonList() {
        return ReasonList;
    }

    public void setReasonList(List<String> reasonList) {
        ReasonList = reasonList;
    }
}
