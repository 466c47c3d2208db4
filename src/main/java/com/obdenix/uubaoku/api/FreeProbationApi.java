/*
 * Describes the free-trial feature's server calls: browsing trial goods and their details,
 * applying for and sharing a trial, listing invited and participating users, writing and reading
 * trial reports, and commenting, replying and liking. Every method is a form-encoded POST whose
 * named fields form the request body. Each answer arrives wrapped in ResponseModel, with a plain
 * String payload for write actions such as AddComment, AddReport, FreeTryApply and AddReportPrize.
 * The calls relate only through ids the caller passes along, such as FreeId, ReportId, CommentId
 * and ApplyId. The interface holds no state and sets no call order.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.freeprobation.item.FreeCommentItem;
import com.obdenix.uubaoku.module.freeprobation.item.ReportItem;
import com.obdenix.uubaoku.module.freeprobation.item.ShareFreeItem;
import com.obdenix.uubaoku.module.freeprobation.item.ShareUserItem;
import com.obdenix.uubaoku.module.freeprobation.model.ElseTryGoodsBean;
import com.obdenix.uubaoku.module.freeprobation.model.FreeTryApplyDetailBean;
import com.obdenix.uubaoku.module.freeprobation.model.FreeTryInvitedListBean;
import com.obdenix.uubaoku.module.freeprobation.model.JieshaoWebBean;
import com.obdenix.uubaoku.module.freeprobation.model.MyProbationBean;
import com.obdenix.uubaoku.module.freeprobation.model.ProbationMXBean;
import com.obdenix.uubaoku.module.freeprobation.model.RenwuMingdanBean;
import com.obdenix.uubaoku.module.freeprobation.model.ReportDetailBean;
import com.obdenix.uubaoku.module.freeprobation.model.ShequChanpinBean;
import com.obdenix.uubaoku.module.freeprobation.model.ShequGerenBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Page values differ in type between calls. getFreeGoodsList takes int values, which Retrofit
 * writes as decimal text, while every other paged method takes Strings that the caller must
 * format. A null String field is left out of the body rather than sent empty, so an unused filter
 * such as KeywWords in FreeTryInvitedList simply does not appear. Keys go out exactly as written
 * in the annotations, including applyId and KeywWords, so they must match the server's spelling.
 */
public interface FreeProbationApi {

    /**
     * 服务号免费试用详情介绍
     */
    @FormUrlEncoded
    @POST("FreeTry/FreeTryDetail")
    Observable<ResponseModel<JieshaoWebBean>> getFreeTryDetail(@Field("FreeId") String FreeId
    );
    /**
     * 服务号免费试用列表
     */
    @FormUrlEncoded
    @POST("FreeTry/GetGoodsList")
    Observable<ResponseModel<ProbationMXBean>> getFreeGoodsList(@Field("PageIndex") int PageIndex,
                                                                @Field("PageSize") int PageSize,
                                                                @Field("FreeType") String FreeType
    );
    /**
     * 赞眼上的评论
     * UserId	string
     * CommentId	int
     */
    @FormUrlEncoded
    @POST("FreeTry/CommentPraise")
    Observable<ResponseModel<String>> CommentPraise(@Field("CommentId") String CommentId,
                                                                @Field("UserId") String UserId
    );
    /**
     * 添加眼上的评论
     * UserId	string
     * FreeId	int
     * Content	string
     */
    @FormUrlEncoded
    @POST("FreeTry/AddComment")
    Observable<ResponseModel<String>> AddComment(@Field("FreeId") String FreeId,
                                                                @Field("UserId") String UserId,
                                                                @Field("Content") String Content
    );
    /**
     * 查询眼上评论
     */
    @FormUrlEncoded
    @POST("FreeTry/GetCommentList")
    Observable<ResponseModel<FreeCommentItem>> GetCommentList(@Field("FreeId") String FreeId,
                                                              @Field("UserId") String UserId,
                                                                @Field("PageIndex") String PageIndex,
                                                                @Field("PageSize") String PageSize
    );
    /**
     * 任务名单
     *
     * UserID
     * Statu
     * ShareTime
     * KeywWords  搜索关键词
     * PageSize
     * PageIndex
     *
     */
    @FormUrlEncoded
    @POST("FreeTry/FreeTryInvitedList")
    Observable<ResponseModel<FreeTryInvitedListBean>> FreeTryInvitedList(@Field("UserID") String UserID,
                                                              @Field("Statu") String Statu,
                                                                @Field("ShareTime") String ShareTime,
                                                              @Field("KeywWords") String KeywWords,
                                                                          @Field("PageSize") String PageSize,
                                                                          @Field("PageIndex") String PageIndex
    );
    /**
     *添加用户报告
     */
    @FormUrlEncoded
    @POST("FreeTry/AddReport")
    Observable<ResponseModel<String>> AddReport(@Field("FreeId") String FreeId,
                                                         @Field("UserId") String UserId,
                                                         @Field("ReportTitle") String ReportTitle,
                                                         @Field("ReportContent") String ReportContent,
                                                         @Field("ReportImages") String ReportImages,
                                                         @Field("CommentType") String CommentType,
                                                         @Field("RecommendTitle") String RecommendTitle,
                                                         @Field("RecommendDetail") String RecommendDetail,
                                                         @Field("RecommendType") String RecommendType
    );
    /**
     * 查询用户信息
     *
     */
    @FormUrlEncoded
    @POST("FreeTry/PersonalInfo")
    Observable<ResponseModel<ShequGerenBean>> PersonalInfo(@Field("UserId") String UserId
    );
    /**
     *写报告  报告详情
     *ReportId
     *报告Id
     * UserId
     *用户
     */
    @FormUrlEncoded
    @POST("FreeTry/FreeTryReportDetail")
    Observable<ResponseModel<ReportDetailBean>> getFreeTryReportDetail(@Field("ReportId") String ReportId,
                                                                       @Field("UserId") String UserId
    );
    /**
     * 写报告  其他报告列表
     * GoodsId
     * PageIndex
     * PageSize
     */
    @FormUrlEncoded
    @POST("FreeTry/GetReportList")
    Observable<ResponseModel<ReportItem>> GetReportList(@Field("GoodsId") String GoodsId,
                                                                  @Field("PageIndex") String PageIndex,
                                                                @Field("PageSize") String PageSize
    );
    /**
     * 回复评论
     *
     * CommentId
     * ReplyUserId
     * ReplyToUserId
     * Content
     */
    @FormUrlEncoded
    @POST("FreeTry/ReplyComment")
    Observable<ResponseModel<String>> ReplyComment(@Field("CommentId") String CommentId,
                                                            @Field("ReplyUserId") String ReplyUserId,
                                                            @Field("ReplyToUserId") String ReplyToUserId,
                                                            @Field("Content") String Content
    );
    /**
     * 任务详情
     * applyId
     */
    @FormUrlEncoded
    @POST("FreeTry/FreeTryApplyDetail")
    Observable<ResponseModel<FreeTryApplyDetailBean>> getFreeTryApplyDetail(@Field("applyId") String applyId
    );

