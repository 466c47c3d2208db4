/*
 * Retrofit declarations for the help centre. Each method sends its arguments as a form-encoded
 * POST to a relative HelpCenter/ path and returns an rx Observable of ResponseModel. getIndexData
 * returns a list of top-level entries for a user. searchHelp and getListByCategory take page index
 * and size as Strings, so callers format those numbers themselves.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.settingmanger.model.HelpCenterBean;
import com.obdenix.uubaoku.module.settingmanger.model.HelpCenterClassifyBean;
import com.obdenix.uubaoku.module.settingmanger.model.HelpSearchDataBean;

import java.util.List;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HelpCenterService {
    //帮助中心一级列表
    @FormUrlEncoded
    @POST("HelpCenter/GetIndexData")
    Observable<ResponseModel<List<HelpCenterBean>>> getIndexData(@Field("UserId") String userId);

    //搜索
    @FormUrlEncoded
    @POST("HelpCenter/GetSearchData")
    Observable<ResponseModel<HelpSearchDataBean>> searchHelp(@Field("KeyWords") String keyWords, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);

    //根据分类编号获取 帮助中心级列表
    @FormUrlEncoded
    @POST("HelpCenter/GetListByCategoryID")
    Observable<ResponseModel<HelpCenterClassifyBean>> getListByCategory(@Field("CategoryID") String categoryId, @Field("PageIndex") String PageIndex, @Field("PageSize") String PageSize);
}
