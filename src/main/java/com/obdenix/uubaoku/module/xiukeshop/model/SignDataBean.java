/*
 * Two public strings, SignData and ActionUrl, read and written directly.
 */
package com.obdenix.uubaoku.module.xiukeshop.model;

public class SignDataBean {

    public String SignData;
    public String ActionUrl;
}
