/*
 * Drives the lucky-group and 精选拼团 screens in Robolectric against the stub server's Store, which
 * GroupTestSupport resets before each test. Each test signs a user in, launches a screen with the
 * intent extra it reads, takes rows through row() (which waits for the adapter, then lays the list
 * out at 1080 by 20000 so the holders exist) and checks their texts. Some tests edit seed records
 * in Store before launching, so the screen is served the changed data. The last test holds
 * StubServer.ANSWERING so a refresh and a scroll both happen before the server answers.
 */
package com.obdenix.uubaoku.module.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.group.activity.BeforeRecordActivity;
import com.obdenix.uubaoku.module.group.activity.ImageTextDetailActivity;
import com.obdenix.uubaoku.module.group.activity.JoinRecordActivity;
import com.obdenix.uubaoku.module.group.activity.JingxuanActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.group.activity.XyGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.XyGroupDetailActivity;
import com.obdenix.uubaoku.module.group.activity.Xy_jiexiaoListActivity;
import com.obdenix.uubaoku.module.group.fragment.MyXy_JoinFragment;
import com.obdenix.uubaoku.module.group.fragment.MyXy_SuccessFragment;
import com.obdenix.uubaoku.stubserver.Store;
import com.obdenix.uubaoku.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The lucky groups and 精选拼团 (both started by intent only: nothing in the app starts them). */
public class LuckyAndJingxuanJobsTest extends GroupTestSupport {

    /**
     * Reads a view's text under a row root, where the inherited text(Activity, int) reads from a
     * whole screen.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A lucky group shows its goods, counts and join records; 往期揭晓 lists the goods' past winners. */
    @Test
    public void luckyGroupAndPastWinners() {
        login("u-me", "");
        // The goods detail takes its group from the tuanID extra; group 501 is the seeded lucky
        // cup.
        XyGoodsDetailActivity detail = launch(XyGoodsDetailActivity.class, new Intent().putExtra("tuanID", "501"));
        RecyclerView rv = detail.findViewById(R.id.contentRv);
        View top = row(rv, 0);
        assertEquals("幸运保温杯", text(top, R.id.xy_detaile_goods_name));
        assertEquals("L2020001", text(top, R.id.lucky_num));
        assertEquals("3", text(top, R.id.join_num));
        assertEquals("7", text(top, R.id.surplus_num));
        // Row 4 is expected to hold the join records, where the seeded joiner 小李 appears.
        assertTrue(visibleText(row(rv, 4)).contains("小李"));

        // Row 3 carries both the 往期揭晓 and the 图文详情 entries used by the tests below.
        row(rv, 3).findViewById(R.id.lin_before_record).performClick();
        BeforeRecordActivity before = follow(detail, BeforeRecordActivity.class);
        View winner = row((RecyclerView) before.findViewById(R.id.contentRv), 0);
        assertEquals("第L2019009期", text(winner, R.id.record_stage));
        assertEquals("10000007", text(winner, R.id.record_num));

        // With no tuanID extra the screen is expected to finish at once; toasted() is used because
        // it matches a toast shown at any point, not only the latest.
        XyGoodsDetailActivity missing = launch(XyGoodsDetailActivity.class, new Intent());
        assertTrue(missing.isFinishing());
        assertTrue(toasted("参数错误"));
    }

