/*
 * Robolectric tests that drive the red-packet screens by taps and typing, then check the results
 * in the stub server's Store tables and in the chat client's imported messages. Sending goes
 * through openFromChat, then submit, then the pay-method dialog, then enterPayPassword, and
 * setPayPassword must run first so the stored password matches. The tests for opening and records
 * start from packFrom. It inserts an already-paid packet row and imports the matching received
 * message, so the chat has a packet to tap. Claims made by other users go straight through the
 * shop API, before the screens load.
 */
package com.obdenix.uubaoku.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import com.base.widget.PayPopup;
import com.hll.android.utils.StringUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.Enum.RedPackType;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.chat.activity.NewGroupChatActivity;
import com.obdenix.uubaoku.module.chat.activity.RedPackOpenActivity;
import com.obdenix.uubaoku.module.chat.activity.RedPackOpenReceiveActivity;
import com.obdenix.uubaoku.module.chat.activity.RedpackRecordActivity;
import com.obdenix.uubaoku.module.chat.activity.SendRedPackActivity;
import com.obdenix.uubaoku.module.my.activity.RealNameCertificationActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Red packets: sending one from a chat, its amount rules, opening one and the records. */
public class RedpackJobsTest extends ChatTestSupport {

    /**
     * The password is kept on my coreUsers row in the same encoded form the app stores, so a popup
     * entry only passes when it encodes to this value. The signed-in user object also gets a
     * balance, which the send screen can read before it asks for payment.
     */
    private static void setPayPassword(String plain) {
        Store.find("coreUsers", "UserId", ME).put("PayPwd", StringUtils.encode(plain));
        App.user.balance = 100;
    }

    /** Types the six digits of the pay password on the pay popup that is showing. */
    private static void enterPayPassword(char digit) {
        // The pay popup is a PopupWindow and not a dialog, so it is taken as the application's
        // latest popup; this only works after the pay-method row has been clicked.
        PayPopup popup = (PayPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (int i = 0; i < 6; i++) {
            // The key index is the digit less '1': '1' gives index 0 and '2' gives index 1. Six
            // presses of one key fill the six-digit password.
            popup.onNumberClick(null, null, digit - '1');
        }
    }

    /**
     * The send screen is reached the way a user reaches it, through the chat's "+" panel and its
     * 红包 entry. It is launched with the chat's own start intent, so the packet type and target id
     * are the ones the chat fills in.
     */
    private static SendRedPackActivity openFromChat(String friendId) {
        NewChatActivity chat = start(NewChatActivity.class, new Intent().putExtra("userId", friendId));
        tap(chat, "+");
        tap(chat, "红包");
        return launch(SendRedPackActivity.class, nextStarted(chat));
    }

    /**
     * Typing the amount and pressing submit runs the screen's checks. A failed check shows a
     * toast, and a passing one goes on to verification or the pay-method dialog.
     */
    private static void submit(Activity a, String money) {
        type(a, R.id.moneyEdt, money);
        tap(a, R.id.submitBtn);
    }

    /** A red packet sent from a friend's chat is paid from the balance and lands in the chat. */
    @Test
    public void redPacketIsPaidAndSentToTheChat() {
        friend("20002", "小明", 0);
        setPayPassword("111111");
        SendRedPackActivity send = openFromChat("20002");
        type(send, R.id.remarkEdt, "生日快乐");
        submit(send, "5");
        // Picking the balance row in the pay-method dialog is what opens the password popup, so it
        // has to come before the digits are entered.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_stockpail_account).performClick();
        enterPayPassword('1');

        // Payment and sending finish asynchronously, so the test waits until the friend's
        // conversation has a message.
        waitFor("the red packet message", () -> !messages("20002").isEmpty());
        EMMessage m = messages("20002").get(0);
        assertTrue(m.getBooleanAttribute("IsRed", false));
        assertEquals("【示例商城红包】生日快乐", ((EMTextMessageBody) m.getBody()).getMessage());
        // The message's HbId attribute is the key of the packet row on the server, and this is how
        // the test finds the row the payment created.
        Map<String, Object> pack = Store.find("chat_redpacks", "HbId", m.getStringAttribute("HbId", ""));
        assertEquals("5.0", pack.get("TotalMoney"));
        // An expected 495 means the 5 sent was taken from the capAccounts row on the server, which
        // holds 500 before the send.
        assertEquals(495.0, ((Number) Store.find("capAccounts", "UserId", ME).get("Balance")).doubleValue(), 0.001);
        assertTrue(send.isFinishing());
    }

    @Test
    public void wrongPayPasswordSendsNothing() {
        friend("20002", "小明", 0);
        setPayPassword("111111");
        SendRedPackActivity send = openFromChat("20002");
        submit(send, "5");
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_stockpail_account).performClick();
        // Pressing '2' six times gives 222222 against the stored 111111, so the server refuses the
        // payment.
        enterPayPassword('2');

        waitToast("支付密码错误!");
        assertTrue(messages("20002").isEmpty());
        // A refused payment leaves no packet row and no chat message, and the send screen stays
        // open so the user can try again.
        assertTrue(Store.table("chat_redpacks").isEmpty());
        assertFalse(send.isFinishing());
    }

