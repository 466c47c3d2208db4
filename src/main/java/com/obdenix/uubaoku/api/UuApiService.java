/*
 * Declares the app's HTTP calls to its backend as a Retrofit interface: each method maps to one
 * form-encoded POST whose relative path is resolved against the base URL of the Retrofit instance
 * that builds the implementation. Every argument becomes a form field under the exact key in its
 * @Field annotation. Every result arrives as an RxJava 1 Observable of ResponseModel wrapping a
 * typed payload, so the request runs only when a caller subscribes. The interface holds no state
 * and enforces no order between calls. Multi-step flows, such as settling and then creating an
 * order or calculating and then submitting a refund, are separate methods that callers sequence
 * themselves.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.BargainResult;
import com.obdenix.uubaoku.model.uu.PageInfo;
import com.obdenix.uubaoku.model.uu.Region;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.capitalaccount.model.QiandaoRedpickShareBean;
import com.obdenix.uubaoku.module.capitalaccount.model.TixainTanBean;
import com.obdenix.uubaoku.module.capitalaccount.model.WelfareMingxiBean;
import com.obdenix.uubaoku.module.goods.item.GuessLikeGoodsItem;
import com.obdenix.uubaoku.module.goods.model.AskCommentListBean;
import com.obdenix.uubaoku.module.goods.model.AskEveryoneBean;
import com.obdenix.uubaoku.module.goods.model.AskGoodsInfo;
import com.obdenix.uubaoku.module.goods.model.AskQuestionBean;
import com.obdenix.uubaoku.module.goods.model.CommentHeadInfo;
import com.obdenix.uubaoku.module.goods.model.EvaluationHeaderBean;
import com.obdenix.uubaoku.module.goods.model.EvaluationListBean;
import com.obdenix.uubaoku.module.goods.model.Good_XQ;
import com.obdenix.uubaoku.module.goods.model.NYuanBean;
import com.obdenix.uubaoku.module.goods.model.NYuanGoodsListBean;
import com.obdenix.uubaoku.module.goods.model.QX_PageInfo;
import com.obdenix.uubaoku.module.goods.model.SubjectBean;
import com.obdenix.uubaoku.module.goods.model.SubjectListBean;
import com.obdenix.uubaoku.module.group.model.OderJieshuanBean;
import com.obdenix.uubaoku.module.newmain.item.CarGoodsItem;
import com.obdenix.uubaoku.module.newmain.model.BigVBeeGoodsBean;
import com.obdenix.uubaoku.module.newmain.model.BigVBeeInviteBean;
import com.obdenix.uubaoku.module.newmain.model.BigVBeeOrderGoodsBean;
import com.obdenix.uubaoku.module.newmain.model.BigVBeeOrderSuccessBean;
import com.obdenix.uubaoku.module.newmain.model.BigVBeeXFDetailsBean;
import com.obdenix.uubaoku.module.newmain.model.CoponRulesBean;
import com.obdenix.uubaoku.module.newmain.model.DiscountGoodsBean;
import com.obdenix.uubaoku.module.newmain.model.FreeCouponGoodsListBean;
import com.obdenix.uubaoku.module.newmain.model.HuafeiBean;
import com.obdenix.uubaoku.module.newmain.model.HuafeiFaqiBean;
import com.obdenix.uubaoku.module.newmain.model.HuafeiGoodsBean;
import com.obdenix.uubaoku.module.newmain.model.HuafeifenxaingBean;
import com.obdenix.uubaoku.module.newmain.model.HuafeilingquBean;
import com.obdenix.uubaoku.module.newmain.model.InviteBeeListBean;
import com.obdenix.uubaoku.module.newmain.model.MiaoshaBeeBean;
import com.obdenix.uubaoku.module.newmain.model.MiaoshaTimerBeeBean;
import com.obdenix.uubaoku.module.newmain.model.MyStockBean;
import com.obdenix.uubaoku.module.newmain.model.MyhuafeiBean;
import com.obdenix.uubaoku.module.newmain.model.NyuanBottomBean;
import com.obdenix.uubaoku.module.newmain.model.RechargeBean;
import com.obdenix.uubaoku.module.newmain.model.UpgradeInfoBean;
import com.obdenix.uubaoku.module.order.model.CartClearBean;
import com.obdenix.uubaoku.module.order.model.HaiWaiCreateOrderBean;
import com.obdenix.uubaoku.module.order.model.HaiWaiOrderSettleBean;
import com.obdenix.uubaoku.module.order.model.MaidanDesc;
import com.obdenix.uubaoku.module.order.model.MaidanPayOrder;
import com.obdenix.uubaoku.module.order.model.MaidanPaySuccess;
import com.obdenix.uubaoku.module.order.model.MaidanSettle;
import com.obdenix.uubaoku.module.order.model.MaxIntegralBean;
import com.obdenix.uubaoku.module.order.model.MiandanListBean;
import com.obdenix.uubaoku.module.order.model.RechargeChargeOderBean;
import com.obdenix.uubaoku.module.order.model.RechargeListBean;
import com.obdenix.uubaoku.module.order.model.RechargeOderBean;
import com.obdenix.uubaoku.module.order.model.RechargeOderDatilBean;
import com.obdenix.uubaoku.module.order.model.ShopCodeListBean;
import com.obdenix.uubaoku.module.order.model.ShopCreateOrderBean;
import com.obdenix.uubaoku.module.order.model.ShopOrderDetailBean;
import com.obdenix.uubaoku.module.order.model.ShopOrderRefundBean;
import com.obdenix.uubaoku.module.order.model.ShopOrderRefundMoneyBean;
import com.obdenix.uubaoku.module.order.model.ShopOrderSettlementBean;
import com.obdenix.uubaoku.module.order.model.ShopRefundDetailBean;
import com.obdenix.uubaoku.module.xiukeshop.model.MyStockSpreadBean;
import com.obdenix.uubaoku.module.xiukeshop.model.ShopListBean;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowBusinessServerListBean;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowBusinessTypeBean;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerNormalBean;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerShopBean;
import com.obdenix.uubaoku.module.xiukeshop.model.StockProcessBean;
import com.obdenix.uubaoku.module.xiukeshop.model.XiuchangBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit generates the implementation from these annotations at runtime, so a method's path,
 * field keys and parameter types are its whole contract with the server. Keys are sent exactly as
 * written, so UserId and UserID are different keys on the wire. Primitive int and long parameters
 * are always sent, even when they are 0. A null String argument leaves that field out of the body
 * entirely, while an empty string still sends the key with no value. Several methods declare the
 * same path with different field sets, so a path change applies only to the declaration it is made
 * on.
 */
