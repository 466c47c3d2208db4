/*
 * Shows two tabbed pages of fund details under a fixed title, one page per fragment, with a close
 * button that finishes the activity. initData builds the title and fragment lists from two
 * parallel arrays, hands them to a GoodsPagerAdapter on the ViewPager and links the TabLayout to
 * it. It then reshapes each tab view through reflection so the tabs share the width evenly. Any
 * failure there is printed and ignored, leaving the default tab look.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.my.favorites.GeneralizeInsFragment;
import com.obdenix.uubaoku.module.my.favorites.MeritDetailFragment;
import com.obdenix.uubaoku.module.newmain.adapter.GoodsPagerAdapter;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SpellFundActivity extends BaseActivity implements View.OnClickListener {
  protected TabLayout tabLayout;
  protected ViewPager viewPager;

  private LinearLayout closeLayout;
  private TextView titleTv;

  /**
   * Paired by index with tabFragmentSources: entry i titles fragment i.
   */
  private String[] tabTitleArray = new String[] {"囤货金明细", "优点明细"};
  private List<String> tabTitles;
  private List<Fragment> tabFragments;

  /**
   * Both fragments are created when the activity instance is, before initData runs.
   */
  private Object[] tabFragmentSources = new Object[] {GeneralizeInsFragment.newInstance(),
                                                      MeritDetailFragment.newInstance(),};

  @Override
  protected void initData(Bundle paramBundle) {
    ActivityUtil.setStatusBarDarkFont(this, true);
    titleTv = (TextView) findViewById(R.id.tv_title);
    titleTv.setText("拼团资金");

    closeLayout = (LinearLayout) findViewById(R.id.ll_close);
    closeLayout.setOnClickListener(this);

    tabLayout = (TabLayout) findViewById(R.id.tabTop);
    viewPager = (ViewPager) findViewById(R.id.pager);
    GoodsPagerAdapter adapter = new GoodsPagerAdapter(getSupportFragmentManager());
    // Must run before the setters below, which would otherwise receive null lists.
    prepareTabData();
    adapter.setTitles(tabTitles);
    adapter.setFragments(tabFragments);
    // With two pages, a limit of 2 keeps both fragments alive when switching tabs.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setAdapter(adapter);
    tabLayout.setupWithViewPager(viewPager);

    // 动态设置TabLayout指示器数据,抛着异常就忽略吧
    try {
      applyTabStripStyle();
    } catch (Exception e) {
      ThrowableExtension.printStackTrace(e);
    }
  }

  private void prepareTabData() {
    tabTitles = new ArrayList<>();
    tabFragments = new ArrayList<>();
    // The bound 2 must not exceed either array's length, or the index throws.
    for (int i = 0; i < 2; i++) {
      tabTitles.add(tabTitleArray[i]);
      tabFragments.add((Fragment) tabFragmentSources[i]);
    }
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  private void applyTabStripStyle() throws NoSuchFieldException, IllegalAccessException {
    // Reads TabLayout's private mTabStrip field, the layout holding the tab views. If the support
    // library has no such field, this throws NoSuchFieldException, which initData catches.
    Field tabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
    tabStrip.setAccessible(true);
    LinearLayout ll_tab = (LinearLayout) tabStrip.get(tabLayout);
    for (int i = 0; i < ll_tab.getChildCount(); i++) {
      View child = ll_tab.getChildAt(i);
      child.setPadding(0, 0, 0, 0);
      // Width 0 with weight 1 gives each tab an equal share of the strip, minus 20dp margins on
      // each side.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);
      params.setMarginStart(StringUtils.dp2px(20.0F));
      params.setMarginEnd(StringUtils.dp2px(20.0F));
      child.setLayoutParams(params);
      child.invalidate();
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.ll_close) {
      finish();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_spellfund;
  }
}
