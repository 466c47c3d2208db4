/*
 * Drives the app's newmain screens end to end under Robolectric. Each test launches the screens a
 * user would reach, taps and types on their views, and checks both what is shown and the rows the
 * Store keeps. Store is reset before every test and the app is signed out after it. Static fields
 * such as AppConfig.StepNum and App.user are set by the tests that need them. The helpers sign the
 * seed user in, start the app through the splash screen, find a shown fragment, list or row by
 * walking the view tree, and count adapter relistings. Some tests lock StubServer.ANSWERING or
 * swap a route to control when or how the server answers.
 */
package com.obdenix.uubaoku.module.newmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.Region;
import com.obdenix.uubaoku.module.base.activity.SplashActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RechargeActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareFundTiXianActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringPayResultActivity;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.group.activity.CapacityRobActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.activity.AddressEditActivity;
import com.obdenix.uubaoku.module.my.activity.DiscountCouponActivity;
import com.obdenix.uubaoku.module.my.activity.RealNameCertificationActivity;
import com.obdenix.uubaoku.module.newmain.activity.ApplyGeneralize;
import com.obdenix.uubaoku.module.newmain.activity.BigImagActivity;
import com.obdenix.uubaoku.module.newmain.activity.BigVBeeGoodsOrderActivity;
import com.obdenix.uubaoku.module.newmain.activity.ConsultDetailActivity;
import com.obdenix.uubaoku.module.newmain.activity.CustomListActivity;
import com.obdenix.uubaoku.module.newmain.activity.DiscountCouponGoodsActivity;
import com.obdenix.uubaoku.module.newmain.activity.FishWebActivity;
import com.obdenix.uubaoku.module.newmain.activity.GeneralizeAudit;
import com.obdenix.uubaoku.module.newmain.activity.GeneralizeDetailsActivity;
import com.obdenix.uubaoku.module.newmain.activity.GeneralizeShareActivity;
import com.obdenix.uubaoku.module.newmain.activity.HuafeiActivity;
import com.obdenix.uubaoku.module.newmain.activity.InviteBeeActivity;
import com.obdenix.uubaoku.module.newmain.activity.KeepAddFollowAcitivty;
import com.obdenix.uubaoku.module.newmain.activity.KeepDetailAcitivty;
import com.obdenix.uubaoku.module.newmain.activity.LoginActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.newmain.activity.MessageCenterActivity;
import com.obdenix.uubaoku.module.newmain.activity.MyErweimaCodeActivity;
import com.obdenix.uubaoku.module.newmain.activity.OrderEvaluateActivity;
import com.obdenix.uubaoku.module.newmain.activity.PaySuccessActivity;
import com.obdenix.uubaoku.module.newmain.activity.PrizeUserListActivity;
import com.obdenix.uubaoku.module.newmain.activity.ReleaseNoticeActivity;
import com.obdenix.uubaoku.module.newmain.activity.SheepPKActivity;
import com.obdenix.uubaoku.module.newmain.activity.YorFActivity;
import com.obdenix.uubaoku.module.newmain.activity.YorFShareActivity;
import com.obdenix.uubaoku.module.newmain.activity.YoudianDiscountActivity;
import com.obdenix.uubaoku.module.newmain.fragment.AllGoodsFragment;
import com.obdenix.uubaoku.module.newmain.fragment.HotDiscountFragment;
import com.obdenix.uubaoku.module.newmain.fragment.MessageNoticeFragment;
import com.obdenix.uubaoku.module.newmain.fragment.NewMyFragment;
import com.obdenix.uubaoku.module.newmain.fragment.WebHomeFragment;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;
import com.obdenix.uubaoku.module.order.activity.ReturnExamineActivity;
import com.obdenix.uubaoku.module.recommend.activity.CommentListDetailActivity;
import com.obdenix.uubaoku.module.recommend.activity.RecommendCenterActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.MyStockActivity;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerListBean;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerShopBean;
import com.obdenix.uubaoku.module.xiukeshop.redirect.RedirectHandler;
import com.obdenix.uubaoku.stubserver.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * The newmain jobs, each started where a user starts it, and
 * the rules they rest on.
 */
public class NewmainJobsTest extends AppTestBase {
    /**
     * Id of the user row that the Store already holds after a reset; signInSeedUser puts its token
     * on that row. Many assertions read this row's counters, or rows in other tables keyed by this
     * id, such as coreSteps, recFavorites and the Big-V orders.
     */
    private static final String SEED_USER = "10001";

    @Before
    public void setUp() {
        // Every test starts from the Store's reset tables, so rows a test adds or changes do not
        // reach the next test. Examples are the 24 copied notices, a changed Integral or a removed
        // bee.
        Store.reset();
    }

    @After
    public void tearDown() {
        // setUser with no user signs the app out, as the signed-out tests' own comment says. This
        // way a later test that expects nobody signed in does not inherit the seed user. Several
        // tests still call it again at their start.
        App.getInstance().setUser();
    }

    /** Signs the seed user in as a login answer does: the app's user and the server's token. */
    private static void signInSeedUser() {
        // The Store's user row and the app's User both get the same token, t-newmain, as a login
        // answer gives both sides. Setting only one of them would leave the app's requests and the
        // server's row apart.
        Store.find("coreUsers", "UserId", SEED_USER).put("token", "t-newmain");
        User u = new User();
        u.userId = SEED_USER;
        u.userName = "测试用户";
        u.mobile = "13800000000";
        u.token = "t-newmain";
        // Set last, so the app is signed in with a User that already has every field. Tests that
        // change App.user afterwards, such as IsNewUser, isSetPayPwd or QrcodeUrl, must do so
        // after this call.
        App.getInstance().setUser(u);
    }