public interface UuApiService {
    /**
     * 获取指定分类下的所有子类
     */
    @FormUrlEncoded
    @POST("Classify/GetAllChildrenClassfy")
    Observable<ResponseModel<List<com.obdenix.uubaoku.model.uu.Class>>> getAllChildClasses(@Field("ParentId") long parentId);

    /**
     * 获取活动商品信息
     */
    @FormUrlEncoded
    @POST("Goods/GoodsActiveDetail")
    Observable<ResponseModel<UUGoods>> getActiveGoodsDetail(@Field("Skuid") long skuId, @Field("PromotionID") long promotionId);

    /**
     * 获取商品的一级类目
     */
    @FormUrlEncoded
    @POST("Classify/GetTopClassfy")
    Observable<ResponseModel<List<com.obdenix.uubaoku.model.uu.Class>>> getTopClasses(@Field("TimesTamp") String timesTamp);

    /**
     * 根据商品id获取问题列表
     */
    @FormUrlEncoded
    @POST("Goods/GetQuestionList")
    Observable<ResponseModel<AskEveryoneBean>> getQuestionList(@Field("GoodsId") String goodsId, @Field("PageIndex") int pageIndex, @Field("PageSize") int pageSize);

    /**
     * 创建订单
     *
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("V2/Order/CreateOrder")
    Observable<ResponseModel<OderJieshuanBean>> createOrder(@Field("UserId") String userId, @Field("AddressId") long addressId);



    /**
     * 获取热门推荐商品
     */
    @FormUrlEncoded
    @POST("Goods/HotRecommendGoods")
    Observable<ResponseModel<PageInfo<UUGoods>>> getHotRecommendGoods(@Field("UserId") String userId, @Field("PageIndex") long pageIndex, @Field("PageSize") long pageSize);


    /**
     * 获取运费
     */
    @FormUrlEncoded
    @POST("Goods/GetPostage")
    Observable<ResponseModel<Float>> getPostage(@Field("Skuid") String skuId, @Field("Province") long province, @Field("Num") String num);

    /**
     * 获取运费
     */
    @FormUrlEncoded
    @POST("Goods/GetPostage")
    Observable<ResponseModel<Float>> getPostageWithPromotion(@Field("Skuid") String skuId, @Field("Province") long province, @Field("Num") String num, @Field("PromotionID") long promotionId);


    /**
     * 获取较早前加入购物车的商品列表
     */
    @FormUrlEncoded
    @POST("Cart/GetMonthAgoGoodsList")
    Observable<ResponseModel<List<CartClearBean>>> getMonthAgoCartGoods(@Field("UserId") String userId, @Field("type") String type);

    /**
     * 获取猜你喜欢商品列表
     */
    @FormUrlEncoded
    @POST("Goods/GuessYourLikeForGoodsDetail")
    Observable<ResponseModel<PageInfo<GuessLikeGoodsItem>>> getGuessLikeGoods(@Field("UserId") String userId, @Field("GoodsId") String goodsId, @Field("PageIndex") long pageIndex, @Field("PageSize") long pageSize, @Field("XiukeId") String xiukeId);

    /**
     * 获取商品信息
     */
    @FormUrlEncoded
    @POST("Goods/GoodsDetail")
    Observable<ResponseModel<UUGoods>> getGoodsDetail(@Field("GoodsId") String goodsId, @Field("UserId") String userId, @Field("XiukeId") String xiukeId);

    /**
     * 加入购物车
     * @param  IsLiving  是否直播商品
     */
    @FormUrlEncoded
    @POST("V2/Cart/AddToCart")
    Observable<ResponseModel<CarGoodsItem>> addToCart(
            @Field("UserId") String userId, @Field("Skuid") String Skuid
            , @Field("Count") String Count,@Field("IsLiving")String IsLiving);


    /**
     * 获取N元购商品列表
     */
    @FormUrlEncoded
    @POST("ZhuanTi/GetNYuanGoodsList")
    Observable<ResponseModel<NYuanGoodsListBean>> getNYuanGoodsList(
            @Field("UserId") String userId, @Field("PromotionId") String PromotionId
            , @Field("SortField") String SortField, @Field("Sorttype") String Sorttype
            , @Field("PageIndex") int PageIndex, @Field("PageSize") int PageSize);


    /**
     * Posts five String fields to the JingXuan order path and returns the same OderJieshuanBean
     * type as createOrder and createPromotionOrder. That shared type lets code that handles one of
     * these results handle the others. Every field is a String, so the caller formats counts and
     * ids itself; for example, a quantity of 2 passed as "2" goes out as Num=2. A null TeamBuyId
     * drops that key from the body, whereas an empty string still sends TeamBuyId= with no value.
     */
    @FormUrlEncoded
    @POST("Order/JingXuanCreateOrder")
    Observable<ResponseModel<OderJieshuanBean>> createJingXuanOrder(@Field("UserId") String userId, @Field("PromotionId") String promotionId, @Field("Skuid") String skuId, @Field("Num") String num, @Field("TeamBuyId") String teamBuyId);



    /**
     * Paging values are sent as text here: PageIndex and PageSize are Strings, unlike
     * getQuestionList, which takes ints. The caller therefore converts them, so page 1 of 20
     * becomes PageIndex=1 and PageSize=20. KeyWords is URL-encoded along with the other fields, so
     * spaces and non-ASCII characters in a search term survive the trip. The ShopListBean result
     * is decoded from the response body by the converter registered on the Retrofit instance.
     */
    @FormUrlEncoded
    @POST("BranchShop/GetBranchShopList")
    Observable<ResponseModel<ShopListBean>> getBranchShopList(@Field("BossXiukeId") String bossXiukeId,
                                                              @Field("UserId") String userId,
                                                              @Field("KeyWords") String keyWords,
                                                              @Field("PageIndex") String pageIndex,
                                                              @Field("PageSize") String pageSize,
                                                              @Field("Type") String type);

