/*
 * Holds process-wide values that any class can read or overwrite: preference key names, mutable
 * identifiers and counters, flag integers, page addresses and two live-chat message lists. Apart
 * from the constants and the private urlStart, every field is public and static. A write from one
 * screen is therefore seen by all others until the process ends. Most addresses join urlStart with
 * a path once, when AppConfig is first loaded. Several of them end with a separator or a query
 * key, so the caller appends an id.
 */
package com.obdenix.uubaoku.module.group.model;

import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.module.livestream.model.GiftEnterMsgBean;
import com.obdenix.uubaoku.module.livestream.model.UserEnterMsgBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConfig {

    /**
     * Key names for stored values; renaming a value here means entries already saved under the old
     * string are no longer found by the new key.
     */
    public static class PreferencesConfig {
        /**
         * 用户信息
         */
        public static final String USER_KEY = "user_data";
        /**
         * 用户token
         */
        public static final String TOKEN_KEY = "token_key";
        /**
         * 登录账号
         */
        public static final String LOGIN_MOBILE_KEY = "login_mobile_key";


        public static final String OLD_USER_ID = "old_user_id";
        public static final String APK_FILE_DOWNLOAD_URL = "apk_file_download_url";


    }

    public static int seleted;

    public static String kefuXiukeId = "13125";
    /**
     * These identifiers start as empty strings rather than null, so concatenation and equals calls
     * on them work before anything is assigned.
     */
    public static String type="";
    public static String peifuID= "";
    public static String xiukeID="";
    public static String myAddress="我的位置";
    public static int isBigVBee;
    public static String davfParentId = "";

    /**
     * The collections start empty, live as long as the process and are shared by every caller;
     * ArrayList and HashMap do no locking, so writers on different threads have to coordinate.
     */
    public static List<String> mList = new ArrayList<>();
    public static List<String> mList_oderno = new ArrayList<>();
    public static List<String> mList_oderno1 = new ArrayList<>();
    public static Map<String, String> maps = new HashMap<>();
    public static int initPeifuOrYiuxiuToken;
    //步数
    public static int StepNum;
    //今天打开的app
    public static int  openFirst;

    //未读取消息提示
    public static int mChatUnReadNum;
    /**
     * These two counters are long while the neighbouring ones are int, so adding them together
     * yields a long.
     */
    public static long mChatUnReadNum_askxiuke;
    public static long mChatUnReadNum_service;
    public static int mChatUnReadNum_tongzhi;

    /*是否已展示错误弹框*/
    public static boolean hasShowErrorDialog;
    public static final int huawei = 0x01;
    public static String huaweiToken = "";//华为token

    public static boolean isShowExceptionLoginDialog;

    /**
     * Static fields initialize in textual order, so this must stay above every url_ field that
     * uses it; each such field copies the joined string once and does not follow later changes to
     * AppUrls.mainUrl.
     */
    private static String urlStart = AppUrls.mainUrl;
    /**
     * Ends with a slash so a file name can be appended directly.
     */
    public static String img_path = "https://media.shop.example/appstatic/template/";
    public static String url_yiuxiuPrivacy = "https://mall.shop.example/help/private_policy.html"; //隐私协议
    public static String url_yiuxiuRegistration = urlStart + "/Activity/AgreeMent?isapp=1"; //注册协议
    public static String url_SVip_PaySuccess = urlStart+"/SVip/PaySuccess"; //vip购买成功页面链接地址
    public static String url_ddxfxy = "https://www.shop.example/help/daodian_policy.html";//到店消费协议
    public static String url_smzfxy = "https://help.shop.example/article/detail/110";
    public static String url_xsfwxy = "https://help.shop.example/article/detail/89";
    public static String url_bedav = urlStart+"/SVip/IamSVip";//成为DAV
    public static String url_bggz = "http://help.shop.example/document/baoqiang/instructions.html";
    public static String url_sygz = "http://help.shop.example/document/freetry/instructions.html";
    public static String url_tjgz = "http://help.shop.example/document/tejia/instructions.html";
    public static String url_jxgz = "http://help.shop.example/document/jingxuan/instructions.html";
    public static String url_davtequan = urlStart + "/Svip/SvipPrivilege";
    /**
     * Builds the same path as url_myBeeList further down, so the two strings are equal.
     */
    public static String url_mydav = urlStart + "/XiuKe/MyBeeList";
    public static String url_davtype = urlStart + "/SVip/SvipShare";
    public static String url_davgoodslist = urlStart + "/svip/svipproductlist";
    /**
     * Ends with a path separator so an id is appended directly, e.g. 57 gives an address ending in
     * /Info/57.
     */
    public static String url_lifeservices_goods = "https://supermarket.shop.example/Goods/Info/";//生活服务商品详情
    public static String url_local_shopurl = "https://supermarket.shop.example/OrderManage/OrderList/0";//生活服务
    /**
     * Ends with a query key and '=', so the series id is concatenated straight after it.
     */
    public static String url_sharecar_goods = "https://car.shop.example/#/carSeriesDetails?CarSeriesID=";//共享汽车商品详情
    public static String url_txgz = "http://help.shop.example/article/detail/95";    //提现规则说明
    public static String url_hyyxw = "http://help.shop.example/article/detail/66";//如何开通会员享受专属服务
    public static String url_cater_pdtg = "https://help.shop.example/article/detail/108";
    public  static String url_apk ="https://apps.shop.example/appdown/app/";//apk包(正式)
    public static String url_zzjsm= "http://help.shop.example/article/detail/50";
    public static String url_jydsm= "http://help.shop.example/article/detail/51";
    public static String url_zhzxzytx= "http://help.shop.example/article/detail/186";
    public static String url_yqgz= "https://help.shop.example/article/detail/52";

    /*DAV股权转让*/
    public static String url_dav_gqzz= urlStart + "/Svip/TransferStockRight";
    /*DAV股权转让记录*/
    public static String url_dav_gqzzjl= urlStart + "/SVip/TransferRecord";
    /*DAV股权转让成功*/
    public static String url_dav_gqzzcg= urlStart + "/SVip/TransferSuccess/";
    /*DAV抽奖*/
    public static String url_dav_cj= "http://choujiang.shop.example/SvipChouJiang/Index";

    /*大转盘活动*/
    public static String url_choujiang= "https://choujiang.shop.example/My/Prizes";

    /*积分兑换*/
    public static String url_mfhx= urlStart+ "/IntegralExChange/Index";

    public static String url_gmkjxz= urlStart+ "/HaiWai/BuyInstructions";
    public static String url_fudou= urlStart+ "/userxiuke/xiukeintegral";
    /**
     * Like url_baoxianCreateOrder, this ends with goodsid= and needs the goods id appended, e.g.
     * 12 gives an address ending in CreateOrder?goodsid=12.
     */
    public static String url_fudouCreateOrder= urlStart + "/UserXiuke/CreateOrder?goodsid=";
    /*福豆商城会员等级说明*/
    public static String url_fudoushopdengji= urlStart + "/UserXiuke/UserXiukeDegree/";

    public static String url_baoxianCreateOrder= urlStart + "/InsuranceOrder/CreateOrder?goodsid=";
    public static String url_myBeeList= urlStart + "/XiuKe/MyBeeList";
    /**
     * Ends with payno= and takes the payment number appended to it.
     */
    public static String url_ShopService_PaySuccess= urlStart + "/Payment/PaySuccess?payno=";

    /*积分详情*/
    public static String url_jkjf= urlStart + "/MyCoffers/MyJkIntegral?xiukeid=";
    /*商品详情*/
    public static String url_goods= urlStart + "/Product/Info/";
    /**
     * Plain int flags and counters, all starting at 0; this class gives their values no further
     * meaning.
     */
    public static int notyfit = 0;
    public static int pinglun = 0;
    public static int refreshMoney = 0;
    public static int yaoqianshu = 0;
    public static int cartnotyfit = 0;//购物车更新
    public static int QianHome= 0;//钱管家跳转
    public static int lgoinGo= 0;//登录检测
    public static int finish = 0;//检测app是否还存在
    public static int handpass = 0;
    public static int SJ=0;//是不是上级id

    public static boolean isGiftShowing;    //聊天室礼物是否在显示
    /**
     * Both lists start empty and are shared by all callers; their items are the livestream beans
     * imported above.
     */
    public static List<UserEnterMsgBean> USER_ENTER_LIST = new ArrayList<>();
    public static List<GiftEnterMsgBean> GIFT_ENTER_LIST = new ArrayList<>();



}
