/*
 * Shows two tabs, one for goods and one for shops, and pushes the typed search keyword into both.
 * initData parses the caller's position, and setupViews then creates both fragments with that
 * position and attaches them to a ViewPager whose page titles feed the TabLayout. It also hooks
 * the search button to the two fragments.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.CapacityRobBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.recommend.fragment.ArticleGoodsFragment;
import com.obdenix.uubaoku.module.recommend.fragment.ArticleShopFragment;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseGoodShopActivity extends BaseAppCompatActivity<CapacityRobBinding> {


    private List<BaseFragment> fragments;



    private String keyword;
    private int position;

    private ArticleGoodsFragment goodsFragment;
    private ArticleShopFragment shopFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_goodshop;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        String positionStr = getIntent().getStringExtra("position");
        // Missing or empty "position" falls back to 0, while non-numeric text makes parseInt
        // throw.
        position = Integer.parseInt(TextUtils.isEmpty(positionStr) ? "0" : positionStr);
        setupViews();
    }

    private void setupViews() {
        binding.titleBar.llClose.setOnClickListener(view -> finish());
        binding.titleBar.tvTitle.setText("选择标签");

        //标签选择
        fragments = new ArrayList<>();

        // Both fragments receive the same position at creation and are kept as fields so the
        // search handler can reach them directly.
        goodsFragment = ArticleGoodsFragment.newInstance(position);
        shopFragment = ArticleShopFragment.newInstance(position);


        fragments.add(goodsFragment);
        fragments.add(shopFragment);
        // A limit of 3 is more than the two pages, so neither page's fragment is torn down while
        // the other is shown.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Titles come from the select_goods_tab1 array by page index; the TabLayout reads them
            // through getPageTitle after setupWithViewPager.
            String[] titles = getResources().getStringArray(R.array.select_goods_tab1);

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

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only shows a toast and leaves both tabs as they were; otherwise
                // the same keyword goes to both fragments, goods first.
                keyword = binding.searchEdit.getText().toString();
                if(TextUtils.isEmpty(keyword)){
                    ToastUtils.showToast(App.getContext(),"请输入搜索内容");
                }else{
                    goodsFragment.setCategoryId(keyword);
                    shopFragment.setCategoryId(keyword);
                }

            }
        });
    }

}
