/*
 * Retrofit declarations for profit ranking, the monthly dividend index and daily sign-in, each a
 * form-encoded POST returning an rx Observable of ResponseModel.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.capitalaccount.model.PaihangBean;
import com.obdenix.uubaoku.module.newmain.model.ProfitIndexBean;
import com.obdenix.uubaoku.module.newmain.model.QiandaoDangtianBean;
import com.obdenix.uubaoku.module.newmain.model.QiandaoTianshuBean;

import java.util.List;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MoneyTreeService {
    //获取收益排行信息
    @FormUrlEncoded
    @POST("MoneyTree/GetProfitRankList")
    Observable<ResponseModel<PaihangBean>> getPaihangInfo(@Field("UserId") String userId);

    @FormUrlEncoded
    @POST("User/GetDividendIndex")
    Observable<ResponseModel<List<ProfitIndexBean>>> getMonthIndex(@Field("UserId") String userId,@Field("Month") String Month);

    /**
     * The leading slash makes Retrofit resolve /V2/... against the host root, dropping any path in
     * the base URL, while the MoneyTree/ and User/ paths above are appended to it. The field name
     * here is lowercase userId.
     */
    @FormUrlEncoded
    @POST("/V2/My/GetSignRecords")
    Observable<ResponseModel<QiandaoTianshuBean>> getQiandaoTianshuData(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("/V2/My/SignIn")
    Observable<ResponseModel<QiandaoDangtianBean>> setQiandaoDangti(@Field("userId") String userId);
}
