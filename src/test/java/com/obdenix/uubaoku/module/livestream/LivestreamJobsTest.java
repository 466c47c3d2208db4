/*
 * Robolectric tests that drive the livestream screens against the Store-backed stub server. They
 * cover the live list and its search, column pages, a streamer's home and the live room's widgets.
 * Each test starts from signIn's freshly reset Store and signed-in user, launches or follows an
 * activity, waits on conditions, clicks views, then checks views, toasts, started intents and
 * Store rows. Popups opened by the room are reached through topWindow. Tests that use the room
 * chat call chatLogin first, and simulate other viewers by sending custom chat-room messages to
 * room 3001.
 */
package com.obdenix.uubaoku.module.livestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.OnesOwnShopActivity;
import com.obdenix.uubaoku.module.chat.activity.EaVideoPlayActivity;
import com.obdenix.uubaoku.module.goods.activity.NewGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.livestream.activity.LiveStreamPlayingActivity;
import com.obdenix.uubaoku.module.livestream.activity.LiveStreamXiukeHomeActivity;
import com.obdenix.uubaoku.module.livestream.activity.XiukeLiveStreamListActivity;
import com.obdenix.uubaoku.module.livestream.custommessage.RoomMessagesView;
import com.obdenix.uubaoku.module.livestream.fragment.LiveStreamChoiceFragment;
import com.obdenix.uubaoku.module.livestream.fragment.LiveStreamListFragment;
import com.obdenix.uubaoku.module.xiukeshop.redirect.RedirectHandler;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/** Livestream jobs: browsing and searching lives, a streamer's home and the live room's widgets. */
public class LivestreamJobsTest extends AppTestBase {

    /**
     * Runs before every test. Store.reset drops rows written by earlier tests, such as follows,
     * xiubi balances and recharges. GIFT_ENTER_LIST is a static list, so it is cleared by hand or
     * gift banners from one test would carry into the next.
     */
    @Before
    public void signIn() {
        Store.reset();
        AppConfig.GIFT_ENTER_LIST.clear();
        // The same token goes on the app user below, so the signed-in user and the server row for
        // 10001 agree.
        Store.find("coreUsers", "UserId", "10001").put("token", "t-live");
        User u = new User();
        u.userId = "10001";
        u.userName = "直播观众";
        u.token = "t-live";
        App.getInstance().setUser(u);
        // The chat client must be initialised before chatLogin or any sendMessage call in the
        // tests.
        EMClient.getInstance().init(RuntimeEnvironment.getApplication(), new EMOptions());
    }

