// Stand-in for the Hyphenate (EaseMob) IM SDK's EMClient. No IM server is reached: login and
// logout succeed for any non-empty user name once init has run, and the managers keep their data
// in memory on this device.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashSet;
import java.util.Set;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private Context context;
    private EMOptions options;
    private String currentUser;
    private final Set<String> accounts = new HashSet<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMCallManager callManager = new EMCallManager();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options == null ? new EMOptions() : options;
    }

    public Context getContext() {
        return context;
    }

    public EMOptions getOptions() {
        return options;
    }

    /** Registers an account on this device; a name already registered is refused. */
    public synchronized void createAccount(String username, String password) throws HyphenateException {
        if (username == null || username.trim().isEmpty()) {
            throw new HyphenateException(101, "invalid user name");
        }
        if (password == null || password.isEmpty()) {
            throw new HyphenateException(102, "invalid password");
        }
        if (!accounts.add(username)) {
            throw new HyphenateException(203, "user already exists");
        }
    }

    /**
     * Calls back at once on the caller's thread, where the SDK answers later from its own thread;
     * names registered through createAccount are not consulted.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (context == null) {
            callback.onError(1, "EMClient not initialised");
            return;
        }
        if (username == null || username.trim().isEmpty()) {
            callback.onError(101, "invalid user name");
            return;
        }
        if (password == null || password.isEmpty()) {
            callback.onError(102, "invalid password");
            return;
        }
        synchronized (this) {
            currentUser = username;
        }
        callback.onSuccess();
    }

    /**
     * Clears the user at once and calls back on the caller's thread.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * True whenever a user is logged in; the SDK reports the live server connection instead.
     */
    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }
}
