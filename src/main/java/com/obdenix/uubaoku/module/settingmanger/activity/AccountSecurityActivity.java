/*
 * Shows account and security settings for the user held by App. Labels show the real-name status,
 * a masked phone number, and the state of the login password, gesture password and password
 * protection. refreshAuthStatus fills these labels from the user and one stored flag; it runs from
 * initData and again when an event with code 18 arrives. Several rows refuse to open unless
 * IsAuthenticate is 1, and onResume calls GetBaseInfo and GetUserRealNameInfo without redrawing
 * the labels itself.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.AccountSecurityBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.my.activity.PhoneSettingActivity;
import com.obdenix.uubaoku.module.my.activity.PwdProtectActivity;
import com.obdenix.uubaoku.module.my.activity.PwdSettingActivity;
import com.obdenix.uubaoku.module.my.activity.RealNameCertificationActivity;
import com.obdenix.uubaoku.module.order.view.CustomOKORquxiaoDialog;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.SpUtil;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.uubaoku.holder.MultiHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户与安全
 */
public class AccountSecurityActivity extends BaseAppCompatActivity<AccountSecurityBinding> {

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.includeCapacityRob1.tvTitle.setText("账户与安全");
        binding.includeCapacityRob1.llClose.setOnClickListener(v -> finish());

