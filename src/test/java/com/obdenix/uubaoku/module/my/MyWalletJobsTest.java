/*
 * Runs the wallet screens against the Store's seeded capital tables. Covered are the stock fund
 * and its withdrawal gate, monthly flows and search, top-up and withdrawal records, frozen merit,
 * bee and spread commissions, commission withdrawal and its amount checks, and the figures the
 * wallet hub derives from the user's rows. Rows are added through add, which tags them with the
 * signed-in user, or a table is cleared to reach the empty state where recommended goods are paged
 * instead. Several tests cross screens, for example a withdrawal later checked in
 * MinVaultActivity's 采蜜金, or a paid check-out checked in its coupon count.
 */
package com.obdenix.uubaoku.module.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.OrderListBinding;
import com.obdenix.uubaoku.databinding.SearchBinding;
import com.obdenix.uubaoku.databinding.SearchHistoryBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.capitalaccount.activity.BalanceTixianActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MinVaultActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RebateActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareMoneyActivity;
import com.obdenix.uubaoku.module.my.activity.FrozeMeritDetailActivity;
import com.obdenix.uubaoku.module.my.activity.FundDetailActivity;
import com.obdenix.uubaoku.module.my.activity.FundDetailSearchActivity;
import com.obdenix.uubaoku.module.my.activity.GatherHoneyActivity;
import com.obdenix.uubaoku.module.my.activity.GeneralizeExtractActivity;
import com.obdenix.uubaoku.module.my.activity.GeneralizeGoldActivity;
import com.obdenix.uubaoku.module.my.activity.GeneralizeGoldsActivity;
import com.obdenix.uubaoku.module.my.activity.GenuineGoldActivity;
import com.obdenix.uubaoku.module.my.activity.MySharesActivity;
import com.obdenix.uubaoku.module.my.activity.StockpileActivity;
import com.obdenix.uubaoku.module.my.activity.TunHuoRecordActivity;
import com.obdenix.uubaoku.module.my.activity.WithdrawRecordActivity;
import com.obdenix.uubaoku.module.order.activity.CartOrderActivity;
import com.obdenix.uubaoku.module.order.activity.NewCarActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** The wallet screens of the my module: stock fund, money flow, records, commissions and their withdrawal. */
public class MyWalletJobsTest extends MyTestSupport {

