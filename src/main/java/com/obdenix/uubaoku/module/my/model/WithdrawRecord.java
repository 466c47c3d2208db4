/*
 * Holds one withdrawal entry as public fields with no accessors. It implements Serializable, so
 * whole instances, including the two Date fields, can pass through Java serialization.
 */
package com.obdenix.uubaoku.module.my.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 提现记录  Item Bean
 */
public class WithdrawRecord implements Serializable {

    public float  WithDrawMoney;
    public int WithDrawType;
    public String WithDrawTypeName;
    public Date CheckTime;
    public String BankCardID;
    public String BankName;
    public String ImgUrl;
    public String WithDrawID;
    public int CheckStatu;
    public Date CreateTime;
}
