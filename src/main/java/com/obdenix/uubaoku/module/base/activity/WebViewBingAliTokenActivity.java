/*
 * Loads the URL passed as the "url" extra and watches each navigation for a session token,
 * returning it to the caller in EXTRA_DATA with RESULT_OK and then closing. The title-bar back
 * button and the system back key also return RESULT_OK, but with no token in EXTRA_DATA. The
 * screen is bound through the view with id lay.
 */
package com.obdenix.uubaoku.module.base.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.WebViewBinding;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.LogUtil;

public class WebViewBingAliTokenActivity extends BaseAppCompatActivity<WebViewBinding> {
    private WebViewBinding binding2;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webviewbindalitoken;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // The layout is bound here by hand from the root view with id lay, and binding2 holds the
        // views used below.
        binding2 = DataBindingUtil.bind(findViewById(R.id.lay));
        url = getIntent().getStringExtra("url");
        initListeners();
    }

    private void initListeners() {
        // Leaving by the title-bar back button still gives RESULT_OK, so the caller has to check
        // EXTRA_DATA to tell a cancel from a token.
        binding2.includedTitleBar.btnBack.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_DATA", "");
            setResult(RESULT_OK, intent);
            finish();
        });
        binding2.includedTitleBar.tvTitle.setText("");
        binding2.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.logVerbose("onPageFinished-url:" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.logVerbose("shouldOverrideUrlLoading-url:" + url);
                // Only a URL holding both "session=" and "&user_id=" is taken as the redirect that
                // carries the token.
                if (!TextUtils.isEmpty(url) && url.contains("session=") && url.contains("") && url.contains("&user_id=")) {
                    // The token comes from the text after the first "session=".
                    String temp = url.split("session=")[1];
                    String sessionToken = temp.split("")[0];
                    LogUtil.logVerbose("打印sessionToken");
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_DATA", sessionToken);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // False is returned even after a match, so the WebView goes on loading the URL
                // while the activity finishes.
                return false;
            }
        });
        binding2.webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Gives the same result as the title-bar back button: RESULT_OK with an EXTRA_DATA extra
        // that holds no token.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_DATA", "");
        setResult(RESULT_OK, intent);
        finish();
    }
}
