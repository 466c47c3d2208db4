/*
 * Hosts browser games full-screen in a WebView and gives their scripts a bridge object named
 * "android" for calling back into the app. initData reads the current user id and two intent
 * extras, then initWebView sets up the view and loads either a fixed game page picked by the
 * "gameName" code or the invite URL. A custom client keeps games.example links inside the view and
 * sends every other link to the system browser. Most bridge calls start an RxJava request on the
 * io scheduler and handle the reply on the main thread. The reply reaches the page through a
 * "javascript:" URL that calls a fixed page function such as ydFromJava, passing JSON, a raw
 * string or the success/failure text.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.tencent.smtt.sdk.WebView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShareChannels;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.holder.NameHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.model.GameGuanggaoBean;
import com.obdenix.uubaoku.module.newmain.model.GameShareBean;
import com.obdenix.uubaoku.module.newmain.model.GuangboBean;
import com.obdenix.uubaoku.module.newmain.model.YouxiPanghangBean;
import com.obdenix.uubaoku.module.newmain.model.YouxiTianshuBean;
import com.obdenix.uubaoku.util.ShareUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class WebActivity extends BaseActivity {

    /**
     * Filled in by WebActivity_ViewBinding from the layout id yxWebView; every other member uses
     * it to load pages and push script calls.
     */
    @BindView(R.id.yxWebView)
    WebView yxWebView;
    /**
     * Set in initData, but the request methods below ask App for the user id again instead of
     * reading this field.
     */
    public String userId;
    /**
     * Holds a numeric code as text, for example "2", not a display name; initWebView matches it
     * against fixed codes to pick a page.
     */
    public String gameName;
    /**
     * These two texts are the only values sent to the page callbacks that report an outcome, so
     * the page scripts must compare against exactly these strings.
     */
    String successText = "成功";
    String failureText = "失败";
    /**
     * Comes from getMessageApi and is used only by the bridge's redirectUrl.
     */
    private SpreadShareApi redirectRepo = ServiceFactory.getMessageApi();
    /**
     * Comes from getPayApi and is used only by shareGame to fetch share data.
     */
    private final AccountApi gameRepo = ServiceFactory.getPayApi();
    /**
     * Read from the "YaoQingURL" extra; it is used only when gameName matches none of the fixed
     * codes.
     */
    private String inviteUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Hides the status bar so the game page gets the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        userId = App.getInstance().getCurrentUserId();
        gameName = getIntent().getStringExtra("gameName");
        inviteUrl = getIntent().getStringExtra("YaoQingURL");
        // Must run after gameName and inviteUrl are read, because initWebView chooses the page
        // from them.
        initWebView();
    }

    public void initWebView() {
        //启用js
        yxWebView.getSettings().setJavaScriptEnabled(true);
        // Together with overview mode on the line below, this lays the page out at its own
        // viewport width and then scales it to fit the screen.
        yxWebView.getSettings().setUseWideViewPort(true);
        //设置是否允许WebView访问文件数据  支持file协议
        yxWebView.getSettings().setAllowFileAccess(true);
        yxWebView.getSettings().setLoadWithOverviewMode(true);
        //默认缓存模式
        yxWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Page scripts reach JsBridge's annotated methods as window.android.<method>, so this name
        // must match what the game pages call.
        yxWebView.addJavascriptInterface(new JsBridge(), "android"); //添加js接口
        yxWebView.getSettings().setDomStorageEnabled(true);

        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB limit for the application cache.
        yxWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8); //设置缓存大小
        // The application cache is kept in the app's private cache directory.
        String appCacheDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        yxWebView.getSettings().setAppCachePath(appCacheDir);
        yxWebView.getSettings().setAllowFileAccess(true);
        yxWebView.getSettings().setAppCacheEnabled(true);

        // Both branches of shouldOverrideUrlLoading return true, so the view never follows a link
        // on its own; game links are reloaded explicitly and all others leave the app.
        yxWebView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                if (!isGameUrl(url)) {
                    openInBrowser(url);
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start shows the loading dialog and every page finish hides it, so a
                // redirect shows the dialog again.
                showDialog();
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                super.onPageFinished(view, url);
                hideDialog();
            }
        });

        // Codes 0–3, 5–7 and 9–16 each load one fixed page; "4", "8" and any unknown code fall
        // through to the invite URL. For example, "7" loads the xiaoxiaole page and "4" goes to
        // the inviteUrl branch. Codes 10 and 11 use ports 3103 and 3102, and codes 12–16 use port
        // 3001.
        if (gameName.equals("0")) {
            yxWebView.loadUrl("http://games.example/peepee/game.html");
        } else if (gameName.equals("1")) {  //21点
            yxWebView.loadUrl("http://games.example/21dian/21dian.html");
        } else if (gameName.equals("2")) {  //拼图
            yxWebView.loadUrl("http://games.example/pintu/index.html");
        } else if (gameName.equals("3")) {
            yxWebView.loadUrl("http://games.example/moveToDouble/index.html");
        } else if (gameName.equals("5")) { //跳兔子
            yxWebView.loadUrl("http://games.example/jumpTuZhi/index.html");
        } else if (gameName.equals("6")) { //不同
            yxWebView.loadUrl("http://games.example/different/index.html");
        } else if (gameName.equals("7")) { //消消乐
            yxWebView.loadUrl("http://games.example/xiaoxiaole/index.html");
        } else if (gameName.equals("9")) {  //听歌识曲
            yxWebView.loadUrl("http://games.example/guessMusic/index.html");
        } else if (gameName.equals("10")) {
            yxWebView.loadUrl("http://games.example:3103");
        } else if (gameName.equals("11")) {
            yxWebView.loadUrl("http://games.example:3102/");
        } else if (gameName.equals("12")) {
            yxWebView.loadUrl("http://games.example:3001/pintu/index.html");
        } else if (gameName.equals("13")) {
            yxWebView.loadUrl("http://games.example:3001/shengjingmao/index.html");
        } else if (gameName.equals("14")) {
            yxWebView.loadUrl("http://games.example:3001/noBlack/index.html");
        } else if (gameName.equals("15")) { //剪刀石头布
            yxWebView.loadUrl("http://games.example:3001/fingerGuess/index.html");
        } else if (gameName.equals("16")) { //捡金币
            yxWebView.loadUrl("http://games.example:3001/catchGold/index.html");
        }
        else if (isGameUrl(inviteUrl)) {
            yxWebView.loadUrl(inviteUrl);
        } else {
            openInBrowser(inviteUrl);
        }
    }

    //游戏页面（本页自己加载的游戏域名）才在带 js 接口的 WebView 里打开
    private static boolean isGameUrl(String url) {
        return url != null && "games.example".equalsIgnoreCase(Uri.parse(url).getHost());
    }

    //其他链接交给系统浏览器
    private void openInBrowser(String url) {
        // If no installed app can handle the URL, the ActivityNotFoundException is caught and only
        // its stack trace is printed.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Sends a one-to-one chat text message whose attributes make it show as a link card carrying
     * the sender's name and avatar. It reads App.getInstance().user, so a user object must already
     * be loaded.
     */
    private void sendInviteMessage(String toUser,String content,String extra) {

        EMMessage emMessage = EMMessage.createTxtSendMessage(content, toUser);
        emMessage.setChatType(EMMessage.ChatType.Chat);
        emMessage.setAttribute("fromNickname", App.getInstance().user.userName);
        emMessage.setAttribute("fromAvatar", App.getInstance().user.userIcon);
        emMessage.setAttribute("link", true);
        emMessage.setAttribute("content", "快来和我一起玩玩吧");
        emMessage.setAttribute("title", "朋友邀你一起玩！");
        emMessage.setAttribute("img", "http://f1.webshare.mob.com/dimgs/1c950a7b02087bf41bc56f07f7d3572c11dfcf36.jpg");
        // The message text and its link attribute are both the URL the page passed in.
        emMessage.setAttribute("url", content);
        emMessage.setAttribute("type", "4");
        emMessage.setAttribute("goodid", "");
        EMClient.getInstance().chatManager().sendMessage(emMessage);
    }

    /**
     * The bridge's addFriend passes a user id in as badgesName; it is wrapped in a NameHolder and
     * posted on the default EventBus, where subscribers elsewhere in the app act on it.
     */
    public void postAddFriendEvent(String badgesName) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new NameHolder(badgesName));
    }

    //分享到第三方
    private void shareGame(String id,String sssdkPlatformName){
        // A null observable ends the call without any request or message to the page.
        Observable<ResponseModel<GameShareBean>> observable = gameRepo.getGameShareUrl(id);
        if (observable == null) return;
        observable
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<GameShareBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<GameShareBean> responseModel) {
                        handleResponse(responseModel);
                    }

                    private void handleResponse(ResponseModel<GameShareBean> bean) {
                        // A codeStatus of 1 marks success in every response handler here; any
                        // other value only shows the server's message as a toast.
                        if (bean.getCodeStatus() != 1) {
                            ToastUtils.showToast(WebActivity.this, bean.getMessage());
                        }
                        else {
                            String content,imageUrl;
                            String defaultImage = "http://f1.webshare.mob.com/dimgs/1c950a7b02087bf41bc56f07f7d3572c11dfcf36.jpg";
                            String defaultContent = "快来和我一起玩玩哇！";
                            imageUrl = bean.data.getShareImage();
                            if (imageUrl!=null) {
                                if (imageUrl.contains("http")&&!imageUrl.contains("https")) {
                                    imageUrl=imageUrl.replaceFirst("^http:", "https:");
                                }
                            }
                            else {
                                imageUrl = defaultImage;
                            }

                            content = bean.data.getShareContent();
                            if (content!=null) {

                            }
                            else {
                                // Only a null share text is replaced by the default text; an empty
                                // string is passed on unchanged.
                                content = defaultContent;
                            }

                            // The title and link URL go to the share call exactly as the server
                            // returned them.
                            ShareUtils.shareWebpageToPlatform(App.getContext(), sssdkPlatformName,
                                    bean.data.getShareTitle(),
                                    content,
                                    imageUrl,
                                    bean.data.getLinkUrl());
                        }
                    }
                });
    }

    class JsBridge {
        @JavascriptInterface
        public void finish() {
            // This closes the whole activity, and with it the game; buyYoudian below does the
            // same.
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public void getYd() {
            fetchYoudian();
        }

        @JavascriptInterface
        public void addYd(String code, String num) {
            addYoudian(code, num);
        }

        @JavascriptInterface
        public void reduceYd(String code, String num) {
            reduceYoudian(code, num);
        }

        @JavascriptInterface
        public String getUserImg() {
            return App.getInstance().getFaceImg();
        }

        @JavascriptInterface
        public String getNickName() {
            return App.getInstance().getUserName();
        }

        @JavascriptInterface
        public void getAd(String type) {
            loadAds(type);
        }

        @JavascriptInterface
        public void saveScore(String m, String n) {
            // Passes m and n to saveScore3 unchanged; they reach saveGameScore on either side of
            // the user id.
            saveScore3(m, n);
        }

        @JavascriptInterface
        public void getCallCount() {
            loadCallCount();
        }

        @JavascriptInterface
        public void reviseUser(String name, String sex) {
            reviseUser3(name, sex);
        }

        @JavascriptInterface
        public void getSort(String dateBegin, String dateEnd, String type, String rankRangeBegin, String rankRangeEnd) {
            loadSort(dateBegin, dateEnd, type, rankRangeBegin, rankRangeEnd);
        }

        @JavascriptInterface
        public void buyYoudian() {
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public void getSignRecords() {
            fetchRecords();
        }

        @JavascriptInterface
        public void getCastInfo(String tipsNumber, String tipsRangeDay) {
            loadCastInfo(tipsNumber, tipsRangeDay);
        }

        @JavascriptInterface
        public void getUserInfo() {
            // Builds comma-separated key=value pairs, for example
            // "UserID=42,NickName=Ann,FaceImg=a.png", and sends them inside single quotes as one
            // string argument.
            String userInfo = "UserID=" + App.getInstance().getCurrentUserId() + ",NickName=" + App.getInstance().getUserName() + ",FaceImg=" + App.getInstance().getFaceImg();
            // Runs the page callback on the view's own thread rather than the bridge thread.
            yxWebView.post(() -> yxWebView.loadUrl("javascript:getUserInfoFromJava('" + userInfo + "')"));
        }

        @JavascriptInterface
        public void getId() {
            String userId = App.getInstance().getCurrentUserId();
            yxWebView.post(() -> yxWebView.loadUrl("javascript:getIdFromJava('" + userId + "')"));
        }

        @JavascriptInterface
        public void shareWeixin(String m) {
            // Each share method picks a fixed index into ShareChannels.shareSdkNames: 0 here, then
            // 2, 3 and 5 below.
            shareGame(m, ShareChannels.shareSdkNames[0]);
        }

        @JavascriptInterface
        public void shareQq(String m) {
            shareGame(m, ShareChannels.shareSdkNames[2]);
        }

        @JavascriptInterface
        public void shareWeixinChat(String m) {
            shareGame(m, ShareChannels.shareSdkNames[3]);
        }

        @JavascriptInterface
        public void shareQqZ(String m) {
            shareGame(m, ShareChannels.shareSdkNames[5]);
        }

        @JavascriptInterface
        public void redirectUrl() {
            // Shows the loading dialog, which is hidden after the reply or on error. The returned
            // URL is not used; a failure status only shows a toast.
            showDialog();
            redirectRepo.getSevenEarnShareUrl()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResponseModel<String>>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideDialog();
                        }

                        @Override
                        public void onNext(ResponseModel<String> model) {
                            handleResponse(model);
                            hideDialog();
                        }

                        private void handleResponse(ResponseModel<String> model) {
                            if (model.getCodeStatus() != 1) {
                                ToastUtils.showToast(WebActivity.this, model.getMessage());
                            }

                        }
                    });
        }

        @JavascriptInterface
        public void addFriend(String userId) {
            postAddFriendEvent(userId);
        }

        @JavascriptInterface
        public void inviteFriend(String userId,String url, String gameName) {
            // The arguments are passed in the same order as sendInviteMessage's parameters: target
            // user, the URL that becomes the message text, and the game name.
            sendInviteMessage(userId,url,gameName);
        }

        @JavascriptInterface
        public void gainYoudian() {

        }
    }

    /**
     * On success the coin count is JSON-encoded by Gson (an integer 120 becomes "120") and sent as
     * ydFromJava('120'). A non-success status only shows a toast and never calls the page, while a
     * network error sends failureText.
     */
    public void fetchYoudian() {
        ServiceFactory.getShopApi().getCoins(App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<Integer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        yxWebView.loadUrl("javascript:ydFromJava('" + failureText + "')");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(WebActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<Integer> youdian) {
                        handleResponse(youdian);
                    }

                    private void handleResponse(ResponseModel<Integer> bean) {
                        if (bean.getCodeStatus() != 1) {
                            ToastUtils.showToast(WebActivity.this, bean.getMessage());
                        } else {
                            Gson gson = new Gson();
                            yxWebView.loadUrl("javascript:ydFromJava('" + gson.toJson(bean.data) + "')");
                        }
                    }
                });
    }

    /**
     * Asks the server to add num coins for code to the current user. The page hears back through
     * addYdFromJava with successText or, on a network error, failureText; a non-success status
     * gives only a toast.
     */
    public void addYoudian(String code, String num) {
        ServiceFactory.getShopApi().rewardYouDian(App.getInstance().getCurrentUserId(), code, num)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        yxWebView.loadUrl("javascript:addYdFromJava('" + failureText + "')");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(WebActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        handleResponse(model);
                    }

                    private void handleResponse(ResponseModel<BaseBean> bean) {
                        if (bean.getCodeStatus() != 1) {
                            ToastUtils.showToast(WebActivity.this, bean.getMessage());
                        } else {
                            yxWebView.loadUrl("javascript:addYdFromJava('" + successText + "')");
                        }
                    }
                });
    }

    /**
     * Mirrors addYoudian but subtracts coins and answers through reduceYdFromJava with the same
     * success/failure texts.
     */
    public void reduceYoudian(String code, String num) {
        ServiceFactory.getShopApi().subtractYouDian(App.getInstance().getCurrentUserId(), code, num)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        yxWebView.loadUrl("javascript:reduceYdFromJava('" + failureText + "')");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(WebActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        handleResponse(model);
                    }

                    private void handleResponse(ResponseModel<BaseBean> bean) {
                        if (bean.getCodeStatus() != 1) {
                            ToastUtils.showToast(WebActivity.this, bean.getMessage());
                        } else {
                            yxWebView.loadUrl("javascript:reduceYdFromJava('" + successText + "')");
                        }
                    }
                });
    }

    /**
     * Ad data for the given type is sent to adFromJava as a JSON array. On a network error the
     * page gets failureText but no toast is shown, unlike the other requests.
     */
    public void loadAds(String type) {
        ServiceFactory.getShopApi().getGameAds(type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<GameGuanggaoBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        yxWebView.loadUrl("javascript:adFromJava('" + failureText + "')");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<List<GameGuanggaoBean>> model) {
                        handleResponse(model);
                    }

                    private void handleResponse(ResponseModel<List<GameGuanggaoBean>> bean) {
                        if (bean.getCodeStatus() != 1) {
                            ToastUtils.showToast(WebActivity.this, bean.getMessage());
                        } else {
                            Gson gson = new Gson();
                            yxWebView.loadUrl("javascript:adFromJava('" + gson.toJson(bean.data) + "')");
                        }
                    }
                });
    }

    /**
     * The page learns that the score was saved only through saveScoreFromJava(successText); a
     * non-success status only shows a toast.
     */
    public void saveScore3(String m, String n) {
        ServiceFactory.getShopApi().saveGameScore(m, App.getInstance().getCurrentUserId(), n)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<BaseBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        yxWebView.loadUrl("javascript:saveScoreFromJava('" + failureText + "')");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(WebActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<BaseBean> model) {
                        handleResponse(model);
                    }

                    private void handleResponse(ResponseModel<BaseBean> bean) {
                        if (bean.getCodeStatus() != 1) {
                            ToastUtils.showToast(WebActivity.this, bean.getMessage());
                        } else {
                            yxWebView.loadUrl("javascript:saveScoreFromJava('" + successText + "')");
                        }
                    }
                });
    }

    /**
     * The returned string is placed into the script call as it is, without JSON encoding.
     */
    public void loadCallCount() {
        ServiceFactory.getShopApi().getApiCallCount(App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        yxWebView.loadUrl("javascript:getCallCountFromJava('" + failureText + "')");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(WebActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<String> model) {
                        handleResponse(model);
                    }

                    private void handleResponse(ResponseModel<String> bean) {
                        if (bean.getCodeStatus() != 1) {
                            ToastUtils.showToast(WebActivity.this, bean.getMessage());
                        } else {
                            yxWebView.loadUrl("javascript:getCallCountFromJava('" + bean.data + "')");
                        }
                    }
                });
    }

    /**
     * On success the app-wide user is replaced by bean.data.convert(1) and saved through
     * SessionManager before the page is told. Later reads of the name or avatar, such as
     * getNickName, then see the new values.
     */
    public void reviseUser3(String name, String sex) {
        ServiceFactory.getShopApi().updateNickAndGender(App.getInstance().getCurrentUserId(), name, sex)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<UUUser>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        yxWebView.loadUrl("javascript:reviseUserFromJava('" + failureText + "')");
                        hideDialog();
                        ToastUtils.showToast(WebActivity.this, "加载出错了");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<UUUser> model) {
                        handleResponse(model);
                    }

                    private void handleResponse(ResponseModel<UUUser> bean) {
                        if (bean.getCodeStatus() != 1) {
                            ToastUtils.showToast(WebActivity.this, bean.getMessage());
                        } else {
                            App.getInstance().user = bean.data.convert(1);
                            SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);

                            yxWebView.loadUrl("javascript:reviseUserFromJava('" + successText + "')");
                        }
                    }
                });
    }

    /**
     * Sends only getList() of the ranking reply, as JSON, to getSortFromJava; the other fields of
     * the reply are not passed on.
     */
    private void loadSort(String dateBegin, String dateEnd, String type, String rankRangeBegin, String rankRangeEnd) {
        ServiceFactory.getShopApi().getGameRanking(App.getInstance().getCurrentUserId(), dateBegin, dateEnd, type, rankRangeBegin, rankRangeEnd)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<YouxiPanghangBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        yxWebView.loadUrl("javascript:getSortFromJava('" + failureText + "')");
                        hideDialog();
                        ToastUtils.showToast(WebActivity.this, "加载出错了");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);

                    }

                    @Override
                    public void onNext(ResponseModel<YouxiPanghangBean> model) {
                        handleResponse(model);
                    }

                    private void handleResponse(ResponseModel<YouxiPanghangBean> bean) {
                        if (bean.getCodeStatus() != 1) {
                            ToastUtils.showToast(WebActivity.this, bean.getMessage());
                        } else {
                            Gson gson = new Gson();
                            yxWebView.loadUrl("javascript:getSortFromJava('" + gson.toJson(bean.data.getList()) + "')");
                        }
                    }
                });
    }

    /**
     * The whole sign-in record object is JSON-encoded and sent to recordsFromJava.
     */
    private void fetchRecords() {
        ServiceFactory.getShopApi().getSignRecords(App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<YouxiTianshuBean>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        yxWebView.loadUrl("javascript:recordsFromJava('" + failureText + "')");
                        hideDialog();
                        ToastUtils.showToast(WebActivity.this, "加载出错了");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<YouxiTianshuBean> model) {
                        handleResponse(model);
                    }

                    private void handleResponse(ResponseModel<YouxiTianshuBean> bean) {
                        if (bean.getCodeStatus() != 1) {
                            ToastUtils.showToast(WebActivity.this, bean.getMessage());
                        } else {
                            Gson gson = new Gson();
                            yxWebView.loadUrl("javascript:recordsFromJava('" + gson.toJson(bean.data) + "')");
                        }
                    }
                });
    }

    /**
     * Unlike the other requests, this one sends no user id; the broadcast list depends only on
     * tipsNumber and tipsRangeDay.
     */
    private void loadCastInfo(String tipsNumber, String tipsRangeDay) {
        ServiceFactory.getShopApi().getGameBroadcast(tipsNumber, tipsRangeDay)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<GuangboBean>>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        yxWebView.loadUrl("javascript:castInfoFromJava('" + failureText + "')");
                        hideDialog();
                        ToastUtils.showToast(WebActivity.this, "加载出错了");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ResponseModel<List<GuangboBean>> model) {
                        handleResponse(model);
                    }

                    private void handleResponse(ResponseModel<List<GuangboBean>> bean) {
                        if (bean.getCodeStatus() != 1) {
                            ToastUtils.showToast(WebActivity.this, bean.getMessage());
                        } else {
                            Gson gson = new Gson();
                            yxWebView.loadUrl("javascript:castInfoFromJava('" + gson.toJson(bean.data) + "')");
                        }
                    }
                });
    }


    /**
     * Releases the WebView's resources once the activity ends; the null check skips a view that
     * was never bound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (yxWebView != null) {
            yxWebView.destroy();
        }
    }
}
