/*
 * Shows the user's rebate total split into whole and fractional parts, above two tabs backed by
 * RebateWaitingFragment and RebateListFragment. initData reads a starting amount from the intent,
 * and initViews builds the pager, tabs and header from it. Each onResume requests fresh figures
 * that overwrite the header and tab titles. Leaving through the close bar or the back button sets
 * AppConfig.refreshMoney to 1.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.CapacityRobTabBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.capitalaccount.model.RebateBean;
import com.obdenix.uubaoku.module.capitalaccount.rebate.RebateListFragment;
import com.obdenix.uubaoku.module.capitalaccount.rebate.RebateWaitingFragment;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RebateActivity extends BaseAppCompatActivity<CapacityRobTabBinding> {

    protected TextView moneyText;
    protected TextView moneyDecimalText;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    /**
     * Amount from the intent extra fanxian. initViews needs it non-null and containing a '.', so
     * "12.50" shows "12" and ".50".
     */
    private String fanxianValue;
    private List<BaseFragment> fragments;

    /**
     * The list exists before initViews adds the two pages, which the adapter reads by position.
     */
    public RebateActivity() {
        fragments = new ArrayList<>();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        fanxianValue = getIntent().getStringExtra("fanxian");
        // initViews() runs next from BaseAppCompatActivity.onCreate
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the figures are refetched each time the user
        // comes back to this screen.
        loadRebateData();
    }

    protected void initViews() {
        binding.includedRob2.tvTitle.setText("我的返利");
        binding.includedRob2.llClose.setOnClickListener(v -> {
            AppConfig.refreshMoney = 1;
            finish();
        });
        // The detail action is hidden, and its click handler is empty.
        binding.includedRob2.llSet.setVisibility(View.GONE);
        binding.includedRob2.tvConfirm.setText("明细");
        binding.includedRob2.llSet.setOnClickListener(v -> {

        });
        moneyText = (TextView) findViewById(R.id.tet_money);
        moneyDecimalText = (TextView) findViewById(R.id.tet_money_x);
        tabLayout = (TabLayout) findViewById(R.id.tab1);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        fragments.add(new RebateWaitingFragment());
        fragments.add(new RebateListFragment());
        // A limit of 2 keeps both pages attached instead of recreating them on swipe.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            // Titles come from the MyRebate array by page index, so the array needs at least as
            // many items as there are fragments; loadRebateData later replaces the titles with
            // amounts.
            String[] titles = getResources().getStringArray(R.array.MyRebate);

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        // If the reflection fails, the tabs keep their default padding and layout, and only a
        // stack trace is printed.
        try {
            fixTabIndicatorPadding();
        } catch (NoSuchFieldException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IllegalAccessException e) {
            ThrowableExtension.printStackTrace(e);
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only the first two pieces of the split are used, so "1.2.3" would show "1" and ".2".
        moneyText.setText(fanxianValue.split("[.]")[0]);
        moneyDecimalText.setText("." + fanxianValue.split("[.]")[1]);
    }

    @TargetApi(17)
    private void fixTabIndicatorPadding() throws NoSuchFieldException, IllegalAccessException {
        Field field;
        field = tabLayout.getClass().getDeclaredField("mTabStrip");
        field.setAccessible(true);
        LinearLayout mTabStrip = (LinearLayout) field.get(tabLayout);
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View tabView = mTabStrip.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.setMarginStart(dpToPx(55));
            params.setMarginEnd(dpToPx(55));
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }

    private int dpToPx(float dps) {
        // applyDimension multiplies by the display density and the cast drops the fraction, so
        // 55dp at density 2.75 is 151.25, stored as 151.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, getResources().getDisplayMetrics());
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the same flag as the close bar, so both ways of leaving mark it.
        AppConfig.refreshMoney = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebate;
    }

    private void loadRebateData() {
        // The current time in milliseconds is sent as the request argument, so each call carries a
        // new value.
        ServiceFactory.getCommonApi().getRebate(System.currentTimeMillis() + "").compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber(this, true) {
            @Override
            protected void onSuccess(Object obj) {
                // BasicSubscriber hands over an untyped object, so it is cast to the expected
                // response type here.
                handleRebate((ResponseModel<RebateBean>) obj);
            }

            protected void handleRebate(ResponseModel<RebateBean> model) {
                if (model.getCodeStatus() == 1) {
                    if (model.data != null) {
                        // The formatted fee is split on '.' like the intent value, so the
                        // fractional text depends on NumberFormatter.format including a '.'.
                        moneyText.setText(NumberFormatter.format(model.data.getRebateFee()).split("[.]")[0]);
                        moneyDecimalText.setText("." + NumberFormatter.format(model.data.getRebateFee()).split("[.]")[1]);
                        // Tab 0 gets the not-yet-withdrawn amount and tab 1 the withdrawn amount,
                        // both formatted by NumberFormatter.
                        tabLayout.getTabAt(0).setText("待提现(￥" + NumberFormatter.format(model.data.getNoWithdrawFee()) + ")");
                        tabLayout.getTabAt(1).setText("已提现(￥" + NumberFormatter.format(model.data.getWithdrawFee()) + ")");
                    }
                } else {
                    // Any status other than 1 shows the server message and leaves the figures as
                    // they were.
                    ToastUtils.showToast(App.getContext(), model.getMessage());
                }
            }
        });
    }
}
