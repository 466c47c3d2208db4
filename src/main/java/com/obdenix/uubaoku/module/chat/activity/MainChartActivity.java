/*
 * Hosts the chat hub: three fragment pages in a ViewPager with a PagerSlidingTabStrip, a
 * new-friend badge, and a help popup. The badge shows how many new-friend rows the local database
 * holds. It is computed when the views are built, again on every later onResume, and when an
 * EventBus MultiHolder with code 4 arrives on the main thread. initData registers for events,
 * builds the views and installs a chat-SDK contact listener whose callbacks take no action. The
 * dark status-bar font set at start is reset in onDestroy.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.chat.fragment.BeecaoFragment;
import com.obdenix.uubaoku.module.chat.fragment.FriendGroupFragment;
import com.obdenix.uubaoku.module.chat.fragment.MyGroupListFragment;
import com.obdenix.uubaoku.module.newmain.view.PagerSlidingTabStrip;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class MainChartActivity extends BaseActivity implements View.OnClickListener {


    protected RelativeLayout finishLayout;
    protected RelativeLayout searchLayout;
    protected RelativeLayout placeholderLayout;
    protected TextView newFriendNum;
    protected LinearLayout newFriendsLayout;
    protected TabLayout tabLayout;
    protected View tabView1;
    protected View tabView2;
    protected View tabView3;
    protected ViewPager viewPager;
    protected PagerSlidingTabStrip tabStrip;
    protected ImageView helpIcon;
    private PopupWindow popupWindow;
    /**
     * List order fixes the page order, and each page's title is read from the string array at the
     * same index.
     */
    List<BaseFragment> fragments = new ArrayList();
    /**
     * Stays false until the first onResume ends, so the first resume skips the badge query that
     * initViews has just run.
     */
    private boolean resumed = false;

    @Override
    protected int getLayoutId() {
        return com.obdenix.uubaoku.R.layout.activity_mainchart;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Registration comes before initViews, so an event may arrive before newFriendNum is
        // bound.
        EventBus.getDefault().register(this);
        initViews();

        initContactListener();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MultiHolder multiHolder){
        // Only code 4 refreshes the badge; any other code is ignored.
        if (multiHolder.getCode() == 4){
            int count = getUnreadCount();
            if (count > 0) {
                newFriendNum.setVisibility(View.VISIBLE);
                // The count is concatenated into a String because TextView.setText(int) would
                // treat a bare int as a resource id.
                newFriendNum.setText("" + count);
            } else {
                newFriendNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.obdenix.uubaoku.R.id.rel_finish) {
            finish();
        } else if (v.getId() == com.obdenix.uubaoku.R.id.rel_sousou) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (v.getId() == com.obdenix.uubaoku.R.id.lay_newfriends) {
            startActivity(new Intent(this, AcceptFriendActivity.class));
        } else if (v.getId() == com.obdenix.uubaoku.R.id.mainchart_img_wenhao) {
            showPopupWindow(helpIcon);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes recount, so the badge picks up changes made on other screens such as the
        // accept-friend screen.
        if (resumed){
            int count = getUnreadCount();
            if (count > 0) {
                newFriendNum.setVisibility(View.VISIBLE);
                newFriendNum.setText("" + count);
            } else {
                newFriendNum.setVisibility(View.GONE);
            }
        }
        resumed = true;

    }

    private void initViews() {

        finishLayout = (RelativeLayout) findViewById(com.obdenix.uubaoku.R.id.rel_finish);
        finishLayout.setOnClickListener(this);
        searchLayout = (RelativeLayout) findViewById(com.obdenix.uubaoku.R.id.rel_sousou);
        searchLayout.setOnClickListener(this);
        placeholderLayout = (RelativeLayout) findViewById(com.obdenix.uubaoku.R.id.rel_zanwei);
        newFriendNum = (TextView) findViewById(com.obdenix.uubaoku.R.id.tet_newfriend_num);
        newFriendsLayout = (LinearLayout) findViewById(com.obdenix.uubaoku.R.id.lay_newfriends);
        newFriendsLayout.setOnClickListener(this);

        tabLayout = (TabLayout) findViewById(com.obdenix.uubaoku.R.id.tablayout);
        helpIcon = (ImageView) findViewById(com.obdenix.uubaoku.R.id.mainchart_img_wenhao);
        helpIcon.setOnClickListener(this);
        tabView1 = findViewById(com.obdenix.uubaoku.R.id.view1);
        tabView2 = findViewById(com.obdenix.uubaoku.R.id.view2);
        tabView3 = findViewById(com.obdenix.uubaoku.R.id.view3);
        viewPager = (ViewPager) findViewById(com.obdenix.uubaoku.R.id.businessViewpager);
        tabStrip = (PagerSlidingTabStrip) findViewById(com.obdenix.uubaoku.R.id.mainchart_pagerslidingtabstrip);
        MyGroupListFragment myGroupListFragment = new MyGroupListFragment();
        FriendGroupFragment friendGroupFragment = new FriendGroupFragment();
        BeecaoFragment beecaoFragment = new BeecaoFragment();
        fragments.add(myGroupListFragment);
        fragments.add(friendGroupFragment);
        fragments.add(beecaoFragment);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
           // getPageTitle indexes this array by page position, so it needs at least three entries
           // or titles[position] throws.
           String[] titles = getResources().getStringArray(com.obdenix.uubaoku.R.array.mainchart);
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
        // Must follow setAdapter, because the strip reads the pager's adapter for its tabs and
        // titles.
        tabStrip.setViewPager(viewPager);
        tabStrip.setIndicatorPadding(140);

        // Gives the badge its first value; onResume skips this first pass through the resumed
        // flag.
        int count = getUnreadCount();
        if (count > 0) {
            newFriendNum.setVisibility(View.VISIBLE);
            newFriendNum.setText("" + count);
        } else {
            newFriendNum.setVisibility(View.GONE);
        }



        myGroupListFragment.setListener(new MyGroupListFragment.GroupListListener() {

        });
        friendGroupFragment.setFriendGroupListener(new FriendGroupFragment.FriendGroupListener() {

        });
        beecaoFragment.setListener(new BeecaoFragment.OnBeecaoActionListener() {

        });
    }

    /**
     * Builds a fresh popup on each call and shows it above the anchor, centred on the anchor's
     * horizontal midpoint.
     */
    protected void showPopupWindow(View anchorView){
        popupWindow = new PopupWindow();
        View popupContent = View.inflate(this, com.obdenix.uubaoku.R.layout.mainchart_popupwind, null);
        popupWindow.setContentView(popupContent);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable let a tap outside the popup, or Back, dismiss it. A tap
        // on the content also dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Alpha is set to 1.0 both here and on dismiss, so the window behind stays fully opaque.
        setBackgroundAlpha(1.0f);
        ColorDrawable dw = new ColorDrawable(Color.parseColor(""));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(com.obdenix.uubaoku.R.style.xialapopwindow_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);

            }
        });
        popupContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Measured with unspecified specs to get the content's natural size before showing it,
        // since the popup is wrap-content.
        popupContent.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        int width = popupContent.getMeasuredWidth();
        int height = popupContent.getMeasuredHeight();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // centred horizontally above the anchor view
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] + anchorView.getWidth()/2 - width / 2, location[1] - height);
    }

    /**
     * Sets the activity window's alpha attribute; 1.0 is fully opaque.
     */
    public void setBackgroundAlpha(float bg_alpha){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bg_alpha;
        getWindow().setAttributes(lp);
    }
    /**
     * Counts every stored new-friend record with no filter, so the badge shows the total row
     * count.
     */
    protected int getUnreadCount(){
        return DatabaseManager.getCache().getNewFriendBeanDao().loadAll().size();
    }

    protected void initContactListener(){
      EMClient.getInstance().contactManager().setContactListener(new EMContactListener() {
          @Override
          public void onContactAdded(String username) {

          }

          @Override
          public void onContactDeleted(String username) {

          }

          @Override
          public void onContactInvited(String username, String reason) {

          }

          @Override
          public void onFriendRequestAccepted(String username) {

          }

          @Override
          public void onFriendRequestDeclined(String username) {

          }
      });
    }

    @Override
    protected void onDestroy() {
        // Undoes the dark status-bar font set in initData.
        super.onDestroy();
        ActivityUtil.resetStatusBar(this);
    }
}
