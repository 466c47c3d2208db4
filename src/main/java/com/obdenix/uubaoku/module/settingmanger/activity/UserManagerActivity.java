/*
 * Settings screen that shows the current user's avatar, nickname, cache size and app version, and
 * sends taps on each row to profile, QR code, address, security, payment, about and logout
 * actions. initViews wires every row through RxHelper.debounceClick. The nickname row reuses the
 * InputDialog built in initToolbar and sends the new name to the server through updateUserInfo.
 * Each resume fetches the address list, and its size decides whether the address row opens the add
 * form or the address list. showUserInfo redraws the profile at startup, after a successful update
 * and when an EventBus MultiHolder with code 18 arrives.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.obdenix.oss.core.util.ContextHolder;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.SettingsBinding;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.Address;
import com.obdenix.uubaoku.model.uu.Interest;
import com.obdenix.uubaoku.model.uu.UUUser;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.widget.InputDialog;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.activity.AddressEditActivity;
import com.obdenix.uubaoku.module.my.activity.AddressSettingActivity;
import com.obdenix.uubaoku.module.my.activity.UserDataActivity;
import com.obdenix.uubaoku.module.newmain.activity.MyErweimaCodeActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.CacheCleaner;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户设置
 */
@SuppressWarnings("ConstantConditions")
public class UserManagerActivity extends BaseAppCompatActivity<SettingsBinding> {

    /**
     * 地址总数量
     */
    private int addressCount = 0;

