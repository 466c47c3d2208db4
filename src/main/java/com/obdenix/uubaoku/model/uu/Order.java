package com.obdenix.uubaoku.model.uu;

import com.google.gson.annotations.SerializedName;
import com.obdenix.uubaoku.module.newmain.model.CouponListBean;
import com.obdenix.uubaoku.module.xiukeshop.model.WuliuBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Gson binds by field name, private fields included, so renaming any field breaks parsing unless a
 * SerializedName keeps the JSON key.
 */
public class Order implements Serializable {
    private long AutoCloseTime;

    public List<WuliuBean> LogisticsInfo;

    public String getXiukeId() {
        return XiukeId;
    }

    public void setXiukeId(String xiukeId) {
        XiukeId = xiukeId;
    }

    private String XiukeId;
    /**
     * 是否评论
     */
    public boolean IsComment;
    /**
     * 订单生成时间
     */
    public String CreateTime;
    /**
     * 是否可以参与抽奖
     */
    public int EnableChoujiang;

    public String choujiangUrl;

    public String getShopIcon() {
        return ShopIcon;
    }

    public void setShopIcon(String shopIcon) {
        ShopIcon = shopIcon;
    }

    private String ShopIcon;

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    private String ShopName;
    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    /**
     * This raw code is what Enum.OrderType.parse takes, and that parse throws for anything outside
     * 0 to 4.
     */
    public int OrderType;

    public long getAutoCloseTime() {
        return AutoCloseTime;
    }

    public void setAutoCloseTime(long autoCloseTime) {
        AutoCloseTime = autoCloseTime;
    }

    public long getAutoReciveTime() {
        return AutoReciveTime;
    }

    public void setAutoReciveTime(long autoReciveTime) {
        AutoReciveTime = autoReciveTime;
    }

    private long AutoReciveTime;

    /**
     * 囤货购专用，参与的幸运号随机数
     */
    public List<String> FaceImageList;

    /**
     * 参与人数
     */
    public int BallNum;

    /**
     * 免单券优惠金额
     */
    public float CouponReduce;

    /**
     * 优点抵现
     */
    public long JKIntegral;
    /**
     * 抵现金额支付额
     */
    @SerializedName(value = "PayIntergral")
    public float PayIntegral;
    /**
     * 囤货金支付额
     */
    public float PayBalance;
    /**
     * 优享币消耗
     */
    public long XiukeIntegral;

    /**
     * 订单类型
     */
    public int JoinType;

    /**
     * 分销收益
     */
    public double PaySpreadCommission;

    /**
     * 超级购物券余额
     */
    public double SvipRemainAmount;

    public List<UUGoods> OrderGoods;

    /**
     * Checks OrderStatus first, then PayStatus or ShippingStatus. An unlisted status code such
     * as 3 falls through to null, so callers must handle null. Under Normal, an unpaid order
     * reports as waiting for payment even when ShippingStatus is 1.
     */
    public String getStatus() {
        if (OrderStatus == Enum.OrderStatus.Canceled.value()) {
            return "订单取消";
        } else if (OrderStatus == Enum.OrderStatus.Closed.value()) {
            return "订单关闭";
        } else if (OrderStatus == Enum.OrderStatus.Finished.value()) {
            return "订单完成";
        } else if (OrderStatus == Enum.OrderStatus.GroupFailed.value()) {
            return "拼团失败";
        } else if (OrderStatus == Enum.OrderStatus.GroupContinuing.value()) {
            if (PayStatus == Enum.PayStatus.NotPaid.value()) {
                return "拼团中,等待付款";
            }
            return "拼团中";
        } else if (OrderStatus == Enum.OrderStatus.GroupSucceed.value()) {
            // GroupSucceed looks only at ShippingStatus, never at PayStatus.
            if (ShippingStatus == 1) {
                return "拼团成功,已发货";
            }
            return "拼团成功,等待发货";
        } else if (OrderStatus == Enum.OrderStatus.Normal.value()) {
            if (PayStatus == Enum.PayStatus.NotPaid.value()) {
                return "等待付款";
            } else if (ShippingStatus == 1) {
                return "已发货";
            } else {
                return "已付款，等待发货";
            }
        }

        return null;
    }

    /**
     * 商品可积分
     */
    public long GoodsTotalWeight;

    /**
     * Parsed into a Date by Gson, while the other times in this class stay strings.
     */
    public Date TeamEndTime; // 拼团单用，失效时间
    public float GoodsProfit; // 商品可分销利润

    public int TeamBuyType;  // 0:普通 大于0：组团对应的类型 1:特价团 2:精选团 3:暴抢团

    public int TeamBuyStatus;  // 中奖单，用于拼团失败，已参加的人退款, 0：失败未处理  1:退款处理中  2:已退款

    public String Remark; // 补单原因

    /**
     * 运费
     */
    public float ShippingFee;

    /**
     * 地址
     */
    public String ShipAddress;
    /**
     * 收货人手机号
     */
    public String ConsigneeMobile;
    /**
     * 订单ID
     */
    public long JoinID;
    /**
     * 订单号
     */
    public String OrderNO;
    /**
     * 收货人
     */
    public String Consignee;
    /**
     * 物流类型
     */
    public String ShippingMode;
    /**
     * 物流名称
     */
    public String ShippingName;
    /**
     * 物流状态 1=已发货 0=未发货
     */
    public int ShippingStatus;
    /**
     * 快递单号
     */
    public String ShippingCode;
    /**
     * 货物名称
     */
    public String GoodsName;
    /**
     * 商品总价值
     */
    public float GoodsAmount;
    /**
     * 订单总价
     */
    public float OrderAmount;
    /**
     * 付款时间
     */
    public String PayTime;
    /**
     * 优惠卷总数量
     */
    public int CouponNum;
    /**
     * 优惠卷详情
     */
    public List<CouponListBean> CouponList;
    /**
     * 图片
     */
    @SerializedName(value = "ImageUrl", alternate = "ImgUrl")
    public String ImageUrl;

    /**
     * 支付宝支付
     */
    public float PayOnLine;
    /**
     * 发货时间
     */
    public String ShippingTime;
    /**
     * 收货时间
     */
    public String ReceiveTime;
    /**
     * 订单状态 0=正常 1=关闭 2=完成 4=拼团失败 5=拼团中 6=拼团成功
     */
    @SerializedName(value = "OrderStatus")
    public int OrderStatus;


    /**
     * 是否支付订单 0=待支付 1=已支付
     */
    @SerializedName(value = "PayStatus")
    public int PayStatus;
    /**
     * 支付信息
     */
    public String PayName;

    public String PayNo;

    public String ShareUrl;

    /// 0:未付款 1:囤货金 2:优点卡 3:囤货金+优点卡  4:线上支付 5:免单券 6:后选金 7：囤货金+后选金
    public int PayType;
}
