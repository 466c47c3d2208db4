/*
 * Shows a shop web page in a WebView inside OnesOwnShopActivity and lets the page and the native
 * app drive each other. initData reads the fragment arguments, then configures the WebView, loads
 * the page with a token header and cookie, and wires the header buttons. Page JavaScript calls
 * JsBridge, whose redirect turns URL-like strings into native screens or into Handler messages
 * that update the activity's cart badge or tab, or toggle pull-to-refresh. The native side calls
 * page functions through evaluateJavascript, with arguments escaped by escapeJsString. Scrolling
 * narrows and lifts the header search bar and fades the title.
 */
package com.obdenix.uubaoku.module.xiukeshop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.smtt.sdk.ValueCallback;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.HomeWebBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.EmptyRefreshListener;
import com.obdenix.uubaoku.listener.TextClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.base.activity.ScanActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.capitalaccount.activity.MinVaultActivity;
import com.obdenix.uubaoku.module.goods.activity.SearchHotGoodsActivity;
import com.obdenix.uubaoku.module.group.item.GoodsSpecPopupWindow;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.activity.GeneralizeShareActivity;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.AjaxHelper;
import com.obdenix.uubaoku.util.Callback;
import com.obdenix.uubaoku.util.DensityUtil;
import com.obdenix.uubaoku.util.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.obdenix.uubaoku.module.xiukeshop.redirect.RedirectHandler;
import com.obdenix.uubaoku.navigation.AppUrls;

