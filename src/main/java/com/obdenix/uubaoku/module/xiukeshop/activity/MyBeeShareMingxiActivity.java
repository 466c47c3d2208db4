/*
 * Shows two pages of share records in a ViewPager tied to a TabLayout, and opens a filter popup
 * from the title bar button whose kind depends on the selected tab. Page 0 holds a
 * CommissionDetailFragment filtered by type through BalanceFilterPopup, and page 1 a
 * ShareKubiFragment filtered by period and category through PeriodSharePopup. Each popup listener
 * dismisses its popup, stores the chosen codes in this activity's string fields and pushes them to
 * the matching fragment, so each new popup is built from the last choice. Any open popup is
 * dismissed when the activity is destroyed or back is pressed.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.capitalaccount.rebate.CommissionDetailFragment;
import com.obdenix.uubaoku.module.capitalaccount.rebate.ShareKubiFragment;
import com.obdenix.uubaoku.module.capitalaccount.view.BalanceFilterPopup;
import com.obdenix.uubaoku.module.capitalaccount.view.PeriodSharePopup;
import com.obdenix.uubaoku.module.newmain.item.ActionItem;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class MyBeeShareMingxiActivity extends BaseActivity {

    @BindView(R.id.businessViewpager)
    ViewPager businessViewPager;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tablayout)
    TabLayout tableLayout;
    @BindView(R.id.ll_set)
    LinearLayout ll_set;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout rel_share_zanwei;
    /**
     * view1 and view2 are toggled so that only one of them shows, following the selected tab.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Page order matters: index 0 must be the fragment driven by typePopup and index 1 the one
     * driven by filterPopup, because the filter button branches on the tab position.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    private CommissionDetailFragment shareDetailFragment;
    private ShareKubiFragment shareRecordFragment;
    private BalanceFilterPopup typePopup;
    private PeriodSharePopup filterPopup;
    /**
     * Current type code for page 0, "0" to "5", handed to each new BalanceFilterPopup.
     */
    private String typeFilter = "0";
    /**
     * Current period code for page 1, "0" to "5"; categoryFilter holds the matching category code
     * "0" to "3", and both go to each new PeriodSharePopup.
     */
    private String timeFilter = "0";
    private String categoryFilter = "0";

    @Override
    protected int getLayoutId() {

        return R.layout.activity_mybeeshare_mingxi;
    }

    @Override
    protected void initData(Bundle bundle) {

        ActivityUtil.setStatusBarDarkFont(this, true);
        initViews();
    }

    private void initViews() {
        tv_title.setText("分享明细");
        tv_confirm.setText("筛选");
        // Makes the title bar action area visible so it can serve as the filter button.
        ll_set.setVisibility(View.VISIBLE);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both fragments are kept in fields so the popup listeners can call them directly instead
        // of going through the adapter.
        shareDetailFragment = new CommissionDetailFragment();
        shareRecordFragment = new ShareKubiFragment();
        fragments.add(shareDetailFragment);
        fragments.add(shareRecordFragment);
        // A limit of 2 keeps every page of this two-page pager alive while off screen.
        businessViewPager.setOffscreenPageLimit(2);
        businessViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Tab titles are read from this array by page position, so it needs at least as many
            // entries as there are fragments.
            String[] titles = getResources().getStringArray(R.array.mybee);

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
        // setupWithViewPager builds one tab per adapter page, labelled by getPageTitle.
        tableLayout.setupWithViewPager(businessViewPager);
        tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows view1; any other position shows view2.
                if (tab.getPosition() == 0) {
                    view2.setVisibility(View.GONE);
                    view1.setVisibility(View.VISIBLE);
                } else {
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ll_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 0 opens the type popup; any other tab opens the period popup.
                if (tableLayout.getSelectedTabPosition() == 0) {
                    // A click while the type popup is already showing does nothing; it is not
                    // toggled closed here.
                    if (typePopup != null && typePopup.isShowing()) {
                        return;
                    }
                    // 弹框展示
                    DisplayMetrics metrics = new DisplayMetrics();
                    // Screen size in pixels, used for the popup width and as the base of its
                    // height.
                    MyBeeShareMingxiActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

                    Rect outRect1 = new Rect();
                    // outRect1.top is the top of the window's visible area, taken off the popup
                    // height below.
                    MyBeeShareMingxiActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
                    // Popup height is screen height minus the height of rel_share_zanwei minus the
                    // visible frame top, e.g. 1920 − 144 − 72 = 1704 pixels for a 1920-pixel
                    // screen, a 144-pixel bar and a 72-pixel top.
                    typePopup = new BalanceFilterPopup(MyBeeShareMingxiActivity.this, typeFilter, metrics.widthPixels, metrics.heightPixels - rel_share_zanwei.getHeight() - outRect1.top);
                    typePopup.setListener(new TypeItemListener());
                    // A new popup is built on every open and anchored at ll_close, so it always
                    // starts from the current typeFilter.
                    typePopup.toggle(ll_close);
                } else {
                    // Unlike the type popup, a second click while the period popup shows closes
                    // it.
                    if (filterPopup != null && filterPopup.isShowing()) {
                        if (filterPopup.isShowing()) {
                            filterPopup.dismiss();
                        }

                    } else {
                        // 弹框展示
                        DisplayMetrics metrics = new DisplayMetrics();
                        MyBeeShareMingxiActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

                        Rect outRect1 = new Rect();
                        MyBeeShareMingxiActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
                        filterPopup = new PeriodSharePopup(MyBeeShareMingxiActivity.this, timeFilter, categoryFilter, metrics.widthPixels, metrics.heightPixels - rel_share_zanwei.getHeight() - outRect1.top);
                        filterPopup.setOnItemSelectedListener(new FilterItemListener());
                        filterPopup.toggle(ll_close);

                    }

                }
            }
        });

    }
    /**
     * Category code sent to ShareKubiFragment; it changes only together with categoryFilter, in
     * positions 6 to 9.
     */
    private String subFilter = "0";
    /**
     * Handles picks from PeriodSharePopup: positions 0 to 5 set the period, 6 to 9 set the
     * category, and each pick reloads page 1 with both current values.
     */
    class FilterItemListener implements PeriodSharePopup.PeriodListener {

        @Override
        public void onItemSelected(ActionItem item, int position) {

            // The popup closes before the switch, so a position outside 0 to 9 just closes it with
            // no filter change.
            filterPopup.dismiss();
            switch (position) {
                case 0:

                    // Positions 0 to 5 map one-to-one to period codes "0" to "5" and keep the
                    // current subFilter.
                    timeFilter = "0";
                    shareRecordFragment.setFilter(true, timeFilter,subFilter);
                    break;
                case 1:

                    timeFilter = "1";
                    shareRecordFragment.setFilter(true, timeFilter,subFilter);

                    break;
                case 2:

                    timeFilter = "2";
                    shareRecordFragment.setFilter(true, timeFilter,subFilter);
                    break;
                case 3:

                    timeFilter = "3";
                    shareRecordFragment.setFilter(true, timeFilter,subFilter);
                    break;
                case 4:

                    timeFilter = "4";
                    shareRecordFragment.setFilter(true, timeFilter,subFilter);
                    break;
                case 5:

                    timeFilter = "5";
                    shareRecordFragment.setFilter(true, timeFilter,subFilter);
                    break;
                case 6:
                    // Positions 6 to 9 set categoryFilter to the position minus 6 and subFilter to
                    // its own code; e.g. position 8 gives categoryFilter "2" and subFilter "9", so
                    // the call sends the unchanged timeFilter with "9".
                    categoryFilter = "0";
                    subFilter="0";
                    shareRecordFragment.setFilter(true, timeFilter,subFilter);
                    break;
                case 7:

                    categoryFilter = "1";
                    subFilter="3";
                    shareRecordFragment.setFilter(true, timeFilter,subFilter);

                    break;
                case 8:

                    categoryFilter = "2";
                    subFilter="9";
                    shareRecordFragment.setFilter(true, timeFilter,subFilter);

                    break;
                case 9:

                    categoryFilter = "3";
                    subFilter="11";
                    shareRecordFragment.setFilter(true, timeFilter,subFilter);

                    break;
            }
        }

    }
    /**
     * Handles picks from BalanceFilterPopup and passes the chosen type to page 0.
     */
    class TypeItemListener implements BalanceFilterPopup.FilterListener {

        @Override
        public void onFilterSelected(ActionItem item, int position) {
            // Closed first, so a position outside 0 to 5 closes the popup and changes nothing.
            typePopup.dismiss();
            switch (position) {
                case 0:

                    // Each position p from 0 to 5 sets typeFilter to the string form of p, e.g.
                    // position 3 gives "3".
                    typeFilter = "0";
                    shareDetailFragment.setType(true, typeFilter);
                    break;
                case 1:


                    typeFilter = "1";
                    shareDetailFragment.setType(true, typeFilter);
                    break;
                case 2:


                    typeFilter = "2";
                    shareDetailFragment.setType(true, typeFilter);
                    break;
                case 3:


                    typeFilter = "3";
                    shareDetailFragment.setType(true, typeFilter);
                    break;

                case 4:

                    typeFilter = "4";
                    shareDetailFragment.setType(true, typeFilter);
                    break;
                case 5:

                    typeFilter = "5";
                    shareDetailFragment.setType(true, typeFilter);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover popups that were never opened.
        if (typePopup != null && typePopup.isShowing()) {
            typePopup.dismiss();
        }
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then any open popup is dismissed.
        super.onBackPressed();
        if (typePopup != null && typePopup.isShowing()) {
            typePopup.dismiss();
        }
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }
}
