/*
 * Shows a service-package page: a header image, a four-column grid of shops, four tabbed product
 * pages and three purchase levels. initData reads the "type" extra, then initViews binds the
 * views, starts the shop request and builds the tabs. Every purchase tap goes through buyPackage.
 * buyPackage asks the server for an order code for a level and, on success, passes that code and a
 * price string to goPay. When type is 1, the close button and the second button both open
 * ShowkerRechargeSActivity instead of closing the page or dialing.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.goods.activity.ClassificationActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.fragment.TabFragmentFactory;
import com.obdenix.uubaoku.module.newmain.view.PagerSlidingTabStrip;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;
import com.obdenix.uubaoku.module.xiukeshop.adapter.ShowkerGridAdapter;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerShopBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 秀商服务礼包
 */
public class ShowBusinessPackageActivity extends BaseActivity implements View.OnClickListener {
    protected TextView titleView;
    protected ImageView topImage;
    protected TextView fullPriceButton;
    private TabFragmentFactory fragmentFactory;
    private List<Fragment> pageFragments;
    private List<String> pageTitles;
    private PackagePagerAdapter pagerAdapter;
    protected TextView detailButton;
    private List<ShowkerShopBean.ListBean> shopList;
    private ShowkerGridAdapter shopAdapter;
    protected RecyclerView recyclerView;
    protected TextView tpzzText;
    protected TextView serviceText;
    protected TextView shText;
    protected TextView zxfwText;
    protected TextView ylfwText;
    protected TextView xczxText;
    protected LinearLayout dpglLayout;
    protected LinearLayout fullPriceLayout;
    protected LinearLayout superPriceLayout;
    protected LinearLayout basicPriceLayout;
    protected PagerSlidingTabStrip tabStrip;
    protected LinearLayout searchLayout;
    protected AppBarLayout appBarLayout;
    protected ViewPager viewPager;
    protected CoordinatorLayout coordinatorLayout;
    protected LinearLayout bannerLayout;
    protected LinearLayout closeLayout;

    /**
     * Mode read from the intent's "type" extra, and 0 when the extra is absent. Only the value 1
     * is handled specially: it relabels the second button and sends the close button and that
     * button to ShowkerRechargeSActivity.
     */
    private int type = 0;

    /**
     * 初始化
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Read before initViews, because initViews chooses the second button's label from type.
        type = getIntent().getIntExtra("type", 0);
        initViews();
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        // With type 1, closing starts ShowkerRechargeSActivity and then finishes this screen, so
        // the new screen takes its place.
        if (v.getId() == R.id.ll_close) {
            if (type == 1) {
                Intent intent = new Intent(ShowBusinessPackageActivity.this, ShowkerRechargeSActivity.class);
                startActivity(intent);
                finish();
            } else {
                this.finish();
            }
        } else if (v.getId() == R.id.showbusiness_textqjjdg) {
            // The full-price button and the full-price row (showbusiness_llqjjdg) start the same
            // purchase: level "1" with price "9999".
            buyPackage("9999", "1");
        } else if (v.getId() == R.id.showbusiness_textzxxq) {//咨询详情
            if (type == 1) {
                Intent intent = new Intent(ShowBusinessPackageActivity.this, ShowkerRechargeSActivity.class);
                startActivity(intent);
                finish();
            } else {
                CommonUtils.callPhone(ShowBusinessPackageActivity.this, "400-6666-536");
            }
        } else if (v.getId() == R.id.showbusiness_texttpzz || v.getId() == R.id.showbusiness_textkf || v.getId() == R.id.showbusiness_textsh || v.getId() == R.id.showbusiness_textzxfw || v.getId() == R.id.showbusiness_textylfw || v.getId() == R.id.showbusiness_textxczx || v.getId() == R.id.showbusiness_lldpgl) {
            // 这些入口点击时不做处理
        } else if (v.getId() == R.id.showbusiness_llqjjdg) {
            buyPackage("9999", "1");
        } else if (v.getId() == R.id.showbusiness_llsjjdg) {
            // Each row pairs a level sent to the server with a price that goes only to the payment
            // screen. For example, this row sends level "2" and passes "499".
            buyPackage("499", "2");
        } else if (v.getId() == R.id.showbusiness_lljjdg) {
            buyPackage("99", "3");
        } else if (v.getId() == R.id.showbusiness_relative_sousuo) {
            startActivity(new Intent(this, ClassificationActivity.class));
        }
    }

    /**
     * A field initializer runs at construction, so the service exists before initData calls
     * initViews and the requests it starts.
     */
    private UuApiService apiService = ServiceFactory.getMainApi();