    /**
     * Builds a row owned by USER from alternating key and value arguments, with keys turned into
     * strings. A UserId among them overrides USER because it is put later. An odd number of
     * arguments throws ArrayIndexOutOfBoundsException at kv[i + 1].
     */
    static Map<String, Object> add(String table, Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("UserId", USER);
        for (int i = 0; i < kv.length; i += 2) {
            r.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return Store.insert(table, "RowId", r);
    }

    /** The stock fund shows its balance and latest flows; a verified user with a card goes on to withdraw it. */
    @Test
    public void stockFundAndWithdraw() {
        // Certification and a bank card are both set on App.user before launch, to take the path
        // that goes on to the withdrawal screen.
        App.user.IsAuthenticate = 1;
        App.user.bankID = 7;
        StockpileActivity a = launch(StockpileActivity.class, new Intent());
        // The seeded fund balance, shown with two decimals.
        waitFor("balance", () -> text(a, R.id.allBalance).equals("500.00"));
        RecyclerView flows = a.findViewById(R.id.contentRv);
        waitFor("flows", () -> count(flows) == 3);
        a.findViewById(R.id.butTixian).performClick();
        // getNextStartedActivity also removes the intent from the queue.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BalanceTixianActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the balance in a double's own string form, 500.0, not the screen's
        // 500.00.
        assertEquals("500.0", next.getStringExtra("bance"));
    }

    /** Without real-name certification the withdrawal only asks to certify first. */
    @Test
    public void withdrawNeedsRealName() {
        // IsAuthenticate is left unset here, unlike the withdraw test above.
        StockpileActivity a = launch(StockpileActivity.class, new Intent());
        a.findViewById(R.id.butTixian).performClick();
        // A dialog asks for certification, and the null next activity shows the withdrawal screen
        // was not opened.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** This month's flows and totals; a keyword search finds a flow by its order number. */
    @Test
    public void monthlyFlowAndSearch() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // substring(5, 7) is the two-digit month; parseInt drops a leading zero, so month 03 is
        // stored as "3".
        add("capFlows", "Type", 5, "FinanceMoney", 88, "Fee", 0, "Month", String.valueOf(Integer.parseInt(now.substring(5, 7))), "CreateTime", now,
                "OrderNo", "R88", "MoneyTypeName", "充值");
        // The expected count is taken from the Store rather than fixed, so the test holds in any
        // month. It counts every flow of the user whose CreateTime starts with this year-month,
        // including the one just added.
        long thisMonth = mine("capFlows").stream().filter(r -> String.valueOf(r.get("CreateTime")).startsWith(now.substring(0, 7))).count();
        FundDetailActivity a = launch(FundDetailActivity.class, new Intent());
        RecyclerView flows = a.findViewById(R.id.recycler_view);
        waitFor("this month", () -> count(flows) == thisMonth);
        // Only the income prefix is checked; the totals themselves are not.
        waitFor("totals", () -> text(a, R.id.text_amount_flow).startsWith("收入：+"));

        FundDetailSearchActivity s = launch(FundDetailSearchActivity.class, new Intent());
        SearchHistoryBinding b = DataBindingUtil.getBinding(s.findViewById(R.id.root_layout));
        // This order number matches exactly one flow among the seeded rows, so the result must
        // narrow to one.
        b.searchEdit.setText("O20261120");
        b.searchText.performClick();
        waitFor("found", () -> count(b.recycleView) == 1);
    }

    /** With no flow in the month, pulling up pages the recommended goods one page after another. */
    @Test
    public void noMonthlyFlowPagesRecommendations() {
        // Clearing removes every user's flows, leaving the month empty so the recommendations are
        // shown.
        Store.table("capFlows").clear();
        // 44 goods is more than two pages of 20, so the second page comes back full.
        for (int i = 0; i < 44; i++) {
            Store.insert("newmainHotGoods", "GoodsId", new LinkedHashMap<>(Map.of("GoodsName", "推荐" + i, "MemberPrice", "9.9", "ImageUrl", "")));
        }
        FundDetailActivity a = launch(FundDetailActivity.class, new Intent());
        RecyclerView goods = a.findViewById(R.id.recycler_view_recommend);
        waitFor("first page", () -> count(goods) == 21); // a header row and 20 goods
        // Gives the first load's delayed finish time to run before loading more, as the idle in
        // the other paging tests does.
        letTimePass(1000);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        // 41 is the header plus two pages of 20.
        waitFor("second page", () -> count(goods) == 41);
    }

    /** Top-up and withdrawal records list what was posted. */
    @Test
    public void topUpAndWithdrawalRecords() {
        // One top-up and one withdrawal for the user. Kind "1" matches the Type extra that the
        // withdrawal screen is launched with.
        add("capRecharges", "PayNo", "R1", "PayName", "支付宝", "Money", 20, "PayState", 0, "PayTime", "2026-12-01T10:00:00", "Month", "12");
        add("capWithdrawals", "Kind", "1", "WithDrawMoney", 15, "WithDrawType", 1, "WithDrawTypeName", "囤货金提现", "CheckStatu", 0, "CreateTime", "2026-12-01T10:00:00");
        TunHuoRecordActivity t = launch(TunHuoRecordActivity.class, new Intent());
        RecyclerView recharges = t.findViewById(R.id.recycler_view);
        // At least one, because seeded top-ups may be listed alongside the added one.
        waitFor("top-ups", () -> count(recharges) >= 1);

        WithdrawRecordActivity w = launch(WithdrawRecordActivity.class, new Intent().putExtra("Type", "1").putExtra("xiukeid", USER));
        ListView withdrawals = w.findViewById(R.id.recordLv);
        waitFor("withdrawals", () -> withdrawals.getAdapter() != null && withdrawals.getAdapter().getCount() == 1);
    }

    /** With no top-ups the recommended goods show, and loading more adds their next page. */
    @Test
    public void noTopUpsRecommendedGoodsPageOn() {
        // The 24 copies of the first hot-goods row push the recommendations past one page of 20.
        for (int i = 0; i < 24; i++) {
            Store.insert("newmainHotGoods", "GoodsId", new LinkedHashMap<>(Store.table("newmainHotGoods").get(0)));
        }
        TunHuoRecordActivity t = launch(TunHuoRecordActivity.class, new Intent());
        RecyclerView goods = t.findViewById(R.id.recycler_view_recommend);
        waitFor("first page of goods", () -> count(goods) == 1 + 20); // a header, then the goods
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the loads' delayed finish
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) t.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The second page brings the goods to 25 in all, five more than the first page.
        waitFor("next page of goods", () -> count(goods) == 1 + 25);
    }

