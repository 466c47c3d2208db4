/*
 * Tells in-app link kinds apart by case-sensitive substring tests, and pulls ids or parameter
 * values out by splitting on "=", "&" or a path marker. The is-methods are independent checks, and
 * several list upper- and lower-case spellings side by side. The getters index the split result
 * directly, so a URL lacking the expected marker throws ArrayIndexOutOfBoundsException. Callers
 * therefore need a link already known to have that shape.
 */
package com.obdenix.uubaoku.util;

import android.text.TextUtils;

public class UrlUtils {
    //获取url中的参数的值
    public static String getParamValue(String url) {
        // Returns the text between the first and second "=". For example "a?id=5" gives "5", and
        // "a?id=5&b=6" gives "5&b".
        return url.split("=")[1];
    }

    //私享达人
    public static boolean isPrivateSavingsUrl(String url){
        return url.contains("earnsavings/privatesavings");
    }

    //红包
    public static boolean isRedPacketUrl(String url){
        // contains("hongbao") already covers the other two checks, so any URL containing "hongbao"
        // matches.
        return url.contains("hongbao/index")||url.contains("hongbao.promo.example")||url.contains("hongbao");
    }

    //限时抢购
    public static boolean isSecondKillUrl(String url){
        return url.contains("activity/secondskill");
    }

    //团队页面
    /**
     * The flash-sale link as activity messages write it ("Activity/Secondskill"), which opens tab 4
     * of HotActivity; the lower-case form is isSecondKillUrl's.
     */
    public static boolean isHotTabFourUrl(String url){
        return url.contains("Activity/Secondskill");
    }

    public static boolean isTeamIndexUrl(String url){
        return url.contains("team/index");
    }

    //拼团列表
    public static boolean isTeamBuyListUrl(String url){
        return url.contains("teambuy/tejialist")||url.contains("tuan/uubaokuteam")||url.contains("/teamBuy/tejialist?sppid");
    }

    //产品详情
    public static boolean isProductInfoUrl(String url){
        return url.contains("product/info");
    }

    //分销产品id
    public static String getInfoId(String url){
        // Takes the text after the first "info/". If it holds "sharexiukeid", only the part before
        // "sharexiukeid=" is kept, so "p/info/123?sharexiukeid=9" gives "123?". Without that
        // marker, "p/info/123" gives "123".
        if (url.split("info/")[1].contains("sharexiukeid")) {
            String infoId = url.split("info/")[1].split("sharexiukeid=")[0];
            if (infoId.length() > 0) {
                return infoId;
            } else {
                return "";
            }
        } else {
            String infoId = url.split("info/")[1];
            if (infoId.length() > 0) {
                return infoId;
            } else {
                return "";
            }
        }
    }

    //分享修客Id
    public static String getShareXiukeId(String url){
        if(url.contains("sharexiukeid")){
            // Returns everything after "sharexiukeid=" in the part after "info/", so
            // "p/info/123?sharexiukeid=9" gives "9".
            return url.split("info/")[1].split("sharexiukeid=")[1];
        }
        return "";
    }

    //时尚工厂
    public static boolean isExcellentFactoryUrl(String url){
        return url.contains("showexcellentfactory/index");
    }

    //新增简号域名为某个模块页面调取分享功能
    public static boolean isJianHaoPlateUrl(String url){
        return url.contains("jianhao/index") && url.contains("plate_index=1");
    }

    //积分兑换
    public static boolean isIntegralExchangeUrl(String url){
        return url.contains("integralexchange/index");
    }

    //幸运抽奖
    public static boolean isLotteryUrl(String url){
        // Matches the lottery domain except its "svipchoujiang" and "my/prizes" pages.
        return url.contains("g.shop.example") && !url.contains("svipchoujiang") && !url.contains("my/prizes");
    }

    //秒抢
    public static boolean isAutoBuyUrl(String url){
        return url.contains("baoqiangautobuy/index");
    }

    //免费试用
    public static boolean isFreeTryUrl(String url){
        return url.contains("freetry");
    }

    //Svip首页
    public static boolean isSvipIndexUrl(String url){
        return url.contains("svip/index");
    }

