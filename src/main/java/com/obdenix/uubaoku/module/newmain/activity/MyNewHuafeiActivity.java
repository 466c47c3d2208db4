/*
 * Shows the user's phone-credit totals in a header, two tabbed fragment pages below it and a
 * button that opens RechargeActivity. initData sets dark status-bar text, builds the views and
 * pager, then requests the totals for the current user id. The header is filled only from that
 * request's callback. The callback splits each amount at its decimal point into a whole part and a
 * fractional part, each shown in its own text view.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.capitalaccount.activity.RechargeActivity;
import com.obdenix.uubaoku.module.newmain.fragment.PhoneChargeFragment;
import com.obdenix.uubaoku.module.newmain.fragment.HuafeiFragment;
import com.obdenix.uubaoku.module.newmain.model.HuafeiBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyNewHuafeiActivity extends BaseActivity implements View.OnClickListener {


    protected TextView tvTitle;
    protected LinearLayout llClose;
    protected TextView tvTotalRecharge;
    protected TextView tvSuccessInt;
    protected TextView tvSuccessDecimal;
    protected TextView tvNoRechargeInt;
    protected TextView tvNoRechargeDecimal;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected TextView tvRecharge;
    /**
     * The order here is the tab order; getItem and getPageTitle both index by the same position.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    private final UuApiService huafeiApi = ServiceFactory.getMainApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mynewhuafei;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initViews();
        loadHuafeiData();
    }

    private void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("我的话费");
        llClose = (LinearLayout) findViewById(R.id.ll_close);
        llClose.setOnClickListener(this);
        tvTotalRecharge = (TextView) findViewById(R.id.tet_myhuafei);
        tvSuccessInt = (TextView) findViewById(R.id.tet_huafei_z_s);
        tvSuccessDecimal = (TextView) findViewById(R.id.tet_huafei_x_s);
        tvNoRechargeInt = (TextView) findViewById(R.id.tet_huafei_z_f);
        tvNoRechargeDecimal = (TextView) findViewById(R.id.tet_huafei_x_f);
        tabLayout = (TabLayout) findViewById(R.id.tab1);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tvRecharge = (TextView) findViewById(R.id.tet_chongzhi);
        tvRecharge.setOnClickListener(this);

        fragments.add(new PhoneChargeFragment());
        fragments.add(new HuafeiFragment());

        // With a limit of 2 and only two pages, both fragments stay alive when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            // Titles come from the MyHuafei string array and are read by position, so the array
            // needs at least as many entries as there are fragments.
            String[] titles = getResources().getStringArray(R.array.MyHuafei);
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
        // Called after setAdapter so the tabs are built from the adapter's count and page titles.
        tabLayout.setupWithViewPager(viewPager);

        // Every callback is empty, so page changes trigger nothing beyond the tab sync set up by
        // setupWithViewPager.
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
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tet_chongzhi) {
            startActivity(new Intent(this, RechargeActivity.class));
        } else if (view.getId() == R.id.ll_close) {
            finish();
        }
    }



    /**
     * Loads the totals for the current user id on the io scheduler and updates the header on the
     * main thread; errors only show a generic toast.
     */
    private void loadHuafeiData() {
        Subscription subscription = huafeiApi.getMyHuafei(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<HuafeiBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(MyNewHuafeiActivity.this, "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<HuafeiBean> model) {
                        if (model.getCodeStatus() == 1) {
                            // Amounts are turned into text by string concatenation before they are
                            // split.
                            String successText = model.data.getSuccessRecharge()+"";
                            String noRechargeText = model.data.getNoRecharge()+"";
                            tvTotalRecharge.setText(model.data.getTotalRecharge());
                            // split takes a regex, so the dot is written as [.]. For the text
                            // "12.5", the whole part shows "12" and the next line shows ".5". The
                            // text must contain a dot for index 1 to exist.
                            tvSuccessInt.setText(successText.split("[.]")[0]);
                            tvSuccessDecimal.setText("."+successText.split("[.]")[1]);
                            tvNoRechargeInt.setText(noRechargeText.split("[.]")[0]);
                            tvNoRechargeDecimal.setText("."+noRechargeText.split("[.]")[1]);
                        } else {
                            // The server's message is shown as a toast using the application
                            // context rather than the activity.
                            ToastUtils.showToast(getApplicationContext(), model.getMessage());
                        }

                    }
                });
        rxSubscriptions.add(subscription);
    }
}
