/*
 * Declares Retrofit POST endpoints for the catering side of the app: shop entry pages for dine-in,
 * takeaway and group buying, carts, order settlement and creation, payment signing, refunds,
 * bookings, addresses, coupons and sharing. Every method sends its @Field parameters as a
 * form-encoded body and returns an RxJava Observable of ResponseModel holding the typed payload,
 * so the request goes out only once that Observable is subscribed. Order-level calls key on an
 * OrderNo string, booking detail and cancel calls on an OrderId, changeCart and removeCart on a
 * CartId, and shop-level calls on XiukeId. Several paths are bound by two methods with different
 * field sets or result types (/Order/CreateOrder, /Order/OrderSettle, /Order/WaimaiCreateOrder,
 * /Booking/GetOrderDetail, Payment/ZFBOrderMakeSign), so the method chosen decides what is sent
 * and how the reply is parsed.
 */
package com.obdenix.uubaoku.api;

import com.google.gson.JsonElement;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.catering.model.CartDetailBean;
import com.obdenix.uubaoku.module.catering.model.CateringAddressBean;
import com.obdenix.uubaoku.module.catering.model.CateringAppointmentOrderBean;
import com.obdenix.uubaoku.module.catering.model.CateringBookingOrder;
import com.obdenix.uubaoku.module.catering.model.CateringBookingOrderDetail;
import com.obdenix.uubaoku.module.catering.model.CateringDianCanOrderSettle;
import com.obdenix.uubaoku.module.catering.model.CateringGoodDetailBean;
import com.obdenix.uubaoku.module.catering.model.CateringGoodShareBean;
import com.obdenix.uubaoku.module.catering.model.CateringGroup;
import com.obdenix.uubaoku.module.catering.model.CateringGroupGoodsDetailBean;
import com.obdenix.uubaoku.module.catering.model.CateringGroupOrderDetail;
import com.obdenix.uubaoku.module.catering.model.CateringModel;
import com.obdenix.uubaoku.module.catering.model.CateringMoretuanBean;
import com.obdenix.uubaoku.module.catering.model.CateringOrder;
import com.obdenix.uubaoku.module.catering.model.CateringOrderDetail;
import com.obdenix.uubaoku.module.catering.model.CateringPayOrder;
import com.obdenix.uubaoku.module.catering.model.CateringRefundModel;
import com.obdenix.uubaoku.module.catering.model.CateringRefundProgress;
import com.obdenix.uubaoku.module.catering.model.CateringShare;
import com.obdenix.uubaoku.module.catering.model.CateringWaimaiOrderSettle;
import com.obdenix.uubaoku.module.catering.model.ConfirmOrder;
import com.obdenix.uubaoku.module.catering.model.CouponGet;
import com.obdenix.uubaoku.module.catering.model.SpecModel;
import com.obdenix.uubaoku.module.catering.model.TeJiaCreateOrderBean;
import com.obdenix.uubaoku.module.catering.model.TeJiaGoodsBean;
import com.obdenix.uubaoku.module.catering.model.TuanDetail;
import com.obdenix.uubaoku.module.catering.model.TuanGouOrder;
import com.obdenix.uubaoku.module.group.model.TjYaocantuanBean;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Holds no state: shared context such as the user and the shop is not kept here but passed into
 * each call, mostly as UserId and XiukeId form fields, so every method is an independent request
 * and callers must supply those ids each time. Paths are mixed: most begin with a slash and
 * resolve from the host root, while a few do not and resolve relative to the base URL's path. The
 * two forms reach the same address only when the base URL has no path beyond the host.
 */
public interface CateringApi {

    @POST("/Share/GetIndexShare")
    @FormUrlEncoded
    Observable<ResponseModel<CateringShare>> getIndexShare(@Field("UserId") String UserId,
                                                           @Field("XiukeId") String XiukeId,
                                                           @Field("DianCantype") String DianCantype);


    /**
     * 取消退款
     *
     * @param UserId
     * @param OrderNo
     * @return
     */
    @POST("OrderManage/CancelRefund")
    @FormUrlEncoded
    Observable<ResponseModel<Object>> cancelRefund(@Field("UserId") String UserId,
                                                   @Field("OrderNo") String OrderNo);

    /**
     * Its path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root, unlike the slash-prefixed /Order/ paths further down. The body carries
     * only the shop and the goods id, with no UserId. The key here is spelled GoodsID while
     * getTeJia posts GoodsId; form keys go on the wire exactly as annotated, so the two calls send
     * differently spelled keys for their goods id.
     */
    @POST("Order/TeJiaCreateOrder")
    @FormUrlEncoded
    Observable<ResponseModel<TeJiaCreateOrderBean>> createTeJiaOrder(@Field("XiukeId") String XiukeId,
                                                                     @Field("GoodsID") String GoodsID
    );