    /**
     * Submits the refund itself and returns an amount as a Double inside ResponseModel.
     * calculateDaodianRefund takes the same OrderNo, Codes and UserId keys and returns a
     * ShopOrderRefundMoneyBean without submitting anything, so a caller can query it first with
     * the same values. Codes is a single String field, so several codes must be joined into one
     * value by the caller. YiuDian, TunHuoJin and OnLine are separate text fields that this
     * interface does not check against each other.
     */
    @FormUrlEncoded
    @POST("Daodian/RefundMoney")
    Observable<ResponseModel<Double>> refundDaodianMoney(@Field("OrderNo") String orderNo,
                                                            @Field("Codes") String codes,
                                                            @Field("YiuDian") String yiuDian,
                                                            @Field("TunHuoJin") String tunHuoJin,
                                                            @Field("OnLine") String onLine,
                                                            @Field("Reasons") String reasons,
                                                            @Field("Message") String message,
                                                            @Field("UserId") String userId);

    /**
     * Creates a top-up order for Mobile and SKUID. The amount is split across Balance, YouDian and
     * Online as separate text fields beside OrderAmount, and nothing here checks that they add up,
     * so the caller computes consistent values. PayPwd travels as an ordinary form field in the
     * request body. The sku key is SKUID here, while settleChargeOrder uses Skuid; each is sent
     * exactly as written, so copying one declaration's key into the other would change the
     * request.
     */
    @FormUrlEncoded
    @POST("TelephoneChargeCenter/CreateChargeOrder")
    Observable<ResponseModel<RechargeChargeOderBean>> createChargeOrder(
            @Field("UserId") String UserId,
            @Field("SKUID") String SKUID,
            @Field("Mobile") String Mobile,
            @Field("OrderAmount") String OrderAmount,
            @Field("Balance") String Balance,
            @Field("YouDian") String YouDian,
            @Field("PayPwd") String PayPwd,
            @Field("Online") String Online,
            @Field("RechargeType") String RechargeType);



    /**
     * Sends eleven String fields in one form post and returns a plain BaseBean. Each value's key
     * comes from the annotation on its parameter, so with eleven adjacent Strings a value swapped
     * at the call site still compiles and is sent under the wrong key. ShopClass is the same key
     * that getMainProducts takes, and MangerId is spelled as written. A null argument omits its
     * field, so a caller can leave out, for example, CompanyName by passing null rather than an
     * empty string.
     */
    @FormUrlEncoded
    @POST("XiuKe/UpgradeXiuKeInfo")
    Observable<ResponseModel<BaseBean>> upgradeXiukeInfo(@Field("UserId") String userId,
                                                       @Field("ShopClass") String shopClass,
                                                       @Field("ShopName") String shopName,
                                                       @Field("MainProductId") String mainProductId,
                                                       @Field("MangerId") String mangerId,
                                                       @Field("XiukeId") String xiukeId,
                                                       @Field("CardId") String cardId,
                                                       @Field("RealName") String realName,
                                                       @Field("BusinessLicense") String businessLicense,
                                                       @Field("XiukeType") String xiukeType,
                                                       @Field("CompanyName") String companyName);


    /**
     * Keys here are UserID, AddressID and ParentID with a capital D, which differ from the UserId
     * used by most other calls, and each is sent verbatim. The payment is split into Balance,
     * SVIPBalance and OnLine beside OrderAmount and TransportFee. Nothing in this interface
     * relates those amounts, so the caller supplies figures that agree, typically taken from
     * getSvipSettleInfo for the same Skuid and Num. SinceMobile and SinceConsignee are dropped
     * from the body when null and sent empty when given as "".
     */
    @FormUrlEncoded
    @POST("Order/SVIPCreateOrder")
    Observable<ResponseModel<BigVBeeOrderSuccessBean>> createSvipOrder(@Field("UserID") String UserID,
                                                                    @Field("Skuid") String Skuid,
                                                                    @Field("Balance") String Balance,
                                                                    @Field("SVIPBalance") String SVIPBalance,
                                                                    @Field("OnLine") String OnLine,
                                                                    @Field("TransportFee") String TransportFee,
                                                                    @Field("OrderAmount") String OrderAmount,
                                                                    @Field("PayPwd") String PayPwd,
                                                                    @Field("AddressID") String AddressID,
                                                                    @Field("Count") String Count,
                                                                    @Field("Remark") String Remark,
                                                                    @Field("ParentID") String ParentID,
                                                                    @Field("DiliverType") String DiliverType,
                                                                    @Field("SinceMobile") String SinceMobile,
                                                                    @Field("SinceConsignee") String SinceConsignee);

    /**
     * 获取区域信息
     */
    @FormUrlEncoded
    @POST("Order/GetRegionInfo")
    Observable<ResponseModel<List<Region>>> getRegionInfo(@Field("RegionId") long regionId);

    /**
     * 获取n元专题主页信息
     */
    @FormUrlEncoded
    @POST("ZhuanTi/GetNYuanIndex")
    Observable<ResponseModel<NYuanBean>> getNYuanIndex(@Field("UserId") String UserId);

    /**
     * 获取指定问题下的回答列表
     */
    @FormUrlEncoded
    @POST("Goods/GetAnswerList")
    Observable<ResponseModel<AskQuestionBean>> getAnswerList(@Field("QuestionId") String QuestionId, @Field("PageIndex") int PageIndex, @Field("PageSize") int PageSize);

    /**
     * 帮好友砍价
     */
    @FormUrlEncoded
    @POST("Promotion/BargainHelp")
    Observable<ResponseModel<BargainResult>> bargainHelp(@Field("UserId") String UserId,
                                                         @Field("PromotionId") long PromotionId, @Field("Skuid") long Skuid);

