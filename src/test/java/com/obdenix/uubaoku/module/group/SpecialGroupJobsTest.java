/*
 * Drives the 特价 group-buy screens and the group-order lists under Robolectric. Tests log a user
 * in, launch a screen with the extras tejia() builds, tap through it, and check the started
 * intents, toasts and Store rows, following each started intent into the next screen. Several
 * tests also read the 爆抢 seed team 301/9001, so both group kinds are checked on the shared
 * order-list screen. The fragment helper waits until a fragment of a given class has a view before
 * its rows are read. StubServer.ANSWERING.lock holds back server answers so a screen can be
 * checked mid-load, and each lock is released in a finally block.
 */
package com.obdenix.uubaoku.module.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.goods.groupbuy.TjListFragment;
import com.obdenix.uubaoku.module.group.activity.BaoQiangJieXiaoDetailActivity;
import com.obdenix.uubaoku.module.group.activity.BqGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.GroupPanicBuyActivity;
import com.obdenix.uubaoku.module.group.activity.GroupShareTeiJiaActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.group.activity.TjOtherGroupActivity;
import com.obdenix.uubaoku.module.group.fragment.MyBq_AllFragment;
import com.obdenix.uubaoku.module.group.fragment.MyTjListFragment;
import com.obdenix.uubaoku.module.newmain.activity.YorFShareActivity;
import com.obdenix.uubaoku.module.order.activity.OderActivity;
import com.obdenix.uubaoku.module.order.activity.OnlineRetailersOrderActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 特价 goods, spec, other groups, group detail, my group orders. */
public class SpecialGroupJobsTest extends GroupTestSupport {

    /**
     * Extras for the seed 特价 goods: promotion 801, goods 6001, a 2-person team at 19.9.
     * RushGroupJobsTest uses the same intent for its question check.
     */
    static Intent tejia() {
        return new Intent().putExtra("promotionId", "801").putExtra("goodsId", "6001").putExtra("teamType", "1")
                .putExtra("goodname", "特价抱枕").putExtra("ImageUrl", "").putExtra("TeamBuyPrice", "19.9")
                .putExtra("TeamBuyNum", "2");
    }

    /** The goods detail's group button opens the spec, whose 确定 orders with the team type. */
    @Test
    public void openGroupFromGoodsDetailReachesOrder() {
        login("u-me", "");
        TjGoodsDetailActivity detail = launch(TjGoodsDetailActivity.class, tejia());
        // The price shows with a ¥ prefix, and the wait ensures it loaded before the counts are
        // read.
        waitText(detail, R.id.tv_group_buy_price, "¥19.9");
        assertEquals("2人团", text(detail, R.id.tv_group_buy_num));
        detail.findViewById(R.id.lin_group_buy).performClick();
        Intent toSpec = waitStarted(detail);
        assertEquals(TjGroupSpecActivity.class.getName(), toSpec.getComponent().getClassName());
        // Opening from the goods detail passes FREE_TYPE 0.
        assertEquals(0, toSpec.getIntExtra("FREE_TYPE", -1));

        TjGroupSpecActivity spec = launch(TjGroupSpecActivity.class, toSpec);
        waitText(spec, R.id.goods_stockNum, "库存10");
        assertEquals("已选 “灰色”", text(spec, R.id.goods_spec));
        spec.findViewById(R.id.but_sure).performClick();
        Intent toOrder = shadowOf(spec).getNextStartedActivity();
        assertEquals(OderActivity.class.getName(), toOrder.getComponent().getClassName());
        // EXTRA_TYPE 1 marks a 特价 order, where the 爆抢 flow passes 3.
        assertEquals(1, toOrder.getIntExtra("EXTRA_TYPE", -1));
        assertEquals("801", toOrder.getStringExtra("promotionId"));
        // jointype "1" opens a new team; joining another's team passes "2".
        assertEquals("1", toOrder.getStringExtra("jointype"));
    }

