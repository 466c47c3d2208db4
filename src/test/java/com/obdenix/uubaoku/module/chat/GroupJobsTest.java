/*
 * Drives the group-chat screens under Robolectric and checks the results either in the stub
 * server's tables, read through Store, or in the intent a screen starts next. Each test seeds
 * groups or friends through inherited helpers, opens a screen, taps its views, and polls with
 * waitFor until the UI or the tables reach the expected state. The private helpers cover the
 * repeated steps: memberIds reads a group's member rows, settingsOf walks from a group's chat to
 * its settings, confirmPopup answers the latest warning popup, and pickFriend ticks a friend in an
 * expandable picker list.
 */
package com.obdenix.uubaoku.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.ScanActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.chat.activity.AddChatQunActivity;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatBanSendExpireTimeActivity;
import com.obdenix.uubaoku.module.chat.activity.GroupChatDetailActivity;
import com.obdenix.uubaoku.module.chat.activity.GroupChatDetail_ServiceUserActivity;
import com.obdenix.uubaoku.module.chat.activity.GroupChatPersonDetailActivity;
import com.obdenix.uubaoku.module.chat.activity.GroupChatScanDetailActivity;
import com.obdenix.uubaoku.module.chat.activity.GroupsManageActivity;
import com.obdenix.uubaoku.module.chat.activity.GroupsMemberActivity;
import com.obdenix.uubaoku.module.chat.activity.MainChartActivity;
import com.obdenix.uubaoku.module.chat.activity.NewGroupChatActivity;
import com.obdenix.uubaoku.module.chat.activity.SetGroupGgActivity;
import com.obdenix.uubaoku.module.chat.activity.SetNickNameRemarkActivity;
import com.obdenix.uubaoku.stubserver.Store;
import com.obdenix.uubaoku.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Group chats: settings, customer-service groups, members, sharing, creating, joining and handing over. */
public class GroupJobsTest extends ChatTestSupport {

