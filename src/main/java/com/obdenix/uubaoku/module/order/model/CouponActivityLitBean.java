/*
 * Holds coupon activity values in public fields with no accessors; Serializable, so instances can
 * pass through Java object serialization.
 */
package com.obdenix.uubaoku.module.order.model;

import java.io.Serializable;
import java.util.Date;

public class CouponActivityLitBean implements Serializable {

    public double CouponMoney;
    public String XiukeID;
    public int GetedNum;
    public String XCAID;
    public Date StartTime;
    public int LimitNum;
    public Date EndTime;
    public double OrderAmount;
    public int StockNum;
}
