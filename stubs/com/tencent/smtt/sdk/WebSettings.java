// Stand-in for Tencent X5's WebSettings, passed on to the settings of Android's own web view.
// The application cache is gone from Android's web view, so its three settings are only kept.
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;

    private final android.webkit.WebSettings settings;
    private boolean appCacheEnabled;
    private String appCachePath;
    private long appCacheMaxSize;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean flag) {
        settings.setJavaScriptEnabled(flag);
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    public void setAllowUniversalAccessFromFileURLs(boolean flag) {
        settings.setAllowUniversalAccessFromFileURLs(flag);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    public void setDomStorageEnabled(boolean flag) {
        settings.setDomStorageEnabled(flag);
    }

    public void setSupportZoom(boolean support) {
        settings.setSupportZoom(support);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        settings.setBuiltInZoomControls(enabled);
    }

    public void setSupportMultipleWindows(boolean support) {
        settings.setSupportMultipleWindows(support);
    }

    public void setUserAgentString(String ua) {
        settings.setUserAgentString(ua);
    }

    public void setMixedContentMode(int mode) {
        settings.setMixedContentMode(mode);
    }

    public void setBlockNetworkImage(boolean flag) {
        settings.setBlockNetworkImage(flag);
    }

    public void setAppCacheEnabled(boolean flag) {
        appCacheEnabled = flag;
    }

    public void setAppCachePath(String path) {
        appCachePath = path;
    }

    public void setAppCacheMaxSize(long size) {
        appCacheMaxSize = size;
    }
}