    /** A withdrawal that succeeded without a check time is listed with 暂无 for it. */
    @Test
    public void succeededWithdrawalWithoutCheckTime() {
        // CheckStatu 1 marks success, and the row has no CheckTime key at all.
        add("capWithdrawals", "Kind", "1", "WithDrawMoney", 15, "WithDrawType", 1, "WithDrawTypeName", "囤货金提现", "CheckStatu", 1, "CreateTime", "2026-12-01T10:00:00");
        WithdrawRecordActivity w = launch(WithdrawRecordActivity.class, new Intent().putExtra("Type", "1").putExtra("xiukeid", USER));
        ListView withdrawals = w.findViewById(R.id.recordLv);
        waitFor("withdrawals", () -> withdrawals.getAdapter() != null && withdrawals.getAdapter().getCount() == 1);
        // getView with a null convertView builds the row afresh, so its text can be read without
        // laying out the ListView.
        String row = visibleText(withdrawals.getAdapter().getView(0, null, withdrawals));
        assertTrue(row, row.contains("提现成功") && row.contains("暂无"));
    }

    /** The frozen 优点 log. */
    @Test
    public void frozenMerit() {
        // At least one frozen entry is seeded for the user.
        FrozeMeritDetailActivity a = launch(FrozeMeritDetailActivity.class, new Intent());
        RecyclerView log = a.findViewById(R.id.contentRv);
        waitFor("frozen log", () -> count(log) >= 1);
    }

    /** Bee commission detail: an empty order search is refused; the list narrows to the order searched. */
    @Test
    public void beeCommissionDetail() {
        GatherHoneyActivity a = launch(GatherHoneyActivity.class, new Intent());
        OrderListBinding b = DataBindingUtil.getBinding(a.findViewById(R.id.root_layout));
        // The user has two seeded commissions.
        waitFor("commissions", () -> count(b.recyclerView) == 2);
        EditText search = b.includeSearch.inputEdit;
        // Sends the search action the soft keyboard's search key would send. With the field empty,
        // only the toast follows.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        search.setText("O20261202");
        // The same action with an order number narrows the two commissions to one.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor("one order", () -> count(b.recyclerView) == 1);
    }

    /** With no bee commission, the recommended goods take its place and pulling up pages them. */
    @Test
    public void noBeeCommissionPagesRecommendations() {
        // With the table empty the user has no commission, so the recommendations take the list's
        // place.
        Store.table("capBeeCommissions").clear();
        for (int i = 0; i < 24; i++) {
            Store.insert("newmainHotGoods", "GoodsId", new LinkedHashMap<>(Map.of("GoodsName", "推荐" + i, "MemberPrice", "9.9", "ImageUrl", "")));
        }
        GatherHoneyActivity a = launch(GatherHoneyActivity.class, new Intent());
        OrderListBinding b = DataBindingUtil.getBinding(a.findViewById(R.id.root_layout));
        waitFor("first page", () -> count(b.recommendRecyclerView) == 21); // a header row and 20 goods
        letTimePass(1000);
        b.refreshLayout.autoLoadMore();
        // 26 is the header plus 25 goods, a full page of 20 and then five.
        waitFor("second page", () -> count(b.recommendRecyclerView) == 26);
    }

    /** Spread commission detail, the commission hub and one spread application's detail. */
    @Test
    public void spreadCommissionAndHub() {
        GeneralizeGoldsActivity g = launch(GeneralizeGoldsActivity.class, new Intent());
        RecyclerView days = g.findViewById(R.id.recycler_view);
        // One day of spread commission is listed.
        waitFor("spread commissions", () -> count(days) == 1);

        GenuineGoldActivity hub = launch(GenuineGoldActivity.class, new Intent());
        // The hub shows 50.0 available, the amount the withdrawal screen offers below, and 30.0 in
        // its second figure.
        waitFor("available", () -> text(hub, R.id.tv_gold_0).equals("50.0") && text(hub, R.id.tv_gold_1).equals("30.0"));

        // ApplyID picks the spread application whose detail has one row.
        GeneralizeGoldActivity one = launch(GeneralizeGoldActivity.class, new Intent().putExtra("ApplyID", "1"));
        RecyclerView rows = one.findViewById(R.id.rv_stockpile);
        waitFor("application detail", () -> count(rows) == 1);
    }

