/*
 * Serializable refund or return request for one order line: request ID, order and goods identity,
 * amounts, raw type and status codes, reason and admin note, return shipping details, and the
 * refunded balance and points.
 */
package com.obdenix.uubaoku.model.uu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class OrderReturn implements Serializable {
    /**
     * Gson accepts either JSON key RefoundId or RefundId here, and writes RefoundId when
     * serialising.
     */
    @SerializedName(value = "RefoundId", alternate = "RefundId")
    public long RefundId;  //申请id

    public String OrderNO;
    public long Skuid;
    public String ImageUrl;
    public String GoodsName;
    public long GoodsID;
    public String GoodsAttrName;
    public float GoodsTotalMoney;
    public float OrderTotalMoney;
    public int RefundType;
    public int Status;

    public String RefundReason;
    public String ManagerMessage; //管理员留言

    public String ExpressNumber;
    public String ExpressName;
    public String ExpressExplanation;
    public long ReturnNum;

    public float ShippingFee;

    public Date PayTime;
    public float ReturnBalance;
    public long ReturnIntegral;
    public float RefundMoney; //原应退款数
    public float StrikePrice; //根据拼团最小人数得出对应的拼团价格；若为中奖单，则为百元购，若为普通单，该值为0

    public long GoodsNum;
}