    /** The spec in group mode: a group order is one piece, so the quantity row (and its +) is hidden. */
    @Test
    public void groupSpecHidesQuantity() {
        login("u-me", "");
        // jointype "1" puts the spec screen in group mode.
        TjGroupSpecActivity spec = launch(TjGroupSpecActivity.class, tejia().putExtra("jointype", "1"));
        waitText(spec, R.id.goods_stockNum, "库存10");
        // isShown is false when the view or any of its ancestors is not visible, so hiding the
        // whole quantity row is enough.
        assertFalse(spec.findViewById(R.id.img_add).isShown());
        assertFalse(spec.findViewById(R.id.goods_num).isShown());
    }

    /** Joining another's team, paid from the balance, reaches the team: the share page shows it full. */
    @Test
    @SuppressWarnings("unchecked")
    public void joinOrderReachesTeam() {
        loginToPay(100);
        // teamId T20200001 with jointype "2" joins that existing team.
        TjGroupSpecActivity spec = launch(TjGroupSpecActivity.class, tejia().putExtra("teamId", "T20200001").putExtra("jointype", "2"));
        waitText(spec, R.id.goods_stockNum, "库存10");
        spec.findViewById(R.id.but_sure).performClick();
        OderActivity order = follow(spec, OderActivity.class);
        payFromStockFund(order);

        // peekNextStartedActivity leaves the intent queued, so follow can still take it.
        waitFor("the share page", () -> shadowOf(order).peekNextStartedActivity() != null);
        GroupShareTeiJiaActivity share = follow(order, GroupShareTeiJiaActivity.class);
        waitText(share, R.id.tet_goodsName, "特价抱枕");
        // 0 open seats: the 2-person team now holds its leader and the payer.
        assertEquals("0", text(share, R.id.tet_num));
        List<Map<String, Object>> members = (List<Map<String, Object>>) Store.find("groupTejiaTeams", "OrderNo", "T20200001").get("Members");
        // The payer 10001 is the team's second member, at index 1 after the leader.
        assertEquals("10001", members.get(1).get("UserId"));
    }

    /** Flash-sale purchase limit: 0 disables buying, -1 shows no limit, n caps the quantity at n. */
    @Test
    public void flashSaleLimit() {
        login("u-me", "");
        // Miao 1 turns on the flash-sale limit read from Miaolitnum.
        TjGroupSpecActivity none = launch(TjGroupSpecActivity.class, tejia().putExtra("Miao", 1).putExtra("Miaolitnum", "0"));
        assertEquals("【达到限购件数】", text(none, R.id.tet_litnum));
        assertFalse(none.findViewById(R.id.but_sure).isEnabled());

        TjGroupSpecActivity free = launch(TjGroupSpecActivity.class, tejia().putExtra("Miao", 1).putExtra("Miaolitnum", "-1"));
        assertEquals(View.GONE, free.findViewById(R.id.tet_litnum).getVisibility());

        TjGroupSpecActivity two = launch(TjGroupSpecActivity.class, tejia().putExtra("Miao", 1).putExtra("Miaolitnum", "2"));
        assertEquals("【限购2件】", text(two, R.id.tet_litnum));
        waitText(two, R.id.goods_stockNum, "库存10");
        // Three + taps from 1 would reach 4. The limit of 2 stops the count after the first tap,
        // so it stays 2.
        for (int i = 0; i < 3; i++) {
            two.findViewById(R.id.img_add).performClick();
        }
        assertEquals("2", text(two, R.id.goods_num));
    }

    /** Other open groups; your own is refused, another's opens the spec to join it. */
    @Test
    public void otherGroupsJoinRules() {
        // u-4 leads T20200001, the first listed team, so the join is refused.
        login("u-4", "");
        TjOtherGroupActivity own = launch(TjOtherGroupActivity.class, tejia());
        row((RecyclerView) own.findViewById(R.id.contentRv), 0).findViewById(R.id.but_go_ct).performClick();
        assertTrue(toasted("不可以参加自己的团"));
        assertNull(shadowOf(own).getNextStartedActivity());

        // Logged in as another user, the same row becomes a team that can be joined.
        login("u-me", "");
        TjOtherGroupActivity list = launch(TjOtherGroupActivity.class, tejia());
        row((RecyclerView) list.findViewById(R.id.contentRv), 0).findViewById(R.id.but_go_ct).performClick();
        Intent toSpec = shadowOf(list).getNextStartedActivity();
        assertEquals(TjGroupSpecActivity.class.getName(), toSpec.getComponent().getClassName());
        assertEquals("T20200001", toSpec.getStringExtra("teamId"));
        assertEquals("2", toSpec.getStringExtra("jointype"));
    }

