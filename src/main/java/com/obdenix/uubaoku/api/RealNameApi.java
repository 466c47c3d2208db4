/*
 * Declares two form-POST calls to My/RealNameAuthentication that submit identity details; the
 * second also sends business licence fields.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface RealNameApi {

    /**
     * The third image goes under the lowercase key cardImg3; the Java parameter name cardImgThree
     * has no effect on the form key.
     */
    @FormUrlEncoded
    @POST("My/RealNameAuthentication")
    Observable<ResponseModel<BaseBean>> realNameAuthentication(
            @Field("CardID") String CardID,
            @Field("CardImg") String CardImg,
            @Field("CardImg2") String CardImg2,
            @Field("cardImg3") String cardImgThree,
            @Field("RealName") String RealName,
            @Field("UserId") String UserId,
            @Field("type") String type

    );

    /**
     * Sends the same seven keys as realNameAuthentication, plus XiuikeType and the two
     * BusinessLicence keys; any null value among them is dropped from the body.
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
}
