/*
 * Shows the screen that follows opening the showker shop service. The "type" extra picks the
 * wording, and the screen also holds a four-tab goods pager and a search bar that leads to
 * ClassificationActivity. Each onResume reloads the user data and the showker base record;
 * loadFanshenInfo stores that record in fanshenBean on the main thread. The OK button opens a
 * WarnPopup. Its confirm path starts ScanActivity. Its cancel path reads the App user's card
 * images, bank ID and showker type to choose the next setup screen, and hands over fanshenBean
 * when it goes to real-name entry.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.ScanActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.goods.activity.ClassificationActivity;
import com.obdenix.uubaoku.module.newmain.fragment.TabFragmentFactory;
import com.obdenix.uubaoku.module.newmain.view.PagerSlidingTabStrip;
import com.obdenix.uubaoku.module.settingmanger.activity.FirstBoundBankCardActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.RealNameGerenActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.TwoBoundBankCardActivity;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerFanshenBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 类描述：秀客->充值成功
 */

public class ShowkerRechargeSActivity extends BaseActivity {

    /**
     * These views are injected by the binding class, and initViews writes to them, so binding must
     * be done before initData runs.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tet_ok)
    TextView tet_ok;

    @BindView(R.id.tet_text1)
    TextView tet_text1;
    @BindView(R.id.tet_text2)
    TextView tet_text2;
    @BindView(R.id.tet_text3)
    TextView tet_text3;

    @BindView(R.id.lay_4)
    LinearLayout lay_4;


    /**
     * These are looked up with findViewById in initViews rather than bound, so they stay null
     * until initViews has run.
     */
    protected AppBarLayout appBarLayout;
    protected ViewPager viewPager;
    protected CoordinatorLayout coordinatorLayout;
    protected PagerSlidingTabStrip tabStrip;
    protected LinearLayout searchLayout;

    /**
     * Supplies the page fragments; the adapter's getItem asks it for the fragment at each
     * position.
     */
    private TabFragmentFactory goodsFragment;

    private List<Fragment> fragments;
    /**
     * The tab titles, filled in initTabs. Its size must match the fixed count of 4 in getCount,
     * because getPageTitle indexes it directly.
     */
    private List<String> titles;

    private ShowkerRechargeSActivity.ShopPagerAdapter pagerAdapter;
    /**
     * Read from the "type" extra. The value 1 selects the order-succeeded wording; any other value
     * selects the service-opened wording, including the default 0 when the extra is missing.
     */
    private int type;
    /**
     * Holds the payload of the last response with status 1. It stays null until such a response
     * arrives and is passed unchanged to the real-name screen.
     */
    private ShowkerFanshenBean fanshenBean;

    @Override
    protected void initData(Bundle savedInstanceState) {

        ActivityUtil.setStatusBarDarkFont(this, true);

        // Must be read before initViews, which branches on it.
        type = getIntent().getIntExtra("type", 0);

        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shaowker_recharges;
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so coming back from a setup screen fetches the user
        // data and fanshenBean again.
        super.onResume();
        loadUserInfo();
        loadFanshenInfo();
    }

    /**
     * Groups the user-data loaders that onResume calls before loadFanshenInfo.
     */
    private void loadUserInfo() {
        GetUserBankInfo();
        GetUserRealNameInfo();
        GetUserPayInfo();
        GetOSSConfig();
        GetLoginInfo();
    }

