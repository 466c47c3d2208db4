/*
 * Shows announcements, activities and notifications as three ViewPager pages tied to a TabLayout,
 * and lets the user clear the messages of the page in view. initData reads the starting tab from
 * the intent, binds the views, builds the pages and selects that tab; bindViews also requests
 * headlines when a user id is present. The clear control first checks the selected page's
 * getTotalCount, then opens a bottom popup and sends the tab position plus one to the server,
 * reloading the matching page on success. Closing or going back posts a MultiHolder with code 5,
 * and a received code 2 reloads the notification page.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.newmain.fragment.MessageHuDongFragment;
import com.obdenix.uubaoku.module.newmain.fragment.MessageHuodongFragment;
import com.obdenix.uubaoku.module.newmain.fragment.MessageNoticeFragment;
import com.obdenix.uubaoku.module.newmain.fragment.MessageNotifyFragment;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageCenterActivity extends BaseActivity implements View.OnClickListener {
    protected LinearLayout closeLayout;
    protected TextView confirmText;
    protected TextView titleView;
    protected TabLayout tabLayout;
    protected LinearLayout settingsLayout;
    protected ViewPager viewPager;

    /**
     * List order is tab order: position 0 announcements, 1 activities, 2 notifications. The
     * visibility rule and the clear request below depend on these positions.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private MessageNoticeFragment noticeFragment;         //公告
    private MessageHuodongFragment activityFragment;         //活动
    private MessageNotifyFragment systemFragment;     //通知
    private MessageHuDongFragment interactionFragment;         //互动
    /**
     * Index of the tab selected at start. It falls back to 2, the notification page, when the
     * intent has no "type" extra.
     */
    private int initialType = 2;
    private final ApiService apiService = ServiceFactory.getCartApi();
    /**
     * A one-element array, so the time of the last handled code-2 event can be changed in place.
     * It starts at 0, so the first such event is always handled.
     */
    private final long[] lastClickTime = {0};

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Dark status bar text is turned on here and reset in onDestroy.
        ActivityUtil.setStatusBarDarkFont(this, true);
        // Must come before bindViews, which reads initialType to decide whether the clear control
        // starts visible.
        initialType = getIntent().getIntExtra("type", 2);
        bindViews();
        noticeFragment = new MessageNoticeFragment();
        activityFragment = new MessageHuodongFragment();
        systemFragment = new MessageNotifyFragment();

        fragments.add(noticeFragment);
        fragments.add(activityFragment);
        fragments.add(systemFragment);
        // A limit of 3 covers every other page of the three, so switching tabs does not destroy
        // any page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Titles are read by position, so the message string array needs at least as many
            // entries as there are pages.
            String[] titles = getResources().getStringArray(R.array.message);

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
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt returns null for an index outside the three tabs, so a "type" extra other than
        // 0, 1 or 2 makes this line throw. The listener below is added after this select, so the
        // starting visibility of the clear control comes from bindViews.
        tabLayout.getTabAt(initialType).select();
        //只有通知标签页显示清除按钮
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tabLayout.getSelectedTabPosition() == 2) {
                    settingsLayout.setVisibility(View.VISIBLE);
                } else {
                    settingsLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 通知的点击返回事件
     */
    @Override
    public void onBackPressed() {
        // Posts the same code-5 MultiHolder as the close button, after the default back handling.
        super.onBackPressed();
        EventBus.getDefault().post(new MultiHolder(5));
    }

    /**
     * 综合的点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            // This close button and back both post code 5, so listeners for that code get it
            // however the screen is left.
            EventBus.getDefault().post(new MultiHolder(5));
            finish();
        } else if (v.getId() == R.id.ll_set) {
            // A getTotalCount of 0 on the selected page means there is nothing to clear. In that case
            // a toast is shown and the clear popup never opens.
            if (tabLayout.getSelectedTabPosition() == 0) {
                if (noticeFragment.getTotalCount() == 0) {
                    ToastUtils.showToast(getApplicationContext(), "暂无相关公告");
                    return;
                }
            } else if (tabLayout.getSelectedTabPosition() == 1) {
                if (activityFragment.getTotalCount() == 0) {
                    ToastUtils.showToast(getApplicationContext(), "暂无相关活动");
                    return;
                }
            } else if (tabLayout.getSelectedTabPosition() == 2) {
                if (systemFragment.getTotalCount() == 0) {
                    ToastUtils.showToast(getApplicationContext(), "暂无相关通知");
                    return;
                }
            } else {
                if (interactionFragment.getTotalCount() == 0) {
                    ToastUtils.showToast(getApplicationContext(), "暂无相关互动");
                    return;
                }
            }
            // Reached only when the selected page reports a non-zero total.
            showClearDialog();
        }
    }

    /**
     * 各个界面的控件定义
     */
    private void bindViews() {
        //标题
        titleView = (TextView) findViewById(R.id.tv_title);
        //关闭
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        //确认
        confirmText = (TextView) findViewById(R.id.tv_confirm);
        //设置
        settingsLayout = (LinearLayout) findViewById(R.id.ll_set);
        settingsLayout.setOnClickListener(this);
        //头部
        tabLayout = (TabLayout) findViewById(R.id.tab1);
        //底部
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // This value is overwritten just below. The initialType check sets the starting state to
        // match the starting tab: visible only for tab 2.
        settingsLayout.setVisibility(View.VISIBLE);
        confirmText.setText("清除");
        titleView.setText("通知中心");
        if (initialType == 2) {
            settingsLayout.setVisibility(View.VISIBLE);
        } else {
            settingsLayout.setVisibility(View.GONE);
        }
        // Headlines are requested only when the current user id is non-empty; otherwise no request
        // is made.
        if (!TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the dark status bar font set at the start of initData.
        ActivityUtil.resetStatusBar(this);
    }

    /**
     * 自定义清除弹框
     */
    private void showClearDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_clear, null);
        TextView clearButton= (TextView) contentView.findViewById(R.id.btn_clear);
        TextView cancelButton= (TextView) contentView.findViewById(R.id.btn_cancel);
        // The popup fills the width, wraps its height and is shown at the bottom of the decor
        // view. The transparent background, together with outside-touchable, lets a tap outside
        // dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View rootview = getWindow().getDecorView();
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is dimmed to 30% opacity while the popup is open. The dismiss listener
        // restores 1.0 however the popup closes: clear, cancel or a tap outside.
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request value is the tab position plus one. For example, the notification
                // tab at position 2 sends "3", which handleResponse maps back to systemFragment.
                clearMessages((tabLayout.getSelectedTabPosition() + 1) + "");
                popupWindow.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Tabs清除点击
     *
     * @param clickWhere
     */
    private void clearMessages(final String clickWhere) {
        // The request runs on the io scheduler and delivers results on the main thread, so the
        // reloads and toasts below run on the UI thread. onError does nothing, so a failed request
        // leaves the pages as they are and shows no message.
        Subscription subscription = apiService.clearMessages(App.getInstance().getCurrentUserId(), clickWhere)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber hands over an Object, so it is cast to
                        // ResponseModel<BaseBean>; the generic part of the cast is unchecked.
                        handleResponse((ResponseModel<BaseBean>) o);
                    }

                    public void handleResponse(ResponseModel<BaseBean> responseModel) {
                        // A codeStatus of 1 is success. The page refreshed is the one the request
                        // was sent for, not the tab selected when the response arrives.
                        if (responseModel.getCodeStatus() == 1) {
                            if ("1".equals(clickWhere)) {
                                noticeFragment.reload();
                            } else if ("2".equals(clickWhere)) {
                                activityFragment.reload();
                            } else if ("3".equals(clickWhere)) {
                                systemFragment.reload();
                            } else {
                                interactionFragment.reload();
                            }
                        } else {
                            // Any status other than 1 shows the server's message and reloads no
                            // page.
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                        }
                    }

                });
        // Kept in the inherited rxSubscriptions holder, like the headline request.
        rxSubscriptions.add(subscription);
    }

    /**
     * 收到通知事件时交给通知页面处理，700毫秒内只处理一次
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //在UI线程执行
    public void onMessageEvent1(MultiHolder event) {
        // Other codes are ignored here, including the 5 this activity posts itself.
        if (event.getCode() == 2) {
            // The time is updated only when an event is handled. Events arriving at 0, 500 and 800
            // ms reload at 0 and at 800: 500 - 0 is below 700, while 800 - 0 is not.
            if (System.currentTimeMillis() - lastClickTime[0] < 700) {
                return;
            }
            lastClickTime[0] = System.currentTimeMillis();
            systemFragment.reload();
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Apart from its status, the headline response is not used. This request is what the
        // screen waits on, and both of its outcomes call hideDialog.
        Subscription subscription = ServiceFactory.getCartApi()
                .getHeadlines(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<String>) o);
                    }

                    private void handleResponse(ResponseModel<String> responseModel) {
                        hideDialog();
                        // A status of 1 shows nothing; any other status shows the server's
                        // message.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                        }
                    }

                });
        rxSubscriptions.add(subscription);
    }
}