    /**
     * 初始化
     */
    private void initViews() {
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        this.topImage = (ImageView) findViewById(R.id.showbusiness_imgtop);
        Glide.with(this).load(AppConfig.img_path + "img_xslb_top.png").into(topImage);
        this.fullPriceButton = (TextView) findViewById(R.id.showbusiness_textqjjdg);
        fullPriceButton.setOnClickListener(this);
        this.detailButton = findViewById(R.id.showbusiness_textzxxq);
        detailButton.setOnClickListener(this);
        this.recyclerView = (RecyclerView) findViewById(R.id.showbusiness_rdxcrv);
        this.tpzzText = (TextView) findViewById(R.id.showbusiness_texttpzz);
        tpzzText.setOnClickListener(this);
        this.serviceText = (TextView) findViewById(R.id.showbusiness_textkf);
        serviceText.setOnClickListener(this);
        this.shText = (TextView) findViewById(R.id.showbusiness_textsh);
        shText.setOnClickListener(this);
        this.zxfwText = findViewById(R.id.showbusiness_textzxfw);
        zxfwText.setOnClickListener(this);
        this.ylfwText = (TextView) findViewById(R.id.showbusiness_textylfw);
        ylfwText.setOnClickListener(this);
        this.xczxText = (TextView) findViewById(R.id.showbusiness_textxczx);
        xczxText.setOnClickListener(this);
        this.dpglLayout = (LinearLayout) findViewById(R.id.showbusiness_lldpgl);
        dpglLayout.setOnClickListener(this);
        this.fullPriceLayout = (LinearLayout) findViewById(R.id.showbusiness_llqjjdg);
        fullPriceLayout.setOnClickListener(this);
        this.superPriceLayout = (LinearLayout) findViewById(R.id.showbusiness_llsjjdg);
        superPriceLayout.setOnClickListener(this);
        this.basicPriceLayout = (LinearLayout) findViewById(R.id.showbusiness_lljjdg);
        basicPriceLayout.setOnClickListener(this);
        this.bannerLayout = (LinearLayout) findViewById(R.id.showbusiness_linear_baner);
        this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.showbusiness_pagerslidingtabstrip);
        this.searchLayout = (LinearLayout) findViewById(R.id.showbusiness_relative_sousuo);
        searchLayout.setOnClickListener(this);
        this.appBarLayout = (AppBarLayout) findViewById(R.id.showbusiness_appbarlayout);
        this.viewPager = (ViewPager) findViewById(R.id.showbusiness_viewpager);
        this.coordinatorLayout = (CoordinatorLayout) findViewById(R.id.showbusiness_coordinatorlayout);
        titleView.setText("秀商服务礼包");
        // The second button's label follows type, and matches what onClick does for that button:
        // with 1 it goes to ShowkerRechargeSActivity, otherwise it dials.
        if (type == 1) {
            detailButton.setText("以后再说");
        } else {
            detailButton.setText("详情咨询");
        }

