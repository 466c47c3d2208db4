/*
 * Starts a WeChat payment: when an installed WeChat supports payment, the server-issued order
 * fields are copied into a PayReq and sent through an IWXAPI created for appId; otherwise a toast
 * tells the user to install WeChat.
 */
package com.obdenix.uubaoku.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obdenix.uubaoku.misc.App;

public class WeChatPayUtil {

    public static void payWithWeChat(Context context, String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign) {

        if (isWeChatAvailable(context)) {
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.packageValue = packageValue;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.sign = sign;
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
            api.sendReq(req);
        } else {
            ToastUtils.showToast(App.getContext(), "小主，您必需要安装微信才能发起微信支付哦！");
        }
    }

    public static boolean isWeChatAvailable(Context context) {
        // No appId is needed here, as this API is used only to query installation and supported
        // SDK level.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // Payment is offered only when the installed version reports an API level of at least
        // PAY_SUPPORTED_SDK_INT.
        if (api.isWXAppInstalled() && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            return true;
        } else {
            return false;
        }
    }
}
