/*
 * Declares the two ball-game calls as form-encoded Retrofit POSTs: one records a game result and
 * the other asks the server to hand out the prize.
 */
package com.obdenix.uubaoku.api;

import com.google.gson.JsonElement;
import com.obdenix.uubaoku.model.ResponseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Both replies carry an untyped JsonElement payload, so callers parse it themselves. givePrize
 * sends its SourceUserId under the key LDID. No request is made until the returned Observable is
 * subscribed.
 */
public interface BallGameApi {
    /**
     * 投球小游戏记录奖品
     *
     * @param GameLevel
     * @return
     */
    @FormUrlEncoded
    @POST("BallGame/InsertPrize")
    Observable<ResponseModel<JsonElement>> insertPrize(@Field("GameLevel") String GameLevel,
                                             @Field("LotteryType") String LotteryType,
                                             @Field("WinStatus") String WinStatus,
                                             @Field("UserGameTag") String UserGameTag,
                                             @Field("IsSend") String IsSend);

    /**
     * 投球小游戏发放奖品
     *
     * @param SourceUserId
     * @return
     */
    @FormUrlEncoded
    @POST("BallGame/GivePrize")
    Observable<ResponseModel<JsonElement>> givePrize(@Field("LDID") String SourceUserId);

}
