/*
 * Runs account cancellation. One row opens a notice page; the other wipes local data, logs out of
 * the chat client and then asks the server to close the account. The server request is made only
 * from the chat logout success callback, so if the chat logout fails the account is left open. A
 * success reply clears the saved user and calls clearActivityBut with LoginActivity before
 * starting MainActivity.
 */
package com.obdenix.uubaoku.module.settingmanger.activity;

import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.AccountCancelBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.chat.model.MainChatRecordsListBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.activity.LoginActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.CacheCleaner;
import com.obdenix.uubaoku.util.ToastUtils;
import com.obdenix.oss.core.util.ContextHolder;
import com.obdenix.uubaoku.db.DatabaseManager;

import java.util.List;

import cn.bluemobi.dylan.step.step.bean.StepRecord;
import cn.bluemobi.dylan.step.step.utils.StepUtils;

/**
 * 账户注销
 */
public class AccountCancelActivity extends BaseAppCompatActivity<AccountCancelBinding> {


    @Override
    protected void initData(Bundle savedInstanceState) {
        initPageViews();
    }

    private void initPageViews() {
        binding.capacityRob.tvTitle.setText("注销账号");
        binding.capacityRob.llClose.setOnClickListener(v -> finish());

        // This row only opens a web view with a title and the notice URL; it changes no data.
        RxHelper.debounceClick(binding.accountText, new BackgroundTask() {
            @Override
            public void doInBackground() {//账户注销重要提醒
                Intent intent = new Intent(AccountCancelActivity.this, WebView_NewActivity.class);
                intent.putExtra("title","账户注销重要提醒");
                intent.putExtra("url", AppConfig.url_zhzxzytx);
                startActivity(intent);
            }
        });

        RxHelper.debounceClick(binding.cancelText, new BackgroundTask() {
            @Override
            public void doInBackground() {//清除用户数据
                // Local wiping happens only when a current user id exists, but the chat logout
                // below runs either way.
                if (App.getInstance().getCurrentUserId() != null) {
                    StepUtils.remove(StepRecord.class);
                    CacheCleaner.clearCache(ContextHolder.getContext());
                    CacheCleaner.clearCacheDirs(ContextHolder.getContext());
                    // The chat records are read before every DAO table is emptied, because their
                    // chat ids are still needed afterwards to delete the matching conversations in
                    // the chat client.
                    List<MainChatRecordsListBean> ChatList = DatabaseManager.getCache().getMainChatRecordsListBeanDao().loadAll();
                    for (org.greenrobot.greendao.AbstractDao<?, ?> dao : DatabaseManager.getCache().getAllDaos()) dao.deleteAll();
                    DatabaseManager.getCache().getMainChatRecordsListBeanDao().deleteAll();
                    for (int i = 0; i < ChatList.size(); i++) {
                        EMClient.getInstance().chatManager().deleteConversation(ChatList.get(i).getChat_Id(), true);
                    }
                }

                // cancelAccount is called only from onSuccess. onError and onProgress are empty,
                // so after a failed logout nothing else happens and no message is shown.
                EMClient.getInstance().logout(true, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        DatabaseManager.getCache().getMainChatRecordsListBeanDao().deleteAll();
                        cancelAccount();
                    }
                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onProgress(int i, String s) {
                    }
                });
            }
        });

    }

    private void cancelAccount() {
        // The request's only argument is the current time in milliseconds, sent as a decimal
        // string.
        ServiceFactory.getShopApi()
                .logOff(System.currentTimeMillis() + "")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this) {
                    @Override
                    protected void onSuccess(Object data) {
                        onLogoutResult((ResponseModel<BaseBean>) data);
                    }

                    protected void onLogoutResult(ResponseModel<BaseBean> response) {
                        // Only codeStatus 1 is handled. For any other value this does nothing, so
                        // the user stays on this screen with no message.
                        if (response.getCodeStatus() == 1) {
                            ToastUtils.showToast(App.getContext(), "注销成功");
                            // The stored user is cleared before App.setUser runs; after that,
                            // clearActivityBut is called with LoginActivity and MainActivity is
                            // started.
                            SessionManager.getInstance(AccountCancelActivity.this.getApplicationContext()).saveUser((User) null);
                            App.getInstance().setUser();
                            clearActivityBut(LoginActivity.class);
                            Intent intent = new Intent(AccountCancelActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_cancel;
    }

}
