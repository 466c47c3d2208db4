/*
 * Shows an in-app web page about showker rewards, with a close button and a next button that moves
 * on to UpdateXiuke2Activity. initViews wires both buttons to the activity's onClick. It also sets
 * up the com.tencent.smtt WebView so that links open inside the view and the loading dialog shows
 * while each page loads, then starts loading the page. Leaving through the next button finishes
 * this screen, so it does not stay on the back stack.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ActivityUtil;

public class UpdateXiuke1Activity extends BaseActivity implements View.OnClickListener {

    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected TextView nextButton;
    protected WebView webView;


    private int type;
    /**
     * The default "0" is replaced in initData by the "Type" string extra, which is null when the
     * caller omits it.
     */
    private String typeString = "0";

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initViews();

        // Read after initViews, so view setup cannot depend on these values.
        type = getIntent().getIntExtra("TYPE", 0);
        typeString = getIntent().getStringExtra("Type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatexiuke1;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_close) {
            finish();
        } else if (view.getId() == R.id.tet_next) {
            Intent intent = new Intent(UpdateXiuke1Activity.this, UpdateXiuke2Activity.class);
            // Passes the user's IsAuthenticate value as "TYPE" and the fixed string "3" as "Type",
            // the same two keys this screen reads.
            intent.putExtra("TYPE", App.getInstance().user.IsAuthenticate);
            intent.putExtra("Type", "3");
            startActivity(intent);
            // Because this screen finishes after starting the next one, back from the next step
            // skips this page.
            finish();
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        nextButton = (TextView) findViewById(R.id.tet_next);
        nextButton.setOnClickListener(this);
        titleView.setText("秀商奖励说明");
        webView = (WebView) findViewById(R.id.showker_webview);
        //自适应屏幕大小
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        //设置缓存方式
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        // Caps the app cache at 8 * 1024 * 1024 = 8,388,608 bytes, stored under the app's private
        // cache directory.
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String cacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(cacheDir);
        webView.getSettings().setAllowFileAccess(false);
        // 开启Application Cache功能
        webView.getSettings().setAppCacheEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Every page start shows the dialog, including links followed inside the view;
                // onPageFinished hides it again.
                UpdateXiuke1Activity.this.showDialog();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                UpdateXiuke1Activity.this.hideDialog();
            }
        });
        webView.loadUrl("http://help.example/document/reward/instructions.html");

    }

}
