/*
 * Loads the page named by the intent extra "url" into a web view, under an action bar whose back
 * icon closes the activity.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.WebView;

public class GroupPanicBuyActivity extends BaseActivity {


    public String url;

    @BindView(R.id.webView)
    WebView webView;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_panic_buy;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        url = getIntent().getStringExtra("url");
        setupActionBar();
        // Both settings are applied before loadUrl, so the first load already lays out the page
        // against a wide viewport scaled to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(url);

    }

    private void setupActionBar() {
        showActionBar(true);
        setTitle("立即抢");
        setLeftIcon(R.drawable.ic_show_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });

    }


}