    /**
     * Scans every row of chat_group_members and keeps the UserID of each row whose IMGroupID
     * equals the given id, in table order; an unknown group gives an empty list. String.valueOf
     * turns a stored Integer such as 20002 into "20002", so the result can be compared with string
     * ids like ME.
     */
    private static List<String> memberIds(String imGroupId) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> m : Store.table("chat_group_members")) {
            if (imGroupId.equals(m.get("IMGroupID"))) {
                ids.add(String.valueOf(m.get("UserID")));
            }
        }
        return ids;
    }

    /**
     * The chat screen takes the group id under the extra "userId". An opening parenthesis on
     * screen is the sign that the group has loaded. The settings icon's started intent is then
     * launched as GroupChatDetailActivity, so this helper only suits groups whose settings open
     * that screen.
     */
    private static GroupChatDetailActivity settingsOf(String imGroupId) {
        NewGroupChatActivity chat = start(NewGroupChatActivity.class, new Intent().putExtra("userId", imGroupId));
        waitFor("the group loaded", () -> screen(chat).contains("("));
        tap(chat, R.id.ll_share1);
        return launch(GroupChatDetailActivity.class, nextStarted(chat));
    }

    /**
     * Reads the most recent PopupWindow recorded by the application's shadow and clicks its
     * confirm button; it must run right after the tap that shows the popup, or it finds an older
     * popup or none.
     */
    private static void confirmPopup() {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.warnpopup_confirm).performClick();
    }

    /** The owner renames the group from its settings, then dissolves it. */
    @Test
    public void ownerRenamesAndDissolves() {
        group("100200", "读书会", 0, ME, "20002", "20003");
        GroupChatDetailActivity settings = settingsOf("100200");
        // The header shows the member count, three here: ME plus the two others.
        waitScreen(settings, "3人");
        assertEquals("解散群聊", text(settings, R.id.tet_delete_bottom));

        tap(settings, R.id.tet_group_name);
        SetNickNameRemarkActivity name = launch(SetNickNameRemarkActivity.class, nextStarted(settings));
        // A one-character name is refused with a toast asking for at least two characters, and
        // nothing is saved; the valid name is then typed over it.
        type(name, R.id.edit_input, "书");
        tap(name, "保存");
        assertTrue(toasted("长度不少于2个字符"));
        type(name, R.id.edit_input, "读书小组");
        tap(name, "保存");
        // The save goes through the stub server, so the test polls the stored group row rather
        // than the screen.
        waitFor("the new name", () -> "读书小组".equals(Store.find("chat_groups", "IMGroupID", "100200").get("GroupName")));

        tap(settings, R.id.tet_delete_bottom);
        confirmPopup();
        // Dissolving deletes the group row, and the next line checks that its member rows are gone
        // as well.
        waitFor("the group gone", () -> Store.find("chat_groups", "IMGroupID", "100200") == null);
        assertTrue(memberIds("100200").isEmpty());
    }

    /** A member who doesn't own the group can't rename it, and quitting removes only them. */
    @Test
    public void memberCannotRenameAndQuits() {
        group("100201", "家长群", 0, "20002", ME, "20003");
        GroupChatDetailActivity settings = settingsOf("100201");
        // A non-owner gets the exit label on the bottom button where the owner gets the dissolve
        // label.
        waitFor("the exit button", () -> "退出群聊".equals(text(settings, R.id.tet_delete_bottom)));
        tap(settings, R.id.tet_group_name);
        assertTrue(toasted("只有群主和管理员才能修改"));

        tap(settings, R.id.tet_delete_bottom);
        confirmPopup();
        waitFor("me out of the group", () -> !memberIds("100201").contains(ME));
        // Three members minus me leaves two, and the group row itself must still exist.
        assertEquals(2, memberIds("100201").size());
        assertNotNull(Store.find("chat_groups", "IMGroupID", "100201"));
    }

    /** A customer pins a shop's customer-service group from its settings. */
    @Test
    public void customerPinsServiceGroup() {
        // Type 3 makes a customer-service group, whose settings open
        // GroupChatDetail_ServiceUserActivity, so settingsOf cannot be used and the steps are
        // written out.
        group("100202", "优品生活馆客服", 3, "20002", ME);
        NewGroupChatActivity chat = start(NewGroupChatActivity.class, new Intent().putExtra("userId", "100202"));
        waitScreen(chat, "优品生活馆客服");
        tap(chat, R.id.ll_share1);
        GroupChatDetail_ServiceUserActivity settings = launch(GroupChatDetail_ServiceUserActivity.class, nextStarted(chat));
        waitScreen(settings, "优品生活馆客服");
        tap(settings, R.id.togglebtn_totop);
        // IsTop is stored as an Integer; equals on Integer.valueOf(1) returns false for a missing
        // value, so the wait keeps polling instead of failing on unboxing.
        waitFor("the pin", () -> Integer.valueOf(1).equals(Store.find("chat_groups", "IMGroupID", "100202").get("IsTop")));
    }

    /** The owner bans a member for an hour; the member's page then shows the ban. */
    @Test
    public void ownerBansMember() {
        group("100203", "球友群", 0, ME, "20002");
        GroupChatDetailActivity settings = settingsOf("100203");
        // Row 1 of the member grid is the second entry; the wait on the member's name below
        // confirms it opens 20002.
        FriendJobsTest.row(settings.findViewById(R.id.rec_groupmember), 1).performClick();
        GroupChatPersonDetailActivity member = launch(GroupChatPersonDetailActivity.class, nextStarted(settings));
        waitScreen(member, "用户20002");
        tap(member, R.id.lay_jy);
        ChatBanSendExpireTimeActivity ban = launch(ChatBanSendExpireTimeActivity.class, nextStarted(member));
        // The one-hour option, submitted next; the screen finishing is taken as the sign that the
        // ban was stored.
        tap(ban, R.id.tet_hour_1);
        tap(ban, R.id.tet_submit);
        waitFor("the ban set", ban::isFinishing);
        Map<String, Object> banned = null;
        for (Map<String, Object> m : Store.table("chat_group_members")) {
            if ("100203".equals(m.get("IMGroupID")) && "20002".equals(String.valueOf(m.get("UserID")))) {
                banned = m;
            }
        }
        // BanSendUntil is epoch milliseconds. A ban ending 3,600,000 ms after submit, checked 2 s
        // later, gives 3,598,000 / 1000 = 3598 seconds left, which falls inside (3500, 3600] and
        // so leaves up to 100 s for the test's own delay.
        long left = (((Number) banned.get("BanSendUntil")).longValue() - System.currentTimeMillis()) / 1000;
        assertTrue("about an hour: " + left, left > 3500 && left <= 3600);
    }

    /** The owner lifts a member's ban; the group is told by the member's name. */
    @Test
    public void ownerLiftsBan() {
        group("100205", "球友群", 0, ME, "20002");
        // Seeds an active one-hour ban straight into the store; UserID is stored as an Integer
        // here, hence Integer.valueOf(20002).
        for (Map<String, Object> m : Store.table("chat_group_members")) {
            if ("100205".equals(m.get("IMGroupID")) && Integer.valueOf(20002).equals(m.get("UserID"))) {
                m.put("BanSendUntil", System.currentTimeMillis() + 3_600_000L);
            }
        }
        GroupChatDetailActivity settings = settingsOf("100205");
        FriendJobsTest.row(settings.findViewById(R.id.rec_groupmember), 1).performClick();
        GroupChatPersonDetailActivity member = launch(GroupChatPersonDetailActivity.class, nextStarted(settings));
        // The seeded ban makes the member page show the time left, which proves the page has
        // loaded.
        waitScreen(member, "禁言还剩");
        tap(member, R.id.lay_jy);
        // On a banned member, tapping the ban row opens a dialog instead of the time picker; its
        // delete button lifts the ban.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.friendset_dialog_delete).performClick();
        // Waits on the suffix alone, then checks that the full message names the member by the
        // display name shown on their page.
        waitFor("the group told", () -> messages("100205").stream().anyMatch(m -> m.getStringAttribute("content", "").endsWith("被取消禁言")));
        assertTrue(messages("100205").stream().anyMatch(m -> "用户20002被取消禁言".equals(m.getStringAttribute("content", ""))));
    }

    /**
     * A non-owner opening the ban screen directly, with the member under "user_id" and the group
     * under "id", is refused with a toast, and the screen stays open.
     */
    @Test
    public void memberCannotBan() {
        group("100204", "球友群", 0, "20002", ME, "20003");
        ChatBanSendExpireTimeActivity ban = start(ChatBanSendExpireTimeActivity.class, new Intent()
                .putExtra("user_id", "20003").putExtra("id", "100204"));
        tap(ban, R.id.tet_min_10);
        tap(ban, R.id.tet_submit);
        waitToast("只有群主和管理员才能禁言");
        assertFalse(ban.isFinishing());
    }

    /** Friends picked in the share picker go back to the caller. */
    @Test
    public void shareTargetsArePicked() {
        friend("20002", "小明", 0);
        friend("20003", "小红", 0);
        // Type 2 opens the picker for choosing share targets.
        AddOrSelectFriendActivity pick = start(AddOrSelectFriendActivity.class, new Intent().putExtra("type", 2));
        // Submitting with nothing picked only toasts; the screen stays open.
        tap(pick, R.id.tet_submit);
        assertTrue(toasted("请选择好友"));
        // Child 1 of friend group 0 is the second friend, 20003, which is what the result must
        // hold.
        pickFriend(pick, 0, 1);
        // Called before the submit button is tapped a second time in the same test.
        afterTapGuard();
        tap(pick, R.id.tet_submit);
        assertTrue(pick.isFinishing());
        // The picked friends come back as an ArrayList of User under "data_share_friends", so the
        // cast is unchecked.
        Intent result = shadowOf(pick).getResultIntent();
        @SuppressWarnings("unchecked")
        ArrayList<User> friends = (ArrayList<User>) result.getSerializableExtra("data_share_friends");
        assertEquals(1, friends.size());
        assertEquals("20003", friends.get(0).userId);
    }

    /** A friend with no nickname and a mobile shorter than 11 characters is listed by that mobile in the picker. */
    @Test
    public void friendWithShortMobileIsListed() {
        // friend returns the stored row, so its Mobile can be replaced; the nickname is empty and
        // the mobile has only five characters.
        friend("20002", "", 0).put("Mobile", "10086");
        AddOrSelectFriendActivity pick = start(AddOrSelectFriendActivity.class, new Intent().putExtra("type", 2));
        waitScreen(pick, "10086");
    }

    /** A group is created from picked friends and a name; its chat opens. */
    @Test
    public void groupIsCreated() {
        friend("20002", "小明", 0);
        friend("20003", "小红", 0);
        // Type 0 opens the picker for creating a group; both friends are ticked.
        AddOrSelectFriendActivity pick = start(AddOrSelectFriendActivity.class, new Intent().putExtra("type", 0));
        pickFriend(pick, 0, 0);
        pickFriend(pick, 0, 1);
        tap(pick, R.id.tet_submit);
        SetNickNameRemarkActivity name = launch(SetNickNameRemarkActivity.class, nextStarted(pick));
        type(name, R.id.edit_input, "周末爬山");
        tap(name, "保存");
        // Saving the name starts the new group's chat straight away; its "userId" extra carries
        // the new IMGroupID.
        Intent chat = nextStarted(name);
        assertEquals(NewGroupChatActivity.class.getName(), chat.getComponent().getClassName());
        String imGroupId = chat.getStringExtra("userId");
        assertEquals("周末爬山", Store.find("chat_groups", "IMGroupID", imGroupId).get("GroupName"));
        // Two picked friends plus me gives three members.
        assertEquals(3, memberIds(imGroupId).size());
        assertTrue(memberIds(imGroupId).contains(ME));
    }

    /** From the contacts: "new group chat" on the group tab makes a group of the picked friends and opens it. */
    @Test
    public void groupIsCreatedFromContacts() {
        friend("20002", "小明", 0);
        friend("20003", "小红", 0);
        MainChartActivity contacts = fromChatTab(R.id.tet_phonelist, MainChartActivity.class);
        tap(contacts, R.id.lay_addqun);
        AddChatQunActivity pick = follow(contacts, AddChatQunActivity.class);
        // Submitting before anything is picked only toasts.
        tap(pick, R.id.ll_set);
        assertTrue(toasted("请选择好友"));
        pickFriend(pick, 0, 0);
        pickFriend(pick, 0, 1);
        afterTapGuard();
        tap(pick, R.id.ll_set);
        Intent chat = nextStarted(pick);
        assertEquals(NewGroupChatActivity.class.getName(), chat.getComponent().getClassName());
        // The two picked friends plus me.
        assertEquals(3, memberIds(chat.getStringExtra("userId")).size());
    }

    /** The group's member picker: the owner's row tapped before the members have come does nothing; once in, it picks the owner. */
    @Test
    public void ownerRowTappedBeforeTheMembersCome() {
        group("100243", "徒步群", 0, "20002", ME, "20003");
        AddOrSelectFriendActivity pick;
        // While ANSWERING is held the stub server does not answer, so the picker starts without
        // the group's details; the finally block releases it even if start or tap throws, since
        // the wait below needs the answers.
        StubServer.ANSWERING.lock(); // a slow network: the group's details are not in yet
        try {
            pick = start(AddOrSelectFriendActivity.class, new Intent().putExtra("type", 3).putExtra("id", "100243"));
            // The owner row tapped now, before the data arrives, must leave the selection empty.
            tap(pick, R.id.lay_owner);
        } finally {
            StubServer.ANSWERING.unlock();
        }
        waitScreen(pick, "用户20002");
        assertTrue(pick.selectedFriends.isEmpty());
        tap(pick, R.id.lay_owner);
        // The same tap, made after the members have loaded, selects the owner.
        assertEquals(1, pick.selectedFriends.size());
    }

    /** A scanned group QR code leads to the group, which I join. */
    @Test
    public void groupJoinedFromQrCode() {
        // ME is not in this group, so joining it is what the test checks.
        group("100205", "跑步群", 0, "20002", "20003");
        MainActivity main = chatTab();
        // The scan entry lives in the left drawer, which must be open before it can be tapped.
        main.openLeftDrawer(); // as the home page's menu button does
        tap(main, R.id.lay_sao);
        ScanActivity scan = launch(ScanActivity.class, nextStarted(main));
        // The scan callback is called directly with the code's text, which carries the group id
        // and the inviter, so no camera is used.
        scan.onScanQRCodeSuccess("https://m.shop.example/group?gid=100205/inviteduserid=20002");
        GroupChatScanDetailActivity detail = launch(GroupChatScanDetailActivity.class, nextStarted(scan));
        waitScreen(detail, "加入群聊");
        tap(detail, "加入群聊");
        waitFor("me in the group", () -> memberIds("100205").contains(ME));
        // After joining, the next screen started is the group's chat.
        assertEquals(NewGroupChatActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    /** The owner hands the group over to another member. */
    @Test
    public void ownerHandsOver() {
        group("100206", "老群", 0, ME, "20002", "20003");
        // This screen takes the group id under "GroupID", unlike the "userId" or "id" extras used
        // by the other screens.
        GroupsManageActivity manage = start(GroupsManageActivity.class, new Intent().putExtra("GroupID", "100206"));
        tap(manage, R.id.groupsmanage_llzr);
        GroupsMemberActivity members = launch(GroupsMemberActivity.class, nextStarted(manage));
        RecyclerView list = members.findViewById(R.id.groupsmember_recycler);
        // The assertions below expect 20003 as the new owner, so row 1 of this list is that
        // member.
        FriendJobsTest.row(list, 1).performClick();
        tap(members, R.id.ll_set);
        waitToast("更换群主成功！");
        for (Map<String, Object> m : Store.table("chat_group_members")) {
            if ("100206".equals(m.get("IMGroupID"))) {
                // assertEquals boxes the comparison to a Boolean, so IsOwner must be stored as
                // Boolean true only for 20003 and false for every other member, me included.
                assertEquals("20003".equals(String.valueOf(m.get("UserID"))), m.get("IsOwner"));
            }
        }
    }

    /** The contacts' group tab lists the group chats I am in (a bee nest among them), not others' groups. */
    @Test
    public void myGroupChatsInContacts() {
        group("100230", "读书会", 0, "20002", ME);
        group("100231", "蜂巢一号", 0, ME, "20003").put("IsNest", true);
        group("100232", "别人的群", 0, "20002", "20003");
        MainChartActivity contacts = fromChatTab(R.id.tet_phonelist, MainChartActivity.class);
        // Waiting on one name ensures the list has loaded, so that the absence of the group
        // without me is meaningful.
        waitScreen(contacts, "读书会");
        assertTrue(screen(contacts).contains("蜂巢一号"));
        assertFalse(screen(contacts).contains("别人的群"));
    }

    /** The page of a member removed meanwhile closes, saying so. */
    @Test
    public void removedMembersPageCloses() {
        group("100233", "球友群", 0, ME, "20002");
        GroupChatDetailActivity settings = settingsOf("100233");
        FriendJobsTest.row(settings.findViewById(R.id.rec_groupmember), 1).performClick();
        // The started intent is kept but not launched yet, so the member can be deleted between
        // the tap and the page loading.
        Intent open = nextStarted(settings);
        // another admin removes the member before the page loads
        Store.table("chat_group_members").removeIf(m -> "100233".equals(m.get("IMGroupID")) && Integer.valueOf(20002).equals(m.get("UserID")));
        GroupChatPersonDetailActivity member = launch(GroupChatPersonDetailActivity.class, open);
        waitFor("the page to close", member::isFinishing);
        assertTrue(toasted("该成员已被删除"));
    }

    /** Ticks friend c of friend group g in a friend picker, as a tap on its row does. */
    private static void pickFriend(Activity pick, int g, int c) {
        // Waits until the first ExpandableListView in the laid-out tree has an adapter whose group
        // g holds more than c children, since the friends arrive asynchronously.
        waitFor("the friend list", () -> {
            ExpandableListView list = firstOf(laidOut(pick), ExpandableListView.class);
            return list != null && list.getExpandableListAdapter() != null
                    && list.getExpandableListAdapter().getChildrenCount(g) > c;
        });
        ExpandableListView list = firstOf(laidOut(pick), ExpandableListView.class);
        // The flat position counts group headers and visible children: with group 0 expanded,
        // child 1 sits at flat position 2, after header 0 and child 0.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
        // performItemClick with a throwaway View and id 0 reaches the list's click listeners the
        // way a real row tap would.
        list.performItemClick(new View(pick), flat, 0);
    }

    /** A group's notice shows who published it to a member; with none yet, the owner's notice screen shows the owner. */
    @Test
    public void noticeShowsItsAuthor() {
        // An empty Notice means the group has no notice yet.
        group("100242", "读书会", 0, ME, "20002").put("Notice", "");
        GroupChatDetailActivity settings = settingsOf("100242");
        waitScreen(settings, "2人");
        tap(settings, R.id.tet_group_gg);
        SetGroupGgActivity publish = launch(SetGroupGgActivity.class, nextStarted(settings));
        // With no notice, the publish screen shows the signed-in owner as its author.
        waitFor("the owner, with no notice yet", () -> "测试用户".equals(text(publish, R.id.tet_user_name)));
        type(publish, R.id.edit_input, "周六读书");
        tap(publish, R.id.tet_submit);
        waitFor("the notice kept", () -> "周六读书".equals(Store.find("chat_groups", "IMGroupID", "100242").get("Notice")));

        // Switches the signed-in user to 20002, a plain member, and reopens the same group's
        // settings.
        signInAs("20002", "小明");
        GroupChatDetailActivity member = settingsOf("100242");
        waitScreen(member, "周六读书");
        tap(member, R.id.tet_group_gg);
        SetGroupGgActivity notice = launch(SetGroupGgActivity.class, nextStarted(member));
        // The member still sees the owner, who published the notice, as its author.
        waitFor("its author", () -> "测试用户".equals(text(notice, R.id.tet_user_name)));
    }
}
