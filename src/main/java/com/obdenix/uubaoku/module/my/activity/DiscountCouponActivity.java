/*
 * Shows the user's coupons in three tabs whose titles carry the unused, used and expired counts
 * fetched from the server. initData binds the title bar, reads the ShowDialog extra and starts
 * loadStatistics. setupViewPager builds the tabs and attaches the three fragments only once the
 * statistics arrive, and adjustTabIndicator then reshapes the tab views by reflection. The
 * title-bar back button and the system back key run the same exit logic, which may show a dialog
 * instead of closing.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.databinding.TabPagerBinding2;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.favorites.CouponListFragment;
import com.obdenix.uubaoku.module.my.favorites.CouponListFragment2;
import com.obdenix.uubaoku.module.my.favorites.CouponListTypeOneFragment;
import com.obdenix.uubaoku.module.my.model.CouponStatisticsBean;
import com.obdenix.uubaoku.module.newmain.adapter.GoodsPagerAdapter;
import com.obdenix.uubaoku.module.newmain.view.CustomDialog_NewOrOldUser;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：优惠券界面
 * 流程： 1.构造fragment,放入容器集合中。
 *      2.查询后台优惠券的类型统计显示在未使用，使用记录，已过期后面
 *      3.布局处理
 */
public class DiscountCouponActivity extends BaseActivity {
    private TabPagerBinding2 binding;
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Fragments are created when the activity is constructed and paired by index with the titles:
     * unused, usage record, expired.
     */
    private Object[] fragmentClasses = {
            CouponListFragment2.newInstance(),
            CouponListTypeOneFragment.newInstance(),
            CouponListFragment.newInstance(),
    };
    /**
     * Read from the ShowDialog intent extra with default 0; only the value 1 makes leaving show
     * the dialog.
     */
    private int showDialogFlag;//是否显示dialog
    private final UuApi apiService = ServiceFactory.getShopApi();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_youhuijuan;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Binds the subtree rooted at the view with id lay_zuobiao, so the binding only reaches
        // views inside it.
        binding= DataBindingUtil.bind(this.findViewById(R.id.lay_zuobiao));
        showDialogFlag =getIntent().getIntExtra("ShowDialog",0);
        binding.includeCommonTitleBar.tvTitle.setText("我的优惠券");
        // This is the same exit logic as onBackPressed, so a change to one must be copied to the
        // other. AppConfig.refreshMoney is set to 1 before either branch, whether or not the
        // dialog is later confirmed.
        binding.includeCommonTitleBar.btnBack.setOnClickListener(v -> {
            AppConfig.refreshMoney=1;
            if (showDialogFlag==1){
                // Confirming calls clearActivityAndOpenFragment(1) and posts a sticky
                // MultiHolder(11) on the default EventBus, which stays available to subscribers
                // that register later. Declining just finishes this screen.
                final CustomDialog_NewOrOldUser dialog = new CustomDialog_NewOrOldUser(DiscountCouponActivity.this, R.style.dialog, R.drawable.pop_zhuanqian, 1, (dialog1, confirm) -> {
                    if (confirm) {
                        clearActivityAndOpenFragment(1);
                        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MultiHolder(11));
                        dialog1.cancel();
                    } else {
                        finish();
                        dialog1.cancel();
                    }

                });
                dialog.show();
            }else{
                finish();
            }

        });
        binding.includeCommonTitleBar.tvRight.setText("用券规则");
        binding.includeCommonTitleBar.tvRight.setOnClickListener(v -> {
            Intent intent=new Intent(this, WebView_NewActivity.class);
            intent.putExtra("title","用券规则");
            intent.putExtra("url", AppConfig.url_yqgz);
            startActivity(intent);
        });
        // The pager has no adapter and no tabs until this request delivers data.
        loadStatistics();
    }
    /**
     * 根据数据初始化ViewPager
     * @param titleArray
     */
    private void setupViewPager(String[] titleArray) {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Expects titleArray to hold at least three entries, pairing title i with fragment i.
        for (int i = 0; i < 3; i++) {
            titles.add(titleArray[i]);
            fragments.add((Fragment) fragmentClasses[i]);
        }
        GoodsPagerAdapter adapter = new GoodsPagerAdapter(getSupportFragmentManager());
        adapter.setTitles(titles);
        adapter.setFragments(fragments);
        // A limit of 3 keeps every page alive across tab switches.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setAdapter(adapter);
        binding.tabTop.setupWithViewPager(binding.pager);
        try {
            adjustTabIndicator();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives every tab view zero padding, width 0 with weight 1 for equal shares, and
     * StringUtils.dp2px(20) margins on both sides. setMarginStart needs API 17, and a missing
     * mTabStrip field throws into the catch in setupViewPager.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void adjustTabIndicator() throws NoSuchFieldException, IllegalAccessException {
        Field field = binding.tabTop.getClass().getDeclaredField("mTabStrip");
        field.setAccessible(true);
        LinearLayout mTabStrip = (LinearLayout) field.get(binding.tabTop);
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);

            tabView.setPadding(0, 0, 0, 0);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.setMarginStart(StringUtils.dp2px(20));
            params.setMarginEnd(StringUtils.dp2px(20));
            tabView.setLayoutParams(params);
            tabView.invalidate();

        }
    }

    /**
     * Runs the shared exit logic instead of super.onBackPressed, so the dialog can interrupt
     * leaving.
     */
    @Override
    public void onBackPressed() {
        AppConfig.refreshMoney=1;
        if (showDialogFlag==1){
            final CustomDialog_NewOrOldUser dialog = new CustomDialog_NewOrOldUser(DiscountCouponActivity.this, R.style.dialog,
                    R.drawable.pop_zhuanqian, 1, (dialog1, confirm) -> {
                if (confirm) {
                    clearActivityAndOpenFragment(1);
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MultiHolder(11));
                    dialog1.cancel();
                } else {
                    finish();
                    dialog1.cancel();
                }
            });
            dialog.show();
        }else{
            finish();
        }
    }

    /**
     * 加载优惠券统计信息
     */
    private void loadStatistics() {
        rxSubscriptions.add(apiService.getCouponStatistics(App.getInstance().getCurrentUserId())
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new CommonSubscriber<CouponStatisticsBean>(this) {
                    @Override
                    public void onDataReceived(CouponStatisticsBean data) {
                        // Each title is its label, a space and its count; for example, counts 3, 5
                        // and 2 give "未使用 3", "使用记录 5" and "已过期 2".
                        String[] titleArray={"未使用 "+data.getNoUseCount(),"使用记录 "+data.getUsedCount()
                                ,"已过期 "+data.getExpiredCount()};
                        setupViewPager(titleArray);
                    }
                }));
    }
}
