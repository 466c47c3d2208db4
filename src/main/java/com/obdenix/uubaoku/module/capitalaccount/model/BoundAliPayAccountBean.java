/*
 * Carries a bound flag and two account strings for Alipay, with no logic beyond accessors.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

public class BoundAliPayAccountBean {

    private boolean IsBound;
    private String RealName;
    private String AlipayAccount;

    /**
     * The accessors are named isBound and setBound while the field is IsBound, so binding by
     * accessor name and binding by field name see different keys.
     */
    public boolean isBound() {
        return IsBound;
    }

    public void setBound(boolean bound) {
        IsBound = bound;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getAlipayAccount() {
        return AlipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        AlipayAccount = alipayAccount;
    }

}
