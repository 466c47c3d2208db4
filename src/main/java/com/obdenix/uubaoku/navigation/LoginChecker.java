/*
 * Gates screens behind login, treating the user as logged in when the App singleton reports a
 * non-null current user id. When the context is a BaseActivity, a logged-out user gets that
 * activity's one-tap login, with its verification set up first if it has no helper yet. Other
 * contexts fall back to starting LoginActivity. The first method also starts the target intent for
 * a logged-in user, the second only prompts, and the third casts the context directly with no
 * fallback.
 */
package com.obdenix.uubaoku.navigation;

import android.content.Context;
import android.content.Intent;

import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.newmain.activity.LoginActivity;

/**
 * 登录校验器
 */
public class LoginChecker {

    /**
     * Has no body; calling it has no effect.
     */
    public static void init() {
    }

    /**
     * 检查登录状态；已登录则跳转，未登录则拉起一键登录
     */
    public static void startIfLoggedIn(Context context, Intent intent) {
        boolean loggedIn = App.getInstance().getCurrentUserId() != null;

        BaseActivity activity = null;
        try {
            // A failed cast sends control to the fallback below, which needs only a plain Context.
            activity = (BaseActivity) context;
        } catch (Exception e) {
            if (!loggedIn) {
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            // A logged-in user still reaches the target from a context that is not a BaseActivity.
            context.startActivity(intent);
            return;
        }

        // For a logged-out user the target intent is not started here; only the login flow begins.
        if (loggedIn) {
            context.startActivity(intent);
        } else {
            // initVerify runs only when no helper exists yet, so verification is set up before
            // one-tap login starts.
            if (activity.getUmVerifyHelper() != null) {
                activity.startOpenOneLogin();
            } else {
                activity.initVerify();
                activity.startOpenOneLogin();
            }
        }
    }

    /**
     * 检查登录状态，未登录则拉起一键登录
     */
    public static void requireLogin(Context context) {
        boolean loggedIn = App.getInstance().getCurrentUserId() != null;

        BaseActivity activity;
        // A non-BaseActivity context opens LoginActivity only when the user is logged out,
        // because one-tap login needs BaseActivity.
        try {
            activity = (BaseActivity) context;
        } catch (Exception e) {
            if (!loggedIn) {
                context.startActivity(new Intent(context, LoginActivity.class));
            }
            return;
        }

        // A logged-in user in a BaseActivity gets no action.
        if (!loggedIn) {
            if (activity.getUmVerifyHelper() != null) {
                activity.startOpenOneLogin();
            } else {
                activity.initVerify();
                activity.startOpenOneLogin();
            }
        }
    }

    /**
     * 仅触发一键登录（不跳转目标页）
     */
    public static void startOneLoginIfLoggedOut(Context context) {
        boolean loggedIn = App.getInstance().getCurrentUserId() != null;
        if (!loggedIn) {
            BaseActivity activity = (BaseActivity) context;
            if (activity.getUmVerifyHelper() != null) {
                activity.startOpenOneLogin();
            } else {
                activity.initVerify();
                activity.startOpenOneLogin();
            }
        }
    }
}