        refreshAuthStatus();
    }

    private void refreshAuthStatus() {
        User user = App.getInstance().user;
        // With no user, the method returns early and every label keeps its layout default.
        if (user == null) {
            return;
        }

        // IsAuthenticate values as used here: 1 is verified, 2 is under review, 3 is rejected, and
        // any other value counts as unverified.
        if (App.getInstance().user.IsAuthenticate == 1) {//已认证
            if (TextUtils.isEmpty(user.realName)) {
                binding.tetRealUsername.setText("已认证");
            } else {
                // A name longer than two characters shows its first and last character around one
                // star, so ABCD becomes A*D. A shorter name shows its first character and a star,
                // so AB becomes A*.
                binding.tetRealUsername.setText(user.realName.length() > 2 ? user.realName.substring(0, 1) + "*" + user.realName.substring(user.realName.length() - 1, user.realName.length()) : user.realName.substring(0, 1) + "*");
            }
        } else if (App.getInstance().user.IsAuthenticate == 2) {//审核中
            binding.tetRealUsername.setText("审核中");
        } else if (App.getInstance().user.IsAuthenticate == 3) {//未通过
            binding.tetRealUsername.setText("未通过");
        } else {//未认证
            binding.tetRealUsername.setText("未认证");
        }

        if (user.mobile == null || user.mobile.length() == 0){
            binding.tetPhone.setText("暂无");
        }else {
            // Keeps the first three characters and everything from index 7 on, so 12345678901
            // becomes 123****8901. A number shorter than seven characters throws
            // StringIndexOutOfBoundsException here.
            binding.tetPhone.setText(user.mobile.substring(0, 3) + "****" + user.mobile.substring(7, user.mobile.length()));
        }

        // The label reads not set only when the local password is empty and IsSetLoginPassword is
        // not 1. Either one alone marks the password as set.
        if (TextUtils.isEmpty(user.loginPwd) && user.IsSetLoginPassword != 1) {//未设置
            binding.tetLoginPsw.setText("未设置");
        } else {
            binding.tetLoginPsw.setText("修改");
        }

        // The gesture password state comes from the stored isHandPass_key flag, not from the user
        // object.
        if (SpUtil.getBoolean2(this, "isHandPass_key")) {//已设置
            binding.tetHandPsw.setText("修改");
        } else {//未设置
            binding.tetHandPsw.setText("未设置");
        }

        if (user.hasSetPasswordProtectionQuestion == 1){
            binding.tetPswProduct.setText("修改");
        }else{
            binding.tetPswProduct.setText("未设置");
        }
    }

    @Override
    protected void initViews() {
        // These handlers read App's user with no null check, so they expect a logged-in user.
        RxHelper.debounceClick(binding.laySmrz, new BackgroundTask() {
            @Override
            public void doInBackground() {//真实认证
                if (App.getInstance().user.IsAuthenticate == 1) {
                    ToastUtils.showToast(App.getContext(), "亲，您已经实名认证过了！");
                }
                else if (App.getInstance().user.IsAuthenticate == 2) {// 待认证
                    // Statuses 2 and 3 pass the status as the TYPE extra, while the unverified
                    // case opens the same screen with no extra.
                    Intent intent = new Intent(AccountSecurityActivity.this, RealNameCertificationActivity.class);
                    intent.putExtra("TYPE", 2);
                    startActivity(intent);
                }
                else if (App.getInstance().user.IsAuthenticate == 3) {// 认证失败
                    Intent intent = new Intent(AccountSecurityActivity.this, RealNameCertificationActivity.class);
                    intent.putExtra("TYPE", 3);
                    startActivity(intent);
                }
                else {// 未认证
                    openActivity(RealNameCertificationActivity.class);
                }
            }
        });

        RxHelper.debounceClick(binding.layUpdatePhone, new BackgroundTask() {
            @Override
            public void doInBackground() {//修改手机号
                // Unverified users see a confirm dialog first. Confirming routes to real-name
                // certification the same way as the row above, and cancelling only closes the
                // dialog. Verified users go straight to PhoneSettingActivity.
                if (App.getInstance().user.IsAuthenticate != 1) {
                    new CustomOKORquxiaoDialog(AccountSecurityActivity.this, R.style.dialog, 1, new CustomOKORquxiaoDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(Dialog dialog, boolean confirm) {
                            if (!confirm) {
                                dialog.cancel();
                            } else {
                                dialog.cancel();
                                if (App.getInstance().user.IsAuthenticate == 2) {// 待认证
                                    Intent intent = new Intent(AccountSecurityActivity.this, RealNameCertificationActivity.class);
                                    intent.putExtra("TYPE", 2);
                                    startActivity(intent);
                                }
                                else if (App.getInstance().user.IsAuthenticate == 3) {// 认证失败
                                    Intent intent = new Intent(AccountSecurityActivity.this, RealNameCertificationActivity.class);
                                    intent.putExtra("TYPE", 3);
                                    startActivity(intent);
                                }
                                else {// 未认证
                                    openActivity(RealNameCertificationActivity.class);
                                }
                            }
                        }
                    }).show();
                }else {
                    openActivity(PhoneSettingActivity.class);
                }
            }
        });

        RxHelper.debounceClick(binding.layLoginPsw, new BackgroundTask() {
            @Override
            public void doInBackground() {//登录密码
                // The login password and password protection rows both stop with a toast unless
                // IsAuthenticate is 1. The gesture password and account cancel rows have no such
                // check.
                if (App.getInstance().user.IsAuthenticate != 1) {
                    ToastUtils.showToast(App.getContext(), "请先进行实名认证");
                    return;
                }
                openActivity(PwdSettingActivity.class);
            }
        });

        RxHelper.debounceClick(binding.layHandPsw, new BackgroundTask() {
            @Override
            public void doInBackground() {//手势密码
                openActivity(HandManagerActivity.class);
            }
        });

        RxHelper.debounceClick(binding.layPswProduct, new BackgroundTask() {
            @Override
            public void doInBackground() {//密码保护
                if (App.getInstance().user.IsAuthenticate != 1) {
                    ToastUtils.showToast(App.getContext(), "请先进行实名认证");
                    return;
                }
                openActivity(PwdProtectActivity.class);
            }
        });

        RxHelper.debounceClick(binding.tetAccountCancel, new BackgroundTask() {
            @Override
            public void doInBackground() {//账户注销
                openActivity(AccountCancelActivity.class);
            }
        });
        
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both calls run each time the screen comes back to the foreground, but the labels change
        // only when refreshAuthStatus runs.
        GetBaseInfo();
        GetUserRealNameInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent1(MultiHolder event) {
        // Only event code 18 refreshes the labels; other codes are ignored. ThreadMode.MAIN makes
        // this handler run on the main thread.
        if (event.getCode() == 18) {
            refreshAuthStatus();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accountsecurity;
    }

}
