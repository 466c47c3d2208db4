/*
 * Drives the goods screens end to end under Robolectric against the Store tables that StubServer
 * answers from. Each test seeds or edits Store rows, opens a screen through launch, follow or
 * RedirectHandler, clicks views, then waits until the screen or a Store table shows the outcome.
 * signIn runs before every test to reset Store, sign in "u-goods" with a matching coreUsers row,
 * and open that user's database. The helpers row and listed lay a RecyclerView out at a fixed 1080
 * by 20000 size so that its rows are bound and their text can be read. Tests that make a server
 * route fail save it with currentRoute and put it back in a finally block.
 */
package com.obdenix.uubaoku.module.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.goods.activity.AskCommentActivity;
import com.obdenix.uubaoku.module.goods.activity.AskDetailedActivity;
import com.obdenix.uubaoku.module.goods.activity.AskEveryoneActivity;
import com.obdenix.uubaoku.module.goods.activity.EvaluationListActivity;
import com.obdenix.uubaoku.module.goods.activity.NewGoodsDetailActivity;
import com.obdenix.uubaoku.module.goods.activity.SearchAllGoodsActivity;
import com.obdenix.uubaoku.module.goods.activity.SearchGoodsShopActivity;
import com.obdenix.uubaoku.module.goods.activity.SearchHotGoodsActivity;
import com.obdenix.uubaoku.module.goods.activity.SubjectListActivity;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.goods.groupbuy.NYuanBuyFragment;
import com.obdenix.uubaoku.module.goods.groupbuy.TjListFragment;
import com.obdenix.uubaoku.module.goods.groupbuy.SeckillListFragment;
import com.obdenix.uubaoku.module.goods.activity.Pro_GoodsDetailActivity;
import com.obdenix.uubaoku.module.goods.activity.BackMoneyGoodsDetailActivity;
import com.obdenix.uubaoku.module.goods.activity.BackMoneyGoodsShareActivity;
import com.obdenix.uubaoku.module.goods.activity.UpMemberActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.order.activity.MiandanGoodsListActivity;
import com.obdenix.uubaoku.module.xiukeshop.redirect.RedirectHandler;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Goods jobs, each started where a user starts it, against the stand-in server. */
public class GoodsJobsTest extends AppTestBase {

    /**
     * Runs before each test, so every test starts from the same reset Store with the same
     * signed-in user.
     */
    @Before
    public void signIn() {
        // Comes first, so that the rows added below go into the Store's reset state rather than
        // into rows an earlier test changed.
        Store.reset();
        User u = new User();
        // This id is the one favorite() matches, the one expected as the UserId of stored answers,
        // and the tail of the chat group id "svc-2001-u-goods".
        u.userId = "u-goods";
        u.userName = "u-goods";
        u.token = "t-goods";
        App.getInstance().setUser(u);
        // The account row pairs the same UserId and token that the App user carries;
        // answerAndCommentShowThePostersName later finds this row by UserId to give it a NickName.
        Map<String, Object> account = new java.util.HashMap<>();
        account.put("UserId", u.userId);
        account.put("token", u.token);
        Store.table("coreUsers").add(account);
        // the app opens the user's database (on the SD card) at login (MainActivity.initChatLogin)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Opened for the signed-in id after external storage is marked mounted on the line above;
        // with the order reversed, the database would be opened while storage still reads as
        // unmounted.
        com.obdenix.uubaoku.db.DatabaseManager.init(App.getInstance(), u.userId);
    }

    /**
     * Builds the extras NewGoodsDetailActivity reads: a UUGoods under "uugoods" with only GoodsId
     * set, so the name and the rest shown come from the goodsItems row the screen fetches.
     */
    static Intent detailOf(String goodsId) {
        UUGoods g = new UUGoods();
        g.GoodsId = goodsId;
        return new Intent().putExtra("uugoods", g);
    }

    /**
     * Reads a view's text; an id that is missing or not a TextView fails with an exception rather
     * than returning empty text.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Scans goodsFavorites for the first row of user "u-goods" and the given goods; null means no
     * such favourite, which is what the removal checks wait for.
     */
    static Map<String, Object> favorite(String goodsId) {
        for (Map<String, Object> f : Store.table("goodsFavorites")) {
            if ("u-goods".equals(f.get("UserId")) && goodsId.equals(f.get("GoodsId"))) {
                return f;
            }
        }
        return null;
    }