    /**
     *眼上报告点赞功能
     *ReportId
     * UserId
     */
    @FormUrlEncoded
    @POST("FreeTry/AddReportPrize")
    Observable<ResponseModel<String>> AddReportPrize(@Field("ReportId") String ReportId,
                                                     @Field("UserId") String UserId
    );
    /**
     *任务名单
     *FreeId
     *PageIndex
     *PageSize
     */
    @FormUrlEncoded
    @POST("FreeTry/GetFreeTryUserList")
    Observable<ResponseModel<RenwuMingdanBean>> getFreeTryUserList(@Field("FreeId") String FreeId,
                                                                     @Field("PageIndex") String PageIndex,
                                                                     @Field("PageSize") String PageSize
    );

    /**
     *我的蜂享-免费试用界面
     *UserId
     *Statu
     *PageIndex
     *PageSize
     */
    @FormUrlEncoded
    @POST("FreeTry/FreeTryList")
    Observable<ResponseModel<MyProbationBean>> FreeTryList(@Field("UserId") String UserId,
                                                 @Field("Statu") String Statu,
                                                                 @Field("PageIndex") String PageIndex,
                                                                 @Field("PageSize") String PageSize
    );
    /**
     *我的报告
     *UserId
     * PageIndex
     *PageSize
     */
    @FormUrlEncoded
    @POST("FreeTry/PersonalTryReportList")
    Observable<ResponseModel<ShequChanpinBean>> PersonalTryReportList(@Field("UserId") String UserId,
                                                                         @Field("PageIndex") String PageIndex,
                                                                         @Field("PageSize") String PageSize
    );
    /**
     *分享名单
     *UserId
     *FreeId
     * PageIndex
     *PageSize
     */
    @FormUrlEncoded
    @POST("FreeTry/GetShareUserList")
    Observable<ResponseModel<ShareUserItem>> getShareUserList(@Field("UserId") String UserId,
                                                                      @Field("FreeId") String FreeId,
                                                                      @Field("PageIndex") String PageIndex,
                                                                      @Field("PageSize") String PageSize
    );
    /**
     *提交任务
     * UserId
     *FreeId
     * AddressId
     */
    @FormUrlEncoded
    @POST("FreeTry/FreeTryApply")
    Observable<ResponseModel<String>> FreeTryApply(@Field("UserId") String UserId,
                                                              @Field("FreeId") String FreeId,
                                                          @Field("AddressId") String AddressId
    );
    /**
     *分享任务
     * UserId
     *FreeId
     * ApplyId
     */
    @FormUrlEncoded
    @POST("FreeTry/ShareFreeTry")
    Observable<ResponseModel<ShareFreeItem>> ShareFreeTry(@Field("UserId") String UserId,
                                                    @Field("FreeId") String FreeId,
                                                    @Field("ApplyId") String ApplyId
    );
    /**
     *其他试用商品列表
     * PageIndex
     *PageSize
     * FreeType
     */
    @FormUrlEncoded
    @POST("FreeTry/GetEmptyGoodsList")
    Observable<ResponseModel<ElseTryGoodsBean>> GetEmptyGoodsList(@Field("PageIndex") String PageIndex,
                                                                @Field("PageSize") String PageSize,
                                                                @Field("FreeType") String FreeType
    );
}
