/*
 * Shows a full-screen page for the URL passed in the intent's "goodsUrl" extra, with the action
 * bar hidden. initWebView turns on JavaScript and DOM storage and sets up an app cache in the
 * app's cache directory. It then loads the URL only if isWebUrl accepts it. The same http/https
 * check guards every link the page follows inside this com.tencent.smtt WebView.
 */
package com.obdenix.uubaoku.module.merchant.activity;

import android.net.Uri;
import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;

public class YoutaoWebActivity extends BaseActivity {
    protected WebView webView;
    private String goodsUrl;

    @Override
    protected void initData(Bundle savedInstanceState) {
        showActionBar(false);
        // the url has to be known before the web view loads it
        goodsUrl = getIntent().getStringExtra("goodsUrl");
        initWebView();
    }


    private void initWebView() {
        webView = (WebView) findViewById(R.id.webView);

        //启动缓存
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, which is an 8 MB cap.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // A null or non-web goodsUrl leaves the view blank.
        if (isWebUrl(goodsUrl)) {
            webView.loadUrl(goodsUrl);
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youtaoweb;
    }
}
