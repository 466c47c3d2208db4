/*
 * Robolectric tests for the reward side of the capital account: rebate withdrawal with its
 * payment-account binding, rebate goods paging, the daily sign-in reward, the welfare fund, phone
 * top-up and the red-packet centre. Each test seeds or clears Store tables, launches a screen,
 * drives it with clicks and typed text, and waits on either the screen's text or the rows the stub
 * server kept. Buttons that ignore quick repeat taps are pressed through tap, list paging is
 * driven with SmartRefreshLayout's autoLoadMore, and some screens are reached through their
 * data-binding classes via DataBindingUtil.getBinding. The sign-in test unregisters its screens
 * from the default EventBus at the end.
 */
package com.obdenix.uubaoku.module.capitalaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.FragmentWelfareBinding;
import com.obdenix.uubaoku.databinding.RegisterFormBinding;
import com.obdenix.uubaoku.databinding.WithdrawBinding2;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.capitalaccount.activity.BackMoneyWithDrawActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.BackMoneyWithDrawHistoryListActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.BindAliBaoActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MinVaultActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RePackDetailActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPackActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedpackShareActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RebateActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RechargeActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPickQiandaoActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPickTixianActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.TianxianDatilActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareMingxiActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareMoneyActivity;
import com.obdenix.uubaoku.module.order.activity.RechargeOderActivity;
import com.obdenix.uubaoku.module.my.MyTestSupport;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rebates, red packets, the sign-in reward, the welfare fund and phone top-up. */
public class CapitalRewardJobsTest extends MyTestSupport {

    static void tap(android.view.View v) throws InterruptedException {
        // The sleep runs on the test thread for 1010 ms, ten over a second, so the gap since the
        // previous tap is surely past the one-second window; each call adds just over a second to
        // the test.
        Thread.sleep(1010); // debounced buttons take one tap a second
        v.performClick();
    }

    /**
     * Rebate: the rebate goods show beside the pending rebates; the pending one is withdrawn to
     * Alipay once an account is bound (name and account required); the history lists it.
     */
    @Test
    public void withdrawRebateToAlipay() throws Exception {
        MinVaultActivity vault = launch(MinVaultActivity.class, new Intent());
        vault.findViewById(R.id.rel_fanli).performClick();
        waitFor("rebate opened", () -> shadowOf(vault).peekNextStartedActivity() != null);
        RebateActivity rebate = follow(vault, RebateActivity.class);
        waitFor("total", () -> text(rebate, R.id.tet_money).equals("20"));
        RecyclerView pending = rebate.findViewById(R.id.rec_rebatewaiting);
        waitFor("pending rebates", () -> count(pending) == 2);
        RecyclerView goods = rebate.findViewById(R.id.rec_nodatawaiting);
        waitFor("rebate goods", () -> count(goods) == 2);
        assertTrue(visibleText(row(goods, 1)).contains("淘宝保温饭盒"));
        // The first pending rebate is withdrawn; its screen shows the amount with two decimals,
        // 12.50.
        row(pending, 0).findViewById(R.id.tet_fanxian).performClick();
        BackMoneyWithDrawActivity w = follow(rebate, BackMoneyWithDrawActivity.class);
        // The screen's views are reached through the binding attached to the root view with id
        // lay.
        WithdrawBinding2 wb = DataBindingUtil.getBinding(w.findViewById(R.id.lay));
        assertEquals("12.50", wb.priceText.getText().toString());
        // With no account bound the submit is refused with a toast, and nothing is withdrawn.
        tap(wb.submitText);
        waitFor("bind first", () -> "请先绑定支付宝账号".equals(ShadowToast.getTextOfLatestToast()));

        tap(wb.alinumBindText);
        waitFor("bind opened", () -> shadowOf(w).peekNextStartedActivity() != null);
        BindAliBaoActivity bind = follow(w, BindAliBaoActivity.class);
        RegisterFormBinding bb = DataBindingUtil.getBinding(bind.findViewById(R.id.lay));
        // The bind form checks the name before the account: an empty form reports the name, a form
        // with only a name reports the account.
        tap(bb.submitText);
        waitFor("name", () -> "请输入真实姓名".equals(ShadowToast.getTextOfLatestToast()));
        bb.usernameEdit.setText("张三");
        tap(bb.submitText);
        waitFor("account", () -> "请输入支付宝账号".equals(ShadowToast.getTextOfLatestToast()));
        bb.alphanumericEdit.setText("zs@example.com");
        tap(bb.submitText);
        // Binding is judged by the user's row in the Store, whose account field must hold the
        // typed value.
        waitFor("bound", () -> "zs@example.com".equals(Store.find("coreUsers", "UserId", USER).get("AliPayAccount")));

        // A fresh withdraw screen is launched with the first one's intent, so it loads again and
        // shows the account just bound.
        BackMoneyWithDrawActivity again = launch(BackMoneyWithDrawActivity.class, w.getIntent());
        WithdrawBinding2 ab = DataBindingUtil.getBinding(again.findViewById(R.id.lay));
        waitFor("account shown", () -> ab.alinumText.getText().toString().contains("zs@example.com"));
        tap(ab.submitText);
        // Integer.valueOf(1).equals matches only an Integer 1; a 1 kept as a Long or Double would
        // keep the wait going.
        waitFor("withdrawn", () -> Integer.valueOf(1).equals(Store.find("capRebates", "ID", "901").get("TXStatus")));

        BackMoneyWithDrawHistoryListActivity history = launch(BackMoneyWithDrawHistoryListActivity.class, new Intent());
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        waitFor("history", () -> count(rows) == 1);
    }

