/*
 * Declares the Retrofit form-POST calls for orders. They cover buying goods, submitting single and
 * cart orders, the zero-amount coupon order, order detail, refund reasons, applying for,
 * cancelling and viewing a refund with its return shipping info, and logistics lookup. Each method
 * posts its @Field values as a form body and returns an rx Observable of ResponseModel around the
 * result model. getRefundDetail, addLogisticInfo and cancelRefund each identify the refund by a
 * long RefoundId together with the UserId.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Logistics;
import com.obdenix.uubaoku.model.uu.Order;
import com.obdenix.uubaoku.model.uu.OrderReturn;
import com.obdenix.uubaoku.model.uu.Reason;
import com.obdenix.uubaoku.module.group.model.OderBean;
import com.obdenix.uubaoku.module.newmain.model.FreeCouponBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Every path here lacks a leading slash, so each is resolved relative to the base URL the Retrofit
 * instance is built with. Primitive fields such as KuBi, JKIntergral and AddressId are always
 * sent, even when 0. The boxed Long AddressID in referBill and referCartBill, and any null String,
 * are left out of the body. Float and double amounts are written with their toString form, so
 * 12.5f goes as 12.5 and 10f as 10.0. referBill and referCartBill share Order/ReferBill. The cart
 * variant adds CartIds and drops SpreadCommission and the integral fields. getOrderDetail and
 * getOrderDetailWithPayStatus both post to My/GetOrderDetail.
 */
public interface OrderApi {
    /**
     * 获取退货原因
     */
    @FormUrlEncoded
    @POST("Order/GetRefoundReason")
    Observable<ResponseModel<List<Reason>>> getRefundReasons(
            @Field("Type") int type
    );

    /**
     * 查询物流
     */
    @FormUrlEncoded
    @POST("My/GetLogistics")
    Observable<ResponseModel<Logistics>> getLogistics(
            @Field("OrderNo") String OrderNo
    );


    /**
     * 获取退货详情
     */
    @FormUrlEncoded
    @POST("OrderRefound/GetRefoundDetail")
    Observable<ResponseModel<OrderReturn>> getRefundDetail(
            @Field("UserId") String UserId,
            @Field("RefoundId") long RefoundId
    );

    /**
     * 申请退货
     */
    @FormUrlEncoded
    @POST("OrderRefound/RefoundApply")
    Observable<ResponseModel<OrderReturn>> applyRefund(
            @Field("UserId") String UserId,
            @Field("SKUID") long SKUID,
            @Field("OrderNO") String OrderNO,
            @Field("RefoundType") int RefoundType,
            @Field("RefoundReason") String RefoundReason,
            @Field("GoodsAmount") float GoodsAmount,
            @Field("ShipFee") float ShipFee,
            @Field("Explanation") String Explanation,
            @Field("ProofImageUrl") String ProofImageUrl
    );
    /**
     * 物流单号
     */
    @FormUrlEncoded
    @POST("OrderRefound/AddLogisticInfo")
    Observable<ResponseModel<OrderReturn>> addLogisticInfo(
            @Field("UserId") String UserId,
            @Field("RefoundId") long RefoundId,
            @Field("ExpressName") String ExpressName,
            @Field("ExpressNumber") String ExpressNumber,
            @Field("ExpressExplanation") String ExpressExplanation,
            @Field("WLProofImageUrl") String WLProofImageUrl
    );


    /**
     * 获取订单详情
     * api/My/GetOrderDetail
     */
    @FormUrlEncoded
    @POST("My/GetOrderDetail")
    Observable<ResponseModel<Order>> getOrderDetail(
            @Field("OrderNo") String OrderNo,
            @Field("UserId") String UserId
    );

    /**
     * 立即购买(价格固定)
     * api/Order/BuyGoods
     */
    @FormUrlEncoded
    @POST("Order/BuyGoods")
    Observable<ResponseModel<OderBean>> buyGoods(
            @Field("UserID") String UserID,
            @Field("Balance") String Balance,//支付（余额）
            @Field("KuBi") long KuBi,//支付（库币）
            @Field("OnLine") float OnLine,//在现网上支付
            @Field("TransportFee") long TransportFee,//运费
            @Field("OrderAmount") float OrderAmount,//订单总计（应付金额)
            @Field("PayPwd") String PayPwd,//支付密码
            @Field("Skuid") String Skuid,//产品id sku
            @Field("Count") String Count, //商品数量
            @Field("DiliverType") String DiliverType,      //快递 != 1    自提 == 1
            @Field("DispatchType") String DispatchType,//是否免配送费0 不免 1 免
            @Field("SinceConsignee") String SinceConsignee,
            @Field("SinceMobile") String SinceMobile,
            @Field("JoinType") String JoinType,    //	加入方式，可空
            @Field("TeamBuyID") String TeamBuyID,    //	拼团ID，可空
            @Field("Remark") String Remark,    //订单备注
            @Field("PromotionId") String PromotionId,    //PromotionId可空
            @Field("AddressId") long AddressId    //收货地址ID

    );


