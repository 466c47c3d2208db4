/*
 * Declares Retrofit POST endpoints under /v1 for rebate withdrawals, promoted goods lists and
 * search, goods detail and collecting, Alipay account binding and membership purchase. Each method
 * posts its @Field parameters form-encoded and returns an RxJava Observable of ResponseModel
 * around a typed payload. No method here posts a user id; getMemberTypes, getBoundAliPayAccount
 * and getRebate post only TimesTamp.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.capitalaccount.model.BackmoneyWithdrawListBean;
import com.obdenix.uubaoku.module.capitalaccount.model.BoundAliPayAccountBean;
import com.obdenix.uubaoku.module.capitalaccount.model.FanxianBean;
import com.obdenix.uubaoku.module.capitalaccount.model.RebateBean;
import com.obdenix.uubaoku.module.goods.model.BackGoodsDetailBean;
import com.obdenix.uubaoku.module.goods.model.BackMoneyMemberListBean;
import com.obdenix.uubaoku.module.goods.model.ColumnGoodsListBean;
import com.obdenix.uubaoku.module.goods.model.OpenMemberBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Every path begins with a slash and /v1/, so Retrofit resolves it from the host root and drops
 * any path the base URL carries.
 */
public interface PersonalApi {


    /**
     * Paging values are primitive longs, always sent via toString: page 1 of size 20 posts "1" and
     * "20".
     */
    @POST("/v1/Personal/GetWithdrawList")
    @FormUrlEncoded
    Observable<ResponseModel<BackmoneyWithdrawListBean>> getWithdrawList
            (@Field("PageIndex") long PageIndex,
             @Field("PageSize") long PageSize);


    /**
     * TXStatus is a primitive int, so its key is always posted and can never be omitted; 0 goes as
     * "0".
     */
    @POST("/v1/Personal/GetOrderList")
    @FormUrlEncoded
    Observable<ResponseModel<FanxianBean>> getRebateOrderList
            (@Field("TXStatus") int TXStatus,
             @Field("PageIndex") long PageIndex,
             @Field("PageSize") long PageSize);



    /**
     * ColumnType is a long and always posted, while a null DeviceValue is dropped from the body by
     * Retrofit.
     */
    @POST("/v1/Promote/GetColumnGoodsList")
    @FormUrlEncoded
    Observable<ResponseModel<ColumnGoodsListBean>> getColumnGoodsList
            (@Field("ColumnType") long ColumnType,
             @Field("DeviceValue") String DeviceValue,
             @Field("PageIndex") long PageIndex,
             @Field("PageSize") long PageSize);

    /**
     * The payload is a List rather than a wrapper bean, and this generic type is what tells the
     * converter to parse an array.
     */
    @POST("/v1/Personal/GetMemberType")
    @FormUrlEncoded
    Observable<ResponseModel<List<BackMoneyMemberListBean>>> getMemberTypes
            (@Field("TimesTamp") String TimesTamp);



    /**
     * HourTime is posted exactly as the String passed in; only the paging values are numeric.
     */
    @POST("/v1/Promote/GetTimeLimitGoodsList")
    @FormUrlEncoded
    Observable<ResponseModel<ColumnGoodsListBean>> getTimeLimitGoodsList
            (@Field("HourTime") String HourTime,
             @Field("PageIndex") long PageIndex,
             @Field("PageSize") long PageSize);

    /**
     * SortType is numeric while SortWay is a String: a SortType of 2 goes as "2", SortWay is sent
     * as given, and a null Word or SortWay is omitted.
     */
    @POST("/v1/Promote/OverallSearch")
    @FormUrlEncoded
    Observable<ResponseModel<ColumnGoodsListBean>> overallSearch
            (@Field("Word") String Word,
             @Field("SortType") long SortType,
             @Field("SortWay") String SortWay,
             @Field("PageIndex") long PageIndex,
             @Field("PageSize") long PageSize);

    /**
     * ItemId is the same key that collectGoods posts, while removeCollect posts its ids under
     * ItemIds.
     */
    @POST("/v1/Promote/GetGoods")
    @FormUrlEncoded
    Observable<ResponseModel<BackGoodsDetailBean>> getGoodsDetail
            (@Field("ItemId") String ItemId,
             @Field("SessionKey") String SessionKey
             );

    /*收藏返现*/
    @POST("/v1/Promote/CollectGoods")
    @FormUrlEncoded
    Observable<ResponseModel<BaseBean>> collectGoods
            (@Field("ItemId") String ItemId,
             @Field("Title") String Title,
             @Field("ImageUrl") String ImageUrl,
             @Field("Price") String Price
             );

    /*取消收藏*/
    @POST("/v1/Personal/RemoveCollect")
    @FormUrlEncoded
    Observable<ResponseModel<BaseBean>> removeCollect
            (@Field("ItemIds") String ItemIds
             );

    /*绑定支付宝*/
    @POST("/v1/Personal/BoundAliPayAccount")
    @FormUrlEncoded
    Observable<ResponseModel<BaseBean>> boundAliPayAccount
            (@Field("RealName") String RealName,
             @Field("AliPayAccount") String AliPayAccount
             );
    /*获取绑定的支付宝信息*/
    @POST("/v1/Personal/GetBoundAliPayAccount")
    @FormUrlEncoded
    Observable<ResponseModel<BoundAliPayAccountBean>> getBoundAliPayAccount
            (@Field("TimesTamp") String TimesTamp
             );

    /*申请提现*/
    @POST("/v1/Personal/Withdraw")
    @FormUrlEncoded
    Observable<ResponseModel<BaseBean>> withdraw
            (@Field("OrderID") String OrderID
             );

    /*返现记录*/
    @POST("/v1/Personal/GetRebate")
    @FormUrlEncoded
    Observable<ResponseModel<RebateBean>> getRebate
            (@Field("TimesTamp") String TimesTamp
             );

    /*购买会员*/
    @POST("/v1/Personal/OpenMember")
    @FormUrlEncoded
    Observable<ResponseModel<OpenMemberBean>> openMember
            (@Field("MemberType") String MemberType
             );



}