    /** With no rebates yet, the rebate goods below them page on past the first 20. */
    @Test
    public void rebateGoodsPageOnWithoutRebates() {
        // With the rebates cleared, the screen shows its no-data layout with the goods list under
        // it.
        Store.table("capRebates").clear();
        for (int i = 0; i < 20; i++) {
            // Each copy is a new map made from the first goods row, so setting ItemId leaves that
            // row alone; ids 99000 to 99019 keep the copies apart.
            java.util.Map<String, Object> g = new java.util.LinkedHashMap<>(Store.table("goodsRebate").get(0));
            g.put("ItemId", 99000 + i);
            Store.table("goodsRebate").add(g);
        }
        MinVaultActivity vault = launch(MinVaultActivity.class, new Intent());
        vault.findViewById(R.id.rel_fanli).performClick();
        waitFor("rebate opened", () -> shadowOf(vault).peekNextStartedActivity() != null);
        RebateActivity rebate = follow(vault, RebateActivity.class);
        RecyclerView goods = rebate.findViewById(R.id.rec_nodata);
        waitFor("no rebates: first page of goods", () -> count(goods) == 1 + 20 // a header, then the goods
                && rebate.findViewById(R.id.lay_no_data).getVisibility() == android.view.View.VISIBLE);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the loads' delayed finish
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) rebate.findViewById(R.id.smartrefesh1)).autoLoadMore();
        // The first page showed 20 goods under the header; the next load must add the rest,
        // bringing it to 21.
        waitFor("next page of goods", () -> count(goods) == 1 + 21);
    }

    /** Daily sign-in: today's reward shows 0 until signed in; signing in keeps the reward and shows it; a second sign-in the same day is refused. */
    @Test
    public void dailySignInReward() {
        RedPickQiandaoActivity a = launch(RedPickQiandaoActivity.class, new Intent());
        // Before signing in, the whole-yuan part of today's reward reads 0.
        waitFor("not signed yet", () -> text(a, R.id.tet_money_z).equals("0"));
        RecyclerView goods = a.findViewById(R.id.rec_huafei);
        waitFor("goods", () -> count(goods) == 1);
        a.findViewById(R.id.tet_qiandao_ok).performClick();
        // The sign-in is counted by the rows kept for the user, which must reach one.
        waitFor("signed in", () -> mine("capSignIns").size() == 1);
        waitFor("share prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the first prompt lets the later isShowing check see a new prompt rather than
        // this one.
        ShadowDialog.getLatestDialog().dismiss();
        RedPickQiandaoActivity again = launch(RedPickQiandaoActivity.class, new Intent());
        // A second screen loads the kept reward and shows 0.66 as 0 and .66.
        waitFor("reward shown", () -> text(again, R.id.tet_money_z).equals("0") && text(again, R.id.tet_money_x).equals(".66"));
        again.findViewById(R.id.tet_qiandao_ok).performClick();
        waitFor("second share prompt", () -> ShadowDialog.getLatestDialog().isShowing());
        // The second press still shows the prompt, but no second row is kept for the day.
        assertEquals(1, mine("capSignIns").size());
        org.greenrobot.eventbus.EventBus.getDefault().unregister(a); // the screens registered themselves
        org.greenrobot.eventbus.EventBus.getDefault().unregister(again);
    }

    /**
     * Welfare fund: my total and yesterday's rank among the users; the banner that comes up tells
     * my latest transfer out of it (not another user's); the detail lists my welfare flow.
     */
    @Test
    public void welfareFund() {
        // Two withdrawals of type 2 are put in: the user's 50.0 and another user's 7.0, which is
        // newer, so a banner taken from all users' rows would show 7.0.
        Store.insert("newmainWithdrawals", "Id", new java.util.LinkedHashMap<>(java.util.Map.of("UserId", USER, "Type", "2", "Amount", 50.0, "CreateTime", "2026-12-01T10:00:00")));
        Store.insert("newmainWithdrawals", "Id", new java.util.LinkedHashMap<>(java.util.Map.of("UserId", "20001", "Type", "2", "Amount", 7.0, "CreateTime", "2026-12-02T10:00:00")));
        WelfareMoneyActivity w = launch(WelfareMoneyActivity.class, new Intent());
        FragmentWelfareBinding b = DataBindingUtil.getBinding(w.findViewById(R.id.root_layout));
        waitFor("ranking", () -> count(b.recyclerView) == 2);
        // The user ranks 2 among the two ranked rows.
        assertEquals("2", b.includeWelfareList.rankText.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10)); // the banner's first turn
        // The banner shows 50.0 from the user's own row, not the newer 7.0 of the other user.
        waitFor("banner", () -> b.tetMoney.getText().toString().equals("50.0元蚨利值收益"));
        WelfareMingxiActivity d = launch(WelfareMingxiActivity.class, new Intent());
        RecyclerView flow = d.findViewById(R.id.rec_welfare_mingxi);
        waitFor("welfare flow", () -> count(flow) == 2);
    }

    /** Phone top-up: a short number and a missing tier are refused; a chosen tier goes on to the order with number, tier and price. */
    @Test
    public void phoneTopUp() {
        RechargeActivity a = launch(RechargeActivity.class, new Intent());
        waitFor("tiers", () -> text(a, R.id.tet_recharge_wuyuan1).equals("5元"));
        EditText phone = a.findViewById(R.id.edit_recharge);
        // A seven-digit number is refused before the tier is looked at; eleven digits pass on to
        // the next check, which refuses the missing tier.
        phone.setText("1380000");
        a.findViewById(R.id.tet_pay_ok).performClick();
        assertEquals("小主，请检查您的手机号是否有误！", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000000");
        a.findViewById(R.id.tet_pay_ok).performClick();
        assertEquals("小主，请选择充值金额！", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.lay_recharge_shiyuan).performClick();
        a.findViewById(R.id.tet_pay_ok).performClick();
        // The order intent carries the number, the tier's id 8002 and its price 9.96 as string
        // extras.
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(RechargeOderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("13800000000", order.getStringExtra("phone"));
        assertEquals("8002", order.getStringExtra("RechargeID"));
        assertEquals("9.96", order.getStringExtra("payPrice"));
    }

    /** Phone top-up: a number with a digit too many is refused, not sent on to the order. */
    @Test
    public void phoneTopUpRefusesALongNumber() {
        RechargeActivity a = launch(RechargeActivity.class, new Intent());
        waitFor("tiers", () -> text(a, R.id.tet_recharge_wuyuan1).equals("5元"));
        // The tier is chosen before the number here, so the refusal below is due to the twelve
        // digits alone.
        a.findViewById(R.id.lay_recharge_shiyuan).performClick();
        ((EditText) a.findViewById(R.id.edit_recharge)).setText("138000000001");
        a.findViewById(R.id.tet_pay_ok).performClick();
        assertEquals("小主，请检查您的手机号是否有误！", ShadowToast.getTextOfLatestToast());
        // No screen was started, so getNextStartedActivity returns null.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    /** Red-packet centre: the cash tab's second page follows its first, none skipped. */
    @Test
    public void redPacketCentreLoadsTheNextPage() {
        for (int day = 1; day <= 15; day++) {
            // Fifteen sign-in rows of 0.1, one per day, with each day zero-padded to two digits.
            Store.insert("capSignIns", "SignId", new java.util.LinkedHashMap<>(java.util.Map.of("UserId", USER, "Day", String.format("2026-11-%02d", day), "Reward", 0.1)));
        }
        RePackDetailActivity a = launch(RePackDetailActivity.class, new Intent());
        RecyclerView cash = a.findViewById(R.id.rec_redpack_qiandao);
        // getItemCount reads the adapter, not the laid-out rows, so every loaded item counts: the
        // first page holds 10.
        waitFor("first page", () -> cash.getAdapter().getItemCount() == 10);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.smartrefesh)).autoLoadMore();
        // The second page must add the remaining 5, giving 10 + 5 = 15; loading the first page
        // again would reach 20, and skipping it would stay at 10.
        waitFor("second page", () -> cash.getAdapter().getItemCount() == 15);
    }

    /** Red-packet centre from the wallet: the cash tab totals and lists the sign-in rewards; the 优点 tab lists the packets started. */
    @Test
    public void redPacketCentre() throws Exception {
        Store.insert("capSignIns", "SignId", new java.util.LinkedHashMap<>(java.util.Map.of("UserId", USER, "Day", "2026-12-01", "Reward", 0.66)));
        MinVaultActivity vault = launch(MinVaultActivity.class, new Intent());
        vault.findViewById(R.id.rel_redpack).performClick();
        RePackDetailActivity a = follow(vault, RePackDetailActivity.class);
        // The cash total equals the single reward inserted above, 0.66.
        waitFor("cash total", () -> text(a, R.id.tet_money_or_youdiannum).equals("0.66"));
        RecyclerView cash = a.findViewById(R.id.rec_redpack_qiandao);
        waitFor("cash packets", () -> count(cash) == 1);
        // The 优点 tab is pressed through tap so that it is not ignored as a quick repeat.
        tap(a.findViewById(R.id.lay_youdian));
        RecyclerView youdian = a.findViewById(R.id.rec_redpack_going_xianjin);
        waitFor("优点 packets", () -> count(youdian) == 1);
    }

    /** Cash red packets are withdrawn from the centre: bad amounts and more than is left are refused; a valid one is kept and listed. */
    @Test
    public void withdrawCashRedPacket() throws Exception {
        // The shared app user is marked authenticated before the centre is opened.
        App.user.IsAuthenticate = 1;
        Store.insert("capSignIns", "SignId", new java.util.LinkedHashMap<>(java.util.Map.of("UserId", USER, "Day", "2026-12-01", "Reward", 0.66)));
        RePackDetailActivity centre = launch(RePackDetailActivity.class, new Intent());
        tap(centre.findViewById(R.id.lay_tixian));
        waitFor("withdraw opened", () -> shadowOf(centre).peekNextStartedActivity() != null);
        RedPickTixianActivity a = follow(centre, RedPickTixianActivity.class);
        // 0.66 can be withdrawn, the one reward inserted above.
        waitFor("withdrawable", () -> text(a, R.id.tet_price_own).equals("0.66"));
        EditText amount = a.findViewById(R.id.edt_price_deposit);
        // Each pair is an entered amount and the toast it must bring: empty, the malformed "0."
        // and "05", zero, and 0.7, which is over the 0.66 available.
        String[][] cases = {{"", "提现金额不能为空"}, {"0.", "请检查金额是否正确！"}, {"05", "请检查金额是否正确！"},
                {"0", "提现金额不能为0"}, {"0.7", "您的可提现金额不足！"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            tap(a.findViewById(R.id.tet_submit));
            waitFor(c[1], () -> c[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // 0.5 lies within the 0.66 available, so it is kept as the user's single withdrawal row.
        amount.setText("0.5");
        tap(a.findViewById(R.id.tet_submit));
        waitFor("withdrawn", () -> mine("capRedWithdraws").size() == 1);
        tap(a.findViewById(R.id.tet_mingxi_actionbar));
        TianxianDatilActivity records = follow(a, TianxianDatilActivity.class);
        RecyclerView rows = records.findViewById(R.id.rec_tixian);
        waitFor("records", () -> count(rows) == 1);
    }

    /**
     * Starting a 优点 red packet from the centre's 优点 tab: the server keeps a new going packet and its share page opens
     * for it; back on the centre, the packet is listed as sent by the user.
     */
    @Test
    public void startYoudianRedPacket() throws Exception {
        RePackDetailActivity centre = launch(RePackDetailActivity.class, new Intent());
        tap(centre.findViewById(R.id.lay_youdian));
        tap(centre.findViewById(R.id.tet_go_ling_xianjin));
        waitFor("red packet opened", () -> shadowOf(centre).peekNextStartedActivity() != null);
        RedPackActivity a = follow(centre, RedPackActivity.class);
        a.findViewById(R.id.tet_submit_redpack).performClick();
        // The wait covers both the kept row and the started screen, since the share page is
        // started only once the server has kept the packet.
        waitFor("packet kept", () -> mine("capRedPacks").size() == 1 && shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(0, mine("capRedPacks").get(0).get("Status"));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(RedpackShareActivity.class.getName(), share.getComponent().getClassName());
        // The share page is given the stored PacketId as a string extra.
        assertEquals(String.valueOf(mine("capRedPacks").get(0).get("PacketId")), share.getStringExtra("redpackId"));
        // Right after starting, the progress line says nine friends are still needed.
        assertEquals("还差9位朋友助力，即可打开红包", text(a, R.id.tet_num_renshu));
        RePackDetailActivity again = launch(RePackDetailActivity.class, new Intent());
        tap(again.findViewById(R.id.lay_youdian));
        RecyclerView going = again.findViewById(R.id.rec_redpack_going_xianjin);
        // The 优点 list then holds two packets, with the new one second and labelled as sent by the
        // test user.
        waitFor("the packet sent", () -> count(going) == 2 && visibleText(row(going, 1)).contains("测试用户送出的红包"));
    }
}