    /** Withdrawing bee commission: more than is left is refused; an amount within it is kept as a withdrawal, and the wallet's 采蜜金 drops by it. */
    @Test
    public void withdrawBeeCommission() throws Exception {
        // Certification is needed, or the withdrawal would only ask to certify, as in
        // withdrawNeedsRealName.
        App.user.IsAuthenticate = 1;
        GenuineGoldActivity hub = launch(GenuineGoldActivity.class, new Intent());
        hub.findViewById(R.id.tv_gather_honey).performClick();
        GeneralizeExtractActivity a = follow(hub, GeneralizeExtractActivity.class);
        waitFor("available", () -> text(a, R.id.tv_usable).equals("50.0"));
        ((EditText) a.findViewById(R.id.et_money)).setText("60");
        // 60 is more than the 50.0 available, so it is refused on screen.
        a.findViewById(R.id.tv_withdraw_deposit).performClick();
        waitFor("too much", () -> "可提现金额不足！".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(1010); // the button takes one tap a second
        ((EditText) a.findViewById(R.id.et_money)).setText("20");
        a.findViewById(R.id.tv_withdraw_deposit).performClick();
        waitFor("withdrawal kept", () -> mine("capWithdrawals").size() == 1);
        // assertEquals compares objects here, so the stored amount must be the Double 20.0; an
        // Integer 20 would not match.
        assertEquals(20.0, mine("capWithdrawals").get(0).get("WithDrawMoney"));
        MinVaultActivity vault = launch(MinVaultActivity.class, new Intent());
        // 50 available less the 20 withdrawn gives 30.00.
        waitFor("采蜜金 less the withdrawal", () -> text(vault, R.id.tet_zhenjin).equals("30.00"));
    }

    /** Withdrawal amounts: empty, a leading zero, "0." and zero are refused before anything is sent. */
    @Test
    public void withdrawAmountChecks() throws Exception {
        App.user.IsAuthenticate = 1;
        // Launched directly with type "1", skipping the hub.
        GeneralizeExtractActivity a = launch(GeneralizeExtractActivity.class, new Intent().putExtra("type", "1"));
        waitFor("available", () -> text(a, R.id.tv_usable).equals("50.0"));
        // Each pair is the typed amount and the toast it must bring: empty, a leading zero, a
        // trailing point, and zero.
        String[][] cases = {{"", "提现金额不能为空"}, {"05", "请检查金额是否正确！"}, {"0.", "请检查金额是否正确！"}, {"0", "提现金额不能为0"}};
        for (String[] c : cases) {
            ((EditText) a.findViewById(R.id.et_money)).setText(c[0]);
            a.findViewById(R.id.tv_withdraw_deposit).performClick();
            // c is a fresh variable in each iteration, so the lambda can capture it.
            waitFor(c[1], () -> c[1].equals(ShadowToast.getTextOfLatestToast()));
            Thread.sleep(1010); // the button takes one tap a second
        }
        // None of the four refusals reached the server.
        assertTrue(mine("capWithdrawals").isEmpty());
    }

    /**
     * The wallet counts the user's unused coupons, one fewer once a check-out takes one, and its 返利 is
     * what the rebate screen sums.
     */
    @Test
    public void walletCountsOwnCouponsAndRebates() {
        // Added straight to the table with its own ID of 93. The coupon is unused, takes 3 off
        // orders of 10, and belongs to the user.
        Store.table("myCoupons").add(new LinkedHashMap<>(Map.of("UserId", USER, "ID", 93, "Status", 0, "CouponNo", "C093",
                "CouponExplain", "满10减3", "OrderAmount", 10, "FaceValue", 3, "ExpireDate", "2099-12-31T00:00:00", "CouponType", 1, "XiuKeID", "2001")));
        MinVaultActivity vault = launch(MinVaultActivity.class, new Intent());
        // 3 is the user's two seeded unused coupons, as the coupon tab in MyListJobsTest counts
        // them, plus this one.
        waitFor("coupons and rebates", () -> text(vault, R.id.youhuiNum).equals("3") && text(vault, R.id.fanlimoney).equals("20.00"));
        vault.findViewById(R.id.rel_fanli).performClick();
        waitFor("返利 opens", () -> shadowOf(vault).peekNextStartedActivity() != null);
        RebateActivity rebates = follow(vault, RebateActivity.class);
        // The amount is split over two views, which together read 20.00.
        waitFor("rebate screen", () -> (text(rebates, R.id.tet_money) + text(rebates, R.id.tet_money_x)).equals("20.00"));

        // toBlocking().first() waits for the call to return, so the cart row exists before the
        // cart screen loads.
        ServiceFactory.getMainApi().addToCart(USER, "71021", "1", "0").toBlocking().first(); // as the spec popup does
        ServiceFactory.getShopApi().addAddress(USER, "张三", "13800000001", "", 0, 0, 0, "人民路1号", 1, "").toBlocking().first();
        // The pay password is stored in the form StringUtils.encode gives it, so the six keyed
        // digits can match it.
        Store.find("coreUsers", "UserId", USER).put("PayPwd", com.hll.android.utils.StringUtils.encode("111111"));
        App.user.isSetPayPwd = 1;
        NewCarActivity cart = launch(NewCarActivity.class, new Intent());
        // One item in the cart.
        waitFor("cart", () -> text(cart, R.id.submitBtn).equals("结算(1)"));
        cart.findViewById(R.id.submitBtn).performClick();
        CartOrderActivity confirm = follow(cart, CartOrderActivity.class);
        // 省3元 is the face value of the taken coupon, and 当前推广金 shows 30.00 available.
        waitFor("coupon taken, the rest from the spread commission", () -> visibleText(confirm.getWindow().getDecorView()).contains("省3元")
                && visibleText(confirm.getWindow().getDecorView()).contains("当前推广金：¥30.00元\n￥9.50"));
        letTimePass(1000);
        confirm.findViewById(R.id.btn_submitBtn).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The pay popup is the latest popup window and must be showing before digits are keyed.
        waitFor("pay password asked", () -> app.getLatestPopupWindow() instanceof com.base.widget.PayPopup && app.getLatestPopupWindow().isShowing());
        for (int i = 0; i < 6; i++) {
            ((com.base.widget.PayPopup) app.getLatestPopupWindow()).onNumberClick(null, null, 0); // the password 111111
        }
        // String.valueOf lets PayStatus match as either a number or a string.
        waitFor("paid", () -> mine("orderOrders").size() == 1 && "1".equals(String.valueOf(mine("orderOrders").get(0).get("PayStatus"))));
        MinVaultActivity after = launch(MinVaultActivity.class, new Intent());
        // The coupon used at check-out leaves 3 − 1 = 2.
        waitFor("one coupon fewer", () -> text(after, R.id.youhuiNum).equals("2"));
    }

    /** Yesterday's and all commissions are the user's commission rows; yesterday's welfare fund its welfare log's rows of yesterday. */
    @Test
    public void commissionsAndWelfareFromTheUsersRows() {
        // Yesterday is now minus 86,400,000 ms, one full day, formatted as the date only.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L));
        add("capBeeCommissions", "Type", 1, "OrderNO", "O-Y1", "NickName", "小蜜蜂甲", "SettleTime", yesterday, "CommissonAmount", 4.5);
        add("capWelfareLog", "CreateTime", yesterday + "T08:00:00", "FuLiJin", 2.25, "Month", 12);
        GenuineGoldActivity hub = launch(GenuineGoldActivity.class, new Intent());
        // Yesterday's commission is the 4.5 added. The total of 14.5 is the user's seeded 10 plus
        // that 4.5.
        waitFor("yesterday's and all commissions", () -> text(hub, R.id.tv_genuine_gold).equals("4.5") && text(hub, R.id.tv_total_earnings).equals("14.5"));
        WelfareMoneyActivity welfare = launch(WelfareMoneyActivity.class, new Intent());
        // Yesterday's welfare fund is the 2.25 logged at 08:00 that day.
        waitFor("yesterday's welfare fund", () -> text(welfare, R.id.tet_welfare_price).equals("2.25"));
    }

    /** The bee counts are the signed-in user's own bees by type (20001 has one bee, no 大V蜂), as its bee list shows them. */
    @Test
    public void beeCountsAreTheUsersOwn() {
        // A coreUsers row for 20001 with its own token lets requests made as that user find a
        // user.
        Store.table("coreUsers").add(new LinkedHashMap<>(Map.of("UserId", "20001", "token", "t-bee", "NickName", "小蜜蜂甲")));
        // Switches the signed-in identity after signIn has set up 10001.
        App.user.userId = "20001";
        App.user.token = "t-bee";
        MySharesActivity a = launch(MySharesActivity.class, new Intent());
        SearchBinding b = DataBindingUtil.getBinding(a.findViewById(R.id.root_layout));
        // 20001 has one bee and no 大V蜂, the same single bee MyListJobsTest sees when it taps 小蜜蜂甲.
        waitFor("counts", () -> b.contentText.getText().toString().equals("全部小蜜蜂1位;大V蜂0位;") && count(b.recyclerView) == 1);
    }
}
