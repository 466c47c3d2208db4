/*
 * Shows the HTML string passed in the intent under "goodsInfo" in a WebView, under an action bar
 * titled 图文详情 whose back icon closes the screen.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.WebView;

public class ImageTextDetailActivity extends BaseActivity
{
    @BindView(R.id.webView)
    WebView webView;
    public String goodsInfo;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_image_text_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        // This HTML string is what loadContent renders; it is read before the page is loaded.
        goodsInfo = getIntent().getStringExtra("goodsInfo");
        initActionBar();
        loadContent();
    }

    private void initActionBar()
    {
        showActionBar(true);
        setTitle("图文详情");
        setLeftIcon(R.drawable.ic_show_back, new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }

    public void loadContent() {
        //支持内容缩放
        webView.getSettings().setUseWideViewPort(true);
        //宽度与webview一样
        webView.getSettings().setLoadWithOverviewMode(true);
        // The string is rendered as UTF-8 HTML. With a null base URL, relative links or image
        // paths inside it have no page address to resolve against.
        webView.loadDataWithBaseURL(null,goodsInfo, "text/html", "utf-8",null);
    }
}