    /**
     * Takes OrderNo first and UserId second, the reverse of getOrderDetail, which parses into the
     * same CateringOrderDetail type. Both are Strings, so swapping the arguments compiles and
     * posts the order number under UserId and the user id under OrderNo. The path is relative to
     * the base URL, not rooted at the host.
     */
    @POST("OrderManage/GetPaySuccessInfo")
    @FormUrlEncoded
    Observable<ResponseModel<CateringOrderDetail>> getPaySuccessInfo(@Field("OrderNo") String OrderNo,
                                                              @Field("UserId") String UserId);


    /**
     * 查询优惠价详情 和 logo
     *
     * @param XiukeId
     * @param GoodsId
     * @return
     */
    @POST("TeJia/GetTeJia")
    @FormUrlEncoded
    Observable<ResponseModel<TeJiaGoodsBean>> getTeJia(@Field("XiukeId") String XiukeId,
                                                       @Field("GoodsId") String GoodsId);


    /**
     * 获取支付宝签名
     *
     * @param UserId
     * @param OrderNo
     * @return
     */
    @POST("Payment/ZFBOrderMakeSign")
    @FormUrlEncoded
    Observable<ResponseModel<String>> makeAliPaySign(@Field("UserId") String UserId,
                                                     @Field("OrderNo") String OrderNo);


    /**
     * Posts the same UserId and OrderNo pair as getOrderDetail but to a group-buy path, and the
     * reply is parsed into CateringGroupOrderDetail rather than CateringOrderDetail, so the caller
     * picks between the two by the kind of order it holds. With no leading slash, the path
     * resolves relative to the base URL.
     */
    @POST("OrderManage/GetTuanGouOrderDetail")
    @FormUrlEncoded
    Observable<ResponseModel<CateringGroupOrderDetail>> getTuanOrderDetail(@Field("UserId") String UserId,
                                                                           @Field("OrderNo") String OrderNo);


    /**
     * Shares the TbgId key with getTuanGoodsDetail, tuanGouOrderSettle and getTeamList, all of
     * which take it as a String. Its payload is CateringGoodShareBean, not the CateringShare that
     * getIndexShare and getGoodsShare return, nor the TjYaocantuanBean of getTuanShareInfo, which
     * keys on OrderNo and TeamBuyId instead of TbgId.
     */
    @POST("Share/GetTuanGoodsShareInfo")
    @FormUrlEncoded
    Observable<ResponseModel<CateringGoodShareBean>> getTuanGoodsShareInfo(@Field("UserId") String UserId,
                                                                           @Field("TbgId") String TbgId);


    /**
     * 查询商品详情
     *
     * @param UserId
     * @param TbgId
     * @return
     */
    @POST("TuanGou/GoodsDetail")
    @FormUrlEncoded
    Observable<ResponseModel<CateringGroupGoodsDetailBean>> getTuanGoodsDetail(@Field("UserId") String UserId,
                                                                               @Field("TbgId") String TbgId);


    /**
     * Sends the shop under XiukeId, while getWaimaiIndex and getDianCanIndex send the same
     * parameter under XiuKeId; keys are posted exactly as annotated, so each method's spelling
     * must be kept when editing. The result is CateringGroup rather than the CateringModel of the
     * other two entry calls, and the path is relative to the base URL.
     */
    @POST("TuanGou/Index")
    @FormUrlEncoded
    Observable<ResponseModel<CateringGroup>> getTuanIndex(@Field("UserId") String UserId,
                                                          @Field("XiukeId") String XiukeId);

    /**
     * Needs only GoodsId; no user or shop is posted, so nothing else identifies the request. A
     * null GoodsId is dropped from the body by Retrofit, leaving an empty form.
     */
    @POST("/Goods/SelectSpecInfo")
    @FormUrlEncoded
    Observable<ResponseModel<SpecModel>> getSpecInfo(@Field("GoodsId") String GoodsId);


