/*
 * Declares the group-buying calls: lucky and rush team lists and details, their goods, join and
 * win records, sharing, auto-buy plans, order lists, reward and ledger details, spec lookup, plan
 * saving and rush order creation. Every method is a form-encoded POST whose reply is decoded into
 * the ResponseModel envelope. The payload type alone decides how a reply is read.
 * getRushGroupDetail and getRushGroupShareDetail post the same fields to the same
 * GroupBuy/GetRushGroupDetail path, yet decode the result into BqGroupDetailItem and
 * GroupShareItem respectively. The interface holds no state and sets no call order.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.PageInfo;
import com.obdenix.uubaoku.module.group.item.AllGroupListItem;
import com.obdenix.uubaoku.module.group.item.BeforeRecordItem;
import com.obdenix.uubaoku.module.group.item.BqGoodsDetailItem;
import com.obdenix.uubaoku.module.group.item.BqGroupDetailItem;
import com.obdenix.uubaoku.module.group.item.Bq_jxListItem;
import com.obdenix.uubaoku.module.group.item.GroupShareItem;
import com.obdenix.uubaoku.module.group.item.JoinRecordItem;
import com.obdenix.uubaoku.module.group.item.JoinRecordListItem;
import com.obdenix.uubaoku.module.group.item.MyBqListItem;
import com.obdenix.uubaoku.module.group.item.MyTjlListItem;
import com.obdenix.uubaoku.module.group.item.MyXyListItem;
import com.obdenix.uubaoku.module.group.item.PrizeCalculateItem;
import com.obdenix.uubaoku.module.group.item.RewardDetailItem;
import com.obdenix.uubaoku.module.group.item.SpecItem;
import com.obdenix.uubaoku.module.group.item.XyGroupDetailItem;
import com.obdenix.uubaoku.module.group.item.Xy_Item;
import com.obdenix.uubaoku.module.group.item.Xy_jxListItem;
import com.obdenix.uubaoku.module.group.model.BqYaoqingcantuanBean;
import com.obdenix.uubaoku.module.group.model.OderBean;
import com.obdenix.uubaoku.module.group.model.SmartTouListDatilBean;
import com.obdenix.uubaoku.module.group.model.SmarttouBean;
import com.obdenix.uubaoku.module.group.model.SmarttouLibaioDatilBean;
import com.obdenix.uubaoku.module.my.model.MeritDetailBean;
import com.obdenix.uubaoku.module.my.model.SpellFundStockpileGoldBean;
import com.obdenix.uubaoku.module.newmain.model.BaoqiangShareBean;
import com.obdenix.uubaoku.module.newmain.model.GetIntelligenceAutoBuyBean;
import com.obdenix.uubaoku.module.newmain.model.GetTeamListBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Each value is sent under the annotation's key, not the Java parameter name. For example,
 * getLuckyGroupDetail sends teamId as OrderNo, getRushOrderList sends AutoBuyId as PageIndex, and
 * getAutoBuyDetail sends pageIndex as AutoBuyId. Key spelling also varies between calls, as with
 * UserId and UserID, or TuanID and TuanId. Non-String values are written in their default text
 * form, so createRushOrder with OrderAmount 19.9f and IsSelf 1 sends 19.9 and 1. getMeritDetail
 * and getTuoHuoJinDetail take long page numbers, while most other lists take Strings. A null
 * String field is omitted from the body.
 */
