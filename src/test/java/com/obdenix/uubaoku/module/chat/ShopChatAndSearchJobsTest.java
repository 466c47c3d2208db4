/*
 * Robolectric tests for shop customer-service group chats (groups created with kind 3 in these
 * tests), the consultation and service inboxes, sharing goods into a chat, and the history and
 * all-chats searches. Before each test the chat database is opened on mounted external storage for
 * the signed-in user and its tables are emptied, so chat-tab rows from earlier tests are gone.
 * serviceChat builds the shop group with me listed first and a customer, then opens it. Most tests
 * seed Store tables or import chat messages first, then drive the screens and check what they show
 * or what reached the Store.
 */
package com.obdenix.uubaoku.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.db.DatabaseManager;
import com.obdenix.uubaoku.module.chat.activity.AddOrUpdateUseMsgActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatAllSearchActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatAskXiukeActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatDetailSearchHomeActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatDetails_SearchByGoodsListActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatDetails_SearchListActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatServiceRemarkActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatServiceUserActivity;
import com.obdenix.uubaoku.module.chat.activity.ChatServiceUsellyMsgMangerActivity;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.chat.activity.NewGroupChatActivity;
import com.obdenix.uubaoku.module.chat.activity.ShopOrderActivity;
import com.obdenix.uubaoku.module.chat.model.MainChatRecordsListBean;
import com.obdenix.uubaoku.module.recommend.activity.ChoiceRecommendGoodsActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Shop chats (customer service tools, consultations inbox, shared goods) and searching chats. */
public class ShopChatAndSearchJobsTest extends ChatTestSupport {

    /** The chat database (on the SD card), opened as the main screen opens it for the signed-in user. */
    @Before
    public void openChatDatabase() {
        // The database lives on external storage, so storage has to read as mounted before
        // DatabaseManager.init opens it.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        DatabaseManager.init(RuntimeEnvironment.getApplication(), ME);
        // Clearing both DAOs stops chat-tab rows and cached messages from an earlier test turning
        // up in this one's lists and searches.
        DatabaseManager.getCache().getMainChatRecordsListBeanDao().deleteAll();
        DatabaseManager.getCache().getChatMessageDataBeanDao().deleteAll();
    }

    /**
     * With me listed first in a kind-3 group, the chat opens from the shop side. Waiting for
     * 用户20002 ensures the customer has loaded before any tap.
     */
    private static NewGroupChatActivity serviceChat() {
        // a shop's customer-service group: the shop owner (me) and a customer
        group("100300", "优品生活馆", 3, ME, "20002");
        NewGroupChatActivity chat = start(NewGroupChatActivity.class, new Intent().putExtra("userId", "100300"));
        waitScreen(chat, "用户20002");
        return chat;
    }

    /** The shop side writes a quick reply, manages the list, and notes a remark on the customer. */
    @Test
    public void serviceToolsKeepRepliesAndRemarks() {
        NewGroupChatActivity chat = serviceChat();
        // the shop side's opening of the chat is marked for the group
        waitFor("the service mark", () -> Store.find("chat_message_marks", "IMGroupID", "100300") != null);
        assertEquals(1, Store.find("chat_message_marks", "IMGroupID", "100300").get("SourceType"));
        // 常用语 opens the quick-reply panel. Its add entry starts the editor, and the reply saved
        // there becomes a chat_service_msgs row.
        tap(chat, "常用语");
        tap(chat, R.id.tet_add_usellymsg);
        AddOrUpdateUseMsgActivity add = launch(AddOrUpdateUseMsgActivity.class, nextStarted(chat));
        type(add, R.id.edit_input_title, "发货");
        type(add, R.id.edit_input_content, "亲，今天下午发货哦");
        tap(add, R.id.tet_submit);
        waitFor("the reply saved", () -> !Store.table("chat_service_msgs").isEmpty());
        assertEquals("亲，今天下午发货哦", Store.table("chat_service_msgs").get(0).get("MsgContent"));

        tap(chat, "常用语");
        // The manage screen has to list the reply just saved.
        tap(chat, R.id.tet_manger_usellymsg);
        ChatServiceUsellyMsgMangerActivity manage = launch(ChatServiceUsellyMsgMangerActivity.class, nextStarted(chat));
        waitScreen(manage, "亲，今天下午发货哦");

        tap(chat, "+");
        tap(chat, "写备注");
        ChatServiceRemarkActivity remark = launch(ChatServiceRemarkActivity.class, nextStarted(chat));
        // An empty remark is refused. afterTapGuard runs between the two taps of the same submit
        // button so the second tap is not blocked.
        tap(remark, R.id.tet_submit);
        assertTrue(toasted("请输入备注内容"));
        afterTapGuard();
        type(remark, R.id.edit_input, "老客户，喜欢蓝色");
        tap(remark, R.id.tet_submit);
        waitFor("the remark kept", () -> Store.find("chat_service_remarks", "IMGroupID", "100300") != null);
        Map<String, Object> kept = Store.find("chat_service_remarks", "IMGroupID", "100300");
        assertEquals("老客户，喜欢蓝色", kept.get("Remark"));
        // The remark row records its author as a nested User map, and its UserID is mine.
        assertEquals(ME, ((Map<?, ?>) kept.get("User")).get("UserID"));
    }