    //获取url中两个参数的值
    public static String getFirstParamValue(String url) {
        // For example "a?x=1&y=2" gives "1", the value of the first "&"-separated pair.
        return url.split("&")[0].split("=")[1];
    }

    /**
     * For the same "a?x=1&y=2" this gives "2". A URL without "&" throws.
     */
    public static String getSecondParamValue(String url) {
        return url.split("&")[1].split("=")[1];
    }

    //团购信息
    public static boolean isTeamBuyInfoUrl(String url){
        return url.contains("teambuy/info");
    }

    //创建订单
    public static boolean isCreateOrderUrl(String url){
        return url.contains("/jingxuan/createorder?promotionid");
    }

    //精选推荐
    public static boolean isJingxuanListUrl(String url){
        return url.contains("m.shop.example/teambuy/jingxuanlist");
    }

    //Svip商品列表
    public static boolean isSvipProductListUrl(String url){
        return url.contains("svip/svipproductlist");
    }

    /**
     * Same split as getParamValue: the text between the first and second "=".
     */
    public static String getEqualsValue(String url){
        return url.split("=")[1];
    }

    //点餐首页
    public static boolean isDianCanHomeUrl(String url){
        // Matches home links on the dc domain that carry xiukeid, or any URL with "diancan/index".
        return (url.contains("dc.shop.example") && url.contains("home?xiukeid")) || url.contains("diancan/index");
    }

    //预约首页
    public static boolean isBookingUrl(String url){
        return (url.contains("dc.shop.example") && url.contains("yuyue?xiukeid")) || url.contains("bookingorder/index");
    }
    //排队首页
    public static boolean isQueueHomeUrl(String url){
        return url.contains("dc.shop.example") && url.contains("qchome?xiukeid");
    }

    //拼堂首页
    public static boolean isAssembleHomeUrl(String url){
        return url.contains("dc.shop.example") && url.contains("assemblehome");
    }

    //点餐首页
    public static boolean isDchomeUrl(String url){
        return url.contains("youhuimaidan") || url.contains("dchome");
    }

    //领取优惠券
    public static boolean isGetLicenseUrl(String url){
        return url.contains("GetLicense") || url.contains("getlicense");
    }

    //评论列表
    public static boolean isAllCommentUrl(String url){
        return url.contains("allcomment") || url.contains("allComment");
    }

    //热门活动
    public static boolean isHotActivityUrl(String url) {
        // Null or empty input gives false. The "/Index" and "/index" variants are already covered
        // by the shorter checks.
        return !TextUtils.isEmpty(url) && (url.contains("HotActivity") || url.contains("HotActivity/Index") || url.contains("hotactivity")||url.contains("hotactivity/index"));
    }

    public static String getHotActivityId(String url) {
        // "1" is returned when the URL is not a hot-activity link or has no "=".
        String hotActivityId = "1";
        if (isHotActivityUrl(url)) {
            if (url.contains("=")) {
                // Returns everything after the last "=". For example "x/hotactivity/index?type=3"
                // gives "3", and "a=b&id=4" under a HotActivity path gives "4".
                hotActivityId = url.substring(url.lastIndexOf("=") + 1);
            }
        }
        return hotActivityId;
    }

    //专题活动
    public static boolean isSpecialIndexUrl(String url){
        return url.contains("special/index");
    }

    public static String getSpecialId(String url){
        // For example "x/special/index/12" gives "12". A URL with nothing after "special/index/"
        // throws.
        return url.split("special/index/")[1];
    }

    //新修客商品详情页分享，url里有xiuKeId字段，
    public static String getXiukeId(String url){
        // The whole URL is upper-cased, so the returned id is upper-case too: "p?xiukeid=ab12"
        // gives "AB12". Everything after the marker is returned, so "P?XIUKEID=5&B=2" gives
        // "5&B=2". The marker must follow "?", so "p?a=1&xiukeid=5" gives "".
        if (url.toUpperCase().contains("?XIUKEID=")){
            return  url.toUpperCase().split("XIUKEID=")[1];
        }else if (url.toUpperCase().contains("?SHAREXIUKEID=")){
            return url.toUpperCase().split("SHAREXIUKEID=")[1];
        }else {
            return "";
        }

    }
}