    /**
     * Amounts are doubles and ids and counts are primitives, so none can be null and each is
     * always sent, converted with its toString: PayOnLine 12.5 goes as "12.5", OrderAmount 10 as
     * "10.0", TbgId 42 as "42", ShopCouponIds 0 as "0". String fields may be null and are then
     * omitted. The ReduceAmount parameter is posted under the key ReduceMoney, whereas
     * createDianCanOrder and createWaimaiOrder post theirs under ReduceAmount. TbgId is an int
     * here but a String in every other call that takes it.
     */
    @POST("/Order/TuanGouCreateOrder")
    @FormUrlEncoded
    Observable<ResponseModel<ConfirmOrder>> tuanGouCreateOrder(@Field("UserId") String UserId,
                                                               @Field("TbgId") int TbgId,
                                                               @Field("TbId") String TbId,
                                                               @Field("PayBalance") double PayBalance,
                                                               @Field("PayYouDian") double PayYouDian,
                                                               @Field("PayOnLine") double PayOnLine,
                                                               @Field("OrderAmount") double OrderAmount,
                                                               @Field("ReduceMoney") double ReduceAmount,
                                                               @Field("ShopCouponIds") long ShopCouponIds,
                                                               @Field("PlatformCouponIds") String PlatformCouponIds,
                                                               @Field("PayPwd") String PayPwd,
                                                               @Field("IsSingleBuy") String IsSingleBuy,
                                                               @Field("BuyNum") int BuyNum,
                                                               @Field("AttrName") String AttrName);

    /**
     * The XiukeId parameter is posted under the key XiuKeId, as in getDianCanIndex, and both calls
     * parse into CateringModel; this one sends no IsQuCan field. The path carries no leading
     * slash, so it resolves relative to the base URL.
     */
    @POST("Waimai/WaimaiIndexV2")
    @FormUrlEncoded
    Observable<ResponseModel<CateringModel>> getWaimaiIndex(@Field("UserId") String UserId,
                                                            @Field("XiuKeId") String XiukeId);

    /*单人点餐 入口*/
    @POST("DianCan/DianCanIndexV2")
    @FormUrlEncoded
    Observable<ResponseModel<CateringModel>> getDianCanIndex(@Field("UserId") String UserId,
                                                             @Field("XiuKeId") String XiukeId,
                                                             @Field("IsQuCan") String IsQuCan);


    /**
     * 更改购物车
     *
     * @param UserId
     * @param CartId
     * @param GoodsNum
     * @param Type
     * @return
     */
    @POST("/Cart/ChangeCart")
    @FormUrlEncoded
    Observable<ResponseModel<CartDetailBean>> changeCart(@Field("UserId") String UserId,
                                                         @Field("CartId") String CartId,
                                                         @Field("GoodsNum") String GoodsNum,
                                                         @Field("Type") String Type);


    /**
     * Takes string ids, a single-buy flag and the count as an int, which is always sent (3 goes as
     * "3"). The count travels as GoodsNum here, while tuanGouCreateOrder sends its count as BuyNum
     * and also takes TbgId as an int. A caller moving values from this request to that one must
     * therefore parse the TbgId string, for example "42" to 42.
     */
    @POST("/Order/TuanGouOrderSettle")
    @FormUrlEncoded
    Observable<ResponseModel<TuanGouOrder>> tuanGouOrderSettle(@Field("UserId") String UserId,
                                                               @Field("TbgId") String TbgId,
                                                               @Field("TbId") String TbId,
                                                               @Field("IsSingleBuy") String IsSingleBuy,
                                                               @Field("GoodsNum") int GoodsNum);


    /**
     * 添加购物车
     *
     * @param UserId     用户Id
     * @param SkuId      规格Id
     * @param GoodsNum   商品数量
     * @param Type       订单类型 1点餐 2外卖
     * @param GoodsAttrs 属性Id 没有属性传空
     * @return
     */
    @POST("/Cart/AddCart")
    @FormUrlEncoded
    Observable<ResponseModel<CartDetailBean>> addCart(@Field("UserId") String UserId,
                                                      @Field("SkuId") String SkuId,
                                                      @Field("GoodsNum") String GoodsNum,
                                                      @Field("Type") String Type,
                                                      @Field("GoodsAttr") String GoodsAttrs);


    /**
     * 查询订单列表
     *
     * @param UserId
     * @param Type            类型 1待付款 2待接单 3待完成 4已完成 5可评价
     * @param PageIndex       页码
     * @param PageSize        每页长度
     * @param KeyWords        搜索关键字
     * @param OrderType 类型 0 点餐 1 外卖
     * @return
     */
    @POST("/OrderManage/GetOrderList")
    @FormUrlEncoded
    Observable<ResponseModel<CateringOrder>> getOrderList(@Field("UserId") String UserId,
                                                          @Field("Type") String Type,
                                                          @Field("PageIndex") String PageIndex,
                                                          @Field("PageSize") String PageSize,
                                                          @Field("KeyWords") String KeyWords,
                                                          @Field("OrderType") String OrderType);


    /**
     * 创建 点餐订单
     *
     * @param UserId            用户ID
     * @param XiukeId           商家ID
     * @param SeatNo            座位号
     * @param DiningNum         就餐人数
     * @param PayBalance        是否 余额抵扣
     * @param PayYouDian        是否 邮点抵扣
     * @param PayOnLine         是否 第三方支付
     * @param OrderAmount       订单总额
     * @param ShopCouponIds     店铺优惠券id
     * @param PlatformCouponIds 平台优惠券id
     * @param ReduceAmount      优款一减
     * @param PayPwd            支付密码
     * @param Consignee         收货人名
     * @param ConsigneeMobile   收货人电话
     * @param Remark            备注
     * @return
     */