    /** The customer's orders in this shop (优品生活馆, 2001, which I own) are listed from the chat menu; those in other shops are not. */
    @Test
    public void customersOrdersInThisShop() {
        // Two orders by customer 20002: UO1 in shop 2001 and UO2 in shop 2002. Only UO1 may appear
        // in the list.
        Store.table("orderOrders").add(row("OrderId", 1, "OrderNO", "UO1", "UserId", "20002", "XiukeId", "2001", "OrderAmount", 39.9,
                "OrderStatus", 1, "CreateTime", "2026-12-01T10:00:00", "ShipAddress", "杭州", "OrderGoods",
                Collections.singletonList(row("GoodsId", 5101, "GoodsName", "不锈钢保温杯", "ImageUrl", "", "GoodsNum", 1, "StrikePrice", 39.9))));
        Store.table("orderOrders").add(row("OrderId", 2, "OrderNO", "UO2", "UserId", "20002", "XiukeId", "2002", "OrderAmount", 9.9,
                "OrderStatus", 1, "CreateTime", "2026-12-01T11:00:00", "OrderGoods", new ArrayList<>()));
        NewGroupChatActivity chat = serviceChat();
        tap(chat, "+");
        tap(chat, "用户订单");
        ShopOrderActivity orders = launch(ShopOrderActivity.class, nextStarted(chat));
        waitScreen(orders, "不锈钢保温杯");
        assertTrue(!screen(orders).contains("UO2"));
    }

    /** A customer's order row shows its address, total and time each in its own line. */
    @Test
    public void customersOrderRowShowsAddressTotalAndTime() {
        Store.table("orderOrders").add(row("OrderId", 1, "OrderNO", "UO1", "UserId", "20002", "XiukeId", "2001", "OrderAmount", 39.9,
                "OrderStatus", 1, "CreateTime", "2026-12-01T10:00:00", "ShipAddress", "杭州", "OrderGoods", new ArrayList<>()));
        // The order screen is started directly with my id as xiukeid and the customer as user_id,
        // so it does not depend on the chat menu.
        ShopOrderActivity orders = start(ShopOrderActivity.class, new Intent().putExtra("xiukeid", ME).putExtra("user_id", "20002"));
        waitScreen(orders, "UO1");
        assertEquals("地址：杭州", text(orders, R.id.tet_address));
        // The amount 39.9 is shown with two decimals as ￥39.90. The ISO time "2026-12-01T10:00:00"
        // is shown with a space in place of the T.
        assertEquals("总价：￥39.90", text(orders, R.id.tet_price));
        assertEquals("时间：2026-12-01 10:00:00", text(orders, R.id.tet_time));
    }

    /** From the shop side: the picker opened in the service group chat lists the owner's own shop's goods, with their stock and sales. */
    @Test
    public void serviceChatPickerListsOwnShopsGoods() {
        // a customer's paid order of two cups
        Store.table("orderOrders").add(row("OrderId", 1, "OrderNO", "UO1", "UserId", "20002", "XiukeId", "2001", "PayStatus", 1,
                "OrderGoods", Collections.singletonList(row("GoodsId", 5101, "GoodsNum", 2))));
        NewGroupChatActivity chat = serviceChat();
        tap(chat, "+");
        tap(chat, "商品推荐");
        ChoiceRecommendGoodsActivity choose = launch(ChoiceRecommendGoodsActivity.class, nextStarted(chat));
        waitScreen(choose, "纯棉毛巾");
        assertTrue(screen(choose).contains("不锈钢保温杯"));
        // 已下架台灯 must not be listed, while the shop's other goods are, each with its stock and
        // sales line.
        assertTrue(!screen(choose).contains("已下架台灯"));
        assertTrue(screen(choose).contains("库存 20 | 销量: 2"));
        assertTrue(screen(choose).contains("库存 5 | 销量: 0"));
    }

