/*
 * Declares two form-POST identity calls: one to My/RealNameAuthentication with licence fields, and
 * one to My/RealNameAuthenticationV1, which takes the same data under different image keys.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface RealNameV1Api {

    /**
     * Same keys and path as RealNameApi.realNameAuthenticationWithLicense, so either interface
     * produces this request.
     */
    @FormUrlEncoded
    @POST("My/RealNameAuthentication")
    Observable<ResponseModel<BaseBean>> realNameAuthenticationWithLicense(
            @Field("CardID") String CardID,
            @Field("CardImg") String CardImg,
            @Field("CardImg2") String CardImg2,
            @Field("cardImg3") String cardImgThree,
            @Field("RealName") String RealName,
            @Field("UserId") String UserId,
            @Field("type") String type,
            @Field("XiuikeType") String XiuikeType,//修客类型
            @Field("BusinessLicenceCode") String BusinessLicenceCode,//营业执照代码
            @Field("BusinessLicenceImage") String BusinessLicenceImage//营业执照照片

    );

    /**
     * Differs from the method above only in its path and image keys: CardImgOne, CardImgTwo and
     * CardImgThree replace CardImg, CardImg2 and cardImg3.
     */
    @FormUrlEncoded
    @POST("My/RealNameAuthenticationV1")
    Observable<ResponseModel<BaseBean>> realNameAuthenticationV1(
            @Field("CardID") String CardID,
            @Field("CardImgOne") String CardImgOne,
            @Field("CardImgTwo") String CardImgTwo,
            @Field("CardImgThree") String CardImgThree,
            @Field("RealName") String RealName,
            @Field("UserId") String UserId,
            @Field("type") String type,
            @Field("XiuikeType") String XiuikeType,//修客类型
            @Field("BusinessLicenceCode") String BusinessLicenceCode,//营业执照代码
            @Field("BusinessLicenceImage") String BusinessLicenceImage//营业执照照片

    );
}
