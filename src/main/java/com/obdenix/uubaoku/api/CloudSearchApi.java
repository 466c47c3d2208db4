/*
 * Queries a cloud map data-search service with GET requests in two ways: around a centre point
 * within a radius, or by keyword inside a named city. Replies are mapped into CloudSearchItem
 * lists inside ResponseCloudMapModel, not the app's usual ResponseModel.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.ResponseCloudMapModel;
import com.obdenix.uubaoku.module.catering.model.CloudSearchItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Both paths start with a slash, so Retrofit resolves them against the host root of the base URL
 * used to build this interface. The key and table id travel as query parameters on every call.
 * Numbers are written in their default text form, so radius 3000.0f becomes 3000.0. A null String
 * value such as keywords is left out of the query.
 */
public interface CloudSearchApi {
    /**
     * 根据条件筛选云图列表服务
     * @param page
     * @param limit
     * @param key
     * @param tableid
     * @param center 中心坐标点
     * @param radius 搜索半径
     * @return
     */
    @GET("/datasearch/around?")
    Observable<ResponseCloudMapModel<List<CloudSearchItem>>> searchAround(@Query("page") int page ,
                                                                          @Query("limit") int limit,
                                                                          @Query("key") String key, // 用户的key
                                                                          @Query("tableid") String tableid, // 上传地图里的id
                                                                          @Query("center") String center,
                                                                          @Query("keywords") String keywords,
                                                                          @Query("radius") float radius);

    /**
     * 分类关键字查询
     * @param key
     * @param tabelid
     * @param city 城市名
     * @param keywords
     * @return
     */
    @GET("/datasearch/local?")
    Observable<ResponseCloudMapModel<ArrayList<CloudSearchItem>>> searchLocal(@Query("key") String key, //用户的key
                                                                              @Query("tableid") String tabelid, // 上传地图里的id
                                                                              @Query("city") String city,
                                                                              @Query("keywords") String keywords);


}
