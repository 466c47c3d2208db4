/*
 * Shows a web page whose address comes from the "ZANWAIURL" intent extra and lets the user step
 * back and forward through its history, with arrow icons that go dark or gray to match what the
 * history allows. The copy button puts the WebView's current URL on the clipboard and opens a
 * confirmation dialog; confirming sends that URL to getOutGoodsInfo. When the reply's codeStatus
 * is 1, the activity returns RESULT_OK with "goodsName" and "URLLINK" extras to its caller and
 * finishes. A loading dialog covers each page load and the request, and page script can close the
 * screen through the bridge registered as "android".
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.order.view.CustomOKORquxiaoDialog;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;
import rx.Subscription;

public class ZanWaiWebActivity extends BaseActivity {

    @BindView(R.id.yxWebView)
    WebView yxWebView;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.ll_close_right)
    LinearLayout ll_close_right;
    @BindView(R.id.tet_copy)
    TextView tet_copy;
    /**
     * Used only by submitLink to send the current page URL to the server.
     */
    private final ApiService apiService = ServiceFactory.getCartApi();
    private String url;
    /**
     * Null until the first submit; kept so onDestroy can cancel a request that is still running.
     */
    private Subscription submitSubscription;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.img_right)
    ImageView img_right;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zanwai;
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
        // Registered before loadUrl, so page script can call android.finish() from the first page
        // onward.
        yxWebView.addJavascriptInterface(new JsBridge(), "android");
        yxWebView.getSettings().setDomStorageEnabled(true); // 激活DomStorage
        // 1024 * 1024 * 8 = 8,388,608 bytes.
        yxWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8); //设置缓冲大小，我设的是8M
        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        yxWebView.getSettings().setAppCachePath(appCacheDir);//缓存文件路径

        yxWebView.getSettings().setAllowFileAccess(true);
        yxWebView.getSettings().setAppCacheEnabled(true);
        // Every navigation, including links followed inside the page, fires onPageStarted and
        // onPageFinished, so the loading dialog and the arrow icons follow each page and not only
        // the first.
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
                // Dark back arrow when there is a page to go back to, gray when there is none; the
                // forward arrow below follows the same rule.
                if (yxWebView.canGoBack()) {
                    img_left.setImageResource(R.drawable.img_left_back);
                } else {
                    img_left.setImageResource(R.drawable.img_left_back_gray);
                }
                if (yxWebView.canGoForward()) {
                    img_right.setImageResource(R.drawable.img_jiantou_right_black);

                } else {
                    img_right.setImageResource(R.drawable.img_jiantou_right_gray);

                }
            }
        });
        yxWebView.loadUrl(url);
        // Steps back only when history allows it; otherwise the tap does nothing and the icons
        // stay as they are.
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (yxWebView.canGoBack()) {
                    yxWebView.goBack();
                    // The icons are refreshed right after goBack here, and again by onPageFinished
                    // once the earlier page has loaded.
                    if (yxWebView.canGoBack()) {
                        img_left.setImageResource(R.drawable.img_left_back);
                    } else {
                        img_left.setImageResource(R.drawable.img_left_back_gray);
                    }
                    if (yxWebView.canGoForward()) {
                        img_right.setImageResource(R.drawable.img_jiantou_right_black);

                    } else {
                        img_right.setImageResource(R.drawable.img_jiantou_right_gray);

                    }
                }
            }
        });

        ll_close_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the back button: it moves only when there is forward history, then
                // refreshes both icons.
                if (yxWebView.canGoForward()) {
                    yxWebView.goForward();
                    if (yxWebView.canGoBack()) {
                        img_left.setImageResource(R.drawable.img_left_back);
                    } else {
                        img_left.setImageResource(R.drawable.img_left_back_gray);
                    }
                    if (yxWebView.canGoForward()) {
                        img_right.setImageResource(R.drawable.img_jiantou_right_black);

                    } else {
                        img_right.setImageResource(R.drawable.img_jiantou_right_gray);

                    }

                }
            }
        });
        tet_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the WebView's current URL, which after in-page navigation can differ from
                // the url field loaded at start.
                cm.setText(yxWebView.getUrl());

                // Both branches cancel the dialog, and only a confirmed dialog starts submitLink,
                // so cancelling leaves the URL on the clipboard and sends nothing.
                new CustomOKORquxiaoDialog(ZanWaiWebActivity.this, R.style.dialog, 0, new CustomOKORquxiaoDialog.OnConfirmListener() {

                    @Override
                    public void onConfirm(final Dialog dialog, boolean confirm) {
                        if (confirm == true) {
                            dialog.cancel();
                            submitLink();
                        } else {
                            dialog.cancel();
                        }
                    }
                }).show();

            }
        });

    }

    private void submitLink() {
        // The loading dialog opened here is closed by handleResponse and again by onCompleted on
        // success, or by onError on failure.
        showDialog();
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch views, show toasts and finish the activity.
        submitSubscription = apiService.getOutGoodsInfo(yxWebView.getUrl())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {
                       hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        // Any error, whether network or parsing, shows the same fixed retry
                        // message.
                        ToastUtils.showToast(ZanWaiWebActivity.this, "提交失败，请检查网络后重试");
                    }

                    @Override
                    public void onNext(ResponseModel<String> responseModel) {
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<String> responseModel) {
                        hideDialog();
                        // Only codeStatus 1 counts as success; for example, a reply with code 0
                        // shows the server's message and the screen stays open so the user can try
                        // another page.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(ZanWaiWebActivity.this, responseModel.getMessage());
                        } else {
                            // The intent names JianImgSeletorActivity but is only handed to
                            // setResult, so it is returned to the caller as data and does not
                            // start that activity.
                            Intent intent = new Intent(ZanWaiWebActivity.this, JianImgSeletorActivity.class);
                            Bundle resultData = new Bundle();
                            resultData.putString("goodsName", responseModel.data);
                            // The URL is read again when the reply arrives, so it reflects the
                            // page shown at that moment.
                            resultData.putString("URLLINK", yxWebView.getUrl());
                            intent.putExtras(resultData);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops later callbacks from showing toasts or calling
        // setResult on a destroyed activity.
        if (submitSubscription != null && !submitSubscription.isUnsubscribed()) {
            submitSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    class JsBridge {
        @JavascriptInterface
        public void finish() {
            ZanWaiWebActivity.this.finish();
        }

    }
}