    /** Goods picked from the shop's goods go into the chat as a goods card and are recorded as shared. */
    @Test
    public void goodsSharedIntoChat() {
        friend("20002", "小明", 0);
        NewChatActivity chat = start(NewChatActivity.class, new Intent().putExtra("userId", "20002"));
        tap(chat, "+");
        tap(chat, "商品推荐");
        // The picker's start intent is taken before the order exists, and the order is inserted
        // before the picker launches, because the picker loads its list on launch.
        Intent pick = nextStarted(chat);
        // the picker's first tab: goods I bought
        Store.table("orderOrders").add(row("OrderId", 1, "OrderNO", "UO1", "UserId", ME, "XiukeId", "2001", "OrderAmount", 39.9,
                "OrderStatus", 4, "CreateTime", "2026-12-01T10:00:00", "OrderGoods",
                Collections.singletonList(row("GoodsId", 5101, "GoodsName", "不锈钢保温杯", "ImageUrl", "", "GoodsNum", 1, "StrikePrice", 39.9))));
        ChoiceRecommendGoodsActivity choose = launch(ChoiceRecommendGoodsActivity.class, pick);
        waitScreen(choose, "不锈钢保温杯");
        // The AlreadyBuyFragment is picked out among the picker's fragments to reach its contentRv
        // list of bought goods.
        android.support.v7.widget.RecyclerView bought = choose.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.obdenix.uubaoku.module.newmain.fragment.AlreadyBuyFragment).findFirst().get().getView().findViewById(R.id.contentRv);
        FriendJobsTest.row(bought, 0).performClick();
        assertTrue(choose.isFinishing());
        // The picker's result is handed to the chat by hand, and the chat turns it into the goods
        // card message.
        shadowOf(chat).receiveResult(pick, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());

        EMMessage card = messages("20002").get(0);
        assertTrue(card.getBooleanAttribute("link", false));
        // The card's content joins the member price 39.9 and the goods name in the fixed 【会员价…元】 ~
        // ~ ~ format.
        assertEquals("【会员价39.9元】 ~ ~ ~不锈钢保温杯", card.getStringAttribute("content", ""));
        waitFor("the share recorded", () -> !Store.table("chat_shares").isEmpty());

