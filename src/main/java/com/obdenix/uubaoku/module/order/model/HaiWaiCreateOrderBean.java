/*
 * Response body for creating an overseas order, filled by Gson through reflection: there are no
 * setters, and the capitalised field names are the JSON keys as they stand.
 */
package com.obdenix.uubaoku.module.order.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to creating an overseas order: its number, the share link, and the payment parameters of
 * the chosen way (WeChat's prepay fields or Alipay's order string).
 */
public class HaiWaiCreateOrderBean {
    private String OrderNO;
    private String ShareUrl;
    private WeiXinBean WeiXin;
    private String ZFB;

    public String getOrderNO() {
        return OrderNO;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public WeiXinBean getWeiXin() {
        return WeiXin;
    }

    public String getZFB() {
        return ZFB;
    }

    /**
     * Prepay fields under the lower-case names the JSON carries, each read back unchanged through
     * its getter.
     */
    public static class WeiXinBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * package is a Java keyword, so the JSON key of that name is mapped onto packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