    /**
     * Launches SplashActivity, takes the intent it started, checks that the intent targets
     * MainActivity, and launches MainActivity with that same intent, so whatever extras the splash
     * put on it reach the home screen. If the splash starts nothing, the test fails at the
     * assertNotNull.
     */
    private static MainActivity startApp() {
        Application app = RuntimeEnvironment.getApplication();
        launch(SplashActivity.class, new Intent());
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once. A null here means the splash started nothing.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull("the start opens the home screen", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return launch(MainActivity.class, main);
    }

    /**
     * Searches only the activity's top-level support fragments, not child fragments. A fragment
     * must be added and not hidden to count, so tabs kept hidden behind the current one are
     * skipped, and a non-null result tells which tab is showing. Returns null when none matches.
     */
    private static Fragment shown(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** Counts each time the list's rows are listed anew (its adapter's notifyDataSetChanged). */
    private static int[] countListings(RecyclerView list) {
        // A one-element array, so that the anonymous observer can change the count that the caller
        // keeps reading; a captured local int could not be changed from the inner class.
        int[] listings = {0};
        // Only onChanged, a whole-list relisting, is counted; range notifications such as
        // notifyItemRangeInserted add nothing. The observer has to be in place before the first
        // answer arrives or earlier listings go uncounted, which is why the callers register it
        // while StubServer.ANSWERING is locked.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                listings[0]++;
            }
        });
        return listings;
    }

    /**
     * Depth-first search that checks the view itself, then its children in index order, and
     * returns the first RecyclerView found, or null. A list nested inside another list is never
     * returned, because the outer one matches first.
     */
    private static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstList(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) under v that shows the text, or null. */
    private static View rowWith(View v, String text) {
        // A row is a view whose direct parent is a RecyclerView and whose visible text contains
        // the text, so the list itself never matches and the search goes down into it to test its
        // children. The view's own visibility is not checked before matching. Its children are
        // searched only when it is VISIBLE, so rows under a hidden or gone container are not
        // found. Example: rowWith(list, "新券到账") returns the row child holding that remark.
        if (v.getParent() instanceof RecyclerView && visibleText(v).contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = rowWith(((ViewGroup) v).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Lays a list out tall on its own (for lists in a pager that has no height in these layouts). */
    private static void layOut(RecyclerView list) {
        // Both dimensions use EXACTLY, 1080 by 20000 pixels, so the RecyclerView lays out as many
        // rows as fit that height. Rows far down the list then exist as child views for rowWith,
        // getChildCount and findViewHolderForAdapterPosition. With no layout, a list inside a
        // zero-height pager has no children at all.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private static void pause() throws InterruptedException {
        // Thread.sleep waits in real time, not on Robolectric's clock. 1100 ms is more than the
        // one-second window, so the next tap on the same button is taken and not dropped as a
        // repeat.
        Thread.sleep(1100); // taps are taken once a second
    }

    /**
     * Shell: the start ends on the home tab; the My tab, signed out, stays closed and goes to the
     * one-tap login, which stops at its hidden navigation colour (BaseActivity.startOpenOneLogin,
     * Color.parseColor("")) before any login page opens.
     */
    @Test
    public void startEndsOnHomeTabAndMyTabNeedsLogin() {
        // Signed out, so the My tab tap goes down the one-tap login path instead of opening
        // NewMyFragment.
        App.getInstance().setUser();
        MainActivity main = startApp();
        waitFor("home tab", () -> shown(main, WebHomeFragment.class) != null);

        RuntimeException stop = null;
        // The click is expected to throw; catching the exception keeps the test going, so its
        // stack and the tab state can be checked afterwards.
        try {
            main.findViewById(R.id.tabFourLL).performClick();
        } catch (RuntimeException e) {
            stop = e;
        }
        assertNotNull("one-tap login reaches the hidden colour", stop);
        StackTraceElement[] at = stop.getStackTrace();
        int i = 0;
        // Walks the stack to the first parseColor frame; the frame after it is the caller, which
        // must be startOpenOneLogin. If no parseColor frame exists, the index runs past the array
        // and the test fails with an index error.
        while (!"parseColor".equals(at[i].getMethodName())) {
            i++;
        }
        assertEquals("startOpenOneLogin", at[i + 1].getMethodName());
        // Idling the main looper runs anything the tap posted, so a delayed switch to the My tab
        // would be visible before the two assertions below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull("the My tab stays closed", shown(main, NewMyFragment.class));
        assertNotNull("still on the home tab", shown(main, WebHomeFragment.class));
    }

    /** Shell rule: the first back press only warns; a second one within 2 s leaves the app. */
    @Test
    public void backTwiceToLeave() {
        App.getInstance().setUser();
        MainActivity main = startApp();
        // The first press only shows the toast and leaves the activity running. The second press
        // comes at once, well inside the 2 s window, and moves the task to the back instead of
        // finishing the activity, which is why isTaskMovedToBack is checked rather than
        // isFinishing.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue("the task goes to the background", shadowOf(main).isTaskMovedToBack());
    }

    /** My tab: a signed-in user opens it and sees the account the server holds. */
    @Test
    public void myTabShowsAccount() {
        signInSeedUser();
        MainActivity main = startApp();
        // Signed in, the same tab control opens NewMyFragment instead of the login path taken in
        // the signed-out test.
        main.findViewById(R.id.tabFourLL).performClick();
        waitFor("My tab", () -> shown(main, NewMyFragment.class) != null);
        // The nickname comes from the server's answer, not straight from the signed-in User, so
        // the test waits until the field reads the seed user's name.
        waitFor("nickname", () -> "测试用户".equals(
                ((TextView) main.findViewById(R.id.text_name)).getText().toString()));
    }

    /** My tab: its coupon, bee and welfare-fund counters are the user's own, as the coupons, bees and wallet screens show them. */
    @Test
    public void myTabCountersMatchTheirScreens() {
        signInSeedUser();
        MainActivity main = startApp();
        main.findViewById(R.id.tabFourLL).performClick();
        waitFor("My tab", () -> shown(main, NewMyFragment.class) != null);
        // The three counters are filled from the server's answer, so the test waits for all three
        // together: 2 coupons, 2 bees and a welfare fund of 200.00. These are the figures the
        // coupons, bees and wallet screens are then expected to show.
        waitFor("counters", () -> "2".equals(textOf(main, R.id.text_coupon_num)) && "2".equals(textOf(main, R.id.text_bee_num))
                && "200.00".equals(textOf(main, R.id.text_gold_flz)));

        // Each entry starts its screen from main, so follow is given main and the class it should
        // have started, and returns that activity.
        main.findViewById(R.id.ll_coupon).performClick();
        DiscountCouponActivity coupons = follow(main, DiscountCouponActivity.class);
        android.support.design.widget.TabLayout tabs = coupons.findViewById(R.id.tabTop);
        // The coupons screen has three tabs, and the first one's title carries the unused count,
        // so "未使用 2" matches the My tab's 2.
        waitFor("unused coupons", () -> tabs.getTabCount() == 3 && "未使用 2".equals(String.valueOf(tabs.getTabAt(0).getText())));
        main.findViewById(R.id.ll_top_my_bee).performClick();
        Activity bees = follow(main, com.obdenix.uubaoku.module.my.activity.MySharesActivity.class);
        // The bees screen builds its views through data binding; getBinding on the root layout
        // returns the SearchBinding that holds the list. Its adapter must reach 2 items, the same
        // count the My tab showed.
        com.obdenix.uubaoku.databinding.SearchBinding b = android.databinding.DataBindingUtil.getBinding(bees.findViewById(R.id.root_layout));
        waitFor("own bees", () -> b.recyclerView.getAdapter() != null && b.recyclerView.getAdapter().getItemCount() == 2);
        main.findViewById(R.id.text_gold_store).performClick();
        Activity wallet = follow(main, com.obdenix.uubaoku.module.capitalaccount.activity.MinVaultActivity.class);
        // The wallet's fund field must read 200.00, matching text_gold_flz on the My tab.
        waitFor("wallet's welfare fund", () -> "200.00".equals(textOf(wallet, R.id.tet_fanli)));
    }

    /**
     * Returns null when the activity has no view with that id, so a wait condition can call it
     * before the view exists without throwing.
     */
    private static String textOf(Activity a, int id) {
        TextView t = a.findViewById(id);
        return t == null ? null : t.getText().toString();
    }

    /** Home: choosing a shop shows its storefront; following it is kept by the server. */
    @Test
    public void followShopFromStorefront() {
        signInSeedUser();
        MainActivity main = startApp();
        waitFor("home tab", () -> shown(main, WebHomeFragment.class) != null);
        // Posting a MultiHolder that carries ListBean 2002 on the default EventBus is how the home
        // screen learns that a shop was chosen. 2002 is the id later expected as the followed
        // shop's XiukeId.
        EventBus.getDefault().post(new MultiHolder(1001, new ShowkerShopBean.ListBean(2002)));
        View follow = main.findViewById(R.id.img_dingzhu);
        // The follow button shows only once the storefront has loaded, so it is waited for before
        // the tap.
        waitFor("follow button", () -> follow.getVisibility() == View.VISIBLE);
        follow.performClick();
        waitFor("followed on the server", () -> !Store.table("newmainFollowedShops").isEmpty());
        // String.valueOf lets the comparison hold whether the Store keeps XiukeId as a number or
        // as a string.
        assertEquals("2002", String.valueOf(Store.table("newmainFollowedShops").get(0).get("XiukeId")));
        // After a successful follow the button goes GONE, not just INVISIBLE.
        waitFor("button hidden", () -> follow.getVisibility() == View.GONE);
    }

    /** Home: a link on the storefront to another site opens in the browser; the home view keeps the storefront. */
    @Test
    public void homeLinkToOtherSiteOpensInBrowser() {
        signInSeedUser();
        MainActivity main = startApp();
        waitFor("home tab", () -> shown(main, WebHomeFragment.class) != null);
        android.webkit.WebView home = main.findViewById(R.id.webview_home);
        // The storefront url is the first page the home WebView loads. It is kept so the test can
        // show afterwards that the link did not replace it.
        waitFor("storefront", () -> shadowOf(home).getLastLoadedUrl() != null);
        String storefront = shadowOf(home).getLastLoadedUrl();
        String link = "https://news.example/today";
        // Calling the WebViewClient directly acts like the page following the link. Returning true
        // means the WebView does not load the url itself.
        assertTrue(shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, link));
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertNotNull("the browser is asked to open the link", browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser is asked with ACTION_VIEW and the link exactly as given.
        assertEquals(link, browser.getDataString());
        // The home WebView's last url is still the storefront, so the link went only to the
        // browser intent.
        assertEquals(storefront, shadowOf(home).getLastLoadedUrl());
    }

    /** Login by SMS code: the code the server sent logs the number in. */
    @Test
    public void loginBySmsCode() throws Exception {
        App.getInstance().setUser();
        // JPush is initialised before this login, the only test here that completes a login
        // through the login screen.
        JPushInterface.init(RuntimeEnvironment.getApplication());
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // tet_qiehuan switches the screen to SMS-code login. Its number field is tv_phone_num1,
        // not tv_phone_num, which the password form uses in loginChecksItsInput.
        login.findViewById(R.id.tet_qiehuan).performClick();
        ((EditText) login.findViewById(R.id.tv_phone_num1)).setText("13900000001");
        login.findViewById(R.id.tv_get_code).performClick();
        // The code is read back from the coreSmsCodes row for this number, the way a user reads
        // the SMS. The test types whatever code the server made and never assumes a value.
        waitFor("code sent", () -> Store.find("coreSmsCodes", "Mobile", "13900000001") != null);
        String code = String.valueOf(Store.find("coreSmsCodes", "Mobile", "13900000001").get("Code"));

        ((EditText) login.findViewById(R.id.tv_code)).setText(code);
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.submitBtn).performClick();
        // getCurrentUserId stays null until the login answer arrives and signs the app in.
        waitFor("logged in", () -> App.getInstance().getCurrentUserId() != null);
        Map<String, Object> user = Store.find("coreUsers", "Mobile", "13900000001");
        // The number had no account before, so the server creates a row, and the signed-in id must
        // equal that new row's UserId.
        assertNotNull("a new number gets an account", user);
        assertEquals(String.valueOf(user.get("UserId")), App.getInstance().getCurrentUserId());
        assertTrue(login.isFinishing());
    }

    /** Login rules: an empty number, a malformed number and an unticked agreement are refused. */
    @Test
    public void loginChecksItsInput() throws Exception {
        App.getInstance().setUser();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // Nothing is ticked or typed. The agreement check fires first, ahead of the empty-number
        // check. The checks run in a fixed order: agreement, empty number, number format,
        // password. Each following step fixes only the cause of the previous refusal, so the next
        // check is reached.
        login.findViewById(R.id.submitBtn).performClick();
        waitFor("agreement", () -> "请阅读并同意协议".equals(ShadowToast.getTextOfLatestToast()));

        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // Real-time pause between submits so the next tap is not dropped as a repeat and the
        // expected toast appears.
        pause();
        login.findViewById(R.id.submitBtn).performClick();
        waitFor("empty number", () -> "手机号码不能为空!".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(R.id.tv_phone_num)).setText("12345");
        pause();
        login.findViewById(R.id.submitBtn).performClick();
        waitFor("bad number", () -> "请输入正确的手机号码!".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(R.id.tv_phone_num)).setText("13800000000");
        pause();
        login.findViewById(R.id.submitBtn).performClick();
        waitFor("empty password", () -> "密码不能为空!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(App.getInstance().getCurrentUserId());
    }

    /** Points hub: signing in today is kept by the server; a second sign-in the same day is refused. */
    @Test
    public void dailySignIn() throws Exception {
        signInSeedUser();
        YoudianDiscountActivity hub = launch(YoudianDiscountActivity.class, new Intent());
        // Waits until the hub has shown its sign-in state, so the tap acts on loaded state rather
        // than an empty page.
        waitFor("sign-in state", () -> ((TextView) hub.findViewById(R.id.tet_qian_yorn)).getText().length() > 0);
        hub.findViewById(R.id.img_qiandao).performClick();
        // One row in newmainSigns for the one sign-in.
        waitFor("signed on the server", () -> Store.table("newmainSigns").size() == 1);
        waitFor("signed shown", () -> "您今天已经签到啦".equals(
                ((TextView) hub.findViewById(R.id.tet_qian_yorn)).getText().toString()));

        // The second tap must come after the one-second tap window, or it would be dropped and no
        // refusal toast would appear.
        pause();
        hub.findViewById(R.id.img_qiandao).performClick();
        waitFor("refused", () -> "小主，今天您已经签过到了哦！".equals(ShadowToast.getTextOfLatestToast()));
        // The refused second sign-in adds no row, so the table still holds exactly one.
        assertEquals(1, Store.table("newmainSigns").size());
    }

    /** Points hub: with no notices from the server the notice bar shows the default notice. */
    @Test
    public void hubWithoutNoticesShowsTheDefault() {
        signInSeedUser();
        // With the headlines table emptied, the server answers with no notices, and the notice bar
        // falls back to its default text.
        Store.table("newmainHeadlines").clear();
        YoudianDiscountActivity hub = launch(YoudianDiscountActivity.class, new Intent());
        waitFor("default notice", () -> "平台将全面升级,敬请关注".equals(
                ((TextView) hub.findViewById(R.id.tet_shouye_guangbo1)).getText().toString()));
    }

    /** Points hub: a pull to refresh reloads the page and ends, so the page can be pulled again. */
    @Test
    public void hubRefreshEnds() {
        signInSeedUser();
        YoudianDiscountActivity hub = launch(YoudianDiscountActivity.class, new Intent());
        // The refresh is started only after the first load has shown the sign-in state, so it does
        // not overlap the launch load.
        waitFor("sign-in state", () -> ((TextView) hub.findViewById(R.id.tet_qian_yorn)).getText().length() > 0);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = hub.findViewById(R.id.refreshlayout);
        // autoRefresh returns true when it starts a refresh and false while one is still running.
        assertTrue(refresh.autoRefresh());
        // The condition is autoRefresh itself, so it returns true only once the first refresh has
        // ended and a second one starts. A refresh that never finishes keeps it false and the wait
        // fails.
        waitFor("the first refresh ended", refresh::autoRefresh);
    }

    /** Invite-to-earn: the list shows the server's goods. */
    @Test
    public void inviteToEarnLists() {
        signInSeedUser();
        // IorS true opens the invite-to-earn list; shareGoodsToAppFriend opens the same activity
        // with false for share-to-earn.
        YorFActivity yorf = launch(YorFActivity.class, new Intent().putExtra("IorS", true));
        // The screen's list is found by type, as the first RecyclerView under the decor view.
        RecyclerView list = firstList(yorf.getWindow().getDecorView());
        assertNotNull(list);
        // The Store holds two goods for this list, so the adapter must reach exactly 2.
        waitFor("goods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    /** Walking PK: following another walker from their page is kept by the server and hides the button. */
    @Test
    public void followWalker() {
        signInSeedUser();
        // A second user row, so the page shown belongs to a walker other than the signed-in user
        // and offers the follow button.
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("UserId", "10077");
        other.put("NickName", "快走达人");
        other.put("FaceImg", "");
        other.put("Mobile", "13900000077");
        Store.table("coreUsers").add(other);

        // user_id picks whose walking page opens; here it is the walker just added, 10077.
        KeepDetailAcitivty page = launch(KeepDetailAcitivty.class, new Intent().putExtra("user_id", "10077"));
        View follow = page.findViewById(R.id.btn_follower);
        waitFor("follow button", () -> follow.getVisibility() == View.VISIBLE);
        follow.performClick();
        waitFor("followed", () -> !Store.table("newmainWalkFollows").isEmpty());
        // After a successful follow the button goes GONE.
        waitFor("button hidden", () -> follow.getVisibility() == View.GONE);
    }

    /** Message center: the notices tab lists the user's notices. */
    @Test
    public void messageCenterListsNotices() {
        signInSeedUser();
        // type 0 opens the center on the notices tab;
        // notifyRowShowsGoodsNameAndLongPressAsksToDelete opens it with 2 to show
        // MessageNotifyFragment.
        Activity center = launch(MessageCenterActivity.class, new Intent().putExtra("type", 0));
        waitFor("notice listed", () -> visibleText(center.getWindow().getDecorView()).contains("五一活动安排"));
    }

    /** Message center: more than a page of notices; loading more lists the rest, each once. */
    @Test
    public void noticesPageOn() {
        signInSeedUser();
        // 24 copies of notice 801 plus the original make 25 notices. With pages of 20, the first
        // load lists 20 and one load-more lists the other 5.
        for (int i = 0; i < 24; i++) {
            // A new LinkedHashMap each time, so inserting a copy cannot change the row it was
            // copied from.
            Store.insert("newmainMessages", "ID", new LinkedHashMap<>(Store.find("newmainMessages", "ID", "801")));
        }
        View notices;
        RecyclerView list;
        int[] listings;
        com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.lock(); // the tab's load and its pull's both answer after the list is watched
        try {
            // While the lock is held, the launch, the fragment lookup and the observer
            // registration all happen before any answer is given, so both listings are counted.
            FragmentActivity center = launch(MessageCenterActivity.class, new Intent().putExtra("type", 0));
            notices = shown(center, MessageNoticeFragment.class).getView();
            list = notices.findViewById(R.id.recycler_view);
            listings = countListings(list);
        } finally {
            // Unlocked in finally, so the answers are let through even if a lookup above throws.
            com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.unlock();
        }
        // a first page listed again after the next one would take the next one's rows away
        waitFor("first page from both loads", () -> listings[0] >= 2 && list.getAdapter().getItemCount() == 20);
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = notices.findViewById(R.id.refreshLayout);
        // autoLoadMore returns false while another load is running, so the wait keeps calling it
        // until one starts.
        waitFor("loading more", more::autoLoadMore);
        // 20 + 5 = 25. A first page relisted late would leave 20 rows, and a page listed twice
        // would give more than 25.
        waitFor("the rest", () -> list.getAdapter().getItemCount() == 25);
    }

    /** Message center: a notice shows its goods name as sent; a long press on a notice asks to delete it and opens nothing. */
    @Test
    public void notifyRowShowsGoodsNameAndLongPressAsksToDelete() {
        signInSeedUser();
        // Each pair is a TemplateID and the message JSON. The test expects the goods name from
        // template 27's keyword2 and the remark text of template 28 to appear in their rows.
        String[][] sent = {{"27", "{\"first\":{\"value\":\"下单成功\"},\"keyword2\":{\"value\":\"保温杯\"}}"},
                {"28", "{\"first\":{\"value\":\"领券\"},\"remark\":{\"value\":\"新券到账\"}}"}};
        for (String[] m : sent) {
            // Map.of returns an immutable map and takes at most ten pairs, so the eight pairs are
            // copied into a LinkedHashMap that insert can change. CreateTime is given in the
            // T-separated form used for stored times.
            Store.insert("newmainMessages", "ID", new LinkedHashMap<>(Map.of("UserId", SEED_USER, "Type", "3",
                    "TemplateID", Integer.parseInt(m[0]), "IsRead", 0, "CreateTime", "2026-12-01T10:00:00",
                    "LinkUrl", "", "Title", "通知", "Message", m[1])));
        }
        MessageCenterActivity center;
        RecyclerView list;
        int[] listings;
        com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.lock(); // the tab's load and its pull's both answer after the list is watched
        try {
            // type 2 opens the center on the tab holding MessageNotifyFragment.
            center = launch(MessageCenterActivity.class, new Intent().putExtra("type", 2));
            // The notify fragment must already be shown at launch; otherwise shown returns null
            // and getView throws.
            list = shown(center, com.obdenix.uubaoku.module.newmain.fragment.MessageNotifyFragment.class).getView().findViewById(R.id.recycler_view);
            listings = countListings(list);
        } finally {
            com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.unlock();
        }
        waitFor("notices listed by both loads", () -> { // a row relisted during the press would lose it
            // The list is laid out on every check, so rows below the default height exist as
            // children before rowWith looks for them.
            layOut(list);
            return listings[0] >= 2 && rowWith(list, "新券到账") != null;
        });
        // The list's text is passed as the failure message. The trailing newline checks that the
        // goods-name line ends right after the name.
        assertTrue(visibleText(list), visibleText(list).contains("商品名称: 保温杯\n"));
        // the third notice lies below the page's fold: scrolled to, as a user does, so the page's own layout keeps it
        list.scrollToPosition(list.getChildAdapterPosition(rowWith(list, "新券到账")));
        // letTimePass is called after the scroll, and then the row is looked up again, because
        // scrolling can move or rebind the child that was found before.
        letTimePass(100);
        View row = rowWith(list, "新券到账");
        long t = android.os.SystemClock.uptimeMillis();
        // The press goes through dispatchTouchEvent, so the row's own touch handling decides that
        // it is a long press. It goes down at (1,1), time is let pass beyond the long-press
        // timeout plus 200 ms, and it goes up at the same point. Both events share downTime t.
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        letTimePass(android.view.ViewConfiguration.getLongPressTimeout() + 200);
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        letTimePass(100);
        // The delete prompt is a popup window whose content contains "删除本条消息".
        assertTrue(visibleText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("删除本条消息"));
        // Nothing was started, so the long press was not also taken as a tap that opens the
        // notice.
        assertNull("nothing opened", shadowOf(center).getNextStartedActivity());
    }

    /**
     * Withdrawal rules: a leading "." or a leading 0 is refused as typed, more than the available
     * fund and 0 are refused on submit, and an amount within it is withdrawn on the server.
     */
    @Test
    public void welfareWithdrawalAmounts() throws Exception {
        signInSeedUser();
        Activity host = launch(WelfareFundTiXianActivity.class, new Intent());
        TextView available = (TextView) host.findViewById(R.id.tvMoney);
        // The available fund is filled from the server's answer, 200.00 for the seed user, and the
        // amount checks below are compared against it.
        waitFor("available fund", () -> "200.00".equals(available.getText().toString()));
        EditText money = (EditText) host.findViewById(R.id.editMoney);

        // The input check runs as the text changes, so the refusal toast appears without a submit.
        money.setText(".5");
        assertEquals("请检查输入金额是否有误", ShadowToast.getTextOfLatestToast());
        money.setText("05");
        assertEquals("请检查输入金额是否有误", ShadowToast.getTextOfLatestToast());

        // 300 exceeds the available 200.00, so the submit is refused.
        money.setText("300");
        host.findViewById(R.id.butTiXian).performClick();
        assertEquals("请输入可提现金额范围内的数字", ShadowToast.getTextOfLatestToast());
        money.setText("0");
        // A real-time pause between submits so the second tap is not dropped.
        Thread.sleep(800);
        host.findViewById(R.id.butTiXian).performClick();
        assertEquals("提现金额需要大于0", ShadowToast.getTextOfLatestToast());
        // Neither refused amount created a withdrawal row.
        assertTrue(Store.table("newmainWithdrawals").isEmpty());

        money.setText("50");
        Thread.sleep(800);
        host.findViewById(R.id.butTiXian).performClick();
        waitFor("withdrawn", () -> Store.table("newmainWithdrawals").size() == 1);
        // 200.00 − 50 = 150.00, shown with two decimals once the server answers.
        waitFor("fund left", () -> "150.00".equals(available.getText().toString()));
    }

    /** Step rule: the PK page uploads today's steps only for a signed-in walker with steps. */
    @Test
    public void stepsUploadOnlyWhenSignedInWithSteps() {
        // AppConfig.StepNum is static: it holds the steps the PK page would upload and outlives
        // the test. Each case below sets it before launching.
        AppConfig.StepNum = 4321;
        App.getInstance().setUser();
        launch(SheepPKActivity.class, new Intent());
        // Idling the main looper lets any upload that the launch posted run, so an empty table
        // means none was made.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Store.table("coreSteps").isEmpty());

        signInSeedUser();
        // Signed in but with 0 steps: again no upload.
        AppConfig.StepNum = 0;
        launch(SheepPKActivity.class, new Intent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Store.table("coreSteps").isEmpty());

        AppConfig.StepNum = 4321;
        // Signed in with 4321 steps, the only case of the three that uploads. The row's WalkNum
        // then reads 4321.
        launch(SheepPKActivity.class, new Intent());
        waitFor("steps uploaded", () -> Store.find("coreSteps", "UserId", SEED_USER) != null);
        assertEquals("4321", String.valueOf(Store.find("coreSteps", "UserId", SEED_USER).get("WalkNum")));
    }

    /** Circle notice: title and content are required; a complete notice reaches the server. */
    @Test
    public void publishCircleNotice() {
        signInSeedUser();
        Activity notice = launch(ReleaseNoticeActivity.class, new Intent());
        // The title is checked before the content, so an empty form shows the title toast first.
        notice.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入推荐标题", ShadowToast.getTextOfLatestToast());
        ((EditText) notice.findViewById(R.id.tv_title)).setText("周末团购");
        notice.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入推荐内容", ShadowToast.getTextOfLatestToast());
        ((EditText) notice.findViewById(R.id.tv_context)).setText("周六上午十点开团");
        notice.findViewById(R.id.tv_submit).performClick();
        // The complete notice appears as a newmainPosts row with the typed title and content.
        waitFor("notice posted", () -> !Store.table("newmainPosts").isEmpty());
        Map<String, Object> row = Store.table("newmainPosts").get(0);
        assertEquals("周末团购", row.get("Title"));
        assertEquals("周六上午十点开团", row.get("Content"));
    }

    /** Order review rule: without an order number the screen says so and closes. */
    @Test
    public void reviewNeedsAnOrder() {
        signInSeedUser();
        // Without an orderNO extra the screen shows "internal error" and finishes during launch.
        OrderEvaluateActivity review = launch(OrderEvaluateActivity.class, new Intent());
        assertEquals("internal error", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());
    }

    /** Shell: a new user's start shows the gift popup; its coupon entry opens the coupons, whose back asks first. */
    @Test
    public void newUserGiftLeadsToCoupons() {
        signInSeedUser();
        // IsNewUser is set after signing in and before startApp, so the start sees a new user and
        // shows the gift popup.
        App.user.IsNewUser = 1;
        MainActivity main = startApp();
        // The gift popup is a PopupWindow, read through the application's shadow.
        waitFor("gift popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View gift = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        gift.findViewById(R.id.lay_yhq).performClick();
        // peekNextStartedActivity leaves the intent queued for follow to take.
        waitFor("coupons opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        DiscountCouponActivity coupons = follow(main, DiscountCouponActivity.class);
        coupons.findViewById(R.id.btn_back).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull("leaving asks first", ask);
        // Clicking the dialog's tet_dialog_jibu view finishes the coupons screen.
        ask.findViewById(R.id.tet_dialog_jibu).performClick();
        assertTrue(coupons.isFinishing());
    }

    /** Hot-deals tab: a signed-in user opens it; on 限时秒杀 a running sale item's 马上抢 opens the sale's spec screen. */
    @Test
    public void hotDealsTab() {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // today's slot, not 1970's
        signInSeedUser();
        MainActivity main = startApp();
        // tabFourLL0 opens the hot-deals tab, HotDiscountFragment.
        main.findViewById(R.id.tabFourLL0).performClick();
        waitFor("hot deals", () -> shown(main, HotDiscountFragment.class) != null);
        Fragment hot = shown(main, HotDiscountFragment.class);
        ((android.support.v4.view.ViewPager) hot.getView().findViewById(R.id.view_pager_hotdiscount)).setCurrentItem(4);
        Fragment sale = null;
        // The loop keeps the last SeckillListFragment it meets. If there is none, sale stays null
        // and the next line throws.
        for (Fragment f : hot.getChildFragmentManager().getFragments()) {
            sale = f instanceof com.obdenix.uubaoku.module.goods.groupbuy.SeckillListFragment ? f : sale;
        }
        RecyclerView list = sale.getView().findViewById(R.id.seckillist_rec);
        waitFor("sale goods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Laid out so that adapter position 0 has a view holder; without layout,
        // findViewHolderForAdapterPosition returns null.
        layOut(list);
        TextView grab = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tet_qiang);
        assertEquals("马上抢", grab.getText().toString());
        grab.performClick();
        Intent spec = shadowOf(main).getNextStartedActivity();
        assertEquals(com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity.class.getName(), spec.getComponent().getClassName());
        // The spec intent carries Miao 1 and the running sale's promotionId, 951.
        assertEquals(1, spec.getIntExtra("Miao", 0));
        assertEquals("951", spec.getStringExtra("promotionId"));
    }

    /** Order list: a paid order waiting to ship is reminded through 提醒发货's dialog; the server takes the reminder. */
    @Test
    public void remindToShip() {
        signInSeedUser();
        // The order is built through the app's own API calls, each awaited with
        // toBlocking().first(): goods 71011 goes into the cart, an address is added, then the cart
        // is billed to that address. The Store ends up with an order shaped as the app would
        // create it.
        com.obdenix.uubaoku.api.ServiceFactory.getMainApi().addToCart(SEED_USER, "71011", "1", "0").toBlocking().first();
        com.obdenix.uubaoku.api.ServiceFactory.getShopApi().addAddress(SEED_USER, "张三", "13800000001", "", 0, 0, 0, "人民路1号", 1, "")
                .toBlocking().first();
        // Parsing through Double accepts the stored AddressId whether it is kept as an integer, a
        // decimal or a string. The cast then drops any fraction.
        long addressId = (long) Double.parseDouble(String.valueOf(Store.table("orderAddresses").get(0).get("AddressId")));
        com.obdenix.uubaoku.api.ServiceFactory.getUserApi().referCartBill(SEED_USER, "", "39.9", "0", "0", 0, "39.9", "", "1", "",
                addressId, "", "", "", "", "", "", "", "", "", 0, "").toBlocking().first();
        // PayStatus 1 marks the order paid, so the order list shows it under "等待发货".
        Store.table("orderOrders").get(0).put("PayStatus", 1); // paid (the pay stand-ins never pay)
        MainActivity main = startApp();
        main.findViewById(R.id.tabFourLL).performClick();
        waitFor("My tab", () -> shown(main, NewMyFragment.class) != null);
        main.findViewById(R.id.ll_online_order).performClick();
        Activity orders = follow(main, com.obdenix.uubaoku.module.order.activity.OnlineRetailersOrderActivity.class);
        waitFor("order listed", () -> rowWith(orders.getWindow().getDecorView(), "等待发货") != null);
        // The reminder button is inside the order's row, found by its "等待发货" text.
        rowWith(orders.getWindow().getDecorView(), "等待发货").findViewById(R.id.tet_tixing).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The confirmation is the app's CustomTixingOrderDialog, and tet_ok confirms it.
        assertTrue(ask instanceof com.obdenix.uubaoku.module.newmain.view.CustomTixingOrderDialog);
        ask.findViewById(R.id.tet_ok).performClick();
        waitFor("reminded", () -> "小主请耐心等待，已经催过商家了！".equals(ShadowToast.getTextOfLatestToast()));
        // The server records the reminder as a RemindTime on the order row.
        assertNotNull("the reminder is kept with the order", Store.table("orderOrders").get(0).get("RemindTime"));
    }

    /** Order review: a goods row needs a text; the review sent is kept with the user's reviews and marks the order reviewed. */
    @Test
    public void reviewAnOrder() throws Exception {
        signInSeedUser();
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("SKUID", 501);
        goods.put("GoodsName", "有机大米");
        goods.put("StrikePrice", 39.9);
        goods.put("MarketPrice", 49.9);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("OrderNO", "UO9001");
        order.put("UserId", SEED_USER);
        // IsComment starts as the string "0". The later check expects Boolean true on this same
        // map, so the test depends on the server writing into the row it was given.
        order.put("IsComment", "0");
        order.put("OrderGoods", new java.util.ArrayList<>(java.util.Collections.singletonList(goods)));
        Store.table("orderOrders").add(order);

        Activity review = launch(OrderEvaluateActivity.class, new Intent().putExtra("orderNO", "UO9001"));
        // Waits for the goods row's text box and submit button, which appear only after the order
        // has loaded.
        waitFor("goods row", () -> review.findViewById(R.id.contentEdt) != null && review.findViewById(R.id.submitBtn) != null);
        review.findViewById(R.id.submitBtn).performClick();
        // With no text, the submit is refused with this toast and nothing is sent.
        assertEquals("请填写您的心得体会！", ShadowToast.getTextOfLatestToast());

        ((EditText) review.findViewById(R.id.contentEdt)).setText("米粒饱满，很香");
        // Real-time pause so that the second submit is not dropped as a repeat tap.
        pause();
        review.findViewById(R.id.submitBtn).performClick();
        waitFor("review kept", () -> Store.find("myComments", "OrderNo", "UO9001") != null);
        assertEquals("米粒饱满，很香", Store.find("myComments", "OrderNo", "UO9001").get("Idea"));
        // The review marks the order reviewed in the Store row itself.
        assertEquals(true, order.get("IsComment"));
        waitFor("closed", review::isFinishing);
    }

    /** Payment result: the pay-success link opens the result page with the order's delivery details. */
    @Test
    public void payResultShowsOrder() {
        signInSeedUser();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("OrderNO", "UO9002");
        order.put("UserId", SEED_USER);
        order.put("PayType", 4);
        order.put("GoodsAmount", 88);
        order.put("Consignee", "王小明");
        order.put("ConsigneeMobile", "13800000000");
        order.put("ShipAddress", "上海市浦东新区世纪大道1号");
        Store.table("orderOrders").add(order);
        MainActivity main = startApp();
        String url = "https://m.mallsite.example/order/orderpaysuccess?orderno=UO9002";
        // The redirect handler gets the pay-success url. Its orderno query, UO9002, picks the
        // order whose consignee and address the result page must show.
        RedirectHandler.handleRedirect(main, url, "", url);
        Activity result = follow(main, PaySuccessActivity.class);
        waitFor("delivery details", () -> visibleText(result.getWindow().getDecorView()).contains("上海市浦东新区世纪大道1号"));
        assertTrue(visibleText(result.getWindow().getDecorView()).contains("王小明"));
    }

    /** Payment result of a Big-V (大V蜂) order, as its pay screen opens it: the 大V蜂商品 button opens the Big-V goods. */
    @Test
    public void payResultOfBigVOpensItsGoods() {
        signInSeedUser();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("OrderNO", "UO9005");
        order.put("UserId", SEED_USER);
        order.put("PayType", 4);
        // Unlike the order in payResultShowsOrder, this one has OrderType 14, and with it the
        // result page offers the 大V蜂商品 button.
        order.put("OrderType", 14);
        order.put("GoodsAmount", 399);
        Store.table("orderOrders").add(order);
        // Launched the way the pay screen opens it, with the extra spelled oderNO, not through a
        // redirect.
        PaySuccessActivity result = launch(PaySuccessActivity.class, new Intent().putExtra("oderNO", "UO9005"));
        waitFor("the Big-V goods button", () -> visibleText(result.getWindow().getDecorView()).contains("大V蜂商品"));
        // The button must start BigVBeeGoodsActivity, checked through the next started intent.
        result.findViewById(R.id.ll_dvf_goodsbut).performClick();
        assertEquals(com.obdenix.uubaoku.module.newmain.activity.BigVBeeGoodsActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    /** Walking PK: from my own page, following needs a ticked walker; the ticked one is followed on the server. */
    @Test
    public void addWalkersToFollow() throws Exception {
        signInSeedUser();
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("UserId", "10078");
        other.put("NickName", "晨跑族");
        other.put("Mobile", "13900000078");
        Store.table("coreUsers").add(other);
        Map<String, Object> steps = new LinkedHashMap<>();
        steps.put("UserId", "10078");
        // With a steps row of 8000 for the other walker, the add screen lists exactly one walker
        // to follow.
        steps.put("WalkNum", 8000);
        Store.table("coreSteps").add(steps);

        KeepDetailAcitivty mine = launch(KeepDetailAcitivty.class, new Intent().putExtra("user_id", SEED_USER));
        mine.findViewById(R.id.ll_add_favorite).performClick();
        Activity add = follow(mine, KeepAddFollowAcitivty.class);
        RecyclerView list = firstList(add.getWindow().getDecorView());
        // Both the adapter count and the child count are 1, so the row exists as a view that can
        // be clicked.
        waitFor("walkers", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        ViewGroup root = add.findViewById(R.id.root_layout);
        // The confirm control is taken as root_layout's last child.
        View confirm = root.getChildAt(root.getChildCount() - 1);
        confirm.performClick();
        // With no walker ticked, confirming only shows the toast and follows nobody.
        assertEquals("您还没有选择要关注的人哦", ShadowToast.getTextOfLatestToast());

        // Clicking the row ticks that walker; the next confirm follows 10078 on the server and
        // closes the screen.
        list.getChildAt(0).performClick();
        confirm.performClick();
        waitFor("followed", () -> Store.find("newmainWalkFollows", "FollowId", "10078") != null);
        waitFor("closed", add::isFinishing);
    }

    /** Message center: clearing the notices tab clears them on the server; clearing an empty tab is refused. */
    @Test
    public void clearNotices() throws Exception {
        signInSeedUser();
        Activity center = launch(MessageCenterActivity.class, new Intent().putExtra("type", 0));
        waitFor("notice listed", () -> visibleText(center.getWindow().getDecorView()).contains("五一活动安排"));
        // ll_set opens a popup that holds the clear button.
        center.findViewById(R.id.ll_set).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.btn_clear).performClick();
        waitFor("cleared", () -> !visibleText(center.getWindow().getDecorView()).contains("五一活动安排"));
        // Only Type 1 rows, the notices, are deleted, and Type 2 rows remain, so clearing affects
        // only the tab being cleared.
        assertNull(Store.find("newmainMessages", "Type", "1"));
        assertNotNull(Store.find("newmainMessages", "Type", "2"));
        // With the tab now empty, the same control shows "暂无相关公告" instead of offering to clear.
        center.findViewById(R.id.ll_set).performClick();
        assertEquals("暂无相关公告", ShadowToast.getTextOfLatestToast());
    }

    /** Message center: notices cleared and the tab changed before the answer still leave the notices tab empty. */
    @Test
    public void clearNoticesThenChangeTab() {
        signInSeedUser();
        Activity center = launch(MessageCenterActivity.class, new Intent().putExtra("type", 0));
        waitFor("notice listed", () -> visibleText(center.getWindow().getDecorView()).contains("五一活动安排"));
        center.findViewById(R.id.ll_set).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_clear).performClick();
        android.support.design.widget.TabLayout tabs = center.findViewById(R.id.tab1);
        // Tab 1 is selected right after the clear is sent, before it is answered. The test waits
        // for the server's delete and then returns to the notices tab, which must list none of the
        // cleared notices.
        tabs.getTabAt(1).select();
        waitFor("cleared on the server", () -> Store.find("newmainMessages", "Type", "1") == null);
        tabs.getTabAt(0).select();
        waitFor("cleared", () -> !visibleText(center.getWindow().getDecorView()).contains("五一活动安排"));
    }

    /**
     * Phone-credit campaign: the recharge page's banner opens it with the server's goods and the
     * invites left of the user's campaign; inviting opens the share panel.
     */
    @Test
    public void phoneCreditCampaign() {
        signInSeedUser();
        // capSignInGoods is emptied, so the campaign lists exactly the one goods added here.
        Store.table("capSignInGoods").clear();
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("GoodsId", 7001);
        goods.put("GoodsName", "50元话费");
        goods.put("TeamBuyPrice", 9.9);
        goods.put("TeamBuyType", 1);
        Store.table("capSignInGoods").add(goods);
        Map<String, Object> invite = new LinkedHashMap<>();
        invite.put("Mobile", "13800000000");
        invite.put("UserId", "20001");
        // One invite created now, in the T-separated time form the Store uses. With it the page
        // must show 4 invites left.
        invite.put("CreateTime", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date()));
        Store.table("newmainHuafeiInvites").add(invite);
        Activity recharge = launch(RechargeActivity.class, new Intent());
        recharge.findViewById(R.id.img_recharge_song).performClick();
        Activity huafei = follow(recharge, HuafeiActivity.class);
        RecyclerView list = huafei.findViewById(R.id.rec_huafei);
        waitFor("campaign goods", () -> list.getAdapter().getItemCount() == 1);
        // The list is laid out so its single row exists for rowWith.
        layOut(list);
        assertNotNull(rowWith(list, "50元话费"));
        TextView left = huafei.findViewById(R.id.tet_num_huafei);
        waitFor("invites left", () -> "4".equals(left.getText().toString()));
        // The campaign's start section is on screen.
        assertTrue(huafei.findViewById(R.id.lay_huafei_start).isShown());

        huafei.findViewById(R.id.tet_songhuafei_submit).performClick();
        waitFor("share panel", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        android.widget.PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tapping the WeChat entry closes the share panel.
        share.getContentView().findViewById(R.id.img_weixin_share).performClick();
        assertFalse(share.isShowing());
    }

    /** Return shipment: confirming with no courier chosen asks for the courier first. */
    @Test
    public void returnShipmentNeedsCourier() {
        signInSeedUser();
        Activity form = launch(com.obdenix.uubaoku.module.newmain.activity.SalesReturnActivity.class,
                new Intent().putExtra("refundId", "61").putExtra("skuId", "501").putExtra("returnType", "1"));
        ((EditText) form.findViewById(R.id.salesreturn_edittext_dh)).setText("SF1234567890");
        form.findViewById(R.id.salesreturn_text_qr).performClick();
        assertEquals("请选择快递方式！", ShadowToast.getTextOfLatestToast());
    }

    /** Shop panel: a browsed shop dragged onto the pin row and let go is pinned on the server. */
    @Test
    public void dragShopToPin() {
        signInSeedUser();
        MainActivity main = startApp();
        RecyclerView panel = main.findViewById(R.id.recycler_view);
        waitFor("browsed shops", () -> rowWith(panel, "鲜果小铺") != null);
        View shop = rowWith(panel, "鲜果小铺");
        View pinRow = main.findViewById(R.id.ll_favorite_container);
        // The centre of the shop row in the panel's coordinates, since a child's left and top are
        // measured from its parent list.
        float x = shop.getLeft() + shop.getWidth() / 2f;
        float y = shop.getTop() + shop.getHeight() / 2f;
        // The drop point is the pin row's vertical centre, moved into the panel's coordinates by
        // subtracting the panel's top. This holds only while both views share the same parent.
        float dropY = pinRow.getTop() + pinRow.getHeight() / 2f - panel.getTop();
        long t = android.os.SystemClock.uptimeMillis();
        // The drag sequence: a down on the row, a long click to start the drag, a move halfway,
        // two moves to the drop point, then an up there. Every event carries downTime t.
        panel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shop.performLongClick();
        for (float at : new float[]{(y + dropY) / 2, dropY, dropY}) {
            panel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, x, at, 0));
        }
        panel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, dropY, 0));
        // The panel is drawn once onto an off-screen bitmap after the release, so any work done
        // while drawing runs before the wait.
        panel.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                panel.getWidth(), panel.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        waitFor("pinned on the server", () -> Store.find("newmainPinned", "XiukeId", "2002") != null);
        // Pinning leaves the shop among the browsed ones. The browsed row is looked up by the
        // number 2002 and the pinned row by the string "2002".
        assertNotNull("still among the browsed shops", Store.find("newmainBrowsed", "XiukeId", 2002));
    }

    /** Promoter scan: scanning an unbound pay code while the promoter application is under review shows the review state. */
    @Test
    public void promoterScanShowsReview() {
        signInSeedUser();
        // A copy of shop 3001's pay code, moved to shop 3002 with IsShopIdBind set to 1.
        Map<String, Object> code = new LinkedHashMap<>(Store.find("xiukePayCodes", "ShopId", "3001"));
        code.put("ShopId", "3002");
        code.put("IsShopIdBind", 1);
        Store.table("xiukePayCodes").add(code);
        // An earlier promoter application by the seed user, stored in newmainPosts under its Path.
        // With it, the scan leads to the audit screen's under-review section.
        Map<String, Object> application = new LinkedHashMap<>();
        application.put("Path", "Spread/ApplySpreadManager");
        application.put("UserId", SEED_USER);
        Store.table("newmainPosts").add(application);
        com.obdenix.uubaoku.module.base.activity.ScanActivity scan =
                launch(com.obdenix.uubaoku.module.base.activity.ScanActivity.class, new Intent());
        // Calls the scan callback directly with a pay url whose last segment is shop 3002, as a
        // successful scan would.
        scan.onScanQRCodeSuccess("https://m.shop.example/xiukeshop/pay/3002");
        waitFor("answer", () -> shadowOf(scan).peekNextStartedActivity() != null);
        Activity audit = follow(scan, GeneralizeAudit.class);
        assertTrue(audit.findViewById(R.id.merchantdata_linear_shing).isShown());
    }

    /** Steps PK: the points hub's steps entry opens the ranking; my rank shows and a like is kept for that walker's walk. */
    @Test
    public void stepsRanking() {
        signInSeedUser();
        // StepNum 0, so opening the PK page uploads nothing and the ranking holds only the two
        // rows added here.
        AppConfig.StepNum = 0;
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("UserId", "10078");
        other.put("NickName", "晨跑族");
        Store.table("coreUsers").add(other);
        // 8000 steps for the other walker and 4000 for the seed user, so the seed user ranks
        // second, shown as 第2名.
        for (String[] r : new String[][]{{"10078", "8000"}, {SEED_USER, "4000"}}) {
            Map<String, Object> steps = new LinkedHashMap<>();
            steps.put("UserId", r[0]);
            steps.put("WalkNum", Integer.parseInt(r[1]));
            Store.table("coreSteps").add(steps);
        }
        YoudianDiscountActivity hub = launch(YoudianDiscountActivity.class, new Intent());
        // lay_jb first opens a dialog, and that dialog's tet_start_jibu starts the PK page.
        hub.findViewById(R.id.lay_jb).performClick();
        // Idling lets the dialog show before it is read as the latest dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tet_start_jibu).performClick();
        Activity pk = follow(hub, SheepPKActivity.class);
        TextView mine = pk.findViewById(R.id.tv_pk_ranking);
        waitFor("my rank", () -> "第2名".equals(mine.getText().toString()));
        RecyclerView all = pk.findViewById(R.id.rv);
        layOut(all);
        waitFor("leader listed", () -> rowWith(all, "晨跑族") != null);
        rowWith(all, "晨跑族").findViewById(R.id.ll).performClick();
        waitFor("like kept", () -> !Store.table("newmainWalkPrizes").isEmpty());
        // The like's WalkId must be the id the Store gave the other walker's steps row, so the
        // like is kept for that walk.
        assertEquals(String.valueOf(Store.find("coreSteps", "UserId", "10078").get("WalkId")),
                String.valueOf(Store.table("newmainWalkPrizes").get(0).get("WalkId")));
    }

    /** Steps PK, signed out: the points hub's steps entry still lists the day's walkers. */
    @Test
    public void stepsRankingSignedOut() {
        // Signed out with StepNum 0, so the PK page uploads nothing and lists only the seed user's
        // 4000-step row.
        App.getInstance().setUser(); // nobody signed in
        AppConfig.StepNum = 0;
        Map<String, Object> steps = new LinkedHashMap<>();
        steps.put("UserId", SEED_USER);
        steps.put("WalkNum", 4000);
        Store.table("coreSteps").add(steps);
        YoudianDiscountActivity hub = launch(YoudianDiscountActivity.class, new Intent());
        hub.findViewById(R.id.lay_jb).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tet_start_jibu).performClick();
        RecyclerView all = follow(hub, SheepPKActivity.class).findViewById(R.id.rv);
        layOut(all);
        // The seed user's nickname comes from the server's user row, since nobody is signed in
        // here.
        waitFor("walker listed", () -> rowWith(all, "测试用户") != null);
    }

    /** Order share: the pay result's share offers the order's link, face to face as a QR code. */
    @Test
    public void orderShareLink() {
        signInSeedUser();
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("GoodsId", "5101");
        goods.put("GoodsName", "不锈钢保温杯");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("OrderNO", "UO9004");
        order.put("UserId", SEED_USER);
        order.put("PayType", 4);
        order.put("GoodsAmount", 39.9);
        order.put("OrderGoods", new java.util.ArrayList<>(java.util.Collections.singletonList(goods)));
        Store.table("orderOrders").add(order);
        MainActivity main = startApp();
        String url = "https://m.mallsite.example/order/orderpaysuccess?orderno=UO9004";
        // The redirect handler routes the pay-success url for UO9004 to its result page, as in
        // payResultShowsOrder.
        RedirectHandler.handleRedirect(main, url, "", url);
        Activity result = follow(main, PaySuccessActivity.class);
        waitFor("share button", () -> result.findViewById(R.id.butShare) != null);
        result.findViewById(R.id.butShare).performClick();
        waitFor("share panel", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        android.widget.GridView grid = firstOf(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                android.widget.GridView.class);
        // Item 4 of the share grid is face-to-face sharing, as inviteBeeSharesGuessedGoods notes,
        // and it starts the QR screen with the link in EXTRA_URL.
        grid.performItemClick(null, 4, 4);
        Intent qr = shadowOf(result).getNextStartedActivity();
        // The link must end with the order number and the seed user's id 10001. The url is passed
        // as the message so a failure shows it.
        assertTrue(qr.getStringExtra("EXTRA_URL"), String.valueOf(qr.getStringExtra("EXTRA_URL")).endsWith("order/share?orderNo=UO9004&userId=10001"));
    }

    /**
     * Depth-first like firstList, but for any view type: the view itself first, then its children
     * in order. Returns the first match cast to the type, or null.
     */
    private static <T extends View> T firstOf(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T r = firstOf(((ViewGroup) v).getChildAt(i), type);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Promoter application after a scan: name, address and region are required in turn; the
     * application reaches the server and, for a user without real-name check, leads to it.
     */
    @Test
    public void applyToBePromoter() throws Exception {
        signInSeedUser();
        // The audit screen opened with LodingType "0" and TGType "1"; its generalize_text_cxsq
        // control opens the application form.
        Activity audit = launch(GeneralizeAudit.class, new Intent().putExtra("LodingType", "0").putExtra("TGType", "1"));
        audit.findViewById(R.id.generalize_text_cxsq).performClick();
        Activity apply = follow(audit, ApplyGeneralize.class);
        View next = apply.findViewById(R.id.applygen_text_xyb);
        // Each tap of next checks a single field in turn: name, then address, then region. Each
        // fix lets the following tap reach the next check.
        next.performClick();
        assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.applygen_edittext_name)).setText("张三");
        next.performClick();
        assertEquals("请填写详细地址！", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.applygen_edittext_address)).setText("人民路8号");
        next.performClick();
        assertEquals("请选择所在地区！", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.applygen_edittext_qq)).setText("12345678");
        ((EditText) apply.findViewById(R.id.applygen_edittext_email)).setText("zhang@example.com");

        apply.findViewById(R.id.applygen_relative_city).performClick();
        // The region tap starts a picker. The test answers it directly with three Region levels,
        // and the last one, 310115, must land as the posted CountyId.
        Intent picker = shadowOf(apply).getNextStartedActivity();
        java.util.ArrayList<Region> regions = new java.util.ArrayList<>();
        for (String[] r : new String[][]{{"310000", "上海市"}, {"310100", "上海市"}, {"310115", "浦东新区"}}) {
            Region region = new Region();
            region.RegionID = Long.parseLong(r[0]);
            region.RegionName = r[1];
            regions.add(region);
        }
        // receiveResult delivers the picker's answer to the form as if the picker had returned
        // RESULT_OK.
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("EXTRA_DATA", regions));
        next.performClick();
        waitFor("applied", () -> apply.isFinishing());
        Map<String, Object> row = Store.find("newmainPosts", "Path", "Spread/ApplySpreadManager");
        assertEquals("310115", row.get("CountyId"));
        assertEquals("12345678", row.get("QQ"));
        assertEquals("zhang@example.com", row.get("Email"));
        // After posting, a user who has not passed the real-name check gets this toast, and
        // RealNameCertificationActivity is the next screen started.
        assertEquals("请提交实名认证信息！", ShadowToast.getTextOfLatestToast());
        follow(apply, RealNameCertificationActivity.class);
    }

    /** After-sales: the refund page's history entry lists the negotiation records the server keeps. */
    @Test
    public void negotiationHistory() {
        signInSeedUser();
        Map<String, Object> refund = new LinkedHashMap<>();
        refund.put("RefundId", "61");
        refund.put("UserId", SEED_USER);
        refund.put("OrderNO", "UO9003");
        refund.put("SKUID", "501");
        refund.put("Status", "1");
        refund.put("RefundType", "0");
        refund.put("RefundMoney", "39.9");
        refund.put("RefundReason", "不想要了");
        refund.put("ApplyTime", "2026-05-02 09:30");
        // An empty GoodsList; the record line checked below comes from the refund's own fields and
        // the user's mobile.
        refund.put("GoodsList", new java.util.ArrayList<>());
        Store.table("orderRefunds").add(refund);
        Activity examine = launch(ReturnExamineActivity.class, new Intent()
                .putExtra("refundId", "61").putExtra("skuId", "501").putExtra("returnType", "0"));
        examine.findViewById(R.id.linJiLu).performClick();
        Activity history = follow(examine, ConsultDetailActivity.class);
        // The record line joins the user's mobile, the refund's ApplyTime and the action, so it
        // depends on both the refund row and the seed user's row.
        waitFor("application record", () -> visibleText(history.getWindow().getDecorView())
                .contains("13800000000在2026-05-02 09:30申请退款"));
    }

    /** Shell panel: the recently viewed shops come from the server; choosing one shows its storefront. */
    @Test
    public void recentlyViewedShopOpensStorefront() {
        signInSeedUser();
        MainActivity main = startApp();
        RecyclerView panel = main.findViewById(R.id.recycler_view);
        waitFor("browsed shops", () -> visibleText(panel).contains("鲜果小铺"));
        // The row is clicked as a whole; the storefront url then loaded must end with shop id
        // 2002.
        rowWith(panel, "鲜果小铺").performClick();
        android.webkit.WebView store = main.findViewById(R.id.webview_home);
        waitFor("storefront of the shop", () -> String.valueOf(shadowOf(store).getLastLoadedUrl()).endsWith("2002"));
    }

    /** Games: the ball-game link opens the game; points the page awards are added on the server, a spend beyond them is refused. */
    @Test
    public void gamePointsRewardAndSpend() throws Exception {
        signInSeedUser();
        Map<String, Object> me = Store.find("coreUsers", "UserId", SEED_USER);
        // Starting from 30 points: +20 makes 50, and a spend of 80 exceeds 50, so it is refused
        // and the points stay 50.
        me.put("Integral", 30);
        MainActivity main = startApp();
        String url = "https://m.mallsite.example/game/ball/index";
        RedirectHandler.handleRedirect(main, url, "", url);
        Activity game = follow(main, FishWebActivity.class);
        // The game's WebView is the first child of the yxWebView container, not the container
        // itself.
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) game.findViewById(R.id.yxWebView)).getChildAt(0);
        // The bridge is the object registered for page scripts under the name "android". Its
        // methods are called by reflection, as the page's script would call them.
        Object bridge = shadowOf(page).getJavascriptInterface("android");
        java.lang.reflect.Method add = bridge.getClass().getMethod("addYd", String.class, String.class);
        // setAccessible lets the reflective call go through even if the bridge's class is not
        // accessible from this package.
        add.setAccessible(true);
        add.invoke(bridge, "20", "ball");
        waitFor("points added", () -> "50".equals(String.valueOf(me.get("Integral"))));
        // The page is told of the change through a javascript: url whose script starts with
        // addYdFromJava.
        waitFor("page told", () -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:addYdFromJava"));

        java.lang.reflect.Method reduce = bridge.getClass().getMethod("reduceYd", String.class, String.class);
        reduce.setAccessible(true);
        reduce.invoke(bridge, "80", "ball");
        waitFor("refused", () -> "优点不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused spend leaves the stored points at 50.
        assertEquals("50", String.valueOf(me.get("Integral")));
    }

    /** Games: a link on the game's page to another site opens in the browser; the game's view keeps the game. */
    @Test
    public void gameLinkToOtherSiteOpensInBrowser() {
        signInSeedUser();
        MainActivity main = startApp();
        main.findViewById(R.id.tabFourLL).performClick();
        waitFor("My tab", () -> shown(main, NewMyFragment.class) != null);
        // lay_tzbw on the My tab opens the game screen, FishWebActivity.
        main.findViewById(R.id.lay_tzbw).performClick();
        Activity game = follow(main, FishWebActivity.class);
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) game.findViewById(R.id.yxWebView)).getChildAt(0);
        String link = "https://news.example/today";
        // As on the home tab, the client returns true for the outside link and hands it to the
        // browser.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        Intent browser = shadowOf(game).getNextStartedActivity();
        assertNotNull("the browser is asked to open the link", browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link, browser.getDataString());
        // The game page is the bundled asset, and it stays loaded after the link.
        assertEquals("file:///android_asset/marbles/matter.html", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Coupon goods: an unused goods coupon in My coupons opens the goods it can be used on; only the
     * signed-in user's own coupons count (another user's coupon at 鲜果小铺 brings none of its goods).
     */
    @Test
    public void couponGoods() {
        // Coupon 1 copied as coupon 9 for another user, 10002, at shop 2002. It must not add any
        // goods to the seed user's coupon goods.
        Map<String, Object> others = new LinkedHashMap<>(Store.find("myCoupons", "ID", 1));
        others.put("ID", 9);
        others.put("UserId", "10002");
        others.put("XiuKeID", "2002");
        Store.table("myCoupons").add(others);
        // Goods 5104, copied from 5103 and set on sale. It must not appear, since the seed user
        // holds no coupon that brings it.
        Map<String, Object> oranges = new LinkedHashMap<>(Store.find("goodsItems", "GoodsId", "5103"));
        oranges.put("GoodsId", "5104");
        oranges.put("GoodsName", "鲜橙礼盒");
        oranges.put("GoodsStatus", 1);
        Store.table("goodsItems").add(oranges);
        // Signed in after the rows are added, as the seed user, whose coupon 满100减10 is clicked
        // below.
        signInSeedUser();
        Activity coupons = launch(DiscountCouponActivity.class, new Intent());
        View root = coupons.getWindow().getDecorView();
        waitFor("coupon", () -> rowWith(root, "满100减10") != null);
        rowWith(root, "满100减10").performClick();
        Activity goods = follow(coupons, DiscountCouponGoodsActivity.class);
        waitFor("goods of the coupon's shop", () -> visibleText(goods.getWindow().getDecorView()).contains("纯棉毛巾"));
        RecyclerView list = goods.findViewById(R.id.discountgoods_recycler);
        assertEquals("the header and my shop's two goods", 3, list.getAdapter().getItemCount());
        assertTrue("the shop's first goods too", visibleText(list).contains("不锈钢保温杯"));
        // The off-shelf lamp and the oranges are both absent from the coupon's goods.
        assertFalse(visibleText(list).contains("已下架台灯"));
        assertFalse(visibleText(list).contains("鲜橙礼盒"));
    }

    /** Share-to-earn: a goods row's share opens its poster; sending it to an app friend puts the goods link in their chat. */
    @Test
    public void shareGoodsToAppFriend() {
        signInSeedUser();
        // The chat client is initialised so that the share can write a message into a
        // conversation.
        EMClient.getInstance().init(RuntimeEnvironment.getApplication(), new EMOptions());
        // IorS false opens the share-to-earn list of the same activity.
        YorFActivity yorf = launch(YorFActivity.class, new Intent().putExtra("IorS", false));
        RecyclerView list = firstList(yorf.getWindow().getDecorView());
        waitFor("goods", () -> rowWith(list, "不锈钢保温杯") != null);
        rowWith(list, "不锈钢保温杯").findViewById(R.id.ll_go_share).performClick();
        waitFor("poster opened", () -> shadowOf(yorf).peekNextStartedActivity() != null);
        Activity share = follow(yorf, YorFShareActivity.class);
        share.findViewById(R.id.tet_apphaoyou_share).performClick();
        Intent pick = shadowOf(share).getNextStartedActivity();
        assertEquals(AddOrSelectFriendActivity.class.getName(), pick.getComponent().getClassName());
        User friend = new User();
        friend.userId = "10077";
        java.util.ArrayList<User> friends = new java.util.ArrayList<>(java.util.Collections.singletonList(friend));
        // The friend picker's answer is delivered straight back with friend 10077, and the share
        // then sends a text message into that friend's conversation.
        shadowOf(share).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data_share_friends", friends));
        EMTextMessageBody sent = (EMTextMessageBody) EMClient.getInstance().chatManager().getConversation("10077")
                .getLastMessage().getBody();
        // The last message of 10077's conversation must end with the goods link for goods 5101 and
        // promotion 0. The text is passed as the message so a failure shows it.
        assertTrue(sent.getMessage(), sent.getMessage().endsWith("goods/share?goodsId=5101&promotionId=0"));
        assertTrue(share.isFinishing());
    }

    /** Recommendation space: an author's space lists their recommendations; liking and saving one is kept on the server. */
    @Test
    public void likeAndSaveInRecommendationSpace() {
        signInSeedUser();
        // the signed-in start opens the user's database on the SD card, which the space reads
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        startApp();
        // Advances the main looper 1100 ms, so work the signed-in start has delayed runs before
        // the space opens.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        Activity space = launch(RecommendCenterActivity.class, new Intent().putExtra("userId", "20001"));
        View root = space.getWindow().getDecorView();
        waitFor("recommendation", () -> rowWith(root, "夏日面膜推荐") != null);
        rowWith(root, "夏日面膜推荐").findViewById(R.id.linZan).performClick();
        // Likes are stored with a prefixed Target: "a501" for recommendation 501 here, and "m"
        // plus the MessageId for a comment in whoLikedAComment.
        waitFor("liked", () -> Store.find("recLikes", "Target", "a501") != null);
        rowWith(root, "夏日面膜推荐").findViewById(R.id.linSave).performClick();
        waitFor("saved", () -> Store.find("recFavorites", "Other", "501") != null);
        // The favourite row belongs to the signed-in seed user.
        assertEquals(SEED_USER, String.valueOf(Store.find("recFavorites", "Other", "501").get("UserId")));
    }

    /** Recommendation space: back on the space from another screen, one added meanwhile shows and each is listed once. */
    @Test
    public void recommendationSpaceAfterReturn() {
        signInSeedUser();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        startApp();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        // Built with ActivityController so the test can pause, stop and restart this same activity
        // instance instead of launching a new one.
        org.robolectric.android.controller.ActivityController<RecommendCenterActivity> space = org.robolectric.Robolectric
                .buildActivity(RecommendCenterActivity.class, new Intent().putExtra("userId", "20001")).setup();
        try {
            RecyclerView list = space.get().findViewById(R.id.contentRv);
            waitFor("recommendation", () -> list.getAdapter().getItemCount() == 1);
            // The space is stopped before the new recommendation is inserted, so only the return
            // can bring it in.
            space.pause().stop();
            Map<String, Object> added = new LinkedHashMap<>(Store.find("recArticles", "RecommendId", "501"));
            added.put("RecommendName", "秋季护手霜");
            // insert gives the copy its own RecommendId; "秋季护手霜" tells it apart from 501.
            Store.insert("recArticles", "RecommendId", added);
            // The restart, start and resume steps follow what happens when a user comes back to
            // the screen.
            space.restart().start().resume();
            layOut(list);
            waitFor("the added one", () -> { layOut(list); return rowWith(list, "秋季护手霜") != null; });
            // Exactly 2: the new recommendation listed once and the old one not listed twice.
            assertEquals(2, list.getAdapter().getItemCount());
        } finally {
            // Destroyed in finally, so the controller's activity does not outlive the test even
            // when an assertion fails.
            space.pause().stop().destroy();
        }
    }

    /**
     * Big-V bee order: delivery without an address opens the address form; own pickup needs a name
     * and a valid mobile; the order then reaches the server and goes on to online payment.
     */
    @Test
    public void bigVBeeOrder() {
        signInSeedUser();
        Activity order = launch(BigVBeeGoodsOrderActivity.class,
                new Intent().putExtra("GoodsSkuID", "71011").putExtra("GoodsNumber", "1"));
        // "新增收货地址" shows when the user has no delivery address, which is the state this test
        // needs.
        waitFor("settled", () -> visibleText(order.getWindow().getDecorView()).contains("新增收货地址"));
        View submit = order.findViewById(R.id.btn_submitBtn);
        // Delivery with no address: submit opens AddressEditActivity instead of placing the order.
        submit.performClick();
        assertEquals(AddressEditActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        // Switches to own pickup. Then the name, the presence of a mobile and its format are
        // checked in that order.
        order.findViewById(R.id.lay_ownTakeAddressContainerLL).performClick();
        submit.performClick();
        assertEquals("请输入收货人姓名！", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.edit_ownTakeNameEdt)).setText("李四");
        submit.performClick();
        assertEquals("请输入收货人手机号码！", ShadowToast.getTextOfLatestToast());
        EditText mobile = order.findViewById(R.id.edit_ownTakeMobileEdt);
        mobile.setText("12345");
        submit.performClick();
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        mobile.setText("13900000002");
        submit.performClick();
        waitFor("order kept", () -> Store.find("orderOrders", "Consignee", "李四") != null);
        Map<String, Object> kept = Store.find("orderOrders", "Consignee", "李四");
        // One piece at 39.9. DiliverType "2" is what the own-pickup choice made above is stored
        // as.
        assertEquals(39.9, (Double) kept.get("OrderAmount"), 0.001);
        assertEquals("2", kept.get("DiliverType"));
        waitFor("the answer", () -> shadowOf(order).peekNextStartedActivity() != null);
        // After the order is kept, the answer starts online payment.
        follow(order, OrderOnlinePayActivity.class);
    }

    /**
     * Submits an order of n pieces of the Big-V bee goods (39.9 each) for own pickup, what the SVIP balance leaves
     * taken from the stock fund; with nothing left to pay online the pay popup asks the user's pay password (123456).
     */
    private static Activity submitBigVOrder(int n) {
        // The pay password is set on both sides: App.user's isSetPayPwd flag and the user row's
        // PayPwd, stored through StringUtils.encrypt.
        App.user.isSetPayPwd = 1;
        Store.find("coreUsers", "UserId", SEED_USER).put("PayPwd", com.hll.android.utils.StringUtils.encrypt("123456"));
        Activity order = launch(BigVBeeGoodsOrderActivity.class,
                new Intent().putExtra("GoodsSkuID", "71011").putExtra("GoodsNumber", String.valueOf(n)));
        // The stock-fund line shows once the order is settled, so the choices below act on a
        // loaded order.
        waitFor("settled with the stock fund", () -> visibleText(order.getWindow().getDecorView()).contains("当前囤货金:¥"));
        order.findViewById(R.id.lay_ownTakeAddressContainerLL).performClick();
        ((EditText) order.findViewById(R.id.edit_ownTakeNameEdt)).setText("李四");
        ((EditText) order.findViewById(R.id.edit_ownTakeMobileEdt)).setText("13900000002");
        // Paying with balance is switched on, so the SVIP balance and then the stock fund cover
        // the order and nothing is left to pay online.
        order.findViewById(R.id.lay_payWithBalanceContainerLL).performClick();
        order.findViewById(R.id.btn_submitBtn).performClick();
        return order;
    }

    /** Types the pay password into the popup the order asks it with (the popup closes as its sixth digit is typed). */
    private static void typePayPassword(Activity order, String pwd) {
        // The popup is fetched through getInstance with the order's activity and decor view, and
        // the test treats it as the popup the order is already showing.
        com.base.widget.PayPopup pay = com.base.widget.PayPopup.getInstance(order, order.getWindow().getDecorView(), 1);
        waitFor("pay password asked", pay::isShowing);
        // Dismissed first, then the listener gets the whole password at once, which stands in for
        // the sixth digit closing the popup and passing the password on.
        pay.dismiss();
        pay.listener.onPasswordChanged(pwd);
    }

    /** Orders n pieces of the Big-V bee goods (39.9 each) for own pickup, paid whole from the stock fund with the pay password. */
    private static void payBigVOrderFromStockFund(int n) {
        Activity order = submitBigVOrder(n);
        typePayPassword(order, "123456");
        // Paid in full from the stock fund, the order screen finishes.
        waitFor("paid and closed", order::isFinishing);
        // The screen started after payment is PaySuccessActivity.
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Big-V bee: after a paid order the upgrade page shows what the user spent and what is still needed of
     * the 399; once the paid orders reach 399 it says the upgrade is done.
     */
    @Test
    public void bigVFiguresAfterPaidOrders() {
        signInSeedUser();
        payBigVOrderFromStockFund(1);
        Activity explain = launch(com.obdenix.uubaoku.module.newmain.activity.BigVBeeExplainActivity.class, new Intent());
        // 39.9 spent leaves 399 − 39.9 = 359.1 still needed.
        waitFor("spent and still needed", () -> textOf(explain, R.id.bigvbeeexplain_text_name).contains("累计消费￥39.9(")
                && textOf(explain, R.id.bigvbeeexplain_text_name1).contains("需再消费￥359.1,"));
        // the Big-V goods' first row tops up what is still needed
        Store.table("newmainListRows").add(new LinkedHashMap<>(Map.of("Path", "SVIP/GetSVIPGoodsList", "GoodsId", 71011,
                "GoodsName", "大V蜂升级礼包", "GoodsImage", "", "GoodsPrice", 399, "MarketPrice", 399)));
        explain.findViewById(R.id.bigvbeeexplain_qsj).performClick();
        Activity goods = follow(explain, com.obdenix.uubaoku.module.newmain.activity.BigVBeeGoodsActivity.class);
        RecyclerView list = goods.findViewById(R.id.bigvbeegoods_recycler);
        waitFor("the Big-V goods", () -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        // The row at adapter position 1, the goods row added above, has its dvf_rvhxhhitm_wym
        // control tapped.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dvf_rvhxhhitm_wym).performClick();
        waitFor("top-up to pay", () -> shadowOf(goods).peekNextStartedActivity() != null);
        // ONLINEMONEY carries the 359.1 still needed, not the goods price of 399.
        assertEquals("359.1", shadowOf(goods).getNextStartedActivity().getStringExtra("ONLINEMONEY"));
        // Nine more at 39.9 make ten in all: 10 × 39.9 = 399, which reaches the upgrade threshold.
        payBigVOrderFromStockFund(9);
        Activity again = launch(com.obdenix.uubaoku.module.newmain.activity.BigVBeeExplainActivity.class, new Intent());
        waitFor("upgraded", () -> textOf(again, R.id.bigvbeeexplain_text_name).contains("您已升级大V蜂"));
    }

    /**
     * Big-V bee order paid from the SVIP balance: a wrong pay password is refused and buys nothing; the right one
     * pays it, its two cups count in the cup's sales (the cart's 猜你喜欢), and 后选余额明细 lists the cup with the
     * orders' total and the SVIP balance left.
     */
    @Test
    public void bigVOrderChecksPayPasswordAndIsListed() {
        signInSeedUser();
        // An SVIP balance of 100 covers two cups: 2 × 39.9 = 79.8, leaving 100 − 79.8 = 20.2, the
        // figure checked on the balance page.
        Store.find("coreUsers", "UserId", SEED_USER).put("SvipBalance", 100);
        Activity order = submitBigVOrder(2);
        typePayPassword(order, "654321");
        // The wrong password is refused with this toast, and the order screen stays open.
        waitFor("refused", () -> "支付密码错误!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order.isFinishing());
        // Submitted again to bring the pay popup back, this time with the right password.
        order.findViewById(R.id.btn_submitBtn).performClick();
        typePayPassword(order, "123456");
        waitFor("paid and closed", order::isFinishing);
        Activity cart = launch(com.obdenix.uubaoku.module.order.activity.NewCarActivity.class, new Intent());
        RecyclerView guessed = cart.findViewById(R.id.likeContentRv);
        waitFor("guessed goods", () -> guessed.getAdapter().getItemCount() > 0);
        layOut(guessed);
        // The two cups paid for count in the cup's sales, shown as "2人购买" in the cart's guessed
        // goods.
        assertTrue(visibleText(rowWith(guessed, "不锈钢保温杯")).contains("2人购买"));
        Activity spent = launch(com.obdenix.uubaoku.module.newmain.activity.BigVBeeShopingActivity.class, new Intent());
        waitFor("the SVIP balance left", () -> textOf(spent, R.id.bigvbeeshoping_text_yue).contains("您还剩 ¥20.2后选余额"));
        // The orders' total is 79.8, the same figure as the balance spent.
        assertTrue(textOf(spent, R.id.bigvbeeshoping_text_xf).contains("已选大V蜂荐好产品共￥79.8元"));
        RecyclerView bought = spent.findViewById(R.id.bigvbeeshoping_recycler);
        layOut(bought);
        assertNotNull(rowWith(bought, "不锈钢保温杯"));
    }

    /** Big-V bee order of three cups at 39.9: the goods figure and the total come to the cent, 119.7. */
    @Test
    public void bigVOrderFiguresToTheCent() {
        signInSeedUser();
        Activity order = launch(BigVBeeGoodsOrderActivity.class,
                new Intent().putExtra("GoodsSkuID", "71011").putExtra("GoodsNumber", "3"));
        waitFor("settled", () -> visibleText(order.getWindow().getDecorView()).contains("当前囤货金:¥"));
        // In double arithmetic, 3 × 39.9 is 119.69999999999999, not 119.7. The goods figure must
        // show the value rounded to the cent.
        assertEquals("￥119.7", textOf(order, R.id.tet_goodsPriceTv));
        // The total is split across two TextViews; their texts joined must read 119.7.
        assertEquals("119.7", textOf(order, R.id.order_price_alld) + textOf(order, R.id.order_price_allx));
        // No view anywhere on the screen shows the unrounded digits.
        assertFalse(visibleText(order.getWindow().getDecorView()).contains("119.69999"));
    }

    /** Welfare screen: after a stock-fund payment the user's wealth is the welfare fund plus the stock fund left. */
    @Test
    public void welfareWealthAfterStockFundPayment() {
        signInSeedUser();
        // One piece paid from the stock fund: 39.9 less stock fund.
        payBigVOrderFromStockFund(1);
        MainActivity main = startApp();
        main.findViewById(R.id.tabFourLL).performClick();
        waitFor("My tab", () -> shown(main, NewMyFragment.class) != null);
        main.findViewById(R.id.ll_flz).performClick();
        Activity welfare = follow(main, com.obdenix.uubaoku.module.capitalaccount.activity.WelfareMoneyActivity.class);
        // With the welfare fund of 200.00 from the My tab test, 660.1 means 460.1 stock fund left
        // after paying 39.9.
        waitFor("welfare fund and stock fund left", () -> "660.1".equals(textOf(welfare, R.id.tet_fulijin_ziben)));
    }

    /** My QR code: the My tab's QR icon opens the user's code; signing in there is kept by the server. */
    @Test
    public void myQrCodeAndSignIn() {
        signInSeedUser();
        // QrcodeUrl is set, so the code page has a url to draw. Its image must then hold a
        // BitmapDrawable.
        App.user.QrcodeUrl = "https://m.mallsite.example/u/10001";
        MainActivity main = startApp();
        main.findViewById(R.id.tabFourLL).performClick();
        waitFor("My tab", () -> shown(main, NewMyFragment.class) != null);
        main.findViewById(R.id.img_myerweima_code_write).performClick();
        Activity code = follow(main, MyErweimaCodeActivity.class);
        assertTrue(((android.widget.ImageView) code.findViewById(R.id.zxing_iamg)).getDrawable()
                instanceof android.graphics.drawable.BitmapDrawable);
        TextView state = code.findViewById(R.id.tet_qian_yorn);
        waitFor("sign-in state", () -> state.getText().length() > 0);
        // The same sign-in as the points hub, reached from the QR page: one newmainSigns row and
        // the signed text.
        code.findViewById(R.id.img_qiandao).performClick();
        waitFor("signed on the server", () -> Store.table("newmainSigns").size() == 1);
        waitFor("signed shown", () -> "您今天已经签到啦".equals(state.getText().toString()));
    }

    /** Comment likes: a comment's like count opens the list of users who liked it. */
    @Test
    public void whoLikedAComment() {
        signInSeedUser();
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("RecommendID", "501");
        comment.put("UserID", "20001");
        comment.put("Content", "很实用");
        comment.put("CreateTime", "2026-05-03T08:00:00");
        // insert fills MessageId into this very map. The like's Target and the detail screen's id
        // extra both read it back.
        Store.insert("recComments", "MessageId", comment);
        Map<String, Object> like = new LinkedHashMap<>();
        // A comment like's Target is "m" plus the comment's MessageId.
        like.put("Target", "m" + comment.get("MessageId"));
        like.put("UserId", SEED_USER);
        Store.insert("recLikes", "Id", like);

        Activity detail = launch(CommentListDetailActivity.class, new Intent().putExtra("id", String.valueOf(comment.get("MessageId"))));
        waitFor("comment", () -> detail.findViewById(R.id.tet_userzan_num) != null
                && detail.findViewById(R.id.tet_userzan_num).isShown());
        // The like count is a control: clicking it opens PrizeUserListActivity.
        detail.findViewById(R.id.tet_userzan_num).performClick();
        waitFor("list opened", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity likers = follow(detail, PrizeUserListActivity.class);
        waitFor("liker listed", () -> visibleText(likers.getWindow().getDecorView()).contains("测试用户"));
    }

    /** Comment likes: a load-more that fails is asked again, so the liker on the next page is not lost. */
    @Test
    @SuppressWarnings("unchecked")
    public void whoLikedACommentAfterFailedLoadMore() throws Exception {
        signInSeedUser();
        // 11 likes: a first page of 10 and one left for the next page.
        for (int i = 0; i < 11; i++) {
            Map<String, Object> like = new LinkedHashMap<>();
            like.put("Target", "m501");
            like.put("UserId", SEED_USER);
            Store.insert("recLikes", "Id", like);
        }
        Activity likers = launch(PrizeUserListActivity.class, new Intent().putExtra("id", "501"));
        RecyclerView list = firstList(likers.getWindow().getDecorView());
        waitFor("first page", () -> list.getAdapter().getItemCount() == 10);
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = likers.findViewById(R.id.refreshlayout);
        // the likes' own route is put back, not the module's routes over later modules'
        Object likes = currentRoute("V2/ShowExcellentFactory/CommentPriseList");
        // The route now fails every request with "网络繁忙" while one load-more runs.
        com.obdenix.uubaoku.stubserver.StubServer.route("V2/ShowExcellentFactory/CommentPriseList",
                req -> com.obdenix.uubaoku.stubserver.StubServer.Req.fail("网络繁忙"));
        try {
            more.autoLoadMore();
            waitFor("failure shown", () -> "网络繁忙".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The saved route is put back in finally, so the next load-more and later tests get
            // the normal answers.
            com.obdenix.uubaoku.stubserver.StubServer.route("V2/ShowExcellentFactory/CommentPriseList",
                    (com.obdenix.uubaoku.stubserver.StubServer.Route) likes);
        }
        // The next load-more must bring the 11th liker. A failed page counted as loaded would be
        // skipped, and the list would stay at 10.
        waitFor("loading more again", more::autoLoadMore);
        waitFor("next page", () -> list.getAdapter().getItemCount() == 11);
    }

    /** SVIP invitation poster: the share link opens the poster and sharing it to WeChat closes it. */
    @Test
    public void svipPosterShare() {
        signInSeedUser();
        MainActivity main = startApp();
        String url = "https://m.mallsite.example/svipfreeshare?shareimage=https://img.example/svip.png";
        // The SVIP share url carries the poster's image in its shareimage query and must open
        // GeneralizeShareActivity.
        RedirectHandler.handleRedirect(main, url, "", url);
        Activity poster = follow(main, GeneralizeShareActivity.class);
        poster.findViewById(R.id.generalizeshare_text_weixin).performClick();
        waitFor("shared and closed", poster::isFinishing);
    }

    /** Goods under a pay result: the result page's goods tab lists the catalogue's goods on sale, with their sales. */
    @Test
    public void goodsUnderPayResult() {
        signInSeedUser();
        // a paid order of two cups
        Store.table("orderOrders").add(new java.util.HashMap<>(Map.of("UserId", "20009", "PayStatus", 1,
                "OrderGoods", java.util.List.of(Map.of("GoodsId", "5101", "GoodsNum", 2)))));
        Activity result = launch(CateringPayResultActivity.class,
                new Intent().putExtra("type", 2).putExtra("xiukeId", "2001").putExtra("orderNo", "CB1"));
        RecyclerView goods = result.findViewById(R.id.fragment_myall_recycler);
        waitFor("goods listed", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 1);
        layOut(goods);
        assertNotNull(rowWith(goods, "纯棉毛巾"));
        assertFalse(visibleText(goods).contains("已下架台灯"));
        assertTrue(visibleText(rowWith(goods, "不锈钢保温杯")).contains("月销2笔"));
        // each goods once: the shown tab asks for its first page once (the next tab has its answer too)
        RecyclerView daily = result.findViewById(R.id.fragment_mydatecargo_recycler);
        // The next tab is waited on too, and then the goods tab must still hold 2 items; a first
        // page listed twice would make it 4.
        waitFor("next tab listed", () -> daily.getAdapter() != null && daily.getAdapter().getItemCount() == 2);
        assertEquals(2, goods.getAdapter().getItemCount());
    }

    /** My stock page's 邀请大V蜂 entry, tapped once the page has loaded (its buttons are bound after the load). */
    private static Activity openInviteBee() {
        Activity stock = launch(MyStockActivity.class, new Intent());
        // hasOnClickListeners stays false until the load binds the buttons, so the wait uses it as
        // the loaded signal.
        waitFor("the stock page loaded", stock.findViewById(R.id.img_yq_bee_up)::hasOnClickListeners);
        stock.findViewById(R.id.img_yq_bee_up).performClick();
        // peekNextStartedActivity leaves the intent queued for follow.
        waitFor("invite page", () -> shadowOf(stock).peekNextStartedActivity() != null);
        return follow(stock, InviteBeeActivity.class);
    }

    /** Invite to Big-V bee: my stock page's invite entry lists my bees not yet Big-V; one's SMS shortcut fills the message. */
    @Test
    public void inviteBeesBySms() {
        signInSeedUser();
        Activity invite = openInviteBee();
        View root = invite.getWindow().getDecorView();
        waitFor("bee listed", () -> rowWith(root, "小蜜蜂甲") != null);
        // Bees already Big-V are not listed.
        assertNull(rowWith(root, "大V蜂乙"));
        rowWith(root, "小蜜蜂甲").findViewById(R.id.dvf_rvxmfitm_tx).performClick();
        // The SMS shortcut starts an intent whose address extra is the bee's mobile and whose
        // sms_body is the fixed invitation text.
        Intent sms = shadowOf(invite).getNextStartedActivity();
        assertEquals("13900000001", sms.getStringExtra("address"));
        assertEquals("升级大V蜂，购物更省钱", sms.getStringExtra("sms_body"));
    }

    /** Invite to Big-V bee with no bee left to upgrade: the guessed goods are the catalogue's on sale, and one's share card is that goods'. */
    @Test
    public void inviteBeeSharesGuessedGoods() {
        signInSeedUser();
        // Removing the seed user's bees leaves none to upgrade, so the page lists guessed goods
        // instead.
        Store.table("myBees").removeIf(b -> SEED_USER.equals(String.valueOf(b.get("ParentId"))));
        Activity invite = openInviteBee();
        View root = invite.getWindow().getDecorView();
        waitFor("goods listed", () -> rowWith(root, "纯棉毛巾") != null);
        // Off-shelf goods are not among the guessed ones.
        assertNull(rowWith(root, "已下架台灯"));
        rowWith(root, "纯棉毛巾").findViewById(R.id.scancodepay_itm_jyd).performClick();
        waitFor("share panel", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        firstOf(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), android.widget.GridView.class)
                .performItemClick(null, 4, 4); // 面对面分享
        Intent qr = shadowOf(invite).getNextStartedActivity();
        // The QR screen's title is the chosen goods' name, so the share card is for that goods.
        assertEquals("纯棉毛巾", qr.getStringExtra("EXTRA_TITLE"));
    }

    /** Invite to Big-V bee: a later page of guessed goods that comes back with no list ends the list, with no error shown. */
    @Test
    @SuppressWarnings("unchecked")
    public void inviteBeeGuessedGoodsEndOnAPageWithNoList() throws Exception {
        signInSeedUser();
        Store.table("myBees").removeIf(b -> SEED_USER.equals(String.valueOf(b.get("ParentId"))));
        for (int i = 0; i < 8; i++) { // ten goods on sale: a full first page
            Map<String, Object> g = new LinkedHashMap<>(Store.find("goodsItems", "GoodsId", "5101"));
            // Ids 5900 to 5907, eight copies of 5101's row, so every copy counts as a goods on
            // sale.
            g.put("GoodsId", "590" + i);
            Store.table("goodsItems").add(g);
        }
        com.obdenix.uubaoku.stubserver.StubServer.Route guessed = currentRoute("RecommendGoods/GuessYouLike");
        // Page 1 goes to the saved route. Any later page answers ok with a null List, which must
        // end the list quietly.
        com.obdenix.uubaoku.stubserver.StubServer.route("RecommendGoods/GuessYouLike", req -> req.intParam("PageIndex", 1) > 1
                ? com.obdenix.uubaoku.stubserver.StubServer.Req.ok(java.util.Collections.singletonMap("List", null)) : guessed.handle(req));
        try {
            Activity invite = openInviteBee();
            RecyclerView goods = invite.findViewById(R.id.invitebee_rvnodata);
            // The adapter holds 11 items for the full first page of ten goods.
            waitFor("first page", () -> goods.getAdapter().getItemCount() == 11);
            com.scwang.smartrefresh.layout.SmartRefreshLayout more = invite.findViewById(R.id.invitebee_nodata_smartrefresh);
            // The load-more ends with the layout back in RefreshState.None, and a further
            // autoLoadMore returns false.
            waitFor("no more goods", () -> more.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None && !more.autoLoadMore());
            // The network-error toast must not appear for a page that simply has no list.
            assertFalse("网络加载出错了！".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(11, goods.getAdapter().getItemCount());
        } finally {
            // The saved route is put back in finally, even if a wait above fails.
            com.obdenix.uubaoku.stubserver.StubServer.route("RecommendGoods/GuessYouLike", guessed);
        }
    }

    /** A showker shop's all-goods tab: once shown it lists the shop's goods, and loading more adds the next page. */
    @Test
    public void showkerAllGoodsListedPageByPage() throws Exception {
        signInSeedUser();
        // 25 goods rows for the shop's normal-goods list: a first page of 20, then 5.
        for (int i = 1; i <= 25; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Path", "XiuKe/GetNormalGoodsList");
            row.put("GoodsId", 6000 + i);
            row.put("GoodsName", "秀客好物" + i);
            row.put("GoodsPrice", 9.9);
            row.put("MarketPrice", 19.9);
            Store.table("newmainListRows").add(row);
        }
        ShowkerListBean.UserInfoBean shop = new ShowkerListBean.UserInfoBean();
        shop.setFollowXiuKeId(2001);
        shop.setSysXiuKeId(2002);
        AllGoodsFragment all = new AllGoodsFragment();
        // userInfo is private, so reflection sets it before the fragment is added.
        java.lang.reflect.Field info = AllGoodsFragment.class.getDeclaredField("userInfo");
        info.setAccessible(true); // assigned before the tab is shown, as the fragment requires
        info.set(all, shop);
        FragmentActivity host = launch(FragmentActivity.class, new Intent());
        // Marked visible before it is added, so the fragment loads when it is created, as a shown
        // tab does.
        all.setUserVisibleHint(true);
        // commitNow adds it at once, so getView is available on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, all).commitNow();
        RecyclerView list = all.getView().findViewById(R.id.all_recycle_view);
        waitFor("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        all.getView().<com.scwang.smartrefresh.layout.SmartRefreshLayout>findViewById(R.id.showker_smartrefresh).autoLoadMore();
        waitFor("next page", () -> list.getAdapter().getItemCount() > 20);
        layOut(list);
        // With the tall layout, all 25 rows are children of the list.
        assertEquals(25, list.getChildCount());
        assertNotNull(rowWith(list, "秀客好物25"));
    }

    /** Promotion details (推广明细): both income tabs, empty at first, show the rows a pull-to-refresh brings, at their hour. */
    @Test
    public void promotionIncomeShownAfterRefresh() {
        signInSeedUser();
        Activity details = launch(GeneralizeDetailsActivity.class, new Intent());
        RecyclerView spread = details.findViewById(R.id.generalizeearnings_recycler);
        RecyclerView sales = details.findViewById(R.id.sellearnings_recycler);
        // Before any rows exist, both lists are GONE.
        waitFor("no income yet", () -> spread.getVisibility() == View.GONE && sales.getVisibility() == View.GONE);
        for (String path : new String[]{"SpreadShop/GetSpreadIncomeList", "SpreadShop/GetSaleIncomeList"}) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Path", path);
            row.put("NickName", "推广好友");
            row.put("Amount", 1.5);
            // CreateTime is stored in T-separated form; the rows must show it with a space instead
            // of the T.
            row.put("CreateTime", "2026-12-01T15:00:00");
            Store.table("newmainListRows").add(row);
        }
        // Each tab has its own refresh layout, and both are pulled, so each list loads the row
        // added for it.
        details.<com.scwang.smartrefresh.layout.SmartRefreshLayout>findViewById(R.id.generalizeearnings_smartrefresh).autoRefresh();
        details.<com.scwang.smartrefresh.layout.SmartRefreshLayout>findViewById(R.id.sellearnings_smartrefresh).autoRefresh();
        waitFor("income listed", () -> spread.getAdapter().getItemCount() == 1 && sales.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, spread.getVisibility());
        // Each tab's no-data view goes GONE once its list has a row.
        assertEquals(View.GONE, details.findViewById(R.id.generalizeearnings_nodata).getVisibility());
        assertEquals(View.VISIBLE, sales.getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.sellearnings_nodata).getVisibility());
        layOut(spread);
        layOut(sales);
        assertNotNull(rowWith(spread, "2026-12-01 15:00:00"));
        assertNotNull(rowWith(sales, "2026-12-01 15:00:00"));
    }

    /** Sales income: after the end was reached, a pull-to-refresh that brings a full page lets the next page load again. */
    @Test
    public void salesIncomePagesOnAfterRefresh() {
        signInSeedUser();
        // 12 rows: a first page of 10 and a second page of 2.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Path", "SpreadShop/GetSaleIncomeList");
            row.put("NickName", "买家" + i);
            row.put("CreateTime", "2026-12-01T10:00:00");
            Store.table("newmainListRows").add(row);
        }
        Activity details = launch(GeneralizeDetailsActivity.class, new Intent());
        RecyclerView sales = details.findViewById(R.id.sellearnings_recycler);
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = details.findViewById(R.id.sellearnings_smartrefresh);
        waitFor("first page", () -> sales.getAdapter().getItemCount() == 10);
        waitFor("loading more", more::autoLoadMore);
        waitFor("all income", () -> sales.getAdapter().getItemCount() == 12);
        // A refresh after the end reloads page 1 only, 10 rows. Load-more must then work again and
        // bring the total back to 12.
        waitFor("refreshing", more::autoRefresh);
        waitFor("first page again", () -> sales.getAdapter().getItemCount() == 10);
        waitFor("loading more again", more::autoLoadMore);
        waitFor("all income again", () -> sales.getAdapter().getItemCount() == 12);
    }

    /** Capacity-rob plan: order 5 opens the team-buy list; the teams ticked there go back to the plan. */
    @Test
    public void pickTeamsForCapacityRob() {
        signInSeedUser();
        Activity plan = launch(CapacityRobActivity.class, new Intent());
        // tv_5 gets its listener only once the plan is bound to the user, so the tap waits for it.
        waitFor("the plan bound to the user", () -> plan.findViewById(R.id.tv_5).hasOnClickListeners());
        plan.findViewById(R.id.tv_5).performClick();
        Activity list = follow(plan, CustomListActivity.class);
        RecyclerView teams = list.findViewById(R.id.rec_custom);
        waitFor("team listed", () -> rowWith(teams, "爆抢保温杯") != null);
        rowWith(teams, "爆抢保温杯").performClick();
        list.findViewById(R.id.ll_set).performClick();
        // The list closes with result code 100, and the teamId extra holds each picked id followed
        // by a comma: "301,".
        assertEquals(100, shadowOf(list).getResultCode());
        assertEquals("301,", shadowOf(list).getResultIntent().getStringExtra("teamId"));
        assertTrue(list.isFinishing());
    }

    /** Capacity rob: picking team 1 after team 301 keeps both ids. */
    @Test
    public void pickTeamsWhoseIdsOverlap() {
        signInSeedUser();
        // Team id "1" occurs inside "301". The result must still hold both, in the order picked,
        // each followed by a comma: "301,1,".
        Map<String, Object> cup = new LinkedHashMap<>(Store.find("groupRushGoods", "TeamID", "301"));
        cup.put("TeamID", "1");
        cup.put("GoodsName", "爆抢水杯");
        Store.table("groupRushGoods").add(cup);
        Activity plan = launch(CapacityRobActivity.class, new Intent());
        waitFor("the plan bound to the user", () -> plan.findViewById(R.id.tv_5).hasOnClickListeners());
        plan.findViewById(R.id.tv_5).performClick();
        Activity list = follow(plan, CustomListActivity.class);
        RecyclerView teams = list.findViewById(R.id.rec_custom);
        // Three teams now: those already in the Store plus the one added here.
        waitFor("teams listed", () -> teams.getAdapter().getItemCount() == 3);
        layOut(teams);
        rowWith(teams, "爆抢保温杯").performClick();
        rowWith(teams, "爆抢水杯").performClick();
        list.findViewById(R.id.ll_set).performClick();
        assertEquals("301,1,", shadowOf(list).getResultIntent().getStringExtra("teamId"));
    }

    /** Full-screen image: opened with a chat image's url, it closes on a tap. */
    @Test
    public void fullScreenImageClosesOnTap() {
        signInSeedUser();
        // ImagUrl carries the chat image's url.
        Activity image = launch(BigImagActivity.class, new Intent().putExtra("ImagUrl", "https://img.example/chat/1.jpg"));
        // Tapping the bigimagactivity_finish view finishes the screen.
        image.findViewById(R.id.bigimagactivity_finish).performClick();
        assertTrue(image.isFinishing());
    }
}
