/*
 * Drives the chat screens end to end under Robolectric and checks what they leave behind. Each
 * test seeds rows with the helpers from ChatTestSupport, whose @Before step resets the Store,
 * signs in user ME and empties the chat client's conversations. Some tests also import ready-made
 * messages into the chat client. The test then starts a screen directly or reaches it through the
 * main screen's chat tab, and works it by taps, typed text and long presses. It checks the result
 * through started intents, toasts, the client's stored messages or the views on screen.
 */
package com.obdenix.uubaoku.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.activity.EaVideoPlayActivity;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.chat.activity.NewGroupChatActivity;
import com.obdenix.uubaoku.module.chat.activity.OpenMapActivity;
import com.obdenix.uubaoku.module.chat.activity.QRCodeActivity;
import com.obdenix.uubaoku.module.chat.activity.ReturnMoneyModeActivity;
import com.obdenix.uubaoku.module.chat.activity.SendMapActivity;
import com.obdenix.uubaoku.module.order.activity.ReturnReasonActivity;

import com.hyphenate.chat.EMClient;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.newmain.activity.WebActivity;
import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.Map;

/** Chatting: one-to-one and group messages, locations, QR codes, videos and the refund-mode screen. */
public class ChatMessagingJobsTest extends ChatTestSupport {

    /** A friend's chat opened from their profile; a typed message goes out with my name. */
    @Test
    public void oneToOneChatSendsTypedText() {
        // Seeds a row in the Store's chat_friends table so that user 20002 is my friend before the
        // chat opens.
        friend("20002", "小明", 0);
        NewChatActivity chat = start(NewChatActivity.class, new Intent().putExtra("userId", "20002"));
        // Two sends, so the assertions below can show that the second message is stored last and
        // carries the expected fields.
        sendText(chat, "你好");
        sendText(chat, "在吗");

        // Read straight from the chat client's conversation keyed by the friend's id; a missing
        // conversation gives an empty list and the size check below fails.
        List<EMMessage> sent = messages("20002");
        // Exactly 2 means the screen stored nothing in this conversation beyond the two typed
        // messages.
        assertEquals(2, sent.size());
        assertEquals("在吗", ((EMTextMessageBody) sent.get(1).getBody()).getMessage());
        assertEquals(EMMessage.ChatType.Chat, sent.get(1).getChatType());
        // 测试用户 is the userName set in signIn. The empty default makes a missing attribute fail the
        // comparison instead of throwing.
        assertEquals("测试用户", sent.get(1).getStringAttribute("fromNickname", ""));
    }