    @POST("/Order/CreateOrder")
    @FormUrlEncoded
    Observable<ResponseModel<CateringPayOrder>> createDianCanOrder(@Field("UserId") String UserId,
                                                                   @Field("XiukeId") String XiukeId,
                                                                   @Field("SeatNo") String SeatNo,
                                                                   @Field("DiningNum") String DiningNum,
                                                                   @Field("PayBalance") String PayBalance,
                                                                   @Field("PayYouDian") String PayYouDian,
                                                                   @Field("PayOnLine") String PayOnLine,
                                                                   @Field("OrderAmount") String OrderAmount,
                                                                   @Field("ShopCouponIds") long ShopCouponIds,
                                                                   @Field("PlatformCouponIds") String PlatformCouponIds,
                                                                   @Field("ReduceAmount") String ReduceAmount,
                                                                   @Field("PayPwd") String PayPwd,
                                                                   @Field("Consignee") String Consignee,
                                                                   @Field("ConsigneeMobile") String ConsigneeMobile,
                                                                   @Field("Remark") String Remark);

    @POST("/Order/CreateOrder")
    @FormUrlEncoded
    Observable<ResponseModel<CateringPayOrder>> createDianCanOrderWithQuCan(@Field("UserId") String UserId,
                                                                   @Field("XiukeId") String XiukeId,
                                                                   @Field("SeatNo") String SeatNo,
                                                                   @Field("DiningNum") String DiningNum,
                                                                   @Field("PayBalance") String PayBalance,
                                                                   @Field("PayYouDian") String PayYouDian,
                                                                   @Field("PayOnLine") String PayOnLine,
                                                                   @Field("OrderAmount") String OrderAmount,
                                                                   @Field("ShopCouponIds") long ShopCouponIds,
                                                                   @Field("PlatformCouponIds") String PlatformCouponIds,
                                                                   @Field("ReduceAmount") String ReduceAmount,
                                                                   @Field("PayPwd") String PayPwd,
                                                                   @Field("Consignee") String Consignee,
                                                                   @Field("ConsigneeMobile") String ConsigneeMobile,
                                                                   @Field("Remark") String Remark,
                                                                            @Field("IsQuCan") String IsQuCan);
    /**
     * 预订 商家 右上角
     *
     * @param UserId
     * @param XiukeId
     * @param BookingTime
     * @param Mobile
     * @param RealName
     * @param Gender
     * @param DinnerNum
     * @param SmsCode
     * @param Remark
     * @return
     */
    @POST("/Booking/CreateOrder")
    @FormUrlEncoded
    Observable<ResponseModel<Integer>> createBookingOrder(@Field("UserId") String UserId,
                                                          @Field("XiukeId") String XiukeId,
                                                          @Field("BookingTime") String BookingTime,
                                                          @Field("Mobile") String Mobile,
                                                          @Field("RealName") String RealName,
                                                          @Field("Gender") String Gender,
                                                          @Field("DinnerNum") String DinnerNum,
                                                          @Field("SmsCode") String SmsCode,
                                                          @Field("Remark") String Remark);


    /**
     * 添加评论
     *
     * @param UserId               用户ID
     * @param orderNo              订单号
     * @param StarNum              星级
     * @param Tags                 所有标签
     * @param TagList              已选标签
     * @param Remark               评论内容
     * @param ShareImg             分享图片
     * @param GoodsComment         商品评价
     * @param IsAnonymous          是否匿名
     * @param PeisongCommentContent 配送评论
     * @return
     */
    @POST("/OrderManage/AddComment")
    @FormUrlEncoded
    Observable<ResponseModel<String>> addComment(@Field("UserId") String UserId,
                                                 @Field("OrderNo") String orderNo,
                                                 @Field("StarNum") String StarNum,
                                                 @Field("Remark") String Remark,
                                                 @Field("Tags") String Tags,
                                                 @Field("TagList") String TagList,
                                                 @Field("ShareImg") String ShareImg,
                                                 @Field("GoodsComment") String GoodsComment,
                                                 @Field("IsAnonymous") String IsAnonymous,
                                                 @Field("PeisongCommentContent") String PeisongCommentContent);


