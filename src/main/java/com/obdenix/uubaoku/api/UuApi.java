/*
 * Declares the HTTP API that the app calls for accounts, passwords, verification messages,
 * addresses, favourites, red packets, withdrawals, games and merchant records. Retrofit turns each
 * method into one form-encoded POST: each argument becomes a body field under its @Field key, and
 * the reply is parsed into a ResponseModel whose payload type is the method's generic argument.
 * The reply is then delivered through an RxJava 1 Observable. The interface holds no state.
 * Callers identify the user either by passing a token under the TimesTamp key or an id under
 * UserId, depending on the endpoint. Nothing in the interface enforces an order between calls.
 */
package com.obdenix.uubaoku.api;

import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Address;
import com.obdenix.uubaoku.model.uu.Bank;
import com.obdenix.uubaoku.model.uu.Interest;
import com.obdenix.uubaoku.model.uu.PageInfo;
import com.obdenix.uubaoku.model.uu.Question;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.capitalaccount.model.DrawFeeBean;
import com.obdenix.uubaoku.module.capitalaccount.model.SellerInfoBean;
import com.obdenix.uubaoku.module.capitalaccount.model.TixaindetailBean;
import com.obdenix.uubaoku.module.chat.model.AdreessbookBean;
import com.obdenix.uubaoku.module.chat.model.CheckRedpackBean;
import com.obdenix.uubaoku.module.chat.model.InviteContentBean;
import com.obdenix.uubaoku.module.chat.model.RedpackDetailBean;
import com.obdenix.uubaoku.module.chat.model.RedpackRecordHeaderBean;
import com.obdenix.uubaoku.module.chat.model.RedpackRecordListBean;
import com.obdenix.uubaoku.module.chat.model.RedpackRecordSendHeader;
import com.obdenix.uubaoku.module.chat.model.RedpackRecordSendListBean;
import com.obdenix.uubaoku.module.chat.model.SendRedpackBean;
import com.obdenix.uubaoku.module.goods.model.VirtualCreateOrderBean;
import com.obdenix.uubaoku.module.group.model.GuanzuAndZujiBean;
import com.obdenix.uubaoku.module.merchant.model.FengmangDengjiBean;
import com.obdenix.uubaoku.module.my.model.CommissionDetailBean;
import com.obdenix.uubaoku.module.my.model.CouponStatisticsBean;
import com.obdenix.uubaoku.module.my.model.GeneralizeGoldsBean;
import com.obdenix.uubaoku.module.my.model.GetBeeComissionDetailBean;
import com.obdenix.uubaoku.module.my.model.GetFinanceDetailBean;
import com.obdenix.uubaoku.module.my.model.GetMyComissionBean;
import com.obdenix.uubaoku.module.my.model.KuBiLogBean;
import com.obdenix.uubaoku.module.my.model.MyShareBeesBean;
import com.obdenix.uubaoku.module.my.model.ShareKubiListBean;
import com.obdenix.uubaoku.module.my.model.ShowEvaluateBean;
import com.obdenix.uubaoku.module.my.model.UnusedBean;
import com.obdenix.uubaoku.module.my.model.WithdrawRecord;
import com.obdenix.uubaoku.module.newmain.item.WelfareFundTiXianDetailItem;
import com.obdenix.uubaoku.module.newmain.model.BeeFilterTypeBean;
import com.obdenix.uubaoku.module.newmain.model.ConfigBean;
import com.obdenix.uubaoku.module.newmain.model.GameGuanggaoBean;
import com.obdenix.uubaoku.module.newmain.model.GuangboBean;
import com.obdenix.uubaoku.module.newmain.model.PayCheckBean;
import com.obdenix.uubaoku.module.newmain.model.SaleIncomeList;
import com.obdenix.uubaoku.module.newmain.model.ScanCodePayBean;
import com.obdenix.uubaoku.module.newmain.model.SpreadIncomeList;
import com.obdenix.uubaoku.module.newmain.model.SpreadShareInfo;
import com.obdenix.uubaoku.module.newmain.model.YouxiPanghangBean;
import com.obdenix.uubaoku.module.newmain.model.YouxiTianshuBean;
import com.obdenix.uubaoku.module.order.model.TuiguangPayBean;
import com.obdenix.uubaoku.module.settingmanger.model.BankInfoBean;
import com.obdenix.uubaoku.module.settingmanger.model.RealNameInfoBean;
import com.obdenix.uubaoku.module.xiukeshop.model.GetXiuChangmaBean;
import com.obdenix.uubaoku.module.xiukeshop.model.MercahntDetailBean;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerFanshenBean;
import com.obdenix.uubaoku.module.xiukeshop.model.XiukePhoteInfoBean;
import com.obdenix.uubaoku.module.xiukeshop.model.XiukePhoteInfoCompleteBean;
import com.obdenix.uubaoku.module.xiukeshop.model.XiukeRefuseReasonBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface UuApi {
    /** 获取OSS服务配置 */
    @FormUrlEncoded 
    @POST("UserInfo/GetOSSConfig")
    Observable<ResponseModel<UUUser>> getOssConfig(@Field("TimesTamp") String token);

    /** 设置发送忘记密码短信 */
    @FormUrlEncoded 
    @POST("SendMessage/SendMessagebyForgetLoginpwdVery")
    Observable<ResponseModel<String>> sendForgetLoginPwdVerifyCode(@Field("Mobile") String mobile, @Field("VerCode") String code);

    /** 获取支付密码信息 */
    @FormUrlEncoded
    @POST("UserInfo/GetUserPayInfo")
    Observable<ResponseModel<UUUser>> getUserPayInfo(@Field("TimesTamp") String token);

    /** 发送绑定手机验证码（极光方式） */
    @FormUrlEncoded 
    @POST("/SendMessage/SendMessagebyBindMobileWithJiguangID")
    Observable<ResponseModel<Integer>> sendBindMobileCode(@Field("Mobile") String mobile, @Field("RegistrationID") String registrationId);

    /** 实名认证信息 */
    @FormUrlEncoded 
    @POST("UserInfo/GetUserRealNameInfo")
    Observable<ResponseModel<UUUser>> getUserRealNameInfo(@Field("TimesTamp") String token);

    /** 发送短信登录验证码（极光方式）  */
    @FormUrlEncoded 
    @POST("/SendMessage/SendMessagebySmsLoginWithJiguangID")
    Observable<ResponseModel<Integer>> sendSmsLoginCodeWithJiguangId(@Field("Mobile") String mobile, @Field("RegistrationID") String registrationId);

    /**
     * 获取可用余额与冻结金额类型
     *
     * @param token 用户Token
     * @return 可用余额与冻结金额
     */
    @FormUrlEncoded 
    @POST("UserInfo/GetUserCouponInfoInfo")
    Observable<ResponseModel<UUUser>> getUserCouponInfo(@Field("TimesTamp") String token);

    /**
     * 获取userid
     *
     * @param token 用户Token
     * @return 登录信息
     */
    @FormUrlEncoded 
    @POST("UserInfo/GetLoginInfo")
    Observable<ResponseModel<UUUser>> getLoginInfo(@Field("TimesTamp") String token);


    /** 忘记支付密码-发送短信验证码 */
    @FormUrlEncoded
    @POST("SendMessage/SendMessagebySettingPaypwd")
    Observable<ResponseModel<BaseBean>> sendSetPayPwdCode(@Field("Mobile") String mobile);

    /**
     * 预约退货发送短信验证码
     *
     * @param mobile 手机号码
     * @return 发送短信验证码（无返回值）
     */
    @FormUrlEncoded 
    @POST("SendMessage/SendMessagebyBooking")
    Observable<ResponseModel<Integer>> sendBookingCode(@Field("Mobile") String mobile);

    /**
     * 绑定银行卡发送短信验证
     *
     * @param mobile 手机号码
     * @return 发送短信验证码（无返回值）
     */

    @FormUrlEncoded 
    @POST("SendMessage/SendMessagebyBankBind")
    Observable<ResponseModel<Integer>> sendBankBindCode(@Field("Mobile") String mobile);

    /**
     * 修改绑定手机发送短信验验证
     *
     * @param mobile 手机号码
     * @return 发送短信验证码（无返回值）
     */
    @FormUrlEncoded 
    @POST("SendMessage/SendMessagebyModifyMobile")
    Observable<ResponseModel<Integer>> sendModifyMobileCode(@Field("Mobile") String mobile);

    /** 获取app配置信息 */
    @FormUrlEncoded 
    @POST("appsetting/getinfo")
    Observable<ResponseModel<ConfigBean>> getAppConfig(@Field("configkey") String configKey);

    /** 获取游戏分享微信二维码 */
    @FormUrlEncoded 
    @POST("Share/GetGameWechatQrUrl")
    Observable<ResponseModel<String>> getGameWechatQrUrl(@Field("TimesTamp") String timesTamp);

    /**
     * 虚拟商品创建订单
     *
     * @param Skuid 商品id
     * @return
     */
    @FormUrlEncoded 
    @POST("Order/VirtualCreateOrder")
    Observable<ResponseModel<VirtualCreateOrderBean>> createVirtualOrder(@Field("Skuid") String Skuid);

    /** 获取Bee的筛选列表 */
    @FormUrlEncoded 
    @POST("MyShare/GetBeeFilterTypeList")
    Observable<ResponseModel<List<BeeFilterTypeBean>>> getBeeFilterTypes(@Field("TimesTamp") String token);

    /** 注销用户 */
    @FormUrlEncoded 
    @POST("V2/Login/LogOff")
    Observable<ResponseModel<BaseBean>> logOff(@Field("TimesTamp") String token);

    /**
     * 获取提现提醒
     *
     * @return 提现提醒
     */

    @FormUrlEncoded 
    @POST("My/WithDrawTip")
    Observable<ResponseModel<String>> getWithdrawTip(@Field("UserId") String token);

    //充值秀币
    @FormUrlEncoded 
    @POST("/Xiubi/XiubiWxRecharge")
    Observable<ResponseModel<com.google.gson.JsonElement>> xiubiWxRecharge(@Field("Count") int count);

    //我的-通用接口
    //获取密保问题
    @FormUrlEncoded
    @POST("My/GetPasswordProtectionQuestionList")
    Observable<ResponseModel<List<Question>>> getPasswordProtectionQuestions(@Field("TimesTamp") long TimesTamp);

    /**
     * 修改收藏地址请求参数
     *
     * @param addressId  地址ID
     * @param consignee  收货人
     * @param mobile     手机号码
     * @param zipCode    邮编
     * @param provinceID 省ID
     * @param cityID     市ID
     * @param countyID   县ID
     * @param street     地址
     * @param isDefault  是否默认地址(0:否，1:是)
     * @param userId     用户Id
     * @param gender     性别(2:女士，1:先生)
     */
    @FormUrlEncoded 
    @POST("My/ModifyAddress")
    Observable<ResponseModel<String>> modifyAddress(@Field("AddressId") long addressId,
                                                    @Field("Consignee") String consignee,
                                                    @Field("Mobile") String mobile,
                                                    @Field("ZipCode") String zipCode,
                                                    @Field("ProvinceID") long provinceID,
                                                    @Field("CityID") long cityID,
                                                    @Field("CountyID") long countyID,
                                                    @Field("Street") String street,
                                                    @Field("IsDefault") int isDefault,
                                                    @Field("UserId") String userId,
                                                    @Field("Gender") String gender);


    // 清空浏览记录
    @FormUrlEncoded 
    @POST("My/DelAllMyBrowse")
    Observable<ResponseModel<String>> deleteAllBrowse(@Field("UserId") String userId);

    //获取我的尤米列表
    @FormUrlEncoded 
    @POST("MyShare/GetBeeList")
    Observable<ResponseModel<MyShareBeesBean>> getBeeList(@Field("UserId") String userId,
                                                          @Field("PageIndex") int pageIndex,
                                                          @Field("PageSize") int pageSize,
                                                          @Field("Mobile") String Mobile,
                                                          @Field("BeeType") int type,
                                                          @Field("ParentId") String ParentId,
                                                          @Field("XiukeId") String XiukeId);

    /**
     * 删除地址接口调用。
     *
     * @param userId    用户ID
     * @param addressId 地址ID
     */

    @FormUrlEncoded 
    @POST("My/DelAddress")
    Observable<ResponseModel<BaseBean>> deleteAddress(@Field("UserId") String userId,
                                                      @Field("AddressId") long addressId);

    // 我的收藏

    @FormUrlEncoded 
    @POST("My/GetMyFavorites")
    Observable<ResponseModel<GuanzuAndZujiBean>> getMyFavorites(@Field("UserId") String userId,
                                                                @Field("PageIndex") long pageIndex,
                                                                @Field("PageSize") long pageSize);


    /**
     * 绑卡接口调用。
     *
     * @param userId        用户ID
     * @param bankID        所属银行(数字)
     * @param provinceId    所属银行省份
     * @param cityId        所属银行城市
     * @param realName      持卡人真实姓名
     * @param bankCard      银行卡号
     * @param verCode       验证码
     * @param bankType      开户银行
     * @param mobile        手机号码
     * @param bankCardImage 银行卡图片地址（有银行卡不用填写）
     */
    @FormUrlEncoded 
    @POST("My/BankBind")
    Observable<ResponseModel<BaseBean>> bindBank(@Field("UserId") String userId,
                                                 @Field("BankID") long bankID,
                                                 @Field("ProvinceId") long provinceId,
                                                 @Field("CityId") long cityId,
                                                 @Field("RealName") String realName,
                                                 @Field("BankCard") String bankCard,
                                                 @Field("VerCode") String verCode,
                                                 @Field("BankType") String bankType,
                                                 @Field("Mobile") String mobile,
                                                 @Field("BankCardImage") String bankCardImage);

    /**
     * 获取流水接口调用
     *
     * @param userId    用户ID
     * @param pageIndex 页面索引
     * @param pageSize  每页大小
     * @param startDate 起始日期
     * @param endDate   结束日期
     * @param type      类型(0:全部;1:秀票;2:完善信息;3:优惠券使用;4:体验任务;5:下级消费;6:推荐;7:充值)
     */

    @FormUrlEncoded 
    @POST("My/GetFinanceDetail")
    Observable<ResponseModel<GetFinanceDetailBean>> getFinanceDetail(@Field("UserId") String userId,
                                                                     @Field("PageIndex") long pageIndex,
                                                                     @Field("PageSize") long pageSize,
                                                                     @Field("StartDate") String startDate,
                                                                     @Field("EndDate") String endDate,
                                                                     @Field("Type") int type);


    //得到搜索流水
    @FormUrlEncoded 
    @POST("My/GetFinanceDetail")
    Observable<ResponseModel<GetFinanceDetailBean>> getFinanceDetailByKeyword(@Field("UserId") String userId,
                                                                              @Field("PageIndex") long pageIndex,
                                                                              @Field("PageSize") long pageSize,
                                                                              @Field("StartDate") String startDate,
                                                                              @Field("EndDate") String endDate,
                                                                              @Field("Type") int type,
                                                                              @Field("KeyWords") String keyword);

    /**
     * 获取我的乌币请求。
     *
     * @param userId       用户ID
     * @param pageIndex    页面索引
     * @param pageSize     每页大小
     * @param startDate    起始日期
     * @param endDate      结束日期
     * @param integralType 积分类型(3.分享积分,5.浏览积分,6.消费积分)
     */
    @FormUrlEncoded 
    @POST("My/GetKuBiLog")
    Observable<ResponseModel<KuBiLogBean>> getKuBiLog(@Field("UserId") String userId,
                                                      @Field("PageIndex") long pageIndex,
                                                      @Field("PageSize") long pageSize,
                                                      @Field("StartDate") String startDate,
                                                      @Field("EndDate") String endDate,
                                                      @Field("IntegralType") String integralType);

    /**
     * 删除单个收藏
     *
     * @param userId  用户ID
     * @param goodsId 商品Id
     */
    @FormUrlEncoded 
    @POST("My/DelFavorite")
    Observable<ResponseModel<String>> deleteFavorite(@Field("UserId") String userId, @Field("GoodsId") String goodsId);

    /**
     * 发送红包
     * @param UserId
     * @param Money
     * @param HongBaoType
     * @param ReceiveUserId
     * @param HongbaoNum
     * @param MoneyType
     * @param PayPwd
     * @param Remark
     * @param SingleHongBaoMoney
     * @return
     */
    @FormUrlEncoded
    @POST("AppHongBao/SendHongBao")
    Observable<ResponseModel<SendRedpackBean>> sendRedpack(@Field("UserId") String UserId,
                                                           @Field("Money") String Money,
                                                           @Field("HongBaoType") int HongBaoType,
                                                           @Field("ReceiveUserId") String ReceiveUserId,
                                                           @Field("HongbaoNum") int HongbaoNum,
                                                           @Field("MoneyType") int MoneyType,
                                                           @Field("PayPwd") String PayPwd,
                                                           @Field("Remark") String Remark,
                                                           @Field("SingleHongBaoMoney") String SingleHongBaoMoney);

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * segment in the base URL. The relative paths elsewhere are appended to that segment instead:
     * with a base path of /api/, My/GetAddressList becomes /api/My/GetAddressList, but this call
     * goes to /V2/User/UpdateUserInfo. Gender is an int, so a value is always sent. Any of the
     * seven String fields passed as null is omitted. The caller therefore controls which profile
     * keys reach the server, for example by sending only NickName and Gender.
     */
    @FormUrlEncoded
    @POST("/V2/User/UpdateUserInfo")
    Observable<ResponseModel<UUUser>> updateUserInfo(@Field("UserId") String UserId, @Field("FaceImg") String FaceImg, @Field("Gender") int Gender,
                                                     @Field("NickName") String NickName, @Field("Birthday") String Birthday, @Field("Interest") String Interest,
                                                     @Field("RealName") String RealName, @Field("TaobaoAccount") String TaobaoAccount);

    /**
     * This sends the same request as updateUserInfo, to the same root-relative path with the same
     * eight fields, plus a WelcomTips field. Choosing between the two methods decides whether a
     * WelcomTips key can appear in the body at all. Passing null for WelcomTips here produces the
     * same body as updateUserInfo. Gender is again a primitive int, so it cannot be left out. The
     * reply is parsed as a UUUser, just as in the other methods that share this path.
     */
    @FormUrlEncoded
    @POST("/V2/User/UpdateUserInfo")
    Observable<ResponseModel<UUUser>> updateUserInfoWithTips(@Field("UserId") String UserId, @Field("FaceImg") String FaceImg, @Field("Gender") int Gender,
                                                             @Field("NickName") String NickName, @Field("Birthday") String Birthday, @Field("Interest") String Interest,
                                                             @Field("RealName") String RealName, @Field("TaobaoAccount") String TaobaoAccount, @Field("WelcomTips") String WelcomTips);

    /**
     * 优惠券列表
     *
     * @param UserId
     * @param CouponStatu
     * @param PageIndex
     * @param PageSize
     * @return
     */
    @FormUrlEncoded 
    @POST("My/GetCouponList")
    Observable<ResponseModel<UnusedBean>> getCouponList(@Field("UserId") String UserId,
                                                        @Field("CouponStatu") String CouponStatu,
                                                        @Field("PageIndex") long PageIndex,
                                                        @Field("PageSize") long PageSize);

    /**
     * 获取提现记录
     *
     * @param XiukeId
     * @param UserId
     * @param PageIndex
     * @param PageSize
     * @param withDrawType
     * @param checkStatus
     * @return
     */
    @FormUrlEncoded
    @POST("My/GetWithDrawLog")
    Observable<ResponseModel<PageInfo<WithdrawRecord>>> getWithdrawLog(@Field("XiukeId") String XiukeId,
                                                                       @Field("UserId") String UserId, @Field("PageIndex") long PageIndex,
                                                                       @Field("PageSize") long PageSize, @Field("StartDate") String startDate, @Field("EndDate") String endDate,
                                                                       @Field("WithDrawType") String withDrawType, @Field("CheckStatus") String checkStatus);

    //删除浏览纪录
    @FormUrlEncoded 
    @POST("My/DelMyBrowse")
    Observable<ResponseModel<String>> deleteBrowseRecord(@Field("UserId") String UserId,
                                                         @Field("GoodsId") String GoodsId,
                                                         @Field("IsDeleteAll") String all);

    /**
     * 修改绑定手机验证银行卡
     *
     * @param userId   用户ID
     * @param bankCard 银行卡号
     * @param realName 真实名字
     * @param bankID   所属银行(数字)
     */
    @FormUrlEncoded 
    @POST("My/ModifyMobileVerificationStep2")
    Observable<ResponseModel<String>> verifyModifyMobileStep2(@Field("UserId") String userId,
                                                              @Field("BankCard") String bankCard,
                                                              @Field("RealName") String realName,
                                                              @Field("BankID") long bankID);

    /**
     * 佣金管理
     *
     * @param UserId
     * @param KeyWord
     * @param ShareTime
     * @param PageIndex
     * @param PageSize
     */
    @FormUrlEncoded 
    @POST("MyShare/ShareCommissionList")
    Observable<ResponseModel<CommissionDetailBean>> getShareCommissionList(@Field("UserId") String UserId,
                                                                           @Field("KeyWord") String KeyWord,
                                                                           @Field("ShareTime") String ShareTime,
                                                                           @Field("PageIndex") long PageIndex,
                                                                           @Field("PageSize") long PageSize);

    /**
     * 提现的手续费
     *
     * @param xiukeId 用于区分是否為秀客提現的請求(為空或不传时不做区分)
     * @param userId  用户ID
     * @param amount  提現金额
     * @param type    提現方式 (0:支付宝提现(暂停)， 1:银行卡提现)
     */
    @FormUrlEncoded 
    @POST("My/WithDrawFee")
    Observable<ResponseModel<DrawFeeBean>> getWithdrawFee(@Field("XiukeId") String xiukeId,
                                                          @Field("UserId") String userId,
                                                          @Field("Amount") String amount,
                                                          @Field("Type") String type);

    /**
     * 秀币详情
     *
     * @param UserId
     * @param Mobile
     * @param ShareTime
     * @param IntegralType(3.分享积分,5.浏览积分,6.消费积分)
     * @param PageIndex
     * @param PageSize
     */
    @FormUrlEncoded 
    @POST("MyShare/ShareKubiList")
    Observable<ResponseModel<ShareKubiListBean>> getShareKubiList(@Field("UserId") String UserId,
                                                                  @Field("Mobile") String Mobile,
                                                                  @Field("ShareTime") String ShareTime,
                                                                  @Field("IntegralType") String IntegralType,
                                                                  @Field("PageIndex") long PageIndex,
                                                                  @Field("PageSize") long PageSize);

    /**
     * 添加收藏地址
     */
    @FormUrlEncoded
    @POST("My/AddAddress")
    Observable<ResponseModel<String>> addAddress(@Field("UserId") String userId,
                                                 @Field("Consignee") String consignee,
                                                 @Field("Mobile") String mobile,
                                                 @Field("ZipCode") String zipCode,
                                                 @Field("ProvinceID") long provinceID,
                                                 @Field("CityID") long cityID,
                                                 @Field("CountyID") long countyID,
                                                 @Field("Street") String street,
                                                 @Field("IsDefault") int isDefault,
                                                 @Field("Gender") String gender);

    //已发礼金列表
    @FormUrlEncoded 
    @POST("AppHongBao/GetSendHongBaoList")
    Observable<ResponseModel<RedpackRecordSendListBean>> getSentRedpackList(@Field("UserId") String UserId,
                                                                            @Field("Start") String Start,
                                                                            @Field("End") String End,
                                                                            @Field("PageIndex") String PageIndex,
                                                                            @Field("PageSize") String PageSize);

    /**
     * 游戏排行榜
     *
     * @param UserId
     * @param GameCode
     * @param RankType
     * @param PageIndex
     * @param PageSize
     * @param CurrentDay
     * @return
     */
    @FormUrlEncoded 
    @POST("Game/GameSort")
    Observable<ResponseModel<YouxiPanghangBean>> getGameRanking(@Field("UserId") String UserId,
                                                                @Field("GameCode") String GameCode,
                                                                @Field("RankType") String RankType,
                                                                @Field("PageIndex") String PageIndex,
                                                                @Field("PageSize") String PageSize,
                                                                @Field("CurrentDay") String CurrentDay);

    /**
     * 提现
     *
     * @param XiukeId
     * @param UserId
     * @param RealName
     * @param WithDrawAmount
     * @param BankCard
     * @param Type
     * @return
     */
    @FormUrlEncoded 
    @POST("My/WithDrawAppV1")
    Observable<ResponseModel<String>> withdrawV1(@Field("XiukeId") String XiukeId,
                                                 @Field("UserId") String UserId,
                                                 @Field("RealName") String RealName,
                                                 @Field("WithDrawAmount") String WithDrawAmount,
                                                 @Field("BankCard") String BankCard,
                                                 @Field("Type") String Type,
                                                 @Field("PayPwd") String PayPwd,
                                                 @Field("WithDrawFee") String WithDrawFee,
                                                 @Field("BossXiukeId") String BossXiukeId);


    /**
     * 推广订单支付
     *
     * @param UserId
     * @param SellerUserId
     * @param OrderAount
     * @param PayHongBao
     * @param PayOnline
     * @param DiscountAmount
     * @param OrderNo
     * @return
     */
    @FormUrlEncoded 
    @POST("Spread/CreateOrder")
    Observable<ResponseModel<TuiguangPayBean>> createSpreadOrder(@Field("UserId") String UserId,
                                                                 @Field("SellerUserId") String SellerUserId,
                                                                 @Field("OrderAount") String OrderAount,
                                                                 @Field("PayHongBao") String PayHongBao,
                                                                 @Field("PayOnline") String PayOnline,
                                                                 @Field("DiscountAmount") String DiscountAmount,
                                                                 @Field("OrderNo") String OrderNo,
                                                                 @Field("PayBalance") String PayBalance,
                                                                 @Field("PayPwd") String PayPwd,
                                                                 @Field("PayYouDian") String PayYouDian);


    /**
     * 保存修客申请信息详情
     *
     * @param ManagerId
     * @param XiukeId
     * @param ShopName
     * @param LicenseOne
     * @param LicenseTwo
     * @param ShopImg
     * @param Logo
     * @param Scenery
     * @param Description
     * @param ProviceId
     * @param CityId
     * @param DistrictId
     * @param Address
     * @param TelPhone
     * @param ShopClass
     * @param MainProductId
     * @param BusinessHours
     * @param Posstion
     * @param IsXiukeUpgrade
     * @param XiukeType
     * @param XiukeProveImage
     * @param OpenTime
     * @param UseWeek
     * @param BankCardImage
     * @param IsQualityXiuke
     * @return
     */
    @FormUrlEncoded 
    @POST("Xiuke/SaveXiuKeShopInfoV1")
    Observable<ResponseModel<BaseBean>> saveXiukeShopInfo(@Field("ManagerId") String ManagerId,
                                                          @Field("XiukeId") String XiukeId,
                                                          @Field("ShopName") String ShopName,
                                                          @Field("LicenseOne") String LicenseOne,
                                                          @Field("LicenseTwo") String LicenseTwo,
                                                          @Field("ShopImg") String ShopImg,
                                                          @Field("Logo") String Logo,
                                                          @Field("Scenery") String Scenery,
                                                          @Field("Description") String Description,
                                                          @Field("ProviceId") String ProviceId,
                                                          @Field("CityId") String CityId,
                                                          @Field("DistrictId") String DistrictId,
                                                          @Field("Address") String Address,
                                                          @Field("TelPhone") String TelPhone,
                                                          @Field("ShopClass") String ShopClass,
                                                          @Field("MainProductId") String MainProductId,
                                                          @Field("BusinessHours") String BusinessHours,
                                                          @Field("Posstion") String Posstion,
                                                          @Field("IsXiukeUpgrade") String IsXiukeUpgrade,
                                                          @Field("XiukeType") String XiukeType,
                                                          @Field("XiukeProveImage") String XiukeProveImage,
                                                          @Field("OpenTime") String OpenTime,
                                                          @Field("UseWeek") String UseWeek,
                                                          @Field("BankCardImage") String BankCardImage,
                                                          @Field("IsQualityXiuke") String IsQualityXiuke);

    /**
     * 获取兴趣列表
     *
     * @param TimesTamp 用户Token
     * @return 兴趣列表
     */
    @FormUrlEncoded 
    @POST("My/GetMyIntresting")
    Observable<ResponseModel<List<Interest>>> getMyInterests(@Field("TimesTamp") long TimesTamp);

    /**
     * 微聚达人通过手机号获取用户信息
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded 
    @POST("User/GetUserInfoByMobile")
    Observable<ResponseModel<UUUser>> getUserInfoByMobile(@Field("Mobile") String mobile);

    //获取浏览纪录
    @FormUrlEncoded 
    @POST("My/GetMyBrowse")
    Observable<ResponseModel<GuanzuAndZujiBean>> getBrowseHistory(@Field("UserId") String UserId,
                                                                  @Field("PageIndex") long PageIndex,
                                                                  @Field("PageSize") long PageSize);

    /*添加收藏*/
    @FormUrlEncoded 
    @POST("My/AddMyFavorite")
    Observable<ResponseModel<String>> addFavorite(@Field("UserId") String UserId, @Field("GoodsId") String GoodsId);

    /**
     * 设置留言
     *
     * @param userId
     * @param hbId
     * @param msg
     * @return
     */
    @FormUrlEncoded 
    @POST("AppHongBao/SetMessage")
    Observable<ResponseModel<CheckRedpackBean>> setRedpackMessage(@Field("UserId") String userId,
                                                                  @Field("HbId") String hbId,
                                                                  @Field("Message") String msg);

    /**
     * 佣金、优惠券明细
     *
     * @param userId
     * @param commissionType
     * @param keyWord
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded 
    @POST("My/GetBeeComissionDetail")
    Observable<ResponseModel<GetBeeComissionDetailBean>> getBeeCommissionDetail(@Field("UserId") String userId,
                                                                                @Field("CommissionType") String commissionType,
                                                                                @Field("KeyWord") String keyWord,
                                                                                @Field("PageIndex") long pageIndex,
                                                                                @Field("PageSize") long pageSize);


    /**
     * 提现
     *
     * @param xiukeId
     * @param userId
     * @param amount
     * @param type
     * @return
     */
    @FormUrlEncoded 
    @POST("My/WithDraw")
    Observable<ResponseModel<String>> withdraw(@Field("XiukeId") String xiukeId,
                                               @Field("UserId") String userId, @Field("Amount") String amount,
                                               @Field("type") String type);

    /**
     * 已领礼金列表
     *
     * @param UserId
     * @param Start
     * @param End
     * @param PageIndex
     * @param PageSize
     * @return
     */
    @FormUrlEncoded 
    @POST("AppHongBao/GetReciveHongBaoList")
    Observable<ResponseModel<RedpackRecordListBean>> getReceivedRedpackList(@Field("UserId") String UserId,
                                                                            @Field("Start") String Start,
                                                                            @Field("End") String End,
                                                                            @Field("PageIndex") String PageIndex,
                                                                            @Field("PageSize") String PageSize);

    /**
     * 账号申请
     *
     * @param UserId
     * @param Gender
     * @param QQ
     * @param Email
     * @param provinceId
     * @param cityId
     * @param CountyId
     * @param Adrress
     * @param SpreadTarget
     * @return
     */
    @FormUrlEncoded 
    @POST("Spread/ApplySpreadManager")
    Observable<ResponseModel<BaseBean>> applySpreadManager(@Field("UserId") String UserId,
                                                           @Field("Gender") String Gender,
                                                           @Field("QQ") String QQ,
                                                           @Field("Email") String Email,
                                                           @Field("provinceId") String provinceId,
                                                           @Field("cityId") String cityId,
                                                           @Field("CountyId") String CountyId,
                                                           @Field("Adrress") String Adrress,
                                                           @Field("SpreadTarget") String SpreadTarget);

    /**
     * 注册用户。
     *
     * @param Mobile         手机号码
     * @param PWD            密码
     * @param vcode          验证码
     * @param Type           类型
     * @param OpenId         用户唯一ID
     * @param NickName       昵称
     * @param FaceImg        头像
     * @param ParentID       父级用户ID
     * @param RegistrationID 极光ID
     * @param MachineCode    获取用户机器码
     */
    @FormUrlEncoded 
    @POST("/V2/User/Register")
    Observable<ResponseModel<UUUser>> registerUser(@Field("Mobile") String Mobile,
                                                   @Field("PWD") String PWD,
                                                   @Field("vcode") String vcode,
                                                   @Field("Type") String Type,
                                                   @Field("OpenId") String OpenId,
                                                   @Field("NickName") String NickName,
                                                   @Field("FaceImg") String FaceImg,
                                                   @Field("ParentID") String ParentID,
                                                   @Field("RegistrationID") String RegistrationID,
                                                   @Field("MachineCode") String MachineCode);


    /**
     * 获取银行列表接口调用。
     */

    @FormUrlEncoded 
    @POST("My/GetBankList")
    Observable<ResponseModel<List<Bank>>> getBankList(@Field("TimesTamp") long token);


    //获取推广二维码
    @FormUrlEncoded 
    @POST("XiuKe/GetSpreadShareUrl")
    Observable<ResponseModel<String>> getSpreadShareUrl(@Field("XiuKeId") String XiuKeId);

    /*添加浏览纪录*/
    @FormUrlEncoded 
    @POST("My/AddMyBrowse")
    Observable<ResponseModel<String>> addBrowseRecord(@Field("UserId") String UserId, @Field("GoodsId") String GoodsId);

    /**
     * 已领礼金头部信息
     *
     * @param UserId
     * @param Start
     * @param End
     * @return
     */
    @FormUrlEncoded 
    @POST("AppHongBao/GetReciveHongBao")
    Observable<ResponseModel<RedpackRecordHeaderBean>> getReceivedRedpackHeader(@Field("UserId") String UserId,
                                                                                @Field("Start") String Start,
                                                                                @Field("End") String End);

    /**
     * 推广金
     *
     * @param userId
     * @param commissionDate
     * @param commissionType
     * @param pageIndex
     * @param pageSize
     * @return
     */
    @FormUrlEncoded 
    @POST("My/GetSpreadComissionDetail")
    Observable<ResponseModel<GeneralizeGoldsBean>> getSpreadCommissionDetail(@Field("UserId") String userId,
                                                                             @Field("CommissionDate") String commissionDate,
                                                                             @Field("CommissionType") String commissionType,
                                                                             @Field("PageIndex") long pageIndex,
                                                                             @Field("PageSize") long pageSize);


    //游点流水
    @FormUrlEncoded 
    @POST("YouDian/GetYouDianFrozenLog")
    Observable<ResponseModel<KuBiLogBean>> getYouDianFrozenLog(@Field("UserId") String UserId,
                                                               @Field("SelectTime") String SelectTime,
                                                               @Field("PageIndex") String PageIndex,
                                                               @Field("PageSize") String PageSize);

    /**
     * This is a third field set for the same root-relative profile endpoint, sending region ids
     * and Signature instead of name, gender or face image fields. The ids here are Strings under
     * the keys ProvinceId, CityId and CountyId. They are not the long ProvinceID, CityID and
     * CountyID keys that addAddress and modifyAddress use, so these are user profile fields rather
     * than a delivery address. No Gender key is ever sent by this method. A null Signature or null
     * id is dropped from the body instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("/V2/User/UpdateUserInfo")
    Observable<ResponseModel<UUUser>> updateUserAddress(@Field("UserId") String UserId,
                                                        @Field("ProvinceId") String ProvinceId,
                                                        @Field("CityId") String CityId,
                                                        @Field("CountyId") String CountyId,
                                                        @Field("Signature") String Signature);

    /**
     * 保存修客各个图片的信息
     *
     * @param FrontCardImg        身份证正面
     * @param BackCardImg         身份证反面
     * @param HandCardImg         手持身份证
     * @param BankCardImg         银行卡
     * @param XiukeIcon           修客代言人图片
     * @param XiukeShopImage      修客门店资质图片(如营业执照)
     * @param XiukeProveImage     修客证件图片(门店认证)
     * @param XiukeEnvironmentImage （可选）修客环境图片
     * @param IsQualityXiuke      是否优秀修客(0:否，1:是)
     */

    @FormUrlEncoded 
    @POST("XiukeInfo/SaveXiukePhoteInfo")
    Observable<ResponseModel<BaseBean>> saveXiukePhotoInfo(@Field("FrontCardImg") String FrontCardImg,
                                                           @Field("BackCardImg") String BackCardImg,
                                                           @Field("HandCardImg") String HandCardImg,
                                                           @Field("BankCardImg") String BankCardImg,
                                                           @Field("XiukeIcon") String XiukeIcon,
                                                           @Field("XiukeShopImage") String XiukeShopImage,
                                                           @Field("XiukeProveImage") String XiukeProveImage,
                                                           @Field("XiukeEnvironmentImage") String XiukeEnvironmentImage,
                                                           @Field("IsQualityXiuke") String IsQualityXiuke);

    /**
     * 红包详情
     *
     * @param hbId
     * @return
     */
    @FormUrlEncoded 
    @POST("AppHongBao/GetHongBaoDetail")
    Observable<ResponseModel<RedpackDetailBean>> getRedpackDetail(@Field("HbId") String hbId);

    /**
     * 校验支付密码
     *
     * @param userId
     * @param pwd
     * @return
     */
    @FormUrlEncoded 
    @POST("user/CheckPayPassword")
    Observable<ResponseModel<PayCheckBean>> checkPayPassword(@Field("UserId") String userId,
                                                             @Field("Password") String pwd);

    /**
     * 发出礼金头部信息
     *
     * @param UserId
     * @param Start
     * @param End
     * @return
     */
    @FormUrlEncoded 
    @POST("AppHongBao/GetSendHongBao")
    Observable<ResponseModel<RedpackRecordSendHeader>> getSentRedpackHeader(@Field("UserId") String UserId,
                                                                            @Field("Start") String Start,
                                                                            @Field("End") String End);

    //查看评论
    @FormUrlEncoded 
    @POST("My/GetCommentList")
    Observable<ResponseModel<ShowEvaluateBean>> getCommentList(@Field("UserId") String UserId,
                                                               @Field("PageIndex") String PageIndex,
                                                               @Field("PageSize") String PageSize,
                                                               @Field("Type") String Type);

    /**
     * 获取用户密保问题
     *
     * @param UserId
     * @return
     */
    @FormUrlEncoded 
    @POST("My/GetUserPasswordProtectionQuestionList")
    Observable<ResponseModel<List<Question>>> getUserPasswordQuestions(@Field("UserId") String UserId);


    /**
     * 领取礼金
     *
     * @param UserId
     * @param HongBaoId
     * @return
     */
    @FormUrlEncoded 
    @POST("AppHongBao/GetHongBao")
    Observable<ResponseModel<String>> getRedpack(@Field("UserId") String UserId,
                                                 @Field("HongBaoId") String HongBaoId);


    /**
     * This is the smallest request to the shared profile path, carrying only UserId, NickName and
     * Gender. Here Gender is a String, so unlike updateUserInfo, where the int is always present,
     * a null Gender leaves the key out and lets a caller change only the nickname. A non-null
     * value is sent as given, without any conversion. The leading slash again makes the path
     * resolve from the host root rather than below the base URL's path.
     */
    @FormUrlEncoded
    @POST("/V2/User/UpdateUserInfo")
    Observable<ResponseModel<UUUser>> updateNickAndGender(@Field("UserId") String UserId,
                                                          @Field("NickName") String NickName,
                                                          @Field("Gender") String Gender);

    /**
     * All mobile numbers travel in one Mobiles field, so any joining of several numbers into a
     * single string happens before this call. The interface sends the string as given, apart from
     * standard form encoding. The parameter named OUserId is sent under the key UserId, because
     * the key comes from the annotation and not the parameter name. Paging values are Strings, so,
     * for example, "1" and "20" reach the server as typed. The result is a list of AdreessbookBean
     * records, one per entry the server returns.
     */
    @FormUrlEncoded 
    @POST("User/GetUserInfos")
    Observable<ResponseModel<List<AdreessbookBean>>> getUserInfos(@Field("Mobiles") String Mobiles,
                                                                  @Field("PageIndex") String PageIndex,
                                                                  @Field("PageSize") String PageSize,
                                                                  @Field("UserId") String OUserId);

    /**
     * This fetches the user's saved delivery addresses as a list, sending only UserId. The Address
     * records it returns have the same shape that addAddress, modifyAddress and deleteAddress
     * write. Those methods use long ids for the address itself and for its region. A null userId
     * leaves the body with no fields at all.
     */
    @FormUrlEncoded 
    @POST("My/GetAddressList")
    Observable<ResponseModel<List<Address>>> getAddressList(@Field("UserId") String userId);


    //查看礼金所有人列表
    @FormUrlEncoded 
    @POST("AppHongBao/CheckGetHongBao")
    Observable<ResponseModel<CheckRedpackBean>> checkGetRedpack(@Field("UserId") String UserId,
                                                                @Field("HbId") String HbId);

    /**
     * 获取推广收益列表
     *
     * @param UserId
     * @param PageIndex
     * @param PageSize
     * @return
     */
    @FormUrlEncoded 
    @POST("SpreadShop/GetSpreadIncomeList")
    Observable<ResponseModel<SpreadIncomeList>> getSpreadIncomeList(@Field("UserId") String UserId,
                                                                    @Field("PageIndex") String PageIndex,
                                                                    @Field("PageSize") String PageSize);

    /**
     * 发送修改密码验证码
     *
     * @param Mobile
     * @param VerCode
     * @param RealName
     * @param IDCard
     * @return
     */
    @FormUrlEncoded 
    @POST("SendMessage/SendMessagebyModifyPaypwdVery")
    Observable<ResponseModel<String>> sendModifyPayPwdVerifyCode(@Field("Mobile") String Mobile,
                                                                 @Field("VerCode") String VerCode,
                                                                 @Field("RealName") String RealName,
                                                                 @Field("IDCard") String IDCard);

    /**
     * This fetches the share information for spreading as a SpreadShareInfo, keyed by UserId. The
     * related getSpreadShareUrl instead sends an XiuKeId key and returns only a String. Callers
     * must therefore pass a user id here, not the merchant id that getSpreadShareUrl expects.
     */
    @FormUrlEncoded 
    @POST("Spread/GetSpreadShareInfo")
    Observable<ResponseModel<SpreadShareInfo>> getSpreadShareInfo(@Field("UserId") String UserId);


    /**
     * 我的财务统计（按月）
     *
     * @param month  筛选月份（2016-01格式）
     * @param XiukeId 修客ID
     */
    @FormUrlEncoded
    @POST("My/GetFinanceStaticsByMonth")
    Observable<ResponseModel<GetFinanceDetailBean.TotalCapitalFlow>> getMonthlyFinanceStatistics(
            @Field("Month") String month,
            @Field("XiukeId") String XiukeId);

    /**
     * 获取销售收益列表
     *
     * @param UserId
     * @param PageIndex
     * @param PageSize
     * @return
     */
    @FormUrlEncoded 
    @POST("SpreadShop/GetSaleIncomeList")
    Observable<ResponseModel<SaleIncomeList>> getSaleIncomeList(@Field("UserId") String UserId,
                                                                @Field("PageIndex") String PageIndex,
                                                                @Field("PageSize") String PageSize);

    /**
     * 发送修改登录密码验证码接口调用。
     *
     * @param Mobile   手机号码
     * @param VerCode  "暂不使用"
     * @param RealName 用户真实名称
     * @param IDCard   用户身份证
     */
    @FormUrlEncoded 
    @POST("SendMessage/SendMessagebyModifyLoginpwdVery")
    Observable<ResponseModel<String>> sendModifyLoginPwdVerifyCode(@Field("Mobile") String Mobile,
                                                                   @Field("VerCode") String VerCode,
                                                                   @Field("RealName") String RealName,
                                                                   @Field("IDCard") String IDCard);

    /**
     * 获取(现金，秀票，秀挖挖,体验金,游点,优惠券)数量请求
     * <p/>
     * userID 用户ID
     *
     * @return (现金，秀票，秀挖挖,体验金,游点,优惠券)数量接口
     */
    @FormUrlEncoded 
    @POST("My/GetCouponStatistics")
    Observable<ResponseModel<CouponStatisticsBean>> getCouponStatistics(@Field("UserId") String userId);

    /**
     * 校验密保问卷(修改登录密码，修改支付密码)
     *
     * @param userId
     * @param questions
     * @return
     */
    @FormUrlEncoded 
    @POST("My/CheckPasswordProtection")
    Observable<ResponseModel<String>> checkPasswordProtection(@Field("UserId") String userId,
                                                              @Field("Questions") String questions);

    /**
     * 流水记录
     *
     * @param UserId
     * @param PageIndex
     * @param PageSize
     * @return
     */
    @FormUrlEncoded 
    @POST("ShowExcellentFactory/GetFuliJinWithDrawDetail")
    Observable<ResponseModel<WelfareFundTiXianDetailItem>> getWelfareWithdrawDetail(@Field("UserId") String UserId,
                                                                                    @Field("PageIndex") String PageIndex,
                                                                                    @Field("PageSize") String PageSize);

    /**
     * 设置密保问卷(银行卡初始化密码发送),密保发送验证码接口调用。
     *
     * @param Mobile   手机号码
     * @param VerCode  "暂不使用"
     * @param RealName 用户真实名称
     * @param IDCard   用户身份证
     */
    @FormUrlEncoded 
    @POST("SendMessage/SendMessagebySettingPwdProtectVery")
    Observable<ResponseModel<String>> sendSetPwdProtectVerifyCode(@Field("Mobile") String Mobile,
                                                                  @Field("VerCode") String VerCode,
                                                                  @Field("RealName") String RealName,
                                                                  @Field("IDCard") String IDCard);

    /**
     * The key here is UserID with a capital D, whereas most methods use UserId. Form keys are sent
     * exactly as written, so the two spellings are different fields in the body. The payload is a
     * boxed Integer, so callers reading it should be ready for the ResponseModel to carry no
     * number. Retrofit's converter produces the payload, not this interface.
     */
    @FormUrlEncoded 
    @POST("User/GetCoins")
    Observable<ResponseModel<Integer>> getCoins(@Field("UserID") String UserID);

    /**
     * This switches automatic withdrawal for the user. IsAuto is a String and is sent without any
     * conversion, so the caller chooses its exact text. A null IsAuto drops the key, leaving only
     * UserId in the body. Only a BaseBean comes back, so any new state has to be read again
     * through another call.
     */
    @FormUrlEncoded 
    @POST("My/SetAutoWithDraw")
    Observable<ResponseModel<BaseBean>> setAutoWithdraw(@Field("UserId") String UserId,
                                                        @Field("IsAuto") String IsAuto);

    /**
     * 请求奖励游点
     *
     * @param userID
     * @param num
     * @param gameName
     * @return
     */
    @FormUrlEncoded 
    @POST("Game/RewardYouDian")
    Observable<ResponseModel<BaseBean>> rewardYouDian(@Field("UserId") String userID,
                                                      @Field("Num") String num,
                                                      @Field("GameName") String gameName);

    /**
     * 原有可领取金额验证
     *
     * @param RealName
     * @param cardID
     * @param PayPwd
     * @param token
     * @return
     */
    @FormUrlEncoded 
    @POST("my/OriginalCanReceiveVeriy")
    Observable<ResponseModel<String>> verifyOriginalCanReceive(@Field("RealName") String RealName,
                                                               @Field("CardID") String cardID,
                                                               @Field("PayPwd") String PayPwd,
                                                               @Field("VerCode") String token);

    /**
     * 获取游戏广告
     *
     * @return
     */
    @FormUrlEncoded 
    @POST("Game/GetGameAdvs")
    Observable<ResponseModel<List<GameGuanggaoBean>>> getGameAds(@Field("TopNum") String TopNum);

    /**
     * 获得提现详情
     *
     * @param userId
     * @param orderNumber
     * @return
     */
    @FormUrlEncoded 
    @POST("My/GetWithDrawDetail")
    Observable<ResponseModel<TixaindetailBean>> getWithdrawDetail(@Field("UserId") String userId,
                                                                  @Field("WithDrawID") String orderNumber);

    /**
     * 减去游点
     *
     * @param userID
     * @param num
     * @param gameName
     * @return
     */
    @FormUrlEncoded 
    @POST("Game/SubtractYouDian")
    Observable<ResponseModel<BaseBean>> subtractYouDian(@Field("UserID") String userID,
                                                        @Field("Num") String num,
                                                        @Field("GameName") String gameName);

    /**
     * Only UserId is sent, and the count comes back as a String rather than a number. Callers that
     * compare or do arithmetic on it must parse the text first. Parsing fails if the payload is
     * null or not numeric, and nothing in this interface guards against that.
     */
    @FormUrlEncoded 
    @POST("Game/GetAPICallCount")
    Observable<ResponseModel<String>> getApiCallCount(@Field("UserId") String UserId);


    //获取卖家信息
    @FormUrlEncoded 
    @POST("Spread/GetSellerInfo")
    Observable<ResponseModel<SellerInfoBean>> getSellerInfo(@Field("UserId") String UserId,
                                                            @Field("XiukeId") String XiukeId);

    /**
     * 储存游戏得分
     *
     * @param GameCode
     * @param UserId
     * @param Score
     * @return
     */
    @FormUrlEncoded 
    @POST("Game/SaveScore")
    Observable<ResponseModel<BaseBean>> saveGameScore(@Field("GameCode") String GameCode,
                                                      @Field("UserId") String UserId,
                                                      @Field("Score") String Score);

    /**
     * 邀请内容
     *
     * @param UserName
     * @return
     */
    @FormUrlEncoded 
    @POST("V2/Chat/GetInviteContent")
    Observable<ResponseModel<InviteContentBean>> getInviteContent(@Field("UserName") String UserName);

    //获取秀客商家的信息
    @FormUrlEncoded 
    @POST("Xiuke/GetXiuKeShopInfo")
    Observable<ResponseModel<MercahntDetailBean>> getXiukeShopInfo(@Field("ManagerId") String ManagerId,
                                                                   @Field("XiukeId") String XiukeId);

    /**
     * 修改密码接口调用。
     *
     * @param Mobile        手机号码
     * @param LoginPwd      登录密码
     * @param CheckCodeToken 验证码Token
     */
    @FormUrlEncoded 
    @POST("V2/My/ModifyLoginPassWord")
    Observable<ResponseModel<String>> modifyLoginPassword(@Field("Mobile") String Mobile,
                                                             @Field("LoginPwd") String LoginPwd,
                                                             @Field("CheckCodeToken") String checkCodeToken);

    /**
     * This reads the user's sign-in records, keyed only by UserId, and parses them into a
     * YouxiTianshuBean. The path is relative, so it is resolved below the base URL's path. A null
     * UserId would produce a body with no fields.
     */
    @FormUrlEncoded 
    @POST("My/GetSignRecords")
    Observable<ResponseModel<YouxiTianshuBean>> getSignRecords(@Field("UserId") String UserId);

    /**
     * 获得会员结算信息
     *
     * @param ShopId
     * @param UserId
     * @return
     */
    @FormUrlEncoded 
    @POST("Spread/GetSettleAccounts")
    Observable<ResponseModel<ScanCodePayBean>> getSettleAccountsByShop(@Field("ShopId") String ShopId,
                                                                       @Field("UserId") String UserId);

    /**
     * 设置密保问卷
     *
     * @param userId
     * @param questions
     * @param checkCodeToken
     * @return
     */
    @FormUrlEncoded 
    @POST("My/SettingPasswordProtection")
    Observable<ResponseModel<String>> setPasswordProtection(@Field("UserId") String userId,
                                                            @Field("Questions") String questions,
                                                            @Field("CheckCodeToken") String checkCodeToken);

    /**
     * This fetches the base merchant record tied to a user. It sends UserId, not a merchant id, to
     * XiuKe/GetBaseXiuKeInfo. The reply shape is ShowkerFanshenBean, which differs from the
     * MercahntDetailBean that getXiukeShopInfo returns for the same kind of merchant.
     * getXiukeShopInfo needs both a ManagerId and an XiukeId.
     */
    @FormUrlEncoded 
    @POST("XiuKe/GetBaseXiuKeInfo")
    Observable<ResponseModel<ShowkerFanshenBean>> getBaseXiukeInfo(@Field("UserId") String UserId);

    /** Whether the scanned merchant (XiukeId) can be verified by this user: status 1 when it can. */
    @FormUrlEncoded
    @POST("XiuKe/CheckXiuKeStatus")
    Observable<ResponseModel<BaseBean>> checkXiukeStatus(@Field("XiukeId") String XiukeId, @Field("UserId") String UserId);


    /**
     * 绑定商家ID
     *
     * @param ShopId
     * @param UserId
     * @return
     */
    @FormUrlEncoded 
    @POST("Spread/BindShopId")
    Observable<ResponseModel<BaseBean>> bindShopId(@Field("ShopId") String ShopId,
                                                   @Field("UserId") String UserId);

    /**
     * 绑定手机
     *
     * @param Mobile
     * @param VerCode
     * @param checkCodeToken
     * @return
     */
    @FormUrlEncoded 
    @POST("My/BindMobile")
    Observable<ResponseModel<String>> bindMobile(@Field("Mobile") String Mobile,
                                                 @Field("VerCode") String VerCode,
                                                 @Field("CheckCodeToken") String checkCodeToken);

    /**
     * 获取分销商等级
     *
     * @param UserId
     * @return
     */
    @FormUrlEncoded 
    @POST("Supply/GetDistributorDegree")
    Observable<ResponseModel<List<FengmangDengjiBean>>> getDistributorLevels(@Field("UserId") String UserId);

    /**
     * This posts to the same Spread/GetSettleAccounts path as getSettleAccountsByShop and is
     * parsed into the same ScanCodePayBean. The request differs only in its first key: OrderNo
     * here, ShopId there. For example, a call from a scanned shop sends ShopId and UserId, while a
     * call from an existing order sends OrderNo and UserId. Neither method ever sends both keys.
     */
    @FormUrlEncoded 
    @POST("Spread/GetSettleAccounts")
    Observable<ResponseModel<ScanCodePayBean>> getSettleAccountsByOrder(@Field("OrderNo") String OrderNo,
                                                                        @Field("UserId") String UserId);

    /**
     * 原有无可领取金额验证
     *
     * @param RealName
     * @param cardID
     * @param PayPwd
     * @return
     */
    @FormUrlEncoded 
    @POST("my/OriginalCanNotReceiveVeriy")
    Observable<ResponseModel<String>> verifyOriginalCannotReceive(@Field("RealName") String RealName,
                                                                  @Field("CardID") String cardID,
                                                                  @Field("PayPwd") String PayPwd);


    /**
     * This checks a code against XiukeXiuchangMa/CheckXiuChangMa and returns what the server
     * reports in a GetXiuChangmaBean. It sends only the code, with no user field, so the result
     * depends on the code alone. bindXiuChangMa below uses the same XiuChangMa key plus UserId to
     * attach the code to a user.
     */
    @FormUrlEncoded 
    @POST("XiukeXiuchangMa/CheckXiuChangMa")
    Observable<ResponseModel<GetXiuChangmaBean>> checkXiuChangMa(@Field("XiuChangMa") String XiuChangMa);

    /**
     * 获取普通分享信息
     *
     * @param userId
     * @param goodsId
     * @return
     */
    @FormUrlEncoded 
    @POST("MyShare/GetNormalShareInfo")
    Observable<ResponseModel<UUGoods>> getNormalShareInfo(@Field("UserId") String userId,
                                                          @Field("GoodsId") String goodsId);

    /**
     * 自动下级免密是否开启
     *
     * @param userId
     * @param password
     * @param type
     * @return
     */
    @FormUrlEncoded 
    @POST("User/SetAutoTeamBuyNoPassword")
    Observable<ResponseModel<BaseBean>> setAutoTeamBuyNoPassword(@Field("UserId") String userId,
                                                                 @Field("Password") String password,
                                                                 @Field("Type") String type);

    /**
     * This sends only UserId to Message/SetReadStatus. No message id is sent, so the request
     * cannot single out individual messages. The reply payload is a String.
     */
    @FormUrlEncoded 
    @POST("Message/SetReadStatus")
    Observable<ResponseModel<String>> setReadStatus(@Field("UserId") String userId);

    /**
     * This reads commission totals for a merchant id and a user id, parsed into
     * GetMyComissionBean. Both keys are Strings. Passing null for XiukeId leaves the key out, and
     * then the body carries only UserId.
     */
    @FormUrlEncoded 
    @POST("My/GetMyComission")
    Observable<ResponseModel<GetMyComissionBean>> getMyCommission(@Field("XiukeId") String XiukeId,
                                                                  @Field("UserId") String UserId);

    //获取绑定银行卡的信息
    @FormUrlEncoded 
    @POST("User/GetBankInfo")
    Observable<ResponseModel<BankInfoBean>> getBankInfo(@Field("UserId") String UserId);

    /**
     * 游戏广播
     *
     * @param Top
     * @param GameCode
     * @return
     */
    @FormUrlEncoded 
    @POST("Game/GameBroadCastInfo")
    Observable<ResponseModel<List<GuangboBean>>> getGameBroadcast(@Field("Top") String Top,
                                                                     @Field("GameCode") String GameCode);

    /**
     * 解绑银行卡接口调用。
     *
     * @param PassWord 登录密码
     */
    @FormUrlEncoded 
    @POST("UserBind/UnbindBankCard")
    Observable<ResponseModel<String>> unbindBankCard(@Field("PassWord") String PassWord);

    /**
     * This sends the same XiuChangMa key as checkXiuChangMa together with UserId. The server
     * therefore receives both the code and the user it should be bound to. Only a BaseBean comes
     * back, so a caller that needs the bound record must fetch it again.
     */
    @FormUrlEncoded 
    @POST("XiukeXiuchangMa/BindXiuChangMa")
    Observable<ResponseModel<BaseBean>> bindXiuChangMa(@Field("XiuChangMa") String XiuChangMa,
                                                       @Field("UserId") String UserId);

    //退出登录
    @FormUrlEncoded 
    @POST("My/OutLogin")
    Observable<ResponseModel<BaseBean>> logout(@Field("TimesTamp") String token);

    /**
     * 设置支付密码。
     *
     * @param PayPwd   支付密码
     * @param SMSCode 短信校验码
     */

    @FormUrlEncoded 
    @POST("My/SettingPayPassWord")
    Observable<ResponseModel<BaseBean>> setPayPassword(@Field("PayPwd") String PayPwd,
                                                       @Field("SMScode") String SMSCode);

    /**
     * 获取实名认证信息
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("UserInfo/GetRealNameInfo")
    Observable<ResponseModel<RealNameInfoBean>> getRealNameInfo(@Field("TimesTamp") String token);

    /**
     * 获取修改支付密码短信
     *
     * @param Mobile
     * @return
     */
    @FormUrlEncoded 
    @POST("SendMessage/SendMessagebyModifyPaypwd")
    Observable<ResponseModel<Integer>> sendModifyPayPwdCode(@Field("Mobile") String Mobile,
                                                            @Field("YiDunCode") String YiDunCode);

    /**
     * This reads the merchant photo record as an XiukePhoteInfoBean, identifying the user by the
     * token sent under TimesTamp. saveXiukePhotoInfo writes the same set of images, but none of
     * its fields names a user or token. The two methods therefore identify the record differently.
     * isXiukePhotoInfoComplete uses the same token key, but it only reports completeness.
     */
    @FormUrlEncoded
    @POST("XiukeInfo/GetXiukePhoteInfo")
    Observable<ResponseModel<XiukePhoteInfoBean>> getXiukePhotoInfo(@Field("TimesTamp") String token);

    /**
     * 修改支付密码
     *
     * @param PayPwd
     * @param MsgCode
     * @return
     */

    @FormUrlEncoded 
    @POST("V2/My/ModifyPayPassWord")
    Observable<ResponseModel<String>> modifyPayPassword(@Field("PayPwd") String PayPwd,
                                                           @Field("CheckCodeToken") String MsgCode);

    /**
     * 获取秀客照片信息是否上传成功
     * <p/>
     * token 用户Token
     *
     * @return 秀客照片信息是否上传成功
     */
    @FormUrlEncoded
    @POST("XiukeInfo/IsXiukePhoteInfoComplete")
    Observable<ResponseModel<XiukePhoteInfoCompleteBean>> isXiukePhotoInfoComplete(@Field("TimesTamp") String token);

    /**
     * 修改登录密码短信
     *
     * @param Mobile
     * @return
     */
    @FormUrlEncoded 
    @POST("SendMessage/SendMessagebyModifyLoginpwd")
    Observable<ResponseModel<Integer>> sendModifyLoginPwdCode(@Field("Mobile") String Mobile,
                                                              @Field("YiDunCode") String YiDunCode);

    /**
     * 获取秀客被拒原因
     *
     * @param token 用户Token
     * @return 秀客被拒原因
     */
    @FormUrlEncoded 
    @POST("XiukeInfo/GetRefuseReason")
    Observable<ResponseModel<XiukeRefuseReasonBean>> getRefuseReason(@Field("TimesTamp") String token);

    /**
     * 发送保护密保短信
     *
     * @param Mobile
     * @return
     */
    @FormUrlEncoded 
    @POST("SendMessage/SendMessagebySettingPwdProtect")
    Observable<ResponseModel<Integer>> sendSetPwdProtectCode(@Field("Mobile") String Mobile,
                                                             @Field("YiDunCode") String YiDunCode);

    /**
     * This fetches the basic profile as a UUUser, sending the token under the TimesTamp key.
     * Several methods send TimesTamp as a long instead, such as getMyInterests, getBankList and
     * getPasswordProtectionQuestions. Those values go out as decimal text, so on the wire the key
     * carries text in every case.
     */
    @FormUrlEncoded
    @POST("UserInfo/GetBaseInfo")
    Observable<ResponseModel<UUUser>> getBaseInfo(@Field("TimesTamp") String token);

    /**
     * This is one of several verification-message requests sent with a RegistrationID. Because its
     * path starts with a slash, it resolves from the host root instead of below the base URL's
     * path. The similarly named sendForgetLoginPwdVerifyCode uses a relative path and sends a
     * VerCode instead of a RegistrationID. The two therefore reach different endpoints with
     * different fields. The payload is a boxed Integer.
     */
    @FormUrlEncoded 
    @POST("/SendMessage/SendMessagebyForgetLoginpwdWithJiguangID")
    Observable<ResponseModel<Integer>> sendForgetLoginPwdCode(@Field("Mobile") String mobile,
                                                              @Field("RegistrationID") String registrationId);

    /**
     * This returns the bank details as a UUUser parsed from UserInfo/GetUserBankInfo, identifying
     * the user by the TimesTamp token. The similar getBankInfo sends UserId to User/GetBankInfo
     * and returns a BankInfoBean. Callers must choose by the key they hold and the shape they
     * expect.
     */
    @FormUrlEncoded
    @POST("UserInfo/GetUserBankInfo")
    Observable<ResponseModel<UUUser>> getUserBankInfo(@Field("TimesTamp") String token);
}