    /**
     * 获取清仓活动-商品列表
     */
    @FormUrlEncoded
    @POST("HotActive/GetSpecialClearGoodsList")
    Observable<ResponseModel<QX_PageInfo<Good_XQ>>> getSpecialClearGoodsList(@Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);


    /**
     * 加入购物车
     */
    @FormUrlEncoded
    @POST("V2/Cart/AddToCart")
    Observable<ResponseModel<CarGoodsItem>> addToCartSimple(
            @Field("UserId") String userId, @Field("Skuid") String Skuid
            , @Field("Count") String Count);

    /**
     * 修改购物车商品sku
     */
    @FormUrlEncoded
    @POST("V2/Cart/ModifyCartSkuid")
    Observable<ResponseModel<CarGoodsItem>> modifyCartSkuid(
            @Field("UserId") String UserId, @Field("CartId") String CartId
            , @Field("NewSkuid") String NewSkuid, @Field("GoodsNum") String GoodsNum);

    /**
     * 获取秀客店铺普通商品列表
     */
    @FormUrlEncoded
    @POST("XiuKe/GetNormalGoodsList")
    Observable<ResponseModel<ShowkerNormalBean>> getNormalShopGoods(
            @Field("UserId") String UserId, @Field("XiukeId") String XiukeId
            , @Field("SysXiuKeId") String SysXiuKeId, @Field("PageIndex") String PageIndex
            , @Field("PageSize") String PageSize);

    /**
     * 海外创建订单
     */
    @FormUrlEncoded
    @POST("Order/HaiWaiCreateOrder")
    Observable<ResponseModel<HaiWaiCreateOrderBean>> createHaiWaiOrder(@Field("OnLine") String OnLine, @Field("OrderAmount") String OrderAmount, @Field("Tax") String Tax, @Field("SkuId") String SkuId, @Field("Num") String Num, @Field("AddressId") String AddressId, @Field("PayName") String PayName, @Field("Remark") String Remark);

    /**
     * 创建买单生成订单
     */
    @FormUrlEncoded
    @POST("MaiDan/CreateOrder")
    Observable<ResponseModel<MaidanPayOrder>> createMaidanOrder(
            @Field("UserId") String UserId, @Field("XiukeId") String XiukeId
            , @Field("PayBalance") String PayBalance, @Field("PayYouDian") String PayYouDian
            , @Field("PayOnLine") String PayOnLine, @Field("TotalAmount") String TotalAmount
            , @Field("NoDicountAmount") String NoDicountAmount, @Field("Discount") String Discount
            , @Field("PayPwd") String PayPwd);

    /**
     * 创建到店购买订单
     */
    @FormUrlEncoded
    @POST("Order/DaoDianCreateOrder")
    Observable<ResponseModel<ShopCreateOrderBean>> createDaodianOrder(
            @Field("SkuId") String SkuId, @Field("PayPwd") String PayPwd
            , @Field("KuBi") String KuBi, @Field("Balance") String Balance
            , @Field("OnLine") String OnLine, @Field("OrderAmount") String OrderAmount,
            @Field("Count") String Count, @Field("CouponAmount") String CouponAmount, @Field("CouponIds") String CouponIds, @Field("Mobile") String mobile, @Field("UserId") String userId);

    //N元购
    @FormUrlEncoded
    @POST("ZhuanTi/GetNYuanIndex")
    Observable<ResponseModel<NYuanBean>> getNYuanIndexByTime(@Field("TimesTamp") long TimesTamp);

    /**
     * Takes a single TopGoodsids String, which getSecondSkillGoodsList also takes under the same
     * key, so one value can be passed to both calls. If TopGoodsids is null, the form body carries
     * no fields at all, because Retrofit skips null field values.
     */
    @FormUrlEncoded
    @POST("Promotion/GetSecondSkillConfigList")
    Observable<ResponseModel<MiaoshaTimerBeeBean>> getSecondSkillConfig(@Field("TopGoodsids") String TopGoodsids);

    /**
     * PromotionId, CurrentPageIndex and PageSize are ints, so they are always sent and can never
     * be omitted. The paging key here is CurrentPageIndex rather than the PageIndex used by the
     * other list calls. For example, promotion 5, page 1 and size 10 send PromotionId=5,
     * CurrentPageIndex=1 and PageSize=10, together with TopGoodsids when it is not null.
     */
    @FormUrlEncoded
    @POST("Promotion/GetSecondSkillGoodsList")
    Observable<ResponseModel<MiaoshaBeeBean>> getSecondSkillGoodsList(@Field("PromotionId") int PromotionId,
                                                                      @Field("TopGoodsids") String TopGoodsids,
                                                                      @Field("CurrentPageIndex") int CurrentPageIndex,
                                                                      @Field("PageSize") int PageSize);

    /**
     * 获取指定回答下的评论列表
     */
    @FormUrlEncoded
    @POST("Goods/GetAnswerCommentList")
    Observable<ResponseModel<AskCommentListBean>> getAnswerComments(@Field("AnswerId") String AnswerId, @Field("PageIndex") int PageIndex, @Field("PageSize") int PageSize);