    /**
     * Logs the chat client in as 10001. Every callback is empty, so neither failure nor progress
     * is reported, and callers do not wait for the login to finish.
     */
    private static void chatLogin() {
        EMClient.getInstance().login("10001", "pw", new EMCallBack() {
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
    }

    /**
     * Reads a view's text by id. It throws ClassCastException if the view is not a TextView and
     * NullPointerException if the id is not found.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The root view of the window shown last (the popup a widget opened). */
    static View topWindow() {
        // WindowManagerGlobal is a hidden framework class, so it is loaded by name, and its
        // singleton and its private mViews list are read by reflection.
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(LivestreamJobsTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        // The last entry is the newest window, so right after a click this is the popup it opened.
        // An empty list makes get(-1) throw IndexOutOfBoundsException.
        return views.get(views.size() - 1);
    }

    /**
     * Returns the first attached fragment of the given type, in fragment-manager order, and fails
     * the test with an AssertionError if there is none.
     */
    static <T extends Fragment> T page(XiukeLiveStreamListActivity list, Class<T> type) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView listOf(Fragment f) {
        return (RecyclerView) f.getView().findViewById(R.id.recycle_view);
    }

    /**
     * The Store row for a room, used to check that an action reached the server and not only the
     * screen.
     */
    static Map<String, Object> room(String id) {
        return Store.find("liveRooms", "RoomID", id);
    }

    /** The live link opens the list with its columns; featured lists the rooms, a search narrows them, a tap opens the room. */
    @Test
    public void browseAndSearchLivesThenOpenRoom() {
        // A bare activity only serves as the context for the redirect. follow then picks up the
        // list activity that the redirect started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RedirectHandler.handleRedirect(host, "interactiverule:living", "", "");
        XiukeLiveStreamListActivity list = follow(host, XiukeLiveStreamListActivity.class);
        ViewPager pager = list.findViewById(R.id.view_pager);
        // The pager has four column tabs, index 2 is titled 美食, and the list opens on index 1.
        waitFor("column tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertEquals("美食", pager.getAdapter().getPageTitle(2));
        assertEquals(1, pager.getCurrentItem());

        // The featured page holds three rooms before any search.
        LiveStreamChoiceFragment featured = page(list, LiveStreamChoiceFragment.class);
        waitFor("featured rooms", () -> listOf(featured).getAdapter().getItemCount() == 3);

        EditText search = list.findViewById(R.id.edit_aricle_commend);
        // Searching with an empty field only shows the prompt toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search.setText("甜点");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search for 甜点 cuts the three rooms to two, keeps 甜点小厨 and drops 优品生活馆.
        waitFor("search result", () -> listOf(featured).getAdapter().getItemCount() == 2
                && visibleText(listOf(featured)).contains("甜点小厨"));
        assertFalse(visibleText(listOf(featured)).contains("优品生活馆"));

        // Tapping position 1 opens the room, and its header shows 甜点小厨, so that row is 甜点小厨's
        // room.
        listOf(featured).findViewHolderForAdapterPosition(1).itemView.performClick();
        LiveStreamPlayingActivity room = follow(list, LiveStreamPlayingActivity.class);
        waitFor("room header", () -> text(room, R.id.tet_username).equals("甜点小厨"));
    }

    /** A column page lists the rooms of its first sub column; picking another sub column marks it alone at once and lists its rooms. */
    @Test
    public void columnPageFollowsSubColumn() {
        // Launched directly with an empty Intent, not through the redirect link.
        XiukeLiveStreamListActivity list = launch(XiukeLiveStreamListActivity.class, new Intent());
        ViewPager pager = list.findViewById(R.id.view_pager);
        waitFor("column tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        pager.setCurrentItem(2);
        LiveStreamListFragment food = (LiveStreamListFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        // row 0 is the sub column strip (家常菜, 甜品); 家常菜 has no rooms
        // the first sub column's rooms answered (none: the no-data view shows) before another is chosen
        waitFor("sub columns", () -> listOf(food) != null && listOf(food).getAdapter().getItemCount() == 1
                && listOf(food).findViewHolderForAdapterPosition(0) != null
                && food.getView().findViewById(R.id.lay_nodata).getVisibility() == View.VISIBLE);
        // The strip is a nested RecyclerView inside row 0. Its position 1 is 甜品, the second sub
        // column.
        RecyclerView strip = listOf(food).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycle_view);
        waitFor("strip", () -> strip.findViewHolderForAdapterPosition(1) != null);
        // While locked, the stub server holds its answers, so the click's room request stays
        // pending. The colour checks below therefore prove the mark moves before any reply. The
        // unlock sits in finally so a failed assertion cannot leave the server blocked.
        com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.lock(); // a slow network: 甜品's rooms are not in yet
        try {
            strip.findViewHolderForAdapterPosition(1).itemView.performClick();
            // Gives the click's UI work 100 ms to run while the server is still held.
            letTimePass(100);
            // 0xFF222222 is the plain colour and 0xFFFFA019 the marked one. After the click only
            // position 1 is marked.
            assertEquals(0xFF222222, columnName(strip, 0).getCurrentTextColor());
            assertEquals(0xFFFFA019, columnName(strip, 1).getCurrentTextColor());
        } finally {
            com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.unlock();
        }
        // Earlier the count was 1 with no rooms, so a count of 2 is the strip row plus one room
        // row for 甜品.
        waitFor("甜品 rooms", () -> listOf(food).getAdapter().getItemCount() == 2
                && visibleText(listOf(food)).contains("甜点小厨"));
    }

    /**
     * Takes the data-binding object attached to the strip item's view and returns its nameText
     * field.
     */
    private static TextView columnName(RecyclerView strip, int position) {
        return ((com.obdenix.uubaoku.databinding.ColumnItemBinding) android.databinding.DataBindingUtil.getBinding(
                strip.findViewHolderForAdapterPosition(position).itemView)).nameText;
    }

    /** A streamer's home shows the streamer and its videos; follow counts a fan; a recording plays; the shop opens. */
    @Test
    public void visitStreamerHomeFollowAndWatch() {
        // Streamer 2002 is not yet followed by 10001, so the follow button shows and the fan count
        // starts at 35.
        LiveStreamXiukeHomeActivity home = launch(LiveStreamXiukeHomeActivity.class, new Intent().putExtra("xiukeid", "2002"));
        waitFor("streamer", () -> text(home, R.id.tet_xiuke_name).equals("甜点小厨的厨房"));
        assertEquals("35粉丝", text(home, R.id.tet_fee_num));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tet_xiuke_save).getVisibility());

        // One follow adds one fan (35 to 36). The follow button is then hidden and the followed
        // marker is shown instead.
        home.findViewById(R.id.tet_xiuke_save).performClick();
        waitFor("fan counted", () -> text(home, R.id.tet_fee_num).equals("36粉丝"));
        assertEquals(View.GONE, home.findViewById(R.id.tet_xiuke_save).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tet_xiuke_save_hased).getVisibility());

        RecyclerView videos = home.findViewById(R.id.recycler_view);
        waitFor("videos", () -> videos.getAdapter().getItemCount() == 1 && videos.findViewHolderForAdapterPosition(0) != null);
        ((ViewGroup) videos.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick(); // the cover
        // getNextStartedActivity consumes the intent, so the later shop check uses a fresh launch.
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(EaVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("remotepath").endsWith("video/4003.mp4"));

        // Streamer 2001 has a shop. Tapping its description starts the shop activity, which is
        // checked with peek so the intent is left in place.
        LiveStreamXiukeHomeActivity shopHome = launch(LiveStreamXiukeHomeActivity.class, new Intent().putExtra("xiukeid", "2001"));
        waitFor("streamer", () -> text(shopHome, R.id.tet_content).contains("优品好物直播间"));
        shopHome.findViewById(R.id.tet_content).performClick();
        waitFor("shop opened", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && OnesOwnShopActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** The room plays its stream; likes, an ask, another viewer's ask, the goods with their sales, a gift and the share card all work. */
    @Test
    public void liveRoomWidgets() throws Exception {
        // The room's chat, which carries asks, barrage and gifts, needs the chat login first.
        chatLogin();
        // another viewer's paid order of two cups
        Store.table("orderOrders").add(new java.util.HashMap<>(java.util.Map.of("UserId", "20009", "PayStatus", 1,
                "OrderGoods", java.util.List.of(java.util.Map.of("GoodsId", "5101", "GoodsNum", 2)))));
        // Room 3001 is live, and the seed user already follows its streamer, so the no-data layer
        // and the follow button are both hidden.
        LiveStreamPlayingActivity room = launch(LiveStreamPlayingActivity.class, new Intent().putExtra("id", "3001"));
        waitFor("room header", () -> text(room, R.id.tet_username).equals("优品生活馆"));
        assertEquals(View.GONE, room.findViewById(R.id.lay_nodata).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.tet_user_save).getVisibility());
        // The room shows 2 in its goods counter, and the name 纯棉毛巾 in the goods slot.
        assertEquals("2", text(room, R.id.tet_goods_started));
        assertEquals("纯棉毛巾", text(room, R.id.tet_goodsname));

        room.findViewById(R.id.img_love).performClick();
        // One tap gives 561 both on screen and in the room's PraiseNumber, so the like is stored
        // on the server.
        waitFor("like counted", () -> text(room, R.id.tet_prize_num).equals("561"));
        assertEquals(561L, ((Number) room("3001").get("PraiseNumber")).longValue());

        RoomMessagesView messages = room.findViewById(R.id.message_view);
        room.findViewById(R.id.tet_askxiuke).performClick();
        // The ask button opens a popup window; topWindow returns it so its field can be filled.
        View ask = topWindow();
        ((EditText) ask.findViewById(R.id.edit_comment)).setText("今天有优惠吗");
        ask.findViewById(R.id.tet_submitcomment).performClick();
        // The viewer's own ask appears at once as "userName：text", built from the app user's name
        // 直播观众.
        assertEquals("直播观众：今天有优惠吗", messages.getAdapter().getItem(0));

        // Simulates another viewer's ask with a custom chatroom_barrage body carrying txt and
        // UserName, sent to chat room 3001 from user 20009. The room shows it as "路人：主播好" after
        // the own ask.
        EMMessage other = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("chatroom_barrage");
        body.getParams().put("txt", "主播好");
        body.getParams().put("UserName", "路人");
        other.addBody(body);
        other.setChatType(EMMessage.ChatType.ChatRoom);
        other.setTo("3001");
        other.setFrom("20009");
        EMClient.getInstance().chatManager().sendMessage(other);
        waitFor("other viewer's ask", () -> messages.getAdapter().getCount() == 2);
        assertEquals("路人：主播好", messages.getAdapter().getItem(1));

        // the goods list: buying the first goods opens its detail page
        room.findViewById(R.id.rel_goods).performClick();
        // Waits until row 1 is bound, so the popup has at least two goods before row 0 is read.
        waitFor("goods popup", () -> topWindow().findViewById(R.id.rec_goodslist) != null
                && ((RecyclerView) topWindow().findViewById(R.id.rec_goodslist)).findViewHolderForAdapterPosition(1) != null);
        RecyclerView goods = topWindow().findViewById(R.id.rec_goodslist);
        assertEquals("不锈钢保温杯", text(goods.findViewHolderForAdapterPosition(0).itemView, R.id.tet_goodsname));
        assertEquals("2笔购买", text(goods.findViewHolderForAdapterPosition(0).itemView, R.id.tet_sell_num));
        // Buying row 0 starts NewGoodsDetailActivity with the goods under the "uugoods" extra. Its
        // GoodsId 5101 ties the 2笔购买 to the order added above.
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tet_now_buy).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5101", ((UUGoods) detail.getSerializableExtra("uugoods")).GoodsId);

        // a gift of two flowers (1 xiubi each) from a balance of 20
        room.findViewById(R.id.img_rewardgift).performClick();
        // Gift row 0 is a flower at 1 xiubi. One tap on the add button makes the count 2, and
        // sending it takes the balance from 20 to 18.
        waitFor("gift popup", () -> topWindow().findViewById(R.id.rec_giftslist) != null
                && ((RecyclerView) topWindow().findViewById(R.id.rec_giftslist)).findViewHolderForAdapterPosition(1) != null);
        View gifts = topWindow();
        assertEquals("20", text(gifts, R.id.tet_xiubi_account));
        ((RecyclerView) gifts.findViewById(R.id.rec_giftslist)).findViewHolderForAdapterPosition(0).itemView.performClick();
        gifts.findViewById(R.id.img_gift_num_add).performClick();
        gifts.findViewById(R.id.tet_gift_send).performClick();
        waitFor("gift paid", () -> ((Number) Store.find("liveXiubi", "UserId", "10001").get("XiubiEnable")).longValue() == 18);
        // The gift banner area then shows the sender's name, 直播观众.
        waitFor("gift banner", () -> visibleText(room.findViewById(R.id.lay_giftenter)).contains("直播观众"));

        // The share card shows the shop name, and copying puts a link ending in
        // live/livedetail?roomid=3001 on the clipboard.
        room.findViewById(R.id.img_share).performClick();
        waitFor("share card", () -> topWindow().findViewById(R.id.lay_copy) != null
                && text(topWindow(), R.id.tet_shopname_small).equals("优品生活馆"));
        topWindow().findViewById(R.id.lay_copy).performClick();
        ClipboardManager clip = (ClipboardManager) room.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getText().toString().endsWith("live/livedetail?roomid=3001"));
    }

    /** A gift count typed into the field is the count sent: three flowers take 3 of 20 xiubi. */
    @Test
    public void typedGiftCountIsSent() {
        // Same flower at 1 xiubi, but the count is typed as 3, so 20 - 3 leaves 17.
        chatLogin();
        LiveStreamPlayingActivity room = launch(LiveStreamPlayingActivity.class, new Intent().putExtra("id", "3001"));
        waitFor("room header", () -> text(room, R.id.tet_username).equals("优品生活馆"));
        room.findViewById(R.id.img_rewardgift).performClick();
        waitFor("gift popup", () -> topWindow().findViewById(R.id.rec_giftslist) != null
                && ((RecyclerView) topWindow().findViewById(R.id.rec_giftslist)).findViewHolderForAdapterPosition(0) != null);
        View gifts = topWindow();
        ((RecyclerView) gifts.findViewById(R.id.rec_giftslist)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) gifts.findViewById(R.id.tet_gift_num)).setText("3");
        gifts.findViewById(R.id.tet_gift_send).performClick();
        waitFor("gift paid", () -> ((Number) Store.find("liveXiubi", "UserId", "10001").get("XiubiEnable")).longValue() == 17);
    }

    /** Other viewers' gifts one after another: once the banners slide out, an old gift's banner is gone. */
    @Test
    public void oldGiftBannersAreCleared() {
        chatLogin();
        LiveStreamPlayingActivity room = launch(LiveStreamPlayingActivity.class, new Intent().putExtra("id", "3001"));
        waitFor("room header", () -> text(room, R.id.tet_username).equals("优品生活馆"));
        ViewGroup area = room.findViewById(R.id.lay_giftenter);
        // Four gifts, each waited on until the area holds i banners, then 600 ms pass before the
        // next one.
        for (int i = 1; i <= 4; i++) {
            giftFrom("路人" + i);
            // A final copy of i for the lambda.
            int shown = i;
            waitFor("gift banner " + i, () -> area.getChildCount() == shown);
            letTimePass(600);
        }
        // two gifts at once: the banners slide out, then the next one slides in
        giftFrom("路人5");
        giftFrom("路人6");
        waitFor("the next gift", () -> text(area.getChildAt(0), R.id.tet_username).equals("路人6"));
        assertFalse(visibleText(area).contains("路人2"));
    }

    /**
     * Builds a chatroom_gift message of one 鲜花 with an empty image URL, from user 20009 to room
     * 3001, shown under the given name.
     */
    private static void giftFrom(String name) {
        EMMessage gift = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("chatroom_gift");
        body.getParams().put("UserName", name);
        body.getParams().put("GiftImgUrl", "");
        body.getParams().put("GiftName", "鲜花");
        body.getParams().put("GiftNum", "1");
        gift.addBody(body);
        gift.setChatType(EMMessage.ChatType.ChatRoom);
        gift.setTo("3001");
        gift.setFrom("20009");
        EMClient.getInstance().chatManager().sendMessage(gift);
    }

    /** Follows are each user's own: a new user sees 优品生活馆 (which the seed user follows) not followed, follows it and sees it so. */
    @Test
    public void newUserFollowsRoomStreamer() {
        // Adds user 10002 with its own token and signs it in. Room 3001's follow button is then
        // visible, because 10001's follow does not count for this user.
        Store.table("coreUsers").add(new java.util.HashMap<>(Map.of("UserId", "10002", "token", "t-new", "NickName", "新观众")));
        User u = new User();
        u.userId = "10002";
        u.userName = "新观众";
        u.token = "t-new";
        App.getInstance().setUser(u);
        LiveStreamPlayingActivity room = launch(LiveStreamPlayingActivity.class, new Intent().putExtra("id", "3001"));
        waitFor("room header", () -> text(room, R.id.tet_username).equals("优品生活馆"));
        assertEquals(View.VISIBLE, room.findViewById(R.id.tet_user_save).getVisibility());

        room.findViewById(R.id.tet_user_save).performClick();
        waitFor("followed", () -> room.findViewById(R.id.tet_user_save).getVisibility() == View.GONE);
        // Relaunching the room still hides the button, so the follow was stored for 10002 and is
        // not only screen state.
        LiveStreamPlayingActivity again = launch(LiveStreamPlayingActivity.class, new Intent().putExtra("id", "3001"));
        waitFor("room header", () -> text(again, R.id.tet_username).equals("优品生活馆"));
        assertEquals(View.GONE, again.findViewById(R.id.tet_user_save).getVisibility());
    }

    /** Live room rules: a gift dearer than the balance is refused; a room off the air shows the "not live" layer. */
    @Test
    public void liveRoomRefusals() {
        chatLogin();
        LiveStreamPlayingActivity room = launch(LiveStreamPlayingActivity.class, new Intent().putExtra("id", "3001"));
        waitFor("room header", () -> text(room, R.id.tet_username).equals("优品生活馆"));
        // Gift row 1 costs more than the 20 balance. Sending it shows the 秀币余额不足 toast and leaves
        // the balance at 20.
        room.findViewById(R.id.img_rewardgift).performClick();
        waitFor("gift popup", () -> topWindow().findViewById(R.id.rec_giftslist) != null
                && ((RecyclerView) topWindow().findViewById(R.id.rec_giftslist)).findViewHolderForAdapterPosition(1) != null);
        View gifts = topWindow();
        ((RecyclerView) gifts.findViewById(R.id.rec_giftslist)).findViewHolderForAdapterPosition(1).itemView.performClick();
        gifts.findViewById(R.id.tet_gift_send).performClick();
        waitFor("refused", () -> "秀币余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20L, ((Number) Store.find("liveXiubi", "UserId", "10001").get("XiubiEnable")).longValue());

        // Room 3002 is off the air. Its no-data layer offers a button that starts the live list
        // and finishes the room.
        LiveStreamPlayingActivity closed = launch(LiveStreamPlayingActivity.class, new Intent().putExtra("id", "3002"));
        waitFor("not live", () -> closed.findViewById(R.id.lay_nodata).getVisibility() == View.VISIBLE);
        closed.findViewById(R.id.tet_see_other).performClick();
        assertEquals(XiukeLiveStreamListActivity.class.getName(),
                shadowOf(closed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(closed.isFinishing());
    }

    /** Live room rules: the pay label shows the chosen preset's price; xiubi recharge needs at least 1 xiubi; a WeChat order is made for the chosen amount. */
    @Test
    public void xiubiRecharge() {
        chatLogin();
        LiveStreamPlayingActivity room = launch(LiveStreamPlayingActivity.class, new Intent().putExtra("id", "3001"));
        waitFor("room header", () -> text(room, R.id.tet_username).equals("优品生活馆"));
        room.findViewById(R.id.img_rewardgift).performClick();
        waitFor("gift popup", () -> topWindow().findViewById(R.id.img_add_xiubiaccount) != null);
        topWindow().findViewById(R.id.img_add_xiubiaccount).performClick();
        waitFor("recharge popup", () -> topWindow().findViewById(R.id.tet_more) != null);
        View recharge = topWindow();
        // The 100 preset shows ￥10.0, and 250 typed later shows ￥25.0, so the price is the xiubi
        // count divided by 10.
        recharge.findViewById(R.id.tet_100).performClick();
        assertEquals("立即支付 ￥10.0", text(recharge, R.id.tet_pay));
        // Choosing the custom field clears the price from the label, and paying with nothing typed
        // is refused by toast with no recharge row made.
        recharge.findViewById(R.id.tet_more).performClick();
        assertEquals("立即支付", text(recharge, R.id.tet_pay));
        recharge.findViewById(R.id.tet_pay).performClick();
        waitFor("refused", () -> "充值秀币数量至少1秀币".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Store.table("liveXiubiRecharges").isEmpty());

        ((EditText) recharge.findViewById(R.id.tet_more)).setText("250");
        assertEquals("立即支付 ￥25.0", text(recharge, R.id.tet_pay));
        try {
            Thread.sleep(1100); // the pay button takes one tap a second
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching InterruptedException cleared.
            Thread.currentThread().interrupt();
        }
        recharge.findViewById(R.id.tet_pay).performClick();
        waitFor("order made", () -> !Store.table("liveXiubiRecharges").isEmpty());
        // The recharge row's Count is the 250 xiubi typed, not the 25.0 price.
        assertEquals(250, ((Number) Store.table("liveXiubiRecharges").get(0).get("Count")).intValue());
    }
}
