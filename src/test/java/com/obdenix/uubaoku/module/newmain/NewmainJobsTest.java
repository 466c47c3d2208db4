package com.obdenix.uubaoku.module.newmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.SplashActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareFundTiXianActivity;
import com.obdenix.uubaoku.module.newmain.activity.KeepDetailAcitivty;
import com.obdenix.uubaoku.module.newmain.activity.LoginActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.activity.MessageCenterActivity;
import com.obdenix.uubaoku.module.newmain.activity.OrderEvaluateActivity;
import com.obdenix.uubaoku.module.newmain.activity.ReleaseNoticeActivity;
import com.obdenix.uubaoku.module.newmain.activity.SheepPKActivity;
import com.obdenix.uubaoku.module.newmain.activity.YorFActivity;
import com.obdenix.uubaoku.module.newmain.activity.YoudianDiscountActivity;
import com.obdenix.uubaoku.module.newmain.fragment.NewMyFragment;
import com.obdenix.uubaoku.module.newmain.fragment.WebHomeFragment;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowkerShopBean;
import com.obdenix.uubaoku.stubserver.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * The newmain jobs: the start and its tabs, the home storefront, the My tab, SMS login, the points
 * hub's daily sign-in, invite-to-earn, the walking PK and the message center.
 */
public class NewmainJobsTest extends AppTestBase {
    private static final String SEED_USER = "10001";

    @Before
    public void setUp() {
        Store.reset();
    }

    @After
    public void tearDown() {
        App.getInstance().setUser();
    }

    /** Signs the seed user in as a login answer does: the app's user and the server's token. */
    private static void signInSeedUser() {
        Store.find("coreUsers", "UserId", SEED_USER).put("token", "t-newmain");
        User u = new User();
        u.userId = SEED_USER;
        u.userName = "测试用户";
        u.mobile = "13800000000";
        u.token = "t-newmain";
        App.getInstance().setUser(u);
    }

    private static MainActivity startApp() {
        Application app = RuntimeEnvironment.getApplication();
        launch(SplashActivity.class, new Intent());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertNotNull("the start opens the home screen", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return launch(MainActivity.class, main);
    }

    private static Fragment shown(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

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

    private static void pause() throws InterruptedException {
        Thread.sleep(1100); // taps are taken once a second
    }

    /** Shell: the start ends on the home tab; the My tab asks a logged-out user to log in first. */
    @Test
    public void startEndsOnHomeTabAndMyTabNeedsLogin() {
        App.getInstance().setUser();
        MainActivity main = startApp();
        waitFor("home tab", () -> shown(main, WebHomeFragment.class) != null);

        main.findViewById(R.id.tabFourLL).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull("the My tab stays closed", shown(main, NewMyFragment.class));
        assertNotNull("still on the home tab", shown(main, WebHomeFragment.class));
    }

    /** Shell rule: the first back press only warns; a second one within 2 s leaves the app. */
    @Test
    public void backTwiceToLeave() {
        App.getInstance().setUser();
        MainActivity main = startApp();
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
        main.findViewById(R.id.tabFourLL).performClick();
        waitFor("My tab", () -> shown(main, NewMyFragment.class) != null);
        waitFor("nickname", () -> "测试用户".equals(
                ((TextView) main.findViewById(R.id.text_name)).getText().toString()));
    }

    /** Home: choosing a shop shows its storefront; following it is kept by the server. */
    @Test
    public void followShopFromStorefront() {
        signInSeedUser();
        MainActivity main = startApp();
        waitFor("home tab", () -> shown(main, WebHomeFragment.class) != null);
        EventBus.getDefault().post(new MultiHolder(1001, new ShowkerShopBean.ListBean(2002)));
        View follow = main.findViewById(R.id.img_dingzhu);
        waitFor("follow button", () -> follow.getVisibility() == View.VISIBLE);
        follow.performClick();
        waitFor("followed on the server", () -> !Store.table("newmainFollowedShops").isEmpty());
        assertEquals("2002", String.valueOf(Store.table("newmainFollowedShops").get(0).get("XiukeId")));
        waitFor("button hidden", () -> follow.getVisibility() == View.GONE);
    }

    /** Login by SMS code: the code the server sent logs the number in. */
    @Test
    public void loginBySmsCode() throws Exception {
        App.getInstance().setUser();
        JPushInterface.init(RuntimeEnvironment.getApplication());
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.tet_qiehuan).performClick();
        ((EditText) login.findViewById(R.id.tv_phone_num1)).setText("13900000001");
        login.findViewById(R.id.tv_get_code).performClick();
        waitFor("code sent", () -> Store.find("coreSmsCodes", "Mobile", "13900000001") != null);
        String code = String.valueOf(Store.find("coreSmsCodes", "Mobile", "13900000001").get("Code"));

        ((EditText) login.findViewById(R.id.tv_code)).setText(code);
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.submitBtn).performClick();
        waitFor("logged in", () -> App.getInstance().getCurrentUserId() != null);
        Map<String, Object> user = Store.find("coreUsers", "Mobile", "13900000001");
        assertNotNull("a new number gets an account", user);
        assertEquals(String.valueOf(user.get("UserId")), App.getInstance().getCurrentUserId());
        assertTrue(login.isFinishing());
    }

