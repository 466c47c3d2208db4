/*
 * Drives the 爆抢 (rush) group-buy screens under Robolectric. Each test logs a user in and edits
 * rows in the in-memory Store tables. It then launches an activity with the extras that screen
 * reads, taps views, and checks the started intents, the toasts and the Store rows the taps wrote.
 * To move between screens, a test reads the intent a tap started and launches that same intent, so
 * one screen's extras become the next screen's input. Seed edits are made before the launch that
 * must see them, and loaded data is awaited with waitFor or waitText rather than read at once.
 */
package com.obdenix.uubaoku.module.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.module.goods.activity.AskEveryoneActivity;
import com.obdenix.uubaoku.module.group.activity.BandTListActivity;
import com.obdenix.uubaoku.module.group.activity.BaoQiangJieXiaoDetailActivity;
import com.obdenix.uubaoku.module.group.activity.BqGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.BqGroupDetailActivity;
import com.obdenix.uubaoku.module.group.activity.BqGroupSpecActivity;
import com.obdenix.uubaoku.module.group.activity.BqOtherGroupActivity;
import com.obdenix.uubaoku.module.group.activity.CountDetailActivity;
import com.obdenix.uubaoku.module.group.activity.GroupShareActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.newmain.activity.OrderEvaluateActivity;
import com.obdenix.uubaoku.module.newmain.activity.YorFShareActivity;
import com.obdenix.uubaoku.module.order.activity.OderActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 爆抢 goods, spec, other groups, group detail, share, draw results. */
public class RushGroupJobsTest extends GroupTestSupport {

    /**
     * Builds the extras the rush goods screens read. The detail, spec and other-groups tests
     * append goodsId, TeamBuyNum or JoinID where their screen needs more. Team 301 is the seed
     * goods most tests use, and 302 is the ended one.
     */
    private static Intent goodsIntent(String teamId) {
        return new Intent().putExtra("teamId", teamId).putExtra("goodname", "爆抢保温杯")
                .putExtra("ImageUrl", "").putExtra("TeamBuyPrice", "9.9");
    }

