/*
 * Shows the current user's account screen: avatar, name, balance and today's spending at the top,
 * with two tabbed pages below for adverts and fund flow. initData first finds the views and sets
 * up the tab pager, then asks the pay API for the account figures. The response fills in the
 * header on the main thread. The pager adapter serves the fragment list built in initViews, and
 * the tab titles come from a string-array resource read by the same position.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.xiukeshop.fragment.AdvertListFragment;
import com.obdenix.uubaoku.module.xiukeshop.fragment.ShopZijinFragment;
import com.obdenix.uubaoku.module.xiukeshop.model.ShangjiaXinxiBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**商家
 *
 */
public class ShangjiaActivity extends BaseActivity implements View.OnClickListener {
    protected LinearLayout closeLayout;//关闭界面
    protected CircleImageView userImage;
    protected TextView userNameText,balanceText,todayConsumeText,rechargeText,withdrawText;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    /**
     * Pages served by the pager adapter, in tab order. The title array needs at least as many
     * entries as this list.
     */
    private List<BaseFragment> fragments = new ArrayList<>();


    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initViews();

        loadShopInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.tet_chongzhi://充值
                break;
            case R.id.tet_tixian://提现
                break;
        }
    }

    private void initViews() {
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        userNameText = (TextView) findViewById(R.id.tet_userName);
        userImage = (CircleImageView) findViewById(R.id.img_userImg);
        balanceText = (TextView) findViewById(R.id.tet_userMomey);
        todayConsumeText = (TextView) findViewById(R.id.tet_today_money);
        rechargeText = (TextView) findViewById(R.id.tet_chongzhi);
        rechargeText.setOnClickListener(this);
        withdrawText = (TextView) findViewById(R.id.tet_tixian);
        withdrawText.setOnClickListener(this);
        tabLayout = (TabLayout) findViewById(R.id.tab1);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        userImage.setBorderWidth(8);
        userImage.setBorderColor(Color.parseColor("#FFA019"));

        fragments.add(new AdvertListFragment());//广告管理
        fragments.add(new ShopZijinFragment());//资金流向

        // With two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Titles are read by the same position as the fragments, so the array order must
            // match: adverts first, then fund flow.
            String[] titles = getResources().getStringArray(R.array.Shangjia);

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
        // Creates the tabs from the adapter's page titles and keeps tab taps and pager swipes in
        // step.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * A field initializer, so it is set when the instance is built, before initData calls
     * loadShopInfo.
     */
    private final AccountApi shopService = ServiceFactory.getPayApi();
    private void loadShopInfo() {
        // Requests the account figures for the logged-in user's ID; if the observable is null,
        // nothing is requested.
        Observable<ResponseModel<ShangjiaXinxiBean>> observable = shopService.getPayedShareUserInfo(App.getInstance().getCurrentUserId());
        if (observable == null)
            return;
        Subscription subscribe = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<ShangjiaXinxiBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                ToastUtils.showToast(App.getContext(), "加载出错了");
            }

            @Override
            public void onNext(ResponseModel<ShangjiaXinxiBean> model) {
                // Only status 1 fills in the header; any other status shows the server's message,
                // and the views keep what the layout gave them.
                if (model.getCodeStatus() != 1)
                    ToastUtils.showToast(getApplicationContext(), model.getMessage());
                else {
                    // Avatar and name come from the app's stored user data, not from this
                    // response; a null avatar falls back to a placeholder drawable.
                    if ((App.getInstance().getFaceImg()) != null) {
                        Glide.with(ShangjiaActivity.this).load(App.getInstance().getFaceImg()).into(userImage);
                    } else {
                        userImage.setImageResource(R.drawable.img_touxiang_zanwei);
                    }

                    if ((App.getInstance().getUserName()) != null) {
                        userNameText.setText(App.getInstance().getUserName());
                    } else {
                        // Without a user name, the phone is masked, keeping characters 0–2 and
                        // 7–10; for example, 12345678901 becomes 123****8901. A phone shorter than
                        // 11 characters makes substring throw.
                        userNameText.setText(App.getInstance().getPhone().substring(0, 3) + "****"
                                + App.getInstance().getPhone().substring(7, 11));
                    }
                    // Concatenating with a string turns the balance into text, so setText receives
                    // a string.
                    balanceText.setText(model.data.getAccountEnableBalance()+"");
                    todayConsumeText.setText("今日账户消耗(元):   "+model.data.getTodayConsumeAmount());
                }
            }
        });
        // Kept in rxSubscriptions together with the screen's other subscriptions.
        rxSubscriptions.add(subscribe);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shangjia;
    }

}