    /** From the start: the main screen's chat tab lists the conversation under the friend's name; a tap opens it. */
    @Test
    public void chatTabOpensConversation() {
        friend("20002", "小明", 0);
        // A received message is imported before the main screen starts, so the chat list already
        // has a conversation with 20002 to show.
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.addBody(new EMTextMessageBody("周末有空吗"));
        m.setFrom("20002");
        m.setMsgTime(System.currentTimeMillis());
        EMClient.getInstance().chatManager().importMessages(java.util.Collections.singletonList(m));

        // chatTab starts at the splash screen, waits out the tap guard and taps the third tab.
        MainActivity main = chatTab();
        // The friend's last message showing is the sign that the list has loaded.
        waitScreen(main, "周末有空吗");
        assertTrue(screen(main).contains("小明"));
        android.support.v7.widget.RecyclerView list = main.findViewById(R.id.recyclerview_chatlist);
        // FriendJobsTest.row waits for the adapter, lays the list out and returns row 0, whose
        // rel_bg view takes the tap.
        FriendJobsTest.row(list, 0).findViewById(R.id.rel_bg).performClick();
        // nextStarted looks at intents started from the activity and from the application,
        // whichever appears first.
        Intent chat = nextStarted(main);
        assertEquals(NewChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20002", chat.getStringExtra("userId"));
    }

    /** A friend's shared goods link shows the goods' title and text in the chat; a common-questions message whose text is no question list still shows. */
    @Test
    public void linkMessagesShowInTheChat() {
        friend("20002", "小明", 0);
        EMMessage goods = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        goods.addBody(new EMTextMessageBody("http://goods/5101"));
        goods.setFrom("20002");
        goods.setMsgTime(System.currentTimeMillis());
        // The link flag, the type and the title and content attributes make this a goods link
        // message; type 11 below makes a common-questions one.
        goods.setAttribute("link", true);
        goods.setAttribute("type", "1");
        goods.setAttribute("title", "不锈钢保温杯");
        goods.setAttribute("content", "保温六小时");
        EMMessage questions = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        questions.addBody(new EMTextMessageBody("常见问题"));
        questions.setFrom("20002");
        // One millisecond later than the goods message, so the two are apart in time, with the
        // goods link expected at row 0.
        questions.setMsgTime(System.currentTimeMillis() + 1);
        questions.setAttribute("link", true);
        questions.setAttribute("type", "11");
        questions.setAttribute("content", "常见问题");
        EMClient.getInstance().chatManager().importMessages(java.util.Arrays.asList(goods, questions));

        NewChatActivity chat = start(NewChatActivity.class, new Intent().putExtra("userId", "20002"));
        // Waiting for row 1 means both rows have been built through the adapter's getView. A
        // failure while building the question row would show up here. Only row 0 is checked.
        waitFor("both messages", () -> messageRow(chat, 1) != null);
        View row = messageRow(chat, 0);
        assertEquals("不锈钢保温杯", ((android.widget.TextView) row.findViewById(R.id.tet_name_title)).getText().toString());
        assertEquals("保温六小时", ((android.widget.TextView) row.findViewById(R.id.tet_name_content)).getText().toString());
    }

    /** A friend's game invite opens the game; a link on the game's page to another site opens in the browser. */
    @Test
    public void gameInviteKeepsOtherSitesOutOfTheGame() {
        friend("20002", "小明", 0);
        String game = "http://games.example:3001/pintu/index.html";
        EMMessage invite = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        invite.addBody(new EMTextMessageBody(game));
        invite.setFrom("20002");
        invite.setMsgTime(System.currentTimeMillis());
        invite.setAttribute("fromNickname", "小明");
        invite.setAttribute("link", true);
        invite.setAttribute("title", "朋友邀你一起玩！");
        invite.setAttribute("content", "快来和我一起玩玩吧");
        // The url attribute repeats the body text; the loaded page is compared against this same
        // string below.
        invite.setAttribute("url", game);
        invite.setAttribute("type", "4");
        EMClient.getInstance().chatManager().importMessages(java.util.Collections.singletonList(invite));

        NewChatActivity chat = start(NewChatActivity.class, new Intent().putExtra("userId", "20002"));
        waitFor("the chat list", () -> messageRow(chat, 0) != null);
        // tapMessage clicks the row's bubbleLayout if it has one, or the row itself, then idles
        // the main looper.
        tapMessage(chat, 0);
        WebActivity play = launch(WebActivity.class, nextStarted(chat));
        // The WebView is the first child of the yxWebView container rather than a view with its
        // own id.
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) play.findViewById(R.id.yxWebView)).getChildAt(0);
        assertEquals(game, shadowOf(page).getLastLoadedUrl());
        String link = "https://news.example/today";
        // shouldOverrideUrlLoading returning true means the WebView does not load the other site
        // itself.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        Intent browser = shadowOf(play).getNextStartedActivity();
        assertNotNull("the browser is asked to open the link", browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link, browser.getDataString());
        // Checked again after the other link, to show that the page is still the game.
        assertEquals(game, shadowOf(page).getLastLoadedUrl());
    }

    /**
     * With no userId extra, the chat screen shows a toast and finishes instead of opening a chat.
     */
    @Test
    public void chatWithoutUserIdCloses() {
        NewChatActivity chat = start(NewChatActivity.class, new Intent());
        assertTrue(toasted("用户id入参是空的"));
        assertTrue(chat.isFinishing());
    }

    /** A group chat shows its name and size and sends messages to the group. */
    @Test
    public void groupChatSendsToTheGroup() {
        // ME is listed first and so owns the group; with three members the title is expected to
        // read 周末群(3).
        group("100100", "周末群", 0, ME, "20002", "20003");
        EMMessage in = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        in.addBody(new EMTextMessageBody("周六爬山"));
        in.setChatType(EMMessage.ChatType.GroupChat);
        in.setFrom("20002");
        // Addressed to the group id, so the imported message lands in the conversation keyed
        // 100100, the same one read back below.
        in.setTo("100100");
        in.setMsgTime(System.currentTimeMillis());
        EMClient.getInstance().chatManager().importMessages(java.util.Collections.singletonList(in));
        MainActivity main = chatTab();
        FriendJobsTest.row(main.findViewById(R.id.recyclerview_chatlist), 0).findViewById(R.id.rel_bg).performClick();
        NewGroupChatActivity chat = launch(NewGroupChatActivity.class, nextStarted(main));
        waitScreen(chat, "周末群(3)");
        sendText(chat, "大家好");

        // Index 0 is the imported message and index 1 the one just sent.
        EMMessage m = messages("100100").get(1);
        assertEquals(EMMessage.ChatType.GroupChat, m.getChatType());
        assertEquals("测试用户", m.getStringAttribute("fromNickname", ""));
    }

    /** A picture a member sent to the group is saved to the phone from its long-press menu. */
    @Test
    public void groupChatPictureIsSaved() throws Exception {
        group("100102", "相册群", 0, ME, "20002");
        // Writes a real 8×8 JPEG into the app's files directory so that the image body points at
        // an existing file.
        java.io.File picture = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        EMMessage in = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);
        in.addBody(new com.hyphenate.chat.EMImageMessageBody(picture));
        in.setChatType(EMMessage.ChatType.GroupChat);
        in.setFrom("20002");
        in.setTo("100102");
        in.setMsgTime(System.currentTimeMillis());
        EMClient.getInstance().chatManager().importMessages(java.util.Collections.singletonList(in));
        NewGroupChatActivity chat = start(NewGroupChatActivity.class, new Intent().putExtra("userId", "100102"));
        waitFor("the picture", () -> messageRow(chat, 0) != null);
        // The row shows the picture as the text [图片]. viewWithText only finds visible views, and
        // the long press on that text opens the save menu.
        viewWithText(messageRow(chat, 0), "[图片]").performLongClick();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_save).performClick();
        assertTrue(toasted("已保存至本地相册"));
    }

    /** A member banned from speaking sees the time left in a disabled message box. */
    @Test
    public void bannedMemberCannotType() {
        // 20002 is listed first, so 20002 owns the group and ME is a plain member. g is the map
        // handed to Store.insert, and the ban fields are added to it afterwards.
        Map<String, Object> g = group("100101", "禁言群", 0, "20002", ME);
        g.put("MyIsBanSend", true);
        // Read as seconds, 3700 = 3600 + 60 + 40, so the hint reads 1 hour 1 minute, with the 40
        // seconds dropped.
        g.put("MyBanSendExpireTime", 3700);
        NewGroupChatActivity chat = start(NewGroupChatActivity.class, new Intent().putExtra("userId", "100101"));
        waitFor("the ban", () -> {
            // firstEditText is used here rather than firstOf, because firstOf skips disabled views
            // and the banned box is disabled.
            EditText box = firstEditText(chat.getWindow().getDecorView());
            return box != null && !box.isEnabled();
        });
        assertEquals("禁言还剩1小时1分钟", firstEditText(chat.getWindow().getDecorView()).getHint().toString());
    }

    /** The chat menu's location item opens the map screen for this one-to-one chat. */
    @Test
    public void locationItemOpensMapForThisChat() {
        friend("20002", "小明", 0);
        NewChatActivity chat = start(NewChatActivity.class, new Intent().putExtra("userId", "20002"));
        // The + button opens the chat menu, and the location item is tapped from it.
        tap(chat, "+");
        tap(chat, "位置");
        Intent next = nextStarted(chat);
        assertEquals(SendMapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20002", next.getStringExtra("username"));
        // The default of -1 makes a missing type extra fail the check instead of reading as 0.
        assertEquals(0, next.getIntExtra("type", -1));
    }

    /** A received location shows its place; navigating needs a map app, which the device lacks. */
    @Test
    public void openedLocationAsksForAMapApp() {
        // The position extra is a two-number array, and the name and address extras fill the place
        // shown on screen.
        OpenMapActivity map = start(OpenMapActivity.class, new Intent().putExtra("position", "[120.15,30.28]")
                .putExtra("Name", "西湖").putExtra("Address", "杭州市西湖区"));
        waitScreen(map, "杭州市西湖区");
        tap(map, R.id.lay_golocation);
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // btn_save is the confirm button of the popup that opens when the navigate area is tapped.
        popup.findViewById(R.id.btn_save).performClick();
        // waitToast polls, because the toast may appear only after the tap has been handled
        // asynchronously.
        waitToast("请安装高德地图客户端再进行导航");
    }

    /** The face-to-face QR code is drawn from the content; without content it says so. */
    @Test
    public void qrCodeIsDrawnFromContent() {
        QRCodeActivity qr = start(QRCodeActivity.class, new Intent().putExtra("EXTRA_CONTENT", "https://example.invalid/i/10001"));
        ImageView image = firstImage(qr);
        // The QR image is drawn asynchronously, so the test waits until the view holds a
        // BitmapDrawable.
        waitFor("the QR image", () -> image.getDrawable() instanceof BitmapDrawable);

        // Only a title and no content, which is the case the screen reports with a toast.
        start(QRCodeActivity.class, new Intent().putExtra("EXTRA_TITLE", "邀请"));
        assertTrue(toasted("internal error"));
    }

    /** An order item whose goods can't go back offers refund only, and goes on to the reason. */
    @Test
    public void refundOnlyModeGoesToReason() {
        // With returnType 0 and an empty skuId, the test expects only the refund-only choice.
        ReturnMoneyModeActivity mode = start(ReturnMoneyModeActivity.class, new Intent().putExtra("orderNo", "O1")
                .putExtra("skuId", "").putExtra("returnType", "0").putExtra("returnMoney", "9.9"));
        assertEquals(View.GONE, mode.findViewById(R.id.returnmoneymode_relative_thtk).getVisibility());
        tap(mode, R.id.returnmoneymode_relative_tk);
        Intent next = nextStarted(mode);
        assertEquals(ReturnReasonActivity.class.getName(), next.getComponent().getClassName());
        // The return type and amount are passed on unchanged to the reason screen.
        assertEquals("0", next.getStringExtra("returnType"));
        assertEquals("9.9", next.getStringExtra("returnMoney"));
    }

    /** My own video plays from the phone, someone else's from the server. */
    @Test
    public void videoPlaysFromTheRightPlace() {
        // from equals ME, so the local path is expected to be played.
        EaVideoPlayActivity mine = start(EaVideoPlayActivity.class, new Intent().putExtra("from", ME)
                .putExtra("localpath", "/sdcard/v1.mp4").putExtra("remotepath", "http://127.0.0.1:9/v1.mp4"));
        // String.valueOf compares the text of whatever object the player holds as its current URL;
        // a null would read as "null" and fail.
        assertEquals("/sdcard/v1.mp4", String.valueOf(player(mine).getCurrentUrl()));
        EaVideoPlayActivity theirs = start(EaVideoPlayActivity.class, new Intent().putExtra("from", "20002")
                .putExtra("localpath", "/sdcard/v2.mp4").putExtra("remotepath", "http://127.0.0.1:9/v2.mp4"));
        assertEquals("http://127.0.0.1:9/v2.mp4", String.valueOf(player(theirs).getCurrentUrl()));
    }

    /**
     * The first visible, enabled JZVideoPlayer in the window, or null if there is none.
     */
    private static cn.jzvd.JZVideoPlayer player(EaVideoPlayActivity a) {
        return firstOf(a.getWindow().getDecorView(), cn.jzvd.JZVideoPlayer.class);
    }

    /**
     * Depth-first search for the first EditText under root, ignoring visibility and enabled state;
     * null when there is none.
     */
    private static EditText firstEditText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = firstEditText(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Also asserts that the screen stayed open, which a started screen with content should do.
     */
    private static ImageView firstImage(QRCodeActivity qr) {
        ImageView image = qr.findViewById(R.id.qrCodeIv);
        assertNotNull(image);
        assertFalse(qr.isFinishing());
        return image;
    }
}
