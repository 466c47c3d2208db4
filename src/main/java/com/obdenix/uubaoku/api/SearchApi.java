/*
 * Declares the Retrofit search endpoints for hot keywords, recommendations, goods search, shop
 * search and search inside one shop. Each is a form-encoded POST returning an rx Observable of
 * ResponseModel, and unlike the other API interfaces every path starts with a slash.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.goods.item.GoodsSearchItem;
import com.obdenix.uubaoku.module.goods.model.SearchXiukeShopBean;
import com.obdenix.uubaoku.module.newmain.model.HotKeyWordBean;
import com.obdenix.uubaoku.module.recommend.model.HotTuijianGoodsBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface SearchApi {
    /**
     * The page index is an int, written as decimal text in the form body.
     */
    @FormUrlEncoded
    @POST("/api/Goods/GetRecommendList")
    Observable<ResponseModel<HotTuijianGoodsBean>> getRecommendList(@Field("PageIndex") int pageIndex);

    /**
     * 获取搜索热词
     */
    @FormUrlEncoded
    @POST("/api/Goods/GetKeyList")
    Observable<ResponseModel<List<HotKeyWordBean>>> getKeyList(@Field("TimesTamp") String TimesTamp);

    /**
     * 取蓝大V店铺搜索结果
     */
    @FormUrlEncoded
    @POST("/api/Shop/GetResult")
    Observable<ResponseModel<SearchXiukeShopBean>> searchShop(@Field("Key") String key, @Field("PageIndex") String PageIndex);

    /**
     * Form keys keep the spellings Direcation and ClassID exactly. Renaming a key changes the
     * field that is sent.
     */
    @FormUrlEncoded
    @POST("/api/Goods/GetResult")
    Observable<ResponseModel<GoodsSearchItem>> searchGoods(@Field("Key") String key, @Field("Direcation") String Direcation, @Field("Sort") String Sort,
                                                           @Field("PageIndex") String PageIndex, @Field("ClassID") String ClassID);

    /**
     * This hits the same path as searchGoods with one extra GoodsFrom field, filled from the brank
     * parameter. Calling searchGoods instead sends no GoodsFrom field at all.
     */
    @FormUrlEncoded
    @POST("/api/Goods/GetResult")
    Observable<ResponseModel<GoodsSearchItem>> searchGoodsFrom(@Field("Key") String key, @Field("Direcation") String Direcation, @Field("Sort") String Sort,
                                                               @Field("PageIndex") String PageIndex, @Field("ClassID") String ClassID, @Field("GoodsFrom") String brank);

    /**
     * 获取蓝大V店铺搜索关键字
     */
    @FormUrlEncoded
    @POST("/api/Shop/GetKeyList")
    Observable<ResponseModel<List<HotKeyWordBean>>> getShopKeyList(@Field("TimesTamp") String timestamp);

    /**
     * 蓝大V店铺内搜索宝贝
     */
    @FormUrlEncoded
    @POST("/api/Shop/GetGoodsList")
    Observable<ResponseModel<GoodsSearchItem>> getShopGoodsList(@Field("Key") String Key, @Field("Direcation") String Direcation, @Field("Sort") String Sort,
                                                                @Field("PageIndex") String PageIndex, @Field("XiukeID") String XiukeID, @Field("ShopType") String shoptype);
}
