/*
 * Carries a login's time and device as strings; the no-argument constructor leaves both fields
 * null.
 */
package com.obdenix.uubaoku.model;

public class ExceptionLoginBean extends BaseBean{
    public String LoginTime;
    public String LoginDevice;

    public ExceptionLoginBean() {
    }

    public ExceptionLoginBean(String loginTime, String loginDevice) {
        LoginTime = loginTime;
        LoginDevice = loginDevice;
    }
}