    /**
     * 创建外卖订单
     *
     * @param UserId            用户ID
     * @param XiukeId           商家ID
     * @param PayBalance        是否 余额抵扣
     * @param PayYouDian        是否 邮点抵扣
     * @param PayOnLine         是否 第三方支付
     * @param OrderAmount       订单总额
     * @param ReduceAmount      优款一减
     * @param AddressId         收货地址id
     * @param LunchboxFee       餐盒费
     * @param DistributionFee   配送费
     * @param ArriveTime        送达时间
     * @param DinnerwareNum     餐具分数
     * @param Remark            备注
     * @param ShopCouponIds     店铺优惠券id
     * @param PlatformCouponIds 平台优惠券id
     * @return
     */
    @POST("/Order/WaimaiCreateOrder")
    @FormUrlEncoded
    Observable<ResponseModel<CateringPayOrder>> createWaimaiOrder(@Field("UserId") String UserId,
                                                                  @Field("XiukeId") String XiukeId,
                                                                  @Field("PayBalance") String PayBalance,
                                                                  @Field("PayYouDian") String PayYouDian,
                                                                  @Field("PayOnLine") String PayOnLine,
                                                                  @Field("OrderAmount") String OrderAmount,
                                                                  @Field("ReduceAmount") String ReduceAmount,
                                                                  @Field("AddressId") String AddressId,
                                                                  @Field("LunchboxFee") String LunchboxFee,
                                                                  @Field("DistributionFee") String DistributionFee,
                                                                  @Field("ArriveTime") String ArriveTime,
                                                                  @Field("DinnerwareNum") String DinnerwareNum,
                                                                  @Field("Remark") String Remark,
                                                                  @Field("ShopCouponIds") long ShopCouponIds,
                                                                  @Field("PlatformCouponIds") String PlatformCouponIds);


    /**
     * 创建外卖订单 带密码
     *
     * @param UserId            用户ID
     * @param XiukeId           商家ID
     * @param PayBalance        是否 余额抵扣
     * @param PayYouDian        是否 邮点抵扣
     * @param PayOnLine         是否 第三方支付
     * @param OrderAmount       订单总额
     * @param ReduceAmount      优款一减
     * @param PayPwd            支付密码
     * @param AddressId         收货地址id
     * @param LunchboxFee       餐盒费
     * @param DistributionFee   配送费
     * @param ArriveTime        送达时间
     * @param DinnerwareNum     餐具分数
     * @param Remark            备注
     * @param ShopCouponIds     店铺优惠券id
     * @param PlatformCouponIds 平台优惠券id
     * @return
     */
    @POST("/Order/WaimaiCreateOrder")
    @FormUrlEncoded
    Observable<ResponseModel<CateringPayOrder>> createWaimaiOrderWithPayPwd(@Field("UserId") String UserId,
                                                                            @Field("XiukeId") String XiukeId,
                                                                            @Field("PayBalance") String PayBalance,
                                                                            @Field("PayYouDian") String PayYouDian,
                                                                            @Field("PayOnLine") String PayOnLine,
                                                                            @Field("OrderAmount") String OrderAmount,
                                                                            @Field("ReduceAmount") String ReduceAmount,
                                                                            @Field("PayPwd") String PayPwd,
                                                                            @Field("AddressId") String AddressId,
                                                                            @Field("LunchboxFee") String LunchboxFee,
                                                                            @Field("DistributionFee") String DistributionFee,
                                                                            @Field("ArriveTime") String ArriveTime,
                                                                            @Field("DinnerwareNum") String DinnerwareNum,
                                                                            @Field("Remark") String Remark,
                                                                            @Field("ShopCouponIds") long ShopCouponIds,
                                                                            @Field("PlatformCouponIds") String PlatformCouponIds);


    /**
     * 获取商家信息
     *
     * @param XiukeId 商家Id
     * @return
     */
    @POST("/Diancan/GetShopInfo")
    @FormUrlEncoded
    Observable<ResponseModel<CateringModel.ShopInfoBean>> getShopInfo(@Field("XiukeId") String XiukeId);


    /**
     * 获取支付宝签名
     *
     * @param OrderId
     * @param UserId
     * @return
     */
    @POST("/Payment/ZFBOrderMakeSign")
    @FormUrlEncoded
    Observable<ResponseModel<String>> makeZfbSign(@Field("OrderNo") String OrderId,
                                                  @Field("UserId") String UserId);


    /**
     * 查询商品详情
     *
     * @param GoodsId
     * @return
     */
    @POST("/Goods/GetGoodsDetail")
    @FormUrlEncoded
    Observable<ResponseModel<CateringGoodDetailBean>> getGoodsDetail(@Field("GoodsId") String GoodsId,
                                                                     @Field("UserId") String UserId,
                                                                     @Field("DianCantype") String DianCantype);


