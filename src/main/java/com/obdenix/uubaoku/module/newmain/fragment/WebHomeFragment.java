/*
 * Shows a shop's home page in a web view inside a pull-to-refresh layout, with a native header
 * (avatar, shop title, scan, share, search) and floating cart and favourite buttons over it.
 * initData binds the views and sets up refresh and the web view. loadWebPage then picks a cache
 * mode from network state, fetches the template info that drives the cart and favourite icons, and
 * loads a URL built from shopId. Event-bus codes, JavaScript calls through JsBridge and link taps
 * through HomeWebViewClient reload the page, change shopId or open other screens. shopId, canYin,
 * favoriteState and templateInfo are shared between these callbacks.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.FragmentHomeBinding;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.listener.EmptyRefreshListener;
import com.obdenix.uubaoku.listener.TextClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.ScanActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.catering.activity.CateringActivity;
import com.obdenix.uubaoku.module.goods.activity.SearchHotGoodsActivity;
import com.obdenix.uubaoku.module.group.item.GoodsSpecPopupWindow;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.module.order.activity.NewCarActivity;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerShopBean;
import com.obdenix.uubaoku.module.xiukeshop.model.TemplateInfoRec;
import com.obdenix.uubaoku.module.xiukeshop.model.XiukeShareBean;
import com.obdenix.uubaoku.module.xiukeshop.redirect.RedirectHandler;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.observable.ActivitySubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DensityUtil;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.widget.ObservableWebView1;

import com.tbruyelle.rxpermissions.RxPermissions;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class WebHomeFragment extends BaseFragment {
    private FragmentHomeBinding binding;
    /**
     * Empty means no shop is selected, and "-1" is handled the same way by loadTemplateInfo and
     * updateFavoriteButton; the value is appended as-is to AppUrls.shareXiuKeUrl when loading.
     */
    private String shopId = "";
    private BackKeyListener backKeyListener;
    private HomeWebViewClient webViewClient;
    private ProgressChromeClient chromeClient;
    private HomeCallback callback;
    /**
     * Pixel bounds computed once in initWebView and used by the scroll listener to collapse the
     * header as the page scrolls.
     */
    private float minTopMargin, maxTopMargin, maxTitleWidth, minTitleWidth, maxTextTopMargin;
    private ViewGroup.MarginLayoutParams buttonLayoutParams;
    private ViewGroup.MarginLayoutParams titleLayoutParams;
    /**
     * True from onRefresh until onHeaderFinish, so onHeaderMoving can end a running refresh when
     * the header is dragged further.
     */
    private boolean isRefreshing = false;
    /**
     * Copied from IsCanYin in the template response; 0 lets the cart button show for
     * non-supermarket users, any other value hides both cart icons.
     */
    private int canYin = 0;
    /**
     * 1 keeps the favourite button hidden, any other value lets it show; starts at 1, is reset to
     * 1 for no shop or after a successful favourite, and is otherwise copied from IsFavorite.
     */
    private int favoriteState = 1;

    public static WebHomeFragment newInstance(String shopId) {
        WebHomeFragment fragment = new WebHomeFragment();
        Bundle args = new Bundle();
        // Stored under the same key that initData reads back, so the fragment must be created
        // through this factory to receive its shop id.
        args.putString("", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding must exist before initRefresh and initWebView, which both reach every view
        // through it.
        binding = DataBindingUtil.bind(rootView);
        shopId = getArguments().getString("");
        initRefresh();
        initWebView();
        // Prepares the sound that onRefresh plays through ActivityUtil.soundPool.
        ActivityUtil.loadSound(getActivity(), R.raw.todown);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // callback is set only when the host is MainActivity, which must then implement
        // HomeCallback or this cast throws; otherwise it stays null and the refresh hooks skip it.
        if (context instanceof MainActivity) {
            callback = (HomeCallback) context;
        }
    }

    private void initWebView() {
        // The search button stays hidden until the refresh header first moves, and the scroll
        // listener below only animates the header while it is visible.
        binding.includedHeader.tetHomeSearch.setVisibility(View.GONE);
        /*获取后退键监听*/
        backKeyListener = new BackKeyListener();
        webViewClient = new HomeWebViewClient();
        chromeClient = new ProgressChromeClient();

        // Exposes JsBridge to page JavaScript under the name "android", so the page reaches
        // redirect() as android.redirect(url).
        binding.webviewHome.addJavascriptInterface(new JsBridge(), "android");
        binding.webviewHome.setWebViewClient(webViewClient);
        binding.webviewHome.setWebChromeClient(chromeClient);
        // Runs before the header metrics below are set; it only reads settings, shopId and login
        // state, so this order does not affect them.
        loadWebPage();

        //加载动画
        binding.imgLoading.setImageResource(R.drawable.animation_loadingshouye_list);
        AnimationDrawable ad = (AnimationDrawable) binding.imgLoading.getDrawable();
        ad.start();

        // These two params objects are kept and mutated in place on every scroll event, then
        // reassigned to their views to trigger a relayout.
        buttonLayoutParams = (ViewGroup.MarginLayoutParams) binding.includedHeader.tetHomeSearch.getLayoutParams();
        titleLayoutParams = (ViewGroup.MarginLayoutParams) binding.includedHeader.tetHomeAddress.getLayoutParams();
        minTopMargin = DensityUtil.dp2px(getActivity(), 4.5f);
        maxTopMargin = DensityUtil.dp2px(getActivity(), 45f);
        // At density 3 on a 1080 px wide screen this gives maxTitleWidth 1080 - 60 = 1020 and
        // minTitleWidth 1080 - 450 = 630, with maxTopMargin 135, minTopMargin 13.5 and
        // maxTextTopMargin 12.
        maxTitleWidth = DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 20f);
        minTitleWidth = DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 150f);
        maxTextTopMargin = DensityUtil.dp2px(getActivity(), 4f);
        binding.webviewHome.setOnScrollChangeListener(new ObservableWebView1.OnScrollChangedListener() {
            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt, float y) {
                if (binding.includedHeader.tetHomeSearch.getVisibility() == View.VISIBLE) {
                    // Worked at density 3 with y = 100: button margin 135 - 100 = 35, button width
                    // 1020 - 130 = 890, title margin 12 - 50 = -38; at y = 200 the margin clamps
                    // to 13.5 and at y = 300 the width would be 630 and clamps there.
                    float distance = maxTopMargin - y;
                    float distance1 = maxTitleWidth - y * 1.3f;
                    float distance2 = (float) (maxTextTopMargin - y * 0.5);
                    if (distance1 < minTitleWidth) {
                        distance1 = minTitleWidth;
                    }
                    if (distance < minTopMargin) {
                        distance = minTopMargin;
                    }
                    if (distance1 < minTitleWidth) {
                        distance1 = minTitleWidth;
                    }
                    // Title fades as the page scrolls: y = 0 gives 255, y = 12 gives 255 * 6 / 12
                    // = 127.5 cast to 127, and from y = 24 on the negative result is clamped to 0;
                    // distance2 itself is not clamped, so the title margin keeps shrinking below
                    // zero.
                    float alpha = 255 * distance2 / maxTextTopMargin;
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    binding.includedHeader.tetHomeAddress.setTextColor(binding.includedHeader.tetHomeAddress.getTextColors().withAlpha((int) alpha));
                    titleLayoutParams.topMargin = (int) distance2;
                    binding.includedHeader.tetHomeAddress.setLayoutParams(titleLayoutParams);

                    buttonLayoutParams.topMargin = (int) distance;
                    buttonLayoutParams.width = (int) distance1;
                    binding.includedHeader.tetHomeSearch.setLayoutParams(buttonLayoutParams);
                }
                // Pull-to-refresh is allowed only while the web content is scrolled to the very
                // top (t is the new vertical scroll offset).
                if (t == 0) {
                    binding.smartRefreshHome.setEnableRefresh(true);
                } else {
                    binding.smartRefreshHome.setEnableRefresh(false);
                }
            }
        });

        binding.webviewHome.setOnScrollListener(new ObservableWebView1.OnScrollListener() {
            @Override
            public void onHide() {
                if (App.getInstance() != null) {
                    // Supermarket users (IsSupermarket == 1) never have their cart icons touched
                    // here, nor when no user is loaded.
                    if (App.user != null && App.user.IsSupermarket != 1) {
                        if (canYin == 0) {
                            binding.imgCart.setVisibility(View.GONE);
                            binding.imgCartBan.setVisibility(View.VISIBLE);
                        } else {
                            binding.imgCart.setVisibility(View.GONE);
                            binding.imgCartBan.setVisibility(View.GONE);
                        }
                    }
                }

                // With favoriteState 1 both favourite icons are gone; otherwise the "Ban" variant
                // stands in while the real button is hidden.
                if (favoriteState == 1) {
                    binding.imgDingzhu.setVisibility(View.GONE);
                    binding.imgDingzhuBan.setVisibility(View.GONE);
                } else {
                    binding.imgDingzhu.setVisibility(View.GONE);
                    binding.imgDingzhuBan.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onShow() {
                // Mirror of onHide: the real cart and favourite buttons come back under the same
                // canYin and favoriteState rules, and the "Ban" variants are hidden.
                if (App.getInstance() != null) {
                    if (App.user != null && App.user.IsSupermarket != 1) {
                        if (canYin == 0) {
                            binding.imgCart.setVisibility(View.VISIBLE);
                            binding.imgCartBan.setVisibility(View.GONE);
                        } else {
                            binding.imgCart.setVisibility(View.GONE);
                            binding.imgCartBan.setVisibility(View.GONE);
                        }
                    }
                }

                if (favoriteState == 1) {
                    binding.imgDingzhu.setVisibility(View.GONE);
                } else {
                    binding.imgDingzhu.setVisibility(View.VISIBLE);
                }
                binding.imgDingzhuBan.setVisibility(View.GONE);
            }
        });
        // Starts location lookup through MainActivity when the shop title is still blank; the cast
        // assumes this fragment is hosted by MainActivity.
        if (TextUtils.isEmpty(binding.includedHeader.tetHomeAddress.getText().toString())) {
            ((MainActivity) getActivity()).startLocation();
        } else if (binding.includedHeader.tetHomeAddress.getText().toString().equals("")) {
            ((MainActivity) getActivity()).startLocation();
        }
        /*收藏*/
        binding.imgDingzhu.setOnClickListener(v -> addFavorite());
        // debounceClick drops rapid repeat taps; the avatar opens the drawer for a logged-in user
        // and the login flow otherwise.
        RxHelper.debounceClick(binding.includedHeader.imgHomeFaceicon, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (App.getInstance().getCurrentUserId() == null) {
                    //用户未登录
                    LoginChecker.startOneLoginIfLoggedOut(getActivity());
                } else {
                    //用户已登录
                    ((MainActivity) getActivity()).openLeftDrawer();
                }
            }
        });
        RxHelper.debounceClick(binding.includedHeader.layHeaderTop, new BackgroundTask() {
            @Override
            public void doInBackground() {
            }
        });
        //店铺名称
        RxHelper.debounceClick(binding.includedHeader.tetHomeAddress, new BackgroundTask() {
            @Override
            public void doInBackground() {
            }
        });
        //扫一扫
        RxHelper.debounceClick(binding.includedHeader.imgHomeScan, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Here the empty-string check means an empty user id also counts as logged out,
                // while the avatar and cart handlers only test for null.
                if (TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                    LoginChecker.startOneLoginIfLoggedOut(getActivity());
                } else {
                    // Opens the scanner only when CAMERA is granted; a denial does nothing and
                    // shows no message.
                    new RxPermissions(getActivity())
                            .requestEach("android.permission.CAMERA")
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    getContext().startActivity(new Intent(getContext(), ScanActivity.class));
                                }
                            });
                }
            }
        });

        //分享
        RxHelper.debounceClick(binding.includedHeader.imgHomeShare, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // shopId can be empty or "-1" here; showShareDialog still sends it as the share
                // id.
                showShareDialog(shopId);
            }
        });

        //搜索
        RxHelper.debounceClick(binding.includedHeader.tetHomeSearch, new BackgroundTask() {
            @Override
            public void doInBackground() {
                startActivity(new Intent(getContext(), SearchHotGoodsActivity.class));
            }
        });

        //购物车
        RxHelper.debounceClick(binding.imgCart, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // A null user id starts login; any other value, even empty, opens the cart screen.
                if (App.getInstance().getCurrentUserId() == null) {
                    LoginChecker.startOneLoginIfLoggedOut(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), NewCarActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Null or empty titles become "", and titles longer than 8 characters keep the first 8 plus
     * "...", e.g. "ABCDEFGHIJ" becomes "ABCDEFGH..."; calls before the binding exists are ignored.
     */
    public void setShopTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (binding != null && binding.includedHeader.tetHomeAddress != null) {
            if (title.length() > 8) {
                title = title.substring(0, 8) + "...";
                binding.includedHeader.tetHomeAddress.setText(title);
            } else {
                binding.includedHeader.tetHomeAddress.setText(title);
            }
        }
    }

    @Override
    public void onEventComing(MultiHolder event) {
        // Codes 1000 and 1001 end the refresh spinner after 500 ms; 1000 then reloads the page,
        // and 1001 may switch to the shop carried in its extra.
        switch (event.getCode()) {
            case 1000:
            case 1001:
                if (binding.smartRefreshHome != null) {
                    binding.smartRefreshHome.postDelayed(() -> binding.smartRefreshHome.finishRefresh(), 500);
                }
                if (event.getCode() == 1000) {
                    loadWebPage();
                }
                if (event.getCode() == 1001 && event.getExtra() != null && event.getExtra() instanceof ShowkerShopBean.ListBean) {
                    ShowkerShopBean.ListBean shopBean = (ShowkerShopBean.ListBean) event.getExtra();
                    if (TextUtils.isEmpty(shopId)) {
                        shopId = shopBean.getXiuKeId() + "";
                        // XiuKeId 0 maps to "-1" (the no-shop value), any other id becomes its
                        // decimal string, e.g. 57 becomes "57"; the line before is overwritten by
                        // this one.
                        shopId = shopBean.getXiuKeId() == 0 ? "-1" : String.valueOf(shopBean.getXiuKeId());
                        loadWebPage();
                    } else if (Integer.parseInt(shopId) != shopBean.getXiuKeId() || Integer.parseInt(shopId) == -1) {
                        shopId = shopBean.getXiuKeId() + "";
                        shopId = shopBean.getXiuKeId() == 0 ? "-1" : String.valueOf(shopBean.getXiuKeId());
                        loadWebPage();
                    }
                }
                break;
            case 1006:
                // 1006 reloads the same shop, which also refreshes template info and the avatar.
                loadWebPage();
                break;
            case 1007:
                // 1007 drops the shop, so the reload takes the no-shop paths: cache-first loading,
                // cart shown and favourite hidden.
                shopId = "";
                loadWebPage();
                break;
        }
    }

    /**
     * Sends a favourite request for the current user and shop off the main thread; the loading
     * dialog closes on completion or error, and a failure shows no message.
     */
    private void addFavorite() {
        showLoading();
        ServiceFactory.getMainApi().favoriteXiuke(App.getInstance().getCurrentUserId(), shopId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel) o);
                    }

                    public void handleResponse(ResponseModel<BaseBean> response) {
                        // On success the button is hidden and favoriteState set to 1, so later
                        // onHide/onShow calls keep it hidden; any other status shows the server
                        // message.
                        if (response.getCodeStatus() == 1) {
                            ToastUtils.showToast(getContext(), "");
                            binding.imgDingzhu.setVisibility(View.GONE);
                            favoriteState = 1;
                        } else {
                            ToastUtils.showToast(getContext(), response.getMessage() + "");
                        }
                    }
                });
    }

    /**
     * Reapplies all web settings on every call, then refreshes template info and the favourite
     * button, resizes the web view, loads the shop URL and updates the avatar.
     */
    private void loadWebPage() {
        WebSettings webSetting = binding.webviewHome.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setLoadWithOverviewMode(true);

        // 根据网络状态设置缓存模式
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity()
                .getSystemService(getActivity().CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network uses LOAD_DEFAULT; an available network uses cache-first with no shop
        // and LOAD_DEFAULT with one; a network that is present but not available reads only the
        // cache.
        if (networkInfo == null) {
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            if (networkInfo.isAvailable()) {
                if (TextUtils.isEmpty(shopId)) {
                    webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                } else {
                    webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
                }
            } else {
                webSetting.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
            }
        }

        webSetting.setAppCacheEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(getContext().getCacheDir().getPath()); //设置 Application Caches 缓存目录

        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setUserAgentString("");

        // loadTemplateInfo is asynchronous, so updateFavoriteButton first runs on the previous
        // templateInfo and runs again when the new response arrives.
        loadTemplateInfo();
        updateFavoriteButton();

        // On API 23+ any non-zero vertical scroll of the web view (i1 is the new scrollY) ends a
        // running refresh.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.webviewHome.setOnScrollChangeListener(
                    (View.OnScrollChangeListener) (view, i, i1, i2, i3) -> {
                        if (i1 != 0) {
                            binding.smartRefreshHome.finishRefresh();
                        }
                    });
        }

        // Posted so the refresh layout has been measured; the web view is then sized to exactly
        // the refresh layout's height, and the null check covers a view gone by then.
        binding.webviewHome.post(() -> {
            if (binding.webviewHome == null) return;
            ViewGroup.LayoutParams layoutParams = binding.webviewHome.getLayoutParams();
            layoutParams.height = binding.smartRefreshHome.getHeight();
            //set the height of webview.
            binding.webviewHome.setLayoutParams(layoutParams);
        });

        // The token header is only used when a token exists; the URL is shareXiuKeUrl followed
        // directly by shopId, so an empty shopId loads the bare base URL.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("token", App.getInstance().getToken());
        if (!TextUtils.isEmpty(App.getInstance().getToken())) {
            // Posted after the resize runnable, so the load runs once the web view has its new
            // height.
            binding.webviewHome.post(() -> binding.webviewHome.loadUrl(AppUrls.shareXiuKeUrl + shopId, extraHeaders));
        } else {
            binding.webviewHome.post(() -> binding.webviewHome.loadUrl(AppUrls.shareXiuKeUrl + shopId));
        }

        /*头像*/
        if (App.getInstance().getCurrentUserId() != null) {
            // Logged-in users get their face image with a placeholder on error; everyone else gets
            // the placeholder.
            Glide.with(getActivity()).load(App.getInstance().getFaceImg()).error(R.drawable.img_touxiang_zanwei).into(binding.includedHeader.imgHomeFaceicon);
        } else {
            binding.includedHeader.imgHomeFaceicon.setImageResource(R.drawable.img_touxiang_zanwei);
        }
    }

    /**
     * The favourite button can show only for a logged-in user on a real shop (not empty or "-1")
     * that is not the user's own id, and only when templateInfo exists with IsFavorite other than
     * 1; imgRefer is hidden in every case.
     */
    private void updateFavoriteButton() {
        if (!TextUtils.isEmpty(App.getInstance().getCurrentUserId()) && !TextUtils.isEmpty(shopId) && !shopId.equals("-1") && !shopId.equals(App.getInstance().getCurrentUserId())) {
            if (templateInfo != null) {
                if (templateInfo.IsFavorite == 1) {
                    binding.imgDingzhu.setVisibility(View.GONE);
                } else {
                    binding.imgDingzhu.setVisibility(View.VISIBLE);
                }
            } else {
                binding.imgDingzhu.setVisibility(View.GONE);
            }
            binding.imgRefer.setVisibility(View.GONE);
        } else {
            binding.imgRefer.setVisibility(View.GONE);
        }
    }

    /**
     * Data from the last successful checkDiancanGoods response; null until then, and replaced only
     * on success, so after a shop change it still holds the earlier shop's data until the new
     * response arrives.
     */
    private TemplateInfoRec templateInfo;

    private void loadTemplateInfo() {
        // With no shop the flags are reset to canYin 0 and favoriteState 1, so the checks below
        // always show the cart (for non-supermarket users) and hide the favourite button, and no
        // request is made.
        if (TextUtils.isEmpty(shopId) || shopId.equals("-1")) {// 没有店铺，关注不展示，购物车展示
            canYin = 0;
            favoriteState = 1;

            if (App.getInstance() != null) {
                if (App.user != null && App.user.IsSupermarket != 1) {
                    if (canYin == 0) {
                        binding.imgCart.setVisibility(View.VISIBLE);
                    } else {
                        binding.imgCart.setVisibility(View.GONE);
                    }
                }
            }

            if (favoriteState == 1) {
                binding.imgDingzhu.setVisibility(View.GONE);
            } else {
                binding.imgDingzhu.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Logged-out users make no request and keep the current canYin, favoriteState and
        // templateInfo.
        if (App.getInstance().getCurrentUserId() != null) {
            RxHelper.applyIoMainSchedulers(ServiceFactory.getPayApi().checkDiancanGoods(shopId))
                    .subscribe(new ActivitySubscriber((BaseActivity) getActivity()) {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((ResponseModel) o);
                        }

                        public void handleResponse(ResponseModel<TemplateInfoRec> response) {
                            if (response.getCodeStatus() == 1) {
                                templateInfo = response.data;
                                // 把关注的状态保存下来，根据这个状态去隐藏显示关注图标
                                favoriteState = response.data.IsFavorite;
                                // canYin read here also drives onHide/onShow and onPageFinished,
                                // which re-apply it to the cart icon.
                                canYin = response.data.IsCanYin;
                                if (App.getInstance() != null) {
                                    if (App.user != null && App.user.IsSupermarket != 1) {
                                        if (canYin == 0) {
                                            binding.imgCart.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.imgCart.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                updateFavoriteButton();
                            } else {
                                ToastUtils.showToast(getActivity(), response.getMessage() + "");
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // The web view is blanked, its history cleared and it is detached from its parent before
        // destroy(), so nothing still attached to the window holds a destroyed WebView.
        if (binding.webviewHome != null) {
            binding.webviewHome.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.webviewHome.clearHistory();
            ((ViewGroup) binding.webviewHome.getParent()).removeView(binding.webviewHome);
            binding.webviewHome.destroy();
        }
        super.onDestroy();
    }

    private void initRefresh() {
        // The delay passed is 50,000,000 ms, so the refresh is in practice ended elsewhere: by
        // event 1000/1001, by dragging the header past 200 px while refreshing, or by the web view
        // scrolling on API 23+.
        binding.smartRefreshHome.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> binding.smartRefreshHome.finishRefresh(50000000));
        binding.smartRefreshHome.setOnMultiPurposeListener(new EmptyRefreshListener() {
            @Override
            public void onHeaderMoving(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging, float percent, int moveYDistance,
                          int headerHeight, int maxDragHeight) {
                if (callback != null) {
                    callback.onRefreshMove(isDragging, moveYDistance);
                }
                // Ends a running refresh once the header is pulled more than 200 px, e.g. a second
                // pull during refresh.
                if (isRefreshing && moveYDistance > 200) {
                    binding.smartRefreshHome.finishRefresh();
                }
                // The first header movement reveals the search button, which turns on the header
                // collapse in the scroll listener.
                binding.includedHeader.tetHomeSearch.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHeaderFinish(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean hasMoved) {
                isRefreshing = false;
                if (callback != null) {
                    callback.onRefreshEnd();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = true;
                // Plays the sound loaded in initData at full left and right volume, priority 0, no
                // loop, normal rate.
                ActivityUtil.soundPool.play(ActivityUtil.soundId, 1, 1, 0, 0, 1);
                if (callback != null) {
                    callback.onRefreshStart();
                }
            }
        });
        // Refresh may start only while the web view is at or above the top; an exception while
        // reading scrollY blocks it, and load-more is always refused.
        binding.smartRefreshHome.setScrollBoundaryDecider(new com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                try {
                    return binding.webviewHome.getScrollY() <= 0;
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public boolean canLoadMore(View content) {
                return false;
            }
        });

        binding.smartRefreshHome.setEnableLoadMore(false);
        // Overscroll bounce is off so the content does not bounce past its edges; load-more is
        // also switched off here.
        binding.smartRefreshHome.setEnableOverScrollBounce(false);
        binding.smartRefreshHome.setEnableAutoLoadMore(false);
        binding.smartRefreshHome.setEnableLoadMore(false);
    }

    private void showErrorTips(String shopId) {
        // The text argument comes from templateInfo.ErrTips in JsBridge.redirect; the cancel view
        // is hidden and onConfirm does nothing.
        WarnPopup popup = new WarnPopup(getActivity(), "", shopId);
        popup.cancelView.setVisibility(View.GONE);
        popup.confirmView.setText("");
        popup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                popup.dismiss();
            }
        });
    }

    /**
     * Needs a logged-in user: the share data for the user and shop is fetched, then showSharePopup
     * gets its title, content, image, URL, the id, logo and shop name; otherwise login starts.
     */
    private void showShareDialog(String xiukeId) {
        if (App.getInstance().getCurrentUserId() != null) {
            RxHelper.applyIoMainSchedulers(ServiceFactory.getCartApi().getXiukeShareUrl(App.getInstance().getCurrentUserId(), xiukeId))
                    .subscribe(new ActivitySubscriber((MainActivity) getActivity()) {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((ResponseModel) o);
                        }

                        public void handleResponse(ResponseModel<XiukeShareBean> response) {
                            if (response.getCodeStatus() != 1) {
                                ToastUtils.showToast(getActivity(), response.getMessage());
                            } else {
                                showSharePopup(response.data.getShareTitle(), response.data.getShareContent(), response.data.getShareImage(),
                                        response.data.getShareUrl(),
                                        xiukeId, "", response.data.getShopLogo(), response.data.getShopName());
                            }
                        }
                    });
        } else {
            LoginChecker.startOneLoginIfLoggedOut(getActivity());
        }
    }

    /**
     * Keeps the web view hidden while the page loads and reveals it, hiding the loading animation,
     * at 100 percent.
     */
    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Logged-in supermarket users skip all visibility changes here, and in the page start
            // and finish callbacks.
            if (App.getInstance().getCurrentUserId() != null) {
                if (App.user != null && App.user.IsSupermarket == 1) {
                    return;
                }
            }
            if (newProgress < 100) {
                binding.webviewHome.setVisibility(View.GONE);
            } else {
                if (binding.imgLoading != null) {
                    binding.imgLoading.setVisibility(View.GONE);
                }
                binding.webviewHome.setVisibility(View.VISIBLE);
            }
        }
    }

    class HomeWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (App.getInstance().getCurrentUserId() != null) {
                if (App.user != null && App.user.IsSupermarket == 1) {
                    return;
                }
            }
            // At page start the cart is hidden and the loading animation shown; onPageFinished
            // undoes both.
            hideLoadingView();
            binding.imgCart.setVisibility(View.GONE);
            if (binding.imgLoading != null) {
                binding.imgLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Lets network images load again once the page has finished.
            binding.webviewHome.getSettings().setBlockNetworkImage(false);
            if (App.getInstance().getCurrentUserId() != null) {
                if (App.user != null && App.user.IsSupermarket == 1) {
                    if (binding.imgLoading != null) {
                        binding.imgLoading.setVisibility(View.GONE);
                    }
                    return;
                }
            }

            if (binding.imgLoading != null) {
                binding.imgLoading.setVisibility(View.GONE);
            }
            binding.webviewHome.setVisibility(View.VISIBLE);
            if (App.getInstance() != null) {
                if (App.user != null && App.user.IsSupermarket != 1) {
                    // The cart comes back under the same canYin rule used in onShow.
                    if (canYin == 0) {
                        binding.imgCart.setVisibility(View.VISIBLE);
                    } else {
                        binding.imgCart.setVisibility(View.GONE);
                    }
                }
            }

            // For logged-in users the page's APPBallInteract function is called after every load;
            // evaluateJavascript needs API 19, and its result is ignored.
            if (!TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
                //调用js 方法
                binding.webviewHome.post(new Runnable() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void run() {
                        binding.webviewHome.evaluateJavascript("javascript:APPBallInteract( '')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                });
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Supermarket users hand every link to RedirectHandler and use its return value.
            if (App.getInstance().getCurrentUserId() != null) {
                if (App.user != null && App.user.IsSupermarket == 1) {
                    return RedirectHandler.handleWebRedirect(getActivity(), webView, url, null, null, null);
                }
            }

            // Links on the app's own host load inside this web view with the token header; others
            // go to an external ACTION_VIEW, and if no app handles it the error is only logged.
            // Returning true stops the web view from loading the URL by itself.
            if (isAppHost(url)) {
                HashMap<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("token", App.getInstance().getToken());
                webView.loadUrl(url, extraHeaders);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    private boolean isAppHost(String url) {
        // Hosts are compared without case against the host of shareXiuKeUrl; a null URL, a URL
        // without a host, or a base URL without a host all give false.
        String appHost = Uri.parse(AppUrls.shareXiuKeUrl).getHost();
        String host = url == null ? null : Uri.parse(url).getHost();
        return appHost != null && appHost.equalsIgnoreCase(host);
    }

    /**
     * On the back key the web view steps back in its history and consumes the key; with no
     * history, or for any other key, it returns false so the key is handled elsewhere.
     */
    class BackKeyListener implements View.OnKeyListener {

        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            if (i == KeyEvent.KEYCODE_BACK) {
                if (binding.webviewHome.canGoBack()) {
                    binding.webviewHome.goBack();
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Time in ms of the last redirect accepted by JsBridge, used to drop repeated calls.
     */
    final long[] lastRedirectTime = {0};

    public class JsBridge {
        @JavascriptInterface
        public void redirect(String url) {
            // Calls within 700 ms of the last accepted one are dropped, e.g. accepted at 1000,
            // dropped at 1500, accepted again at 1700.
            if (System.currentTimeMillis() - lastRedirectTime[0] < 700) {
                return;
            }
            lastRedirectTime[0] = System.currentTimeMillis();

            // For a logged-in user with no shop, shopId falls back to the followed shop id and, if
            // that is empty too, to the user's own id.
            if (!TextUtils.isEmpty(App.getInstance().getCurrentUserId()) && TextUtils.isEmpty(shopId)) {
                shopId = App.user.FollowXiukeId;
            }
            if (!TextUtils.isEmpty(App.getInstance().getCurrentUserId()) && TextUtils.isEmpty(shopId)) {
                shopId = App.getInstance().getCurrentUserId();
            }

            String urlRaw = url;
            // The lowercase copy is used for matching; urlRaw keeps the original case for
            // RedirectHandler, which also gets the lowercase one.
            url = url.toLowerCase();
            LogUtil.e("url:" + url);
            if ((url.contains("goodsid") && url.contains("diancantype")) || (url.contains(""))) {
                if (templateInfo != null) {
                    // RedirectType 0 shows the error tip, 1 opens CateringActivity with type 2, 2
                    // opens it with type 1, and other values or a null templateInfo do nothing.
                    if (templateInfo.RedirectType == 0) {
                        showErrorTips(templateInfo.ErrTips);
                    } else if (templateInfo.RedirectType == 1) {
                        Intent intent = new Intent(getContext(), CateringActivity.class);
                        intent.putExtra("", shopId);
                        intent.putExtra("type", 2);
                        LoginChecker.startIfLoggedIn(getActivity(), intent);
                    } else if (templateInfo.RedirectType == 2) {
                        Intent intent = new Intent(getContext(), CateringActivity.class);
                        intent.putExtra("", shopId);
                        intent.putExtra("type", 1);
                        LoginChecker.startIfLoggedIn(getActivity(), intent);
                    }
                }
            } else if (url.contains("openselectspeclayer") && url.contains("goodsid=")) {
                if (App.getInstance().getCurrentUserId() == null) {
                    LoginChecker.startOneLoginIfLoggedOut(getActivity());
                    return;
                }

                // Hands the lowercase URL to messageHandler (what 0) so the popup is built on the
                // handler's thread.
                Message message = new Message();
                message.what = 0;
                Bundle bundle = new Bundle();
                bundle.putString("URL", url);
                message.setData(bundle);
                messageHandler.sendMessage(message);
            } else {
                RedirectHandler.handleRedirect(getActivity(), url, shopId, urlRaw);
            }
        }
    }

    /**
     * A Handler created without a Looper binds to the thread that builds the fragment, so messages
     * sent from JsBridge are handled there.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String goodsId = msg.getData().getString("URL");
                    // Takes the text after the first "goodsid=" up to any later one:
                    // "...?goodsid=123" gives "123", and "goodsid=123&x=1" gives "123&x=1".
                    goodsId = goodsId.split("goodsid=")[1];
                    if (!TextUtils.isEmpty(goodsId)) {
                        GoodsSpecPopupWindow specPopupWindow = new GoodsSpecPopupWindow(getActivity(), goodsId);
                        specPopupWindow.setmType(0);
                        // Only add-to-cart is offered; when the popup reports a text click, that
                        // view and text start the fly-to-cart animation.
                        specPopupWindow.mBtnBuy.setVisibility(View.GONE);
                        specPopupWindow.mBtnToCart.setBackgroundColor(Color.parseColor(""));
                        specPopupWindow.setmPupDismissListener(new TextClickListener() {
                            @Override
                            public void onTextClick(View v, String text) {
                                playAddCartAnimation(v, text);
                            }

                            @Override
                            public void onTextLongClick(View v, String text) {
                            }
                        });
                    }
                    break;
            }
        }
    };

    /**
     * Flies a 48 dp round copy of the goods image from the tapped view to the centre of the cart
     * icon along a quadratic curve, using coordinates relative to rootLayout, then removes it.
     */
    private void playAddCartAnimation(View view, String imgurl) {
        CircleImageView imageView = new CircleImageView(getActivity());
        Glide.with(WebHomeFragment.this).load(imgurl).error(R.drawable.img_goodszanwei_z).into(imageView);
        int size = UIUtil.dip2px(context, 48.0);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        binding.rootLayout.addView(imageView);
        int[] rootLocation = new int[2];
        int[] buyLocation = new int[2];
        binding.rootLayout.getLocationInWindow(rootLocation);
        view.getLocationInWindow(buyLocation);
        int[] carLocation = new int[2];
        binding.imgCart.getLocationInWindow(carLocation);
        // Example: root at (0, 100), tapped view at (500, 1600), cart at (900, 1700) sized 120x120
        // gives start (500, 1500), end (960, 1660) and control point (730, 1500).
        int startX = buyLocation[0] - rootLocation[0];
        int startY = buyLocation[1] - rootLocation[1];
        int endX = carLocation[0] - rootLocation[0] + binding.imgCart.getWidth() / 2;
        int endY = carLocation[1] - rootLocation[1] + binding.imgCart.getHeight() / 2;
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits level with the start, so the image leaves horizontally and then
        // curves down toward the cart.
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        PathMeasure pathMeasure = new PathMeasure(path, false);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        int xOffset = Math.abs(startX - endX);
        int yOffset = Math.abs(startY - endY);
        // About 0.7 ms per pixel of straight-line distance: for the example, dx 460 and dy 160
        // give sqrt(237200) ≈ 487 px, so about 340 ms.
        valueAnimator.setDuration((int) (Math.sqrt(xOffset * xOffset + yOffset * yOffset) * 0.7));
        valueAnimator.start();
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // Reads the point at the current path length into tangentPosition and uses it as
                // the image's translation.
                pathMeasure.getPosTan(value, tangentPosition, null);
                imageView.setTranslationX(tangentPosition[0]);
                imageView.setTranslationY(tangentPosition[1]);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The temporary image is removed from rootLayout when the flight ends.
                binding.rootLayout.removeView(imageView);
            }
        });
    }

    /**
     * One buffer is shared by every running cart animation and overwritten on each frame.
     */
    private float[] tangentPosition = new float[2];

    /**
     * Hook for the hosting MainActivity to follow the pull-to-refresh header: its drag distance,
     * when a refresh starts and when the header finishes.
     */
    public interface HomeCallback {
        void onRefreshMove(boolean isDragging, float moveYDistance);

        void onRefreshStart();

        void onRefreshEnd();
    }
}