    /** The amount is checked before any payment: range, count and the 0.01 a person minimum. */
    @Test
    public void amountAndCountRules() {
        // Starting the screen directly with a Single type and a friend id skips the chat. None of
        // the checks below reaches payment.
        SendRedPackActivity single = start(SendRedPackActivity.class, new Intent()
                .putExtra("EXTRA_TYPE", RedPackType.Single.desc()).putExtra("EXTRA_ID", "20002"));
        submit(single, "");
        assertTrue(toasted("请输入金额！"));
        submit(single, "0");
        assertTrue(toasted("红包金额要大于0！"));
        // 200.5 is above the single-packet ceiling of 200 that the toast names.
        submit(single, "200.5");
        assertTrue(toasted("红包金额不能大于200！"));
        EditText money = single.findViewById(R.id.moneyEdt);
        // Appending rather than setting the text goes through the field's input handling, which
        // keeps at most two decimals: "1.234" becomes "1.23".
        money.setText("");
        money.append("1.234");
        assertEquals("1.23", money.getText().toString());

        // groupNum 6 is the member count that the screen shows as 本群共6人.
        SendRedPackActivity group = start(SendRedPackActivity.class, new Intent()
                .putExtra("EXTRA_TYPE", RedPackType.Multi.desc()).putExtra("EXTRA_ID", "g1").putExtra("groupNum", 6));
        assertTrue(screen(group).contains("本群共6人"));
        submit(group, "1");
        assertTrue(toasted("请输入红包个数！"));
        type(group, R.id.numEdt, "0");
        submit(group, "1");
        assertTrue(toasted("数量不能小于1！"));
        type(group, R.id.numEdt, "5");
        // 0.04 shared among 5 is 0.008 each, below the 0.01 minimum, so the send is refused.
        submit(group, "0.04");
        assertTrue(toasted("每个人最少获得0.01..."));
        // The refusal comes before payment, so no pay-method dialog may be showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // a normal (not lucky) packet: the amount is per person, the total is shown multiplied
        tap(group, R.id.tv_change_right);
        type(group, R.id.moneyEdt, "1.5");
        assertEquals("¥7.5", text(group, R.id.tv_all_money));
    }

    /** A group packet whose amount is only a point so far switches to a normal packet: the screen stays, its total at zero. */
    @Test
    public void switchingKindWithOnlyAPointTypedShowsZero() {
        SendRedPackActivity group = start(SendRedPackActivity.class, new Intent()
                .putExtra("EXTRA_TYPE", RedPackType.Multi.desc()).putExtra("EXTRA_ID", "g1").putExtra("groupNum", 6));
        // A lone "." is not a number. Switching the kind has to turn it into a total of zero while
        // the screen stays open.
        type(group, R.id.moneyEdt, ".");
        tap(group, R.id.tv_change_right);
        assertEquals("¥0.0", text(group, R.id.tv_all_money));
        assertFalse(group.isFinishing());
    }