    /**
     * Created once in initToolbar and reused for every nickname edit, so the nickname handler
     * relies on initData having run first.
     */
    InputDialog inputDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usermanager;
    }

    /**
     * Sets up the toolbar, which also creates inputDialog, before the first showUserInfo, so the
     * profile is drawn from the cached App user as soon as the screen opens.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbar();
        showUserInfo();
    }

    @Override
    protected void initViews() {
        // Every row below is wired the same way: RxHelper.debounceClick with a BackgroundTask
        // whose doInBackground holds the tap action.
        RxHelper. debounceClick(binding.userManagerLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openActivity(UserDataActivity.class);
            }
        });

        /**
         * 修改昵称
         */
        RxHelper.debounceClick(binding.userNameText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The shared dialog is reconfigured on every tap, so its title, message, prefilled
                // current name and both buttons are set afresh each time it opens.
                inputDialog.setTitle("修改昵称");
                inputDialog.setMessage("推荐使用中文昵称，1-15字符");
                inputDialog.setupInput(null, App.getInstance().user.userName , 1, false);
                inputDialog.setCancelable(true);
                inputDialog.setCancelButton("取消", new InputDialog.InputCancelListener() {
                    @Override
                    public void onClick(View v) {
                        inputDialog.dismiss();
                    }
                });
                inputDialog.setConfirmButton("确定", new InputDialog.InputConfirmListener() {

                    @Override
                    public void onClick(View v, String inputMsg) {
                        // Length is counted in Java chars, so a 15-character Chinese name passes
                        // while an empty or 16-character name only shows a toast and nothing is
                        // sent.
                        if (inputMsg.length() < 1 || inputMsg.length() > 15) {
                            ToastUtils.showToast(UserManagerActivity.this, "昵称应为1-15字符");
                        } else {
                            // Only the nickname changes; every other profile field is resent
                            // unchanged from the cached App user.
                            updateUserInfo(App.getInstance().user.userIcon, App.getInstance().user.sex, inputMsg, App.getInstance().user.birthday, App.getInstance().user.interestList, App.getInstance().user.realName, App.getInstance().user.taobaoAccount);
                        }
                    }
                });
                inputDialog.show();
            }
        });

        /**
         * 进入二维码页面
         */
        RxHelper.debounceClick(binding.qrCodeImage, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openActivity(MyErweimaCodeActivity.class);
            }
        });

        RxHelper.debounceClick(binding.addressLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // addressCount is 0 both before the first successful load and after an empty list,
                // so both cases open the add form; the error value -1 and any real count open the
                // address list instead.
                if (addressCount == 0) {
                    //添加新地址
                    Intent addAddress = new Intent(UserManagerActivity.this, AddressEditActivity.class);
                    addAddress.putExtra("EXTRA_ACTION", 1); //add
                    openIntent(addAddress);
                } else {
                    //设置地址
                    openActivity(AddressSettingActivity.class);
                }
            }
        });

        /**
         * 进入账户安全页面
         */
        RxHelper.debounceClick(binding.accountSecurityText, new BackgroundTask() {
            @Override
            public void doInBackground() {

                openActivity(AccountSecurityActivity.class);
            }
        });

        RxHelper.debounceClick(binding.payText, new BackgroundTask() {
            @Override
            public void doInBackground() {

                openActivity(PayManagerActivity.class);
            }
        });

        RxHelper. debounceClick(binding.clearCacheLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The label is set to 0MB before the clearing calls, so the row shows empty at
                // once; showUserInfo reads the real size again the next time it runs.
                binding.cacheText.setText("0MB");
                //清除所有缓存
                CacheCleaner.clearCache(ContextHolder.getContext());
                CacheCleaner.clearExternalCache(ContextHolder.getContext());
                CacheCleaner.clearAll(ContextHolder.getContext(), new String[0]);
                CacheCleaner.clearCacheDirs(ContextHolder.getContext());
                ToastUtils.showToast(App.getContext(), "缓存已清除");
            }
        });

        /**
         * 进入关于页面
         */
        RxHelper.debounceClick(binding.visitionLayout, new BackgroundTask() {
            @Override
            public void doInBackground() {
                openActivity(AboutYiuxiuActivity.class);
            }
        });

        /**
         * 退出登录
         */
        RxHelper. debounceClick(binding.logoutText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // Resets the shared AppConfig.lgoinGo flag before the session is ended; the
                // profile update below sets it to 6.
                AppConfig.lgoinGo = 0;
                SessionManager.getInstance(getApplicationContext()).logout(UserManagerActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so the address count and label reflect addresses
        // added or removed in the address screens.
        super.onResume();
        GetBaseInfo();
        loadAddressCount();
    }


    /**
     * Receives MultiHolder posts on the main thread; only code 18 is handled, by redrawing the
     * profile from the current App user, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent1(MultiHolder multiHolder) {
        switch (multiHolder.getCode()) {
            case 18:
                /**
                 * 更新用户信息
                 */
                showUserInfo();
                break;
        }
    }

    /**
     * 加载地址数量
     */
    private void loadAddressCount() {

        // Fetches the current user's addresses only to count them; the count drives both the
        // address label and the address row's tap.
        ServiceFactory.getShopApi()
                .getAddressList(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<Address>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // 数量未知时进入地址列表
                        addressCount = -1;
                    }

                    @Override
                    public void onNext(ResponseModel<List<Address>> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(ResponseModel<List<Address>> response) {
                        // A status other than 1 shows the server message and leaves addressCount
                        // and the label as they were.
                        if (response.getCodeStatus() != 1) {
                            ToastUtils.showToast(App.getContext(), response.getMessage());
                        } else {
                            // A successful response with null data also leaves the count and the
                            // label unchanged.
                            if (response.data == null) {
                                return;
                            }
                            addressCount = response.data.size();
                            if (response.data.size() == 0) {
                                binding.addressText.setText("未添加");
                            } else {
                                // E.g. three addresses set the label to "3" and addressCount to 3,
                                // so the next tap opens the address list.
                                binding.addressText.setText("" + response.data.size());
                            }
                        }
                    }
                });
    }


    private void initToolbar() {
        binding.includedCapacity.llClose.setOnClickListener(view -> finish());
        binding.includedCapacity.tvTitle.setText("设置");
        // Builds the single InputDialog used by the nickname handler.
        inputDialog = new InputDialog(UserManagerActivity.this);
    }

    /**
     * Sends a full profile update. Interest IDs are joined with a leading comma and a comma after
     * each, so IDs 3 and 7 become ",3,7," and an empty list becomes ","; interestList must not be
     * null.
     */
    private void updateUserInfo(String userIcon, final int sex, final String userName, String birthday, List<Interest> interestList, String realName, String taobaoAccount) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(",");
        for (int i = 0; i < interestList.size(); i++) {
            stringBuilder.append(interestList.get(i).ID);
            stringBuilder.append(",");
        }


        // The progress dialog is hidden again in onCompleted or onError, whichever ends the
        // request.
        showDialog();

        ServiceFactory.getShopApi()
                .updateUserInfo(App.getInstance().getCurrentUserId(), userIcon, sex, userName, birthday, stringBuilder.toString(), realName, taobaoAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<UUUser>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(UserManagerActivity.this, "出错了");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<UUUser> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(ResponseModel<UUUser> response) {
                        // On a failed status only the server message is shown; the cached user
                        // stays as it was.
                        if (response.getCodeStatus() != 1) {
                            ToastUtils. showToast(UserManagerActivity.this, response.getMessage());
                        } else {
                            AppConfig.lgoinGo = 6;
                            //保存当前用户信息
                            App.getInstance().user = response.data.convert(1);
                            // The user returned by the server replaces the cached one, is
                            // persisted through SessionManager and is then redrawn, so the new
                            // nickname appears without reopening the screen.
                            SessionManager.getInstance(getApplicationContext()).saveUser(App.getInstance().user);
                            showUserInfo();
                        }
                    }
                });
    }

    /**
     * Draws avatar, nickname, cache size and version from App.getInstance().user, and returns
     * without drawing anything when no user is cached.
     */
    private void showUserInfo() {
        User user = App.getInstance().user;
        if (user == null)
            return;
        Glide.with(this)
                .load(user.userIcon)
                .into(binding.userAvatar);
        if (user.userName == null || user.userName.length() == 0) {
            binding.userNameText.setText("点击设置昵称");
        } else {
            // Names longer than 10 chars are cut to their first 9 plus "...", e.g. a 12-char name
            // shows 9 chars and the ellipsis; a name of exactly 10 chars is shown in full.
            if (user.userName.length() > 10) {
                binding.userNameText.setText(user.userName.substring(0, 9) + "...");
            } else {
                binding.userNameText.setText(user.userName);
            }
        }
        // Reading the cache size can throw; the error is printed, the old cache label is kept, and
        // the version line below is still drawn.
        try {
            binding.cacheText.setText(CacheCleaner.getCacheSize(ContextHolder.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.visitionText.setText("版本v" + CommonUtils.getVersionName(this));
    }
}