public interface GroupBuyApi {
    /**
     * 分页获取幸运团列表
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetLatestPublishLuckyTeamList")
    Observable<ResponseModel<PageInfo<Xy_jxListItem>>> getLatestPublishLuckyTeamList(@Field("PageIndex") String pageIndex,
                                                                                      @Field("PageSize") String pageSize);

    /**
     * 分页获取热门团购列表
     *
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetLatestPublishRushTeamList")
    Observable<ResponseModel<Bq_jxListItem>> getLatestPublishRushTeamList(@Field("PageIndex") String pageIndex,
                                                                           @Field("PageSize") String pageSize);

    /**
     * 我的爆前详情
     *
     * @param orderId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetRushGroupDetail")
    Observable<ResponseModel<BqGroupDetailItem>> getRushGroupDetail(@Field("JoinId") String orderId,
                                                                    @Field("UserId") String userId);

    /**
     * 团详情
     *
     * @param orderId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetRushGroupDetail")
    Observable<ResponseModel<GroupShareItem>> getRushGroupShareDetail(@Field("JoinId") String orderId,
                                                                      @Field("UserId") String userId);

    /**
     * 我的限时幸运团详情
     *
     * @param teamId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetLuckyGroupDetail")
    Observable<ResponseModel<XyGroupDetailItem>> getLuckyGroupDetail(@Field("OrderNo") String teamId,
                                                                     @Field("UserId") String userId);

    /**
     * 热门团购商品详情
     *
     * @param teamId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetRushGroupGoodsDetail")
    Observable<ResponseModel<BqGoodsDetailItem>> getRushGroupGoodsDetail(@Field("TeamID") String teamId,
                                                                         @Field("UserID") String userId);

    /**
     * 限时幸运商品详情
     *
     * @param teamId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetLuckyGroupGoodsDetail")
    Observable<ResponseModel<Xy_Item>> getLuckyGroupGoodsDetail(@Field("TuanID") String teamId,
                                                                @Field("UserID") String userId);

    /**
     * 查询热门团购列表
     *
     * @param goodsId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetOtherRushTeamList")
    Observable<ResponseModel<AllGroupListItem>> getOtherRushTeamList(@Field("TeamID") String goodsId,
                                                                     @Field("PageIndex") String pageIndex,
                                                                     @Field("PageSize") String pageSize);

    /**
     * 我的限时幸运团中奖者名单
     *
     * @param orderNo
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetLuckyJoinRecord")
    Observable<ResponseModel<JoinRecordListItem>> getLuckyJoinRecord(@Field("TuanId") String orderNo,
                                                                     @Field("PageIndex") String pageIndex,
                                                                     @Field("PageSize") String pageSize);

    /**
     * 分享爆前信息
     *
     * @param userId
     * @param joinId
     * @return
     */
    @FormUrlEncoded
    @POST("Share/InvitedJoinRushTeamBuy")
    Observable<ResponseModel<BqYaoqingcantuanBean>> getInvitedJoinRushTeamBuy(@Field("UserId") String userId,
                                                                               @Field("JoinId") String joinId);

    /**
     * 往期开奖
     *
     * @param goodsId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetLuckyWinRecord")
    Observable<ResponseModel<BeforeRecordItem>> getLuckyWinRecord(@Field("ProductID") String goodsId,
                                                                  @Field("PageIndex") String pageIndex,
                                                                  @Field("PageSize") String pageSize);


    /**
     * 获得智能团详情列表
     *
     * @param UserId
     * @param AutoBuyId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("BeeShare/GetAutoBuyDetailList")
    Observable<ResponseModel<SmarttouLibaioDatilBean>> getAutoBuyDetailList(@Field("UserId") String UserId,
                                                                            @Field("AutoBuyId") String AutoBuyId,
                                                                            @Field("PageIndex") String pageIndex,
                                                                            @Field("PageSize") String pageSize
    );


    /**
     * 获得智能投详情
     *
     * @param UserId
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("BeeShare/GetAutoBuyDetail")
    Observable<ResponseModel<SmartTouListDatilBean>> getAutoBuyDetail(@Field("UserId") String UserId,
                                                                      @Field("AutoBuyId") String pageIndex
    );

    /**
     * 查询商品规格信息
     */
    @FormUrlEncoded
    @POST("TeamBuyOrder/GetBelowSpecInfo")
    Observable<ResponseModel<SpecItem>> getBelowSpecInfo(@Field("GoodsId") String GoodsId,
                                                                      @Field("TeamId") String AutoBuyId,
                                                         @Field("Level") String level,
                                                         @Field("SelectedSpecs") String SelectedSpecs
    );

    /**
     * 爆前分享信息
     */
    @FormUrlEncoded
    @POST("Share/GetShareRushTeam")
    Observable<ResponseModel<BaoqiangShareBean>> getShareRushTeam(@Field("UserId") String userId,
                                                                                   @Field("TeamId") String teamId);


    /**
     * 爆前订单列表  读爆前列表
     */
    @FormUrlEncoded
    @POST("TeamBuyOrder/GetRushOrderList")
    Observable<ResponseModel<MyBqListItem>> getRushOrderList(@Field("UserId") String userId,
                                                             @Field("PageIndex") String AutoBuyId,
                                                             @Field("PageSize") String pageSize,
                                                             @Field("Statu") String Statu
    );

    /**
     * 限时幸运订单列表  限时幸运列表
     */
    @FormUrlEncoded
    @POST("TeamBuyOrder/GetLuckyOrderList")
    Observable<ResponseModel<MyXyListItem>> getLuckyOrderList(@Field("UserId") String userId,
                                                              @Field("PageIndex") String AutoBuyId,
                                                              @Field("PageSize") String pageSize,
                                                              @Field("Statu") String Statu
    );