        // The grid adapter holds this same list object. loadShopList later fills it in place and
        // notifies the adapter, so shopList must not be replaced with a new instance.
        shopList = new ArrayList<>();
        shopAdapter = new ShowkerGridAdapter(this, shopList);
        // Four columns match loadShopList keeping at most four shops, so the grid fills at most
        // one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(shopAdapter);
        fragmentFactory = new TabFragmentFactory();
        // The shop request is asynchronous, and the tabs are built without waiting for it.
        // initTitles must stay before initViewPager, because the pager adapter reads pageTitles.
        loadShopList();
        initTitles();
        initViewPager();
    }

    /**
     * 设置TitleS
     */
    protected void initTitles() {
        pageFragments = new ArrayList<>();
        pageTitles = new ArrayList<>();
        // Four titles, one per page. PackagePagerAdapter.getCount returns 4 and getPageTitle
        // indexes this list, so the two must change together.
        pageTitles.add("全部");
        pageTitles.add("今日上新");
        pageTitles.add("日用百货");
        pageTitles.add("精品服饰");
    }

    /**
     * 初始化ViewPager
     */
    protected void initViewPager() {
        // Keeps up to two pages on each side of the current page alive. With four pages, standing
        // on the second page keeps all four.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new PackagePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setIndicatorPadding(40);
    }

    /**
     * 去支付
     */
    protected void goPay(String code, String price) {
        // Only the server's order code and the price string vary; the last two arguments are
        // fixed.
        OrderOnlinePayActivity.startRepay(this, code, "" + price, 99, 0);
    }

    /**
     * Fetches the current user's hot shop list with the fixed arguments "1" and "5" and shows at
     * most four of the results. A null or empty list leaves the grid as it was. A status other
     * than 1 shows the server message, and a network failure shows a fixed error toast.
     */
    protected void loadShopList() {
        apiService.getHotXiukeList(App.getInstance().getCurrentUserId(), "1", "5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<ShowkerShopBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(ShowBusinessPackageActivity.this, "网络加载出错了！");
                    }

                    @Override
                    public void onNext(ResponseModel<ShowkerShopBean> showkerShopBeanResponseModel) {
                        handleResponse(showkerShopBeanResponseModel);
                    }

                    public void handleResponse(ResponseModel<ShowkerShopBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            if (responseModel.data.getList() != null && responseModel.data.getList().size() > 0) {
                                shopList.clear();
                                // Keeps only the first four entries; for example, five returned
                                // shops give indexes 0 to 3. Four or fewer are copied whole.
                                if (responseModel.data.getList().size() > 4) {
                                    shopList.add(responseModel.data.getList().get(0));
                                    shopList.add(responseModel.data.getList().get(1));
                                    shopList.add(responseModel.data.getList().get(2));
                                    shopList.add(responseModel.data.getList().get(3));
                                } else {
                                    shopList.addAll(responseModel.data.getList());
                                }
                                shopAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showToast(ShowBusinessPackageActivity.this, responseModel.getMessage() + "！");
                        }
                    }
                });
    }

    /**
     * Asks the server to buy the given level for the current user; money is never sent. On status
     * 1, the response data becomes the order code and money goes with it to goPay. For example,
     * buyPackage("99", "3") sends level "3" and opens payment for 99 against the returned code.
     */
    protected void buyPackage(String money, String level) {
        // The dialog is shown before the request starts and is hidden in onCompleted or onError.
        showDialog();
        apiService.buyXiukeService(App.getInstance().getCurrentUserId(), level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(ShowBusinessPackageActivity.this, "网络加载出错了!");
                    }

                    @Override
                    public void onNext(ResponseModel<String> stringResponseModel) {
                        handleResponse(stringResponseModel);
                    }

                    public void handleResponse(ResponseModel<String> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            // Runs on the main thread because of observeOn, so starting the
                            // payment screen from here is allowed.
                            goPay(responseModel.data, money);
                        } else {
                            ToastUtils.showToast(ShowBusinessPackageActivity.this, responseModel.getMessage() + "!");
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.showbusiness_layout;
    }

    /**
     * ViewPager适配器
     */
    protected class PackagePagerAdapter extends FragmentPagerAdapter {
        /**
         * Updated by setPrimaryItem to the page currently shown.
         */
        public Fragment currentFragment;

        public PackagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come from TabFragmentFactory by index 0 to 3. FragmentPagerAdapter calls
            // getItem only when its FragmentManager holds no fragment for that position yet.
            return fragmentFactory.getFragment(position);
        }

        @Override
        public int getCount() {
            // Fixed at 4 to match the titles added in initTitles; a larger count would make
            // getPageTitle read past the end of the list.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Recorded before delegating, so currentFragment follows each change of the shown
            // page.
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }
}
