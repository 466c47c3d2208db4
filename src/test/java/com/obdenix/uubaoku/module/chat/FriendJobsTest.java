/*
 * Tests the friend features of the chat module: profiles, remarks, blacklisting, deleting,
 * searching and asking, requests, contacts, friend groups, my own profile settings, reports and
 * suggestions. Each test seeds Store tables directly or through the friend and group helpers. It
 * then drives the screens by taps and typed text and checks the Store rows or App.user they
 * change, or the intents they start. Results between activities are handed over by hand with
 * receiveResult, because Robolectric does not pass them from one launched activity to another. The
 * row helper lays out a RecyclerView so that the test can tap its rows. Some tests switch users
 * with signInAs to see the same data from another account.
 */
package com.obdenix.uubaoku.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.hyphenate.chat.EMTextMessageBody;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.newmain.activity.AlterNameActivity;
import com.obdenix.uubaoku.module.chat.activity.AcceptFriendActivity;
import com.obdenix.uubaoku.module.chat.activity.AddressBookActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatBookListActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatPersonDetailActivity;
import com.obdenix.uubaoku.module.chat.activity.FriendQianmingActivity;
import com.obdenix.uubaoku.module.chat.activity.MainChartActivity;
import com.obdenix.uubaoku.module.chat.activity.ManageGroupActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatReportActivity;
import com.obdenix.uubaoku.module.chat.activity.NearbyActivity;
import com.obdenix.uubaoku.module.chat.activity.NearbyFriendActivity;
import com.obdenix.uubaoku.module.chat.activity.NewFriendMessageActivity;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.chat.activity.PersonZiliaoActivity;
import com.obdenix.uubaoku.module.chat.activity.SearchActivity;
import com.obdenix.uubaoku.module.chat.activity.SelectGroupActivity;
import com.obdenix.uubaoku.module.chat.activity.SendVerifyActivity;
import com.obdenix.uubaoku.module.chat.activity.SetNickNameRemarkActivity;
import com.obdenix.uubaoku.module.chat.activity.SetRemarksGroupActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Friends: profiles and their settings, finding and adding people, requests, contacts, friend groups, my profile. */
public class FriendJobsTest extends ChatTestSupport {

    /** From the chat, the friend's profile; the remark is changed there and the friend blacklisted. */
    @Test
    public void friendProfileRemarkAndBlacklist() {
        // f is the map added to chat_friends; the later waits read Remark and IsBlackList straight
        // from it.
        Map<String, Object> f = friend("20002", "小明", 0);
        NewChatActivity chat = start(NewChatActivity.class, new Intent().putExtra("userId", "20002"));
        // ll_share1 on the chat screen is the view that opens the friend's profile.
        tap(chat, R.id.ll_share1);
        ChatPersonDetailActivity profile = launch(ChatPersonDetailActivity.class, nextStarted(chat));
        waitScreen(profile, "我的好友");
        // With no remark set, the remark field shows the nickname.
        assertEquals("小明", text(profile, R.id.tet_user_remarkname));

        tap(profile, R.id.tet_user_remarkname);
        SetNickNameRemarkActivity remark = launch(SetNickNameRemarkActivity.class, nextStarted(profile));
        // An empty remark must be refused with a toast before anything is saved.
        type(remark, R.id.edit_input, "");
        tap(remark, "保存");
        assertTrue(toasted("请输入内容"));
        type(remark, R.id.edit_input, "大明");
        tap(remark, "保存");
        // Polls the Store row, because the save goes through the app's request handling.
        waitFor("the remark saved", () -> "大明".equals(f.get("Remark")));

        // The profile screen takes user_id, not the userId key that the chat screen uses.
        profile = start(ChatPersonDetailActivity.class, new Intent().putExtra("user_id", "20002"));
        // profile is reassigned, so the lambda needs an effectively final copy.
        ChatPersonDetailActivity shown = profile;
        waitFor("the new remark", () -> "大明".equals(text(shown, R.id.tet_user_remarkname)));
        tap(profile, R.id.togglebtn_black);
        // The blacklist flag is stored as the Integer 1, hence the Integer.valueOf comparison.
        waitFor("the blacklist", () -> Integer.valueOf(1).equals(f.get("IsBlackList")));
    }