    /**
     * 话费专题商品列表
     */
    @FormUrlEncoded
    @POST("MillionTelephoneCharge/GetGoodsList")
    Observable<ResponseModel<HuafeiGoodsBean>> getHuafeiGoodsList(@Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * 获取订单最大可用积分
     */
    @FormUrlEncoded
    @POST("User/GetCanUseMaxIntegral")
    Observable<ResponseModel<MaxIntegralBean>> getMaxUsableIntegral(@Field("UserId") String UserId, @Field("OrderAmount") String OrderAmount, @Field("IsRushTeam") String IsRushTeam);

    /**
     * 创建活动专区订单
     *
     * @param userId  用户id
     * @param promotionId 活动id
     * @param skuId  商品skuId
     * @param num 订单数量
     */
    @FormUrlEncoded
    @POST("Order/PromotionCreateOrder")
    Observable<ResponseModel<OderJieshuanBean>> createPromotionOrder(@Field("UserId") String userId, @Field("PromotionId") String promotionId, @Field("Skuid") String skuId, @Field("Num") String num);

    /**
     * 获取秀客店铺一级分类
     */
    @FormUrlEncoded
    @POST("XiuKe/GetShopClass")
    Observable<ResponseModel<List<ShowBusinessTypeBean>>> getShopClasses(@Field("TimesTamp") long TimesTamp);

    /**
     * 获取已邀请好友列表
     */
    @FormUrlEncoded
    @POST("MillionTelephoneCharge/InvitedUserList")
    Observable<ResponseModel<HuafeifenxaingBean>> getInvitedUserList(@Field("mobile") String mobile);


    /**
     * 获取专题主页信息
     */
    @FormUrlEncoded
    @POST("ZhuanTi/GetZhuanTiIndex")
    Observable<ResponseModel<SubjectBean>> getZhuanTiIndex(@Field("UserId") String UserId, @Field("ParentTypeId") String ParentTypeId);


    /**
     * 创建订单
     * @param  userId  用户id
     */
    @FormUrlEncoded
    @POST("V2/Order/CreateOrder")
    Observable<ResponseModel<OderJieshuanBean>> createOrderWithCards(@Field("UserId") String userId,
                                                                     @Field("SelctCardIds")String SelctCardIds,
                                                                     @Field("AddressId") String addressId);


    /**
     *  获取专题商品列表
     */
    @FormUrlEncoded
    @POST("ZhuanTi/GetZhuanTiGoodsList")
    Observable<ResponseModel<SubjectListBean>> getZhuanTiGoodsList(
            @Field("UserId") String UserId, @Field("ParentTypeId") String ParentTypeId
            , @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);


    /**
     * 获取我的话费信息
     *
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("MillionTelephoneCharge/GetMyTelephoneCharge")
    Observable<ResponseModel<HuafeiBean>> getMyHuafei(@Field("UserId") String userId);


    /**
     * 获取免单商品列表
     */
    @FormUrlEncoded
    @POST("Coupon/GetCouponFreeGoodsList")
    Observable<ResponseModel<MiandanListBean>> getFreeCouponGoodsList(@Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);


    /**
     * 获取我的话费发送记录
     *
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("MillionTelephoneCharge/GetMySendList")
    Observable<ResponseModel<HuafeiFaqiBean>> getMyHuafeiSendList(@Field("UserId") String userId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * The payload is a plain String rather than a bean. Amount is passed as text, so its
     * formatting is the caller's choice; for example, "10.50" goes out as Amount=10.50, changed
     * only by URL encoding. This call uses the lowercase key type, while getWithdrawTips sends a
     * capitalised Type, and the two are distinct keys.
     */
    @FormUrlEncoded
    @POST("My/WithDraw")
    Observable<ResponseModel<String>> withdraw(@Field("XiukeId") String XiukeId, @Field("UserId") String UserId, @Field("Amount") String Amount, @Field("type") String type);

    /**
     * Loads data for the TelephoneChargeCenter home for one UserId. The same path prefix is used
     * by settleChargeOrder, createChargeOrder, getChargeOrderDetail and getChargeRecord. A change
     * to that prefix therefore has to be repeated in each of those declarations.
     */
    @FormUrlEncoded
    @POST("TelephoneChargeCenter/Index")
    Observable<ResponseModel<RechargeBean>> getRechargeCenter(@Field("UserId") String UserId);

    /**
     * Looks up one top-up order by OrderNo for UserId and returns a RechargeOderDatilBean. Both
     * keys are Strings and null ones are left out of the form, so a call with a null OrderNo sends
     * only UserId.
     */
    @FormUrlEncoded
    @POST("TelephoneChargeCenter/GetChargeOrderDetail")
    Observable<ResponseModel<RechargeOderDatilBean>> getChargeOrderDetail(@Field("UserId") String UserId, @Field("OrderNo") String OrderNo);


    /**
     * 获取我的话费领取记录
     *
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("MillionTelephoneCharge/GetMyReciveList")
    Observable<ResponseModel<HuafeilingquBean>> getMyHuafeiReceiveList(@Field("UserId") String userId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * 获取福利金明细
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetFuliJinList")
    Observable<ResponseModel<WelfareMingxiBean>> getWelfareDetails(
            @Field("UserId") String UserId, @Field("type") String type
            , @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);


    /**
     * 获取签到红包分享url
     */
    @FormUrlEncoded
    @POST("RedPacket/GetShareUrl")
    Observable<ResponseModel<QiandaoRedpickShareBean>> getRedPacketShareUrl(@Field("UserId") String UserId);

    /**
     * Posts UserId and SvipShareType to SVIP/GetShareUrl. getSvipInviteUrl posts to the same path
     * with UserId alone, and both return BigVBeeInviteBean. Calling this method with a null
     * SvipShareType therefore produces exactly the request body that getSvipInviteUrl sends.
     */
    @FormUrlEncoded
    @POST("SVIP/GetShareUrl")
    Observable<ResponseModel<BigVBeeInviteBean>> getSvipShareUrl(@Field("UserId") String UserId,
                                                                 @Field("SvipShareType") String SvipShareType);


    /**
     * 获取话费充值成功列表
     *
     * @param mobile 手机号
     */
    @FormUrlEncoded
    @POST("MillionTelephoneCharge/GetSuccessUserList")
    Observable<ResponseModel<MyhuafeiBean>> getHuafeiSuccessUsers(@Field("Mobile") String mobile, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);



    /**
     * A paged list filtered by UserId and Mobile. A null Mobile drops that key, so the request
     * then carries only the user and paging fields. PageIndex and PageSize are text, such as "1"
     * and "20", and are converted by the caller.
     */
    @FormUrlEncoded
    @POST("SVIP/GetBeeList")
    Observable<ResponseModel<InviteBeeListBean>> getBeeList(
            @Field("UserId") String UserId, @Field("Mobile") String Mobile
            , @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);



    /**
     * Type is the only field, so it is the only way a caller varies the tips returned as
     * TixainTanBean. The key is the capitalised Type, unlike the lowercase type sent by withdraw
     * and getWelfareDetails.
     */
    @FormUrlEncoded
    @POST("Common/GetWithDrawTips")
    Observable<ResponseModel<TixainTanBean>> getWithdrawTips(@Field("Type") String Type);

    /**
     * 获取秀场页面相关信息
     */
    @FormUrlEncoded
    @POST("XiuKe/XiuChangIndex")
    Observable<ResponseModel<XiuchangBean>> getXiuchangIndex(@Field("UserId") String UserId, @Field("XiukeId") String XiukeId);

    /**
     * Returns RechargeOderBean settlement data for topping up Mobile with Skuid, without creating
     * an order. createChargeOrder is the separate call that creates one. The two calls spell the
     * sku key differently, Skuid here and SKUID there, and each spelling is sent as written.
     */
    @FormUrlEncoded
    @POST("TelephoneChargeCenter/ChargeOrderSettle")
    Observable<ResponseModel<RechargeOderBean>> settleChargeOrder(@Field("UserId") String UserId, @Field("Mobile") String Mobile, @Field("Skuid") String Skuid);

    @FormUrlEncoded
    @POST("SVIP/GetSVIPGoodsList")
    Observable<ResponseModel<BigVBeeGoodsBean>> getSvipGoods(@Field("UserId") String UserId,
                                                             @Field("PageIndex") String PageIndex,
                                                             @Field("PageSize") String PageSize,
                                                             @Field("IsShowChongzhi") String showChongzhi);



    /**
     * Returns UpgradeInfoBean for a single UserId. A null UserId makes Retrofit send an empty form
     * body, not fail on the client, so any rejection comes back through ResponseModel or as an
     * Observable error.
     */
    @FormUrlEncoded
    @POST("SVIP/GetUpgradeInfo")
    Observable<ResponseModel<UpgradeInfoBean>> getUpgradeInfo(
            @Field("UserId") String UserId);

    /**
     * Posts UserId and XiukeId to XiuKe/Delete and returns BaseBean. deleteXiukeShop declares the
     * identical path, keys, argument order and result type, so both methods produce the same
     * request for the same arguments.
     */
    @FormUrlEncoded
    @POST("XiuKe/Delete")
    Observable<ResponseModel<BaseBean>> deleteXiuke(@Field("UserId") String UserId,
                                                    @Field("XiukeId") String XiukeId);

    /**
     * 获取话费充值记录
     *
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("TelephoneChargeCenter/GetChargeRecord")
    Observable<ResponseModel<RechargeListBean>> getChargeRecord(@Field("UserId") String userId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);



    /**
     * 获取浏览过的秀客店铺列表
     */
    @FormUrlEncoded
    @POST("XiuKe/GetBrowseXiuKeList")
    Observable<ResponseModel<ShowkerShopBean>> getBrowseXiukeList(
            @Field("UserId") String UserId, @Field("OperationType") String OperationType
            , @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);



    /**
     * Sends only UserId and decodes the response into BigVBeeXFDetailsBean through the converter
     * on the Retrofit instance. A change in the shape of the server's response therefore has to be
     * reflected in that bean for decoding to keep matching.
     */
    @FormUrlEncoded
    @POST("SVIP/GetOrderGoodsList")
    Observable<ResponseModel<BigVBeeXFDetailsBean>> getSvipOrderGoods(
            @Field("UserId") String UserId);


    /**
     * 购买秀客服务
     */
    @FormUrlEncoded
    @POST("Xiuke/BuyService")
    Observable<ResponseModel<String>> buyXiukeService(@Field("XiukeId") String XiukeId, @Field("Type") String Type);
    /**
     * 签到获取红包
     */
    @FormUrlEncoded
    @POST("RedPacket/RedpacketSignIn")
    Observable<ResponseModel<BaseBean>> redPacketSignIn(@Field("UserId") String UserId, @Field("MachineCode") String MachineCode, @Field("AppType") String AppType);

    /**
     * Declares the same path, keys, argument order and ShowkerShopBean result as
     * getBrowseXiukeList, so the two methods send identical requests. A change to the browse
     * endpoint has to be made in both declarations to keep them aligned.
     */
    @FormUrlEncoded
    @POST("XiuKe/GetBrowseXiuKeList")
    Observable<ResponseModel<ShowkerShopBean>> getBrowseXiukeShops(@Field("UserId") String UserId, @Field("OperationType") String OperationType, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);


    /**
     * Equivalent to getSvipShareUrl called with a null SvipShareType. It uses the same path, sends
     * only UserId in the body and returns the same BigVBeeInviteBean.
     */
    @FormUrlEncoded
    @POST("SVIP/GetShareUrl")
    Observable<ResponseModel<BigVBeeInviteBean>> getSvipInviteUrl(
            @Field("UserId") String UserId);


    /**
     * 将门店置顶
     */
    @FormUrlEncoded
    @POST("XiuKe/SetTop")
    Observable<ResponseModel<BaseBean>> setXiukeTop(@Field("UserId") String UserId, @Field("XiukeId") String XiukeId);


    /**
     * 获取用户优惠券关联的商品列表
     */
    @FormUrlEncoded
    @POST("Coupon/GetCouponGoodsList")
    Observable<ResponseModel<DiscountGoodsBean>> getCouponGoods(@Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize, @Field("UserId") String UserId);

    /**
     * 获取到店自提订单码
     */
    @FormUrlEncoded
    @POST("DaoDian/GetCodeList")
    Observable<ResponseModel<ShopCodeListBean>> getDaodianCodeList(
            @Field("OrderNo") String OrderNo, @Field("UserId") String UserId
            , @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);


    /**
     * 获取秀客店铺二级分类
     */
    @FormUrlEncoded
    @POST("XiuKe/GetMainProduct")
    Observable<ResponseModel<List<ShowBusinessTypeBean>>> getMainProducts(@Field("ShopClass") String ShopClass);
    /**
     * 取消店铺置顶
     */
    @FormUrlEncoded
    @POST("XiuKe/CancelTop")
    Observable<ResponseModel<BaseBean>> cancelXiukeTop(@Field("UserId") String UserId, @Field("XiukeId") String XiukeId);

    /**
     * Sends UserId, Password and Type to the SetBaoQiangTuanNoPassword path and returns BaseBean.
     * Password is an ordinary form field, URL-encoded the same way as every other value in the
     * body.
     */
    @FormUrlEncoded
    @POST("User/SetBaoQiangTuanNoPassword")
    Observable<ResponseModel<BaseBean>> setBaoQiangTuanPassword(@Field("UserId") String UserId, @Field("Password") String Password, @Field("Type") String Type);

    /**
     * Returns paged EvaluationListBean data for GoodsId; paging values and the lowercase type key
     * are all Strings passed through as given. getCommentStatistics takes the same GoodsId key
     * alone and returns an EvaluationHeaderBean instead of a page.
     */
    @FormUrlEncoded
    @POST("Goods/GetCommentList")
    Observable<ResponseModel<EvaluationListBean>> getCommentList(
            @Field("GoodsId") String GoodsId, @Field("PageIndex") String PageIndex
            , @Field("PageSize") String PageSize, @Field("type") String type);

    /**
     * 获取商品评论概要
     */
    @FormUrlEncoded
    @POST("Goods/GetCommentStatics")
    Observable<ResponseModel<EvaluationHeaderBean>> getCommentStatistics(@Field("GoodsId") String GoodsId);

    /**
     * Posts UserId and XiukeId to XiuKe/Favrite, a path string that is sent exactly as spelled.
     * deleteFavoriteXiuke takes the same two keys at XiuKe/DeleteFavorite. getFavoriteXiukeList
     * pages by UserId without a XiukeId.
     */
    @FormUrlEncoded
    @POST("XiuKe/Favrite")
    Observable<ResponseModel<BaseBean>> favoriteXiuke(@Field("UserId") String UserId, @Field("XiukeId") String XiukeId);
    /**
     * Returns FreeCouponGoodsListBean under the SVIP path and includes UserId. It is separate from
     * getFreeCouponGoodsList, which posts to Coupon/GetCouponFreeGoodsList with paging only and
     * returns a MiandanListBean.
     */
    @FormUrlEncoded
    @POST("SVIP/GetFreeCouponGoodsList")
    Observable<ResponseModel<FreeCouponGoodsListBean>> getSvipFreeCouponGoods(
            @Field("UserId") String UserId, @Field("PageIndex") String PageIndex
            , @Field("PageSize") String PageSize);

    /**
     * 获取问题以及关联商品信息
     */
    @FormUrlEncoded
    @POST("Goods/GetQuestionAndGoodsInfo")
    Observable<ResponseModel<AskGoodsInfo>> getQuestionAndGoodsInfo(@Field("QuestionId") String QuestionId);

    /**
     * 删除收藏的秀客店铺
     */
    @FormUrlEncoded
    @POST("XiuKe/DeleteFavorite")
    Observable<ResponseModel<BaseBean>> deleteFavoriteXiuke(
            @Field("UserId") String UserId, @Field("XiukeId") String XiukeId);

    /**
     * 获取结算vip立即购买商品信息
     */
    @FormUrlEncoded
    @POST("SVIP/GetSettleInfo")
    Observable<ResponseModel<BigVBeeOrderGoodsBean>> getSvipSettleInfo(@Field("UserId") String UserId, @Field("Skuid") String Skuid, @Field("Num") String Num);

    /**
     * 获取问题以及回答信息
     */
    @FormUrlEncoded
    @POST("Goods/GetAnswerInfo")
    Observable<ResponseModel<CommentHeadInfo>> getAnswerInfo(@Field("AnswerId") String AnswerId);

    /**
     * 删除秀客店铺
     */
    @FormUrlEncoded
    @POST("XiuKe/Delete")
    Observable<ResponseModel<BaseBean>> deleteXiukeShop(@Field("UserId") String UserId, @Field("XiukeId") String XiukeId);

    /**
     * 获取热门秀客店铺列表
     */
    @FormUrlEncoded
    @POST("XiuKe/GetHotXiuKeList")
    Observable<ResponseModel<ShowkerShopBean>> getHotXiukeList(@Field("UserId") String UserId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);
    /**
     * Fetches MaidanDesc for one XiukeId. The MaiDan calls (this one, settleMaidanOrder,
     * createMaidanOrder and maidanPaySuccess) are independent requests that this interface never
     * chains. Of the four, only createMaidanOrder carries payment amounts and PayPwd.
     */
    @FormUrlEncoded
    @POST("MaiDan/GetConfig")
    Observable<ResponseModel<MaidanDesc>> getMaidanConfig(@Field("XiukeId") String XiukeId);
    /**
     * 获取订单申请退款信息
     */
    @FormUrlEncoded
    @POST("Daodian/GetRefundOrderInfo")
    Observable<ResponseModel<ShopOrderRefundBean>> getDaodianRefundOrderInfo(
            @Field("OrderNo") String OrderNo, @Field("UserId") String UserId);

    /**
     * 获取已收藏的秀客店铺
     */
    @FormUrlEncoded
    @POST("XiuKe/GetFavoriteXiuKeList")
    Observable<ResponseModel<ShowkerShopBean>> getFavoriteXiukeList(
            @Field("UserId") String UserId, @Field("PageIndex") String PageIndex
            , @Field("PageSize") String PageSize);

    /**
     * 获取我的股权信息
     */
    @FormUrlEncoded
    @POST("SVIP/MyStockRight")
    Observable<ResponseModel<MyStockBean>> getMyStockRight(
            @Field("TimesTamp") String TimesTamp);

    /**
     * 获取退款详情
     */
    @FormUrlEncoded
    @POST("DaoDian/GetRefundDetail")
    Observable<ResponseModel<ShopRefundDetailBean>> getDaodianRefundDetail(@Field("CodeNo") String CodeNo, @Field("UserId") String UserId);

    /**
     * 获取新开的秀客店铺
     */
    @FormUrlEncoded
    @POST("XiuKe/GetNewXiuKeList")
    Observable<ResponseModel<ShowkerShopBean>> getNewXiukeList(@Field("UserId") String UserId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * 优惠券使用规则
     */
    @FormUrlEncoded
    @POST("My/GetCouponRules")
    Observable<ResponseModel<List<CoponRulesBean>>> getCouponRules(
            @Field("TimesTamp") String TimesTamp);

    /**
     * 创建买单结算
     */
    @FormUrlEncoded
    @POST("MaiDan/OrderSettle")
    Observable<ResponseModel<MaidanSettle>> settleMaidanOrder(
            @Field("UserId") String UserId, @Field("XiukeId") String XiukeId);
    /**
     * Uses the Xiuke/ path prefix with a lowercase k, as buyXiukeService does, while most other
     * shop calls use XiuKe/. Paths are sent exactly as written, so each spelling reaches the
     * server unchanged.
     */
    @FormUrlEncoded
    @POST("Xiuke/GetBuyServiceList")
    Observable<ResponseModel<ShowBusinessServerListBean>> getBuyServiceList(@Field("XiukeId") String XiukeId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * 获取N元购购物车底部信息
     */
    @FormUrlEncoded
    @POST("Cart/GetNyuanCartInfo")
    Observable<ResponseModel<NyuanBottomBean>> getNyuanCartInfo(
            @Field("PromotionId") String PromotionId);
    /**
     * 买单支付成功
     */
    @FormUrlEncoded
    @POST("MaiDan/PaySuccess")
    Observable<ResponseModel<MaidanPaySuccess>> maidanPaySuccess(@Field("UserId") String UserId, @Field("OrderNo") String OrderNo);

    /**
     * 到店购买结算
     */
    @FormUrlEncoded
    @POST("Order/GetDaodianOrderSettlement")
    Observable<ResponseModel<ShopOrderSettlementBean>> getDaodianOrderSettlement(@Field("SkuId") String SkuId, @Field("Num") String Num, @Field("UserId") String UserId);
    /**
     * 获取APP导航信息
     */
    @FormUrlEncoded
    @POST("APPHunHe/GetAPPNavInfo")
    Observable<ResponseModel<String>> getAppNavInfo(@Field("XiukeID") String XiukeId);

    /**
     * Location is a single String field, so any coordinates must be joined into text by the caller
     * in a format of its choosing. Retrofit URL-encodes characters such as commas and spaces in
     * that text before they go into the body.
     */
    @FormUrlEncoded
    @POST("Chat/SetLocation")
    Observable<ResponseModel<BaseBean>> setChatLocation(@Field("UserId") String userId, @Field("Location") String location);

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("DaoDian/GetOrderDetail")
    Observable<ResponseModel<ShopOrderDetailBean>> getDaodianOrderDetail(
            @Field("OrderNo") String OrderNo, @Field("UserId") String UserId, @Field("Status") String Status);


    /**
     * 海外订单结算
     */
    @FormUrlEncoded
    @POST("Order/HaiWaiOrderSettle")
    Observable<ResponseModel<HaiWaiOrderSettleBean>> settleHaiWaiOrder(@Field("SkuId") String SkuId, @Field("Num") String Num);

    /**
     * 计算到店自提退款金额
     */
    @FormUrlEncoded
    @POST("Daodian/CalculateRefundMoney")
    Observable<ResponseModel<ShopOrderRefundMoneyBean>> calculateDaodianRefund(
            @Field("OrderNo") String OrderNo, @Field("Codes") String Codes, @Field("UserId") String UserId);
    /**
     * 获取股权进程列表
     */
    @FormUrlEncoded
    @POST("SVIP/StockProcessList")
    Observable<ResponseModel<StockProcessBean>> getStockProcessList(
            @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);
    /**
     * 添加向大家提问
     */
    @FormUrlEncoded
    @POST("Goods/AddQuestion")
    Observable<ResponseModel<BaseBean>> addQuestion(
            @Field("UserId") String UserId, @Field("GoodsId") String GoodsId, @Field("Content") String Content);

    /**
     * Returns a bare Integer inside ResponseModel. Both type and SpreadUserId are Strings, and a
     * null SpreadUserId omits that key, so the body then carries only type.
     */
    @FormUrlEncoded
    @POST("SVIP/ClickReceive")
    Observable<ResponseModel<Integer>> clickReceive(@Field("type") String type, @Field("SpreadUserId") String SpreadUserId);

    /**
     * Posts the answer Content for QuestionId, the same key that getAnswerList,
     * getQuestionAndGoodsInfo and getAnswerComments' sibling calls use for question ids. Content
     * is URL-encoded, so line breaks and non-ASCII text arrive intact.
     */
    @FormUrlEncoded
    @POST("Goods/AddAnswer")
    Observable<ResponseModel<BaseBean>> addAnswer(
            @Field("UserId") String UserId, @Field("QuestionId") String QuestionId
            , @Field("Content") String Content);


    /**
     * The comment text goes under the key AnswerComment, not Content as in addQuestion and
     * addAnswer. AnswerId also comes before UserId in the argument list, unlike the other two add
     * calls, so a call site copied from them needs its argument order checked.
     */
    @FormUrlEncoded
    @POST("Goods/AddAnswerComment")
    Observable<ResponseModel<BaseBean>> addAnswerComment(
            @Field("AnswerId") String AnswerId, @Field("UserId") String UserId
            , @Field("AnswerComment") String AnswerComment);


    /**
     * Takes the same Skuid, Count and IsLiving keys as addToCart but no UserId, and returns a
     * String payload instead of a CarGoodsItem. IsLiving is text, so the caller passes the flag in
     * whatever string form the server expects.
     */
    @FormUrlEncoded
    @POST("Cart/ImmediatelyBuy")
    Observable<ResponseModel<String>> buyImmediately(@Field("Skuid") String Skuid, @Field("Count") String Count, @Field("IsLiving") String IsLiving);

    /**
     * 获取vip好友列表
     */
    @FormUrlEncoded
    @POST("SVIP/SpreadUserList")
    Observable<ResponseModel<MyStockSpreadBean>> getSvipSpreadUsers(@Field("type") String type, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);
}
