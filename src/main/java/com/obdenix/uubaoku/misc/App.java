package com.obdenix.uubaoku.misc;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AppCompatActivity;

import com.danikula.videocache.HttpProxyCacheServer;
import com.obdenix.uubaoku.model.GroupChat;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.settingmanger.view.PreferenceHelper;
import com.obdenix.uubaoku.module.xiukeshop.view.UrlFileNameGenerator;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.receiver.ScreenBroadcastReceiver;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The Application: holds the logged-in user (restored from SessionManager at start), the current
 * activity and the video cache proxy. A user is logged in while user.userId is set.
 */
public class App extends Application {
    private static App instance;
    public static User user;
    public List<GroupChat> groupChatList = new ArrayList<>();
    private AppCompatActivity activity;
    private HttpProxyCacheServer proxy;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String server = System.getProperty("uubaoku.server");
        if (server != null && server.length() > 0) pointUrlsAt(server);
        user = SessionManager.getInstance(this).getUser();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(new ScreenBroadcastReceiver(), filter);
    }

    /** Repoints every AppUrls address at the given server (scheme and host swapped, path kept). */
    static void pointUrlsAt(String base) {
        String root = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        for (Field f : AppUrls.class.getFields()) {
            if (f.getType() != String.class || !Modifier.isStatic(f.getModifiers())) continue;
            try {
                String url = (String) f.get(null);
                int start = url.indexOf("://");
                int slash = start < 0 ? -1 : url.indexOf('/', start + 3);
                f.set(null, root + (slash < 0 ? "" : url.substring(slash)));
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    /** Clears the login: the user becomes an empty one, as when nothing is saved. */
    public void setUser() {
        user = new User();
    }

    public void setUser(User u) {
        user = u;
    }

    /**
     * The signed-in user's id, null when nobody is signed in. (Named so because Context already
     * declares getUserId() returning the Android user's int id.)
     */
    public String getCurrentUserId() {
        return user == null ? null : user.userId;
    }

    public String getToken() {
        return user == null ? null : user.token;
    }

    public String getPeiFuToken() {
        return user == null ? null : user.token1;
    }

    public String getUserName() {
        return user == null ? null : user.userName;
    }

    public String getFaceImg() {
        return user == null ? null : user.userIcon;
    }

    public String getPhone() {
        return user == null ? null : user.mobile;
    }

    public String getRealName() {
        return user == null ? null : user.realName;
    }

    public String getNavSite() {
        return user == null ? null : user.navSite;
    }

    public int getSupplierDegree() {
        return user == null ? 0 : user.supplierDegree;
    }

    public int getDistributorDegree() {
        return user == null ? 0 : user.distributorDegree;
    }

    public int getIsDistributor() {
        return user == null ? 0 : user.isDistributor;
    }

    /** Flips the saved host mode (false: test host, true: online host). */
    public void switchHost() {
        PreferenceHelper.getInstance().putBoolean("host_mode",
                !Boolean.TRUE.equals(PreferenceHelper.getInstance().getBoolean("host_mode")));
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void removeActivity() {
        this.activity = null;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        App app = (App) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer.Builder(app)
                    .fileNameGenerator(new UrlFileNameGenerator())
                    .build();
        }
        return app.proxy;
    }
}
