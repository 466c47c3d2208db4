/*
 * Holds a single int, IsNewUser, behind a plain getter and setter with no checks.
 */
package com.obdenix.uubaoku.module.catering.model;

public class IsNewUserBean {

    private int IsNewUser;

    public int getIsNewUser() {
        return IsNewUser;
    }

    public void setIsNewUser(int IsNewUser) {
        this.IsNewUser = IsNewUser;
    }
}
