package com.obdenix.uubaoku.module.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Shared steps of the chat module's tests: the signed-in user (app and chat service) and view lookups. */
public abstract class ChatTestSupport extends AppTestBase {
    static final String ME = "10001";

    @Before
    public void signIn() {
        Store.reset();
        User u = new User();
        u.userId = ME;
        u.userName = "测试用户";
        u.mobile = "13800000000";
        u.token = "t-" + ME;
        u.IsAuthenticate = 1;
        u.isSetPayPwd = 1;
        App.getInstance().setUser(u);
        Map<String, Object> account = Store.find("coreUsers", "UserId", ME);
        account.put("token", u.token);
        EMClient.getInstance().init(RuntimeEnvironment.getApplication(), new EMOptions());
        EMClient.getInstance().login(ME, "pw", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // the chat service stand-in keeps conversations and listeners in memory for the whole run
        EMClient.getInstance().chatManager().getAllConversations().clear();
        try {
            java.lang.reflect.Field f = com.hyphenate.chat.EMChatManager.class.getDeclaredField("listeners");
            f.setAccessible(true);
            ((java.util.List<?>) f.get(EMClient.getInstance().chatManager())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the chat kit, set up as the app's start sets it up
        com.hyphenate.easeui.controller.EaseUI.getInstance().init(RuntimeEnvironment.getApplication(), new EMOptions());
    }

    /** A friend of the signed-in user, as the stand-in server keeps it. */
    static Map<String, Object> friend(String userId, String nickName, Object groupId) {
        Map<String, Object> f = new java.util.LinkedHashMap<>();
        f.put("OwnerUserId", ME);
        f.put("UserId", userId);
        f.put("NickName", nickName);
        f.put("FaceImg", "");
        f.put("GroupId", groupId);
        Store.table("chat_friends").add(f);
        return f;
    }

    /** A group chat with these members (first one owns it), as the stand-in server keeps it. */
    static Map<String, Object> group(String imGroupId, String name, int type, String... memberIds) {
        Map<String, Object> g = new java.util.LinkedHashMap<>();
        g.put("IMGroupID", imGroupId);
        g.put("GroupName", name);
        g.put("ChatGroupType", type);
        g.put("IsOwner", memberIds.length > 0 && ME.equals(memberIds[0]));
        Store.insert("chat_groups", "ChatGroupID", g);
        for (int i = 0; i < memberIds.length; i++) {
            Map<String, Object> m = new java.util.LinkedHashMap<>();
            m.put("IMGroupID", imGroupId);
            m.put("UserID", Integer.valueOf(memberIds[i]));
            m.put("NickName", "用户" + memberIds[i]);
            m.put("FaceImg", "");
            m.put("UserRole", i == 0 ? 1 : 0);
            m.put("IsOwner", i == 0);
            Store.table("chat_group_members").add(m);
        }
        return g;
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    /** Row i of a chat screen's message list (built by the list's adapter), or null. */
    static View messageRow(Activity a, int i) {
        android.widget.ListView list = firstOf(a.getWindow().getDecorView(), android.widget.ListView.class);
        if (list == null || list.getAdapter() == null || list.getAdapter().getCount() <= i) {
            return null;
        }
        return list.getAdapter().getView(i, null, list);
    }

    /** Taps the bubble of message i, as the user taps it in the chat list. */
    static void tapMessage(Activity a, int i) {
        View row = messageRow(a, i);
        View bubble;
        try {
            java.lang.reflect.Field f = com.hyphenate.easeui.widget.chatrow.EaseChatRow.class.getDeclaredField("bubbleLayout");
            f.setAccessible(true);
            bubble = (View) f.get(row);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        (bubble != null ? bubble : row).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The main screen's chat tab, reached from the start as the user reaches it. */
    static com.obdenix.uubaoku.module.newmain.activity.MainActivity chatTab() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        com.obdenix.uubaoku.module.newmain.activity.MainActivity main = launch(com.obdenix.uubaoku.module.newmain.activity.MainActivity.class,
                nextStarted(launch(com.obdenix.uubaoku.module.base.activity.SplashActivity.class, new Intent())));
        afterTapGuard();
        tap(main, com.obdenix.uubaoku.R.id.tabThreeLL);
        return main;
    }

    /** The screen that a tap on view id of the chat tab's header starts. */
    static <T extends Activity> T fromChatTab(int id, Class<T> type) {
        Activity main = chatTab();
        tap(main, id);
        return follow(main, type);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return launch(type, intent.setClass(RuntimeEnvironment.getApplication(), type));
    }

    /** The first visible view showing exactly this text, or null. */
    static TextView viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = viewWithText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the whole screen out (a frame the paused looper doesn't draw on its own). */
    static View laidOut(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        return d;
    }

    static TextView waitView(Activity a, String text) {
        waitFor("a view showing " + text, () -> viewWithText(laidOut(a), text) != null);
        return viewWithText(a.getWindow().getDecorView(), text);
    }

    static void tap(Activity a, String text) {
        waitView(a, text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String screen(Activity a) {
        return visibleText(laidOut(a));
    }

    static void waitScreen(Activity a, String part) {
        waitFor("screen text " + part, () -> screen(a).contains(part));
    }

    /** The chat input of a chat screen (the kit's message box): types text and presses send. */
    static void sendText(Activity a, String content) {
        waitFor("the message box", () -> firstOf(a.getWindow().getDecorView(), EditText.class) != null);
        EditText box = firstOf(a.getWindow().getDecorView(), EditText.class);
        box.setText(content);
        tap(a, "发送");
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V firstOf(View root, Class<V> type) {
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE && root.isEnabled()) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                V v = firstOf(g.getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The messages of one conversation of the signed-in user. */
    static List<EMMessage> messages(String conversationId) {
        EMConversation c = EMClient.getInstance().chatManager().getConversation(conversationId);
        return c == null ? new ArrayList<>() : c.getAllMessages();
    }

    static Intent nextStarted(Activity from) {
        waitFor("an activity to start", () -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits out the app's one-second guard against double taps (RxHelper.debounceClick). */
    static void afterTapGuard() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Whether a shown time (in this pattern, to the minute) is within two minutes of now. */
    static boolean justNow(String shown, String pattern) {
        try {
            return Math.abs(new java.text.SimpleDateFormat(pattern).parse(shown).getTime() - System.currentTimeMillis()) < 120_000;
        } catch (java.text.ParseException e) {
            throw new AssertionError("not a time: " + shown, e);
        }
    }

    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    static void waitToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** Another user signed in on this device (an account of the core with its own token). */
    static void signInAs(String userId, String nickName) {
        Store.table("coreUsers").add(row("UserId", userId, "NickName", nickName, "FaceImg", "", "token", "t-" + userId));
        User u = new User();
        u.userId = userId;
        u.userName = nickName;
        u.token = "t-" + userId;
        App.getInstance().setUser(u);
    }
}