    /**
     * @param UserId
     * @param XiukeId 商家id
     * @param SeatNo  座位号
     * @return
     */
    @POST("/Order/OrderSettle")
    @FormUrlEncoded
    Observable<ResponseModel<CateringDianCanOrderSettle>> getDianCanOrderSettle(@Field("UserId") String UserId,
                                                                                @Field("XiukeId") String XiukeId,
                                                                                @Field("SeatNo") String SeatNo,
                                                                                @Field("IsQuCan") String IsQuCan);


    /**
     * @param UserId
     * @param Type      类型 1待付款 2待成团 3已成团 4待发货 5待收货 6待评价 7退余额记录
     * @param PageIndex 页码
     * @param PageSize  每页容量
     * @param KeyWords  搜索关键字
     * @return
     */
    @POST("/OrderManage/GetTuanGouOrderList")
    @FormUrlEncoded
    Observable<ResponseModel<CateringOrder>> getTuanGouOrderList(@Field("UserId") String UserId,
                                                                 @Field("Type") String Type,
                                                                 @Field("PageIndex") String PageIndex,
                                                                 @Field("PageSize") String PageSize,
                                                                 @Field("KeyWords") String KeyWords);


    /**
     * 保存地址
     *
     * @param UserId
     * @param Consignee
     * @param Mobile
     * @param Adress
     * @param Street
     * @param IsDefault
     * @param Gender
     * @param Possition
     * @param AddressId
     * @return
     */
    @POST("/Address/SaveAddress")
    @FormUrlEncoded
    Observable<ResponseModel<String>> saveAddress(@Field("UserId") String UserId,
                                                  @Field("Consignee") String Consignee,
                                                  @Field("Mobile") String Mobile,
                                                  @Field("Adress") String Adress,
                                                  @Field("Street") String Street,
                                                  @Field("IsDefault") String IsDefault,
                                                  @Field("Gender") String Gender,
                                                  @Field("Possition") String Possition,
                                                  @Field("AddressId") String AddressId);


    /**
     * 获取外卖常量
     *
     * @param Type 类型 0 支付方式 1配送方式 2是否打烊 3是否支持自提 4是否支持优惠券 5是否支持优点一减
     * @return
     */
    @POST("/WaiMai/GetConfig")
    @FormUrlEncoded
    Observable<ResponseModel<ArrayList<String>>> getWaiMaiConfig(@Field("Type") String Type);


    /**
     * 获取微信支付签名
     *
     * @param OrderId
     * @param UserId
     * @return
     */
    @POST("/Payment/WeiXinPay")
    @FormUrlEncoded
    Observable<ResponseModel<JsonElement>> weixinPay(@Field("OrderNo") String OrderId,
                                                     @Field("UserId") String UserId);


    /**
     * @param UserId
     * @param XiukeId
     * @param Type    1点餐 2外卖
     * @return
     */
    @POST("/Cart/GetCartInfo")
    @FormUrlEncoded
    Observable<ResponseModel<CartDetailBean>> getCartInfo(@Field("UserId") String UserId,
                                                          @Field("XiukeId") String XiukeId,
                                                          @Field("Type") String Type);


    /**
     * 获取预约订单列表
     *
     * @param UserId
     * @param Type      类型 1待评价 2待接单 3已完成 4已取消
     * @param PageIndex
     * @param PageSize
     * @return
     */
    @POST("/Booking/GetOrderList")
    @FormUrlEncoded
    Observable<ResponseModel<CateringBookingOrder>> getBookingOrderList(@Field("UserId") String UserId,
                                                                        @Field("Type") String Type,
                                                                        @Field("PageIndex") String PageIndex,
                                                                        @Field("PageSize") String PageSize);


    /**
     * 地址详情
     *
     * @param AddressId
     * @return
     */
    @POST("/Address/GetAddressInfo")
    @FormUrlEncoded
    Observable<ResponseModel<CateringAddressBean>> getAddressInfo(@Field("AddressId") String AddressId);


    /**
     * 预约详情
     *
     * @param UserId
     * @param OrderId
     * @return
     */
    @POST("/Booking/GetOrderDetail")
    @FormUrlEncoded
    Observable<ResponseModel<CateringAppointmentOrderBean>> getBookingOrderDetail(@Field("UserId") String UserId,
                                                                                  @Field("OrderId") String OrderId);


    /**
     * 移除购物车
     *
     * @param UserId
     * @param CartId
     * @param Type
     * @return
     */
    @POST("/Cart/RemoveCart")
    @FormUrlEncoded
    Observable<ResponseModel<CartDetailBean>> removeCart(@Field("UserId") String UserId,
                                                         @Field("CartId") String CartId,
                                                         @Field("Type") String Type);