    /**
     * 获取订单详情
     * api/My/GetOrderDetail
     */
    @FormUrlEncoded
    @POST("My/GetOrderDetail")
    Observable<ResponseModel<Order>> getOrderDetailWithPayStatus(
            @Field("OrderNo") String OrderNo,
            @Field("UserId") String UserId,
            @Field("IsPaySuccess") String IsPaySuccess
    );

    /**
     * 提交订单(ReferenceBill)
     * api/Order/ReferBill
     */
    @FormUrlEncoded
    @POST("Order/ReferBill")
    Observable<ResponseModel<Order>> referBill(
            @Field("UserId") String UserId,
            @Field("OrderAmount") String OrderAmount,
            @Field("TransportFee") String TransportFee,
            @Field("Balance") String Balance,
            @Field("KuBi") long KuBi,
            @Field("SpreadCommission") String SpreadCommission,//分享金额
            @Field("OnLine") String OnLine,
            @Field("PayPwd") String PayPwd,
            @Field("DiliverType") String DiliverType,//送货方式（0：快递，1：自提
            @Field("DispatchType") String DispatchType,//快递费类型(0:免运费;1:包邮)
            @Field("AddressID") Long AddressID,//收货地址
            @Field("SinceConsignee") String SinceConsignee,//自提收货人
            @Field("SinceMobile") String SinceMobile,//自提联系方式
            @Field("DispatchArea") String DispatchArea,//配送区域
            @Field("DispatchStreet") String DispatchStreet,//配送地址
            @Field("DispatchMobile") String DispatchMobile,//配送联系电话
            @Field("DispatchConsignee") String DispatchConsignee,//配送收货人
            @Field("Remark") String Remark,//留言
            @Field("CouponIds") String CouponIds,//普通优惠券组
            @Field("CouponAmount") String CouponAmount,//普通优惠券金额
            @Field("XiukeCouponAmount") double XiukeCouponAmount,//修客优惠券金额
            @Field("XiukeCouponIds") String XiukeCouponIds,//修客优惠券组
            @Field("JKIntergral") long JKIntergral,//积分
            @Field("XiukeIntergralJson") String XiukeIntergralJson//xiukeid和对应的积分
    );

    /**
     * 提交购物车订单(ReferenceBill)
     * api/Order/ReferBill
     */
    @FormUrlEncoded
    @POST("Order/ReferBill")
    Observable<ResponseModel<Order>> referCartBill(
            @Field("UserId") String UserId,
            @Field("CartIds") String CartIds,
            @Field("OrderAmount") String OrderAmount,
            @Field("TransportFee") String TransportFee,
            @Field("Balance") String Balance,
            @Field("KuBi") long KuBi,
            @Field("OnLine") String OnLine,
            @Field("PayPwd") String PayPwd,
            @Field("DiliverType") String DiliverType,//送货方式（0：快递，1：自提
            @Field("DispatchType") String DispatchType,//快递费类型(0:免运费;1:包邮)
            @Field("AddressID") Long AddressID,//收货地址
            @Field("SinceConsignee") String SinceConsignee,//自提收货人
            @Field("SinceMobile") String SinceMobile,//自提联系方式
            @Field("DispatchArea") String DispatchArea,//配送区域
            @Field("DispatchStreet") String DispatchStreet,//配送地址
            @Field("DispatchMobile") String DispatchMobile,//配送联系电话
            @Field("DispatchConsignee") String DispatchConsignee,//配送收货人
            @Field("Remark") String Remark,//留言
            @Field("CouponIds") String CouponIds,//普通优惠券组
            @Field("CouponAmount") String CouponAmount,//普通优惠券金额
            @Field("XiukeCouponAmount") double XiukeCouponAmount,//修客优惠券金额
            @Field("XiukeCouponIds") String XiukeCouponIds//修客优惠券组

    );


    /**
     * 0元单购买
     * api/Order/FreeCouponCreateOrder
     * UserID	String	是		用户id
     * Skuid	String	是		商品id
     * DiliverType	String	是		送货方式：0快递 1自提
     * AddressId	String	快递时必填		收货地址id
     * Remark	String	否		备注
     * PromotionId	String	是		活动id
     */
    @FormUrlEncoded
    @POST("Order/FreeCouponCreateOrder")
    Observable<ResponseModel<FreeCouponBean>> createFreeCouponOrder(
            @Field("UserID") String UserID,
            @Field("Skuid") String Skuid,
            @Field("DiliverType") String DiliverType,//送货方式（0：快递，1：自提
            @Field("AddressId") String AddressId,//收货地址
            @Field("Remark") String Remark,//备注
            @Field("PromotionId") String PromotionId//活动ID

    );


    /**
     * 取消退款
     * api/OrderRefound/RefoundCancel
     * RefoundId	Int64	是			OrderRefoundID
     */
    @FormUrlEncoded
    @POST("OrderRefound/RefoundCancel")
    Observable<ResponseModel<OrderReturn>> cancelRefund(
            @Field("UserId") String UserID,
            @Field("RefoundId") long RefoundId);


    /**
     * 根据单号获取物流信息
     * api/My/GetLogisticsByNo
     */
    @FormUrlEncoded
    @POST("My/GetLogisticsByNo")
    Observable<ResponseModel<Logistics>> getLogisticsByNo(
            @Field("ShippingCode") String ShippingCode,
            @Field("ShippingName") String ShippingName
    );
}