    /** Started by intent only, the 爆利疯抢 list shows the goods, 开团 opens that goods' spec, and a pull-up loads the next page. */
    @Test
    public void rushListOpensSpec() {
        login("u-me", "");
        // The seed table is grown in place, so the copies below are what the list's paged requests
        // return.
        java.util.List<java.util.Map<String, Object>> goodsTable = com.obdenix.uubaoku.stubserver.Store.table("groupRushGoods");
        for (int i = 0; i < 10; i++) { // more goods than the first page's ten
            // Each copy is a new LinkedHashMap, so changing its ids leaves the seed row at index 0
            // as it was.
            java.util.Map<String, Object> more = new java.util.LinkedHashMap<>(goodsTable.get(0));
            // Ids 900..909 and 9000..9009 keep the copies distinct. With n seed rows the table
            // holds n + 10 goods, more than one page.
            more.put("TeamID", String.valueOf(900 + i));
            more.put("GoodsID", String.valueOf(9000 + i));
            goodsTable.add(more);
        }
        // BaoAndTe 3 is the only extra, so the list is opened by intent alone.
        BandTListActivity list = launch(BandTListActivity.class, new Intent().putExtra("BaoAndTe", 3));
        RecyclerView rv = list.findViewById(R.id.rec_bao_and_te);
        View goods = null;
        // Walks rows from index 0 and skips any row without the 开团 button; the loop ends only when
        // such a row is found. The first one is the seed goods, because the copies were appended
        // after it.
        for (int i = 0; goods == null; i++) {
            View r = row(rv, i);
            if (r.findViewById(R.id.tet_kaituan) != null) {
                goods = r;
            }
        }
        // Reading the name confirms the found row is bound to the seed goods before it is tapped.
        assertEquals("爆抢保温杯", ((TextView) goods.findViewById(R.id.bq_goods_name)).getText().toString());
        goods.findViewById(R.id.tet_kaituan).performClick();
        // getNextStartedActivity returns the intent the click started and removes it from the
        // queue.
        Intent toSpec = shadowOf(list).getNextStartedActivity();
        assertEquals(BqGroupSpecActivity.class.getName(), toSpec.getComponent().getClassName());
        // "301" is the seed goods' team, so the spec opens for the tapped row and not for a copy.
        assertEquals("301", toSpec.getStringExtra("teamId"));

        // Before paging, the adapter holds the first page of ten goods plus two further items.
        assertEquals(10 + 2, rv.getAdapter().getItemCount());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.smartrefesh)).autoLoadMore();
        // autoLoadMore triggers the pull-up. The wait ends once every goods row is listed: for n
        // seed rows that is n + 10 + 2 items.
        waitFor("the second page", () -> rv.getAdapter().getItemCount() == goodsTable.size() + 2);
    }

    /** A 爆利疯抢 list of one goods shows that goods. */
    @Test
    public void rushListOfOneGoods() {
        login("u-me", "");
        // Dropping the seed row at index 1 leaves a single goods in the list.
        Store.table("groupRushGoods").remove(1);
        BandTListActivity list = launch(BandTListActivity.class, new Intent().putExtra("BaoAndTe", 3));
        RecyclerView rv = list.findViewById(R.id.rec_bao_and_te);
        // Row 0 is not a goods row, so the only goods sits at index 1 and the count is 1 goods +
        // 1.
        View goods = row(rv, 1);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("爆抢保温杯", ((TextView) goods.findViewById(R.id.bq_goods_name)).getText().toString());
    }

    /** The goods detail's 开团 opens the spec screen, whose 确定 goes to the order screen, whose submit makes the order and opens the team. */
    @Test
    @SuppressWarnings("unchecked")
    public void openGroupFromGoodsDetailReachesOrder() {
        // Store.find returns the live seed row, so the zero balance set here is what the order
        // screen reads.
        com.obdenix.uubaoku.stubserver.Store.find("capAccounts", "UserId", "10001").put("Balance", 0); // no stock fund: the order is paid online
        login("10001", "13800000000");
        // toBlocking().first() waits for the RxJava call to emit, so the address exists before the
        // order screen asks for it.
        com.obdenix.uubaoku.api.ServiceFactory.getShopApi().addAddress("10001", "张三", "13800000001", "", 0, 0, 0, "人民路1号", 1, "")
                .toBlocking().first();
        BqGoodsDetailActivity detail = launch(BqGoodsDetailActivity.class, goodsIntent("301"));
        // Waiting for the price means the 开团 tap below hits a loaded page.
        waitText(detail, R.id.tet_tuanPrice, "9.9");
        assertEquals("5人团", text(detail, R.id.tet_numAll));

        detail.findViewById(R.id.bq_but_kt).performClick();
        Intent toSpec = waitStarted(detail);
        assertEquals(BqGroupSpecActivity.class.getName(), toSpec.getComponent().getClassName());
        // JoinID "0" is what opening a new team passes. Joining another's team passes its JoinID
        // instead, 9001 in otherGroupsJoinRules.
        assertEquals("0", toSpec.getStringExtra("JoinID"));

        // The captured intent is launched as is, so the spec screen receives exactly the extras
        // the detail built.
        BqGroupSpecActivity spec = launch(BqGroupSpecActivity.class, toSpec);
        waitText(spec, R.id.goods_spec, "蓝色");
        spec.findViewById(R.id.but_sure).performClick();
        Intent toOrder = shadowOf(spec).getNextStartedActivity();
        assertEquals(OderActivity.class.getName(), toOrder.getComponent().getClassName());
        // The order screen gets EXTRA_TYPE 3 for a rush group; the 特价 flow passes 1.
        assertEquals(3, toOrder.getIntExtra("EXTRA_TYPE", -1));
        assertEquals("301", toOrder.getStringExtra("teamId"));
        // The spec shown as 蓝色 is handed on as selectedSpec 70011.
        assertEquals("70011", toOrder.getStringExtra("selectedSpec"));
        // After handing off to the order screen, the spec screen finishes itself.
        assertTrue(spec.isFinishing());

        OderActivity order = launch(OderActivity.class, toOrder);
        // Waiting for the address name shows the address added above was loaded before the submit.
        waitText(order, R.id.tet_addressNameAndMobileTv, "张三");
        order.findViewById(R.id.btn_submitBtn).performClick();
        // The order row is written by the stub server asynchronously, so the test waits for
        // orderOrders to gain a row.
        waitFor("the order", () -> !com.obdenix.uubaoku.stubserver.Store.table("orderOrders").isEmpty());
        java.util.Map<String, Object> made = com.obdenix.uubaoku.stubserver.Store.table("orderOrders").get(0);
        assertEquals("10001", made.get("UserId"));
        // Compared as strings, so the check holds whatever number type the Store keeps for the
        // amount.
        assertEquals("9.9", String.valueOf(made.get("OrderAmount")));
        // With a zero balance and no payment made in the test, the order stays at PayStatus 0.
        assertEquals("0", String.valueOf(made.get("PayStatus")));
        // The new team is looked up by its leader 10001 and must belong to goods team 301.
        java.util.Map<String, Object> team = com.obdenix.uubaoku.stubserver.Store.find("groupRushTeams", "TeamLeader", "10001");
        assertEquals("301", team.get("TeamID"));
        // The leader's member entry carries the order number, which links the order to the team it
        // opened.
        assertEquals(made.get("OrderNO"), ((java.util.List<java.util.Map<String, Object>>) team.get("Members")).get(0).get("OrderNo"));
    }

    /** 关注 on the goods detail puts the 爆抢 goods among my favourites. */
    @Test
    public void followRushGoods() {
        login("u-me", "");
        BqGoodsDetailActivity detail = launch(BqGoodsDetailActivity.class, goodsIntent("301"));
        waitText(detail, R.id.tet_tuanPrice, "9.9");
        // Tapping 关注 writes a goodsFavorites row. Team 301's goods is GoodsId 5001, the id the
        // spec tests pass with it.
        detail.findViewById(R.id.lin_follow).performClick();
        waitFor("the favourite", () -> com.obdenix.uubaoku.stubserver.Store.find("goodsFavorites", "GoodsId", "5001") != null);
        assertEquals("u-me", com.obdenix.uubaoku.stubserver.Store.find("goodsFavorites", "GoodsId", "5001").get("UserId"));
    }

    /** A 爆抢 goods without a shop or questions shows no shop block (its 拨打电话 had no shop to call) and no empty questions block. */
    @Test
    public void rushGoodsWithoutShopOrQuestions() {
        login("u-me", "");
        RecyclerView rush = launch(BqGoodsDetailActivity.class, goodsIntent("301")).findViewById(R.id.contentRv);
        // The wait requires the 问大家 block to be drawn, so the absence checks below run on loaded
        // rows and not on an empty list.
        waitFor("the detail rows", () -> row(rush, 0) != null && visibleText(rush).contains("问大家"));
        assertFalse(visibleText(rush).contains("拨打电话"));
        // While there are no questions, no 查看全部 link appears.
        assertFalse(visibleText(rush).contains("查看全部"));
    }

    /** An ended activity answers 开团 with a toast and starts nothing; a missing teamId closes the page. */
    @Test
    public void endedOrMissingActivityOpensNoGroup() {
        login("u-me", "");
        BqGoodsDetailActivity ended = launch(BqGoodsDetailActivity.class, goodsIntent("302"));
        // Team 302 is priced "1", so this wait confirms its data arrived before the tap.
        waitText(ended, R.id.tet_tuanPrice, "1");
        ended.findViewById(R.id.bq_but_kt).performClick();
        waitFor("the ended toast", () -> toasted("该活动已结束！"));
        // A null next intent means the click started no activity.
        assertNull(shadowOf(ended).getNextStartedActivity());

        // An empty teamId makes the detail finish during launch and toast 参数错误.
        BqGoodsDetailActivity missing = launch(BqGoodsDetailActivity.class, goodsIntent(""));
        assertTrue(missing.isFinishing());
        assertTrue(toasted("参数错误"));
    }

    /** Spec quantity never drops below 1. */
    @Test
    public void specQuantityFloorIsOne() {
        login("u-me", "");
        // The spec screen is launched directly with the extras the detail would pass; JoinID "0"
        // opens a new team.
        BqGroupSpecActivity spec = launch(BqGroupSpecActivity.class, goodsIntent("301").putExtra("goodsId", "5001")
                .putExtra("TeamBuyNum", "5").putExtra("JoinID", "0"));
        waitText(spec, R.id.goods_spec, "蓝色");
        spec.findViewById(R.id.img_add).performClick();
        // One + from the starting 1 gives 2. Two − taps then reach 1 and stop there instead of
        // going to 0.
        assertEquals("2", text(spec, R.id.goods_num));
        spec.findViewById(R.id.img_reduce).performClick();
        spec.findViewById(R.id.img_reduce).performClick();
        assertEquals("1", text(spec, R.id.goods_num));
    }

    /** The other groups list; joining another's group opens the spec with its JoinID, your own is refused. */
    @Test
    public void otherGroupsJoinRules() {
        // u-3 leads the second listed team, which is why that row's join is refused below.
        login("u-3", "");
        BqOtherGroupActivity list = launch(BqOtherGroupActivity.class, goodsIntent("301").putExtra("TeamBuyNum", "5"));
        RecyclerView rv = list.findViewById(R.id.contentRv);
        View first = row(rv, 0);
        View second = row(rv, 1);
        // Shows 3 for team 9001: 5 seats with 2 taken, the same 还差3人 that
        // groupDetailAsksBeforeLeaving shows.
        assertEquals("3", ((TextView) first.findViewById(R.id.other_group_num)).getText().toString());

        second.findViewById(R.id.but_go_ct).performClick();
        assertTrue(toasted("不可以参加自己的团"));
        // The refusal starts no activity.
        assertNull(shadowOf(list).getNextStartedActivity());

        first.findViewById(R.id.but_go_ct).performClick();
        Intent toSpec = shadowOf(list).getNextStartedActivity();
        assertEquals(BqGroupSpecActivity.class.getName(), toSpec.getComponent().getClassName());
        // Joining passes the team's JoinID 9001 in place of "0".
        assertEquals("9001", toSpec.getStringExtra("JoinID"));
    }

    /** Joining a team that has ended, paid from the stock fund, is refused and the check-out shows the fund as it was. */
    @Test
    public void refusedJoinKeepsStockFund() {
        // The team row is changed before the spec launches, so the order screen submits against a
        // team already ended.
        Store.find("groupRushTeams", "JoinID", "9001").put("IsSuccess", "1"); // the team ended meanwhile
        loginToPay(500);
        BqGroupSpecActivity spec = launch(BqGroupSpecActivity.class, goodsIntent("301").putExtra("goodsId", "5001")
                .putExtra("TeamBuyNum", "5").putExtra("JoinID", "9001"));
        waitText(spec, R.id.goods_spec, "蓝色");
        spec.findViewById(R.id.but_sure).performClick();
        // follow hands over the order screen the spec's 确定 opened.
        OderActivity order = follow(spec, OderActivity.class);
        payFromStockFund(order);
        // The refusal arrives as a toast after the stock-fund payment is attempted.
        waitFor("the refusal", () -> toasted("该团已结束"));

        // Relaunching with the same intent reloads the balance from the Store. The text therefore
        // shows what the server kept: 500, as given to loginToPay.
        OderActivity again = launch(OderActivity.class, order.getIntent());
        // Waiting for the ¥ sign means the balance text has loaded.
        waitText(again, R.id.tet_balanceTv, "¥");
        assertEquals("(当前囤货金：¥500.0)", text(again, R.id.tet_balanceTv));
    }

    /** A member who is not the leader sees 一键参团 and must confirm before leaving an open team. */
    @Test
    public void groupDetailAsksBeforeLeaving() {
        login("u-me", "");
        // joinId 9001 names a team led by another user, so u-me sees it as a non-leader.
        BqGroupDetailActivity detail = launch(BqGroupDetailActivity.class,
                new Intent().putExtra("joinId", "9001").putExtra("teamId", "301"));
        View top = row((RecyclerView) detail.findViewById(R.id.contentRv), 0);
        assertEquals("一键参团", ((TextView) top.findViewById(R.id.butJoinGroup)).getText().toString());
        // A 5-person team with 2 members is 5 − 2 = 3 short.
        assertEquals("已有2人参团,还差3人拼团成功!", ((TextView) top.findViewById(R.id.tv_tuan_title)).getText().toString());

        // On an open team, the back press shows a confirm dialog instead of finishing the page.
        detail.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Staying dismisses the dialog and leaves the page running.
        ask.findViewById(R.id.tv_close_stay).performClick();
        assertFalse(ask.isShowing());
        assertFalse(detail.isFinishing());

        // A second back press shows a new dialog, which getLatestDialog returns again.
        detail.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_close_leave).performClick();
        assertTrue(detail.isFinishing());
    }

    /** The group detail's goods grid lists another goods priced in whole yuan ("1") as 1. */
    @Test
    public void groupDetailListsWholeYuanGoods() {
        login("u-me", "");
        // Team 302's price becomes "1" before launch. The grid must show "1" with no decimal part.
        Store.find("groupRushGoods", "TeamID", "302").put("TeamBuyPrice", "1");
        RecyclerView rv = launch(BqGroupDetailActivity.class,
                new Intent().putExtra("joinId", "9001").putExtra("teamId", "301")).findViewById(R.id.contentRv);
        // Row 2 of the detail holds a nested RecyclerView of other goods, and the first of them is
        // checked.
        View goods = row((RecyclerView) row(rv, 2).findViewById(R.id.contentRv), 0);
        assertEquals("1", ((TextView) goods.findViewById(R.id.pt_price_z)).getText().toString());
    }

    /** After paying, the share page counts the open seats and its invite button opens the share poster. */
    @Test
    public void shareGroupInvitesFriends() {
        login("u-leader", "");
        GroupShareActivity share = launch(GroupShareActivity.class,
                new Intent().putExtra("joinId", "9001").putExtra("teamId", "301"));
        // Team 9001 has 3 open seats: 5 − 2.
        waitText(share, R.id.tet_num, "3");
        share.findViewById(R.id.butInviteJoin).performClick();
        Intent poster = waitStarted(share);
        assertEquals(YorFShareActivity.class.getName(), poster.getComponent().getClassName());
        // The rush share link is keyed by JoinId; the 特价 share page keys it by OrderNo.
        assertEquals("share/team?JoinId=9001", poster.getStringExtra("ShareUrl"));
        // BqORTj 1 marks a rush poster; the 特价 share passes 2.
        assertEquals(1, poster.getIntExtra("BqORTj", 0));
    }

    /** The share page lists another goods priced in whole yuan ("1") as 1. */
    @Test
    public void shareGroupListsWholeYuanGoods() {
        login("u-leader", "");
        Store.find("groupRushGoods", "TeamID", "302").put("TeamBuyPrice", "1");
        GroupShareActivity share = launch(GroupShareActivity.class,
                new Intent().putExtra("joinId", "9001").putExtra("teamId", "301"));
        View goods = row((RecyclerView) share.findViewById(R.id.goodsList), 0);
        assertEquals("1", ((TextView) goods.findViewById(R.id.pt_price_z)).getText().toString());
    }

    /** The draw result shows the winner and my masked phone; the count page shows how the number came out. */
    @Test
    public void drawResultAndCalculation() {
        // The phone given at login is the one shown masked on the result page.
        login("u-leader", "13800001234");
        BaoQiangJieXiaoDetailActivity result = launch(BaoQiangJieXiaoDetailActivity.class,
                new Intent().putExtra("teamId", "301"));
        waitText(result, R.id.userName, "小李");
        assertEquals("10000003", text(result, R.id.userLuckyNum));
        // 13800001234 keeps its first three and last four digits, and the middle four become ****.
        assertEquals("138****1234", text(result, R.id.myPhone));

        // The count page is opened by teamId alone.
        CountDetailActivity count = launch(CountDetailActivity.class, new Intent().putExtra("teamId", "301"));
        waitText(count, R.id.countResult, "+100001=100001");
        assertEquals("最近2条平台购买记录", text(count, R.id.tvData));
    }

    /** My only number in a draw shows in the first of my number fields. */
    @Test
    public void drawResultShowsMyOnlyNumber() {
        login("u-leader", "13800001234");
        BaoQiangJieXiaoDetailActivity result = launch(BaoQiangJieXiaoDetailActivity.class,
                new Intent().putExtra("teamId", "301"));
        waitText(result, R.id.userName, "小李");
        // With a single number, only the first of the number fields is filled.
        assertEquals("10000001", text(result, R.id.myJoinGroupNum1));
    }

    /** A 爆抢 order's review shows on the 爆抢 goods' detail, a question about the 特价 goods on its detail. */
    @Test
    public void groupGoodsDetailsShowTheirReviewsAndQuestions() {
        login("10001", "13800000000");
        // The address must exist before the order is made, because createRushOrder takes its id.
        ServiceFactory.getShopApi().addAddress("10001", "张三", "13800000001", "", 0, 0, 0, "人民路1号", 1, "").toBlocking().first();
        // Read through Number, so any numeric type stored for AddressId works.
        long address = ((Number) Store.table("orderAddresses").get(0).get("AddressId")).longValue();
        // The order is made through the API directly, skipping the screens. getOrderNO gives the
        // number the review screen is opened with.
        String orderNo = ServiceFactory.getRecordApi().createRushOrder("10001", 301, "0", null, 0, null, address, "", "", "", 9.9f, 0,
                "70011", null).toBlocking().first().data.getOrderNO();
        OrderEvaluateActivity review = launch(OrderEvaluateActivity.class, new Intent().putExtra("orderNO", orderNo));
        // The review form is filled only once both its text field and its submit button exist.
        waitFor("the goods row", () -> review.findViewById(R.id.contentEdt) != null && review.findViewById(R.id.submitBtn) != null);
        ((EditText) review.findViewById(R.id.contentEdt)).setText("保温很久，很满意");
        review.findViewById(R.id.submitBtn).performClick();
        // The review screen finishing is the sign that the submit went through.
        waitFor("reviewed", review::isFinishing);
        RecyclerView rush = launch(BqGoodsDetailActivity.class, goodsIntent("301")).findViewById(R.id.contentRv);
        waitFor("the review", () -> row(rush, 0) != null && visibleText(rush).contains("保温很久，很满意"));
        // The reviews header counts the one review just written.
        assertTrue(visibleText(rush).contains("商品评价(1)"));

        // The question is asked on goods 6001, the 特价 goods whose detail tejia() opens.
        AskEveryoneActivity ask = launch(AskEveryoneActivity.class, new Intent().putExtra("goodsId", "6001").putExtra("goods", "特价抱枕"));
        ((EditText) ask.findViewById(R.id.et_ask)).setText("会起球吗？");
        ask.findViewById(R.id.tv_ask).performClick();
        // Waits for the stub server to store the question before the detail is opened.
        waitFor("asked", () -> !Store.table("goodsQuestions").isEmpty());
        // Reuses the 特价 intent built in SpecialGroupJobsTest.
        RecyclerView tejia = launch(TjGoodsDetailActivity.class, SpecialGroupJobsTest.tejia()).findViewById(R.id.contentRv);
        waitFor("the question", () -> row(tejia, 0) != null && visibleText(tejia).contains("会起球吗？"));
        // The questions header counts the one question just asked.
        assertTrue(visibleText(tejia).contains("问大家(1)"));
    }
}