    /** The leader sees 邀请好友参团 and invites through the share poster; no order number closes the page. */
    @Test
    public void groupDetailInvites() {
        login("u-4", "");
        // u-4 is the leader of T20200001, so the top row offers an invite instead of a join.
        TjGroupDetailActivity detail = launch(TjGroupDetailActivity.class, new Intent().putExtra("orderNo", "T20200001")
                .putExtra("teamId", "T20200001").putExtra("teamType", "1").putExtra("promotionId", "801"));
        TextView join = row((RecyclerView) detail.findViewById(R.id.contentRv), 0).findViewById(R.id.butJoinGroup);
        assertEquals("邀请好友参团", join.getText().toString());
        join.performClick();
        Intent poster = waitStarted(detail);
        assertEquals(YorFShareActivity.class.getName(), poster.getComponent().getClassName());
        // The 特价 share link is keyed by OrderNo.
        assertEquals("share/team?OrderNo=T20200001", poster.getStringExtra("ShareUrl"));

        // Without an orderNo the page finishes during launch.
        TjGroupDetailActivity missing = launch(TjGroupDetailActivity.class, new Intent());
        assertTrue(missing.isFinishing());
        assertTrue(toasted("参数错误"));
    }

    /** Another 特价 goods priced in whole yuan shows among the group detail's other goods as "20". */
    @Test
    public void groupDetailOtherGoodsWholePrice() {
        // Copied from promotion 801 so every other field stays valid. The new LinkedHashMap leaves
        // the seed row unchanged.
        Map<String, Object> other = new LinkedHashMap<>(Store.find("groupTejiaGoods", "PromotionID", "801"));
        other.put("PromotionID", "802");
        other.put("GoodsId", "6002");
        other.put("TeamBuyPrice", "20");
        // Added before launch, so the detail's other-goods list includes it.
        Store.table("groupTejiaGoods").add(other);
        login("u-4", "");
        TjGroupDetailActivity detail = launch(TjGroupDetailActivity.class, new Intent().putExtra("orderNo", "T20200001")
                .putExtra("teamId", "T20200001").putExtra("teamType", "1").putExtra("promotionId", "801"));
        // Row 3 of the detail holds a nested RecyclerView of other goods, and its first item is
        // checked.
        View goods = row((RecyclerView) row((RecyclerView) detail.findViewById(R.id.contentRv), 3).findViewById(R.id.contentRv), 0);
        // A whole-yuan "20" shows without a decimal part.
        assertEquals("20", ((TextView) goods.findViewById(R.id.pt_price_z)).getText().toString());
    }