    /** The detail shows the server's item; the favourite button adds it, and a second tap removes it; 客服 opens the shop's chat. */
    @Test
    public void goodsDetailShowsItemAndActsOnIt() throws Exception {
        // The detail is opened with the cup, 5101, and every later step waits on the server's
        // answer rather than assuming it has arrived.
        NewGoodsDetailActivity detail = launch(NewGoodsDetailActivity.class, detailOf("5101"));
        waitFor("goods name", () -> text(detail, R.id.tet_goods_name).contains("不锈钢保温杯"));
        // Opening the detail once leaves exactly one goodsBrowse row; a second row would mean the
        // browse was recorded twice.
        assertEquals(1, Store.table("goodsBrowse").size());

        detail.findViewById(R.id.tet_collect_goodsdetail).performClick();
        waitFor("favourite stored", () -> favorite("5101") != null);
        Thread.sleep(1100); // the button takes one tap a second
        // The same button tapped again must remove the row, so the two taps test a toggle, not two
        // adds.
        detail.findViewById(R.id.tet_collect_goodsdetail).performClick();
        waitFor("favourite removed", () -> favorite("5101") == null);

        // 客服 opens the shop's service chat group, which the server keeps
        detail.findViewById(R.id.tet_service_goodsdetail).performClick();
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // below still returns the same intent.
        waitFor("chat opened", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.obdenix.uubaoku.module.chat.activity.NewGroupChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the group id, which ends with the signed-in user's id; the next
        // line finds the goodsConsultGroups row under that same id.
        assertEquals("svc-2001-u-goods", chat.getStringExtra("userId"));
        assertEquals("优品生活馆", Store.find("goodsConsultGroups", "GroupId", "svc-2001-u-goods").get("ShopName"));
    }

    /** The detail opens its 图文详情 tab on the item's description, not on its attribute table. */
    @Test
    public void goodsDetailOpensOnDescription() {
        // The cup's row is edited before the launch, so the first fetch already carries the HTML
        // description and a one-entry attribute list.
        Map<String, Object> cup = Store.find("goodsItems", "GoodsId", "5101");
        cup.put("GoodsInfo", "<p>双层真空</p>");
        Map<String, Object> attr = new java.util.HashMap<>();
        attr.put("name", "容量");
        attr.put("value", "500ml");
        cup.put("GoodsAttrs", java.util.Collections.singletonList(attr));
        NewGoodsDetailActivity detail = launch(NewGoodsDetailActivity.class, detailOf("5101"));
        // The WebView may not exist until the tab content is built, so both the view and its last
        // loaded data are checked inside the wait.
        waitFor("detail shown", () -> detail.findViewById(R.id.webView) != null
                && shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadData() != null);
        // The data passed to loadData; containing the description's text shows that the tab opened
        // on GoodsInfo and not on the attribute table.
        String shown = shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadData().data;
        assertTrue(shown, shown.contains("双层真空"));
    }

    /** Goods detail rules: no item is an illegal visit; a delisted item can't go into the cart; a shop without a position has no map; the service account can't chat with itself; a 福豆 item without enough 福豆 warns instead of ordering. */
    @Test
    public void goodsDetailGates() {
        // No "uugoods" extra at all: the screen finishes during launch and shows its toast, so no
        // waiting is needed before the asserts.
        NewGoodsDetailActivity none = launch(NewGoodsDetailActivity.class, new Intent());
        assertTrue(none.isFinishing());
        assertEquals("非法访问", ShadowToast.getTextOfLatestToast());
        // Goods 5103 is the delisted row; its name is awaited first so that the cart click acts on
        // a loaded item.
        NewGoodsDetailActivity delisted = launch(NewGoodsDetailActivity.class, detailOf("5103"));
        waitFor("goods name", () -> text(delisted, R.id.tet_goods_name).contains("已下架台灯"));
        delisted.findViewById(R.id.tet_addcart).performClick();
        waitFor("delisted toast", () -> "已下架".equals(ShadowToast.getTextOfLatestToast()));

        NewGoodsDetailActivity detail = launch(NewGoodsDetailActivity.class, detailOf("5101"));
        waitFor("goods name", () -> text(detail, R.id.tet_goods_name).contains("不锈钢保温杯"));
        // The cup's shop has no position, so the address tap must answer with a toast instead of
        // opening a map.
        detail.findViewById(R.id.tet_address_xiuke).performClick();
        waitFor("no position", () -> ShadowToast.showedToast("该商家未提供位置信息！"));
        // The signed-in user is swapped while the detail stays open; the service tap below
        // therefore sees the kefu account at click time.
        User kefu = new User();
        kefu.userId = com.obdenix.uubaoku.module.group.model.AppConfig.kefuXiukeId;
        kefu.token = "t-kefu";
        App.getInstance().setUser(kefu);
        detail.findViewById(R.id.tet_service_goodsdetail).performClick();
        waitFor("self chat", () -> ShadowToast.showedToast("不能和自己聊天"));
        // The refused self-chat must not create a consult group row.
        assertTrue(Store.table("goodsConsultGroups").isEmpty());

        // Both fields are set on the towel's row before its detail is launched, so the screen
        // loads it as a 福豆 item whose 福豆 is not enough.
        Store.find("goodsItems", "GoodsId", "5102").put("GoodsType", 6);
        Store.find("goodsItems", "GoodsId", "5102").put("IsFuDouEnough", 0);
        NewGoodsDetailActivity fudou = launch(NewGoodsDetailActivity.class, detailOf("5102"));
        waitFor("goods name", () -> text(fudou, R.id.tet_goods_name).contains("纯棉毛巾"));
        fudou.findViewById(R.id.tet_buynow).performClick();
        // The warning is a popup, so its content is searched for the text; the assert after it
        // checks that no order screen was started.
        waitFor("warning", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && visibleText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("福豆不足"));
        assertNull(shadowOf(fudou).getNextStartedActivity());
    }

    /** An empty question is refused; a question asked is kept and listed; opened, it takes an answer (not an empty one), and the answer a comment. */
    @Test
    public void askAndAnswerAboutItem() {
        // The question screen needs the goods id for storing and the goods name for its header.
        Intent in = new Intent().putExtra("goodsId", "5101").putExtra("goods", "不锈钢保温杯");
        AskEveryoneActivity ask = launch(AskEveryoneActivity.class, in);
        // Nothing has been typed yet, so the toast comes at once, without any server call.
        ask.findViewById(R.id.tv_ask).performClick();
        assertEquals("请先输入您的问题", ShadowToast.getTextOfLatestToast());
        // The condition holds at once; the call is here only for the wait that waitFor gives
        // between two clicks on the same button.
        waitFor("ButterKnife's click debounce to clear", () -> true);

        ((EditText) ask.findViewById(R.id.et_ask)).setText("能装热水吗？");
        ask.findViewById(R.id.tv_ask).performClick();
        waitFor("question stored", () -> !Store.table("goodsQuestions").isEmpty());
        // The stored row holds the typed text under "Question".
        assertEquals("能装热水吗？", Store.table("goodsQuestions").get(0).get("Question"));
        // The header's count reflects the one stored question, so the list was reloaded after the
        // post.
        waitFor("count shown", () -> text(ask, R.id.tv_goods).contains("1个"));

        // Position 0 of the question list is the new question; its ll_item opens the question's
        // detail.
        row(ask.findViewById(R.id.myRecyclerview), 0).findViewById(R.id.ll_item).performClick();
        AskDetailedActivity detail = follow(ask, AskDetailedActivity.class);
        waitFor("goods of the question", () -> text(detail, R.id.tv_goods).equals("不锈钢保温杯"));
        // Taken once and clicked twice: the first click has an empty field, the second has the
        // typed answer.
        View answer = sendButton(detail);
        answer.performClick();
        assertEquals("回答类容不能为空", ShadowToast.getTextOfLatestToast());
        waitFor("ButterKnife's click debounce to clear", () -> true);
        ((EditText) detail.findViewById(R.id.et_ask)).setText("可以，保温六小时");
        answer.performClick();
        waitFor("answer stored", () -> Store.table("goodsAnswers").size() == 1);
        // The answer is stored under the signed-in user, not under the question's asker.
        assertEquals("u-goods", Store.table("goodsAnswers").get(0).get("UserId"));
        RecyclerView answers = detail.findViewById(R.id.myRecyclerview);
        waitFor("answer listed", () -> listed(answers).contains("可以，保温六小时"));

        // Position 0 of the answer list is the question header, so the first answer is at position
        // 1.
        row(answers, 1).findViewById(R.id.tv_comment).performClick();
        AskCommentActivity comments = follow(detail, AskCommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.myRecyclerview);
        // The comment page lists the answer itself above its comments.
        waitFor("the answer on top", () -> listed(list).contains("可以，保温六小时"));
        // The comment page's send button also rejects an empty field, with the same toast as for
        // answers.
        sendButton(comments).performClick();
        assertEquals("回答类容不能为空", ShadowToast.getTextOfLatestToast());
        waitFor("ButterKnife's click debounce to clear", () -> true);
        ((EditText) comments.findViewById(R.id.et_ask)).setText("谢谢");
        sendButton(comments).performClick();
        waitFor("comment stored", () -> Store.table("goodsAnswerComments").size() == 1);
        // The stored comment must also appear in the list, which means the page reloads after
        // posting.
        waitFor("comment listed", () -> listed(list).contains("谢谢"));
    }

    /** An answer's comment shows the commenter's own picture, not the answerer's. */
    @Test
    public void answerCommentShowsTheCommentersPicture() throws Exception {
        // Store.insert fills the key column and returns the row; the HashMap wrap is needed
        // because Map.of gives a map that cannot take that key.
        Map<String, Object> q = Store.insert("goodsQuestions", "QuestionId", new java.util.HashMap<>(Map.of("GoodsId", "5101",
                "UserId", "u-other", "Question", "能装热水吗？", "CreateTime", "2020-05-01T10:00:00")));
        // The answer is linked to the question through the QuestionId that Store.insert returned.
        Map<String, Object> a = Store.insert("goodsAnswers", "AnswerId", new java.util.HashMap<>(Map.of("QuestionId", q.get("QuestionId"),
                "UserId", "u-other", "NickName", "小优", "FaceImage", "", "Answer", "可以", "CreateTime", "2020-05-02T10:00:00")));
        // Only the comment's picture is built from the StubServer.start() base, with a path that
        // names the commenter, so a loaded bitmap in the comment row traces back to the
        // commenter's value.
        Store.insert("goodsAnswerComments", "CommentId", new java.util.HashMap<>(Map.of("AnswerId", a.get("AnswerId"), "UserId", "u-third",
                "AnswerComment", "谢谢", "AnswerCommentNickName", "小宝", "AnswerCommentTime", "2020-05-03T10:00:00",
                "AnswerCommentFaceImage", com.obdenix.uubaoku.stubserver.StubServer.start() + "share/qr.png?UserId=u-third")));
        // All three rows exist before the first screen opens, so each screen shows them on its
        // first load.
        AskEveryoneActivity ask = launch(AskEveryoneActivity.class, new Intent().putExtra("goodsId", "5101").putExtra("goods", "不锈钢保温杯"));
        row(ask.findViewById(R.id.myRecyclerview), 0).findViewById(R.id.ll_item).performClick();
        AskDetailedActivity detail = follow(ask, AskDetailedActivity.class);
        // Position 1 of the answer list is the first answer, past the question header.
        row(detail.findViewById(R.id.myRecyclerview), 1).findViewById(R.id.tv_comment).performClick();
        AskCommentActivity comments = follow(detail, AskCommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.myRecyclerview);
        waitFor("the comment listed", () -> listed(list).contains("谢谢"));
        // Row 0 of the comment list is the answer on top, so row 1 is the comment.
        android.widget.ImageView avatar = row(list, 1).findViewById(R.id.iv_header);
        // getCurrent resolves the drawable Glide set, and a GlideBitmapDrawable there means an
        // image was actually loaded into the avatar.
        waitFor("the commenter's picture", () -> avatar.getDrawable() != null
                && avatar.getDrawable().getCurrent() instanceof com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable);
    }

    /** The send button of a question/answer page (its list's header row has a view of the same id). */
    static View sendButton(Activity a) {
        // Only the page's direct children are scanned, so the header row's view with the same id,
        // which sits inside the list, is never matched.
        ViewGroup page = (ViewGroup) a.findViewById(R.id.myRecyclerview).getParent();
        View button = null;
        for (int i = 0; i < page.getChildCount(); i++) {
            // Keeps the last direct child with id tv_ask; if none has it, null is returned and the
            // caller's click fails.
            button = page.getChildAt(i).getId() == R.id.tv_ask ? page.getChildAt(i) : button;
        }
        return button;
    }

    /** An item's reviews list with their category counts; a category narrows them; without an item id the screen says so. */
    @Test
    public void readReviews() {
        // The reviews need the goods id; the goods name is passed along with it as the other
        // screens do.
        EvaluationListActivity list = launch(EvaluationListActivity.class,
                new Intent().putExtra("goodsId", "5101").putExtra("goods", "不锈钢保温杯"));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The header row shows a count for each category, and "差评（ 1 )" matches the one bad review
        // that the list also holds.
        waitFor("reviews", () -> listed(rows).contains("保温效果很好") && listed(rows).contains("盖子有点松")
                && listed(rows).contains("差评（ 1 )"));
        ((ViewGroup) row(rows, 0).findViewById(R.id.labeleView1)).getChildAt(4).performClick(); // 差评
        // After the filter, the good review is gone and the bad one stays, so the list was
        // narrowed rather than only reordered.
        waitFor("bad reviews only", () -> !listed(rows).contains("保温效果很好") && listed(rows).contains("盖子有点松"));

        // Without a goodsId the screen answers with a toast right away.
        launch(EvaluationListActivity.class, new Intent());
        assertEquals("goodsId为空", ShadowToast.getTextOfLatestToast());
    }

    /** An empty keyword is refused; a keyword opens the results: the goods that hold it, with the pieces sold, and no shop. */
    @Test
    public void searchGoods() {
        // another buyer's paid order of two cups
        Store.table("orderOrders").add(new java.util.HashMap<>(Map.of("UserId", "u-other", "PayStatus", 1,
                "OrderGoods", java.util.List.of(Map.of("GoodsId", "5101", "GoodsNum", 2)))));
        // Opened with no type extra, the plain goods search.
        SearchHotGoodsActivity search = launch(SearchHotGoodsActivity.class, new Intent());
        search.findViewById(R.id.butSearch).performClick();
        // An empty keyword is refused before any screen is started.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.edKerWord)).setText("保温杯");
        search.findViewById(R.id.butSearch).performClick();
        // follow picks up the results screen that the search started.
        SearchGoodsShopActivity results = follow(search, SearchGoodsShopActivity.class);
        RecyclerView goods = results.findViewById(R.id.rec_goods);
        waitFor("goods found", () -> listed(goods).contains("不锈钢保温杯"));
        // "已售2件" comes from the other buyer's one paid order line with GoodsNum 2, so sold counts
        // are summed from paid orders of any user.
        assertTrue(listed(goods).contains("已售2件"));
        // The shop block is hidden when no shop holds the word.
        waitFor("no shop", () -> results.findViewById(R.id.lay_shops).getVisibility() == View.GONE);
    }

    /** Search and back: the results screen closed, 换一换 on the search screen still brings the hot words back. */
    @Test
    public void hotWordsReloadAfterTheResultsClose() {
        // Type 3 is the rebate search, whose results screen is SearchAllGoodsActivity.
        SearchHotGoodsActivity search = launch(SearchHotGoodsActivity.class, new Intent().putExtra("type", 3));
        ViewGroup hot = search.findViewById(R.id.hotFlowLayout);
        waitFor("hot words", () -> hot.getChildCount() > 0);
        ((EditText) search.findViewById(R.id.edKerWord)).setText("保温杯");
        search.findViewById(R.id.butSearch).performClick();
        // The results screen is built straight from the started intent, so it can be taken through
        // its whole lifecycle below.
        org.robolectric.android.controller.ActivityController<SearchAllGoodsActivity> results =
                Robolectric.buildActivity(SearchAllGoodsActivity.class, shadowOf(search).getNextStartedActivity()).setup();
        // Pausing, stopping and destroying the results screen stands for going back from it before
        // 换一换 is tapped.
        results.pause().stop().destroy();

        search.findViewById(R.id.butChange).performClick();
        // Right after the tap the old words are cleared, and the new ones arrive only after a
        // reload.
        assertEquals(0, hot.getChildCount());
        waitFor("hot words again", () -> hot.getChildCount() > 0);
    }

    /**
     * A rebate-goods search (type 3) lists the goods that hold the word page by page: a load-more that
     * fails is asked again, so the next page is not lost, and loading more past the last one ends the list.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void rebateSearchLoadsToTheEnd() throws Exception {
        // Twenty copies of the first rebate row with new ItemIds and titles holding "饭盒"; with the
        // original "淘宝保温饭盒" that makes 21 matches, so a 20-row first page leaves 1 row for page
        // two.
        for (int i = 0; i < 20; i++) {
            Map<String, Object> box = new java.util.HashMap<>(Store.table("goodsRebate").get(0));
            box.put("ItemId", "tb2" + i);
            box.put("Title", "不锈钢饭盒" + i);
            Store.table("goodsRebate").add(box);
        }
        SearchHotGoodsActivity search = launch(SearchHotGoodsActivity.class, new Intent().putExtra("type", 3));
        ((EditText) search.findViewById(R.id.edKerWord)).setText("饭盒");
        search.findViewById(R.id.butSearch).performClick();
        SearchAllGoodsActivity found = follow(search, SearchAllGoodsActivity.class);
        RecyclerView goods = found.findViewById(R.id.recycler_view);
        waitFor("first page", () -> goods.getAdapter().getItemCount() == 20);
        assertTrue(listed(goods).contains("淘宝保温饭盒"));
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = found.findViewById(R.id.refreshLayout);
        // The load-more footer is the refresh layout's last child; its text shows the failure and
        // the end of the list.
        TextView footer = (TextView) more.getChildAt(more.getChildCount() - 1);
        // The current route is kept so that it can be restored after the failing one.
        Object searchRoute = currentRoute("v1/Promote/OverallSearch");
        // Every search request now fails with an IOException until the route is restored.
        com.obdenix.uubaoku.stubserver.StubServer.route("v1/Promote/OverallSearch", req -> {
            throw new java.io.IOException("connection reset");
        });
        try {
            // autoLoadMore is retried as the condition until the layout accepts starting a load.
            waitFor("loading more", more::autoLoadMore);
            waitFor("failure shown", () -> "加载失败".equals(footer.getText().toString()));
        } finally {
            // Restored in finally, so a failed wait cannot leave the route failing for the steps
            // after it.
            com.obdenix.uubaoku.stubserver.StubServer.route("v1/Promote/OverallSearch", (com.obdenix.uubaoku.stubserver.StubServer.Route) searchRoute);
        }
        // Accepted again only if the failed load released the footer; that is what the second page
        // depends on.
        waitFor("loading more again", more::autoLoadMore);
        // 21 rows: the 20 of the first page plus the one left for the second.
        waitFor("second page", () -> goods.getAdapter().getItemCount() == 21);
        // A third load-more asks past the last page.
        waitFor("loading past the last", more::autoLoadMore);
        waitFor("the end of the list", () -> "没有更多数据了".equals(footer.getText().toString()));
        // The count stays 21, so ending the list did not add or drop rows.
        assertEquals(21, goods.getAdapter().getItemCount());
    }

    /** The top categories load, the first one's children follow; searching needs a word. */
    @Test
    public void browseCategories() {
        com.obdenix.uubaoku.module.goods.activity.ClassificationActivity classes =
                launch(com.obdenix.uubaoku.module.goods.activity.ClassificationActivity.class, new Intent());
        // The left list holds the top classes, the right list the children of the selected one.
        android.widget.ListView top = classes.findViewById(R.id.primaryContentLv);
        android.widget.ListView children = classes.findViewById(R.id.secondContentRv);
        // The seeded data has one top class, and its two children load after it without a tap.
        waitFor("top categories", () -> top.getAdapter() != null && top.getAdapter().getCount() == 1);
        waitFor("children of the first", () -> children.getAdapter() != null && children.getAdapter().getCount() == 2);

        // The search field is still empty, so the tap is refused with a toast.
        classes.findViewById(R.id.rightContainerLL).performClick();
        assertEquals("请输入搜索内容!", ShadowToast.getTextOfLatestToast());
    }

    /** The categories as a chooser (type 1, as the recommend-goods screen opens it): a third-level class lists its goods; the item tapped goes back to the caller. */
    @Test
    public void pickGoodsThroughCategories() {
        // Type 1 opens the classes as a chooser that returns a goods id to its caller.
        com.obdenix.uubaoku.module.goods.activity.ClassificationActivity classes = launch(
                com.obdenix.uubaoku.module.goods.activity.ClassificationActivity.class, new Intent().putExtra("type", 1));
        android.widget.ListView children = classes.findViewById(R.id.secondContentRv);
        waitFor("second-level classes", () -> children.getAdapter() != null && children.getAdapter().getCount() == 2);
        // The child row is taken from the adapter directly, without layout, to reach its grid of
        // third-level classes.
        android.widget.GridView third = children.getAdapter().getView(0, null, children).findViewById(R.id.childrenGv);
        View cups = third.getAdapter().getView(0, null, third);
        assertEquals("保温杯", ((TextView) cups.findViewById(R.id.nameTv)).getText().toString());
        // Tapping a third-level class starts a goods search for a result, not a plain screen.
        cups.performClick();

        org.robolectric.shadows.ShadowActivity.IntentForResult search = shadowOf(classes).getNextStartedActivityForResult();
        // The search is launched with the very intent the classes screen sent.
        SearchAllGoodsActivity found = launch(SearchAllGoodsActivity.class, search.intent);
        RecyclerView goods = found.findViewById(R.id.recycler_view);
        waitFor("goods of the class", () -> listed(goods).contains("不锈钢保温杯"));
        assertEquals(1, goods.getAdapter().getItemCount());
        // In chooser mode a tapped row finishes the search screen instead of opening a detail.
        row(goods, 0).performClick();
        assertTrue(found.isFinishing());

        // The search's result is handed back to the classes screen, which then finishes with
        // RESULT_OK and passes on goodsId 5101.
        shadowOf(classes).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(found).getResultIntent());
        assertTrue(classes.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(classes).getResultCode());
        assertEquals("5101", shadowOf(classes).getResultIntent().getStringExtra("goodsId"));
    }

