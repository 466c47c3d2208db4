/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method maps to one
 * form-encoded POST whose @Field parameters become the body keys. Each returns an RxJava 1
 * Observable of a ResponseModel envelope wrapping the typed payload. Retrofit builds the
 * implementation at runtime from these annotations; the interface holds no state and needs no call
 * order. Most paths have no leading slash and resolve under the base URL's path, while the few
 * that start with a slash resolve from the host root. Several paths are declared more than once
 * with different result types or fields, so the method chosen decides how that response is parsed.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.chat.model.GetChatOrderListBean;
import com.obdenix.uubaoku.module.chat.model.MessageListBean;
import com.obdenix.uubaoku.module.newmain.item.CarGoodsItem;
import com.obdenix.uubaoku.module.newmain.item.GameHallItem;
import com.obdenix.uubaoku.module.newmain.item.GetRecommendGoodsItem;
import com.obdenix.uubaoku.module.newmain.item.LikeGoodsItem;
import com.obdenix.uubaoku.module.newmain.item.LogisticsItem;
import com.obdenix.uubaoku.module.newmain.model.DapeiBean;
import com.obdenix.uubaoku.module.newmain.model.OderSShareBean;
import com.obdenix.uubaoku.module.newmain.model.OfflineMingxiBean;
import com.obdenix.uubaoku.module.newmain.model.ReturnExamineBean;
import com.obdenix.uubaoku.module.newmain.model.ShouyeBean1;
import com.obdenix.uubaoku.module.newmain.model.ShouyeRedBean;
import com.obdenix.uubaoku.module.newmain.model.ShoyeJingxuanBean;
import com.obdenix.uubaoku.module.order.item.OrderDetailItem;
import com.obdenix.uubaoku.module.order.item.OrderListItem;
import com.obdenix.uubaoku.module.order.item.RefoundDetailItem;
import com.obdenix.uubaoku.module.order.item.RefoundOrderItem;
import com.obdenix.uubaoku.module.order.item.RefundGoodsItem;
import com.obdenix.uubaoku.module.order.item.RefundRecordsItem;
import com.obdenix.uubaoku.module.order.model.TuikaunXiugaiBean;
import com.obdenix.uubaoku.module.recommend.item.CommentListItem;
import com.obdenix.uubaoku.module.recommend.item.RecommendCarGoodsItem;
import com.obdenix.uubaoku.module.recommend.item.RecommendGoodsItem;
import com.obdenix.uubaoku.module.recommend.item.RecommendTeamBuyItem;
import com.obdenix.uubaoku.module.recommend.model.APPShopNavInfoBean;
import com.obdenix.uubaoku.module.recommend.model.CircleFrendsBean;
import com.obdenix.uubaoku.module.recommend.model.CircleJiesanBean;
import com.obdenix.uubaoku.module.recommend.model.CommentInfoBean;
import com.obdenix.uubaoku.module.recommend.model.CommentPriseListBean;
import com.obdenix.uubaoku.module.recommend.model.CommentReplyListBean;
import com.obdenix.uubaoku.module.recommend.model.JianHaoDashiBean;
import com.obdenix.uubaoku.module.recommend.model.JianhaoBean;
import com.obdenix.uubaoku.module.recommend.model.JianhaoShareBean;
import com.obdenix.uubaoku.module.recommend.model.MyFanBean;
import com.obdenix.uubaoku.module.recommend.model.QuanzhuXinxiBean;
import com.obdenix.uubaoku.module.recommend.model.RecommendClassBean;
import com.obdenix.uubaoku.module.recommend.model.RecommendGoodsListBean;
import com.obdenix.uubaoku.module.recommend.model.RecommendShopListBean;
import com.obdenix.uubaoku.module.recommend.model.RecommendWellBean;
import com.obdenix.uubaoku.module.recommend.model.ToupiaoXQBean;
import com.obdenix.uubaoku.module.recommend.model.TuijianDetailBean;
import com.obdenix.uubaoku.module.settingmanger.model.ProssibleUserBean;
import com.obdenix.uubaoku.module.xiukeshop.model.BannerImageBean;
import com.obdenix.uubaoku.module.xiukeshop.model.UpdownapkBean;
import com.obdenix.uubaoku.module.xiukeshop.model.XiukeShareBean;
import com.obdenix.uubaoku.module.xiukeshop.model.YouChangShareBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit.create turns this interface into a proxy. Because every method returns rx.Observable,
 * the Retrofit instance needs an RxJava call adapter, or calling a method fails with an
 * IllegalArgumentException. The Observable is cold: no request is sent until subscription, and
 * each subscription sends its own request.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("Cart/GetOrderShareUrl")
    Observable<ResponseModel<OderSShareBean>> getOrderShareUrl(@Field("OrderNo") String orderNo,
                                                               @Field("UserId") String userId);


    /**
     * 获取版本更新文件
     */
    @FormUrlEncoded
    @POST("Version/GetLatestLog")
    Observable<ResponseModel<UpdownapkBean>> getLatestLog(@Field("SystemType") String systemType,@Field("VersionType") String versionType);

    /**
     * The segment ClrearMessage is matched literally by the server, so its spelling must stay as
     * written. The type value is passed through unchanged; which values it accepts is up to the
     * server.
     */
    @FormUrlEncoded
    @POST("Message/ClrearMessage")
    Observable<ResponseModel<BaseBean>> clearMessages(@Field("UserId") String userId, @Field("type") String type);

    /**
     * Ids is a single String field, so several ids travel as one pre-joined value rather than as
     * repeated keys.
     */
    @FormUrlEncoded
    @POST("Message/ClrearMessageByIds")
    Observable<ResponseModel<BaseBean>> clearMessagesByIds(@Field("UserId") String userId, @Field("Ids") String ids);

    /**
     * Paging values are Strings here while other list endpoints take int. Both end up as text in
     * the form body: PageIndex "1" and PageIndex 1 both encode as PageIndex=1.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetFansList")
    Observable<ResponseModel<MyFanBean>> getFansList(@Field("PageIndex") String pageIndex, @Field("PageSize") String pageSize);

    /**
     * Shares the GetFollowList path with getFollowedDashiList, which also sends UserId and parses
     * the reply as JianHaoDashiBean. This variant sends no UserId and reads MyFanBean.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetFollowList")
    Observable<ResponseModel<MyFanBean>> getFollowList(@Field("PageIndex") String pageIndex, @Field("PageSize") String pageSize);

    /**
     * Reads the dissolve-vote details for one circle by QuanId. voteDissolve returns the same
     * ToupiaoXQBean payload type.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/DissolveVoteDetail")
    Observable<ResponseModel<ToupiaoXQBean>> getDissolveVoteDetail(@Field("QuanId") String quanId);

    /**
     * TargetUserId is an int converted to its decimal text, so 42 becomes TargetUserId=42, while
     * UserId stays a String. The reply payload is read as a plain String.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/TransferCircleApply")
    Observable<ResponseModel<String>> transferCircleApply(@Field("UserId") String userId, @Field("TargetUserId") int targetUserId);

    /**
     * The V2 prefix has no leading slash, so the request goes to the base URL's path followed by
     * V2/ShowExcellentFactory/CommentReplyList. The int paging values are sent as text.
     */
    @FormUrlEncoded
    @POST("V2/ShowExcellentFactory/CommentReplyList")
    Observable<ResponseModel<CommentReplyListBean>> getCommentReplyList(@Field("CommentId") String commentId, @Field("PageIndex") int pageIndex, @Field("PageSize") int pageSize);
    /**
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("My/GetOrderList")
    Observable<ResponseModel<OrderListItem>>getOrderList(@Field("UserId") String uid, @Field("PageIndex") int pageIndex, @Field("PageSize") int pageSize, @Field("Statu") String statu);
    /**
     *  解散圈子
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/DissolveCircle")
    Observable<ResponseModel<CircleJiesanBean>> dissolveCircle(@Field("UserId") String userId, @Field("QuanId") String id);

    /**
     * The key CostumerUserId keeps that spelling because form keys are sent exactly as written.
     * The xiuke id and the int paging values go alongside it.
     */
    @FormUrlEncoded
    @POST("V2/Chat/GetChatOrderList")
    Observable<ResponseModel<GetChatOrderListBean>> getChatOrderList(@Field("CostumerUserId") String costumerUserId,
                                                                     @Field("XiukeId") String xiukeId,
                                                                     @Field("PageIndex") int PageIndex,
                                                                     @Field("PageSize") int PageSize);

    /**
     * Mixes int paging with String filters. A null SearchKeyWords or IsGuessYourLike is left out
     * of the body entirely, so passing null and passing an empty string produce different
     * requests.
     */
    @FormUrlEncoded
    @POST("V2/ShowExcellentFactory/RecommendWell")
    Observable<ResponseModel<RecommendWellBean>> getRecommendWell(@Field("RecommendClassId") String cid, @Field("SearchKeyWords") String searchkey, @Field("PageIndex") int pageIndex, @Field("PageSize") int pageSize, @Field("IsGuessYourLike") String islike);

    /**
     * Paging is passed as Strings. The path segment GetShareingFriends must match the server
     * exactly as spelled.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetShareingFriends")
    Observable<ResponseModel<CircleFrendsBean>> getSharingFriends(@Field("UserId") String userId, @Field("PageIndex") String pageIndex, @Field("PageSize") String pageSize);

    /**
     * 获取评论列表
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetCommentList")
    Observable<ResponseModel<CommentListItem>>getCommentList(@Field("RecommendID") String recommendId, @Field("PageIndex") String pageIndex, @Field("PageSize") String pageSize, @Field("UserId") String UserId);

    /**
     * Sends UserId and BrowseUserId as separate keys, along with Type and String paging. A null in
     * any of them drops only that key from the form.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/RecommendSpace")
    Observable<ResponseModel<RecommendGoodsItem>>getRecommendSpace(@Field("UserId") String userId, @Field("Type") String Type, @Field("BrowseUserId") String uid,@Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * Declared with the raw ResponseModel type, so the converter gets no payload type argument and
     * callers receive an untyped envelope. All six fields, including RecommendStar, are sent as
     * strings.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/AddFTRecommendDetail")
    Observable<ResponseModel> addFtRecommendDetail(@Field("RecommendTitle") String RecommendTitle,
                                                   @Field("RecommendDetail") String RecommendDetail,
                                                   @Field("UserId") String UserId,
                                                   @Field("RecommendStar") String RecommendStar,
                                                   @Field("RecommendType") String RecommendType,
                                                   @Field("MainId") String MainId);

    /**
     * The leading slash makes this path absolute. Retrofit resolves it from the host root, so a
     * base URL whose path is /api/ still yields /V2/User/Login, not /api/V2/User/Login. Nine
     * String fields are sent, and any null one is omitted from the body.
     */
    @FormUrlEncoded
    @POST("/V2/User/Login")
    Observable<ResponseModel<UUUser>> login(@Field("UName") String UName, @Field("PWD") String PWD, @Field("Type") String Type, @Field("OpenId") String OpenId, @Field("MachineCode") String MachineCode, @Field("AppType") String AppType, @Field("RegistrationID") String RegistrationID, @Field("UnionID") String UnionID, @Field("Device") String Device);

    /**
     * 申请退款/退货
     */
    @FormUrlEncoded
    @POST("OrderRefound/RefoundApply")
    Observable<ResponseModel<RefoundDetailItem>>applyRefound(@Field("UserID") String userID,
                                                             @Field("SKUID") String skuid,
                                                             @Field("OrderNO") String orderNo,
                                                             @Field("RefoundType") String refoundType,
                                                             @Field("RefoundReason") String reason,
                                                             @Field("GoodsAmount") String goodsMoney,
                                                             @Field("ShipFee") String shipMoney,
                                                             @Field("Explanation") String explanation,
                                                             @Field("ProofImageUrl") String proofImageUrl,
                                                             @Field("RefundMoney") String refoundMoney,
                                                             @Field("RefundId") String refoundId);

    /**
     * Same path and single Mobile field as getQuanzhuCircleStatus. This one parses the payload
     * into QuanzhuXinxiBean, the other into a String, so the method chosen fixes how the one
     * response is decoded.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetCircleByQuanZhu")
    Observable<ResponseModel<QuanzhuXinxiBean>> getQuanzhuInfo(@Field("Mobile") String mobile);

    /**评论的点赞人列表
     */
    @FormUrlEncoded
    @POST("V2/ShowExcellentFactory/CommentPriseList")
    Observable<ResponseModel<CommentPriseListBean>> getCommentPriseList(@Field("CommentId") String CommentId, @Field("PageIndex") int PageIndex, @Field("PageSize") int PageSize);

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/AddFavorite")
    Observable<ResponseModel<BaseBean>>addFavorite(@Field("UserId") String UserId, @Field("RecommendId") String RecommendId);

    /**
     * 获取申请退款订单列表
     */
    @FormUrlEncoded
    @POST("my/GetRefoundOrderList")
    Observable<ResponseModel<RefoundOrderItem>>getRefoundOrderList(@Field("UserID") String UserID, @Field("Statu") String Statu, @Field("PageIndex") int PageIndex, @Field("PageSize") int PageSize);

    /**
     * 方法备注：解散投票
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/DissolveVote")
    Observable<ResponseModel<ToupiaoXQBean>> voteDissolve(@Field("VoteId") String Apply_Id, @Field("UserId") String UserId, @Field("Result") String Result);

    /**
     * 评论里的回复
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/CommentReply")
    Observable<ResponseModel> replyComment(@Field("MessageId") String MessageId, @Field("TargetUserId") String TargetUserId,
                                           @Field("SorceUserId") String SorceUserId, @Field("Content") String Content);

    /**发送简好
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/AddRecommendDetail")
    Observable<ResponseModel> addRecommendDetail(@Field("RecommendID") String RecommendID,
                                                 @Field("RecommendTitle") String RecommendTitle,
                                                 @Field("RecommendDetail") String RecommendDetail,
                                                 @Field("UserId") String UserId,
                                                 @Field("RecommendType") String RecommendType);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/V2/user/SmsLogin")
    Observable<ResponseModel<UUUser>> smsLogin(@Field("Mobile") String Mobile, @Field("VCode") String VCode, @Field("MachineCode") String MachineCode, @Field("AppType") String AppType, @Field("RegistrationID") String RegistrationID, @Field("Device") String Device);

    /**
     * Counterpart of getQuanzhuInfo: the same Mobile request, but the payload is read as a plain
     * String.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetCircleByQuanZhu")
    Observable<ResponseModel<String>> getQuanzhuCircleStatus(@Field("Mobile") String mobile);

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/RemoveFavorite")
    Observable<ResponseModel<BaseBean>>removeFavorite(@Field("UserId") String userId, @Field("RecommendId") String recommendId);

    /**
     * 获取消息列表
     */
    @FormUrlEncoded
    @POST("Message/GetList")
    Observable<ResponseModel<MessageListBean>> getMessageList(@Field("UserId") String UserId, @Field("messageType") String messageType, @Field("PageIndex") int PageIndex, @Field("PageSize") int PageSize);
    /**
     * 方法备注：合并圈子申请
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/MergeCircleApply")
    Observable<ResponseModel<String>> mergeCircleApply(@Field("TargetUserId") String TargetUserId, @Field("UserId") String UserID, @Field("IsContainSelf") String IsContainSelf);


    /**
     * Sends UserId, String paging and a Type filter to Spread/GetUserOrderList, and parses the
     * reply as OfflineMingxiBean.
     */
    @FormUrlEncoded
    @POST("Spread/GetUserOrderList")
    Observable<ResponseModel<OfflineMingxiBean>> getUserOrderList(@Field("UserId") String userId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize, @Field("Type") String Type);

    /**
     * Like login and smsLogin, the leading slash resolves this path from the host root, and its
     * lowercase segments are sent as written. Unlike those two methods, it sends no AppType field.
     */
    @FormUrlEncoded
    @POST("/V2/user/umlogin")
    Observable<ResponseModel<UUUser>> umLogin(@Field("umtoken") String umtoken, @Field("verifyId") String verifyId, @Field("MachineCode") String MachineCode, @Field("RegistrationID") String RegistrationID, @Field("Device") String Device);

    /**
     * Attaches return shipping details to the refund identified by RefoundId and UserID.
     * WLProofImageUrl carries the proof image location as a plain string, so any images must
     * already be uploaded.
     */
    @FormUrlEncoded
    @POST("OrderRefound/AddLogisticInfo")
    Observable<ResponseModel<ReturnExamineBean>> addLogisticInfo(@Field("RefoundId") String refoundId,
                                                                 @Field("UserID") String userID,
                                                                 @Field("ExpressName") String expressName,
                                                                 @Field("ExpressNumber") String expressNumber,
                                                                 @Field("ExpressExplanation") String expressExplanation, @Field("WLProofImageUrl") String wlProofImageUrl);

    /**
     * 不喜欢
     */
    @FormUrlEncoded
    @POST("V2/ShowExcellentFactory/AddNoEnjoy")
    Observable<ResponseModel<BaseBean>> addNoEnjoy(@Field("RecommendId") String RecommendId);

    /**
     * 方法备注：关注
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/FollowZone")
    Observable<ResponseModel<BaseBean>> followZone(@Field("UserId") String UserId, @Field("BrowseUserId") String BrowseUserId);

    /**
     * Favourites are parsed as JianhaoBean, with UserId and String paging.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetFavoriteList")
    Observable<ResponseModel<JianhaoBean>> getFavoriteList(@Field("UserId") String UserId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * 获取订单的退款或退货记录
     */
    @FormUrlEncoded
    @POST("OrderRefound/GetRefundRecords")
    Observable<ResponseModel<List<RefundRecordsItem>>> getRefundRecords(@Field("Skuid") String skuid,
                                                                        @Field("OrderNo") String orderNo,
                                                                        @Field("UserID") String UserID,
                                                                        @Field("RefundId") String refoundId);

    /**
     * TopGoodsids and Cid each go as a single string value, and paging is sent as text as well.
     */
    @FormUrlEncoded
    @POST("APPIndex/GetGoodsList")
    Observable<ResponseModel<ShoyeJingxuanBean>> getGoodsList(@Field("UserId") String UserId, @Field("TopGoodsids") String TopGoodsids, @Field("Cid") String Cid, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * Only the recommendation id is sent. Unlike getOrderShareUrl and getXiukeShareUrl, no user id
     * accompanies this share-link request.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetShareUrl")
    Observable<ResponseModel<JianhaoShareBean>> getRecommendShareUrl(@Field("RecommendId") String RecommendId);

    /**
     * 屏蔽用户
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/AddBlackUser")
    Observable<ResponseModel<BaseBean>> addBlackUser(@Field("UserId") String UserId, @Field("BlackUserId") String BlackUserId);

    /**
     * Same path as getFollowList, but this variant adds UserId and parses the reply into
     * JianHaoDashiBean instead of MyFanBean.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetFollowList")
    Observable<ResponseModel<JianHaoDashiBean>> getFollowedDashiList(@Field("UserId") String UserId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * 获取投诉理由
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetComplaintReasons")
    Observable<ResponseModel<List<String>>>getComplaintReasons(@Field("TimesTamp") String timesTamp);

    /**
     * 获取修客分享链接
     */
    @FormUrlEncoded
    @POST("XiuKe/GetXiuKeShareUrl")
    Observable<ResponseModel<XiukeShareBean>> getXiukeShareUrl(@Field("UserId") String UserId, @Field("XiukeId") String XiukeId);
    /**
     * 方法备注：投诉
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/AddComplaint")
    Observable<ResponseModel<BaseBean>> addComplaint(@Field("UserId") String UserId, @Field("RecommendId") String RecomendId, @Field("Reason") String Reason);

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/CancelFollowZone")
    Observable<ResponseModel<String>> cancelFollowZone(@Field("UserId") String UserId);

    /**
     * 删除简好
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/DeleteRecommend")
    Observable<ResponseModel<BaseBean>> deleteRecommend(@Field("UserId") String UserId, @Field("RecommendId") String RecommendId);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/AddComment")
    Observable<ResponseModel> addComment(@Field("UserId") String UserId, @Field("RecommendID") String RecomendId, @Field("Content") String Content);

    /**
     * 分析链接获取商品信息
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetOutGoodsInfo")
    Observable<ResponseModel<String>> getOutGoodsInfo(@Field("GoodsUrl") String GoodsUrl);

    /**
     * Returns TuijianDetailBean, the same element type that getVideoList returns in a list.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/RecommendDetail")
    Observable<ResponseModel<TuijianDetailBean>> getRecommendDetail(@Field("RecommendId") String recommendId, @Field("UserId") String UserId);

    /**
     * 方法备注：通知
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/AddNotice")
    Observable<ResponseModel<Object>> addNotice(@Field("UserId") String UserId, @Field("Title") String Title, @Field("Content") String Content);

    /**
     * The payload is typed as a List, so the converter is asked for the parameterized type
     * List<RecommendCarGoodsItem>. Only UserId is sent.
     */
    @FormUrlEncoded
    @POST("SharingCircle/GetRecommendGoodsByCart")
    Observable<ResponseModel<List<RecommendCarGoodsItem>>> getRecommendGoodsByCart(@Field("UserId") String UserId);

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/FollowZone")
    Observable<ResponseModel<String>> followZoneWithResult(@Field("UserId") String UserId, @Field("BrowseUserId") String BrowseUserId);

    /**
     * The bought, followed and chat recommendation endpoints all read GetRecommendGoodsItem, so
     * one item type serves the three feeds.
     */
    @FormUrlEncoded
    @POST("SharingCircle/GetRecommendGoodsByBuyed")
    Observable<ResponseModel<GetRecommendGoodsItem>> getRecommendGoodsByBought(@Field("UserId") String UserId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * selectAllCart, deleteCart, selectCart and changeCartNum all return the same CarGoodsItem as
     * this listing call. This call sends the key UserId while those send UserID; form keys are
     * case-sensitive text, so the two spellings must not be swapped.
     */
    @FormUrlEncoded
    @POST("V2/Cart/CartList")
    Observable<ResponseModel<CarGoodsItem>> getCartList(@Field("UserId") String UserId);

    /**
     * 简好点赞
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GiveRecommendGoodsPrize")
    Observable<ResponseModel> giveRecommendGoodsPrize(@Field("RecommendId") String RecommendId,@Field("UserId") String UserId);

    /**
     * 获取推荐商品列表
     */
    @FormUrlEncoded
    @POST("V2/Chat/RecomemendGoodsList")
    Observable<ResponseModel<GetRecommendGoodsItem>> getRecommendGoodsList(@Field("XiukeId") String XiukeId, @Field("PageIndex") String storeAdmin, @Field("PageSize") String appType);

    /**
     * 获取快递公司名称
     */
    @FormUrlEncoded
    @POST("OrderRefound/GetExpressName")
    Observable<ResponseModel<List<String>>> getExpressNames(@Field("TimesTamp") String timesTamp);

    /**
     * 方法备注：点赞
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GiveRecommendGoodsPrize")
    Observable<ResponseModel> giveRecommendGoodsPrizeByType(@Field("RecommendId") String RecommendId, @Field("Type") String Type);

    /**
     * SearchKey is sent with String paging to the V2 path. searchRecommendShops takes the same
     * three field names.
     */
    @FormUrlEncoded
    @POST("V2/ShowExcellentFactory/GetRecommendGoodsList")
    Observable<ResponseModel<RecommendGoodsListBean>> searchRecommendGoods(@Field("SearchKey") String SearchKey, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * Uses the key UserID with a capital D, whereas many endpoints here use UserId; each key is
     * sent exactly as written.
     */
    @FormUrlEncoded
    @POST("Game/GameHall")
    Observable<ResponseModel<GameHallItem>> getGameHall(@Field("UserID") String UserID);

    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GivePrize")
    Observable<ResponseModel<String>> givePrize(@Field("UserId") String UserId, @Field("MessageId") String MessageId);

    /**
     * Mirrors searchRecommendGoods for shops, with identical field names and String paging.
     */
    @FormUrlEncoded
    @POST("V2/ShowExcellentFactory/GetRecommendShopList")
    Observable<ResponseModel<RecommendShopListBean>> searchRecommendShops(@Field("SearchKey") String SearchKey, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * Fetches home page data for one UserId and parses it into ShouyeBean1.
     */
    @FormUrlEncoded
    @POST("APPIndex/Index")
    Observable<ResponseModel<ShouyeBean1>> getIndex(@Field("UserId") String UserId);
    /**
     * 评论回复点赞
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GivePrizeForReply")
    Observable<ResponseModel<String>> givePrizeForReply(@Field("UserId") String UserId, @Field("ReplyID") String ReplyID);

    /**
     * Same fields and result type as getRecommendGoodsByBought, differing only in the path.
     */
    @FormUrlEncoded
    @POST("SharingCircle/GetRecommendGoodsByGuanZhu")
    Observable<ResponseModel<GetRecommendGoodsItem>> getRecommendGoodsByFollow(@Field("UserId") String UserId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * Only UserId is sent; the reply is parsed as ShouyeRedBean.
     */
    @FormUrlEncoded
    @POST("RedPacket/GetNoRecieveHongBaoIds")
    Observable<ResponseModel<ShouyeRedBean>> getUnreceivedRedPacketIds(@Field("UserId") String UserId);

    /**
     * 全选或全不选购物车中商品
     */
    @FormUrlEncoded
    @POST("V2/Cart/SelectedAllCart")
    Observable<ResponseModel<CarGoodsItem>> selectAllCart(@Field("UserID") String UserID, @Field("SelectedType") String ChoiceType);

    /**
     * 方法备注：猜你喜欢--------------------购物车里
     */
    @FormUrlEncoded
    @POST("Goods/GuessYourLikeForShoppingCart")
    Observable<ResponseModel<LikeGoodsItem>> getGuessYourLikeForCart(@Field("UserID") String userID, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * 获取版本更新文件
     */
    @FormUrlEncoded
    @POST("Version/GetLatestLog")
    Observable<ResponseModel<UpdownapkBean>> getLatestLogBySystem(@Field("SystemType") String SystemType);

    /**
     * 方法备注：删除购物车
     */
    @FormUrlEncoded
    @POST("V2/Cart/DeleteCart")
    Observable<ResponseModel<CarGoodsItem>> deleteCart(@Field("UserID") String UserID, @Field("CartID") String cartId);

    /**
     * 设置选择购物车 反选
     */
    @FormUrlEncoded
    @POST("V2/Cart/SelectedCart")

    Observable<ResponseModel<CarGoodsItem>> selectCart(@Field("UserID") String UserID, @Field("CartId") String CartId, @Field("SelectedType") String type);

    /**
     * 方法备注：绑定华为设备
     */
    @FormUrlEncoded
    @POST("Userbind/BindHuaweiToken")
    Observable<ResponseModel<String>> bindHuaweiToken(@Field("huweitoken") String token);

    /**
     * Posts to Spread/CancelOrder, which is separate from the My/CancelOrder path used by
     * cancelOrderWithReason, and sends no reason field.
     */
    @FormUrlEncoded
    @POST("Spread/CancelOrder")
    Observable<ResponseModel<BaseBean>> cancelSpreadOrder(@Field("OrderNo") String orderNo, @Field("UserId") String UserId);

    /**
     * 设置购物车数量
     *
     * @param Num    设置的数量
     */
    @FormUrlEncoded
    @POST("V2/Cart/ChangeCartNum")
    Observable<ResponseModel<CarGoodsItem>> changeCartNum(@Field("UserID") String UserID, @Field("CartId") String CartId, @Field("Num") String Num);

    /**
     * TimesTamp is the only field. getComplaintReasons, getExpressNames and getRecommendClasses
     * send the same single key.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetZhenYouTouTiao")
    Observable<ResponseModel<List<String>>> getHeadlines(@Field("TimesTamp") String timesTamp);

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("My/GetOrderDetail")
    Observable<ResponseModel<OrderDetailItem>> getOrderDetail(@Field("OrderNo") String OrderNo, @Field("UserId") String UserId);

    /**
     * 方法备注：添加订单一级评论
     *
     * @param OrderNo     订单号
     */
    @FormUrlEncoded
    @POST("My/AddComment")
    Observable<ResponseModel<String>> addOrderComment(@Field("UserID") String UserID, @Field("OrderNo") String OrderNo, @Field("CommentInfo") String CommentInfo);

    /**
     * Returns a list of banners for the xiuke id. The List payload again needs the converter to
     * handle a parameterized type.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetBannerImageList")
    Observable<ResponseModel<List<BannerImageBean>>> getBannerImages(@Field("XiukeId") String xiukeId);

    /**
     * 确认收货
     *
     * @param OrderNo     订单号
     */
    @FormUrlEncoded
    @POST("My/FinishOrder")
    Observable<ResponseModel> finishOrder(@Field("OrderNo") String OrderNo, @Field("UserId") String UserId);

    /**
     * 订单取消
     *
     * @param OrderNo      订单号
     * @param CancelReason 取消理由
     */
    @FormUrlEncoded
    @POST("My/CancelOrder")
    Observable<ResponseModel> cancelOrderWithReason(@Field("OrderNo") String OrderNo, @Field("CancelReason") String CancelReason, @Field("UserId") String UserId);

    /**
     * LoadSize is a String sent as text, and no user id is included in the request.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetMayKnowList")
    Observable<ResponseModel<List<ProssibleUserBean>>> getMayKnowUsers(@Field("LoadSize") String LoadSize);

    /**
     * Sends the same OrderNo and UserId pair as finishOrder and deleteOrder, and returns the raw
     * envelope with no payload type.
     */
    @FormUrlEncoded
    @POST("My/RemindSend")
    Observable<ResponseModel> remindSend(@Field("OrderNo") String OrderNo, @Field("UserId") String UserId);

    /**
     * 获取退款退货产品信息
     *
     * @param skuid   产品Id
     * @param orderNo 订单号
     */
    @FormUrlEncoded
    @POST("OrderRefound/GetRefundGoods")
    Observable<ResponseModel<RefundGoodsItem>> getRefundGoods(@Field("Skuid") String skuid, @Field("OrderNo") String orderNo, @Field("UserID") String userID);

    /**
     * GeRecommendClass is the path segment exactly as the server names it. The TimesTamp key keeps
     * its casing, and the reply is parsed as a list of RecommendClassBean.
     */
    @FormUrlEncoded
    @POST("V2/ShowExcellentFactory/GeRecommendClass")
    Observable<ResponseModel<List<RecommendClassBean>>> getRecommendClasses(@Field("TimesTamp") String timesTamp);

    /**
     * 删除订单
     * @param OrderNo 订单号
     */
    @FormUrlEncoded
    @POST("My/DeleteOrder")
    Observable<ResponseModel> deleteOrder(@Field("OrderNo") String OrderNo, @Field("UserId") String UserId);

    /**
     * Sends UserId with String paging and parses the reply into YouChangShareBean.
     */
    @FormUrlEncoded
    @POST("PayedShare/GetAdvList")
    Observable<ResponseModel<YouChangShareBean>> getAdvList(@Field("UserId") String UserId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * Looks up a single comment by CommentId. getCommentReplyList and getCommentPriseList page
     * through replies and likes using the same id.
     */
    @FormUrlEncoded
    @POST("V2/ShowExcellentFactory/CommentInfo")
    Observable<ResponseModel<CommentInfoBean>> getCommentInfo(@Field("CommentId") String CommentId);

    /**
     * 获取退货消息
     */
    @FormUrlEncoded
    @POST("OrderRefound/GetRefoundDetail")
    Observable<ResponseModel<RefoundDetailItem>> getRefoundDetail(@Field("RefoundId") String refoundId, @Field("UserID") String userID);

    /**
     * Sends RecommendId with String paging and reads the reply as DapeiBean.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetFTGoods")
    Observable<ResponseModel<DapeiBean>> getFtGoods(@Field("RecommendId") String RecommendId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    /**
     * Fetches navigation info for a shop, keyed only by the xiuke id.
     */
    @FormUrlEncoded
    @POST("XiukeInfo/APPNavInfo")
    Observable<ResponseModel<APPShopNavInfoBean>> getShopNavInfo(@Field("XiukeId") String xiukeId);


    /**获取退货消息
     */
    @FormUrlEncoded
    @POST("OrderRefound/GetRefoundDetail")
    Observable<ResponseModel<TuikaunXiugaiBean>> getRefoundDetailForEdit(@Field("RefoundId") String refoundId, @Field("UserID") String userID);

    /**
     * NextNum and Type are Strings. The result list holds TuijianDetailBean, the type
     * getRecommendDetail returns for a single item.
     */
    @FormUrlEncoded
    @POST("ShowExcellentFactory/GetVideoList")
    Observable<ResponseModel<List<TuijianDetailBean>>> getVideoList(@Field("RecommendId") String RecommendId, @Field("NextNum") String NextNum, @Field("Type") String Type);

    /**
     * 取消退款
     */
    @FormUrlEncoded
    @POST("OrderRefound/RefoundCancel")
    Observable<ResponseModel<RefoundDetailItem>> cancelRefound(@Field("RefoundId") String refoundId, @Field("UserID") String userID);

    /**
     * Parameters are userID then orderNo, the reverse of getOrderDetail. Both are Strings, so
     * swapped arguments would still compile and send the wrong values.
     */
    @FormUrlEncoded
    @POST("My/GetLogistics")
    Observable<ResponseModel<LogisticsItem>> getLogistics(@Field("UserID") String userID, @Field("OrderNo") String orderNo);

    /**
     * 方法备注：搜索热词
     */
    @FormUrlEncoded
    @POST("Search/GetHotKeyWords")
    Observable<ResponseModel<List<String>>> getHotKeywords(@Field("UserID") String userID, @Field("Type") String type);

    /**
     * Sends only paging, with no user field, and reads the reply as RecommendTeamBuyItem.
     */
    @FormUrlEncoded
    @POST("GroupBuy/GetRecommendTeamBuy")
    Observable<ResponseModel<RecommendTeamBuyItem>> getRecommendTeamBuy(@Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);





}
