/*
 * Declares the Retrofit endpoints behind promotion and sharing: share links and QR codes for goods
 * and special offers, and invitation and seven-day earning data. It also covers the
 * walking-earnings pages with step uploads, prizes, rankings, follows and background image, plus
 * promoted-goods distribution, detail and compensation, and shop coupons. Each method POSTs to a
 * path relative to the base URL and returns an rx Observable of ResponseModel, whose payload
 * ranges from beans to a bare String or Boolean. All but getSevenEarnShareUrl are form-encoded
 * with named fields.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.WalkDetail;
import com.obdenix.uubaoku.module.group.model.TjYaocantuanBean;
import com.obdenix.uubaoku.module.newmain.model.HuafeiShareBean;
import com.obdenix.uubaoku.module.newmain.model.InviteShareBean;
import com.obdenix.uubaoku.module.newmain.model.PeihuoBean;
import com.obdenix.uubaoku.module.newmain.model.PeihuoDetailBean;
import com.obdenix.uubaoku.module.newmain.model.PutongShareBean;
import com.obdenix.uubaoku.module.newmain.model.SeniorityAmongBean;
import com.obdenix.uubaoku.module.newmain.model.ShareInfo;
import com.obdenix.uubaoku.module.newmain.model.TejiaShareBean;
import com.obdenix.uubaoku.module.newmain.model.TuiguangBean;
import com.obdenix.uubaoku.module.newmain.model.TuiguangBuchangBean;
import com.obdenix.uubaoku.module.newmain.model.TuiguangListBean;
import com.obdenix.uubaoku.module.newmain.model.TuiguangMingxiBean;
import com.obdenix.uubaoku.module.order.model.CouponActivityLitBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public  interface SpreadShareApi {

    /**
     * 七天赚钱分享
     */
    @POST("SevenEarn/ShareUrl")
    Observable<ResponseModel<String>> getSevenEarnShareUrl();

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("WalkEarn/removeFollow")
    Observable<ResponseModel<WalkDetail>> removeFollow(@Field("FollowUserId") int FollowUserId);

    /**
     * 话费充值分享
     */
    @FormUrlEncoded
    @POST("MillionTelephoneCharge/GetShareUrl")
    Observable<ResponseModel<HuafeiShareBean>> getPhoneChargeShareUrl(@Field("Mobile") String mobile);

    /**
     * 邀请赚钱 /sevenEarn/InvitationEarn
     * @param userId 用户id
     * @param pageindx 页码
     * @param pagesize 每页大小
     */
    @FormUrlEncoded
    @POST("SevenEarn/InvitationEarn")
    Observable<ResponseModel<InviteShareBean>> getInvitationEarn(@Field("UserId") String userId,@Field("PageIndex") int pageindx,@Field("PageSize") int pagesize);

    /**
     * 商详分享页面链接和二维码
     *
     * @param id     产品id
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("Share/GetShareProductInfo")
    Observable<ResponseModel<PutongShareBean>> getShareProductInfo(@Field("GoodsId") String id, @Field("UserId") String userId);
    /**
     * 分享特价商品页面的链接和二维码
     *
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("Share/GetShareSpecialTeam")
    Observable<ResponseModel<TejiaShareBean>> getShareSpecialTeam(@Field("UserId") String userId, @Field("PromotionId") String promotionId, @Field("Skuid") String skuid);
    /**
     * 推广模块商品拉取接口
     */
    @FormUrlEncoded
    @POST("Spread/GetSpreadGoodsList")
    Observable<ResponseModel<TuiguangListBean>> getSpreadGoodsListByType(@Field("UserId") String userId, @Field("Type") String type, @Field("PageIndex") String pageIndex, @Field("PageSize") String PageSize);
    /**
     * 商详分享页面链接和二维码
     *
     * @param id     产品id
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("Share/GetShareProductInfo")
    Observable<ResponseModel<PutongShareBean>> getShareProductInfoWithPromotion(@Field("GoodsId") String id, @Field("UserId") String userId, @Field("ShareType") String shareType, @Field("PromotionId") String promotionId, @Field("Skuid") String skuid);


    /**
     * 步行赚钱分页分享获取领取现金接口
     */
    @FormUrlEncoded
    @POST("Share/GetWalkShareInfo")
    Observable<ResponseModel<ShareInfo>> getWalkShareInfo(@Field("UserId") String userId);
    /**
     * 赚钱分享领取数据接口
     * @param userId 用户id
     * @param pageindex 页码
     * @param pagesize 每页大小
     */
    @FormUrlEncoded
    @POST("SevenEarn/ShareEarn")
    Observable<ResponseModel<InviteShareBean>> getShareEarn(@Field("UserId") String userId, @Field("PageIndex") int pageindex, @Field("PageSize") int pagesize);

    /**
     * 邀请购团分享
     * @param userId 用户id
     * @param OrderNo 订单Id
     */
    @FormUrlEncoded
    @POST("Share/InvitedJoinTeamBuy")
    Observable<ResponseModel<TjYaocantuanBean>> inviteJoinTeamBuy(@Field("UserId") String userId,@Field("OrderNo")String OrderNo);
    /**
     * 取步数排行
     */
    @FormUrlEncoded
    @POST("MoneyTree/GetWalkEarnSortList")
    Observable<ResponseModel<SeniorityAmongBean>> getWalkEarnSortList(@Field("UserId") String userId, @Field("PageIndex") String pageIndex, @Field("PageSize") String pagesize);
    /**
     * 获取推广明细商品详情
     */
    @FormUrlEncoded
    @POST("Spread/GetSpreadDetail")
    Observable<ResponseModel<TuiguangMingxiBean>> getSpreadDetail(@Field("ApplyId") String applyId, @Field("UserId") String userId, @Field("PageIndex") String PageIndex, @Field("PageSize") String pageSize);

    /**
     * 获取步行赚钱详情
     */
    @FormUrlEncoded
    @POST("WalkEarn/Index")
    Observable<ResponseModel<WalkDetail>> getWalkEarnIndex(@Field("BrowserUserId") String Seniorityuserid);
    /**
     * 提交今日步数数据
     */
    @FormUrlEncoded
    @POST("MoneyTree/SaveWalkNum")
    Observable<ResponseModel<String>> saveWalkNum(@Field("UserId") String userId, @Field("WalkNum") String WalkNum);
    /**
     * 配货管理
     */
    @FormUrlEncoded
    @POST("Spread/DistributeGoods")
    Observable<ResponseModel<PeihuoBean>> distributeGoods(@Field("GoodsId") String goodsId, @Field("StartTime") String startTime, @Field("UserId") String userId);
    /**
     * 上传步行赚钱背景图片
     */
    @FormUrlEncoded
    @POST("WalkEarn/SaveBackGroudImg")
    Observable<ResponseModel<WalkDetail>> saveBackgroundImg(@Field("BackGroudImg") String url);
    /**
     * 拿步行赚钱奖励
     */
    @FormUrlEncoded
    @POST("MoneyTree/WalkEarnGivePrize")
    Observable<ResponseModel<String>> giveWalkPrize(@Field("UserId") String UserId, @Field("WalkId") String WalkId);
    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("WalkEarn/AddFollow")
    Observable<ResponseModel<WalkDetail>> addFollow(@Field("FollowUserId") String FollowUserId);

    /**
     * 推广商品
     */
    @FormUrlEncoded
    @POST("Spread/GetGoodsList")
    Observable<ResponseModel<TuiguangBean>> getSpreadGoods(@Field("PageIndex") String pageIndex, @Field("PageSize") String PageSize);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("XiukeCoupon/RecieveCoupon")
    Observable<ResponseModel<Boolean>> receiveCoupon(@Field("ActivetyId") String ActivetyId);

    /**
     * 获取推广商品详情
     */
    @FormUrlEncoded
    @POST("Spread/GetGoodsDetail")
    Observable<ResponseModel<PeihuoDetailBean>> getSpreadGoodsDetail(@Field("ApplyId") String applyId, @Field("UserId") String userId);

    /**
     * 显示可领取优惠券列表
     */
    @FormUrlEncoded
    @POST("XiukeCoupon/GetCouponActivityList")
    Observable<ResponseModel<List<CouponActivityLitBean>>> getCouponActivityList(@Field("XiukeId") String XiukeId);


    /**
     * 补偿
     */
    @FormUrlEncoded
    @POST("Spread/ApplyCompensation")
    Observable<ResponseModel<TuiguangBuchangBean>> applyCompensation(@Field("ApplyId") String applyId, @Field("UserId") String userId);


    /**
     * 获取微信二维码地址
     */
    @FormUrlEncoded
    @POST("Share/GetWechatQrUrl")
    Observable<ResponseModel<String>> getWechatQrUrl(@Field("GoodsId") String goodsId, @Field("PromotionId") String PromotionId);


}
