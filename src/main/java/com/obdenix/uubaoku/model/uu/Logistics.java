/*
 * Shipment tracking data: carrier name, tracking code, logo and a list of LogisticsMessage steps;
 * the two getters return the placeholder 暂无 when name or code is null or has zero length.
 */
package com.obdenix.uubaoku.model.uu;

import android.text.TextUtils;

import com.obdenix.uubaoku.model.BaseBean;

import java.util.List;

public class Logistics extends BaseBean {
    public String ShippingName;

    public String ShippingCode;

    public String LogisticsLogo;

    public List<LogisticsMessage> Logistics;

    public String getShippingName()
    {
        return TextUtils.isEmpty(ShippingName) ? "暂无" : ShippingName;
    }

    public String getShippingCode()
    {
        return TextUtils.isEmpty(ShippingCode) ? "暂无" : ShippingCode;
    }
}