public class OnesOwnShopFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Bound in initData; every other method reads views through it, so none of them may run before
     * initData.
     */
    private HomeWebBinding binding;

    /**
     * Layout params of the search bar (tetHomeSearch), captured once in initWebView and mutated in
     * place by the scroll listener.
     */
    private ViewGroup.MarginLayoutParams badgeLayoutParams;
    /**
     * Layout params of the title text (tetHomeAddress), shared with the scroll listener in the
     * same way as the search bar params.
     */
    private ViewGroup.MarginLayoutParams titleLayoutParams;
    /**
     * 浏览器顶部搜索栏距离顶部的最小高度，移动时保持此间距不变
     */
    private float minMarginTop;
    /**
     * Search bar top margin with the page unscrolled; scrolling subtracts from it down to
     * minMarginTop.
     */
    private float maxMarginTop;
    /**
     * Search bar width with the page unscrolled: screen width less 20dp.
     */
    private float maxWidth;
    /**
     * Narrowest search bar width: screen width less 150dp, the lower clamp in the scroll listener.
     */
    private float minWidth;
    /**
     * Scroll span over which the title fades out; also the title's top margin with the page
     * unscrolled.
     */
    private float fadeDistance;

    private String shopId;
    /**
     * Defaults to 1 but is always overwritten from the arguments in initData; a value of 6
     * switches the search button to the plain goods search.
     */
    private int shopType = 1;
    /**
     * Picks the header variant in initWebView: 1 shows the avatar, 2 and 3 show the rootLayout
     * title bar, and any other value hides both.
     */
    private int type;
    private String url;
    /**
     * Created with the no-argument constructor on the thread that builds the fragment, normally
     * the main thread. JsBridge methods run off that thread, so they post messages here to get UI
     * work onto it. The what codes are 0 for a goods spec popup, 1 and 3 for the cart badge, 2 for
     * tab selection and 4 for the pull-to-refresh switch.
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            String selected;
            if (msg.what == 0) {
                String url = msg.getData().getString("URL");
                String goodsId = "";
                // The URL arrives lowercased from redirect, and the goods id is whatever follows
                // "goodsid=". For example, ".../sviporder/createorder?goodsid=123" gives "123".
                if (url.contains("/sviporder/createorder?goodsid=")) {
                    goodsId = url.split("goodsid=")[1];
                } else if (url.contains("openselectspeclayer") && url.contains("goodsid=")) {
                    goodsId = url.split("goodsid=")[1];
                }
                if (!TextUtils.isEmpty(goodsId)) {
                    // No popup is built when no goods id could be taken from the URL.
                    GoodsSpecPopupWindow goodsSpecPopupWindow = new GoodsSpecPopupWindow(getActivity(), "" + goodsId);
                    if (url.contains("/sviporder/createorder?goodsid=")) {
                        // The create-order route hides the add-to-cart button and uses popup type
                        // 4; the spec-layer route uses type 0 and hides the buy button instead.
                        goodsSpecPopupWindow.mBtnToCart.setVisibility(View.GONE);
                        goodsSpecPopupWindow.setmType(4);
                    } else if (url.contains("openselectspeclayer") && url.contains("goodsid=")) {
                        goodsSpecPopupWindow.setmType(0);
                        goodsSpecPopupWindow.mBtnBuy.setVisibility(View.GONE);
                        goodsSpecPopupWindow.mBtnToCart.setBackgroundColor(Color.parseColor(""));
                    }
                    goodsSpecPopupWindow.setmPupDismissListener(new TextClickListener() {
                        @Override
                        public void onTextClick(View view, String text) {

                        }

                        @Override
                        public void onTextLongClick(View view, String text) {

                        }
                    });
                }
            } else if (msg.what == 1) {
                // Codes 1 and 3 both forward the count to the activity's badge and differ only in
                // the second argument (1 or 0). The activity may already be gone when the message
                // runs, hence the null check.
                String cartnum = msg.getData().getString("CARTNUM");
                if (((OnesOwnShopActivity) getActivity()) != null) {
                    ((OnesOwnShopActivity) getActivity()).updateCartBadge(cartnum, 1);
                }
            } else if (msg.what == 3) {
                String cartnum = msg.getData().getString("CARTNUM");
                if (((OnesOwnShopActivity) getActivity()) != null) {
                    ((OnesOwnShopActivity) getActivity()).updateCartBadge(cartnum, 0);
                }
            } else if (msg.what == 2) {
                selected = msg.getData().getString("SELECTED");
                if (!TextUtils.isEmpty(selected)) {
                    try {
                        // A non-numeric index throws NumberFormatException, which is swallowed, so
                        // the current tab stays selected.
                        int sel = Integer.parseInt(selected);
                        if (((OnesOwnShopActivity) getActivity()) != null) {
                            ((OnesOwnShopActivity) getActivity()).selectTab(sel);
                        }
                    } catch (Exception ignored) {

                    }
                }

            } else if (msg.what == 4) {
                selected = msg.getData().getString("ViewFresh");
                if (!TextUtils.isEmpty(selected)) {
                    try {
                        int sel = Integer.parseInt(selected);
                        // A value of "0" turns pull-to-refresh off and any other number turns it
                        // on. A missing value turns it on, and non-numeric text leaves it
                        // unchanged.
                        if (sel == 0) {
                            binding.refreshLayout.setEnableRefresh(false);
                        } else {
                            binding.refreshLayout.setEnableRefresh(true);
                        }
                    } catch (Exception ignored) {

                    }
                } else {
                    binding.refreshLayout.setEnableRefresh(true);
                }

            }
        }
    };

    /**
     * The argument keys written here must match the ones initData reads back; shopType travels
     * under "typexiuke".
     */
    public static OnesOwnShopFragment newInstance(int type, String url, String shopId, int shopType) {
        OnesOwnShopFragment fragment = new OnesOwnShopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("url", url);
        bundle.putString("", shopId);
        bundle.putInt("typexiuke", shopType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstance) {
        // Binding comes first because initWebView and initListeners both use it.
        binding = DataBindingUtil.bind(rootView);
        type = getArguments().getInt("type");
        url = getArguments().getString("url");
        shopId = getArguments().getString("");
        shopType = getArguments().getInt("typexiuke");
        // A missing shop id becomes "0", so the JavaScript calls and the search intent never get
        // null.
        if (TextUtils.isEmpty(shopId)) {
            shopId = "0";
        }
        initWebView();
        initListeners();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Asks the page's GetAPPHunheCartNum function for the cart count and shows the result on the
     * activity badge. Running through webView.post keeps the call on the WebView's thread. Below
     * API 19 evaluateJavascript is not called, so nothing happens there.
     */
    public void loadCartCount() {
        binding.webView.post(new Runnable() {
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 此 api19 以上才有的方法
                    binding.webView.evaluateJavascript("javascript:GetAPPHunheCartNum( '" + escapeJsString(shopId) + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            handleValue(value);
                        }

                        // evaluateJavascript passes back the page's result as a JSON-encoded
                        // string, which goes to the badge as it is.
                        public void handleValue(String value) {
                            LogUtil.logVerbose("cartnum:" + value);
                            ((OnesOwnShopActivity) getActivity()).updateCartBadge(value, 0);
                        }
                    });
                }
            }
        });

    }

    /**
     * Asks the page's GetAPPHunheGetShareImage function for share data and, when a value comes
     * back, opens GeneralizeShareActivity with Type "4".
     */
    public void shareShop() {
        if (TextUtils.isEmpty(shopId)) {
            shopId = "0";
        }
        binding.webView.post(new Runnable() {
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 此 api19 以上才有的方法
                    binding.webView.evaluateJavascript("javascript:GetAPPHunheGetShareImage( '" + escapeJsString(shopId) + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            handleValue(value);
                        }

                        public void handleValue(String value) {
                            LogUtil.logVerbose("" + value);
                            if (!TextUtils.isEmpty(value)) {
                                Intent intent = new Intent(getContext(), GeneralizeShareActivity.class);
                                intent.putExtra("Type", "4");
                                // The result is JSON-encoded, so the first and last characters,
                                // the quotes, are dropped. For example, "\"abc\"" becomes abc.
                                intent.putExtra("svipType", value.substring(1, value.length() - 1));
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                }
            }
        });

    }

    private void initWebView() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.includeHomeHeader.imgHomeAddress.setVisibility(View.GONE);
        binding.includeHomeHeader.imgHomeClose.setVisibility(View.VISIBLE);
        // The type argument from newInstance chooses which header elements and which title bar are
        // visible.
        if (type == 1) {
            binding.includeHomeHeader.imgHomeFaceicon.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.GONE);
        } else if (type == 2) {
            binding.includeHomeHeader.imgHomeFaceicon.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.includeCapacityRob1.llClose.setVisibility(View.GONE);
        } else if (type == 3) {
            binding.includeHomeHeader.imgHomeFaceicon.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.includeCapacityRob1.llClose.setVisibility(View.GONE);
            binding.includeCapacityRob1.rootLayout.setBackgroundColor(Color.parseColor(""));
            binding.includeCapacityRob1.tvTitle.setTextColor(Color.parseColor(""));
        } else {
            binding.includeHomeHeader.imgHomeFaceicon.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.GONE);
        }
        // The page reaches JsBridge as window.android; it has to be registered before loadUrl so
        // the first page load can use it.
        binding.webView.addJavascriptInterface(new JsBridge(), "android");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String cacheDirPath = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();

        binding.webView.getSettings().setAppCachePath(cacheDirPath);
        binding.webView.getSettings().setAppCacheEnabled(true);
        // With no active network, or an available one, the normal cache policy is used. Only
        // network info that reports itself unavailable switches the WebView to cached content
        // alone.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
        if (netWorkInfo == null) {
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else if (netWorkInfo.isAvailable()) {
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
        // 1.设置页面自适应屏幕大小
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Support zooming
        binding.webView.getSettings().setSupportZoom(true);
        // Disable built-in zoom controls
        binding.webView.getSettings().setBuiltInZoomControls(false);
        binding.webView.getSettings().setSupportMultipleWindows(false);

        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        binding.webView.getSettings().setUserAgentString("");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.webView.setWebViewClient(new PageWebViewClient());
        binding.webView.setWebChromeClient(new ProgressChromeClient());
        // Reflection reaches setAllowUniversalAccessFromFileURLs on API 16 and up and turns it
        // off. Any failure is only printed, and setup carries on.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = binding.webView.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(binding.webView.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // The token cookie is set before the first load so that the page's initial request already
        // carries it.
        syncCookie(url);
        String token = App.getInstance().getToken();

        // The token header is added only when a token exists; otherwise the URL loads without
        // extra headers.
        if (!TextUtils.isEmpty(token)) {
            Map<String, String> header = new HashMap<>();
            header.put("token", token);
            binding.webView.loadUrl(url, header);
        } else {
            binding.webView.loadUrl(url);
        }

        badgeLayoutParams = (ViewGroup.MarginLayoutParams) binding.includeHomeHeader.tetHomeSearch.getLayoutParams();
        titleLayoutParams = (ViewGroup.MarginLayoutParams) binding.includeHomeHeader.tetHomeAddress.getLayoutParams();

        // The dp-based limits are converted to pixels once here, so the scroll listener works in
        // pixels only.
        minMarginTop = DensityUtil.dpToPx(getActivity(), 4.5f);
        maxMarginTop = DensityUtil.dpToPx(getActivity(), 45f);
        maxWidth = DensityUtil.screenWidth(getActivity()) - DensityUtil.dpToPx(getActivity(), 20);
        minWidth = DensityUtil.screenWidth(getActivity()) - DensityUtil.dpToPx(getActivity(), 150);

        fadeDistance = DensityUtil.dpToPx(getActivity(), 4f);

        // View.setOnScrollChangeListener exists from API 23, so on older devices the header does
        // not animate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Worked example: scrollY 100 gives scroll 65. Then top = maxMarginTop - 65,
                    // clamped up to minMarginTop; width = maxWidth - 84.5, clamped up to minWidth;
                    // y = fadeDistance - 32.5.
                    float scroll = binding.webView.getScrollY() * 0.65f;
                    if (binding.includeHomeHeader.tetHomeSearch.getVisibility() == View.VISIBLE) {

                        float top;
                        float width;
                        float alpha;
                        float y;

                        top = maxMarginTop - scroll;
                        width = maxWidth - 1.3f * scroll;
                        y = (float) (fadeDistance - scroll * 0.5);

                        if (width < minWidth) {
                            width = minWidth;
                        }

                        if (top < minMarginTop) {
                            top = minMarginTop;
                        }

                        if (width < minWidth) {
                            width = minWidth;
                        }

                        // Alpha falls linearly from 255 at y == fadeDistance and is clamped at 0
                        // from there on. Since scroll is never negative, y never exceeds
                        // fadeDistance and alpha never exceeds 255. The title's top margin follows
                        // y without a lower clamp.
                        alpha = 255f * y / fadeDistance;

                        if (alpha < 0) {
                            alpha = 0f;
                        }

                        binding.includeHomeHeader.tetHomeAddress.setTextColor(binding.includeHomeHeader.tetHomeAddress.getTextColors().withAlpha((int) alpha));
                        titleLayoutParams.topMargin = (int) y;
                        binding.includeHomeHeader.tetHomeAddress.setLayoutParams(titleLayoutParams);

                        // The mutated params are set back on the view so the layout change is
                        // applied.
                        badgeLayoutParams.topMargin = (int) top;
                        badgeLayoutParams.width = (int) width;

                        binding.includeHomeHeader.tetHomeSearch.setLayoutParams(badgeLayoutParams);
                    }
                }
            });
        }

        binding.refreshLayout.setOnMultiPurposeListener(new EmptyRefreshListener() {
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Dragging the refresh header makes the search bar visible again, which re-enables
                // the scroll animation above.
                binding.includeHomeHeader.tetHomeSearch.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

        });
    }

    /**
     * Null or empty input becomes "". Titles longer than 8 characters are cut to 8 plus "...", so
     * "ABCDEFGHIJ" shows as "ABCDEFGH...". Nothing happens before the binding exists.
     */
    public void setTitleText(String title) {
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (binding != null && binding.includeHomeHeader.tetHomeAddress != null) {
            if (title.length() > 8) {
                title = title.substring(0, 8) + "...";
            }
            binding.includeHomeHeader.tetHomeAddress.setText(title);
        }
    }

    private void initListeners() {
        // 优先加载缓存中的用户头像
        if (App.getInstance().getCurrentUserId() != null) {
            // The avatar is loaded only for a logged-in user; if the load fails, the placeholder
            // drawable is shown.
            Glide.with(getActivity()).load(App.getInstance().getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(binding.includeHomeHeader.imgHomeFaceicon);
        }
        setTitleText(AppConfig.myAddress);
        binding.includeHomeHeader.imgHomeClose.setOnClickListener(view -> getActivity().finish());
        // The scanner requires login first; a logged-out user is sent to login. A logged-in user
        // must also grant the camera permission before ScanActivity opens.
        RxHelper.debounceClick(binding.includeHomeHeader.imgHomeScan, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(getActivity());
                } else {
                    RxPermissions.getInstance(getActivity())
                            .requestEach(android.Manifest.permission.CAMERA)
                            .subscribe((granted) -> {
                                if (granted.granted) {
                                    startActivity(new Intent(getContext(), ScanActivity.class));
                                }
                            });
                }
            }
        });
        RxHelper.debounceClick(binding.includeHomeHeader.tetHomeSearch, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // 店内搜索
                if (shopType == 6) {
                    // Shop type 6 opens the generic search with type 3 and no shop id. Every other
                    // type passes the shop id and the shop type as a string so the search stays
                    // inside this shop.
                    startActivity(new Intent(getContext(), SearchHotGoodsActivity.class).putExtra("type", 3));
                } else {
                    Intent intent = new Intent(getContext(), SearchHotGoodsActivity.class);
                    intent.putExtra("", shopId);
                    intent.putExtra("typexiuke", "" + shopType);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        reloadPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

    }

    /**
     * Reloads the stored URL, adding the token header when a token exists. Here the cookie is
     * re-synced only in that case, unlike initWebView, which always syncs it.
     */
    public void reloadPage() {
        String token = App.getInstance().getToken();


        if (!TextUtils.isEmpty(token)) {
            Map<String, String> header = new HashMap<>();
            header.put("token", token);
            syncCookie(url);
            if (binding.webView != null) {
                binding.webView.loadUrl(url, header);
            }
        } else if (binding.webView != null) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_onesownshop;
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '%': sb.append("\\u0025"); break;
                case '<': sb.append("\\u003C"); break;
                case '>': sb.append("\\u003E"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Every method here can be called by page JavaScript; WebView runs them off the main thread,
     * so UI work is handed to messageHandler or to webView.post.
     */
    class JsBridge {

        @JavascriptInterface
        public void redirect(String url) {
            String rawUrl = url;
            // Matching is done on the lowercased URL, and the lowercased form is also what gets
            // posted to the handler. Only the final fallback receives the raw URL.
            url = url.toLowerCase();

            LogUtil.logVerbose("" + url);
            // Checks run in order and the first match wins, so any URL containing "close" finishes
            // the activity even if it also matches a later pattern.
            if (url.contains("close")) {
                getActivity().finish();
            } else if (url.contains("/user/mywallet")) {
                Intent intent = new Intent(getContext(), MinVaultActivity.class);
                startActivity(intent);
                getActivity().finish();
            } else if (url.contains("/special/index/1068")) {
                Intent intent = new Intent(getActivity(), WebView_NewActivity.class);
                intent.putExtra("url", AppUrls.mainUrl + "/special/index/1068");
                intent.putExtra("imgfinish", 1);
                startActivity(intent);
            } else if (url.contains("/sviporder/createorder?goodsid=")) {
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
            } else if (url.contains("getsupermarketcartnum") && !url.contains("nofresh")) {
                // The count is everything after "cartnum=", so "getsupermarketcartnum?cartnum=5"
                // gives "5". A URL without "cartnum=" makes the [1] index throw.
                Message msg = new Message();
                msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("CARTNUM", url.split("cartnum=")[1]);
                msg.setData(bundle);
                messageHandler.sendMessage(msg);
            } else if (url.contains("getsupermarketcartnum") && url.contains("nofresh")) {
                Message msg = new Message();
                msg.what = 3;
                Bundle bundle = new Bundle();
                // With the nofresh marker, the count stops before "&nofresh", so
                // "...cartnum=5&nofresh" gives "5".
                bundle.putString("CARTNUM", url.split("cartnum=")[1].split("&nofresh")[0]);
                msg.setData(bundle);
                messageHandler.sendMessage(msg);
            } else if (url.contains("navselected") && url.contains("itemindex=")) {
                Message msg = new Message();
                msg.what = 2;
                Bundle bundle = new Bundle();
                // Everything after "itemindex=" is sent; the handler parses it as a tab index.
                bundle.putString("SELECTED", url.split("itemindex=")[1]);
                msg.setData(bundle);
                messageHandler.sendMessage(msg);
            } else if (url.contains("interactiverule:viewfresh")) {
                Message msg = new Message();
                msg.what = 4;
                Bundle bundle = new Bundle();
                // Everything after "type=" is sent; the handler treats "0" as turning refresh off.
                bundle.putString("ViewFresh", url.split("type=")[1]);
                msg.setData(bundle);
                messageHandler.sendMessage(msg);
            } else {
                // Any URL not handled above goes to RedirectHandler, together with the original,
                // non-lowercased URL.
                RedirectHandler.handleRedirect(getActivity(), url, "", rawUrl);
            }
        }

        @JavascriptInterface
        public void getToken(String callback) {
            String token = App.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                // Callback and token are passed as one string joined by a comma: callback "cb" and
                // token "t1" give noticeGame('cb,t1'). Nothing is sent when there is no token.
                binding.webView.post(() -> binding.webView.loadUrl("javascript:noticeGame('" + escapeJsString(callback) + "," + escapeJsString(token) + "')"));
            }
        }

        @JavascriptInterface
        public void onAjaxRequest(Object jsonObject, Callback callback) {
            // The first argument is cast to JSONObject, so anything else throws
            // ClassCastException.
            AjaxHelper.request((JSONObject) jsonObject, callback);
        }
    }

    class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The loading indicator that onPageStarted shows is dismissed once progress passes 70,
            // before the page fully finishes.
            if (newProgress > 70) {
                dismissLoading();
            }
        }

    }

    public class PageWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Navigation decisions are delegated to RedirectHandler, which also gets the title bar
            // views so it can adjust them.
            return RedirectHandler.handleWebRedirect(getActivity(), view, url, null, binding.rootLayout, binding.includeCapacityRob1);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // For URLs containing "Async", the cookie is re-synced and the URL with the token
            // query appended is passed on to the default handling.
            if (url.contains("Async")) {
                String ajaxUrl = url + "?token=" + App.getInstance().getToken();
                LogUtil.logVerbose("ajaxUrl，result--->" + url);
                syncCookie(url);
                url = ajaxUrl;
                return super.shouldInterceptRequest(view, url);
            }
            return super.shouldInterceptRequest(view, url);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The cart count is requested only after a shop index page finishes, since the page
            // function has to exist first.
            if (url.toLowerCase().contains("mall/shopindex/")) {
                loadCartCount();
            }
            LogUtil.logVerbose("onPageFinished:" + url);
            binding.refreshLayout.finishRefresh();
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Network images are unblocked after load, and RedirectHandler sets the title bar from
            // the finished URL.
            binding.webView.getSettings().setBlockNetworkImage(false);
            RedirectHandler.setWebTitle(getActivity(), view, url, null, binding.rootLayout, binding.includeCapacityRob1);
        }

    }

    /**
     * android端利用CookieManager把cookies注入WebView
     */
    private void syncCookie(String url) {
        try {
            // The cookie value is the token followed by domain and path attributes. Any exception
            // is printed and swallowed, so a cookie failure never stops the page load.
            CookieSyncManager.createInstance(binding.webView.getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String cookies = "" + App.getInstance().getToken();
            cookieManager.setCookie(url, cookies + (String.format(";domain=%s", "")) + (String.format(";path=%s", "")));
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding.webView != null) {
            //清楚缓存
            binding.webView.clearCache(true);
            binding.webView.destroy();
            LogUtil.logVerbose("");
        }
    }
}
