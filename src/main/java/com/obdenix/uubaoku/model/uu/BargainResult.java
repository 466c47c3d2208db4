/*
 * Serializable result of one bargain step read by Gson; three fields take their JSON keys from
 * @SerializedName, whose spellings differ from the Java field names.
 */
package com.obdenix.uubaoku.model.uu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BargainResult implements Serializable
{
    /// 最终价格
    @SerializedName(value = "AftrtBarginPrice")
    public float AftertBargainPrice;

    /// 本次砍价获得积分
    public long PresentedIntegral;

    /// 总共砍掉的金额
    @SerializedName(value = "TotalBarginMoney")
    public float TotalBargainMoney;

    /// 本次砍掉的金额
    @SerializedName(value = "BarginMoney")
    public float BargainMoney;
}
