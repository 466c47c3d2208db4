/*
 * Robolectric tests that drive the app's core through its real screens, receivers, services and
 * API clients against StubServer. They check outcomes in the server's Store, the session and its
 * shared preferences, and Robolectric's records of started activities, services and notifications.
 * setUp empties the Store and drops the SessionManager singleton before rerunning App.onCreate, so
 * each test starts signed out. Tests that swap a server route put the default routes back with
 * CoreRoutes.register in a finally block. Tests needing a signed-in user call signInSeedUser,
 * which logs in through the API instead of the login screen.
 */
package com.obdenix.uubaoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.base.callback.PayListener;
import com.base.widget.PayPopup;
import com.hll.android.utils.StringUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.chat.model.MainChatRecordsListBean;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.misc.SessionManager;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.WebViewActivity;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.newmain.activity.LoginActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.FogetPasswordActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.ForgetPasswordTwoActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.UserManagerActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.WQW_RegisterActivity;
import com.obdenix.uubaoku.module.xiukeshop.XiukeTestSupport;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.receiver.ProtectPlearService;
import com.obdenix.uubaoku.receiver.RemindReceiver;
import com.obdenix.uubaoku.receiver.ScreenBroadcastReceiver;
import com.obdenix.uubaoku.stubserver.Store;
import com.obdenix.uubaoku.stubserver.StubServer;
import com.obdenix.uubaoku.stubserver.routes.CoreRoutes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The core's jobs: start-up and session restore, password sign-in, request signing, login gating,
 * logout, the "signed in elsewhere" answer, the pay-password popup and the alarm/screen receivers.
 */
