package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.livestream.model.ColumnListBean;
import com.obdenix.uubaoku.module.livestream.model.GetChoiceListBean;
import com.obdenix.uubaoku.module.livestream.model.GetFollowDynamicListBean;
import com.obdenix.uubaoku.module.livestream.model.GetGiftListBean;
import com.obdenix.uubaoku.module.livestream.model.GetLiveBean;
import com.obdenix.uubaoku.module.livestream.model.GetMyXiukeFollowBean;
import com.obdenix.uubaoku.module.livestream.model.GetXiuKeIndexBean;
import com.obdenix.uubaoku.module.livestream.model.GetXiuKeVideoFileBean;
import com.obdenix.uubaoku.module.livestream.model.LiveListBean;
import com.obdenix.uubaoku.module.livestream.model.LiveStreamGetShareBean;

import java.util.List;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 直播间相关接口
 */

public interface LiveStreamService {
   //我关注的修客列表
   @FormUrlEncoded
   @POST("/OpenService/v1/LiveRoom/GetMyFollow")
   Observable<ResponseModel<GetMyXiukeFollowBean>> getMyFollow(@Field("PageIndex") int PageIndex, @Field("PageSize") int PageSize);

   //栏目
   @FormUrlEncoded
   @POST("/OpenService/v1/Column/GetList")
   Observable<ResponseModel<List<ColumnListBean>>> getColumnList(@Field("XiukeId") String XiukeId);

   //精选修客
   @FormUrlEncoded
   @POST("/OpenService/v1/LiveRoom/GetChoiceList")
   Observable<ResponseModel<GetChoiceListBean>> getChoiceList(@Field("Search") String Search, @Field("PageIndex") int PageIndex);

   //获取视频列表
   @FormUrlEncoded
   @POST("/OpenService/v1/LiveRoom/GetXiuKeVideoList")
   Observable<ResponseModel<GetXiuKeVideoFileBean>> getXiukeVideoList(@Field("XiuKeID") String XiuKeID, @Field("PageIndex") int PageIndex, @Field("PageSize") int PageSize);

   //修客关注
   @FormUrlEncoded
   @POST("/OpenService/v1/LiveRoom/Follow")
   Observable<ResponseModel<BaseBean>> follow(@Field("XiuKeID") String XiuKeID, @Field("Action") String Action);

   //直播列表
   @FormUrlEncoded
   @POST("/OpenService/v1/LiveRoom/GetLiveList")
   Observable<ResponseModel<LiveListBean>> getLiveList(@Field("ColumnID") String ColumnID,@Field("Search") String Search,@Field("PageIndex") int PageIndex,@Field("PageSize") int PageSize);

   //赠送礼物
   @FormUrlEncoded
   @POST("/OpenService/v2/Gift/GiveGift")
   Observable<ResponseModel<BaseBean>> giveGift(@Field("GiftID") String GiftID,@Field("Number") String Number,@Field("XiuKeID") String XiuKeID,@Field("LiveRecordID") String LiveRecordID);

   //获取直播信息
   @FormUrlEncoded
   @POST("/OpenService/v1/LiveRoom/GetLive")
   Observable<ResponseModel<GetLiveBean>> getLive(@Field("RoomID") String RoomID);

   //获取修客动态
   @FormUrlEncoded
   @POST("/OpenService/v1/LiveRoom/GetFollowDynamicList")
   Observable<ResponseModel<GetFollowDynamicListBean>> getFollowDynamicList(@Field("Search") String Search,@Field("PageIndex") int PageIndex,@Field("PageSize") int PageSize);

   //直播点赞
   @FormUrlEncoded
   @POST("/OpenService/v1/LiveRoom/Praise")
   Observable<ResponseModel<BaseBean>> praise(@Field("RoomID") String RoomID,@Field("Action") String Action);

   //直播间分享
   @FormUrlEncoded
   @POST("/OpenService/v1/LiveRoom/GetShare")
   Observable<ResponseModel<LiveStreamGetShareBean>> getShare(@Field("RoomID") String RoomID);

   //修客首页
   @FormUrlEncoded
   @POST("/OpenService/v1/LiveRoom/GetXiuKeIndex")
   Observable<ResponseModel<GetXiuKeIndexBean>> getXiukeIndex(@Field("XiuKeID") String XiuKeID);

   //获取礼物列表
   @FormUrlEncoded
   @POST("/OpenService/v2/Gift/GetGiftList")
   Observable<ResponseModel<GetGiftListBean>> getGiftList(@Field("XiuKeID") String XiuKeID);
}
