/*
 * Shows the page from the "ZANWAIURL" extra in a WebView with the same settings as
 * ZanWaiWebActivity, covering each page load with the loading dialog. Tapping img_backapp closes
 * the screen. It has no JavaScript bridge, no history arrows and no submit step.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;

public class ZanWaidetailActivity extends BaseActivity {
    @BindView(R.id.yxWebView)
    WebView yxWebView;
    @BindView(R.id.img_backapp)
    ImageView img_backapp;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zanwaidetail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Null if the extra is absent, and it is passed straight to loadUrl.
        url = getIntent().getStringExtra("ZANWAIURL");
        setupViews();
    }

    private void setupViews() {
        yxWebView.getSettings().setJavaScriptEnabled(true);
        yxWebView.getSettings().setUseWideViewPort(true);
        yxWebView.getSettings().setAllowFileAccess(true);
        yxWebView.getSettings().setLoadWithOverviewMode(true);
        yxWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        yxWebView.getSettings().setDomStorageEnabled(true); // 激活DomStorage
        // 1024 * 1024 * 8 = 8,388,608 bytes of app cache.
        yxWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8); //设置缓冲大小，我设的是8M
        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        yxWebView.getSettings().setAppCachePath(appCacheDir);//缓存文件路径

        yxWebView.getSettings().setAllowFileAccess(true);
        yxWebView.getSettings().setAppCacheEnabled(true);
        // Links followed inside the page also fire these callbacks, so the dialog opens and closes
        // for every page, not only the first.
        yxWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                showDialog();

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideDialog();
            }
        });
        yxWebView.loadUrl(url);
        img_backapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen whatever the WebView history holds. No result is set, so a
                // caller waiting for one receives RESULT_CANCELED.
                finish();
            }
        });
    }

}
