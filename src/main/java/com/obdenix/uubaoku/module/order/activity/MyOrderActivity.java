/*
 * Hosts seven order-list fragments in a ViewPager tied to a TabLayout and opens on the tab given
 * by the "order" extra. Every page change calls the externally set pageRefreshListener. Selecting
 * the second-to-last page may show a dropdown popup under its tab, which is found by reflection,
 * and leaving that page dismisses the popup. Leaving through back or the close button sets
 * AppConfig.lgoinGo to 6.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.order.fragment.OrderAllFragment;
import com.obdenix.uubaoku.module.order.fragment.OrderNoEvaluateFragment;
import com.obdenix.uubaoku.module.order.fragment.OrderNotReceivedFragment;
import com.obdenix.uubaoku.module.order.fragment.OrderNotShippedFragment;
import com.obdenix.uubaoku.module.order.fragment.OrderNouseFragment;
import com.obdenix.uubaoku.module.order.fragment.OrderUnpaidFragment;
import com.obdenix.uubaoku.module.order.fragment.ReturnAllFragment;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    protected TextView titleView;
    protected LinearLayout closeLayout;
    @BindView(R.id.tab1)
    TabLayout tabLayout1;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.butInYouXian)
    TextView butInYouXian;
    /**
     * Index of the tab selected at startup; it must be between 0 and 6 to match the seven
     * fragments.
     */
    private int initialTab;
    private List<BaseFragment> fragments = new ArrayList<>();
    private boolean popupEnabled = false;

    private PopupWindow popupWindow;
    /**
     * Single public callback slot set from outside; it is called on each page selection before the
     * popup logic runs.
     */
    public PageRefreshListener pageRefreshListener;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // The launching intent must carry extras. If the "order" key is missing, Bundle.getInt
        // returns 0, which selects the first tab.
        initialTab = getIntent().getExtras().getInt("order");
        initViews();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppConfig.lgoinGo = 6;
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("我的订单");
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);

        fragments.add(new OrderAllFragment());
        fragments.add(new OrderUnpaidFragment());
        fragments.add(new OrderNotShippedFragment());
        fragments.add(new OrderNotReceivedFragment());
        fragments.add(new OrderNouseFragment());
        fragments.add(new OrderNoEvaluateFragment());
        fragments.add(new ReturnAllFragment());
        // A limit of 7 covers all six neighbours of any page, so every fragment stays alive and is
        // not rebuilt when tabs change.
        viewPager.setOffscreenPageLimit(7);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            // Titles are looked up by page position, so the MyOrder array needs at least as many
            // entries as there are fragments.
            String[] titles = getResources().getStringArray(R.array.MyOrder);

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
        };
        viewPager.setAdapter(adapter);
        tabLayout1.setupWithViewPager(viewPager);
        // Runs after setupWithViewPager has created the tabs; an index outside 0 to 6 makes
        // getTabAt return null.
        tabLayout1.getTabAt(initialTab).select();

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (pageRefreshListener != null) {
                    pageRefreshListener.onRefresh();
                }
                // With seven fragments this is position 5, the OrderNoEvaluateFragment tab.
                if (position == fragments.size() - 2) {
                    if (popupEnabled) {
                        showPopup(getTabView(position));
                    }
                } else {
                    // Any other page closes a popup left open, if one is showing.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        butInYouXian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(App.getContext(), "暂无此功能");

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            AppConfig.lgoinGo = 6;
            finish();
        }

    }

    protected void showPopup(View view) {

        // A new PopupWindow is built on every call, and the field always points to the newest one
        // so the page listener can dismiss it.
        popupWindow = new PopupWindow();
        View popupView = View.inflate(this, R.layout.myorder_popupwind, null);
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        setWindowAlpha(1.0f);
        // A fully transparent background is set together with outside touch, so tapping outside
        // the popup dismisses it.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.xialapopwindow_anim_style);//加动画
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity when the popup closes.
                setWindowAlpha(1.0f);
            }
        });

        Rect r = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        r.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        // The popup is anchored below the given view, here the tab's own view.
        popupWindow.showAsDropDown(view);
    }

    /**
     * 设置窗口背景透明度
     *
     * @param alpha 0.0-1.0
     */
    public void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window, not just the popup.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }


    /**
     * Reads the tab's view through TabLayout.Tab's private "mView" field.
     */
    public View getTabView(int position) {
        // Depends on the support library's Tab class keeping a field named mView. If that field
        // cannot be read, the method returns null.
        TabLayout.Tab tab = tabLayout1.getTabAt(position);
        Field mViewField = null;
        try {
            mViewField = TabLayout.Tab.class.getDeclaredField("mView");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        mViewField.setAccessible(true);
        View mView = null;
        try {
            mView = (View) mViewField.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return mView;
    }

    /**
     * Implemented outside this class and assigned to pageRefreshListener to react to tab switches.
     */
    public interface PageRefreshListener {
        void onRefresh();
    }
}
