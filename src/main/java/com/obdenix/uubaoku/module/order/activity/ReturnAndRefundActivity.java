/*
 * Hosts four return and refund list fragments (ReturnAllFragment, ReturnSuccessFragment,
 * ReturnInFragment, ReturnFailFragment) in a ViewPager linked to a TabLayout whose titles come
 * from R.array.ReturnType. initData switches the status bar to dark font and builds the pager, and
 * onDestroy resets the status bar. Every page selection is forwarded to the single public
 * pageChangedListener, which is set from outside this class. Once the tabs exist, their layout is
 * adjusted through reflection; if that fails the error is only printed and the default tab layout
 * stays.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.order.fragment.ReturnAllFragment;
import com.obdenix.uubaoku.module.order.fragment.ReturnFailFragment;
import com.obdenix.uubaoku.module.order.fragment.ReturnInFragment;
import com.obdenix.uubaoku.module.order.fragment.ReturnSuccessFragment;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 退款退货
 */

public class ReturnAndRefundActivity extends BaseActivity implements View.OnClickListener {
    protected TextView titleView;
    protected LinearLayout closeLayout;
    /**
     * Filled by ReturnAndRefundActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tablayout)
    TabLayout tableLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Holds at most one listener; a new assignment replaces the old one, and null means page
     * changes are ignored.
     */
    public OnPageChangedListener pageChangedListener;
    public boolean flagLocked = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_refund;
    }

    /**
     * The order of this list is the tab order and must match the order of R.array.ReturnType,
     * since getPageTitle indexes that array by the same position.
     */
    List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        this.initViews();
    }


    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("退货/退款");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);

        fragments.add(new ReturnAllFragment());
        fragments.add(new ReturnSuccessFragment());
        fragments.add(new ReturnInFragment());
        fragments.add(new ReturnFailFragment());

        // With four pages a limit of 3 already keeps every page attached; 4 does the same, so no
        // fragment's view is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Loaded once when the adapter is created; if the array has fewer than four entries,
            // getPageTitle throws ArrayIndexOutOfBoundsException for the last pages.
            String[] titles = getResources().getStringArray(R.array.ReturnType);

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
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

        // setOnPageChangeListener replaces any listener set earlier; only onPageSelected is used,
        // and it passes on no page index.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (pageChangedListener != null)
                    pageChangedListener.onPageChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Creates one tab per adapter page from getPageTitle; this must run before
        // setupTabIndicator, which walks the tabs created here.
        tableLayout.setupWithViewPager(viewPager);

        try {
            setupTabIndicator();
        } catch (Exception ex) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        }
    }

    // Reflects into the TabLayout's internal tab strip to give every tab equal width with side margins
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void setupTabIndicator() throws NoSuchFieldException, IllegalAccessException {
        // mTabStrip is a private field of the support TabLayout; if it is absent, getDeclaredField
        // throws NoSuchFieldException, which initViews catches.
        Field tabStrip = tableLayout.getClass().getDeclaredField("mTabStrip");
        tabStrip.setAccessible(true);
        LinearLayout ll_tab = (LinearLayout) tabStrip.get(tableLayout);

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View tab = ll_tab.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip evenly; for example, four tabs each take a
            // quarter of the width left after their margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);

            // The 20dp margins on each side are converted to pixels by StringUtils.dp2px;
            // setMarginStart and setMarginEnd need API 17, which is why the method carries
            // @TargetApi(JELLY_BEAN_MR1).
            params.setMarginStart(StringUtils.dp2px(20.0F));
            params.setMarginEnd(StringUtils.dp2px(20.0F));

            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    /**
     * Called on every page selection with no arguments; an implementer that needs the page must
     * read it from the ViewPager itself.
     */
    public interface OnPageChangedListener {
        void onPageChanged();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Undoes the dark status bar font set in initData.
        ActivityUtil.resetStatusBar(this);
    }

}