    /**
     * 参团记录
     */
    @FormUrlEncoded
    @POST("TeamBuyOrder/JoinRecords")
    Observable<ResponseModel<JoinRecordItem>> getJoinRecords(@Field("TeamId") String teamId,
                                                             @Field("PageIndex") String pageIndex,
                                                             @Field("PageSize") String pageSize
    );


    /**
     * 查找超低级团
     */
    @FormUrlEncoded
    @POST("BeeShare/GetTeamList")
    Observable<ResponseModel<GetTeamListBean>> getTeamList(@Field("PageIndex") String PageIndex,
                                                           @Field("PageSize") String PageSize

    );

    /**
     * 查找智能投列表
     */
    @FormUrlEncoded
    @POST("BeeShare/GetAutoBuyRecordList")
    Observable<ResponseModel<SmarttouBean>> getAutoBuyRecordList(@Field("UserId") String userId,
                                                         @Field("PageIndex") String pageIndex,
                                                         @Field("PageSize") String pageSize

    );


    /**
     * 获得智能购买的内容
     */
    @FormUrlEncoded
    @POST("BeeShare/GetIntelligenceAutoBuy")
    Observable<ResponseModel<GetIntelligenceAutoBuyBean>> getIntelligenceAutoBuy(@Field("AutoBuyID") String AutoBuyID,
                                                                                 @Field("UserId") String UserId

    );


    /**
     * 功德明细
     */
    @FormUrlEncoded
    @POST("TeamBuyOrder/YouDianDetail")
    Observable<ResponseModel<MeritDetailBean>> getMeritDetail(@Field("UserId") String userId,
                                                              @Field("PageIndex") long pageIndex,
                                                              @Field("PageSize") long pageSize

    );

    /**
     * 奖励明细
     */
    @FormUrlEncoded
    @POST("TeamBuyOrder/RewardDetail")
    Observable<ResponseModel<RewardDetailItem>> getRewardDetail(@Field("TeamId") String AutoBuyID,
                                                                @Field("UserId") String UserId

    );
    /**
     * 特价楼 列表
     */
    @FormUrlEncoded
    @POST("TeamBuyOrder/GetSpecialChoiceOrderList")
    Observable<ResponseModel<MyTjlListItem>> getSpecialChoiceOrderList(@Field("UserId") String UserId,
                                                                       @Field("PageIndex") String PageIndex,
                                                                       @Field("PageSize") String PageSize

    );
    /**
     * 获取拖货金明细
     */
    @FormUrlEncoded
    @POST("TeamBuyOrder/TuoHuoJinDetail")
    Observable<ResponseModel<SpellFundStockpileGoldBean>> getTuoHuoJinDetail(@Field("UserId") String UserId,
                                                                             @Field("PageIndex") long PageIndex,
                                                                             @Field("PageSize") long PageSize

    );
    /**创建智能投
     *
     */
    @FormUrlEncoded
    @POST("BeeShare/SaveIntelligenceAutoBuy")
    Observable<ResponseModel<String>> saveIntelligenceAutoBuy(@Field("UserId") String UserId,
                                                              @Field("PayPwd") String PayPwd,
                                                              @Field("TotalMoney") String TotalMoney,
                                                              @Field("MaxNumPerTeam") String MaxNumPerTeam,
                                                              @Field("LimitOneYuan") String LimitOneYuan,
                                                              @Field("BuySequence") String BuySequence,
                                                              @Field("StartDate") String StartDate,
                                                              @Field("AutoBuyID") String AutoBuyID,
                                                              @Field("TeamIds") String TeamIds
    );

    /**创建蜂创建爆前拼团
     *
     */
    @FormUrlEncoded
    @POST("TeamBuyOrder/RushCreateOrder")
    Observable<ResponseModel<OderBean>> createRushOrder(@Field("UserId") String UserId,
                                                        @Field("TeamId") long TeamId,
                                                        @Field("JoinId") String JoinId,
                                                        @Field("Balance") String Balance,
                                                        @Field("Integral") long Integral,
                                                        @Field("PayPwd") String PayPwd,
                                                        @Field("AddressId") long AddressId,
                                                        @Field("SinceName") String SinceName,
                                                        @Field("SincePhone") String SincePhone,
                                                        @Field("Remark") String Remark,
                                                        @Field("OrderAmount") float OrderAmount,
                                                        @Field("IsSelf") int IsSelf,
                                                        @Field("specinfo") String specinfo,
                                                        @Field("PayOnline") String PayOnline
    );


    /**
     * 查询超低级团总计中奖
     */
    @FormUrlEncoded
    @POST("TeamBuyOrder/GetPrizeCalculate")
    Observable<ResponseModel<PrizeCalculateItem>> getPrizeCalculate(@Field("TeamId") String TeamId);




}