    /** Without real-name verification the send asks for it, and the ask's 确定 leads to the verification screen. */
    @Test
    public void unverifiedUserIsSentToVerification() {
        // IsAuthenticate 0 marks the signed-in user as unverified, so submit asks for verification
        // instead of payment.
        App.user.IsAuthenticate = 0;
        SendRedPackActivity send = start(SendRedPackActivity.class, new Intent()
                .putExtra("EXTRA_TYPE", RedPackType.Single.desc()).putExtra("EXTRA_ID", "20002"));
        submit(send, "5");
        viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The 确定 button of the verification dialog has to start the real-name certification screen
        // from the send screen.
        assertEquals(RealNameCertificationActivity.class.getName(), nextStarted(send).getComponent().getClassName());
    }

    /** A friend's red packet in the chat is opened: the money is claimed and the chat is told. */
    @Test
    public void friendsRedPacketIsOpened() {
        friend("20002", "小明", 0);
        // The packet is 8.00 in a single share and is sent by the friend into my one-to-one chat
        // with them.
        String hbId = packFrom("20002", "8.00", 1);
        NewChatActivity chat = start(NewChatActivity.class, new Intent().putExtra("userId", "20002"));
        // The row has to be bound before it can be tapped. Tapping the packet message opens the
        // open dialog, and ll_redpack in it is the button that claims the packet.
        waitFor("the chat list", () -> messageRow(chat, 0) != null);
        tapMessage(chat, 0);
        waitFor("the open dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_redpack).performClick();

        Intent opened = nextStarted(chat);
        assertEquals(RedPackOpenReceiveActivity.class.getName(), opened.getComponent().getClassName());
        // The claim adds a second message, the notice at index 1, after the packet message at
        // index 0.
        waitFor("the claim notice", () -> messages("20002").size() == 2);
        assertEquals("测试用户领取了小明的红包", ((EMTextMessageBody) messages("20002").get(1).getBody()).getMessage());
        List<Map<String, Object>> claims = Store.table("chat_redpack_claims");
        // The claim row keeps the amount as the text "8.00", and my account's RedPacketAmount goes
        // up by 8.0.
        assertEquals("8.00", claims.get(0).get("ReciveMoney"));
        assertEquals(8.0, ((Number) Store.find("capAccounts", "UserId", ME).get("RedPacketAmount")).doubleValue(), 0.001);

        RedPackOpenReceiveActivity detail = launch(RedPackOpenReceiveActivity.class, opened);
        waitScreen(detail, "小明的红包");
        assertTrue(screen(detail).contains("8.00"));
        // An empty thank-you remark is refused with a toast. A filled one is written onto my claim
        // row.
        tap(detail, R.id.tv_send);
        assertTrue(toasted("留言不能为空"));
        type(detail, R.id.et_remark, "谢谢老板");
        tap(detail, R.id.tv_send);
        waitFor("the message kept", () -> "谢谢老板".equals(claims.get(0).get("Remark")));
        // ll_set leads to my records, where the total received is the 8.00 from this one claim.
        tap(detail, R.id.ll_set);
        RedpackRecordActivity records = launch(RedpackRecordActivity.class, nextStarted(detail));
        waitScreen(records, "测试用户共收到");
        assertEquals("8.00元", text(records, R.id.tv_money));
    }

    /** In a group: a 拼手气 packet's shares all claimed, the largest (mine, the last) shows as the best luck, with the time it was claimed. */
    @Test
    public void luckyPacketsLargestClaimIsBestLuck() {
        // Group 100400 has the sender 20002, me and 20003. The packet is 1.01 in 2 shares of type
        // 3.
        group("100400", "家人群", 0, "20002", ME, "20003");
        String hbId = packFrom("20002", "1.01", 2, 3, "100400");
        // 20003 claims first straight through the API, so my claim through the screen is the last
        // share: 1.01 − 0.50 = 0.51.
        ServiceFactory.getShopApi().getRedpack("20003", hbId).toBlocking().first(); // 小红 took 0.50 first
        NewGroupChatActivity chat = start(NewGroupChatActivity.class, new Intent().putExtra("userId", "100400"));
        waitFor("the chat list", () -> messageRow(chat, 0) != null);
        tapMessage(chat, 0);
        waitFor("the open dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_redpack).performClick();

        // Both shares are taken, so the detail screen reports the packet as all claimed.
        RedPackOpenReceiveActivity detail = launch(RedPackOpenReceiveActivity.class, nextStarted(chat));
        waitScreen(detail, "已被抢完");
        RecyclerView claims = detail.findViewById(R.id.myRecyclerview);
        // The RecyclerView needs a layout pass before it has child rows to count.
        laidOut(detail);
        assertEquals(2, claims.getChildCount());
        View mine = null;
        for (int i = 0; i < claims.getChildCount(); i++) {
            View r = claims.getChildAt(i);
            // My row is the one showing 0.51元. The tv_lucky mark has to be visible on that row and
            // on no other.
            boolean isMine = "0.51元".equals(((TextView) r.findViewById(R.id.tv_money)).getText().toString());
            assertEquals(isMine, r.findViewById(R.id.tv_lucky).getVisibility() == View.VISIBLE);
            mine = isMine ? r : mine;
        }
        // The claim time has to be shown in the "yyyy-MM-dd  HH:mm" pattern, with two spaces, and
        // be close to now.
        assertTrue(justNow(((TextView) mine.findViewById(R.id.tv_time)).getText().toString(), "yyyy-MM-dd  HH:mm"));
    }

    /** The sender's view of a claimed packet lists who took it and the day it was taken. */
    @Test
    public void sentPacketListsWhoClaimedIt() {
        String hbId = packFrom(ME, "8.00", 1);
        ServiceFactory.getShopApi().getRedpack("20002", hbId).toBlocking().first();
        RedPackOpenActivity sent = start(RedPackOpenActivity.class, new Intent().putExtra("redpackId", hbId));
        waitScreen(sent, "8.00元");
        View claim = ((RecyclerView) sent.findViewById(R.id.myRecyclerview)).getChildAt(0);
        assertEquals("小明", ((TextView) claim.findViewById(R.id.tv_name)).getText().toString());
        // The sender's list shows only the day of the claim, today's date as yyyy-MM-dd, with no
        // time of day.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                ((TextView) claim.findViewById(R.id.tv_time)).getText().toString());
    }

    /** A paid red packet of the sender's, and its message in my chat with them. */
    private static String packFrom(String senderId, String money, int count) {
        // Type 1 and no group give a packet sent by senderId into my one-to-one chat.
        return packFrom(senderId, money, count, 1, null);
    }

    /** A paid red packet of the sender's of this type, and its message in my chat with them (or in the group groupId). */
    private static String packFrom(String senderId, String money, int count, int type, String groupId) {
        // Store.insert assigns the HbId key. Left equals the total, so nothing has been claimed
        // yet, and Paid true makes the packet one that can be claimed.
        Map<String, Object> pack = Store.insert("chat_redpacks", "HbId", row("UserId", senderId, "TotalMoney", money,
                "TotalNum", count, "HongBaotype", type, "Remark", "恭喜发财", "Left", money, "IsExpired", 0, "Paid", true));
        // The assigned key is turned into a String and written back, so looking it up with the
        // message's string HbId attribute finds this row.
        String hbId = String.valueOf(pack.get("HbId"));
        pack.put("HbId", hbId);
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.addBody(new EMTextMessageBody("【示例商城红包】恭喜发财"));
        m.setFrom(senderId);
        // With a group id the message belongs to the group's conversation. Without one it lands in
        // the one-to-one conversation with the sender.
        if (groupId != null) {
            m.setChatType(EMMessage.ChatType.GroupChat);
            m.setTo(groupId);
        }
        // These attributes are what the chat reads to draw the message as a red packet and to find
        // its server row and sender.
        m.setAttribute("IsRed", true);
        m.setAttribute("IsRedPacket", "1");
        m.setAttribute("HbId", hbId);
        m.setAttribute("fromId", senderId);
        m.setAttribute("fromNickname", "小明");
        m.setAttribute("content", "恭喜发财");
        m.setMsgTime(System.currentTimeMillis());
        // Importing puts the message straight into the local chat store, with no network send, and
        // it carries the current time.
        EMClient.getInstance().chatManager().importMessages(java.util.Collections.singletonList(m));
        return hbId;
    }
}