    /**
     * Waits until the adapter holds more than i rows, then lays the list out 1080 by 20000 so that
     * row i is bound; findViewHolderForAdapterPosition returns null for a row that lies past that
     * height.
     */
    public static View row(RecyclerView rv, int i) {
        waitFor("row " + i, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The text of a list's rows, all laid out. */
    static String listed(RecyclerView rv) {
        // Lays the list out at the same size as row() before reading its text, so rows not yet
        // bound are included.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return visibleText(rv);
    }

    /**
     * A bare set-up Activity that serves as the context for RedirectHandler, so that follow can
     * read what the link starts.
     */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A topic link opens the topic with its listed goods (not the delisted lamp of its class); a goods row and a type tile open the goods detail. */
    @Test
    public void browseTopicAndOpenItsGoods() {
        Activity host = host();
        // The topic link path carries the topic's id; the two empty arguments are the ones every
        // redirect in this file passes.
        RedirectHandler.handleRedirect(host, "/special/index/11", "", "");
        SubjectListActivity topic = follow(host, SubjectListActivity.class);
        RecyclerView types = topic.findViewById(R.id.rec_sub);
        // Each type row of the topic holds its own nested goods list.
        RecyclerView goods = (RecyclerView) row(types, 0).findViewById(R.id.rec_goods);
        // Waiting for row 1 makes sure both goods are bound before the count is checked.
        row(goods, 1);
        // Two goods, not three: the delisted lamp of the same class is left out.
        assertEquals(2, goods.getAdapter().getItemCount());
        assertTrue(visibleText(row(goods, 0)).contains("不锈钢保温杯"));
        assertTrue(visibleText(row(goods, 1)).contains("纯棉毛巾"));

        row(goods, 1).performClick();
        NewGoodsDetailActivity detail = follow(topic, NewGoodsDetailActivity.class);
        waitFor("goods name", () -> text(detail, R.id.tet_goods_name).contains("纯棉毛巾"));
        // The img2 tile opens the cup's detail, unlike the goods row above, which opened the
        // towel.
        topic.findViewById(R.id.img2).performClick();
        NewGoodsDetailActivity tile = follow(topic, NewGoodsDetailActivity.class);
        waitFor("goods name", () -> text(tile, R.id.tet_goods_name).contains("不锈钢保温杯"));
    }

    /** The free-order coupon link lists the goods it applies to with their group size; a row opens that goods' group-buy detail with its promotion and price. */
    @Test
    public void listGoodsOfFreeOrderCoupon() {
        Activity host = host();
        // The free-order coupon link opens the list of goods the coupon applies to.
        RedirectHandler.handleRedirect(host, "/teambuy/freeopenteambuylist", "", "");
        MiandanGoodsListActivity list = follow(host, MiandanGoodsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rec_miandan);
        // Waiting for row 1 makes sure both rows are bound before the count is checked.
        row(rows, 1);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(visibleText(rows).contains("纯棉毛巾"));
        // The row shows its group size, here 3, before the group price.
        assertTrue(visibleText(row(rows, 0)).contains("3人拼团价￥"));

        // A tap on the row starts TjGoodsDetailActivity directly, with the goods, promotion and
        // group price as string extras.
        row(rows, 0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TjGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5101", next.getStringExtra("goodsId"));
        assertEquals("811", next.getStringExtra("promotionId"));
        assertEquals("29.9", next.getStringExtra("TeamBuyPrice"));
    }

    /**
     * Returns the first fragment of the given class held by HotActivity's fragment manager, and
     * fails the test if none exists.
     */
    public static <T extends Fragment> T page(HotActivity hot, Class<T> type) {
        for (Fragment f : hot.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The N元任选 link opens the promotion hub on that tab with its offers and goods; a goods item added through the spec popup goes into the cart and the offer's summary. */
    @Test
    public void promotionHubAddsNYuanGoodsToCart() {
        Activity host = host();
        // The N元任选 link opens the promotion hub.
        RedirectHandler.handleRedirect(host, "/nyuanrenxuan/index", "", "");
        HotActivity hot = follow(host, HotActivity.class);
        // Page 3 of the hub's pager is the N元 tab.
        assertEquals(3, ((ViewPager) hot.findViewById(R.id.view_pager)).getCurrentItem());
        View nyuan = page(hot, NYuanBuyFragment.class).getView();
        RecyclerView offers = nyuan.findViewById(R.id.recycler_view);
        RecyclerView goods = nyuan.findViewById(R.id.rec_nyuanbuy);
        // The first offer's name reads "30选2", meaning 2 pieces chosen at 30.
        assertEquals("30选2", ((TextView) row(offers, 0).findViewById(R.id.tet_name)).getText().toString());
        row(goods, 1);
        assertTrue(visibleText(goods).contains("不锈钢保温杯"));

        // The cart icon of the first goods row opens a spec popup instead of adding at once.
        row(goods, 0).findViewById(R.id.rel_toCart).performClick();
        waitFor("spec popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View spec = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The stock text holding 20 shows that the spec has loaded, so the add button acts on a
        // real SKU.
        waitFor("spec loaded", () -> ((TextView) spec.findViewById(R.id.goods_stockNum_guige_tocard)).getText().toString().contains("20"));
        spec.findViewById(R.id.btn_tocart).performClick();
        waitFor("cart line", () -> Store.table("orderCart").size() == 1);
        // The cart line's GoodsID is compared as a string, so it matches whether Store keeps it as
        // a number or as text.
        assertEquals("5101", String.valueOf(Store.table("orderCart").get(0).get("GoodsID")));
        waitFor("added toast", () -> ShadowToast.showedToast("添加成功"));
        // After one piece, the offer summary shows the subtotal and the next line says how many
        // more pieces the offer needs.
        waitFor("offer summary", () -> text(hot, R.id.tet_nyuan_totle).equals("小计￥39.90元"));
        assertEquals("再购1件，立享满30元任选2件", text(hot, R.id.tet_nyuan_content));

        // Picking the second offer reloads the goods list with that offer's single item.
        row(offers, 1).performClick();
        waitFor("goods of the second offer", () -> goods.getAdapter().getItemCount() == 1);

        // the 特价团 tab lists the special group-buy goods; a row opens its group-buy detail
        RecyclerView special = page(hot, TjListFragment.class).getView().findViewById(R.id.recycle_view);
        // Row 0 of the 特价团 list opens its group-buy detail under promotion 801.
        row(special, 0).performClick();
        Intent next = shadowOf(hot).getNextStartedActivity();
        assertEquals(TjGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("801", next.getStringExtra("promotionId"));
    }

    /** The flash-sale link opens the hub's 限时秒杀 tab; an item opens its sale detail, whose buy button goes to the sale's spec screen; a new-user-only item refuses this account. */
    @Test
    public void flashSaleItemDetailAndBuy() throws Exception {
        // the device clock at the stand-in's date (Robolectric's Time starts on 1970-01-01), so today's slot runs
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The clock is set above before anything is loaded, so the slots are judged by the current
        // time.
        Activity host = host();
        RedirectHandler.handleRedirect(host, "/Activity/Secondskill", "", "");
        HotActivity hot = follow(host, HotActivity.class);
        // Page 4 of the hub's pager is the 限时秒杀 tab.
        assertEquals(4, ((ViewPager) hot.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView sale = page(hot, SeckillListFragment.class).getView().findViewById(R.id.seckillist_rec);
        // Waiting for row 1 makes sure both sale items are bound.
        row(sale, 1);
        assertTrue(visibleText(sale).contains("19.9"));

        row(sale, 0).performClick();
        Pro_GoodsDetailActivity detail = follow(hot, Pro_GoodsDetailActivity.class);
        assertEquals("0", detail.getIntent().getStringExtra("time")); // the sale is on
        waitFor("sale detail", () -> visibleText(detail.getWindow().getDecorView()).contains("不锈钢保温杯"));
        assertEquals("立即抢购", text(detail, R.id.tet_more_hd));
        // The buy button goes to TjGroupSpecActivity, with the sale's promotion and Miao set to 1
        // to mark a flash sale.
        detail.findViewById(R.id.tet_more_hd).performClick();
        waitFor("spec screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent spec = shadowOf(detail).getNextStartedActivity();
        assertEquals(TjGroupSpecActivity.class.getName(), spec.getComponent().getClassName());
        assertEquals("951", spec.getStringExtra("promotionId"));
        assertEquals(1, spec.getIntExtra("Miao", 0));

        Thread.sleep(1100); // the list row takes one tap in 700 ms
        // Row 1 is the item limited to new users, which the signed-in account is not.
        row(sale, 1).performClick();
        Pro_GoodsDetailActivity newUsersOnly = follow(hot, Pro_GoodsDetailActivity.class);
        waitFor("sale detail", () -> visibleText(newUsersOnly.getWindow().getDecorView()).contains("纯棉毛巾"));
        newUsersOnly.findViewById(R.id.tet_more_hd).performClick();
        waitFor("new users only", () -> ShadowToast.showedToast("该商品是新人专享哦"));
    }

    /** A flash sale whose slot has no goods still lists the slot. */
    @Test
    public void flashSaleSlotWithoutGoods() {
        // With no sale goods left in Store, only the slot data remains.
        Store.table("goodsSeckill").clear();
        Activity host = host();
        RedirectHandler.handleRedirect(host, "/Activity/Secondskill", "", "");
        HotActivity hot = follow(host, HotActivity.class);
        RecyclerView slots = page(hot, SeckillListFragment.class).getView().findViewById(R.id.rec_seckil_fenlei);
        row(slots, 0);
        // The slot list keeps its one slot even though it has no goods.
        assertEquals(1, slots.getAdapter().getItemCount());
    }

    /** A rebate-goods link opens its detail; collect is kept and removed, the password is copied, the share card shows the item, and the upgrade opens a membership order. */
    @Test
    public void rebateItemCollectCopyAndShare() throws Exception {
        Activity host = host();
        // The rebate item's id is carried inside the link, and RedirectHandler opens
        // BackMoneyGoodsDetailActivity for it.
        RedirectHandler.handleRedirect(host, "https://m.example/fanligoodsinfo=tb1001", "", "");
        BackMoneyGoodsDetailActivity detail = follow(host, BackMoneyGoodsDetailActivity.class);
        waitFor("rebate item", () -> text(detail, R.id.tet_goods_name).equals("淘宝保温饭盒"));
        // The coupon line shows the coupon's total count in brackets.
        assertEquals("淘宝专享券（共100张）", text(detail, R.id.tet_quan1));

        detail.findViewById(R.id.tet_collect_goodsdetail).performClick();
        // Collecting adds one goodsRebateCollects row; the second tap, a second later, removes it.
        waitFor("collected", () -> Store.table("goodsRebateCollects").size() == 1);
        Thread.sleep(1100); // the button takes one tap a second
        detail.findViewById(R.id.tet_collect_goodsdetail).performClick();
        waitFor("collect removed", () -> Store.table("goodsRebateCollects").isEmpty());

        // The copy button puts the item's password on the system clipboard, and the wait below
        // reads it back from there.
        detail.findViewById(R.id.tet_copy2).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager)
                detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        waitFor("password copied", () -> clip.getPrimaryClip() != null
                && "￥tb1001口令￥".equals(String.valueOf(clip.getPrimaryClip().getItemAt(0).getText())));

        // The share button opens BackMoneyGoodsShareActivity, whose card must show the name, the
        // price and the 20.00 value.
        detail.findViewById(R.id.tet_addcart_share).performClick();
        waitFor("share card", () -> shadowOf(detail).peekNextStartedActivity() != null);
        BackMoneyGoodsShareActivity card = follow(detail, BackMoneyGoodsShareActivity.class);
        String shown = visibleText(card.getWindow().getDecorView());
        assertTrue(shown, shown.contains("淘宝保温饭盒") && shown.contains("￥49.90") && shown.contains("20.00"));

        // upgrade: the membership offered, and opening it leaves an unpaid membership order
        detail.findViewById(R.id.lay_update_member).performClick();
        // The upgrade block opens UpMemberActivity, whose price comes from the server.
        waitFor("upgrade screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        UpMemberActivity upgrade = follow(detail, UpMemberActivity.class);
        waitFor("membership", () -> text(upgrade, R.id.tet_memeber_price).equals("99.00"));
        upgrade.findViewById(R.id.tet_submit).performClick();
        waitFor("membership order", () -> Store.table("goodsMemberOrders").size() == 1);
        // Submitting stores the membership order unpaid, with Paid false.
        assertEquals(false, Store.table("goodsMemberOrders").get(0).get("Paid"));
    }

    /**
     * An answer and a comment on it show under the poster's name from the user row, not the user id;
     * the goods detail's 问大家 counts the answer.
     */
    @Test
    public void answerAndCommentShowThePostersName() {
        // The NickName goes on the signed-in user's row, so the name shown must be read from that
        // row.
        Store.find("coreUsers", "UserId", "u-goods").put("NickName", "小优");
        Store.insert("goodsQuestions", "QuestionId", new java.util.HashMap<>(Map.of("GoodsId", "5101", "UserId", "u-other",
                "Question", "能装热水吗？", "CreateTime", "2020-05-01T10:00:00")));
        AskEveryoneActivity ask = launch(AskEveryoneActivity.class, new Intent().putExtra("goodsId", "5101").putExtra("goods", "不锈钢保温杯"));
        row(ask.findViewById(R.id.myRecyclerview), 0).findViewById(R.id.ll_item).performClick();
        AskDetailedActivity detail = follow(ask, AskDetailedActivity.class);
        ((EditText) detail.findViewById(R.id.et_ask)).setText("可以，保温六小时");
        // The answer is sent without an empty-field click first, so a single send posts it.
        sendButton(detail).performClick();
        RecyclerView answers = detail.findViewById(R.id.myRecyclerview);
        waitFor("the answer listed", () -> listed(answers).contains("可以，保温六小时"));
        // Row 1 is the answer; its name must be the row's NickName, not "u-goods".
        assertEquals("小优", ((TextView) row(answers, 1).findViewById(R.id.tv_nikename)).getText().toString());

        row(answers, 1).findViewById(R.id.tv_comment).performClick();
        AskCommentActivity comments = follow(detail, AskCommentActivity.class);
        ((EditText) comments.findViewById(R.id.et_ask)).setText("谢谢");
        sendButton(comments).performClick();
        RecyclerView list = comments.findViewById(R.id.myRecyclerview);
        waitFor("the comment listed", () -> listed(list).contains("谢谢"));
        // Row 1 of the comment list is the comment, under the same NickName.
        assertEquals("小优", ((TextView) row(list, 1).findViewById(R.id.tv_nikename)).getText().toString());

        NewGoodsDetailActivity goods = launch(NewGoodsDetailActivity.class, detailOf("5101"));
        // A fresh goods detail counts the one answer in its 问大家 block.
        waitFor("the answer counted", () -> "1个回答".equals(((TextView) goods.findViewById(R.id.tet_question_answernum1)).getText().toString()));
    }

    /** The questions list goes on loading page after page (each page releases the footer). */
    @Test
    public void questionsLoadPageAfterPage() {
        // 45 questions load in pages of 20: 20, then 40, then the last 5 for 45.
        for (int i = 0; i < 45; i++) {
            Store.insert("goodsQuestions", "QuestionId", new java.util.HashMap<>(Map.of("GoodsId", "5101", "UserId", "u-other",
                    "Question", "问题" + i, "CreateTime", "2020-05-01T10:00:00")));
        }
        AskEveryoneActivity ask = launch(AskEveryoneActivity.class, new Intent().putExtra("goodsId", "5101").putExtra("goods", "不锈钢保温杯"));
        RecyclerView list = ask.findViewById(R.id.myRecyclerview);
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = ask.findViewById(R.id.smartrefreshlayout);
        waitFor("first page", () -> list.getAdapter().getItemCount() == 20);
        // Called once per page; the third page only loads if the second released the footer.
        more.autoLoadMore();
        waitFor("second page", () -> list.getAdapter().getItemCount() == 40);
        more.autoLoadMore();
        waitFor("third page", () -> list.getAdapter().getItemCount() == 45);
    }

    /** A question's answers: a load-more that fails releases the footer and is asked again, so the next page is not lost. */
    @Test
    @SuppressWarnings("unchecked")
    public void answersLoadAgainAfterAFailedLoadMore() throws Exception {
        // One question with 25 answers below it; the answer list adds its question header, so
        // counts are answers plus one.
        Map<String, Object> q = Store.insert("goodsQuestions", "QuestionId", new java.util.HashMap<>(Map.of("GoodsId", "5101",
                "UserId", "u-other", "Question", "能装热水吗？", "CreateTime", "2020-05-01T10:00:00")));
        for (int i = 0; i < 25; i++) {
            Store.insert("goodsAnswers", "AnswerId", new java.util.HashMap<>(Map.of("QuestionId", q.get("QuestionId"),
                    "UserId", "u-other", "NickName", "小优", "Answer", "回答" + i, "CreateTime", "2020-05-02T10:00:00")));
        }
        AskEveryoneActivity ask = launch(AskEveryoneActivity.class, new Intent().putExtra("goodsId", "5101").putExtra("goods", "不锈钢保温杯"));
        row(ask.findViewById(R.id.myRecyclerview), 0).findViewById(R.id.ll_item).performClick();
        AskDetailedActivity detail = follow(ask, AskDetailedActivity.class);
        RecyclerView answers = detail.findViewById(R.id.myRecyclerview);
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = detail.findViewById(R.id.smartrefreshlayout);
        // 21 rows: the header plus the first 20 answers.
        waitFor("first page", () -> answers.getAdapter().getItemCount() == 21);
        // The answer route is kept so it can be restored after the failing one.
        Object list = currentRoute("Goods/GetAnswerList");
        com.obdenix.uubaoku.stubserver.StubServer.route("Goods/GetAnswerList", req -> {
            throw new java.io.IOException("connection reset");
        });
        try {
            // A single load-more against the failing route, which must end in the error toast.
            more.autoLoadMore();
            waitFor("failure shown", () -> "加载出错了".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally so that a failed wait cannot leave the route failing.
            com.obdenix.uubaoku.stubserver.StubServer.route("Goods/GetAnswerList", (com.obdenix.uubaoku.stubserver.StubServer.Route) list);
        }
        // Retried until the layout accepts a new load, which needs the failed load to have
        // released the footer.
        waitFor("loading more again", more::autoLoadMore);
        // 26 rows: the header plus all 25 answers, so the page lost to the failure was asked for
        // again.
        waitFor("second page", () -> answers.getAdapter().getItemCount() == 26);
    }

    /** A 福豆 item whose price carries no 福豆 is still shown. */
    @Test
    @SuppressWarnings("unchecked")
    public void fuDouItemWithoutFuDouIsShown() {
        Map<String, Object> towel = Store.find("goodsItems", "GoodsId", "5102");
        // Type 6 makes the towel a 福豆 item.
        towel.put("GoodsType", 6);
        ((Map<String, Object>) towel.get("DefaultSKUID")).put("FuDou", "");
        NewGoodsDetailActivity detail = launch(NewGoodsDetailActivity.class, detailOf("5102"));
        waitFor("goods name", () -> text(detail, R.id.tet_goods_name).contains("纯棉毛巾"));
        // The price line still appears, reading "0.00" when the SKU carries no 福豆.
        assertEquals("0.00", text(detail, R.id.tet_decomeyoudian_price));
    }

    /** Back from paying, the detail reloads and shows its detail block once. */
    @Test
    public void goodsDetailReloadedAfterPaymentShowsItsDetailOnce() {
        NewGoodsDetailActivity detail = launch(NewGoodsDetailActivity.class, detailOf("5101"));
        waitFor("goods name", () -> text(detail, R.id.tet_goods_name).contains("不锈钢保温杯"));
        // The name is changed on the server row, so only a real reload can show "新款".
        Store.find("goodsItems", "GoodsId", "5101").put("GoodsName", "不锈钢保温杯 新款");
        // Posts the MultiHolder event that the detail reloads on, as it does when coming back from
        // paying.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.obdenix.uubaoku.holder.MultiHolder(21));
        waitFor("reloaded", () -> text(detail, R.id.tet_goods_name).contains("新款"));
        // After the reload the detail block list holds one item, not one left over from before
        // plus a new one.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rec_web)).getAdapter().getItemCount());
    }
}