public class CoreJobsTest extends AppTestBase {
    /**
     * The application Robolectric created for this test, initialised again in setUp.
     */
    private App app;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        // Resets the server's data, so Store.find lookups see only what this test causes.
        Store.reset();
        // The session singleton outlives the test's application: start each test from this
        // application's (empty) preferences, as a fresh install does.
        Field instance = SessionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Runs after the reset, so the app restores its session from a new SessionManager, as at a
        // real start.
        app.onCreate();
    }

    @After
    public void tearDown() {
        app.setUser();
        AppConfig.QianHome = 0; // set by the close-dialogs broadcast: a later home screen would ask for red packets twice
    }

    /** Signs the seed user in through the server, as the login screen's answer does. */
    private void signInSeedUser() throws Exception {
        // Logs in through the cart API and blocks for the first answer; the password goes through
        // StringUtils.encrypt as the screen sends it, and the other arguments are fixed values.
        com.obdenix.uubaoku.model.ResponseModel<com.obdenix.uubaoku.model.uu.UUUser> r =
                ServiceFactory.getCartApi().login("13800000000", StringUtils.encrypt("a123456"), "0",
                        "", "m", "1", "r", "", "b").toBlocking().first();
        // convert(0) turns the server's user into the app's User. The token comes from the
        // response itself and is set before saveUser, so the saved session carries it.
        App.user = r.data.convert(0);
        App.user.token = r.getToken();
        SessionManager.getInstance(app).saveUser(App.user);
        // The chat login (MainActivity.initChatLogin) opens the user's chat database.
        // It lives on the SD card, which a phone has mounted.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Must follow the storage-state line, since the database lives on external storage; it is
        // opened for the signed-in user's id.
        DatabaseManager.init(app, App.user.userId);
    }

    // --- start-up and session ---

    @Test
    public void startRestoresTheSavedUserAndUsesTheStandIn() {
        // The API base URL must start with the server address from the system property, with one
        // trailing slash removed so that a property ending in / still matches.
        assertTrue(AppUrls.apiUrl.startsWith(System.getProperty(StubServer.PROPERTY).replaceAll("/$", "")));
        assertNull("nobody is signed in on a fresh install", app.getCurrentUserId());

        User saved = new User();
        saved.userId = "10001";
        saved.userName = "测试用户";
        SessionManager.getInstance(app).saveUser(saved);
        // A second onCreate stands for a restart: the user is read back from what saveUser stored.
        app.onCreate();

        assertEquals("10001", app.getCurrentUserId());
        assertEquals("测试用户", app.getUserName());
    }

    @Test
    public void passwordSignInFromTheLoginScreen() {
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.tv_phone_num)).setText("13800000000");
        ((EditText) login.findViewById(R.id.tv_pass_num)).setText("a123456");
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // The login request runs asynchronously; waitFor runs the main looper until the answer has
        // set the current user.
        login.findViewById(R.id.submitBtn).performClick();

        waitFor("the sign-in answer", () -> app.getCurrentUserId() != null);
        assertEquals("10001", app.getCurrentUserId());
        assertNotNull(app.getToken());
        assertEquals("10001", SessionManager.getInstance(app).getUser().userId);
    }

    @Test
    public void refusedSignInLeavesTheUserSignedOut() {
        final int[] calls = {0};
        // Refuses every login and counts the calls, so the test knows when the request has reached
        // the server.
        StubServer.route("V2/User/Login", req -> {
            calls[0]++;
            return StubServer.Req.fail("账号或密码错误");
        });
        try {
            LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
            ((EditText) login.findViewById(R.id.tv_phone_num)).setText("13800000000");
            ((EditText) login.findViewById(R.id.tv_pass_num)).setText("wrong1");
            ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
            login.findViewById(R.id.submitBtn).performClick();
            waitFor("the refusal", () -> calls[0] == 1);
            // A condition that holds at once still idles the main looper for one round, so the
            // refusal just received is handled before the asserts.
            waitFor("the answer to be handled", () -> true);
        } finally {
            // Puts the default routes back even if a step above fails, so later tests get the
            // normal login route.
            CoreRoutes.register();
        }
        assertNull(app.getCurrentUserId());
        // The USER_DATA key must be missing from the UserConstant preferences after a refused
        // login.
        assertFalse(app.getSharedPreferences("UserConstant", Context.MODE_PRIVATE).contains("USER_DATA"));
    }

    @Test
    public void forgottenPasswordIsResetBySms() throws Exception {
        cn.jpush.android.api.JPushInterface.init(app); // as the home screen's start does
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        XiukeTestSupport.tap((View) field(binding(login), "forgetPassText"));
        FogetPasswordActivity phone = follow(login, FogetPasswordActivity.class);
        ((EditText) phone.findViewById(R.id.phoneNum)).setText("13800000000");
        phone.findViewById(R.id.getCode).performClick();
        // The code is read from the server's coreSmsCodes table, matched on the Mobile column,
        // instead of from a message.
        waitFor("the SMS code", () -> Store.find("coreSmsCodes", "Mobile", "13800000000") != null);
        Thread.sleep(750); // the screen's double-tap guard
        ((EditText) phone.findViewById(R.id.phoneCode)).setText(
                String.valueOf(Store.find("coreSmsCodes", "Mobile", "13800000000").get("Code")));
        phone.findViewById(R.id.tet_ok).performClick();
        // Peeking leaves the started intent in place for follow to take and launch.
        waitFor("the password step", () -> shadowOf(phone).peekNextStartedActivity() != null);
        ForgetPasswordTwoActivity reset = follow(phone, ForgetPasswordTwoActivity.class);

        ((EditText) reset.findViewById(R.id.passNum)).setText("b654321");
        ((EditText) reset.findViewById(R.id.passNum2)).setText("b654322");
        reset.findViewById(R.id.tet_ok).performClick();
        // Mismatched passwords are refused on the screen with a toast, and the screen stays open.
        assertEquals("两次输入的密码不一致,请确认输入的密码", XiukeTestSupport.toast());
        ((EditText) reset.findViewById(R.id.passNum2)).setText("b654321");
        reset.findViewById(R.id.tet_ok).performClick();
        // isFinishing turns true when the screen closes itself after the reset answer.
        waitFor("the reset", reset::isFinishing);
        // The server keeps the password in the encrypted form the app sends, so the expected value
        // is the new password passed through encrypt.
        assertEquals(StringUtils.encrypt("b654321"), Store.find("coreUsers", "UserId", "10001").get("LoginPwd"));
    }

    /** Signs in with WeChat, which answers with an account the shop has never seen: the bind screen opens. */
    private WQW_RegisterActivity bindScreenOfANewWeChatAccount() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // The WeChat button sits two bindings deep: the login binding's bottomLogin, then its
        // wechatLoginTv.
        XiukeTestSupport.tap((View) field(field(binding(login), "bottomLogin"), "wechatLoginTv"));
        cn.sharesdk.framework.Platform wechat = cn.sharesdk.framework.ShareSDK.getPlatform(cn.sharesdk.wechat.friends.Wechat.NAME);
        @SuppressWarnings("unchecked")
        Map<String, String> db = (Map<String, String>) field(wechat.getDb(), "values");
        // Fills the platform's stored user data by reflection, then calls its listener's
        // onComplete directly, as if WeChat had answered; openid wx-new matches no user in the
        // Store.
        db.put("openid", "wx-new");
        db.put("nickname", "微信用户");
        ((cn.sharesdk.framework.PlatformActionListener) field(wechat, "listener"))
                .onComplete(wechat, cn.sharesdk.framework.Platform.ACTION_USER_INFOR, new java.util.HashMap<>());
        // The bind screen is started from the login screen once the app has handled the WeChat
        // answer; peeking leaves the intent for follow.
        waitFor("the bind screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login, WQW_RegisterActivity.class);
    }

    @Test
    public void weChatSignInOfANewAccountBindsAPhone() throws Exception {
        cn.jpush.android.api.JPushInterface.init(app); // as the home screen's start does
        WQW_RegisterActivity bind = bindScreenOfANewWeChatAccount();

        ((EditText) bind.findViewById(R.id.mobileEdt)).setText("1390000000");
        bind.findViewById(R.id.tet_ok).performClick();
        // A ten-digit number is refused first; with eleven digits and no code, the next refusal
        // asks for the SMS code.
        assertEquals("手机号不正确", XiukeTestSupport.toast());
        ((EditText) bind.findViewById(R.id.mobileEdt)).setText("13900000000");
        bind.findViewById(R.id.tet_ok).performClick();
        assertEquals("请输入短信验证码", XiukeTestSupport.toast());
        bind.findViewById(R.id.codeBtn).performClick();
        waitFor("the SMS code", () -> Store.find("coreSmsCodes", "Mobile", "13900000000") != null);
        ((EditText) bind.findViewById(R.id.codeEdt)).setText(
                String.valueOf(Store.find("coreSmsCodes", "Mobile", "13900000000").get("Code")));
        bind.findViewById(R.id.tet_ok).performClick();
        waitFor("signed in", bind::isFinishing);
        Map<String, Object> user = Store.find("coreUsers", "Mobile", "13900000000");
        // The bind stores the WeChat openid on the user created for the phone, under OpenId2, and
        // the app signs in as that user.
        assertEquals("wx-new", user.get("OpenId2"));
        assertEquals(String.valueOf(user.get("UserId")), app.getCurrentUserId());
    }

    /** WeChat bind: a code asked before the push registration is in gives the button back, and asking again sends it. */
    @Test
    public void bindCodeAskedBeforePushRegistrationCanBeAskedAgain() throws Exception {
        WQW_RegisterActivity bind = bindScreenOfANewWeChatAccount();
        ((EditText) bind.findViewById(R.id.mobileEdt)).setText("13900000000");
        bind.findViewById(R.id.codeBtn).performClick();
        // no push id yet: nothing is sent and the button is given back at once
        waitFor("the code button back", () -> bind.findViewById(R.id.codeBtn).isEnabled());
        bind.findViewById(R.id.codeBtn).performClick();
        waitFor("the SMS code", () -> Store.find("coreSmsCodes", "Mobile", "13900000000") != null);
    }

    @Test
    public void formRequestsCarryTokenAndSortedSignature() throws Exception {
        signInSeedUser();
        final Map<String, String> got = new ConcurrentHashMap<>();
        // Captures the form fields the shop API posts and answers with empty data.
        StubServer.route("UserInfo/GetBaseInfo", req -> {
            got.putAll(req.params);
            return StubServer.Req.ok(null);
        });
        try {
            // 12345 is the timestamp argument and appears as TIMESTAMP=12345 in the signed string.
            ServiceFactory.getShopApi().getBaseInfo("12345").toBlocking().first();
        } finally {
            CoreRoutes.register();
        }
        assertEquals(app.getToken(), got.get("token"));
        assertNotNull(got.get("sign"));
        // The posted TimesTamp field, the token and the app version, upper-cased and sorted.
        List<String> parts = new ArrayList<>();
        parts.add("TIMESTAMP=12345");
        parts.add("TOKEN=" + app.getToken());
        parts.add("VISITION=" + got.get("Visition"));
        // Sorted with an English Collator and joined without separators, which gives
        // TIMESTAMP=12345 first, then TOKEN=..., then VISITION=....
        Collections.sort(parts, android.icu.text.Collator.getInstance(Locale.ENGLISH));
        StringBuilder signed = new StringBuilder();
        for (String p : parts) {
            signed.append(p);
        }
        // The sign field must equal the MD5 of the joined parts followed by the appended key.
        assertEquals(StringUtils.md5(signed + "API_SECRET_PLACEHOLDER"), got.get("sign"));
    }

    @Test
    public void loginCheckerGatesScreensOnSignIn() throws Exception {
        // A bare Activity is the host, so the intents the checker starts can be read from its
        // shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent target = new Intent(host, HotActivity.class);

        // Signed out, the checker starts LoginActivity in place of the target.
        LoginChecker.startIfLoggedIn(host, target);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        signInSeedUser();
        LoginChecker.startIfLoggedIn(host, target);
        assertEquals(HotActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        LoginChecker.requireLogin(host);
        // getNextStartedActivity consumed the earlier intents, so null here means requireLogin
        // started nothing for a signed-in user.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void logoutFromSettingsEndsTheSession() throws Exception {
        signInSeedUser();
        com.obdenix.uubaoku.model.User signedIn = App.user;
        UserManagerActivity settings = launch(UserManagerActivity.class,
                new Intent(app, UserManagerActivity.class));
        // the page's account answer replaces the user; landing after the logout, it would sign the user in again
        waitFor("the page's account info", () -> App.user != signedIn);
        ((View) field(binding(settings), "logoutText")).performClick();

        // The logout clears the current user and the saved session, removes the user's token on
        // the server and starts MainActivity, as the asserts below check.
        waitFor("the logout to finish", () -> app.getCurrentUserId() == null);
        assertFalse(app.getSharedPreferences("UserConstant", Context.MODE_PRIVATE).contains("USER_DATA"));
        assertNull("the server forgot the token", Store.find("coreUsers", "UserId", "10001").get("token"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logging out deletes the chat conversations that the chat tab lists. */
    @Test
    public void logoutDeletesTheListedConversations() throws Exception {
        signInSeedUser();
        // The chat client is initialised and logged in as the seed user; the login's callbacks are
        // ignored.
        EMClient.getInstance().init(app, new EMOptions());
        EMClient.getInstance().login("10001", "pw", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        // Imports one received text message from 20002, so a conversation with a message exists
        // before the logout.
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.addBody(new EMTextMessageBody("你好"));
        m.setFrom("20002");
        m.setMsgTime(System.currentTimeMillis());
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(m));
        EMConversation chat = EMClient.getInstance().chatManager().getConversation("20002");
        // A chat record with the same id 20002 goes into the user's chat database opened by
        // signInSeedUser.
        MainChatRecordsListBean record = new MainChatRecordsListBean();
        record.setChat_Id("20002");
        record.setChat_Name("小明");
        record.setChat_Type(0L);
        record.setChat_IsTop(0L);
        record.setChat_Time(System.currentTimeMillis());
        record.setChat_UnreadMsgCount(0L);
        DatabaseManager.getCache().getMainChatRecordsListBeanDao().insert(record);

        com.obdenix.uubaoku.model.User signedIn = App.user;
        UserManagerActivity settings = launch(UserManagerActivity.class,
                new Intent(app, UserManagerActivity.class));
        // the page's account answer replaces the user; landing after the logout, it would sign the user in again
        waitFor("the page's account info", () -> App.user != signedIn);
        ((View) field(binding(settings), "logoutText")).performClick();
        waitFor("the logout to finish", () -> app.getCurrentUserId() == null);
        // The conversation object taken before the logout must now hold no messages.
        assertEquals(0, chat.getAllMsgCount());
    }

    /** My prizes, as written: every url hits the hidden url.contains("") (WebViewActivity), so the page shows the no-data view. */
    @Test
    public void myPrizesOpensTheWebPageOnItsNoDataView() throws Exception {
        signInSeedUser();
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        // tabFourLL opens the My tab; the wait lets it lay out before ll_my_award is tapped.
        main.findViewById(R.id.tabFourLL).performClick();
        waitFor("My tab", () -> main.findViewById(R.id.ll_my_award) != null && main.findViewById(R.id.ll_my_award).isShown());
        main.findViewById(R.id.ll_my_award).performClick();
        WebViewActivity page = follow(main, WebViewActivity.class);
        assertEquals("我的奖品", ((android.widget.TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lay_nodata).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.webView).getVisibility());
        // With activity checks on, a started intent that no activity resolves fails, so no WeChat
        // screen can be found.
        shadowOf(app).checkActivities(true); // no WeChat on this phone
        XiukeTestSupport.tap(page.findViewById(R.id.tet_start_wechat));
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", XiukeTestSupport.toast());
        // Only the toast is shown; the page stays open.
        assertFalse(page.isFinishing());
    }

    @Test
    public void signedInElsewhereAnswerRaisesTheDialogEvent() throws Exception {
        CodeRecorder subscriber = new CodeRecorder();
        EventBus.getDefault().register(subscriber);
        StubServer.route("UserInfo/GetBaseInfo", req -> {
            // The failure answer carries code 100018; the app has to turn it into a MultiHolder
            // event with code 7 on the default EventBus.
            Map<String, Object> answer = StubServer.Req.fail("账号在其他设备登录");
            answer.put("code", 100018);
            return answer;
        });
        try {
            ServiceFactory.getShopApi().getBaseInfo("1").toBlocking().first();
        } finally {
            CoreRoutes.register();
            // Unregistered in finally so the recorder doesn't collect events from later tests.
            EventBus.getDefault().unregister(subscriber);
        }
        assertTrue(subscriber.codes.contains(7));
    }

    public static class CodeRecorder {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(MultiHolder h) {
            codes.add(h.getCode());
        }
    }

    // --- pay-password popup ---

    private PayPopup showPayPopup(Activity host, int payType, PayListener listener) {
        View anchor = host.getWindow().getDecorView();
        // PayPopup.getInstance hands out a shared instance. The listener is set before reshow, so
        // key taps report to this test's listener.
        PayPopup popup = PayPopup.getInstance(host, anchor, payType).setListener(listener).reshow();
        View content = popup.getContentView();
        // Measuring and laying out the content at 1080x1920 makes the keypad's RecyclerView bind
        // its key views, so findViewHolderForAdapterPosition can return them.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        return popup;
    }

    private static void tapKey(PayPopup popup, int position) {
        android.support.v7.widget.RecyclerView keys =
                popup.getContentView().findViewById(com.base.R.id.recycler_view);
        // Positions are adapter positions on the keypad: from the asserts, 0 to 5 enter the digits
        // 1 to 6, and 10 enters 0.
        keys.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void sixDigitsReportThePayPassword() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] password = {null};
        PayPopup popup = showPayPopup(host, 1, new RecordingPayListener() {
            @Override
            public void onPasswordChanged(String p) {
                password[0] = p;
            }
        });
        // Taps 1, 2, 3, 4, 5 and then position 10 for 0. The sixth digit completes 123450, which
        // is reported, and the pay-type-1 popup closes.
        for (int position : new int[]{0, 1, 2, 3, 4, 10}) {
            tapKey(popup, position);
        }
        assertEquals("123450", password[0]);
        assertFalse(popup.isShowing());
    }

    @Test
    public void settingAPayPasswordNeedsSixDigitsAndACode() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> submitted = new ArrayList<>();
        // Pay type 0 takes a password and a code and reports both through onSubmit.
        PayPopup popup = showPayPopup(host, 0, new RecordingPayListener() {
            @Override
            public void onSubmit(String p, String code) {
                submitted.add(p + "/" + code);
            }
        });
        tapKey(popup, 0);
        tapKey(popup, 1);
        // With only two digits entered, submit reports nothing.
        popup.getContentView().findViewById(com.base.R.id.tet_submit).performClick();
        assertTrue("a short password is refused", submitted.isEmpty());

        for (int position : new int[]{2, 3, 4, 5}) {
            tapKey(popup, position);
        }
        ((EditText) popup.getContentView().findViewById(com.base.R.id.edit_number)).setText("8888");
        popup.getContentView().findViewById(com.base.R.id.tet_submit).performClick();
        assertEquals(Collections.singletonList("123456/8888"), submitted);
    }

    /**
     * A PayListener that does nothing, so each test overrides only the callback it records.
     */
    private static class RecordingPayListener implements PayListener {
        public void onCancel() {
        }

        public void onGetCode() {
        }

        public void onPasswordChanged(String password) {
        }

        public void onSubmit(String password, String code) {
        }
    }

    // --- receivers ---

    @Test
    public void alarmReminderOpensTheHotActivities() {
        // Gives every media source a 1000 ms duration and no preparation delay, so the receiver's
        // sound can be prepared under Robolectric.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        // The data extra 4 must reach the started HotActivity unchanged.
        Intent alarm = new Intent(app, RemindReceiver.class).putExtra("data", 4);
        new RemindReceiver().onReceive(app, alarm);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HotActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("data", 0));
    }

    @Test
    public void pushedMessageBecomesANotification() {
        cn.jpush.android.api.CustomMessage message = new cn.jpush.android.api.CustomMessage();
        message.title = "订单通知";
        // A JSON message: its first.value becomes the notification text, and the message title
        // becomes its title.
        message.message = "{\"first\":{\"value\":\"您有一笔新订单\"}}";
        new com.obdenix.uubaoku.receiver.PushReceiver().onMessage(app, message);
        android.app.NotificationManager nm = (android.app.NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification may not be there at once, so the test runs the looper until it appears.
        waitFor("the notification", () -> !shadowOf(nm).getAllNotifications().isEmpty());
        android.app.Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("订单通知", shadowOf(n).getContentTitle().toString());
        assertEquals("您有一笔新订单", shadowOf(n).getContentText().toString());
    }

    @Test
    public void plainTextPushedMessageIsNotified() {
        cn.jpush.android.api.CustomMessage message = new cn.jpush.android.api.CustomMessage();
        message.title = "店铺通知";
        // A message that isn't JSON is still notified, with its title kept.
        message.message = "店铺已开通";
        new com.obdenix.uubaoku.receiver.PushReceiver().onMessage(app, message);
        android.app.NotificationManager nm = (android.app.NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the notification", () -> !shadowOf(nm).getAllNotifications().isEmpty());
        assertEquals("店铺通知", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle().toString());
    }

    @Test
    public void pushedMessageWithAPictureKeepsItsSmallIcon() throws Exception {
        cn.jpush.android.api.CustomMessage message = new cn.jpush.android.api.CustomMessage();
        message.title = "订单通知";
        message.message = "{\"first\":{\"value\":\"您有一笔新订单\"}}";
        // src points at an image served by the running server; StubServer.start supplies the base
        // address.
        message.extra = "{\"src\":\"" + StubServer.start() + "share/qr.png?UserId=10001\"}";
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        new com.obdenix.uubaoku.receiver.PushReceiver().onMessage(app, message);
        // the picture arrives before the main thread posts the notification
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // New threads named Thread-... that appear during onMessage are joined for up to 5 s
            // each.
            if (!before.contains(t) && t.getName().startsWith("Thread-")) {
                t.join(5_000);
            }
        }
        android.app.NotificationManager nm = (android.app.NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the notification", () -> !shadowOf(nm).getAllNotifications().isEmpty());
        android.app.Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The picture is shown as the large icon.
        assertNotNull("the picture", n.getLargeIcon());
        assertNotNull("a notification without a small icon is refused", n.getSmallIcon());
    }

    @Test
    public void huaweiNewOrderMessageIsNotifiedOncePerOrder() throws Exception {
        // The content is JSON inside a string and carries the order number DD9001 in
        // keyword1.value.
        String order = "{\"title\":\"新订单通知\",\"content\":\"{\\\"keyword1\\\":{\\\"value\\\":\\\"DD9001\\\"},"
                + "\\\"first\\\":{\\\"value\\\":\\\"您有一笔新订单\\\"}}\"}";
        android.app.NotificationManager nm = (android.app.NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE);
        com.obdenix.uubaoku.receiver.MyHuaweiReceiver receiver = new com.obdenix.uubaoku.receiver.MyHuaweiReceiver();
        try {
            java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
            receiver.onPushMsg(app, order.getBytes("UTF-8"), new android.os.Bundle());
            // the receiver posts the notification at once and again when its picture thread ends
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(t) && t.getName().startsWith("Thread-")) {
                    t.join(5_000);
                }
            }
            // Runs what the picture thread posted to the main looper before the wait.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            waitFor("the notification", () -> !shadowOf(nm).getAllNotifications().isEmpty());
            assertEquals("您有一笔新订单", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());
            // The text is recorded in AppConfig.maps under the order number DD9001.
            assertEquals("您有一笔新订单", AppConfig.maps.get("DD9001"));
            // Clearing the notifications first means an empty list after the repeat shows that
            // nothing new was posted.
            nm.cancelAll();
            receiver.onPushMsg(app, order.getBytes("UTF-8"), new android.os.Bundle());
            waitFor("a repeat to be handled", () -> true);
            assertTrue("the same order is not notified twice", shadowOf(nm).getAllNotifications().isEmpty());
        } finally {
            // These AppConfig statics outlive the test; clearing them lets a later test notify
            // DD9001 again.
            AppConfig.mList_oderno.clear();
            AppConfig.mList_oderno1.clear();
            AppConfig.maps.clear();
        }
    }

    @Test
    public void huaweiMessagesWithoutAnOrderNumberAreEachNotified() throws Exception {
        String notice = "{\"title\":\"店铺通知\",\"content\":\"{\\\"first\\\":{\\\"value\\\":\\\"店铺已通过审核\\\"}}\"}";
        String plain = "{\"title\":\"店铺通知\",\"content\":\"店铺已开通\"}";
        android.app.NotificationManager nm = (android.app.NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE);
        com.obdenix.uubaoku.receiver.MyHuaweiReceiver receiver = new com.obdenix.uubaoku.receiver.MyHuaweiReceiver();
        try {
            // The same notice twice, then a plain-text one. The list is cleared before each, and
            // each one must produce its own notification.
            for (String message : new String[]{notice, notice, plain}) {
                nm.cancelAll();
                pushToHuawei(receiver, message);
                waitFor("the notification of " + message, () -> !shadowOf(nm).getAllNotifications().isEmpty());
                assertEquals("店铺通知", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentTitle().toString());
            }
        } finally {
            AppConfig.mList_oderno.clear();
            AppConfig.mList_oderno1.clear();
            AppConfig.maps.clear();
        }
    }

    /** Hands a pass-through message to the receiver and lets its picture thread end. */
    private static void pushToHuawei(com.obdenix.uubaoku.receiver.MyHuaweiReceiver receiver, String message)
            throws Exception {
        // Threads that exist before the call are skipped, so only threads started by the receiver
        // are joined, for up to 5 s each.
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        receiver.onPushMsg(RuntimeEnvironment.getApplication(), message.getBytes("UTF-8"), new android.os.Bundle());
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && t.getName().startsWith("Thread-")) {
                t.join(5_000);
            }
        }
        // Runs what those threads posted to the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void screenTurningOffRestartsThePaymentAlertService() {
        // ACTION_SCREEN_OFF is handed straight to the receiver, which must start
        // ProtectPlearService.
        new ScreenBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ProtectPlearService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void stepServiceUploadsTheDaysSteps() throws Exception {
        signInSeedUser();
        com.obdenix.uubaoku.service.StepService steps =
                Robolectric.buildService(com.obdenix.uubaoku.service.StepService.class).create().get();
        // Holding the power key saves the count; the save starts the minute-by-minute upload.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        waitFor("the upload", () -> Store.find("coreSteps", "UserId", "10001") != null);
        // Steps can still be counted after the upload, so the uploaded WalkNum is only checked not
        // to exceed the service's current count.
        assertTrue(steps.getCurrentStep() >= (Integer) Store.find("coreSteps", "UserId", "10001").get("WalkNum"));
        // Ended here because AppTestBase's cleanup ends only the activities it launched.
        steps.onDestroy();
    }

    /** The data binding of a BaseAppCompatActivity screen. */
    private static Object binding(Activity screen) throws Exception {
        try {
            // Screens name their binding field either binding or mBinding; when the first is
            // missing, the second is tried.
            return field(screen, "binding");
        } catch (NoSuchFieldException e) {
            return field(screen, "mBinding");
        }
    }

    private static Object field(Object o, String name) throws Exception {
        // Walks up the class chain, so a field declared in a superclass such as a base activity is
        // found; NoSuchFieldException is thrown only when no class declares the name.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
