/*
 * Shows the about screen: a title bar, the app's version line, and rows that dial a service number
 * or open web pages in WebView_NewActivity. A stored flag chooses whether the update notice or the
 * up-to-date line is visible. Clicks on the version row call getLastVisition(1) when a run of
 * clicks begins. A fast run of eight clicks opens a dialog that switches between two server hosts
 * and logs the session out.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.CompanyIntroBinding;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.settingmanger.view.PreferenceHelper;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.SpUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.widget.BottomSheetListDialog;

import java.util.Arrays;

import rx.functions.Action1;

/**
 * 关于页面
 */
public class AboutYiuxiuActivity extends BaseAppCompatActivity<CompanyIntroBinding> {


    @Override
    protected void initData(Bundle savedInstanceState) {
        initPageViews();
    }

    private void initPageViews() {
        binding.includedCapacityRob.llClose.setOnClickListener(v -> finish());
        binding.includedCapacityRob.tvTitle.setText("关于示例网");

        binding.noNewVisitionText.setText("太棒了，当前是最新版本v"+CommonUtils.getVersionName(this));
        // When the stored isUpdate_visition_key flag is true, the update notice replaces the
        // up-to-date line; otherwise the reverse.
        if (SpUtil.getBoolean2(this, "isUpdate_visition_key")) {
            binding.updateVisitionText.setVisibility(View.VISIBLE);
            binding.noNewVisitionText.setVisibility(View.GONE);
        } else {
            binding.updateVisitionText.setVisibility(View.GONE);
            binding.noNewVisitionText.setVisibility(View.VISIBLE);
        }
        RxHelper.debounceClick(binding.servicePhoneLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {//客服电话
                CommonUtils.callPhone(AboutYiuxiuActivity.this,"400-000-0000");
            }
        });
        RxHelper.debounceClick(binding.privacyText, new BackgroundTask() {
            @Override
            public void doInBackground() {//隐私政策
                Intent intent = new Intent(AboutYiuxiuActivity.this, WebView_NewActivity.class);
                intent.putExtra("title", "示例网隐私政策");
                intent.putExtra("url", AppConfig.url_yiuxiuPrivacy);
                startActivity(intent);
            }
        });
        RxHelper.debounceClick(binding.companyIntroText, new BackgroundTask() {
            @Override
            public void doInBackground() {//公司介绍
                Intent intent = new Intent(AboutYiuxiuActivity.this, WebView_NewActivity.class);
                intent.putExtra("title", "公司介绍");
                intent.putExtra("url", AppConfig.url_hyyxw);
                startActivity(intent);
            }
        });

        // 每次点击检查版本；5 秒内连续点击 8 次弹出切换服务器地址的对话框
        RxView.clicks(binding.visitionLayout).subscribe(new Action1<Void>() {
            // count and lastTime are fields of this subscriber, so they keep their values across
            // clicks for as long as the subscription lives.
            int count = 0;
            long lastTime = 0;

            @Override
            public void call(Void aVoid) {
                long currentTime = SystemClock.uptimeMillis();

                // getLastVisition(1) runs only when a run starts: on a click while count is 0, or
                // when 5000 ms or more have passed since the run began, which restarts count at 1.
                if (count == 0) {
                    getLastVisition(1);
                    lastTime = currentTime;
                    count++;
                } else if (count >= 0) {
                    count ++;
                }

                // The gap is measured from the first click of the run, not from the previous
                // click. For example, clicks at 0, 1000 and 5200 ms give count 1, then 2, then a
                // restart at 1.
                long duration = currentTime - lastTime;
                if (duration >= 5000) {
                    count = 1;
                    lastTime = currentTime;
                    getLastVisition(1);
                }

                // Eight clicks within 5000 ms of the first open the dialog. count then goes back
                // to 0, so the next click starts a new run and calls getLastVisition again.
                if (count == 8) {
                    count = 0;
                    showHostSwitchDialog();
                }
            }
        });
    }

    private void showHostSwitchDialog() {
        new BottomSheetListDialog.Builder(this)
                .setCancelable(false)
                .setItems(Arrays.asList("线下地址", "线上地址"))
                .setOnItemClickListener((dialog, position) -> {
                    // A false host_mode preference is treated as the test host and true as the
                    // production host. Picking the host already in use only shows a toast. Picking
                    // the other host calls clearApis, switchHost and logout, in that order.
                    if (position == 0) {
                        if (!PreferenceHelper.getInstance().getBoolean("host_mode")) {
                            ToastUtils.showToast(App.getContext(), "已经是测试地址");
                        }else {
                            ServiceFactory.clearApis();
                            App.getInstance().switchHost();
                            SessionManager.getInstance(App.getContext()).logout(this);
                        }
                    } else {
                        if (!PreferenceHelper.getInstance().getBoolean("host_mode")) {
                            ServiceFactory.clearApis();
                            App.getInstance().switchHost();
                            SessionManager.getInstance(App.getContext()).logout(this);
                        }else {
                            ToastUtils.showToast(App.getContext(), "已经是正式地址");
                        }
                    }
                })
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutyiuxiu;
    }

}
