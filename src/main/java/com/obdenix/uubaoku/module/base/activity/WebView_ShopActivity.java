/*
 * Hosts a shop web page inside a WebView and links it to native screens. initData reads the
 * "xiukeid" and "type" intent extras and configures the WebView. It then loads a start URL chosen
 * by type, sending the token as a header when one exists. Page script calls the "android" bridge
 * to close the screen, open native screens, show a goods spec popup through a main-thread Handler,
 * or receive the token. The header bar restyles as the page scrolls, and back navigation walks web
 * history except on a fixed set of root pages, where the activity closes.
 */
package com.obdenix.uubaoku.module.base.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.ShopWebBinding;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.TextClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.capitalaccount.activity.MinVaultActivity;
import com.obdenix.uubaoku.module.goods.activity.SearchHotGoodsActivity;
import com.obdenix.uubaoku.module.group.item.GoodsSpecPopupWindow;
import com.obdenix.uubaoku.module.xiukeshop.model.XiukeShareBean;
import com.obdenix.uubaoku.module.xiukeshop.redirect.RedirectHandler;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.observable.ActivitySubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebView_ShopActivity extends BaseActivity {

    ShopWebBinding binding;
    /**
     * Read from the "xiukeid" extra and appended unchanged to every start URL; if the extra is
     * absent it is null, and string concatenation then writes the text "null" into the URL.
     */
    private String xiukeId;
    /**
     * Starts empty, so a back press before the first onPageFinished matches none of the root-page
     * patterns and falls through to goBack or finish.
     */
    private String currentUrl = "";
    /**
     * Defaults to 1 when the extra is missing; 2 selects the mall index and 3 the shop index,
     * while any other value loads the home page.
     */
    private int type = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        //使当前Activity的状态栏文字变黑
        ActivityUtil.setStatusBarDarkFont(this, true);

        // The binding must exist and type and xiukeId must be read before initWebSettings runs,
        // because it uses all three to load the first page.
        binding = DataBindingUtil.bind(findViewById(R.id.lay));
        xiukeId = this.getIntent().getStringExtra("xiukeid");
        type = this.getIntent().getIntExtra("type", 1);
        initWebSettings();
        bindListeners();
    }

    /**
     * Runs on the main thread through EventBus; code 25 reloads the order list, code 24 is a
     * no-op, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MultiHolder multiHolder) {
        switch (multiHolder.getCode()) {
            case 24:
                break;
            case 25:
                loadUrlWithToken();
                break;
        }
    }

    /**
     * Loads supermarketOrderListUrl followed by xiukeId, adding the "token" header only when the
     * stored token is non-empty.
     */
    private void loadUrlWithToken() {
        String token = App.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("token", token);
            binding.webView.loadUrl(AppUrls.supermarketOrderListUrl + xiukeId, headers);
        } else {
            binding.webView.loadUrl(AppUrls.supermarketOrderListUrl + xiukeId);
        }
    }

    /**
     * Registered under the name "android", so page script calls it as android.redirect(...) and
     * android.getToken(...); WebView invokes these methods on its own background thread, not the
     * UI thread.
     */
    class JsInterface {

        @JavascriptInterface
        public void redirect(String url) {
            // The original casing is kept because matching below uses the lowercased copy, and
            // RedirectHandler receives both forms.
            String rawUrl = url;
            url = url.toLowerCase();

            LogUtil.logVerbose("交互打印数据url:" + url);
            // The checks run in order and the first match wins; they are plain substring tests, so
            // any URL containing "close" anywhere finishes the activity.
            if (url.contains("close")) {
                WebView_ShopActivity.this.finish();
            } else if (url.contains("/user/mywallet")) {
                Intent intent = new Intent(WebView_ShopActivity.this, MinVaultActivity.class);
                WebView_ShopActivity.this.startActivity(intent);
                WebView_ShopActivity.this.finish();
            } else if (url.contains("/special/index/1068")) {
                Intent intent = new Intent(WebView_ShopActivity.this, WebView_NewActivity.class);
                intent.putExtra("url", AppUrls.mainUrl + "/special/index/1068");
                intent.putExtra("imgfinish", 1);
                WebView_ShopActivity.this.startActivity(intent);
            } else if (url.contains("/sviporder/createorder?goodsid=")) {
                // The popup must be built on the main thread, so the lowercased URL is handed to
                // messageHandler with what = 0 instead of being handled here.
                Message msg = new Message();
                msg.what = 0;
                Bundle bundle = new Bundle();
                bundle.putString("URL", url);
                msg.setData(bundle);
                messageHandler.sendMessage(msg);

            } else if (url.contains("openselectspeclayer") && url.contains("goodsid=")) {
                Message msg = new Message();
                msg.what = 0;
                Bundle bundle = new Bundle();
                bundle.putString("URL", url);
                msg.setData(bundle);
                messageHandler.sendMessage(msg);
            } else {
                // Any URL not matched above goes to RedirectHandler with an empty second argument,
                // along with both the lowercased and the original URL.
                RedirectHandler.handleRedirect(WebView_ShopActivity.this, url, "", rawUrl);
            }
        }

        @JavascriptInterface
        public void getToken(String url) {
            String token = App.getInstance().getToken();
            // Without a token nothing is sent back. Otherwise the page's noticeGame function gets
            // one string, "url,token", and the call is posted because this method runs off the UI
            // thread.
            if (!TextUtils.isEmpty(token)) {
                binding.webView.post(() -> binding.webView.loadUrl("javascript:noticeGame('" + url + "," + token + "')"));
            }
        }
    }

    /**
     * Created without an explicit Looper while the activity is being constructed, so it binds to
     * that thread's looper and handleMessage runs there.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                String url1 = msg.getData().getString("URL");
                String goodsid = "";
                if (url1.contains("/sviporder/createorder?goodsid=")) {
                    // Takes everything after the first "goodsid="; for example
                    // ".../sviporder/createorder?goodsid=88&n=2" yields "88&n=2", so any later
                    // query parameters stay in the id.
                    goodsid = url1.split("goodsid=")[1];

                } else if (url1.contains("openselectspeclayer") && url1.contains("goodsid=")) {
                    goodsid = url1.split("goodsid=")[1];

                }
                // An empty id, as when the URL ends right after "goodsid=", shows no popup.
                if (!TextUtils.isEmpty(goodsid)) {
                    GoodsSpecPopupWindow goodsSpecPopupWindow = new GoodsSpecPopupWindow(WebView_ShopActivity.this, "" + goodsid);
                    // The create-order case hides the add-to-cart button and sets type 4. The
                    // spec-layer case sets type 0, hides the buy button and recolours the cart
                    // button.
                    if (url1.contains("/sviporder/createorder?goodsid=")) {
                        goodsSpecPopupWindow.mBtnToCart.setVisibility(View.GONE);
                        goodsSpecPopupWindow.setmType(4);
                    } else if (url1.contains("openselectspeclayer") && url1.contains("goodsid=")) {
                        goodsSpecPopupWindow.setmType(0);
                        goodsSpecPopupWindow.mBtnBuy.setVisibility(View.GONE);
                        goodsSpecPopupWindow.mBtnToCart.setBackgroundColor(Color.parseColor("#FFA019"));
                    }
                    // The dismiss listener is required by the popup but both callbacks do nothing.
                    goodsSpecPopupWindow.setmPupDismissListener(new TextClickListener() {
                        @Override
                        public void onTextClick(View view, String tag) {
                        }

                        @Override
                        public void onTextLongClick(View v, String content) {

                        }

                    });
                }
            }
        }
    };

    /**
     * Configures the WebView, loads the start page and attaches the scroll listener; it assumes
     * binding, type and xiukeId are already set.
     */
    private void initWebSettings() {
        binding.webView.addJavascriptInterface(new JsInterface(), "android");
        binding.webView.getSettings().setJavaScriptEnabled(true);// 支持JS
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setAllowFileAccess(true); // 允许访问文件
        binding.webView.getSettings().setLoadWithOverviewMode(true);//自适应
        binding.webView.getSettings().setDomStorageEnabled(true);
        // 设置缓存
        binding.webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        binding.webView.getSettings().setAppCachePath(appCachePath);
        binding.webView.getSettings().setAppCacheEnabled(false);
        // With no active network, or an available one, pages load normally; only when network info
        // exists but reports unavailable does the WebView fall back to cache only.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            if (activeNetwork.isAvailable()) {
                binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            } else {
                binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
            }
        }
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        binding.webView.getSettings().setSupportZoom(true);//支持缩放
        binding.webView.getSettings().setBuiltInZoomControls(true);//缩放按钮
        binding.webView.getSettings().setSupportMultipleWindows(false);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Replaces the default user agent entirely, so pages see only this fixed string.
        binding.webView.getSettings().setUserAgentString("yiuxiu_Android1");
        // Mixed-content compatibility is applied only above API 21 and is set again in
        // onPageFinished.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.webView.setWebViewClient(new ShopWebViewClient());
        // type only takes effect when a token exists; without one the home page is loaded with no
        // header, whatever type is.
        String token = App.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("token", token);
            if (type == 2) {
                binding.webView.loadUrl(AppUrls.supermarketMallIndexUrl + xiukeId, headers);
            } else if (type == 3) {
                binding.webView.loadUrl(AppUrls.supermarketShopIndexUrl + xiukeId, headers);
            } else {
                binding.webView.loadUrl(AppUrls.mainUrl + "/Home/Index?shareXiuKeId=" + xiukeId, headers);
            }
        } else {
            binding.webView.loadUrl(AppUrls.mainUrl + "/Home/Index?shareXiuKeId=" + xiukeId);
        }

        // View.setOnScrollChangeListener exists only from API 23, so older devices get no header
        // restyling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //根据滚动位置切换顶部栏样式
                    if (oldScrollY > 255 && oldScrollY < 510) {
                        binding.topLayout.getBackground().setAlpha(oldScrollY - 255);

                    } else if (oldScrollY > 510) {
                        binding.topLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                        binding.includedShopHeader.imgSaoScan.setImageResource(R.drawable.img_saoyisao_black_home);
                        binding.includedShopHeader.imgSousuoWhite.setImageResource(R.drawable.img_sousou_gray);
                        binding.includedShopHeader.llInputWhite.setBackgroundResource(R.drawable.shape_write_00_40_transparent);
                        binding.includedShopHeader.tetWrite.setTextColor(Color.parseColor("#999999"));
                        binding.includedShopHeader.imgShareShop.setImageResource(R.drawable.ic_header_share_tran);
                        binding.includedShopHeader.imgCloseShop.setImageResource(R.drawable.img_black_close_shop);
                    } else {
                        binding.topLayout.setBackgroundColor(Color.parseColor("#00000000"));
                        binding.includedShopHeader.imgSaoScan.setImageResource(R.drawable.img_saoyisao_white_home);
                        binding.includedShopHeader.imgSousuoWhite.setImageResource(R.drawable.img_sousou_write1);
                        binding.includedShopHeader.llInputWhite.setBackgroundResource(R.drawable.shape_write_00_40);
                        binding.includedShopHeader.tetWrite.setTextColor(Color.parseColor("#ffffff"));
                        binding.includedShopHeader.imgShareShop.setImageResource(R.drawable.ic_header_share);
                        binding.includedShopHeader.imgCloseShop.setImageResource(R.drawable.img_write_close_shop);
                    }
                }
            });
        }
    }

    private void bindListeners() {
        // Same rule as onBackPressed. Inside this lambda, super.onBackPressed calls BaseActivity's
        // version, bypassing the override below, so root pages close the activity instead of
        // stepping back in web history.
        binding.includedCapacityRob1.llClose.setOnClickListener(view -> {
            if (binding.webView.canGoBack()) {
                if (currentUrl.toLowerCase().contains("usercenter/index/") || (currentUrl.toLowerCase().contains("/home/index") && currentUrl.toLowerCase().contains("sharexiukeid=")) || currentUrl.toLowerCase().contains("/mall/index/") || currentUrl.toLowerCase().contains("/mall/shopindex/") || currentUrl.toLowerCase().contains("/ordermanage/orderlist/") || currentUrl.toLowerCase().contains("/mall/mallclass/")) {
                    super.onBackPressed();
                } else {
                    binding.webView.goBack();
                }
            } else {
                finish();
            }
        });

        // The shop header close button always finishes, regardless of web history.
        binding.includedShopHeader.llCloseShop.setOnClickListener(view -> finish());

        // Clicks are debounced; an empty user id starts login, otherwise the camera permission is
        // requested and ScanActivity opens only if it is granted, with a denial doing nothing.
        RxHelper.debounceClick(binding.includedShopHeader.llSaoScan, new BackgroundTask() {
            @Override
            public void doInBackground() {
                //扫一扫
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(WebView_ShopActivity.this);
                } else {
                    RxPermissions.getInstance(WebView_ShopActivity.this).requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                        if (permission.granted) {
                            startActivity(new Intent(WebView_ShopActivity.this, ScanActivity.class));
                        }
                    });
                }
            }
        });

        RxHelper.debounceClick(binding.includedShopHeader.llShareShop, new BackgroundTask() {
            @Override
            public void doInBackground() {
                //分享
                showSharePopup(xiukeId);
            }
        });

        RxHelper.debounceClick(binding.includedShopHeader.llInputWhite, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(WebView_ShopActivity.this, SearchHotGoodsActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches share data for the given id, with the request on IO and the callback on main; only a
     * null user id sends the user to login.
     */
    private void showSharePopup(String shareId) {
        if (App.getInstance().getCurrentUserId() != null) {

            RxHelper.applyIoMainSchedulers(ServiceFactory.getCartApi().getXiukeShareUrl(App.getInstance().getCurrentUserId(), shareId)).subscribe(new ActivitySubscriber(this) {
                @Override
                public void onNext(Object o) {

                    // The subscriber yields Object, so the response is cast to the expected model
                    // before use.
                    handleShareResponse((ResponseModel<XiukeShareBean>) o);

                }

                public void handleShareResponse(ResponseModel<XiukeShareBean> entity) {
                    // A codeStatus of 1 is success and opens the share popup with the returned
                    // fields plus shareId and an empty string; any other status shows the server's
                    // message as a toast.
                    if (entity.getCodeStatus() != 1) {
                        ToastUtils.showToast(App.getContext(), entity.getMessage());
                    } else {
                        sharePupShow(entity.data.getShareTitle(), entity.data.getShareContent(), entity.data.getShareImage(), entity.data.getShareUrl(), shareId, "", entity.data.getShopLogo(), entity.data.getShopName());
                    }
                }
            });
        } else {
            LoginChecker.startOneLoginIfLoggedOut(WebView_ShopActivity.this);
        }
    }

    public class ShopWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String mUrl) {
            LogUtil.logVerbose("shouldOverrideUrl:" + view.getTitle() + "------" + mUrl);
            // The title is cleared before each navigation. The returned value follows
            // WebViewClient rules: false lets the WebView load the URL, and true means the app
            // handled it.
            binding.includedCapacityRob1.tvTitle.setText("");
            return RedirectHandler.handleWebRedirect(WebView_ShopActivity.this, view, mUrl, binding.topLayout, binding.bottomLayout, binding.includedCapacityRob1);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.logVerbose("onPageFinishedUrl:" + url);
            // Records the last fully loaded URL, which both back handlers test against the
            // root-page patterns.
            currentUrl = url;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Ensures network images are shown once the page has loaded.
            binding.webView.getSettings().setBlockNetworkImage(false);
            RedirectHandler.setWebTitle(WebView_ShopActivity.this, view, url, binding.topLayout, binding.bottomLayout, binding.includedCapacityRob1);
        }
    }

    @Override
    public void onBackPressed() {
        // With web history, root pages such as the user centre, the shared home page, order list
        // and mall pages close the activity, and other pages step back. Without history the
        // activity finishes.
        if (binding.webView.canGoBack()) {
            if (currentUrl.toLowerCase().contains("usercenter/index/") || (currentUrl.toLowerCase().contains("/home/index") && currentUrl.toLowerCase().contains("sharexiukeid=")) || currentUrl.toLowerCase().contains("/ordermanage/orderlist/") || currentUrl.toLowerCase().contains("/mall/index/") || currentUrl.toLowerCase().contains("/mall/shopindex/") || currentUrl.toLowerCase().contains("/mall/mallclass/")) {
                super.onBackPressed();
            } else {
                binding.webView.goBack();
            }
        } else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown to release its resources.
        if (binding.webView != null) {
            binding.webView.destroy();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseActivity; initData expects it to contain the view with id lay.
        return R.layout.activity_shopwebview;
    }
}