    /** Login rules: an empty number, a malformed number and an unticked agreement are refused. */
    @Test
    public void loginChecksItsInput() throws Exception {
        App.getInstance().setUser();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.submitBtn).performClick();
        waitFor("agreement", () -> "请阅读并同意协议".equals(ShadowToast.getTextOfLatestToast()));

        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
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
        waitFor("sign-in state", () -> ((TextView) hub.findViewById(R.id.tet_qian_yorn)).getText().length() > 0);
        hub.findViewById(R.id.img_qiandao).performClick();
        waitFor("signed on the server", () -> Store.table("newmainSigns").size() == 1);
        waitFor("signed shown", () -> "您今天已经签到啦".equals(
                ((TextView) hub.findViewById(R.id.tet_qian_yorn)).getText().toString()));

        pause();
        hub.findViewById(R.id.img_qiandao).performClick();
        waitFor("refused", () -> "小主，今天您已经签过到了哦！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Store.table("newmainSigns").size());
    }

    /** Invite-to-earn: the list shows the server's goods. */
    @Test
    public void inviteToEarnLists() {
        signInSeedUser();
        YorFActivity yorf = launch(YorFActivity.class, new Intent().putExtra("IorS", true));
        RecyclerView list = firstList(yorf.getWindow().getDecorView());
        assertNotNull(list);
        waitFor("goods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    /** Walking PK: following another walker from their page is kept by the server and hides the button. */
    @Test
    public void followWalker() {
        signInSeedUser();
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("UserId", "10077");
        other.put("NickName", "快走达人");
        other.put("FaceImg", "");
        other.put("Mobile", "13900000077");
        Store.table("coreUsers").add(other);

        KeepDetailAcitivty page = launch(KeepDetailAcitivty.class, new Intent().putExtra("user_id", "10077"));
        View follow = page.findViewById(R.id.btn_follower);
        waitFor("follow button", () -> follow.getVisibility() == View.VISIBLE);
        follow.performClick();
        waitFor("followed", () -> !Store.table("newmainWalkFollows").isEmpty());
        waitFor("button hidden", () -> follow.getVisibility() == View.GONE);
    }

    /** Message center: the notices tab lists the user's notices. */
    @Test
    public void messageCenterListsNotices() {
        signInSeedUser();
        Activity center = launch(MessageCenterActivity.class, new Intent().putExtra("type", 0));
        waitFor("notice listed", () -> visibleText(center.getWindow().getDecorView()).contains("五一活动安排"));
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
        waitFor("available fund", () -> "200.00".equals(available.getText().toString()));
        EditText money = (EditText) host.findViewById(R.id.editMoney);

        money.setText(".5");
        assertEquals("请检查输入金额是否有误", ShadowToast.getTextOfLatestToast());
        money.setText("05");
        assertEquals("请检查输入金额是否有误", ShadowToast.getTextOfLatestToast());

        money.setText("300");
        host.findViewById(R.id.butTiXian).performClick();
        assertEquals("请输入可提现金额范围内的数字", ShadowToast.getTextOfLatestToast());
        money.setText("0");
        Thread.sleep(800);
        host.findViewById(R.id.butTiXian).performClick();
        assertEquals("提现金额需要大于0", ShadowToast.getTextOfLatestToast());
        assertTrue(Store.table("newmainWithdrawals").isEmpty());

        money.setText("50");
        Thread.sleep(800);
        host.findViewById(R.id.butTiXian).performClick();
        waitFor("withdrawn", () -> Store.table("newmainWithdrawals").size() == 1);
        waitFor("fund left", () -> "150.00".equals(available.getText().toString()));
    }

    /** Step rule: the PK page uploads today's steps only for a signed-in walker with steps. */
    @Test
    public void stepsUploadOnlyWhenSignedInWithSteps() {
        AppConfig.StepNum = 4321;
        App.getInstance().setUser();
        launch(SheepPKActivity.class, new Intent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Store.table("coreSteps").isEmpty());

        signInSeedUser();
        AppConfig.StepNum = 0;
        launch(SheepPKActivity.class, new Intent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Store.table("coreSteps").isEmpty());

        AppConfig.StepNum = 4321;
        launch(SheepPKActivity.class, new Intent());
        waitFor("steps uploaded", () -> Store.find("coreSteps", "UserId", SEED_USER) != null);
        assertEquals("4321", String.valueOf(Store.find("coreSteps", "UserId", SEED_USER).get("WalkNum")));
    }

    /** Circle notice: title and content are required; a complete notice reaches the server. */
    @Test
    public void publishCircleNotice() {
        signInSeedUser();
        Activity notice = launch(ReleaseNoticeActivity.class, new Intent());
        notice.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入推荐标题", ShadowToast.getTextOfLatestToast());
        ((EditText) notice.findViewById(R.id.tv_title)).setText("周末团购");
        notice.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入推荐内容", ShadowToast.getTextOfLatestToast());
        ((EditText) notice.findViewById(R.id.tv_context)).setText("周六上午十点开团");
        notice.findViewById(R.id.tv_submit).performClick();
        waitFor("notice posted", () -> !Store.table("newmainPosts").isEmpty());
        Map<String, Object> row = Store.table("newmainPosts").get(0);
        assertEquals("周末团购", row.get("Title"));
        assertEquals("周六上午十点开团", row.get("Content"));
    }

    /** Order review rule: without an order number the screen says so and closes. */
    @Test
    public void reviewNeedsAnOrder() {
        signInSeedUser();
        OrderEvaluateActivity review = launch(OrderEvaluateActivity.class, new Intent());
        assertEquals("internal error", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());
    }
}