    /**
     * Same CateringShare payload and the same UserId, XiukeId and DianCantype keys as
     * getIndexShare, with GoodsId added in front. The argument order is GoodsId, UserId, XiukeId,
     * DianCantype, which differs from getIndexShare (UserId first) and from getGoodsDetail (no
     * XiukeId). Since all four are Strings, a positional mix-up compiles and posts values under
     * the wrong keys.
     */
    @POST("/Share/GetGoodsShare")
    @FormUrlEncoded
    Observable<ResponseModel<CateringShare>> getGoodsShare(@Field("GoodsId") String GoodsId,
                                                           @Field("UserId") String UserId,
                                                           @Field("XiukeId") String XiukeId,
                                                           @Field("DianCantype") String DianCantype);

    /**
     * 获取配送范围
     * @param XiukeId
     * @return
     */
    @POST("/WaiMai/GetPeisongScope")
    @FormUrlEncoded
    Observable<ResponseModel<String>> getPeisongScope(@Field("XiukeId") String XiukeId);

    /**
     * 获取订单详情
     * @param UserId
     * @param OrderNo
     * @return
     */
    @POST("/OrderManage/GetOrderDetail")
    @FormUrlEncoded
    Observable<ResponseModel<CateringOrderDetail>> getOrderDetail(@Field("UserId") String UserId,
                                                                  @Field("OrderNo") String OrderNo);

    /**
     * 查询外卖订单结算信息
     * @param UserId
     * @param XiukeId
     * @param AddressId
     * @return
     */
    @POST("/Order/WaimaiOrderSettle")
    @FormUrlEncoded
    Observable<ResponseModel<CateringWaimaiOrderSettle>> getWaimaiOrderSettle(@Field("UserId") String UserId,
                                                                              @Field("XiukeId") String XiukeId,
                                                                              @Field("AddressId") String AddressId);


    /**
     * 查询优惠券
     * @param UserId
     * @param XiukeId
     * @param CouponId 优惠券id
     * @param UseScene 0点餐 1外卖 2预约 3跑腿
     * @return
     */
    @POST("Coupon/GetCoupon")
    @FormUrlEncoded
    Observable<ResponseModel<CouponGet>> getCoupon(@Field("UserId") String UserId,
                                                   @Field("XiukeId") String XiukeId,
                                                   @Field("CouponId") String CouponId,
                                                   @Field("UseScene") String UseScene);

    /**
     * 查询预约详情
     * @param UserId
     * @param OrderId
     * @return
     */
    @POST("/Booking/GetOrderDetail")
    @FormUrlEncoded
    Observable<ResponseModel<CateringBookingOrderDetail>> getBookingOrderInfo(@Field("UserId") String UserId,
                                                                              @Field("OrderId") String OrderId);


    /**
     * 查询点餐订单确认页信息
     * @param UserId
     * @param XiukeId 商家Id
     * @param SeatNo 座位号
     * @return
     */
    @POST("/Order/OrderSettle")
    @FormUrlEncoded
    Observable<ResponseModel<CateringDianCanOrderSettle> > getOrderSettleSimple(@Field("UserId") String UserId,
                                                                                @Field("XiukeId") String XiukeId,
                                                                                @Field("SeatNo") String SeatNo);
    /**
     * Sends XiukeId alongside UserId, unlike getAddressInfo, which takes only an AddressId, and
     * unwraps to an ArrayList of the same CateringAddressBean that getAddressInfo returns one at a
     * time. Retrofit hands this full generic type to the response converter, so changing the
     * collection or element type changes how the reply is parsed. AddressId is a String in every
     * call of this interface that takes it.
     */
    @POST("/Address/GetAddressList")
    @FormUrlEncoded
    Observable<ResponseModel<ArrayList< CateringAddressBean>>> getAddressList(@Field("UserId") String UserId,
                                                  @Field("XiukeId") String XiukeId);

    /**
     * Identifies the cart by UserId, XiukeId and Type instead of the single CartId that changeCart
     * and removeCart post; Type takes the same codes as getCartInfo. Like the other cart calls it
     * parses into CartDetailBean, and its path is rooted with a leading slash.
     */
    @POST("/Cart/ClearCart")
    @FormUrlEncoded
    Observable<ResponseModel<CartDetailBean>> clearCart(@Field("UserId") String UserId,
                                                   @Field("XiukeId") String XiukeId,
                                                   @Field("Type") String Type);


    /**
     * 获取团详情
     * @param OrderNo
     * @param TeamBuyId
     * @return
     */
    @POST("/TuanGou/GetTuanDetail")
    @FormUrlEncoded
    Observable<ResponseModel<TuanDetail>> getTuanDetail(@Field("OrderNo") String OrderNo,
                                                        @Field("TeamBuyId") String TeamBuyId);