    /**
     * Deleting a friend needs the warning popup's confirm; after that the chat_friends row is
     * gone.
     */
    @Test
    public void friendIsDeletedAfterConfirming() {
        friend("20002", "小明", 0);
        ChatPersonDetailActivity profile = start(ChatPersonDetailActivity.class, new Intent().putExtra("user_id", "20002"));
        waitScreen(profile, "小明");
        tap(profile, R.id.tet_delete_friend);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.warnpopup_confirm).performClick();
        // Store.find gives null when no row matches, which is what the wait looks for.
        waitFor("the friend gone", () -> Store.find("chat_friends", "UserId", "20002") == null);
    }

    /** Someone found by name, shown, and asked to be a friend with a verification text. */
    @Test
    public void strangerFoundAndAsked() {
        MainChartActivity contacts = fromChatTab(R.id.tet_phonelist, MainChartActivity.class);
        tap(contacts, R.id.rel_sousou);
        SearchActivity search = launch(SearchActivity.class, nextStarted(contacts));
        EditText box = search.findViewById(R.id.search_edit);
        // Searching with an empty box gives a toast asking for a phone number or nickname.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(toasted("请输入手机号或者昵称"));
        box.setText("小红");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.search_recycler);
        // row waits until the adapter holds the row and lays the list out, so the row's view
        // exists to be clicked.
        View row = row(list, 0);
        row.performClick();

        NearbyFriendActivity person = launch(NearbyFriendActivity.class, nextStarted(search));
        waitScreen(person, "小红");
        tap(person, R.id.nearby_friend_butt_j);
        SendVerifyActivity verify = launch(SendVerifyActivity.class, nextStarted(person));
        // An empty verification text is refused with a toast, and no request is stored.
        type(verify, R.id.sendver_edit, "");
        verify.findViewById(R.id.ll_set).performClick();
        assertTrue(toasted("请输入请求信息，方便好友识别！"));
        type(verify, R.id.sendver_edit, "我是测试用户");
        verify.findViewById(R.id.ll_set).performClick();
        waitToast("已发送！");
        // get(0) expects this request to be the first row in chat_friend_applies; the person found
        // for 小红 is expected to be user 20003.
        Map<String, Object> apply = Store.table("chat_friend_applies").get(0);
        assertEquals("20003", apply.get("UserID"));
        assertEquals(ME, apply.get("FromUserID"));
        assertEquals("我是测试用户", apply.get("ApplyContent"));
    }

    /** The friend group picked on the verification screen is the one the request is sent with. */
    @Test
    public void requestCarriesPickedGroup() {
        // Store.insert gives back the row with its GroupID key filled in, which is compared as a
        // string below.
        Map<String, Object> colleagues = Store.insert("chat_friend_groups", "GroupID", row("OwnerUserId", ME, "GroupName", "同事"));
        SendVerifyActivity verify = start(SendVerifyActivity.class, new Intent().putExtra("userId", "20003").putExtra("userName", "小红"));
        tap(verify, R.id.rl_select_group);
        Intent pick = nextStarted(verify);
        SelectGroupActivity picker = launch(SelectGroupActivity.class, pick);
        // Row 1 is expected to be the inserted 同事 group, which the name check below confirms.
        row(picker.findViewById(R.id.rv_grouping), 1).performClick();
        // The picker's result intent is delivered to the verification screen by hand, since
        // Robolectric does not do it between the two launched activities.
        shadowOf(verify).receiveResult(pick, 100, shadowOf(picker).getResultIntent());
        assertEquals("同事", text(verify, R.id.tv_group_name));
        verify.findViewById(R.id.ll_set).performClick();
        waitToast("已发送！");
        // The request carries the group id as a string, so the inserted id is turned into one for
        // the comparison.
        assertEquals(String.valueOf(colleagues.get("GroupID")), Store.table("chat_friend_applies").get(0).get("GroupID"));
    }

    /** A request to me is accepted: we become friends and a greeting goes to the new friend. */
    @Test
    public void friendRequestAccepted() {
        // A pending request (Status 0) from 20004 to me, with group 0.
        Store.insert("chat_friend_applies", "FriendApplyID", row("FromUserID", "20004", "UserID", ME, "GroupID", "0",
                "ApplyContent", "我是小刚", "Status", 0));
        AcceptFriendActivity requests = fromChatTab(R.id.tet_notifition, AcceptFriendActivity.class);
        waitScreen(requests, "小刚");
        tap(requests, "接受");
        waitFor("the new friend", () -> Store.find("chat_friends", "UserId", "20004") != null);
        // The conversation with 20004 is expected to hold 2 messages, and the first of them is the
        // greeting checked below.
        waitFor("the greeting", () -> messages("20004").size() == 2);
        assertEquals("我们已经是好友，快来和我聊天吧！", ((EMTextMessageBody) messages("20004").get(0).getBody()).getMessage());
    }

    /** A request I sent, still waiting, opens nothing when tapped; only requests to me open the person. */
    @Test
    public void sentRequestIsNotOpened() {
        Store.insert("chat_friend_applies", "FriendApplyID", row("FromUserID", ME, "UserID", "20004", "GroupID", "0",
                "ApplyContent", "我是测试用户", "Status", 0));
        AcceptFriendActivity requests = fromChatTab(R.id.tet_notifition, AcceptFriendActivity.class);
        waitScreen(requests, "等待通过");
        row(requests.findViewById(R.id.acceptfriend_rexyxler), 0).performClick();
        // getNextStartedActivity returns null when the tap started nothing.
        assertNull(shadowOf(requests).getNextStartedActivity());
        assertTrue(!requests.isFinishing());
    }

    /** The chat tab's contacts show friends by friend group; a tap opens the chat with them. */
    @Test
    public void contactOpensChat() {
        friend("20002", "小明", 0);
        friend("20003", "小红", 0);
        MainChartActivity contacts = fromChatTab(R.id.tet_phonelist, MainChartActivity.class);
        ((android.support.v4.view.ViewPager) contacts.findViewById(R.id.businessViewpager)).setCurrentItem(1);
        // Page 1 of the pager holds the contacts; waitView lays the screen out until 小红 shows.
        waitView(contacts, "小红");
        android.widget.ExpandableListView list = contacts.findViewById(R.id.expandableListView);
        // Only rows laid out as children are searched. The flat position passed to
        // performItemClick is the first visible position plus the child index.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleText(list.getChildAt(i)).contains("小红")) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
            }
        }
        Intent next = nextStarted(contacts);
        assertEquals(NewChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20003", next.getStringExtra("userId"));
    }

    /** A friend with neither remark nor nickname and a short mobile number is listed under "未设置昵称". */
    @Test
    public void contactWithShortMobileIsListed() {
        friend("20002", "小明", 0);
        // An empty nickname, no remark and a 7-digit mobile number; the row must still be listed,
        // under 未设置昵称.
        friend("20004", "", 0).put("Mobile", "1234567");
        MainChartActivity contacts = fromChatTab(R.id.tet_phonelist, MainChartActivity.class);
        ((android.support.v4.view.ViewPager) contacts.findViewById(R.id.businessViewpager)).setCurrentItem(1);
        waitView(contacts, "小明");
        assertTrue(screen(contacts).contains("未设置昵称"));
    }

    /** Contacts are sorted by the first letter of remark, else nickname (pinyin for Chinese), others last. */
    @Test
    public void contactsSortedByPinyin() {
        friend("20002", "张三", 0);
        friend("20003", "阿明", 0);
        friend("20004", "123", 0);
        friend("20005", "bob", 0);
        friend("20006", "Zed", 0).put("Remark", "老王");
        ChatBookListActivity book = start(ChatBookListActivity.class, new Intent());
        RecyclerView list = book.findViewById(R.id.rec_userlist);
        // Called first for index 4, so the loop below starts once all five rows are held and laid
        // out.
        row(list, 4);
        List<String> order = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // The first line of a row's text is the shown name.
            order.add(visibleText(row(list, i)).split("\n")[0]);
        }
        // 阿 (a), bob (b), the remark 老王 (l) taking the place of Zed, 张 (z), and the entry that
        // starts with a digit last.
        assertEquals(Arrays.asList("阿明", "bob", "老王", "张三", "123"), order);
    }

    /** From a long press on a friend group in the contacts, a group is created; the default group can be neither renamed nor deleted. */
    @Test
    public void friendGroupsAreManaged() {
        friend("20002", "小明", 0);
        MainChartActivity contacts = fromChatTab(R.id.tet_phonelist, MainChartActivity.class);
        ((android.support.v4.view.ViewPager) contacts.findViewById(R.id.businessViewpager)).setCurrentItem(1);
        waitView(contacts, "小明");
        android.widget.ExpandableListView list = contacts.findViewById(R.id.expandableListView);
        // Turns group 0 into its flat list position, and the child index below subtracts the first
        // visible position from it.
        int header = list.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForGroup(0));
        // The long-click listener is called directly, with the header's view and position.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(header - list.getFirstVisiblePosition()), header, 0);
        // tet_fenzu in the long-press popup opens the friend-group manager.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tet_fenzu).performClick();
        ManageGroupActivity manage = follow(contacts, ManageGroupActivity.class);
        // Row 0 is the default group, which refuses a rename with a toast.
        row(manage.findViewById(R.id.rv_grouping), 0).findViewById(R.id.ll).performClick();
        assertTrue(toasted("默认分组不能修改！"));

        tap(manage, R.id.ll_add_grouping);
        android.app.Dialog add = ShadowDialog.getLatestDialog();
        // Confirming with an empty name gives a toast, and no group is added.
        add.findViewById(R.id.tv_confirm).performClick();
        assertTrue(toasted("请输入分组名！"));
        ((EditText) add.findViewById(R.id.et_name)).setText("同事");
        add.findViewById(R.id.tv_confirm).performClick();
        waitScreen(manage, "同事");
        // get(1) expects exactly one group row, the default one, before the new 同事 row.
        assertEquals("同事", Store.table("chat_friend_groups").get(1).get("GroupName"));
    }

    /** Leaving the group picker of the remark screen with back keeps the screen and its group. */
    @Test
    public void groupPickerLeftWithBackKeepsGroup() {
        SetRemarksGroupActivity remark = start(SetRemarksGroupActivity.class, new Intent().putExtra("FriendID", "20002")
                .putExtra("FriendName", "小明").putExtra("groupID", "0").putExtra("groupName", "我的好友"));
        tap(remark, R.id.setremarks_llgroup);
        // Back from the picker arrives as RESULT_CANCELED with null data, and the screen must keep
        // the group it was given.
        shadowOf(remark).receiveResult(nextStarted(remark), Activity.RESULT_CANCELED, null);
        assertEquals("我的好友", text(remark, R.id.setremarks_groupname));
    }

    /** My signature is edited from my chat profile. */
    @Test
    public void signatureIsEdited() {
        // The user icon on the chat tab's header opens my own chat profile.
        PersonZiliaoActivity me = fromChatTab(R.id.img_chat_usericon, PersonZiliaoActivity.class);
        tap(me, R.id.rel_qianming);
        FriendQianmingActivity sign = launch(FriendQianmingActivity.class, nextStarted(me));
        type(sign, R.id.edit_qianming, "");
        // An empty signature is refused with a toast, and the screen stays open.
        tap(sign, R.id.tv_right);
        assertTrue(toasted("您还没有编辑签名哦"));
        type(sign, R.id.edit_qianming, "今天也要开心");
        tap(sign, R.id.tv_right);
        waitFor("the screen to close", sign::isFinishing);
        // The new signature must reach both the core user row and App.user.
        assertEquals("今天也要开心", Store.find("coreUsers", "UserId", ME).get("Signature"));
        assertEquals("今天也要开心", App.user.Signature);
    }

    /** A friend is reported from their profile; the report is kept for the friend. */
    @Test
    public void friendIsReported() {
        friend("20002", "小明", 0);
        ChatPersonDetailActivity profile = start(ChatPersonDetailActivity.class, new Intent().putExtra("user_id", "20002"));
        waitScreen(profile, "小明");
        tap(profile, R.id.tet_complain);
        ChatReportActivity report = launch(ChatReportActivity.class, nextStarted(profile));
        // Row 1 of the report reasons is expected to be 违法信息, which the stored Reason confirms.
        row(report.findViewById(R.id.recycler_report), 1).performClick();
        tap(report, R.id.tet_report);
        // Polls until the complaint row exists, since the report is sent asynchronously.
        waitFor("the report kept", () -> !Store.table("recComplaints").isEmpty());
        Map<String, Object> kept = Store.table("recComplaints").get(0);
        assertEquals("20002", kept.get("UserId"));
        assertEquals("违法信息", kept.get("Reason"));
    }

    /** The new-friends screen of the chat tab suggests people who share a group chat with me. */
    @Test
    public void peopleIMayKnowAreSuggested() {
        friend("20002", "小明", 0);
        // 20002 is already a friend and 20003 is not; both share this group with me.
        group("100220", "同学群", 0, "20002", ME, "20003");
        AcceptFriendActivity requests = fromChatTab(R.id.tet_notifition, AcceptFriendActivity.class);
        tap(requests, R.id.ll_set);
        NewFriendMessageActivity add = launch(NewFriendMessageActivity.class, nextStarted(requests));
        // 用户20003 is the nickname that the group helper gives member 20003.
        waitScreen(add, "用户20003");
        assertTrue(!screen(add).contains("用户20002"));
    }

    /** The phone's contacts are looked up: one who uses the app is listed and can be asked from there. */
    @Test
    public void phoneContactIsFoundAndAsked() {
        // Column names of the phone contacts rows that the screen reads: name, sort key, contact
        // id and number.
        android.database.MatrixCursor phones = new android.database.MatrixCursor(new String[]{"display_name", "sort_key", "contact_id", "data1"});
        phones.addRow(new Object[]{"红红", "hong", 1, "13900000003"});
        // Registered under the contacts authority. query returns the same one-row cursor for any
        // uri and arguments.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("com.android.contacts", new android.content.ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return phones; }
            @Override public String getType(android.net.Uri u) { return null; }
            @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
            @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
            @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
        });
        // Granted beforehand, so the contacts screen can read without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        AcceptFriendActivity requests = fromChatTab(R.id.tet_notifition, AcceptFriendActivity.class);
        tap(requests, R.id.ll_set);
        NewFriendMessageActivity add = launch(NewFriendMessageActivity.class, nextStarted(requests));
        tap(add, R.id.newfriend_relative_lxr);
        AddressBookActivity book = follow(add, AddressBookActivity.class);
        // addressbook_recycle_tj on row 0 starts the request flow for that contact.
        row(book.findViewById(R.id.address_recycle_y), 0).findViewById(R.id.addressbook_recycle_tj).performClick();
        // The contact's number is expected to belong to user 20003 in the Store.
        assertEquals("20003", follow(book, SendVerifyActivity.class).getIntent().getStringExtra("userId"));
    }

    /** People nearby are listed from my position: those within reach, not those far away. */
    @Test
    public void peopleNearbyAreListed() {
        // Gives 20002 a stored position, so that user counts as nearby.
        Store.find("chatUsers", "UserID", "20002").put("Location", "116.40,39.91");
        // With GPS enabled, the screen can get my position instead of stopping at a disabled
        // provider.
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        AcceptFriendActivity requests = fromChatTab(R.id.tet_notifition, AcceptFriendActivity.class);
        tap(requests, R.id.ll_set);
        NewFriendMessageActivity add = launch(NewFriendMessageActivity.class, nextStarted(requests));
        tap(add, R.id.newfriend_relative_fj);
        // the consent popup: 继续
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.warnpopup_confirm).performClick();
        // Opened only after the consent popup's confirm.
        NearbyActivity nearby = launch(NearbyActivity.class, nextStarted(add));
        waitScreen(nearby, "小明");
        // 小刚 is expected to be beyond reach and must not be listed.
        assertTrue(!screen(nearby).contains("小刚"));
    }

    /** A shop's welcome text set in my chat profile is what customers are greeted with. */
    @Test
    public void welcomeTextGreetsCustomers() {
        PersonZiliaoActivity me = fromChatTab(R.id.img_chat_usericon, PersonZiliaoActivity.class);
        tap(me, R.id.rel_zixun);
        Intent edit = nextStarted(me);
        AlterNameActivity alter = launch(AlterNameActivity.class, edit);
        type(alter, R.id.edit_content, "欢迎来到优品生活馆");
        tap(alter, R.id.tv_save);
        // The edit screen's result is handed back to my profile by hand, as in the group picker
        // test.
        shadowOf(me).receiveResult(edit, Activity.RESULT_OK, shadowOf(alter).getResultIntent());
        waitFor("the welcome text kept", () -> "欢迎来到优品生活馆".equals(Store.find("coreUsers", "UserId", ME).get("WelcomeTips")));

        // a customer opens the shop's chat
        User customer = new User();
        // Switches App.user to a customer; the chat client stays logged in as ME.
        customer.userId = "20002";
        customer.userName = "小明";
        customer.token = "t-20002";
        App.getInstance().setUser(customer);
        // type 1 with ME as the partner opens the chat as a shop chat.
        NewChatActivity chat = start(NewChatActivity.class, new Intent().putExtra("userId", ME).putExtra("type", 1));
        // The greeting lands in the conversation keyed by the shop's id, ME.
        waitFor("the greeting", () -> !messages(ME).isEmpty());
        assertEquals("欢迎来到优品生活馆", ((EMTextMessageBody) messages(ME).get(0).getBody()).getMessage());
    }

    /** The setting "accept messages from strangers", once turned off, shows off when my profile is opened again. */
    @Test
    public void strangerSettingIsKept() {
        PersonZiliaoActivity me = fromChatTab(R.id.img_chat_usericon, PersonZiliaoActivity.class);
        // Waits until the loading dialog has closed, so the toggle is tapped only after the stored
        // setting is shown.
        waitFor("my settings loaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        tap(me, R.id.togglebtn_sendmsg_tome);
        waitFor("turned off", () -> Integer.valueOf(0).equals(Store.find("coreUsers", "UserId", ME).get("IsReceiveStranger")));
        // opened again, a tap turns it back on
        PersonZiliaoActivity again = start(PersonZiliaoActivity.class, new Intent());
        // The second profile has its own loading dialog to wait out before the tap.
        waitFor("my settings loaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        tap(again, R.id.togglebtn_sendmsg_tome);
        waitFor("turned on", () -> Integer.valueOf(1).equals(Store.find("coreUsers", "UserId", ME).get("IsReceiveStranger")));
    }

    /** Row i of a list once the adapter holds it, laid out so that it can be tapped. */
    static View row(RecyclerView rv, int i) {
        // Waits until the adapter exists and holds more than i items.
        waitFor("row " + i, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        // Measured 20000 pixels tall so that far rows are laid out too.
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and
        // h.itemView would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        return h.itemView;
    }

    /** A request accepted makes each the other's friend, no third user's; the contacts' group chats are the user's own. */
    @Test
    public void acceptedFriendIsEachOthersAlone() {
        Store.insert("chat_friend_applies", "FriendApplyID", row("FromUserID", "20004", "UserID", ME, "GroupID", "0",
                "ApplyContent", "我是小刚", "Status", 0));
        // A group chat of ME and 20004, and another of 20003 alone; 20003 must see only the
        // second.
        group("100240", "球友群", 0, ME, "20004");
        group("100241", "读书会", 0, "20003");
        AcceptFriendActivity requests = fromChatTab(R.id.tet_notifition, AcceptFriendActivity.class);
        tap(requests, "接受");
        // Status 1 in the request row marks it as accepted.
        waitFor("accepted", () -> Integer.valueOf(1).equals(Store.table("chat_friend_applies").get(0).get("Status")));

        // signInAs adds a core user row with its own token and makes that user App.user.
        signInAs("20004", "小刚");
        waitScreen(start(ChatBookListActivity.class, new Intent()), "测试用户");
        ChatPersonDetailActivity me = start(ChatPersonDetailActivity.class, new Intent().putExtra("user_id", ME));
        // Seen by 20004, my profile shows the delete control and hides the add control, as for a
        // friend.
        waitFor("a friend's profile", () -> me.findViewById(R.id.tet_delete_friend).getVisibility() == View.VISIBLE
                && me.findViewById(R.id.lay_add_friend).getVisibility() == View.GONE);

        signInAs("20003", "小红");
        // 20003 sees 20004 as a stranger, because the acceptance made friends of only the two
        // users in the request.
        ChatPersonDetailActivity him = start(ChatPersonDetailActivity.class, new Intent().putExtra("user_id", "20004"));
        waitFor("a stranger's profile", () -> him.findViewById(R.id.lay_add_friend).getVisibility() == View.VISIBLE
                && him.findViewById(R.id.tet_delete_friend).getVisibility() == View.GONE);
        ChatBookListActivity book = start(ChatBookListActivity.class, new Intent());
        ((android.support.v4.view.ViewPager) book.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Page 2 of the book lists group chats; only 20003's own 读书会 may show.
        waitScreen(book, "读书会");
        assertTrue(!screen(book).contains("球友群"));
    }
}