    /** Lucky groups: 图文详情 shows the goods' HTML; the latest results, and a group's join records (intent-only screens). */
    @Test
    public void luckyResultsRecordsAndPictureText() {
        login("u-me", "");
        XyGoodsDetailActivity detail = launch(XyGoodsDetailActivity.class, new Intent().putExtra("tuanID", "501"));
        row((RecyclerView) detail.findViewById(R.id.contentRv), 3).findViewById(R.id.lin_img_tv_detail).performClick();
        ImageTextDetailActivity html = follow(detail, ImageTextDetailActivity.class);
        // The WebView shadow keeps the last loadDataWithBaseURL call, so its data is the HTML the
        // screen handed over.
        assertEquals("<p>保温杯</p>", shadowOf((android.webkit.WebView) html.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);

        Xy_jiexiaoListActivity results = launch(Xy_jiexiaoListActivity.class, new Intent());
        View result = row((RecyclerView) results.findViewById(R.id.contentRv), 0);
        assertEquals("(第L2019009期)", text(result, R.id.tv_issueNo));
        assertEquals("小王", text(result, R.id.tv_winnerNickName));
        assertEquals("2020-01-01 20:00:00", text(result, R.id.tv_issueDate));

        JoinRecordActivity records = launch(JoinRecordActivity.class, new Intent().putExtra("tuanId", "501"));
        View record = row((RecyclerView) records.findViewById(R.id.contentRv), 0);
        assertEquals("小李", text(record, R.id.join_user_name));
        assertEquals("3人次", text(record, R.id.join_user_cs));
    }

    /** My lucky orders (all / still open); a row opens its group's detail with the members left to join. */
    @Test
    public void myLuckyOrdersOpenGroupDetail() {
        login("u-li", "");
        // A bare FragmentActivity hosts both fragments; each is marked user-visible and added with
        // commitNow, which runs synchronously, so getView() is set before row() reads it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyXy_SuccessFragment all = new MyXy_SuccessFragment();
        MyXy_JoinFragment open = new MyXy_JoinFragment();
        for (Fragment f : new Fragment[] {all, open}) {
            f.setUserVisibleHint(true);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        }
        View joined = row((RecyclerView) open.getView().findViewById(R.id.contentRv), 0);
        // The open tab labels its row with the lucky number L2020001, while the all tab uses the
        // order number.
        assertEquals("开团订单(L2020001)", text(joined, R.id.order_num));
        View order = row((RecyclerView) all.getView().findViewById(R.id.contentRv), 0);
        assertEquals("开团订单(XY20200501001)", text(order, R.id.order_num));
        assertEquals("拼团中", text(order, R.id.order_start));

        order.performClick();
        XyGroupDetailActivity group = follow(host, XyGroupDetailActivity.class);
        View top = row((RecyclerView) group.findViewById(R.id.contentRv), 0);
        assertEquals("幸运保温杯", text(top, R.id.goods_name));
        assertEquals("7", text(top, R.id.tv_sy_num));
        assertTrue(visibleText(row((RecyclerView) group.findViewById(R.id.contentRv), 3)).contains("特价抱枕"));
    }

    /** The 精选拼团 tabs list each category's goods; 去开团 opens the spec to start a group. */
    @Test
    public void jingxuanTabsOpenSpec() {
        login("u-me", "");
        // The 精选 page is opened for goods 6001; the tab titles are read only after the first one
        // is bound.
        JingxuanActivity page = launch(JingxuanActivity.class, new Intent().putExtra("goodsids", "6001"));
        waitText(page, R.id.tet1, "日用");
        assertEquals("食品", GroupTestSupport.text(page, R.id.tet4));
        RecyclerView list = page.findViewById(R.id.rec_jingxuan);
        View goods = row(list, 0);
        assertEquals("特价抱枕", text(goods, R.id.tet_jingxuan_goodsName));
        goods.findViewById(R.id.tet_jingxuan_buy).performClick();
        // The started intent is read straight after the click, with no wait;
        // getNextStartedActivity also removes it from the queue.
        Intent toSpec = shadowOf(page).getNextStartedActivity();
        assertEquals(TjGroupSpecActivity.class.getName(), toSpec.getComponent().getClassName());
        assertEquals("801", toSpec.getStringExtra("promotionId"));
        assertEquals("1", toSpec.getStringExtra("jointype"));

        // The 家用 tab has no seeded goods, so its list settles at zero rows once its answer
        // replaces the 日用 rows.
        page.findViewById(R.id.lay_jiayong).performClick();
        waitFor("the 家用 tab's empty list", () -> list.getAdapter().getItemCount() == 0);
    }

    /** A screen opened over the 精选 page and closed again takes only its own requests along; the tabs still load. */
    @Test
    public void jingxuanTabLoadsAfterAScreenOverItCloses() {
        login("u-me", "");
        JingxuanActivity page = launch(JingxuanActivity.class, new Intent().putExtra("goodsids", "6001"));
        RecyclerView list = page.findViewById(R.id.rec_jingxuan);
        row(list, 0);
        // Built through a controller so the test can take the screen through pause, stop and
        // destroy while the 精选 page stays open below it.
        ActivityController<JoinRecordActivity> over = Robolectric.buildActivity(JoinRecordActivity.class, new Intent().putExtra("tuanId", "501")).setup();
        row((RecyclerView) over.get().findViewById(R.id.contentRv), 0);
        over.pause().stop().destroy();

        // The tab click must still load after the destroyed screen's requests went away, proving
        // the page's own requests were kept.
        page.findViewById(R.id.lay_jiayong).performClick();
        waitFor("the 家用 tab's empty list", () -> list.getAdapter().getItemCount() == 0);
    }

    /** A 精选 row shows the avatars of those in the goods' open teams (seed: one joiner, one avatar). */
    @Test
    public void jingxuanRowShowsItsJoiners() {
        login("u-me", "");
        JingxuanActivity page = launch(JingxuanActivity.class, new Intent().putExtra("goodsids", "6001"));
        View goods = row((RecyclerView) page.findViewById(R.id.rec_jingxuan), 0);
        assertEquals(View.VISIBLE, goods.findViewById(R.id.userimg1).getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.userimg2).getVisibility());
    }

