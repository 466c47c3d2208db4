/*
 * Serializable promotion record whose public fields (a coupon activity list, start and end dates,
 * a type code and two texts) are read and written directly, without accessors.
 */
package com.obdenix.uubaoku.module.order.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class PromotionListBean implements Serializable{


    public List<CouponActivityLitBean> CouponActivityLit;
    public Date DtEnd;
    public Date DtStart;
    public int PType;
    public String Tips;
    public String Title;

}
