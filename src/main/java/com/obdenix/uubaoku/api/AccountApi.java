/*
 * Declares the Retrofit endpoints for the account, cash red packet, withdrawal, cash-back,
 * merchant account, pay-result and several goods-listing screens. Every method is a form-encoded
 * POST to a path relative to the Retrofit base URL. Each parameter goes out as one named form
 * field. Each call returns an rx Observable of ResponseModel wrapping that screen's bean. The
 * interface keeps no state of its own, and callers get a working implementation from a Retrofit
 * instance. Paged calls send PageIndex and PageSize, which are Strings in every method except
 * getHotRecommendGoods.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.capitalaccount.model.FanxianBean;
import com.obdenix.uubaoku.module.capitalaccount.model.MoneyRedpackBean;
import com.obdenix.uubaoku.module.capitalaccount.model.MyRedPickBean;
import com.obdenix.uubaoku.module.capitalaccount.model.PaySuccessInfoBean;
import com.obdenix.uubaoku.module.capitalaccount.model.RedPackChaikaiBean;
import com.obdenix.uubaoku.module.capitalaccount.model.RedPackGoodsBean;
import com.obdenix.uubaoku.module.capitalaccount.model.RedPackListBean;
import com.obdenix.uubaoku.module.capitalaccount.model.RedPickTixianListBean;
import com.obdenix.uubaoku.module.capitalaccount.model.RedpickTianBean;
import com.obdenix.uubaoku.module.capitalaccount.model.ShareUrlXianjinBean;
import com.obdenix.uubaoku.module.goods.model.CainilikeGoodsBean;
import com.obdenix.uubaoku.module.newmain.model.GameShareBean;
import com.obdenix.uubaoku.module.newmain.model.MyGoodsBean;
import com.obdenix.uubaoku.module.newmain.model.RedmingxiBean;
import com.obdenix.uubaoku.module.newmain.model.ServeMyBean;
import com.obdenix.uubaoku.module.newmain.model.shareUrlBean;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;
import com.obdenix.uubaoku.module.recommend.model.YouwutuangouBean;
import com.obdenix.uubaoku.module.xiukeshop.model.ShangjiaXinxiBean;
import com.obdenix.uubaoku.module.xiukeshop.model.ShangjiaZijinBean;
import com.obdenix.uubaoku.module.xiukeshop.model.TemplateInfoRec;
import com.obdenix.uubaoku.module.xiukeshop.model.YoutaoGoodsBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface AccountApi {
    @FormUrlEncoded
    @POST("YouService/My")
    Observable<ResponseModel<ServeMyBean>> getServeMy(@Field("UserId") String userId);

    /**
     * PageIndex and PageSize are ints here, unlike the String paging fields elsewhere in this
     * interface. Retrofit writes them as decimal text, so page 2 of 20 is sent as
     * PageIndex=2&PageSize=20, the same body a String "2" and "20" would give. The user key is
     * UserID with a capital D.
     */
    @FormUrlEncoded
    @POST("Goods/HotRecommendGoods")
    Observable<ResponseModel<HotTuijianGoodsBean>> getHotRecommendGoods(@Field("UserID") String userId, @Field("PageIndex") int PageIndex, @Field("PageSize") int PageSize);

    /**
     * 获取参与分享红包入口
     */
    @FormUrlEncoded
    @POST("RedPacket/GetJoinPacketShareUrl")
    Observable<ResponseModel<shareUrlBean>> getJoinPacketShareUrl(@Field("UserId") String userId, @Field("PacketId") String packetId);
    /**
     * 商家账户 消费记录
     */
    @FormUrlEncoded
    @POST("PayedShare/GetConsumeDetailList")
    Observable<ResponseModel<ShangjiaZijinBean>> getConsumeDetailList(@Field("UserId") String userId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * 现金红包
     */
    @FormUrlEncoded
    @POST("RedPacket/GetCashRedPacket")
    Observable<ResponseModel<MoneyRedpackBean>> getCashRedPacket(@Field("UserId") String userId, @Field("PacketType") String packetType, @Field("PageIndex") String pageIndex, @Field("PageSize") String pageSize);

    /**
     * 获取全部购买商品列表
     */
    @FormUrlEncoded
    @POST("APPIndex/GetAllBuyGoodsList")
    Observable<ResponseModel<MyGoodsBean>> getAllBuyGoodsList(@Field("UserId") String userId, @Field("Type") String type, @Field("Cid") String cid, @Field("PageIndex") String pageIndex, @Field("PageSize") String PageSize);

    /**
     * 获取商家信息
     */
    @FormUrlEncoded
    @POST("PayedShare/GetUserInfo")
    Observable<ResponseModel<ShangjiaXinxiBean>> getPayedShareUserInfo(@Field("UserId") String userId);

    /**
     * 获取现金红包分享页面地址
     */
    @FormUrlEncoded
    @POST("RedPacket/GetCashPacketShareUrl")
    Observable<ResponseModel<ShareUrlXianjinBean>> getCashPacketShareUrl(@Field("UserId") String userId, @Field("PacketId") String packetId);
    /**
     * 最近完成交易商品
     */
    @FormUrlEncoded
    @POST("RedPacket/GetRedPacketSuccessGoodsList")
    Observable<ResponseModel<RedPackGoodsBean>> getRedPacketSuccessGoods(@Field("UserId") String userId, @Field("PageIndex") String pageIndex, @Field("PageSize") String pageSize);

    /**
     * 返现列表
     */
    @FormUrlEncoded
    @POST("CashBack/GetCashBackList")
    Observable<ResponseModel<FanxianBean>> getCashBackList(@Field("UserId") String userId, @Field("IsSettle") String isSettle, @Field("PageIndex") String PageIndex, @Field("PageSize") String pagesize);
    /**
     * 领现金红包和发现金红包列表
     */
    @FormUrlEncoded
    @POST("RedPacket/GetMyRedPacket")
    Observable<ResponseModel<RedPackListBean>> getMyRedPacketList(@Field("UserId") String userId, @Field("Status") String status, @Field("PacketType") String packetType, @Field("PageIndex") String pageIndex, @Field("PageSize") String pageSize);

    /**
     * 获取用户提现信息
     */
    @FormUrlEncoded
    @POST("RedPacket/GetWthDrawInfo")
    Observable<ResponseModel<RedpickTianBean>> getWithdrawInfo(@Field("UserId") String userId);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("RedPacket/WthDraw")
    Observable<ResponseModel<BaseBean>> withdraw(@Field("UserId") String userId, @Field("Amount") String amount);

    /**
     * 猜你喜欢
     */
    @FormUrlEncoded
    @POST("RecommendGoods/GuessYouLike")
    Observable<ResponseModel<CainilikeGoodsBean>> guessYouLike(@Field("UserID") String userId, @Field("PageIndex") String pageIndex, @Field("PageSize") String pageSize);

    /**
     * 取提现列表
     */
    @FormUrlEncoded
    @POST("RedPacket/GetWithDetailList")
    Observable<ResponseModel<RedPickTixianListBean>> getWithdrawDetailList(@Field("UserId") String userId, @Field("PageIndex") String pageIndex, @Field("PageSize") String pageSize,
                                                                           @Field("FromTime") String fromTime, @Field("EndTime") String endTime);
    /**
     * 获取用户发现金红包分享页面的网页地址
     */
    @FormUrlEncoded
    @POST("RedPacket/GetCreatePacketShareUrl")
    Observable<ResponseModel<shareUrlBean>> getCreatePacketShareUrl(@Field("UserId") String userId);

    /**
     * 红包拆开
     */
    @FormUrlEncoded
    @POST("RedPacket/RedPacketSuccess")
    Observable<ResponseModel<RedPackChaikaiBean>> redPacketSuccess(@Field("UserId") String userId, @Field("PacketId") String packetId);

    /**
     * 为你推荐
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetRecommendTeamBuy")
    Observable<ResponseModel<YouwutuangouBean>> getRecommendTeamBuy(@Field("PageIndex") String pageIndex, @Field("PageSize") String pageSize, @Field("Type") String type);

    /**
     * 获取发红包明细
     */
    @FormUrlEncoded
    @POST("RedPacket/GetRedPacketDetail")
    Observable<ResponseModel<RedmingxiBean>> getRedPacketDetail(@Field("PacketId") String packetId);

    /**
     * 优淘页面拉取商品
     */
    @FormUrlEncoded
    @POST("CashBack/GeYouTaoGoodsList")
    Observable<ResponseModel<YoutaoGoodsBean>> getYouTaoGoodsList(@Field("PageIndex") String pageIndex, @Field("PageSize") String pagesize);

    /**
     * 获取领现金红包入口
     */
    @FormUrlEncoded
    @POST("RedPacket/GetCashRedPacketIndex")
    Observable<ResponseModel<MyRedPickBean>> getCashRedPacketIndex(@Field("UserId") String userId);

    /**
     * 获取小游戏分享页面地址
     */
    @FormUrlEncoded
    @POST("Game/GetShareUrl")
    Observable<ResponseModel<GameShareBean>> getGameShareUrl(@Field("GameCode") String gameCode);
    /**
     * 校验店内点餐商品
     */
    @FormUrlEncoded
    @POST("Xiuke/DiancanGoodsCheck")
    Observable<ResponseModel<TemplateInfoRec>> checkDiancanGoods(@Field("XiukeId") String xiukeId);

    /**
     * 获取支付完成信息
     */
    @FormUrlEncoded
    @POST("Order/GetPaySuccessInfo")
    Observable<ResponseModel<PaySuccessInfoBean>> getPaySuccessInfo(@Field("PayNo") String payNo);
}
