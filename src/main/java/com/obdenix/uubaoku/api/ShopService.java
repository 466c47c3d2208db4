/*
 * Retrofit declarations for goods, group-buy, welfare-fund, recharge, wallet and payment
 * endpoints. Each method sends its @Field arguments as a form-encoded POST body and returns an rx
 * Observable of ResponseModel. The payload is a typed model, a String, or a raw JsonElement for
 * the caller to read. No path has a leading slash, so Retrofit appends each one to the base URL's
 * path. Some paths are shared: GroupBuy/GetGroupDetail feeds both getGroupDetail and
 * getGroupShare, which parse the same reply into different models, and PayMent/WeiXinPayByPayNO
 * backs two methods with identical fields.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.PageInfo;
import com.obdenix.uubaoku.module.capitalaccount.model.FuliTixianBean;
import com.obdenix.uubaoku.module.capitalaccount.model.MyFinancingItem;
import com.obdenix.uubaoku.module.group.item.AllGroupListItem;
import com.obdenix.uubaoku.module.group.item.GroupShareItem;
import com.obdenix.uubaoku.module.group.item.Jx_ListItem;
import com.obdenix.uubaoku.module.group.item.SpecItem;
import com.obdenix.uubaoku.module.group.item.TjGroupDetailItem;
import com.obdenix.uubaoku.module.group.item.Tj_spListItem;
import com.obdenix.uubaoku.module.group.item.Tjjx_Item;
import com.obdenix.uubaoku.module.group.model.BaoqiangBean;
import com.obdenix.uubaoku.module.group.model.BaoqiangMoreBean;
import com.obdenix.uubaoku.module.group.model.JRBPBean;
import com.obdenix.uubaoku.module.group.model.JRBP_teBean;
import com.obdenix.uubaoku.module.group.model.SpecPuTongBean;
import com.obdenix.uubaoku.module.group.model.TejiaBean;
import com.obdenix.uubaoku.module.group.model.TejiaMoreBean;
import com.obdenix.uubaoku.module.merchant.item.UserDegreeLogItem;
import com.obdenix.uubaoku.module.my.item.MyRechargeDetailItem;
import com.obdenix.uubaoku.module.newmain.item.FuLiMoneyItem;
import com.obdenix.uubaoku.module.newmain.model.MyRechargeBean;
import com.obdenix.uubaoku.module.newmain.model.NoPayRemainHourBean;

import com.google.gson.JsonElement;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShopService {

    /**
     * addFavorite and removeFavorite send the same UserID and GoodsID pair to different My/ paths
     * and both return a String payload, so a caller can switch between them with the same
     * arguments.
     */
    @FormUrlEncoded
    @POST("My/AddMyFavorite")
    Observable<ResponseModel<String>> addFavorite(@Field("UserID") String userId, @Field("GoodsID") String goodsId);

    @FormUrlEncoded
    @POST("My/DelFavorite")
    Observable<ResponseModel<String>> removeFavorite(@Field("UserID") String userId,
                                                     @Field("GoodsID") String goodsId);

    //获取充值明细
    @FormUrlEncoded
    @POST("My/GetRechargeDetail")
    Observable<ResponseModel<MyRechargeDetailItem>> getRechargeDetail(@Field("UserId") String userId,
                                                                      @Field("PageIndex") int pageIndex,
                                                                      @Field("PageSize") int pageSize,
                                                                      @Field("StartDate") String startDate,
                                                                      @Field("EndDate") String endDate,
                                                                      @Field("RehargeStatus") String rechargeStatus);

    //获取用户等级记录
    @FormUrlEncoded
    @POST("Distrbutor/GetUserDegreeLog")
    Observable<ResponseModel<UserDegreeLogItem>> getUserDegreeLog(@Field("UserId") String userId,
                                                                  @Field("PageIndex") String pageIndex,
                                                                  @Field("PageSize") String pageSize);

    /**
     * 获取拼团详情
     *
     * @param newgroupid
     * @return
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetGroupDetail")
    Observable<ResponseModel<TjGroupDetailItem>> getGroupDetail(@Field("OrderNo") String newgroupid);


    /**
     * 特价拼团商品详情
     *
     * @param Type
     * @param PromotionId
     * @param GoodsID
     * @param Sign
     * @param UserID
     * @param SKUID
     * @return
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetGroupGoodsDetail")
    Observable<ResponseModel<Tjjx_Item>> getGroupGoodsDetail(@Field("Type") String Type, @Field("PromotionId") String PromotionId, @Field("GoodsID") String GoodsID, @Field("Sign") String Sign, @Field("UserID") String UserID, @Field("SKUID") String SKUID);

    //获取普通商品规格列表
    @FormUrlEncoded
    @POST("Goods/GetBelowSpecInfo")
    Observable<ResponseModel<SpecPuTongBean>> getGoodsBelowSpecInfo(@Field("GoodsId") String goodsId,
                                                                @Field("Level") String level,
                                                                @Field("SelectedSpecs") String selectedSpecs,
                                                                @Field("DefaultSKUID") String defaultSkuid,
                                                                @Field("Num") long num, @Field("UserId") String userId,
                                                                @Field("IsFreeShip") String isFreeShip,
                                                                @Field("ProvinceId") long provinceId,
                                                                @Field("PromotionId") String promotionId);

    //获取限时商品规格列表
    @FormUrlEncoded
    @POST("Promotion/GetBelowSpecInfo")
    Observable<ResponseModel<SpecItem>> getPromotionSpecInfo(@Field("GoodsId") String goodsId,
                                                             @Field("PromotionId") String promotionId,
                                                             @Field("DefaultSKUID") String defaultSkuid,
                                                             @Field("Level") String level,
                                                             @Field("SelectedSpecs") String selectedSpecs);



    /***
     * 获取拼团详情分享数据
     * @param newgroupid
     * @return
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetGroupDetail")
    Observable<ResponseModel<GroupShareItem>> getGroupShare(@Field("OrderNo") String newgroupid);



    /**
     * 获取精选拼团列表页
     *
     * @param promotionId
     * @param classId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetChoiceTeamList")
    Observable<ResponseModel<PageInfo<Jx_ListItem>>> getChoiceTeamList(@Field("PromotionId") String promotionId, @Field("ClassId") String classId, @Field("PageIndex") String pageIndex, @Field("PageSize") String pageSize);


    /**
     * 获取专题拼团列表页
     *
     * @param PromotionId
     * @param PageIndex
     * @param PageSize
     * @return
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetSpecialTeamList")
    Observable<ResponseModel<Tj_spListItem>> getSpecialTeamList(@Field("PromotionId") String PromotionId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * 全部拼团列表页
     *
     * @param GroupId
     * @param GoodsId
     * @param PageIndex
     * @param PageSize
     * @return
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetOtherSpecialTeamList")
    Observable<ResponseModel<AllGroupListItem>> getOtherSpecialTeamList(@Field("PromotionId") String GroupId, @Field("GoodsId") String GoodsId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);


    /***
     * 福利金首页
     * @param UserId
     * @return
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/FuliJinIndex")
    Observable<ResponseModel<FuLiMoneyItem>> getFuliJinIndex(@Field("UserId") String UserId);

    /***
     * 微信支付
     * @param PayNo
     * @param UserId
     * @return
     */
    @FormUrlEncoded
    @POST("PayMent/WeiXinPayByPayNO")
    Observable<ResponseModel<JsonElement>> weixinPayByPayNo(@Field("PayNo") String PayNo, @Field("UserId") String UserId);

    /***
     * 获取预计提现金额
     * @param userId
     * @param amount
     * @param cardId
     * @return
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetActualWithDrawFuliJin")
    Observable<ResponseModel<FuliTixianBean>> getActualWithdrawFuliJin(@Field("UserId")String userId,@Field("Amount")String amount,@Field("Type")String cardId);

    /***
     * 屯货理财再次支付
     * @param OrderNo
     * @param UserId
     * @param Amount
     * @param PayPwd
     * @return
     */
    @FormUrlEncoded
    @POST("PayMent/TunHuoJinRePay")
    Observable<ResponseModel<String>> rePayTunHuoJin(@Field("OrderNO")String OrderNo,@Field("UserId")String UserId,@Field("Amount")String Amount,@Field("PayPwd")String PayPwd);

    //获取最大能提现多少
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetMaxWithDrawFuliJin")
    Observable<ResponseModel<String>> getMaxWithdrawFuliJin(@Field("UserId")String UserId);


    /***
     * 微信再次支付
     * @param PayNo
     * @param UserId
     * @return
     */
    @FormUrlEncoded
    @POST("PayMent/WeiXinPayByPayNO")
    Observable<ResponseModel<JsonElement>> weixinPayByPayNoAgain(@Field("PayNo") String PayNo, @Field("UserId") String UserId);

    //提现理财
    @FormUrlEncoded
    @POST("ShowExcellentFactory/WithDrawFuliJin")
    Observable<ResponseModel<String>> withdrawFuliJin(@Field("UserId")String UserId,@Field("Amount")String amount,@Field("Type")String cardId);

    //获取订单剩余支付时间
    @FormUrlEncoded
    @POST("My/NoPayRemainHours")
    Observable<ResponseModel<NoPayRemainHourBean>> getNoPayRemainHours(@Field("OrderNo")String orderNO);

    /**
     * Keyed by OrderNo plus UserId, using the same order number that weixinPay and
     * getNoPayRemainHours take. The result arrives as a bare String, so the caller interprets its
     * contents.
     */
    @FormUrlEncoded
    @POST("PayMent/IsWeiXinPaySuccess")
    Observable<ResponseModel<String>> isWeixinPaySuccess(@Field("OrderNo")String orderNO,@Field("UserId")String userID);







    /***************************************************************************************************************************************************************
     * ---------------------------------------------------------钱包模块-------------------------------------------------------------------------------------------*
     **************************************************************************************************************************************************************/
    /***
     * 屯货理财插入支付表
     * @param userid
     * @param amount
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("PayMent/WeiXinRecharge")
    Observable<ResponseModel<JsonElement>> weixinRecharge(@Field("UserId")String userid,@Field("Amount") String amount,@Field("Type") String type);
    /***
     * 我的充值页
     * @param tunHuoType
     * @return
     */
    @FormUrlEncoded
    @POST("My/Recharge")
    Observable<ResponseModel<MyRechargeBean>> getRecharge(@Field("TunHuoType") String tunHuoType);

    /***
     * 生成签名
     * @param userId
     * @param payNo
     * @return
     */
    @FormUrlEncoded
    @POST("PayMent/ZFBMakeSign")
    Observable<ResponseModel<String>> makeZfbSign(@Field("UserId")String userId,@Field("PayNo")String payNo);


    /***
     * 添加支付信息
     * @param UserId
     * @param Amount
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("PayMent/AddPayInfo")
    Observable<ResponseModel<String>> addPayInfo(@Field("UserId")String UserId,@Field("Amount")String Amount,@Field("Type")String type);


    /***
     * 获取我的财务
     * @param UserId
     * @param XiukeId
     * @return
     */
    @FormUrlEncoded
    @POST("My/GetMyFinancing")
    Observable<ResponseModel<MyFinancingItem>> getMyFinancing(@Field("UserId")String UserId,@Field("XiukeId")String XiukeId);

    /**
     * Unlike weixinPayByPayNo, which is keyed by PayNo, this call takes an order number. It sends
     * the user as lowercase userid and passes the IsRePay flag as text. The payload stays a
     * JsonElement, so the caller reads its fields.
     */
    @FormUrlEncoded
    @POST("PayMent/WeiXinPay")
    Observable<ResponseModel<JsonElement>> weixinPay(@Field("OrderNo")String orderNO,@Field("userid")String userid,@Field("IsRePay")String isRepay);



    /***************************************************************************************************************************************************************
     * ---------------------------------------------------------宝抢模块-------------------------------------------------------------------------------------------*
     **************************************************************************************************************************************************************/

    //宝抢首页
    @FormUrlEncoded
    @POST("GroupBuy/GetBaoQiangIndex")
    Observable<ResponseModel<BaoqiangBean>> getBaoqiangIndex(@Field("JRBPSize")String jrbpSize,@Field("BaoQiangSize")String baoqiangSize,@Field("OtherSize")String otherSize);

    //今日疯抢
    @FormUrlEncoded
    @POST("GroupBuy/GetBaoQiangJRBP")
    Observable<ResponseModel<JRBPBean>> getBaoqiangJrbp(@Field("PageIndex")String pageIndex,@Field("PageSize")String pageSize);

    //宝抢全部列表
    @FormUrlEncoded
    @POST("GroupBuy/GetBaoQiangList")
    Observable<ResponseModel<BaoqiangMoreBean>> getBaoqiangList(@Field("PageIndex")String pageIndex,@Field("PageSize")String pageSize);


    /**
     * Order-based counterpart of makeZfbSign. That method takes UserId and PayNo, while this one
     * takes UserId, OrderNo and the same IsRePay flag that weixinPay sends. Both return the
     * signature as a String payload.
     */
    @FormUrlEncoded
    @POST("PayMent/ZFBOrderMakeSign")
    Observable<ResponseModel<String>> makeZfbOrderSign(@Field("UserId")String UserId, @Field("OrderNo")String orderNo,@Field("IsRePay")String rePay);


    /***************************************************************************************************************************************************************
     * ---------------------------------------------------------特价模块-------------------------------------------------------------------------------------------*
     **************************************************************************************************************************************************************/
    //特价首页
    @FormUrlEncoded
    @POST("GroupBuy/GetTeJiaIndex")
    Observable<ResponseModel<TejiaBean>> getTejiaIndex(@Field("JRBPSize")String jrbpSize,@Field("TeJiaSize")String teJiaSize,@Field("OtherSize")String otherSize);
    //特价今日疯抢
    @FormUrlEncoded
    @POST("GroupBuy/GetTeJiaJRBP")
    Observable<ResponseModel<JRBP_teBean>> getTejiaJrbp(@Field("PageIndex")String pageIndex,@Field("PageSize")String pageSize);

    //特价除去疯抢全部
    @FormUrlEncoded
    @POST("GroupBuy/GetTeJiaList")
    Observable<ResponseModel<TejiaMoreBean>> getTejiaList(@Field("PageIndex")String pageIndex,@Field("PageSize")String pageSize);
}
