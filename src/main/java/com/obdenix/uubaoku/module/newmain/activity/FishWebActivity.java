/*
 * Hosts an HTML game in a full-screen WebView and exposes a JsBridge object, registered as
 * "android", that the page calls back into. The page is chosen by the "gameName" extra. Some
 * bridge methods answer at once by returning a string, closing the screen or starting another
 * activity. The rest start an RxJava request to a server API and, on the main thread, push the
 * result into the page by calling a named global JavaScript function such as ydFromJava or
 * noticeGame with one single-quoted string argument. The user's token from App goes out as a
 * "token" header on every app-page load, and as a cookie for the local marbles page; isAppUrl
 * decides which URLs count as app pages.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.SpreadMoneyActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.merchant.activity.ShareEmptyActivity;
import com.obdenix.uubaoku.module.newmain.model.ConfigBean;
import com.obdenix.uubaoku.module.newmain.model.GameGuanggaoBean;
import com.obdenix.uubaoku.module.newmain.model.GuangboBean;
import com.obdenix.uubaoku.module.newmain.model.YouxiPanghangBean;
import com.obdenix.uubaoku.module.newmain.model.YouxiTianshuBean;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Subscriber;

public class FishWebActivity extends BaseActivity {

    /**
     * Assigned once in initWebView during initData. The bridge methods, every request callback and
     * onDestroy all use this same instance.
     */
    protected WebView webView;
    /**
     * Read from the launching intent. Only "4", "8" and "0" select a page; any other value leaves
     * the WebView blank. If the extra is missing, the equals calls in initWebView throw
     * NullPointerException.
     */
    private String gameName;
    /**
     * Shared static client used by most request methods. givePrize, sendMarbleNotice and
     * noticeConfig fetch their clients from ServiceFactory on each call instead.
     */
    public static UuApi api = ServiceFactory.getShopApi();
    /**
     * failText is what every onError sends to the page. successText is sent only by the calls
     * whose success carries no data: add, reduce, save score and revise user.
     */
    String successText = "成功";
    String failText = "失败";

    /**
     * Host that isAppUrl accepts, either exactly or as a parent domain, so "game.demoshop.example"
     * matches.
     */
    private static final String APP_DOMAIN = "demoshop.example";
    /**
     * URLs with this prefix load bundled assets, and isAppUrl accepts them without parsing.
     */
    private static final String ASSET_PREFIX = "file:///android_asset/";

    /**
     * Passed to QbSdk.preInit. Both hooks are empty, so initialization results are ignored and
     * page loading does not wait for them.
     */
    QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {

        @Override
        public void onViewInitFinished(boolean arg0) {


        }

        @Override
        public void onCoreInitFinished() {

        }
    };

    /**
     * Order matters here: the window flag and SDK preinit come first, then gameName is read,
     * because initWebView branches on it and starts the first load.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        // Full-screen is set before any page loads, so the game gets the whole display from the
        // start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        QbSdk.preInit(getApplicationContext(), preInitCallback);


        gameName = getIntent().getStringExtra("gameName");

        initWebView();

    }


    /**
     * Configures the settings, installs the bridge and a navigation client, then loads exactly one
     * start page chosen by gameName. Every setting is applied before the loadUrl call at the end,
     * so the first page already sees them.
     */
    private void initWebView() {


        webView = (WebView) findViewById(R.id.yxWebView);


        try {

            // The setter is looked up by reflection on the runtime class of the settings object.
            // If that class lacks it, NoSuchMethodException is caught and printed, and setup
            // continues without the setting. When the call succeeds, pages loaded from file URLs
            // may read content from other origins.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = webView.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(webView.getSettings(), true);
                }
            }

        } catch (IllegalArgumentException e) {

            e.printStackTrace();

        } catch (NoSuchMethodException e) {

            e.printStackTrace();


        } catch (IllegalAccessException e) {

            e.printStackTrace();


        } catch (InvocationTargetException e) {

            e.printStackTrace();


        }

        // Registered before any load, so scripts on the first page can already reach the bridge
        // under the name "android". Only methods annotated with JavascriptInterface are callable
        // from JavaScript.
        webView.addJavascriptInterface(new JsBridge(), "android");

        //如果访问的页面中有Javascript，则webview必须设置支持Javascript。
        webView.getSettings().setJavaScriptEnabled(true);

        // Wide viewport together with overview mode fits the game page to the screen width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // DOM storage lets the game keep local state between loads.
        webView.getSettings().setDomStorageEnabled(true);

        // 8 * 1024 * 1024 = 8,388,608 bytes is the cap for the application cache, which is stored
        // in the app's private cache directory set below.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);

        //设置缓存的路径，这里是私有类型。
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);

        //设置为true
        webView.getSettings().setAppCacheEnabled(true);

        //设置WebView的缓存模式
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network. Both the null case
        // and an available network give LOAD_DEFAULT. Only a network that exists but is not
        // available switches to cache-only loading.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);   //根据cache-control决定是否从网络上取数据
        } else if (activeNetworkInfo.isAvailable()) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);  //根据cache-control决定是否从网络上取数据
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);  //网络不可用，只读取本地缓存数据
        }


        //是否可以缩放
        webView.getSettings().setSupportZoom(true);
        // Built-in zoom controls are used together with the zoom support enabled above.
        webView.getSettings().setBuiltInZoomControls(true);

        // With multiple windows off, links that ask for a new window load in this one.
        webView.getSettings().setSupportMultipleWindows(false);

        // This replaces the whole user-agent string rather than appending to it, so servers see
        // only this value.
        webView.getSettings().setUserAgentString("demoshop_Android");
        // Runs only on API 22 and later (strictly above LOLLIPOP). Compatibility mode lets an
        // https page load some http sub-resources.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }

        webView.getSettings().setBlockNetworkImage(false);

        // Every navigation passes through this client. App URLs stay in the WebView with the token
        // header; anything else is handed to another app.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (!isAppUrl(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // App URLs are reloaded by hand so the header is attached. Returning true cancels
                // the WebView's own load, which would go out without the header. The token is
                // re-read on each navigation, so the current value is sent.
                String token = App.getInstance().getToken();
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("token", token);
                view.loadUrl(url, extraHeaders);

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Paired with hideDialog in onPageFinished, so a dialog shows while each page
                // loads.
                showDialog();


            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                hideDialog();

            }
        });
        // The same token header goes with the first load, which does not pass through
        // shouldOverrideUrlLoading.
        String token = App.getInstance().getToken();
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("token", token);


        // "4" and "8" load remote pages on the game host. "0" loads the bundled marbles page. No
        // other value loads anything.
        if (gameName.equals("4")) {

            webView.loadUrl("http://game.demoshop.example/fish/fish.html", extraHeaders);

        } else if (gameName.equals("8")) {

            webView.loadUrl("http://game.demoshop.example/wakuangxiansheng/index.html", extraHeaders);
        } else if (gameName.equals("0")) {

            // The cookie is set before the local page loads, so the page's first scripts can
            // already see DCLOGINKEY.
            syncCookie("file:///android_asset/marbles/matter.html");

            webView.loadUrl("file:///android_asset/marbles/matter.html", extraHeaders);

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fish_web;
    }


    @Override
    protected void onDestroy() {
        // The null check covers the case where initWebView never assigned the field.
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Orientation is forced back to portrait before leaving. Any exception is swallowed so
            // the back press always goes through.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onBackPressed();
    }


    /**
     * 转义后可安全放入 JS 单引号字符串
     */
    private static String escapeJs(String value) {
        // A null input returns null, which string concatenation then turns into the text "null".
        // Backslashes are replaced first, so the backslashes added by the later replacements are
        // not doubled again. For example, a'b\c becomes a\'b\\c, and a line break becomes the two
        // characters \n.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * 是否为本应用的游戏页面（本地资源或应用域名下的页面）
     */
    private static boolean isAppUrl(String url) {
        // Returns true for bundled assets and for http or https URLs whose host is APP_DOMAIN or
        // ends with "." + APP_DOMAIN. It returns false for null and for anything else.
        if (url == null) {
            return false;
        }
        if (url.startsWith(ASSET_PREFIX)) {
            return true;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        // Lowercasing with Locale.US makes "Game.DemoShop.Example" match regardless of the device
        // locale. The leading dot in the suffix check stops "xdemoshop.example" from matching
        // while "game.demoshop.example" still does.
        host = host.toLowerCase(Locale.US);
        return host.equals(APP_DOMAIN) || host.endsWith("." + APP_DOMAIN);
    }


    /**
     * Each public annotated method can be called from page scripts. JavaScript interface calls do
     * not arrive on the UI thread, so the methods that touch the WebView directly post to it
     * first.
     */
    class JsBridge {

        @JavascriptInterface
        public void finish() {

            // Closes the hosting activity, which reaches onDestroy and destroys the WebView.
            FishWebActivity.this.finish();

        }


        @JavascriptInterface
        public void getToken(final String callbackName) {

            // The token is read when the call arrives. A null or empty token sends no reply at
            // all, so the page's callback never fires.
            final String token = App.getInstance().getToken();

            if (!TextUtils.isEmpty(token)) {

                webView.post(new Runnable() {
                    @Override
                    public void run() {

                        // This check runs inside the posted Runnable, on the UI thread, against
                        // the page loaded at that moment. The token is delivered only while an app
                        // page is showing, even if the page navigated after making the call.
                        if (!isAppUrl(webView.getUrl())) {
                            return;
                        }

                        // Calls the page's global noticeGame with the callback name and the token,
                        // both escaped for single quotes. The evaluation result is only logged.
                        webView.evaluateJavascript("javascript:noticeGame( '" + escapeJs(callbackName) + "','" + escapeJs(token) + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                LogUtil.logVerbose("getToken成功" + value);
                            }
                        });
                    }
                });
            }
        }

        @JavascriptInterface
        public void getConfig(final String callbackName) {

            // The reply arrives later through noticeGame, once the config request succeeds.
            noticeConfig(callbackName);
        }

        @JavascriptInterface
        public void shareFriend(String type, String data, String data1) {

            // The three strings are passed unchanged as the extras "type", "data" and "data1".
            Intent intent = new Intent(FishWebActivity.this, ShareEmptyActivity.class);

            intent.putExtra("type", type);

            intent.putExtra("data", data);

            intent.putExtra("data1", data1);

            startActivity(intent);
        }


        @JavascriptInterface
        public void marbleService(String dcoin, String fcoin, String finalcoin, String fid, String userGameTag, String cmess) {

            // The arguments are positional. The page's third argument, finalcoin, arrives in
            // sendMarbleNotice as callbackName and names the JavaScript function that receives the
            // result.
            sendMarbleNotice(dcoin, fcoin, finalcoin, fid, userGameTag, cmess);

        }

        @JavascriptInterface
        public void GivePrize(final String callbackName, final String fid) {

            // The capitalized name is the one page scripts must call, because the bridge exposes
            // Java method names as they are.
            givePrize(callbackName, fid);

        }

        @JavascriptInterface
        public void openSpreadMoney() {
            Intent intent = new Intent(FishWebActivity.this, SpreadMoneyActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void openUpBee() {

            // Opens the upgrade page at AppUrls.mainUrl + "/Svip/Index", then closes the game.
            Intent intent = new Intent(FishWebActivity.this, WebView_NewActivity.class);
            intent.putExtra("title", "升级大V蜂");
            intent.putExtra("url", AppUrls.mainUrl + "/Svip/Index");
            startActivity(intent);
            finish();
        }


        @JavascriptInterface
        public void collectingBalls(int level) {

            // Levels 1, 2 and 5 open the bedav page on top of the game, which stays open
            // underneath. Any other level, such as 3, closes the game and opens the main activity
            // with an empty argument.
            if (level == 1 || level == 2 || level == 5) {

                Intent intent = new Intent(FishWebActivity.this, WebView_NewActivity.class);
                intent.putExtra("title", "我是大V蜂");
                intent.putExtra("url", AppConfig.url_bedav);
                startActivity(intent);

            } else {

                finish();

                Navigator.openMainActivity("");
            }


        }

        @JavascriptInterface
        public void getYd() {

            // Returns nothing itself; the balance reaches the page later through ydFromJava.
            fetchYdBalance();
        }


        @JavascriptInterface
        public void addYd(String count, String logId) {

            // count and logId are forwarded as strings without parsing, and the server interprets
            // them.
            addYdPoints(count, logId);
        }

        @JavascriptInterface
        public void reduceYd(String count, String logId) {

            reduceYdPoints(count, logId);

        }

        @JavascriptInterface
        public String getUserImg() {

            // Returned synchronously, so the calling script gets the value directly as the call's
            // result.
            return App.getInstance().getFaceImg();
        }

        @JavascriptInterface
        public String getNickName() {

            return App.getInstance().getUserName();
        }

        @JavascriptInterface
        public void getAd(String gameId) {

            // The reply comes back through adFromJava.
            loadAds(gameId);
        }

        @JavascriptInterface
        public void saveScore(String gameId, String score) {

            // The reply comes back through saveScoreFromJava.
            saveScore2(gameId, score);
        }

        @JavascriptInterface
        public void getCallCount() {

            loadCallCount();
        }

        @JavascriptInterface
        public void reviseUser(String nickname, String sex) {

            reviseUser2(nickname, sex);
        }

        @JavascriptInterface
        public void getSort(String gametype, String area, String suffix, String type, String logId) {

            // Positional mapping: suffix, type and logId land in loadRanking's userID, siteuid and
            // proprietor parameters.
            loadRanking(gametype, area, suffix, type, logId);
        }

        @JavascriptInterface
        public void buyYoudian() {

            // Only closes the game; nothing else happens here.
            finish();
        }

        @JavascriptInterface
        public void getSignRecords() {

            loadSignRecords();
        }

        @JavascriptInterface
        public void getCastInfo(String gameName, String number) {

            // This gameName is the page's argument and shadows the activity field of the same
            // name.
            loadCastInfo(gameName, number);

        }

        @JavascriptInterface
        public void getUserInfo() {

            String userID = App.getInstance().getCurrentUserId();
            String nickName = App.getInstance().getUserName();
            String userImg = App.getInstance().getFaceImg();
            // Builds a comma-separated key=value string, for example
            // "UserID=12,NickName=Bo,FaceImg=a.png", which the page has to split itself.
            String userInfo = "UserID=" + userID + "," + "NickName=" + nickName + "," + "FaceImg=" + userImg;
            // The whole string is escaped once for the single-quoted literal, and the load is
            // posted to the UI thread.
            webView.post(() -> webView.loadUrl("javascript:getUserInfoFromJava('" + escapeJs(userInfo) + "')"));
        }

        @JavascriptInterface
        public void getId() {
            String userId = App.getInstance().getCurrentUserId();
            // The id is concatenated as is; a null id becomes the text "null".
            webView.post(() -> webView.loadUrl("javascript:getIdFromJava('" + userId + "')"));
        }


    }

    /**
     * Shared pattern of the request methods: the request runs on io and the result is handled on
     * the main thread. A code status of 1 means success. Any other code shows the server message
     * as a toast and sends nothing to the page. A transport or parsing error sends failText to the
     * same JavaScript function.
     */
    public void fetchYdBalance() {

        api.getCoins(App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<Integer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        webView.loadUrl("javascript:ydFromJava('" + failText + "')");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<Integer> responseModel) {

                        handleResponse(responseModel);
                    }

                    private void handleResponse(ResponseModel<Integer> responseModel) {

                        if (responseModel.getCodeStatus() == 1) {

                            Gson gson = new Gson();
                            // Gson turns the Integer into its digits, so a balance of 250 gives
                            // ydFromJava('250'). Null data gives 'null'.
                            String ydNum = gson.toJson(responseModel.data);

                            webView.loadUrl("javascript:ydFromJava('" + ydNum + "')");

                        } else {

                            ToastUtils.showToast(FishWebActivity.this, responseModel.getMessage());
                        }
                    }
                });
    }

    public void addYdPoints(String count, String logID) {

        // Sends the current user id with the page's count and logID, in that order.
        api.rewardYouDian(App.getInstance().getCurrentUserId(), count, logID)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        webView.loadUrl("javascript:addYdFromJava('" + failText + "')");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> responseModel) {

                        handleResponse(responseModel);
                    }

                    private void handleResponse(ResponseModel<BaseBean> responseModel) {

                        if (responseModel.getCodeStatus() == 1) {

                            // Success carries no data, so the page only learns that the call
                            // worked.
                            webView.loadUrl("javascript:addYdFromJava('" + successText + "')");

                        } else {

                            ToastUtils.showToast(FishWebActivity.this, responseModel.getMessage());
                        }
                    }
                });
    }

    public void reduceYdPoints(String count, String logID) {

        // Mirrors addYdPoints but calls subtractYouDian and replies through reduceYdFromJava.
        api.subtractYouDian(App.getInstance().getCurrentUserId(), count, logID)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        webView.loadUrl("javascript:reduceYdFromJava('" + failText + "')");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> responseModel) {
                        handleResponse(responseModel);
                    }

                    private void handleResponse(ResponseModel<BaseBean> responseModel) {

                        if (responseModel.getCodeStatus() == 1) {

                            webView.loadUrl("javascript:reduceYdFromJava('" + successText + "')");

                        } else {

                            ToastUtils.showToast(FishWebActivity.this, responseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * The parameter gameName shadows the field; it is the page's game id.
     */
    public void loadAds(String gameName) {

        api.getGameAds(gameName)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<GameGuanggaoBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        webView.loadUrl("javascript:adFromJava('" + failText + "')");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<List<GameGuanggaoBean>> responseModel) {
                        handleResponse(responseModel);
                    }

                    private void handleResponse(ResponseModel<List<GameGuanggaoBean>> responseModel) {

                        if (responseModel.getCodeStatus() == 1) {

                            Gson gson = new Gson();
                            // The ad list becomes JSON array text, placed as is between single
                            // quotes, so the page receives it as a string to parse.
                            String adData = gson.toJson(responseModel.data);
                            webView.loadUrl("javascript:adFromJava('" + adData + "')");

                        } else {

                            ToastUtils.showToast(FishWebActivity.this, responseModel.getMessage());
                        }
                    }
                });
    }

    public void saveScore2(String gameName, String score) {
        // Note the argument order of saveGameScore: game, user id, then score.
        api.saveGameScore(gameName, App.getInstance().getCurrentUserId(), score)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        webView.loadUrl("javascript:saveScoreFromJava('" + failText + "')");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> responseModel) {
                        handleResponse(responseModel);
                    }

                    private void handleResponse(ResponseModel<BaseBean> responseModel) {

                        if (responseModel.getCodeStatus() == 1) {

                            webView.loadUrl("javascript:saveScoreFromJava('" + successText + "')");

                        } else {

                            ToastUtils.showToast(FishWebActivity.this, responseModel.getMessage());
                        }
                    }
                });
    }

    public void loadCallCount() {

        api.getApiCallCount(App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        webView.loadUrl("javascript:getCallCountFromJava('" + failText + "')");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<String> responseModel) {

                        handleResponse(responseModel);
                    }

                    private void handleResponse(ResponseModel<String> responseModel) {

                        if (responseModel.getCodeStatus() == 1) {

                            Gson gson = new Gson();
                            // Gson on a String yields a quoted JSON string. Data "3" becomes
                            // "\"3\"", so the call is getCallCountFromJava('"3"').
                            String callCount = gson.toJson(responseModel.data);
                            webView.loadUrl("javascript:getCallCountFromJava('" + callCount + "')");

                        } else {

                            ToastUtils.showToast(FishWebActivity.this, responseModel.getMessage());
                        }
                    }
                });
    }

    public void reviseUser2(String nickname, String sex) {

        api.updateNickAndGender(App.getInstance().getCurrentUserId(), nickname, sex)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<UUUser>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        webView.loadUrl("javascript:reviseUserFromJava('" + failText + "')");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<UUUser> responseModel) {

                        handleResponse(responseModel);
                    }

                    private void handleResponse(ResponseModel<UUUser> responseModel) {

                        if (responseModel.getCodeStatus() == 1) {

                            // App's user is replaced with the converted result and saved through
                            // SessionManager before the page is told, so the stored user already
                            // matches when the page reacts.
                            App.getInstance().user = responseModel.data.convert(1);
                            SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
                            webView.loadUrl("javascript:reviseUserFromJava('" + successText + "')");

                        } else {

                            ToastUtils.showToast(FishWebActivity.this, responseModel.getMessage());

                        }
                    }
                });
    }

    /**
     * The current user id goes first, followed by the five bridge arguments in their original
     * order.
     */
    private void loadRanking(String gametype, String area, String userID, String siteuid, String proprietor) {

        api.getGameRanking(App.getInstance().getCurrentUserId(), gametype, area, userID, siteuid, proprietor)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<YouxiPanghangBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        webView.loadUrl("javascript:getSortFromJava('" + failText + "')");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<YouxiPanghangBean> responseModel) {

                        handleResponse(responseModel);
                    }

                    private void handleResponse(ResponseModel<YouxiPanghangBean> responseModel) {

                        if (responseModel.getCodeStatus() == 1) {

                            Gson gson = new Gson();

                            // Only the list inside the ranking bean is sent, not the whole bean.
                            String listData = gson.toJson(responseModel.data.getList());

                            webView.loadUrl("javascript:getSortFromJava('" + listData + "')");

                        } else {

                            ToastUtils.showToast(FishWebActivity.this, responseModel.getMessage());
                        }
                    }
                });
    }


    private void loadSignRecords() {

        api.getSignRecords(App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<YouxiTianshuBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        webView.loadUrl("javascript:recordsFromJava('" + failText + "')");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<YouxiTianshuBean> responseModel) {

                        handleResponse(responseModel);
                    }

                    private void handleResponse(ResponseModel<YouxiTianshuBean> responseModel) {

                        if (responseModel.getCodeStatus() == 1) {

                            Gson gson = new Gson();

                            // Unlike the ranking call, the whole records bean is serialized and
                            // sent.
                            String count = gson.toJson(responseModel.data);

                            webView.loadUrl("javascript:recordsFromJava('" + count + "')");

                        } else {

                            ToastUtils.showToast(FishWebActivity.this, responseModel.getMessage());
                        }
                    }
                });
    }


    private void loadCastInfo(String gameName, String number) {

        // The parameter gameName shadows the field of the same name.
        api.getGameBroadcast(gameName, number)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<GuangboBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        webView.loadUrl("javascript:castInfoFromJava('" + failText + "')");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<List<GuangboBean>> responseModel) {

                        handleResponse(responseModel);
                    }

                    private void handleResponse(ResponseModel<List<GuangboBean>> responseModel) {

                        if (responseModel.getCodeStatus() == 1) {

                            Gson gson = new Gson();

                            String castInfo = gson.toJson(responseModel.data);

                            webView.loadUrl("javascript:castInfoFromJava('" + castInfo + "')");

                        } else {

                            ToastUtils.showToast(FishWebActivity.this, responseModel.getMessage());
                        }
                    }
                });
    }


    /**
     * Returns without any reply when there is no current user id, so the page's callback never
     * fires. Otherwise it calls the home API with oid through BasicSubscriber.
     */
    private void givePrize(final String callbackName, String oid) {

        if (App.getInstance().getCurrentUserId() == null)

            return;

        // ioMainTransformer is used here in place of the explicit subscribeOn/observeOn calls of
        // the shop requests.
        ServiceFactory.getHomeApi()

                .givePrize(oid)

                .compose(RxTransformers.ioMainTransformer())

                .subscribe(new BasicSubscriber<ResponseModel<JsonElement>>(FishWebActivity.this) {

                    @Override
                    protected void onSuccess(ResponseModel<JsonElement> responseModel) {

                        handleResponse(responseModel);
                    }

                    protected void handleResponse(final ResponseModel<JsonElement> responseModel) {


                        if (responseModel.getCodeStatus() == 1) {

                            // The JsonElement's toString gives JSON text. Data {"n":1} produces
                            // noticeGame( 'cb','{"n":1}'), and a string primitive ok arrives as
                            // '"ok"'.
                            webView.post(new Runnable() {
                                @Override
                                public void run() {

                                    webView.evaluateJavascript("javascript:noticeGame( '" + callbackName + "','" + responseModel.data + "')", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {

                                        }
                                    });
                                }
                            });
                        } else {

                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });
    }


    /**
     * 弹珠游戏服务请求，结果通过 noticeGame 回传给网页
     */
    private void sendMarbleNotice(String dcoin, String fcoin, final String callbackName, String fid, String userGameTag, String cmess) {

        // Needs a current user id, the same as givePrize. The dcoin, fcoin, fid, userGameTag and
        // cmess values go to insertPrize. callbackName is used only for the reply.
        if (App.getInstance().getCurrentUserId() == null)

            return;

        ServiceFactory.getHomeApi()

                .insertPrize(dcoin, fcoin, fid, userGameTag, cmess)

                .compose(RxTransformers.ioMainTransformer())

                .subscribe(new BasicSubscriber<ResponseModel<JsonElement>>(FishWebActivity.this) {

                    @Override
                    protected void onSuccess(ResponseModel<JsonElement> responseModel) {

                        handleResponse(responseModel);
                    }

                    protected void handleResponse(final ResponseModel<JsonElement> responseModel) {


                        if (responseModel.getCodeStatus() == 1) {

                            webView.post(new Runnable() {
                                @Override
                                public void run() {

                                    // The reply has the same shape as in givePrize: the callback
                                    // name plus the JSON text of data.
                                    webView.evaluateJavascript("javascript:noticeGame( '" + callbackName + "','" + responseModel.data + "')", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {

                                        }
                                    });
                                }
                            });
                        } else {

                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取配置并通过 noticeGame 回传给网页
     */
    private void noticeConfig(final String callbackName) {

        // With no current user id the page gets no configuration and no reply.
        if (App.getInstance().getCurrentUserId() == null)

            return;

        // The config key to request; only its configValue string is passed on to the page.
        String coonfigValue = "choujiangapidomain";


        ServiceFactory.getShopApi()


                .getAppConfig(coonfigValue)

                .compose(RxTransformers.<ResponseModel<ConfigBean>>ioMainTransformer())

                .subscribe(new BasicSubscriber<ResponseModel<ConfigBean>>(FishWebActivity.this) {
                    @Override
                    protected void onSuccess(ResponseModel<ConfigBean> responseModel) {
                        handleResponse(responseModel);
                    }

                    protected void handleResponse(final ResponseModel<ConfigBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            final ConfigBean data = responseModel.data;

                            // A success code with null data shows a fixed toast, and the page is
                            // not notified.
                            if (data != null) {


                                webView.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        // responseModel.data is the same object as the local data
                                        // checked for null above.
                                        webView.evaluateJavascript("javascript:noticeGame( '" + callbackName + "','" + responseModel.data.getConfigValue() + "')", new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {

                                            }
                                        });
                                    }
                                });

                            } else {

                                ToastUtils.showToast(App.getContext(), "data返回数据有误");
                            }
                        } else {

                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }
                });

    }


    /**
     * 同步一下cookie
     */
    private void syncCookie(String url) {

        // Writes the token as the DCLOGINKEY cookie for the given URL, then flushes it with sync.
        // Any exception is printed and the page still loads, just without the cookie.
        try {

            // createInstance must run before CookieSyncManager.getInstance, which throws
            // IllegalStateException otherwise.
            CookieSyncManager.createInstance(webView.getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String newValue = "DCLOGINKEY=" + App.getInstance().getToken();
            // For token abc the stored string is "DCLOGINKEY=abc;domain=.demoshop.example;path=",
            // since the path is formatted from an empty string.
            cookieManager.setCookie(url, newValue + String.format(";domain=%s", ".demoshop.example") + String.format(";path=%s", ""));
            CookieSyncManager.getInstance().sync();

        } catch (Exception e) {

            e.printStackTrace();
        }

    }


}
