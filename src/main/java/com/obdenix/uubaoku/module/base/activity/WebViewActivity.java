/*
 * Shows web content in a WebView, picked from the intent extras: a URL, an inline HTML string, or
 * the app's navigation site when neither is given. initData reads the extras, builds the title bar
 * and the WeChat button, configures the WebView, then starts the load. The WebView holds network
 * images back until a page finishes, and a chrome client drives the progress bar. The web client
 * opens order-detail links as a native screen instead of loading them. Back steps through the
 * WebView history before leaving the activity.
 */
package com.obdenix.uubaoku.module.base.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.order.activity.NewOderDetailActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled in by WebViewActivity_ViewBinding, which the base activity is expected to run before
     * initData uses these fields.
     */
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.lay_nodata)
    LinearLayout lay_nodata;
    @BindView(R.id.tet_start_wechat)
    TextView tet_start_wechat;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Chooses how a URL is loaded; EXTRA_ACTION_CHOUJIANG, the default, adds the token cookie and
     * header.
     */
    int action;
    /**
     * Read from EXTRA_SHARE, defaulting to true; nothing in this class reads it afterwards.
     */
    boolean canShare;
    String title;
    String htmlContent;
    protected LinearLayout closeView;
    protected TextView titleView;
    public static final String EXTRA_ACTION = "EXTRA_ACTION";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_SHARE = "canShare";
    public static final String EXTRA_DATA = "moment";
    public static final int EXTRA_ACTION_CHOUJIANG = 0;
    public static final int REQUEST_FRIEND = 1;
    String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discovery_webview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);
        action = getIntent().getIntExtra(EXTRA_ACTION, EXTRA_ACTION_CHOUJIANG);
        canShare = getIntent().getBooleanExtra(EXTRA_SHARE, true);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
        htmlContent = getIntent().getStringExtra(EXTRA_DATA);
        // A null or empty title becomes "" so the title view never gets a null.
        if (StringUtils.isEmpty(title)){
            title="";
        }
        // Runs before the early returns below, so the close button and WeChat button still work on
        // the no-data layout.
        initViews();
        if (!TextUtils.isEmpty(url)&&url.contains("")){
            lay_nodata.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            return;
        }
        if(!TextUtils.isEmpty(url)&&!url.contains("")){
            ToastUtils.showToast(getApplicationContext(),"");
            finish();
            return;
        }
        initWebView();
        if (!StringUtils.isEmpty(url)) {
            if (url.startsWith("")){
                finish();
            }
            if (url.startsWith("")) finish();
            else if (action == EXTRA_ACTION_CHOUJIANG) {
                webView.getSettings().setUserAgentString("");
                // On this path the token goes out twice: as a cookie from syncCookies and as a
                // "token" request header on this first request.
                syncCookies(url);
                Map<String, String> map = new HashMap<>();
                map.put("token", App.getInstance().getToken());
                webView.loadUrl(url, map);
            } else {
                // Any other action loads the URL with no cookie or extra header.
                webView.loadUrl( url );
            }
        } else {
            if(!StringUtils.isEmpty(htmlContent)){
                // Adds a full-width style to every tag starting with "<img_onebuck_top" so those
                // images fit the view width, then renders the string as UTF-8 HTML.
                webView.loadData(htmlContent.replace("<img_onebuck_top","<img_onebuck_top style='width:100%;' "), "text/html;charset=UTF-8", "UTF-8");
            }else {
                // With no URL and no HTML, the app's navigation site is shown instead.
                webView.loadUrl(App.getInstance().getNavSite());
            }
        }
    }

    /**
     * Must run before any load in initData, because it sets JavaScript, caching and the clients
     * that the first page depends on.
     */
    public void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);// 设置支持JS
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes for the app cache, kept under the app's cache
        // directory.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String cacheDirPath =App.getContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new LoadingWebViewClient());
        webView.getSettings().setBuiltInZoomControls(true); // 设置支持缩放

        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        //等待网页加载完成后加载图片
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new OrderUrlWebViewClient());
        webView.setWebChromeClient(new WebChromeClient()
        {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; below that it is shown with the current value, e.g. 40
                // shows it at 40.
                if(newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }

            }
        });

    }

    /**
     * Intercepts order-detail links and opens them in NewOderDetailActivity; every other URL is
     * left for the WebView to load.
     */
    public class OrderUrlWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){

            LogUtil.logWarn("shouldOverrideUrl:",url);
            if (url.toLowerCase().contains("")&&url.toLowerCase().contains("order/orderdetail/")){
                // The id is the lower-cased text after the first "order/orderdetail/", e.g.
                // ".../Order/OrderDetail/AB12" gives "ab12". Limit -1 keeps a trailing empty part,
                // so a URL ending in the marker gives an empty id rather than a missing index.
                String orderId=url.toLowerCase().split("order/orderdetail/", -1)[1];
                if (TextUtils.isEmpty(orderId)){
                    ToastUtils.showToast(App.getContext(),"订单号为空！");
                    // Returning false lets the WebView load the link itself after the toast.
                    return false;
                }
                Intent intent =new Intent(WebViewActivity.this,NewOderDetailActivity.class);
                intent.putExtra("EXTRA_ID",orderId);
                startActivity(intent);
                // True stops the WebView from loading the link, since the native screen handles
                // it.
                return true;
            }
            return false;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //等待网页加载完成后加载图片
            webView.getSettings().setBlockNetworkImage(false);
        }
    }
    @Override
    public void onClick(View v) {
        // Only the title bar's close area is handled; other views routed here are ignored.
        if(v.getId() == R.id.ll_close){
            finish();
        }
    }
    private void initViews() {
        titleView = (TextView) this.findViewById(R.id.tv_title);
        closeView = (LinearLayout) this.findViewById(R.id.ll_close);
        closeView.setOnClickListener(this);
        titleView.setText(title);
        // The click is debounced, which guards against a burst of taps starting WeChat several
        // times.
        RxHelper.debounceClick(tet_start_wechat, new BackgroundTask() {
            @Override
            public void doInBackground() {
                try{
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    // Targets WeChat's launcher activity directly, in a new task, and closes this
                    // screen after a successful start.
                    ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                    finish();
                }catch (ActivityNotFoundException e){
                    // Reached when WeChat is not installed, so startActivity throws; the screen
                    // stays open.
                    ToastUtils.showToast(WebViewActivity.this, "检查到您手机没有安装微信，请安装后使用该功能");
                }

            }
        });
    }

    /**
     * Shows the loading dialog while a page loads and sends each followed link with the token
     * header.
     */
    class LoadingWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideDialog();
            //等待网页加载完成后加载图片
            view.getSettings().setBlockNetworkImage(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", App.getInstance().getToken());
            // Every followed link is reloaded here with the "token" header; returning true stops
            // the WebView loading it a second time without the header.
            view.loadUrl(url, map);
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through the page history first and leaves the activity only when there is
        // nothing left to go back to.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the dark status-bar font set at the start of initData.
        ActivityUtil.resetStatusBar(this);
    }

    /**
     * 给webview同步cookie
     */
    private void syncCookies(String url) {
        // Any failure is only printed, so the page still loads, just without the cookie.
        try {
            CookieSyncManager.createInstance(webView.getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            StringBuilder cookie = new StringBuilder();
            // The token is stored under DCLOGINKEY, with domain and path attributes after it.
            cookie.append("DCLOGINKEY=" + App.getInstance().getToken());
            cookie.append(String.format(";domain=%s",""));
            cookie.append(String.format(";path=%s",""));
            cookieManager.setCookie(url, cookie.toString());
            // Pushes the new cookie into the WebView's cookie store before loadUrl runs.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