        // the conversation's shared goods are found again from its search screen
        ChatDetailSearchHomeActivity search = start(ChatDetailSearchHomeActivity.class, new Intent().putExtra("type", 0).putExtra("id", "20002"));
        tap(search, R.id.tet_search_by_pgoods);
        ChatDetails_SearchByGoodsListActivity goods = launch(ChatDetails_SearchByGoodsListActivity.class, nextStarted(search));
        waitScreen(goods, "我在示例商城发现一个不错的商品，快来看看吧！");
    }

    /** Shared goods past the first page of 10 come in when the list is pulled up. */
    @Test
    public void sharedGoodsLoadMore() {
        friend("20002", "小明", 0);
        // Twelve shares, goods 5201 to 5212 named 第1件 to 第12件, all with the same share time.
        for (int i = 1; i <= 12; i++) {
            Store.insert("chat_shares", "ID", row("UserID", ME, "TracedUserID", "20002", "TracedType", 1, "EntityType", 0,
                    "EntityModel", row("GoodsId", "" + (5200 + i), "GoodsName", "第" + i + "件", "GoodsShareTime", 1764561600000L)));
        }
        ChatDetailSearchHomeActivity search = start(ChatDetailSearchHomeActivity.class, new Intent().putExtra("type", 0).putExtra("id", "20002"));
        tap(search, R.id.tet_search_by_pgoods);
        ChatDetails_SearchByGoodsListActivity goods = launch(ChatDetails_SearchByGoodsListActivity.class, nextStarted(search));
        // The first page of 10 holds 第3件 to 第12件. 第1件 and 第2件 only arrive once load-more fetches
        // the second page.
        waitScreen(goods, "第3件");
        assertTrue(!screen(goods).contains("第2件"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) goods.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitScreen(goods, "第1件");
    }

    /** A word typed in a conversation's history search finds the message and leads back to it. */
    @Test
    public void historySearchFindsMessage() {
        friend("20002", "小明", 0);
        received("20002", "明天下午三点开会");
        received("20002", "记得带电脑");
        // The conversation's chat-tab row goes into the database the @Before opened, the way the
        // main screen keeps it.
        record("20002", "小明", 0);
        ChatDetailSearchHomeActivity search = start(ChatDetailSearchHomeActivity.class, new Intent().putExtra("type", 0).putExtra("id", "20002"));
        EditText box = search.findViewById(R.id.edit_search);
        // Searching with an empty box is refused with a toast. With 开会 it opens the results
        // screen, which lists only the matching message.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(toasted("请输入搜索内容"));
        box.setText("开会");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ChatDetails_SearchListActivity found = launch(ChatDetails_SearchListActivity.class, nextStarted(search));
        waitScreen(found, "明天下午三点开会");
        assertTrue(!screen(found).contains("记得带电脑"));
    }

    /** The all-chats search finds friends and groups by name. */
    @Test
    public void allChatsSearch() {
        friend("20002", "小明", 0);
        friend("20003", "小红", 0);
        group("100301", "小明的生日会", 0, ME, "20002");
        // The all-chats search is opened from the chat tab. Pressing its OK with no text is
        // refused with a toast.
        ChatAllSearchActivity search = fromChatTab(R.id.img_cat_search, ChatAllSearchActivity.class);
        tap(search, R.id.tet_righttop_ok);
        assertTrue(toasted("请输入搜索内容"));
        ((EditText) search.findViewById(R.id.edit_search)).setText("小明");
        tap(search, R.id.tet_righttop_ok);
        waitScreen(search, "小明的生日会");
        // 小明 matches the group name 小明的生日会 but not the friend 小红.
        assertTrue(!screen(search).contains("小红"));
    }

    /** My consultations with shops list the shop's service group with its last message. */
    @Test
    public void consultationsInbox() {
        group("100302", "优品生活馆", 3, "20002", ME);
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.addBody(new EMTextMessageBody("您好，有什么可以帮您"));
        m.setChatType(EMMessage.ChatType.GroupChat);
        m.setFrom("20002");
        m.setTo("100302");
        m.setMsgTime(System.currentTimeMillis());
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(m));
        ChatAskXiukeActivity inbox = fromChatTab(R.id.tet_askxiuke, ChatAskXiukeActivity.class);
        waitScreen(inbox, "优品生活馆");
        assertTrue(screen(inbox).contains("您好，有什么可以帮您"));
    }

    /** Merchant side: the shop owner opens the service inbox from the chat tab, opens a customer's consultation and replies. */
    @Test
    public void shopOwnerRepliesFromServiceInbox() {
        group("100303", "优品生活馆", 3, ME, "20002");
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.addBody(new EMTextMessageBody("这件有货吗"));
        m.setChatType(EMMessage.ChatType.GroupChat);
        m.setFrom("20002");
        m.setTo("100303");
        m.setMsgTime(System.currentTimeMillis());
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(m));
        ChatServiceUserActivity inbox = fromChatTab(R.id.tet_service, ChatServiceUserActivity.class);
        waitScreen(inbox, "用户20002");
        assertTrue(screen(inbox).contains("这件有货吗") && screen(inbox).contains("客服群"));
        // rel_bg is the clickable area of the first inbox row, and tapping it opens that
        // customer's group chat.
        FriendJobsTest.row(inbox.findViewById(R.id.recyclerview_chatlist), 0).findViewById(R.id.rel_bg).performClick();
        NewGroupChatActivity chat = launch(NewGroupChatActivity.class, nextStarted(inbox));
        sendText(chat, "有的，今天发货");
        // My reply is index 1, after the customer's imported message at index 0.
        assertEquals("有的，今天发货", ((EMTextMessageBody) messages("100303").get(1).getBody()).getMessage());
    }

    /** A shop admin: the customer's consultation lands in the service inbox, not in my consultations. */
    @Test
    public void shopAdminSeesCustomerInServiceInbox() {
        group("100304", "优品生活馆", 3, "20005", ME, "20002");
        for (Map<String, Object> m : Store.table("chat_group_members")) {
            // Member rows hold UserID as an Integer, so the String ME is parsed before it is
            // compared.
            if ("100304".equals(m.get("IMGroupID")) && Integer.valueOf(ME).equals(m.get("UserID"))) {
                m.put("UserRole", 1);
            }
        }
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.addBody(new EMTextMessageBody("请问包邮吗"));
        m.setChatType(EMMessage.ChatType.GroupChat);
        m.setFrom("20002");
        m.setTo("100304");
        m.setMsgTime(System.currentTimeMillis());
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(m));
        ChatServiceUserActivity inbox = fromChatTab(R.id.tet_service, ChatServiceUserActivity.class);
        waitScreen(inbox, "请问包邮吗");
        assertTrue(screen(inbox).contains("用户20002"));
    }

    /**
     * With no chat type set the message stays a one-to-one chat message, so it lands in the
     * conversation with from and carries the current time.
     */
    private static void received(String from, String text) {
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.addBody(new EMTextMessageBody(text));
        m.setFrom(from);
        m.setAttribute("fromNickname", "小明");
        m.setMsgTime(System.currentTimeMillis());
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(m));
    }

    /** The chat tab's row of a conversation, as the main screen's chat list keeps it. */
    private static void record(String id, String name, long type) {
        MainChatRecordsListBean r = new MainChatRecordsListBean();
        r.setChat_Id(id);
        r.setChat_Name(name);
        r.setChat_Type(type);
        r.setChat_IsTop(0L);
        r.setChat_Time(System.currentTimeMillis());
        r.setChat_UnreadMsgCount(0L);
        DatabaseManager.getCache().getMainChatRecordsListBeanDao().insert(r);
    }
}