    /** A day on which two joined the lucky group lists both joins under its date. */
    @Test
    @SuppressWarnings("unchecked")
    public void luckyGroupDayListsEachJoin() {
        login("u-me", "");
        // Store hands back the live seed record, so appending to its Joins list changes what the
        // server answers when the screen loads.
        java.util.List<java.util.Map<String, Object>> joins = (java.util.List<java.util.Map<String, Object>>) Store.find("groupLucky", "TuanID", "501").get("Joins");
        // A copy of the seeded join keeps its date, 2020-05-01, and gets a later time, so both
        // joins fall on one day.
        java.util.Map<String, Object> second = new java.util.LinkedHashMap<>(joins.get(0));
        second.put("NickName", "小张");
        second.put("JoinNum", "2");
        second.put("JoinTime", "2020-05-01 11:00:00");
        joins.add(second);
        XyGoodsDetailActivity detail = launch(XyGoodsDetailActivity.class, new Intent().putExtra("tuanID", "501"));
        // The day row must open with the date line and then carry each joiner with the full time
        // of their join: 小李 at 10:00:00 and 小张 at 11:00:00.
        String day = visibleText(row((RecyclerView) detail.findViewById(R.id.contentRv), 4));
        assertTrue(day, day.startsWith("2020-05-01\n") && day.contains("小李") && day.contains("2020-05-01 10:00:00")
                && day.contains("小张") && day.contains("2020-05-01 11:00:00"));
    }

    /** 往期揭晓 pulled to refresh and scrolled before the answer, then scrolled to its end: each past winner once. */
    @Test
    @SuppressWarnings("unchecked")
    public void pastWinnersRefreshedWhileScrolled() throws Exception {
        login("u-me", "");
        java.util.List<java.util.Map<String, Object>> winners = (java.util.List<java.util.Map<String, Object>>) Store.find("groupLucky", "TuanID", "501").get("Winners");
        // Fourteen copies plus the seeded winner make 15, so the first page holds 10 and the
        // second page the other 5.
        for (int i = 1; i < 15; i++) {
            java.util.Map<String, Object> w = new java.util.LinkedHashMap<>(winners.get(0));
            // Each copy gets its own issue number, L2018101 through L2018114.
            w.put("No", "L2018" + (100 + i));
            winners.add(w);
        }
        XyGoodsDetailActivity detail = launch(XyGoodsDetailActivity.class, new Intent().putExtra("tuanID", "501"));
        row((RecyclerView) detail.findViewById(R.id.contentRv), 3).findViewById(R.id.lin_before_record).performClick();
        BeforeRecordActivity before = follow(detail, BeforeRecordActivity.class);
        RecyclerView list = before.findViewById(R.id.contentRv);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        // The refresh listener sits in SwipeRefreshLayout's private mListener; reflection reaches
        // it so onRefresh can be called directly, as a pull gesture would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Holding ANSWERING keeps the stub server from answering, so the refresh and the scroll
        // are both pending before any page comes back.
        StubServer.ANSWERING.lock();
        try {
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(before.findViewById(R.id.refreshLayout))).onRefresh();
            // This scroll reaches the list's end while the refresh is still unanswered, so it can
            // ask for a next page at the same time.
            list.scrollBy(0, 2000);
        } finally {
            StubServer.ANSWERING.unlock();
        }
        waitFor("the first page again", () -> list.getAdapter().getItemCount() >= 10);
        // Scrolling to the end after the refresh settles asks for the second page.
        list.scrollBy(0, 100000);
        waitFor("the second page", () -> list.getAdapter().getItemCount() >= 15);
        // Exactly 15, not more, shows that no past winner was listed twice by the overlapping
        // refresh and page loads.
        assertEquals(15, list.getAdapter().getItemCount());
    }
}