    private void initViews() {
        // With type 1, the first two text lines get the order wording, tet_text3 is hidden and
        // lay_4 is shown. With type 0, tet_text1 and tet_text2 are left unchanged, tet_text3 is
        // shown and lay_4 is hidden.
        if (type == 1) {
            tv_title.setText("订购成功");
            tet_text1.setText("恭喜您！秀商开通成功且成功订购了服务礼包");
            tet_text2.setText("稍后会有您的专属配服生（400-0000-000）联系您，请耐心等待");
            tet_text3.setVisibility(View.GONE);
            lay_4.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText("秀商服务开通成功");
            tet_text3.setVisibility(View.VISIBLE);
            lay_4.setVisibility(View.GONE);
        }

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tet_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivationDialog();
            }
        });

        appBarLayout = (AppBarLayout) findViewById(R.id.showbusiness_appbarlayout);
        viewPager = (ViewPager) findViewById(R.id.showbusiness_viewpager);
        coordinatorLayout = (CoordinatorLayout) this.findViewById(R.id.showbusiness_coordinatorlayout);
        tabStrip = (PagerSlidingTabStrip) this.findViewById(R.id.showbusiness_pagerslidingtabstrip);
        searchLayout = (LinearLayout) findViewById(R.id.showbusiness_relative_sousuo);

        // Created before initViewPager, because the adapter's getItem reads it.
        goodsFragment = new TabFragmentFactory();
        // initTabs must run before initViewPager, since the adapter's getPageTitle reads the
        // titles list.
        initTabs();
        initViewPager();

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowkerRechargeSActivity.this, ClassificationActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The prompt shown in the activation popup.
     */
    private String dialogContent = "若您已拥有配服生给您的线下生钱码，请扫码激活；没有请继续开通线上生钱码";
    private String[] successTips = {"“秀商”服务开通成功"};

    /**
     * Builds a new popup on every tap and restyles its buttons. Each listener callback starts the
     * next screen and then dismisses the popup.
     */
    private void showActivationDialog() {
        final WarnPopup popup = new WarnPopup(this, "温馨提示", dialogContent);
        popup.cancelView.setText("扫码激活");
        popup.confirmView.setText("开通生钱码");
        popup.confirmView.setTextColor(Color.parseColor("#000000"));
        popup.confirmView.setBackgroundResource(R.drawable.shape_yellow1_5);
        popup.windowLayout.setBackgroundColor(Color.parseColor("#46000000"));
        popup.dividerView.setVisibility(View.VISIBLE);
        popup.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Opens the scanner and finishes this screen as well, so pressing back from the
                // scanner does not return here.
                Intent i = new Intent(ShowkerRechargeSActivity.this, ScanActivity.class);
                startActivity(i);
                popup.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                // Checks in order. All three card images present with bankID 0 leads to bank-card
                // binding. Images present with any other bankID leads to XiukeZiliaoShiliAcitivty.
                // Any image empty or null leads to real-name entry. For example, images set with
                // bankID 7 fails the first test and matches the second.
                if (!TextUtils.isEmpty(App.getInstance().user.CardImg)
                        && !TextUtils.isEmpty(App.getInstance().user.CardImg2)
                        && !TextUtils.isEmpty(App.getInstance().user.CardImg3)
                        && !TextUtils.isEmpty(App.getInstance().user.CardImg)
                        && !TextUtils.isEmpty(App.getInstance().user.CardImg2)
                        && !TextUtils.isEmpty(App.getInstance().user.CardImg3)
                        && App.getInstance().user.bankID == 0) {

                    // XiukeType 1 goes to TwoBoundBankCardActivity with add set to 0; any other
                    // type goes to FirstBoundBankCardActivity.
                    if (App.getInstance().user.XiukeType == 1) {
                        Intent intent = new Intent(ShowkerRechargeSActivity.this, TwoBoundBankCardActivity.class);
                        intent.putExtra("xiukeUpdateType", 1);
                        intent.putExtra("add",0);
                        startActivity(intent);
                        popup.dismiss();
                    } else {
                        Intent intent = new Intent(ShowkerRechargeSActivity.this, FirstBoundBankCardActivity.class);
                        intent.putExtra("xiukeUpdateType", 1);
                        startActivity(intent);
                        popup.dismiss();
                    }

                } else if (!TextUtils.isEmpty(App.getInstance().user.CardImg)
                        && !TextUtils.isEmpty(App.getInstance().user.CardImg2)
                        && !TextUtils.isEmpty(App.getInstance().user.CardImg3)
                        && !TextUtils.isEmpty(App.getInstance().user.CardImg)
                        && !TextUtils.isEmpty(App.getInstance().user.CardImg2)
                        && !TextUtils.isEmpty(App.getInstance().user.CardImg3)) {
                    // Unlike the confirm path, none of the cancel branches finish this screen, so
                    // back returns here.
                    Intent intent = new Intent(ShowkerRechargeSActivity.this, XiukeZiliaoShiliAcitivty.class);
                    intent.putExtra("xiukeUpdateType", 1);
                    startActivity(intent);
                    popup.dismiss();
                } else {
                    // fanshenBean may still be null here if no response with status 1 has arrived
                    // yet.
                    Intent intent = new Intent(ShowkerRechargeSActivity.this, RealNameGerenActivity.class);
                    intent.putExtra("EXTRA_DATA", fanshenBean);
                    intent.putExtra("xiukeUpdateType", 1);
                    intent.putExtra("XiukeType", App.getInstance().user.XiukeType);
                    startActivity(intent);
                    popup.dismiss();
                }
            }
        });
    }



    /**
     * Created once per activity instance, when its fields are initialized.
     */
    private final UuApi userApi = ServiceFactory.getShopApi();

    private void loadFanshenInfo() {
        // The loading dialog is hidden on completion, on error, and as soon as a result is
        // handled.
        showDialog();
        // The request runs on the io scheduler and the callbacks run on the main thread, so
        // fanshenBean and the toasts are only touched on the UI thread.
        userApi.getBaseXiukeInfo(App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(getApplicationContext(), "网络加载出错了！");
                    }

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: getBaseXiukeInfo must emit a
                        // ResponseModel<ShowkerFanshenBean>, or this throws ClassCastException.
                        ResponseModel<ShowkerFanshenBean> response = (ResponseModel<ShowkerFanshenBean>) o;
                        handleFanshenResult(response);
                    }

                    private void handleFanshenResult(ResponseModel<ShowkerFanshenBean> response) {
                        hideDialog();
                        // Status 1 stores the payload. Any other status leaves fanshenBean as it
                        // was and shows the server's message.
                        switch (response.getCodeStatus()) {
                            case 1:
                                fanshenBean = response.data;
                                break;
                            default:
                                ToastUtils.showToast(getApplicationContext(), response.getMessage());
                                break;
                        }
                    }
                });
    }


    protected void initTabs() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("今日上新");
        titles.add("日用百货");
        titles.add("精品服饰");
    }

    protected void initViewPager() {
        // Keeps two pages on each side of the current one alive; with 4 pages, pages 1 and 2 stay
        // created while page 0 is shown.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new ShowkerRechargeSActivity.ShopPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setIndicatorPadding(40);
    }

    /**
     * Maps the four tab positions to fragments from goodsFragment and to titles from the titles
     * list.
     */
    protected class ShopPagerAdapter extends FragmentPagerAdapter {
        public Fragment currentFragment;

        public ShopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return goodsFragment.getFragment(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the fragment the pager is making current before the base class handles it.
            currentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            // Fixed at four to match the four titles; a larger value would make getPageTitle throw
            // IndexOutOfBoundsException.
            return 4;
        }
    }
}