    /**
     * 申请退款
     * @param UserId
     * @param OrderNo
     * @param RefundReason
     * @return
     */
    @POST("/OrderManage/ApplyRefund")
    @FormUrlEncoded
    Observable<ResponseModel<String>> applyRefund(@Field("UserId") String UserId,
                                                  @Field("OrderNo") String OrderNo,
                                                  @Field("RefundReason") String RefundReason);


    /**
     * 取消订单
     * @param UserId
     * @param OrderNo
     * @return
     */
    @POST("/OrderManage/CancelOrder")
    @FormUrlEncoded
    Observable<ResponseModel<String>> cancelOrder(@Field("UserId") String UserId,
                                                  @Field("OrderNo") String OrderNo);


    /**
     * 取消预约
     * @param UserId
     * @param OrderId
     * @param CancelReason
     * @return
     */
    @POST("/Booking/CancelOrder")
    @FormUrlEncoded
    Observable<ResponseModel<String>> cancelBooking(@Field("UserId") String UserId,
                                                  @Field("OrderId") String OrderId,
                                                    @Field("CancelReason") String CancelReason);


    /**
     * 获取 取消信息
     * @param UserId
     * @param OrderNo
     * @return
     */
    @POST("/OrderManage/GetApplyInfo")
    @FormUrlEncoded
    Observable<ResponseModel<CateringRefundModel>> getApplyInfo(@Field("UserId") String UserId,
                                                    @Field("OrderNo") String OrderNo);



    /**
     * 获取退款进度
     * @param UserId
     * @param RefundId 退款id
     * @return
     */
    @POST("/OrderManage/GetRefundDetail")
    @FormUrlEncoded
    Observable<ResponseModel<CateringRefundProgress>> getRefundDetail(@Field("UserId") String UserId,
                                                  @Field("RefundId") String RefundId);


    /**
     * 获取送达时间列表
     * @param UserId
     * @param XiukeId
     * @param AddressId
     * @return
     */
    @POST("/Waimai/GetArriveTImeList")
    @FormUrlEncoded
    Observable<ResponseModel<ArrayList<String >>> getArriveTimeList(@Field("UserId") String UserId,
                                                 @Field("XiukeId") String XiukeId,
                                                 @Field("AddressId") String AddressId);


    /**
     * 获取骑手位置
     * @param UserId
     * @param OrderNo 订单编号
     * @return
     */
    @POST("/OrderManage/GetCourierPossition")
    @FormUrlEncoded
    Observable<ResponseModel<String>> getCourierPosition(@Field("UserId") String UserId,
                                                                       @Field("OrderNo") String OrderNo);


    /**
     * Pages through teams for a TbgId with PageIndex and PageSize as Strings, unlike the long
     * paging parameters in PersonalApi, so page 2 of size 10 must be passed as "2" and "10". No
     * UserId is sent. The path has no leading slash and resolves relative to the base URL.
     */
    @POST("TuanGou/GetTeamList")
    @FormUrlEncoded
    Observable<ResponseModel<CateringMoretuanBean>> getTeamList(@Field("TbgId") String TbgId,
                                                                @Field("PageIndex") String PageIndex,
                                                                @Field("PageSize") String PageSize);


    /**
     * 删除收货地址
     * @param UserId
     * @param AddressId
     * @return
     */
    @POST("/Address/DeleteAddress")
    @FormUrlEncoded
    Observable<ResponseModel<String>> deleteAddress(@Field("UserId") String UserId,
                                                                      @Field("AddressId") String AddressId);


    /**
     * Posts the OrderNo and TeamBuyId pair that getTuanDetail also takes, plus UserId, and parses
     * into TjYaocantuanBean, a type from the group module rather than the catering models used
     * elsewhere in this interface. The path is relative to the base URL.
     */
    @POST("Share/GetTuanShareInfo")
    @FormUrlEncoded
    Observable<ResponseModel<TjYaocantuanBean>> getTuanShareInfo(@Field("UserId") String UserId,
                                                                 @Field("OrderNo") String OrderNo,
                                                                 @Field("TeamBuyId") String TeamBuyId);


    /**
     * 获取最多可用邮点
     * @param UserId
     * @param OrderAmount 订单金额
     * @return
     */
    @POST("/WaiMai/GetUseMaxYouDian")
    @FormUrlEncoded
    Observable<ResponseModel<Integer>> getMaxYouDian(@Field("UserId") String UserId,
                                                     @Field("OrderAmount") String OrderAmount);


    /**
     * 确认订单
     * @param UserId
     * @param OrderNo
     * @return
     */
    @POST("OrderManage/ConfirmOrder")
    @FormUrlEncoded
    Observable<ResponseModel<String>> confirmOrder(@Field("UserId") String UserId,
                                                              @Field("OrderNo") String OrderNo);
}
