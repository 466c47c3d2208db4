package com.obdenix.uubaoku.module.base.activity;

/**
 * The web page screen that most of the app opens with the extras "url" and "title": the same
 * screen as WebViewActivity.
 */
public class WebView_NewActivity extends WebViewActivity {
}
