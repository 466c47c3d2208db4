/*
 * Drives the settings, account-security and help-centre screens under Robolectric and checks
 * toasts, started intents and the server tables in Store. The nickname tests go through
 * UserManagerActivity's edit dialog, and the about test moves from settings to AboutYiuxiuActivity
 * and its version check. The account-cancel tests go from AccountSecurityActivity to
 * AccountCancelActivity, then check that the user row, the session and the chat conversations are
 * gone. Those tests open the chat database with openChatDatabase first and wait for the security
 * screen's account refresh before tapping cancel. The help-centre tests read categories and
 * questions from the RecyclerView rows the screens build.
 */
package com.obdenix.uubaoku.module.settingmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMOptions;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.view.CustomUpDownloadDialog;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.AboutYiuxiuActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.AccountCancelActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.AccountSecurityActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.ClassifyQuestionListActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.HelpCenterActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.UserManagerActivity;
import com.obdenix.uubaoku.module.xiukeshop.XiukeTestSupport;
import com.obdenix.uubaoku.stubserver.Store;
import com.obdenix.uubaoku.util.SpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Settings (nickname), account security (cancel the account) and the help centre. */
public class SettingsJobsTest extends XiukeTestSupport {

    /**
     * Before tapping, it waits for App.user.interestList to become non-null, the sign that the
     * settings screen's account refresh has come back; that is why the nickname tests give the
     * server user an empty InterestList, since with no list the wait could not end.
     */
    private void enterNickname(UserManagerActivity settings, String name) {
        waitFor("the account refresh", () -> com.obdenix.uubaoku.misc.App.user.interestList != null);
        tap(settings, R.id.userName);
        // getLatestDialog returns the dialog the tap has just opened, so the tap must come before
        // it.
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.valueEdt)).setText(name);
        input.findViewById(R.id.okBtn).performClick();
    }

    @Test
    public void nicknameIsSavedFromSettings() {
        serverUser().put("InterestList", new java.util.ArrayList<>());
        UserManagerActivity settings = launch(UserManagerActivity.class, new Intent());
        enterNickname(settings, "小明");
        // The save runs after the dialog's OK, so the test waits for NickName on the server user
        // instead of asserting right away.
        waitFor("nickname saved", () -> "小明".equals(serverUser().get("NickName")));
    }

    @Test
    public void nicknameLongerThanFifteenIsRefused() {
        serverUser().put("InterestList", new java.util.ArrayList<>());
        UserManagerActivity settings = launch(UserManagerActivity.class, new Intent());
        // Sixteen characters, one over the limit of 15; after the refusal the server still holds
        // the earlier NickName 测试用户.
        enterNickname(settings, "一二三四五六七八九十一二三四五六");
        waitToast("昵称应为1-15字符");
        assertEquals("测试用户", serverUser().get("NickName"));
    }

    @Test
    public void aboutChecksTheVersionAndOpensThePrivacyPage() {
        UserManagerActivity settings = launch(UserManagerActivity.class, new Intent());
        // The about row opens AboutYiuxiuActivity; there the version row compares the app with the
        // server's coreVersion and, while nothing newer is there, only shows a toast.
        tap(settings, R.id.res_visition);
        AboutYiuxiuActivity about = follow(settings, AboutYiuxiuActivity.class);
        tap(about, R.id.lay_visition);
        waitToast("当前已经是最新版本");
        tap(about, R.id.tet_provacy);
        // The privacy link starts WebView_NewActivity and passes the page title in the title
        // extra.
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebView_NewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("示例网隐私政策", page.getStringExtra("title"));

        // Changing VersionNo in the first coreVersion row to 1.1 turns the next check into an
        // update offer. A fresh screen runs that check, shows CustomUpDownloadDialog and sets the
        // isUpdate_visition_key preference.
        Store.table("coreVersion").get(0).put("VersionNo", "1.1");
        AboutYiuxiuActivity again = launch(AboutYiuxiuActivity.class, new Intent());
        tap(again, R.id.lay_visition);
        waitFor("the update offer", () -> ShadowDialog.getLatestDialog() instanceof CustomUpDownloadDialog);
        assertTrue(SpUtil.getBoolean2(again, "isUpdate_visition_key"));
    }

    /** The chat login (MainActivity.initChatLogin) opens the user's chat database, on the SD card a phone has mounted. */
    private static void openChatDatabase() {
        // The storage state is set before init, which opens the database for the test's USER.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        com.obdenix.uubaoku.db.DatabaseManager.init(org.robolectric.RuntimeEnvironment.getApplication(), USER);
    }

    /**
     * Cancels the account from the security screen and returns the cancel screen so callers can
     * check what it started. IsAutoWithDraw and IsAuthenticate are set on the server so the
     * refreshed App.user has both set, which lets the wait tell when both refresh answers are in.
     */
    private AccountCancelActivity cancelFromSecurity() {
        serverUser().put("IsAutoWithDraw", 1);
        serverUser().put("IsAuthenticate", 1);
        AccountSecurityActivity security = launch(AccountSecurityActivity.class, new Intent());
        // the screen refreshes the account as it opens (base info, then real-name info); each answer
        // replaces the app's user, so both are in before the user goes on
        waitFor("the account refresh", () -> com.obdenix.uubaoku.misc.App.user.IsAutoWithDraw == 1
                && com.obdenix.uubaoku.misc.App.user.IsAuthenticate == 1);
        // The security screen's cancel row opens AccountCancelActivity, whose button with the same
        // id sends the cancel.
        tap(security, R.id.tet_account_cancel);
        AccountCancelActivity cancel = follow(security, AccountCancelActivity.class);
        tap(cancel, R.id.tet_account_cancel);
        waitToast("注销成功");
        return cancel;
    }

    @Test
    public void accountIsCancelledFromSecurity() {
        openChatDatabase();
        AccountCancelActivity cancel = cancelFromSecurity();
        // Cancelling removes the user's row from coreUsers.
        assertNull(Store.find("coreUsers", "UserId", USER));
        // signed out: the home the screen opens next finds no user and no token
        assertEquals(MainActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        assertNull(com.obdenix.uubaoku.misc.App.getInstance().getCurrentUserId());
        assertNull(com.obdenix.uubaoku.misc.App.getInstance().getToken());
    }

    @Test
    public void cancellingDeletesTheUsersChatConversations() {
        openChatDatabase();
        // A callback that ignores every outcome, because these chat logins only set up the client
        // and are not checked.
        EMCallBack none = new EMCallBack() {
            @Override public void onSuccess() { }
            @Override public void onError(int code, String error) { }
            @Override public void onProgress(int progress, String status) { }
        };
        // The chat client is initialised and logged in as USER so that the conversation below is
        // created for that user.
        EMClient.getInstance().init(org.robolectric.RuntimeEnvironment.getApplication(), new EMOptions());
        EMClient.getInstance().login(USER, "pw", none);
        // a chat with user 10077: its record on the chat list and its conversation
        com.obdenix.uubaoku.module.chat.model.MainChatRecordsListBean record = new com.obdenix.uubaoku.module.chat.model.MainChatRecordsListBean();
        record.setChat_Id("10077");
        com.obdenix.uubaoku.db.DatabaseManager.getCache().getMainChatRecordsListBeanDao().insert(record);
        // The true flag creates the conversation with 10077 if it is not there yet.
        EMClient.getInstance().chatManager().getConversation("10077", EMConversation.EMConversationType.Chat, true);
        cancelFromSecurity();
        // After the cancel the test logs in as USER again and looks the conversation up without
        // creating it, so null means the cancel deleted it.
        EMClient.getInstance().login(USER, "pw", none);
        assertNull(EMClient.getInstance().chatManager().getConversation("10077"));
    }

    @Test
    public void realNameRowTellsAVerifiedUser() {
        // With IsAuthenticate set on both the server and App.user, the real-name row answers with
        // the already-verified toast.
        serverUser().put("IsAuthenticate", 1);
        com.obdenix.uubaoku.misc.App.user.IsAuthenticate = 1;
        AccountSecurityActivity security = launch(AccountSecurityActivity.class, new Intent());
        tap(security, R.id.lay_smrz);
        waitToast("亲，您已经实名认证过了！");
    }

    @Test
    public void helpCentreListsCategoriesAndSearches() {
        HelpCenterActivity help = launch(HelpCenterActivity.class, new Intent());
        // The help centre lists two categories; the second, at row 1, is 用户问题, and its more view
        // opens a list of three questions.
        RecyclerView categories = help.findViewById(R.id.helpcenter_rv);
        waitFor("categories", () -> count(categories) == 2);
        assertEquals("用户问题", ((TextView) row(categories, 1).findViewById(R.id.helpcenter_itmname)).getText().toString());

        row(categories, 1).findViewById(R.id.helpcenter_itmllyxwwt).performClick();
        ClassifyQuestionListActivity list = follow(help, ClassifyQuestionListActivity.class);
        RecyclerView questions = list.findViewById(R.id.classify_question_rv);
        waitFor("category questions", () -> count(questions) == 3);

        // A query of only spaces is refused like an empty one, with the prompt to type something.
        setText(help, R.id.helpcenter_edit, "  ");
        help.findViewById(R.id.img_search).performClick();
        waitToast("请输入搜索内容！");
        // Searching 银行卡 opens the same list screen, holding the one question that matches.
        setText(help, R.id.helpcenter_edit, "银行卡");
        help.findViewById(R.id.img_search).performClick();
        ClassifyQuestionListActivity found = follow(help, ClassifyQuestionListActivity.class);
        RecyclerView results = found.findViewById(R.id.classify_question_rv);
        waitFor("search results", () -> count(results) == 1);
        View first = row(results, 0);
        assertNotNull(first);
        assertEquals("如何绑定银行卡", ((TextView) first.findViewById(R.id.classify_question_itmname)).getText().toString());
    }

    @Test
    public void helpCategoryWithoutArticlesShowsNoArticleLines() {
        // A category row with only ID, Name and ImageUrl, so it comes with no articles.
        java.util.Map<String, Object> empty = new java.util.HashMap<>();
        empty.put("ID", 5);
        empty.put("Name", "售后服务");
        empty.put("ImageUrl", "");
        Store.table("xiukeHelpCategories").add(empty);
        HelpCenterActivity help = launch(HelpCenterActivity.class, new Intent());
        RecyclerView categories = help.findViewById(R.id.helpcenter_rv);
        waitFor("categories", () -> count(categories) == 3);
        // Row 2 is the added category; the test checks that its article line is INVISIBLE, which
        // keeps its space in the row.
        View row = row(categories, 2);
        assertEquals("售后服务", ((TextView) row.findViewById(R.id.helpcenter_itmname)).getText().toString());
        // an article line left on screen would be tapped into an article that is not there
        assertEquals(View.INVISIBLE, row.findViewById(R.id.helpcenter_itmtextyxwjj).getVisibility());
    }
}
