/*
 * Withdrawal screen that puts a tab bar over a ViewPager holding a single TiXianToTunHuoFragment,
 * with tab titles from the string array tixian. The back image and the finish area both close the
 * screen, and the record text opens WelfareFundTiXianDetailActivity. Other code can register one
 * WithdrawRefreshListener through setRefreshListener. The pager calls it whenever a page is
 * selected.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.newmain.fragment.TiXianToTunHuoFragment;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class WelfareFundTiXianActivity extends BaseActivity {
    @BindView(R.id.img_back_left_finish)
    ImageView img_back_left_finish;

    @BindView(R.id.tablayout)
    TabLayout tableLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.finish_rel)
    RelativeLayout finish_rel;

    @BindView(R.id.tet_jilu_actionbar)
    TextView tet_jilu_actionbar;

    /**
     * Backs the pager adapter: getCount is its size and getItem indexes it. initViewPager adds the
     * only entry.
     */
    List<BaseFragment> fragments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfarefundtixian;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this,true);

        initListeners();
        initViewPager();
    }
    private void initListeners(){
        img_back_left_finish.setOnClickListener((View v)->finish());
        finish_rel.setOnClickListener((View v)->finish());
        tet_jilu_actionbar.setOnClickListener((View v)->{
            Intent intent = new Intent(this,WelfareFundTiXianDetailActivity.class);
            startActivity(intent);
        });
    }

    private void initViewPager() {
        TiXianToTunHuoFragment tiXianToTunHuoFragment = new TiXianToTunHuoFragment();

        fragments.add(tiXianToTunHuoFragment);

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()){
            // Read once when the adapter is created. getPageTitle indexes this array by position,
            // so it needs at least as many entries as fragments has.
            String[] titles = getResources().getStringArray(R.array.tixian);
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
        // Builds the tabs from the adapter's page count and titles, so the adapter must be set
        // before this call.
        tableLayout.setupWithViewPager(viewPager);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Does nothing while no listener is registered.
            @Override
            public void onPageSelected(int position) {
                if (refreshListener!=null){
                    refreshListener.refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Holds a single listener: each setRefreshListener call replaces the previous one, and null
     * turns the callback off.
     */
    public WithdrawRefreshListener refreshListener;
    public void setRefreshListener(WithdrawRefreshListener refreshListener){
        this.refreshListener = refreshListener;
    }

    /**
     * Callback run from onPageSelected when the pager changes page.
     */
    public interface WithdrawRefreshListener{
        void refresh();
    }
}
