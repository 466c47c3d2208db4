/*
 * Keeps the signed-in User as JSON under USER_DATA in the "UserConstant" preferences and tears the
 * session down on logout. When a current user id exists, logoutWithRedirect first records it as
 * the old id, stops the step service, clears the image caches and deletes the stored chat
 * conversations. It then logs out of the EMClient chat, and only that callback's onSuccess goes on
 * to clearLoginState, which calls the server logout. Whether the server call succeeds or fails,
 * the app then stops JPush, drops the alias and Huawei token, resets App's user, removes the
 * stored JSON and moves to the login screens.
 */
package com.obdenix.uubaoku.misc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.bluemobi.dylan.step.step.utils.ServiceUtils;
import cn.jpush.android.api.JPushInterface;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.obdenix.oss.core.util.ContextHolder;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.chat.model.MainChatRecordsListBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.huawei.android.hms.agent.HmsAgent;
import com.obdenix.uubaoku.module.huawei.android.hms.agent.push.handler.DeleteTokenHandler;
import com.obdenix.uubaoku.module.newmain.activity.LoginActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.service.StepService;
import com.obdenix.uubaoku.util.CacheCleaner;
import com.obdenix.uubaoku.util.DeviceUtil;
import com.obdenix.uubaoku.util.GsonUtil;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.SpUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SessionManager {
    /**
     * Created by the first getInstance call and reused afterwards, so the preferences come from
     * the first context ever passed in.
     */
    private static SessionManager instance;
    private SharedPreferences preferences;
    /**
     * Reassigned with a fresh edit() by saveUser and by both server-logout callbacks before each
     * write.
     */
    private SharedPreferences.Editor editor;

    public static SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    private SessionManager(Context context) {
        this.preferences =
                context.getSharedPreferences("UserConstant", Context.MODE_PRIVATE);
    }

    /**
     * Serialises the user under USER_DATA; commit writes synchronously and returns false if the
     * write fails.
     */
    public boolean saveUser(User user) {
        editor = preferences.edit();
        editor.putString("USER_DATA", GsonUtil.toJson(user));
        return editor.commit();
    }

    public User getUser() {
        // When nothing is saved, the literal "{}" is parsed instead of a missing value.
        return GsonUtil.fromJson(preferences.getString("USER_DATA", "{}"), User.class);
    }

    /**
     * Same as logoutWithRedirect(activity, true).
     */
    public boolean logout(BaseActivity activity) {
        return logoutWithRedirect(activity, true);
    }

    /**
     * Returns true as soon as the chat logout is requested; the rest of the cleanup runs later in
     * callbacks, so the result does not say whether state was cleared.
     */
    public boolean logoutWithRedirect(final BaseActivity activity, final boolean redirect) {
        if (App.getInstance().getCurrentUserId() != null) {
            // Saves the current id under olduserid_key and resets isBeeCao_key to 0 before
            // anything is cleared.
            SpUtil.putString2(activity, "olduserid_key", App.getInstance().getCurrentUserId());
            SpUtil.putInt2(activity, "isBeeCao_key", 0);
            //清楚计步广播
            ServiceUtils.stopService(StepService.class);
            //清楚图片缓存
            CacheCleaner.clearCache(ContextHolder.getContext());
            CacheCleaner.clearCacheDirs(ContextHolder.getContext());
            //清楚会话和聊天记录
            List<MainChatRecordsListBean> list =
                    DatabaseManager.getCache().getMainChatRecordsListBeanDao().loadAll();
            // Each locally stored chat record's chat id is passed to the chat SDK for deletion,
            // and afterwards the local table is emptied.
            for (int i = 0; i < list.size(); i++) {
                EMClient.getInstance()
                        .chatManager()
                        .deleteConversation(list.get(i).getChat_Id(), true);
            }
            DatabaseManager.getCache().getMainChatRecordsListBeanDao().deleteAll();
        }
        // Only onSuccess continues the logout; onError and onProgress do nothing, so if the chat
        // logout fails the stored user and push registration stay as they were.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Runs even when the earlier block was skipped because the user id was null.
                DatabaseManager.getCache().getMainChatRecordsListBeanDao().deleteAll();
                clearLoginState(activity, redirect);
            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
        return true;
    }

    private void clearLoginState(final BaseActivity activity, final boolean redirect) {
        // Returns at once without a user id, so the server logout and all cleanup below are
        // skipped.
        if (App.getInstance().getCurrentUserId() == null) return;
        ServiceFactory.getShopApi()
                .logout("" + System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed server logout still does the full local cleanup; unlike the
                        // success path, it clears activities even when redirect is false.
                        ThrowableExtension.printStackTrace(e);
                        JPushInterface.stopPush(activity);
                        JPushInterface.clearLocalNotifications(activity);
                        // The user id must parse as an int here, or parseInt throws
                        // NumberFormatException.
                        if (App.getInstance().getCurrentUserId() != null)
                            JPushInterface.deleteAlias(activity,
                                    Integer.parseInt(App.getInstance().getCurrentUserId()));
                        if (DeviceUtil.isHuawei()) {
                            HmsAgent.Push.deleteToken(AppConfig.huaweiToken,
                                    new DeleteTokenHandler() {
                                        @Override
                                        public void onResult(int retCode) {

                                            LogUtil.logVerbose("华为清除" + retCode);
                                        }
                                    });
                        }
                        //注销极光
                        App.getInstance().setUser();
                        editor = preferences.edit();
                        editor.remove("USER_DATA");
                        editor.commit();
                        // Runs before the redirect check, so activities are cleared here whatever
                        // redirect is.
                        activity.clearActivityBut(LoginActivity.class);
                        if (redirect) {
                            // The redirect opens MainActivity, not LoginActivity.
                            Intent intent = new Intent(activity, MainActivity.class);
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber delivers Object, so it is cast to ResponseModel; the
                        // response contents are not examined.
                        handleResponse((ResponseModel) o);
                    }

                    public void handleResponse(ResponseModel<BaseBean> response) {
                        JPushInterface.stopPush(activity);
                        JPushInterface.clearLocalNotifications(activity);
                        if (App.getInstance().getCurrentUserId() != null)
                            JPushInterface.deleteAlias(activity,
                                    Integer.parseInt(App.getInstance().getCurrentUserId()));
                        if (DeviceUtil.isHuawei()) {
                            HmsAgent.Push.deleteToken(AppConfig.huaweiToken,
                                    new DeleteTokenHandler() {
                                        @Override
                                        public void onResult(int retCode) {
                                            LogUtil.logVerbose("华为清除" + retCode);
                                        }
                                    });
                        }
                        //注销极光
                        App.getInstance().setUser();
                        editor = preferences.edit();
                        editor.remove("USER_DATA");
                        editor.commit();
                        // On success, activities are cleared only when redirecting.
                        if (redirect) {
                            activity.clearActivityBut(LoginActivity.class);
                            Intent intent = new Intent(activity, MainActivity.class);
                            activity.startActivity(intent);
                        }
                    }
                });
    }
}
