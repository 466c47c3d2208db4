/*
 * Shows search results for the keyword from the "data" extra in a one-page ViewPager holding an
 * ArticleRecommendFragment created with type 1 and that keyword. A FragmentPagerAdapter serves
 * pages from the fragments list, takes titles from the pageTitles list, and the tab layout is
 * linked to the pager.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.TabViewPagerBinding2;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.recommend.fragment.ArticleRecommendFragment;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommendSearchActivity extends BaseAppCompatActivity<TabViewPagerBinding2> {
	private List<String> pageTitles = new ArrayList<>();
	private List<BaseFragment> fragments = new ArrayList<>();
	private String keyword;

	@Override
	protected void initData(Bundle savedInstanceState) {

		ActivityUtil.setStatusBarDarkFont(this, true);
		keyword= getIntent().getStringExtra("data");
		// pageTitles and fragments are matched by index; getCount uses fragments.size(), so every
		// fragment needs a title at the same position.
		pageTitles.add("1");
		fragments.add(ArticleRecommendFragment.newInstance(1,keyword));
		binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
				return pageTitles.get(position);
			}
		});
		// Called after the adapter is set, so the tabs are built from the adapter's page titles.
		binding.tabLayout.setupWithViewPager(binding.viewPager);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_articlecommendseach;
	}
}
