package com.obdenix.uubaoku.navigation;

/**
 * Holds the base addresses of the remote services the app calls, one public static field per
 * service. The fields are not final, so any code can reassign them at runtime, and every later
 * reader sees the new value.
 */
public class AppUrls {
    public static String mainUrl = "https://m.shop.example";
    public static String apiUrl = "https://api.shop.example";
    /**
     * Some bases end with a slash and some do not, so code appending a path must match the form of
     * the field it uses.
     */
    public static String dcApiUrl = "https://dcapi.shop.example/";
    public static String sellerApiUrl = "https://sellerapi.shop.example/";
    public static String yuntuApiUrl = "https://yuntuapi.amap.com";
    public static String choujiangApiUrl = "http://choujiangapi.shop.example/";
    /**
     * A prefix rather than a full address: the id is appended directly after the equals sign.
     */
    public static String shareXiuKeUrl= "https://m.shop.example/Home/Index?shareXiuKeId=";
    public static String fanliApiUrl= "http://fanliapi.shop.example";
    public static String gApiUrl= "https://gapi.shop.example/";
    public static String freetryApiUrl= "http://freetryapi.shop.example/";
    public static String helpApiUrl= "https://helpapi.shop.example/";
    public static String searchApiUrl= "https://search.shop.example";
    public static String chatApiUrl= "https://chatapi.shop.example";
    public static String liveApiUrl= "https://liveapi.shop.example";
    public static String supermarketApiUrl= "https://supermarketapi.shop.example"; //超市api
    public static String supermarketMallIndexUrl= "https://supermarket.shop.example/mall/index/"; //超市商城首页
    public static String supermarketShopIndexUrl= "https://supermarket.shop.example/Mall/ShopIndex/"; //超市商户首页
    public static String supermarketOrderListUrl= "https://supermarket.shop.example/OrderManage/OrderList/"; //超市订单列表
}