    /** The goods details count the people in their open teams; a team's detail, opened from the other groups, counts its goods' places taken. */
    @Test
    public void groupCountsComeFromTeams() {
        login("u-me", "");
        TjGoodsDetailActivity detail = launch(TjGoodsDetailActivity.class, tejia());
        View top = row((RecyclerView) detail.findViewById(R.id.contentRv), 0);
        // The seed 特价 team has one member, so the detail reports 已有1人参团.
        waitFor("the join count", () -> "已有1人参团".equals(((TextView) top.findViewById(R.id.tet_hascantuan_num)).getText().toString()));

        TjOtherGroupActivity others = launch(TjOtherGroupActivity.class, tejia());
        // Tapping the row itself, not its join button, opens the team's detail.
        row((RecyclerView) others.findViewById(R.id.contentRv), 0).performClick();
        TjGroupDetailActivity team = follow(others, TjGroupDetailActivity.class);
        View info = row((RecyclerView) team.findViewById(R.id.contentRv), 0);
        // A 2-person team with one member reads 2人团 已团1件.
        assertEquals("2人团 已团1件", ((TextView) info.findViewById(R.id.ct_num)).getText().toString());

        BqGoodsDetailActivity rush = launch(BqGoodsDetailActivity.class, new Intent().putExtra("teamId", "301")
                .putExtra("goodname", "爆抢保温杯").putExtra("ImageUrl", "").putExtra("TeamBuyPrice", "9.9"));
        View rushTop = row((RecyclerView) rush.findViewById(R.id.contentRv), 0);
        waitFor("the rush join count", () -> "已有3人参团".equals(((TextView) rushTop.findViewById(R.id.tet_hascantuan_num)).getText().toString()));

        // the 特价团 list of the promotion hub, and the team buys recommended on an empty 特价 order list
        HotActivity hot = launch(HotActivity.class, new Intent().putExtra("data", 1));
        // The hub opened with data 1 hosts TjListFragment, whose first listed goods must carry the
        // same join count.
        View listed = row((RecyclerView) fragment(hot, TjListFragment.class).getView().findViewById(R.id.recycle_view), 0);
        waitFor("the listed join count", () -> visibleText(listed).contains("已有1人参团"));
        OnlineRetailersOrderActivity orders = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("StartType", 1));
        // Row 1 of the recommendations is the rush goods. Its count of 3 matches the join count of
        // goods 301 above.
        View recommended = row((RecyclerView) fragment(orders, MyTjListFragment.class).getView().findViewById(R.id.rec_nodata_tj), 1);
        assertEquals("【爆抢团】爆抢保温杯", ((TextView) recommended.findViewById(R.id.tet_huafei_name)).getText().toString());
        assertEquals("3", ((TextView) recommended.findViewById(R.id.tet_huafei_cantuan_num)).getText().toString());
    }

    /** For 特价 goods: after paying, the share page counts the open seats and its invite button opens the share poster. */
    @Test
    public void shareTejiaGroupInvitesFriends() {
        login("u-4", "");
        GroupShareTeiJiaActivity share = launch(GroupShareTeiJiaActivity.class, new Intent().putExtra("orderNo", "T20200001"));
        waitText(share, R.id.tet_num, "1");
        assertEquals("特价抱枕", text(share, R.id.tet_goodsName));
        share.findViewById(R.id.butInviteJoin).performClick();
        Intent poster = waitStarted(share);
        assertEquals(YorFShareActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("share/team?OrderNo=T20200001", poster.getStringExtra("ShareUrl"));
        assertEquals(2, poster.getIntExtra("BqORTj", 0));
    }

    /** A full 特价 team's share page shows its members and no blank seat. */
    @Test
    @SuppressWarnings("unchecked")
    public void fullTejiaTeamSharesNoBlankSeat() {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("UserId", "u-5");
        u.put("NickName", "小钱");
        u.put("FaceImg", "");
        ((List<Map<String, Object>>) Store.find("groupTejiaTeams", "OrderNo", "T20200001").get("Members")).add(u);
        login("u-4", "");
        GroupShareTeiJiaActivity share = launch(GroupShareTeiJiaActivity.class, new Intent().putExtra("orderNo", "T20200001"));
        waitText(share, R.id.tet_num, "0");
        assertEquals(2, ((RecyclerView) share.findViewById(R.id.userList)).getAdapter().getItemCount());
    }

    /** The retailer-order tabs list my 特价 and 爆抢 groups with their open seats. */
    @Test
    public void myGroupOrdersInRetailerTabs() {
        login("u-4", "");
        OnlineRetailersOrderActivity orders = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("StartType", 1));
        View tj = row((RecyclerView) fragment(orders, MyTjListFragment.class).getView().findViewById(R.id.contentRv), 0);
        assertEquals("特价抱枕", ((TextView) tj.findViewById(R.id.tuan_goods_name)).getText().toString());
        // u-4's 特价 team shows 1 open seat: 2 seats, 1 member.
        assertEquals("1", ((TextView) tj.findViewById(R.id.tuan_tj_num)).getText().toString());

        login("u-2", "");
        OnlineRetailersOrderActivity again = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("StartType", 1));
        ((android.support.design.widget.TabLayout) again.findViewById(R.id.tab)).getTabAt(1).select(); // the 爆抢 tab loads when shown
        View bq = row((RecyclerView) fragment(again, MyBq_AllFragment.class).getView().findViewById(R.id.contentRv), 0);
        assertEquals("爆抢保温杯", ((TextView) bq.findViewById(R.id.goods_name)).getText().toString());
        // Team 9001 is 3 short: 5 − 2.
        assertEquals("3", ((TextView) bq.findViewById(R.id.order_cha_num)).getText().toString());
    }

    /** Switching to the mall orders before my group lists answer leaves the app running. */
    @Test
    public void switchToMallOrdersBeforeGroupListsAnswer() {
        login("u-2", "");
        // Exceptions reaching the default handler are collected instead of ending the run.
        List<Throwable> crashes = new java.util.ArrayList<>();
        // The current handler is saved so it can be restored afterwards.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e)); // where Android ends the app
        OnlineRetailersOrderActivity orders;
        com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.lock(); // the lists answer after the switch
        try {
            // The launch happens while the server holds its answers.
            orders = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("StartType", 1));
            ((android.support.design.widget.TabLayout) orders.findViewById(R.id.tab)).getTabAt(1).select();
            // card_online switches to the mall orders while the group lists are still waiting.
            orders.findViewById(R.id.card_online).performClick();
        } finally {
            // Unlocking releases the held group answers after the switch, which is the case under
            // test.
            com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.unlock();
        }
        try {
            RecyclerView recommend = fragment(orders, com.obdenix.uubaoku.module.order.fragment.OrderAllFragment.class).getView().findViewById(R.id.recycler_view_recommend);
            // The wait keeps the test running while the mall orders load after the released
            // answers.
            waitFor("the mall orders' recommendations", () -> recommend.getAdapter().getItemCount() > 0);
        } finally {
            // Restoring in finally keeps later tests on the usual handler.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing with "[]" puts any collected crash into the failure message.
        assertEquals("[]", crashes.toString());
    }

    /** A drawn 爆抢 team in my orders shows my and the winning number, and 开奖详情 opens the draw. */
    @Test
    @SuppressWarnings("unchecked")
    public void drawnTeamOpensDrawDetail() {
        // The seed team holds 2 members; adding three more below gives 5.
        Map<String, Object> team = Store.find("groupRushTeams", "JoinID", "9001");
        for (int i = 3; i <= 5; i++) { // the team filled up and ended; the activity's draw is seed groupDraws
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("UserId", "u-x" + i);
            u.put("NickName", "x" + i);
            u.put("FaceImg", "");
            ((List<Map<String, Object>>) team.get("Members")).add(u);
        }
        team.put("IsSuccess", "2");
        team.put("EndDate", "2020-05-01 11:00:00");
        login("u-2", "");
        OnlineRetailersOrderActivity orders = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("StartType", 1));
        ((android.support.design.widget.TabLayout) orders.findViewById(R.id.tab)).getTabAt(1).select();
        View bq = row((RecyclerView) fragment(orders, MyBq_AllFragment.class).getView().findViewById(R.id.contentRv), 0);
        // 10000003 is the same winning number drawResultAndCalculation shows.
        assertEquals("10000003", ((TextView) bq.findViewById(R.id.tuan_lucky_num)).getText().toString());
        assertEquals(View.VISIBLE, bq.findViewById(R.id.tuan_lucky_detail).getVisibility());
        bq.findViewById(R.id.tuan_lucky_detail).performClick();
        // The draw page is the activity the orders screen started for 开奖详情.
        BaoQiangJieXiaoDetailActivity result = follow(orders, BaoQiangJieXiaoDetailActivity.class);
        waitText(result, R.id.userName, "小李");
    }

    /** Started by intent only, the 立即抢 page shows its title and loads the given address. */
    @Test
    public void panicBuyPageLoadsUrl() {
        // about:blank loads without any network, and no login is needed for this page.
        GroupPanicBuyActivity page = launch(GroupPanicBuyActivity.class, new Intent().putExtra("url", "about:blank"));
        assertEquals("立即抢", text(page, R.id.titleTv));
        // The Robolectric WebView shadow records the last URL the page loaded.
        assertEquals("about:blank", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Polls until some fragment of the type has a view, then returns the first fragment of that
     * type. If none is found after the wait, it throws an AssertionError naming the class.
     */
    private static <T extends Fragment> T fragment(AppCompatActivity a, Class<T> type) {
        waitFor(type.getSimpleName(), () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        // Returns the first instance of the type, which is the one the wait saw only when a single
        // instance exists.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }
}
