/*
 * Drives the wallet screens end to end against the stub store: withdrawing stock fund with the pay
 * password, the detail and record screens that follow, a welfare-fund withdrawal, and the 优点 and
 * commission balances. Each test seeds or edits store rows and `App.user`, launches or follows
 * activities, then waits on view text or table rows. The `withdrawStockFund` helper sets up a
 * card-holding user and confirms a withdrawal. The `@After` hook clears the static
 * `AppConfig.refreshMoney` so no test sees a value left by another.
 */
package com.obdenix.uubaoku.module.capitalaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.base.widget.PayPopup;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.capitalaccount.activity.BalanceTixianActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.BalanceTixianDetailActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.GatherBeeMoneyActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MeritActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MeritDetailActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.MinVaultActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.SpreadMoneyActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.my.MyTestSupport;
import com.obdenix.uubaoku.module.my.activity.WithdrawRecordActivity;
import com.obdenix.uubaoku.module.newmain.activity.BigVBeeGoodsOrderActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The wallet ("小金库") and its funds: stock-fund withdrawal, 优点, bee and spread commission overviews. */
public class CapitalWalletJobsTest extends MyTestSupport {

    @After
    public void resetRefreshFlag() {
        // A static field outlives each test, so it is zeroed here, else the next test starts from
        // whatever a withdrawal set.
        AppConfig.refreshMoney = 0;
    }

    /**
     * From the My tab to the wallet; a verified user with a card withdraws stock fund with the pay
     * password, sees its progress, and finds it pending in the withdrawal records.
     */
    @Test
    public void walletWithdrawStockFund() {
        // The pay password is stored encrypted on the user's row so that entering "123456" in the
        // popup matches it; the test tries a wrong one first.
        Store.find("coreUsers", "UserId", USER).put("PayPwd", StringUtils.encrypt("123456"));
        MainActivity main = launch(MainActivity.class, new Intent());
        main.findViewById(R.id.tabFourLL).performClick();
        waitFor("My tab", () -> main.findViewById(R.id.text_gold_store) != null);
        main.findViewById(R.id.text_gold_store).performClick();
        MinVaultActivity vault = follow(main, MinVaultActivity.class);
        waitFor("balance", () -> text(vault, R.id.tunhuojin_money).equals("500.00"));

        // These live on the in-memory user, not the store, so they are set after the vault has
        // loaded and before the withdrawal screen opens.
        App.user.IsAuthenticate = 1;
        App.user.bankID = 7;
        App.user.bankCard = "6222020000001234";
        vault.findViewById(R.id.linTiXian).performClick();
        BalanceTixianActivity w = follow(vault, BalanceTixianActivity.class);
        ((EditText) w.findViewById(R.id.edit_money)).setText("120");
        w.findViewById(R.id.tet_tixian_ok).performClick();
        // Gets the PayPopup bound to this screen's decor view; passwords are then fed straight to
        // its listener.
        PayPopup pay = PayPopup.getInstance(w, w.getWindow().getDecorView(), 1);
        waitFor("pay password asked", pay::isShowing);
        // A wrong password must only toast; the withdrawal count is checked after the right one,
        // when exactly one row exists.
        pay.listener.onPasswordChanged("111111");
        waitFor("wrong password", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        pay.listener.onPasswordChanged("123456");
        // The row appears only after the correct password, and its amount is stored as the double
        // 120.0.
        waitFor("withdrawal kept", () -> mine("capWithdrawals").size() == 1);
        assertEquals(120.0, mine("capWithdrawals").get(0).get("WithDrawMoney"));
        // The detail screen is started by the withdrawal screen after success, so the test waits
        // until that start is queued before following it.
        waitFor("detail opened", () -> shadowOf(w).peekNextStartedActivity() != null);
        BalanceTixianDetailActivity d = follow(w, BalanceTixianDetailActivity.class);
        waitFor("progress", () -> text(d, R.id.tet_type).equals("处理中"));

        // The records screen is reached from the withdrawal screen, not from the detail screen.
        w.findViewById(R.id.ll_set).performClick();
        WithdrawRecordActivity records = follow(w, WithdrawRecordActivity.class);
        ListView list = records.findViewById(R.id.recordLv);
        waitFor("record", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Row 0 is built through the adapter with no convert view, so its text can be read without
        // laying out the list.
        String shown = visibleText(list.getAdapter().getView(0, null, list));
        // The card shows masked to the last four digits of `bankCard` (6222020000001234 gives
        // ****1234).
        assertTrue(shown, shown.contains("+120.0") && shown.contains("审核中") && shown.contains("暂无") && shown.contains("****1234"));

        // A fresh vault reloads the balance: 500.00 less the 120 withdrawn gives 380.00.
        MinVaultActivity again = launch(MinVaultActivity.class, new Intent());
        waitFor("balance less the withdrawal", () -> text(again, R.id.tunhuojin_money).equals("380.00"));
    }

    /**
     * Withdrawals say who and when: a stock-fund withdrawal's progress names the card holder (the user's real
     * name); a welfare-fund withdrawal shows on the welfare screen's banner as made seconds ago.
     */
    @Test
    public void withdrawalsShowTheirHolderAndTime() {
        Store.find("coreUsers", "UserId", USER).put("RealName", "张三");
        // Withdraws 120 from a screen told the balance is 500.0, so the amount passes the balance
        // check.
        BalanceTixianActivity w = withdrawStockFund("500.0", "120");
        waitFor("detail opened", () -> shadowOf(w).peekNextStartedActivity() != null);
        BalanceTixianDetailActivity d = follow(w, BalanceTixianDetailActivity.class);
        // The holder line ends with the masked card followed by the RealName put on the user's row
        // above.
        waitFor("card holder", () -> text(d, R.id.tet_y_ka_n).endsWith("(****1234)张三"));

        com.obdenix.uubaoku.module.capitalaccount.activity.WelfareMoneyActivity welfare =
                launch(com.obdenix.uubaoku.module.capitalaccount.activity.WelfareMoneyActivity.class, new Intent());
        welfare.findViewById(R.id.tet_welfare_tixian).performClick();
        android.app.Activity fund = follow(welfare, com.obdenix.uubaoku.module.capitalaccount.activity.WelfareFundTiXianActivity.class);
        // The welfare screen must load the available fund before an amount is entered.
        waitFor("available fund", () -> "200.00".equals(text(fund, R.id.tvMoney)));
        ((EditText) fund.findViewById(R.id.editMoney)).setText("50");
        fund.findViewById(R.id.butTiXian).performClick();
        // Welfare withdrawals go to a table of their own, separate from `capWithdrawals`.
        waitFor("withdrawn", () -> mine("newmainWithdrawals").size() == 1);
        // The banner fields are read through the data binding attached to the welfare screen's
        // root layout.
        com.obdenix.uubaoku.databinding.FragmentWelfareBinding b = android.databinding.DataBindingUtil.getBinding(welfare.findViewById(R.id.root_layout));
        letTimePass(10_000); // the banner's next turn
        waitFor("banner", () -> b.tetMoney.getText().toString().equals("50.0元蚨利值收益"));
        String ago = b.tetTime.getText().toString();
        assertTrue(ago, ago.matches("[0-9]+秒前提现") && Integer.parseInt(ago.replace("秒前提现", "")) < 30); // just made, not a fixed half minute
    }

    /** What a withdrawal leaves of the stock fund comes to the cent: 50 less 39.90 shows as 10.1 at the Big-V check-out. */
    @Test
    public void stockFundLeftAfterWithdrawalToTheCent() {
        // A balance of 50 less 39.90 leaves 10.10; the check-out shows it without the trailing
        // zero.
        Store.find("capAccounts", "UserId", USER).put("Balance", 50);
        withdrawStockFund("50.0", "39.90");
        waitFor("withdrawal kept", () -> mine("capWithdrawals").size() == 1);
        // One unit of this SKU only opens the check-out, whose balance line is what is checked.
        Activity order = launch(BigVBeeGoodsOrderActivity.class,
                new Intent().putExtra("GoodsSkuID", "71011").putExtra("GoodsNumber", "1"));
        // The wait is on the prefix only; the full text is then compared, so a figure off by any
        // fraction of a cent fails.
        waitFor("settled", () -> text(order, R.id.tet_balanceTv).startsWith("当前囤货金:¥"));
        assertEquals("当前囤货金:¥10.1", text(order, R.id.tet_balanceTv));
    }

    /** Withdraws amount of the stock fund (the screen shown bance) to the bound card, confirmed with the pay password. */
    private BalanceTixianActivity withdrawStockFund(String bance, String amount) {
        // Same setup as `walletWithdrawStockFund`: encrypted pay password on the row, verified
        // user, bound card.
        Store.find("coreUsers", "UserId", USER).put("PayPwd", StringUtils.encrypt("123456"));
        App.user.IsAuthenticate = 1;
        App.user.bankID = 7;
        App.user.bankCard = "6222020000001234";
        // The "bance" extra is the balance the screen shows and checks amounts against.
        BalanceTixianActivity w = launch(BalanceTixianActivity.class, new Intent().putExtra("bance", bance).putExtra("Type", "1"));
        ((EditText) w.findViewById(R.id.edit_money)).setText(amount);
        w.findViewById(R.id.tet_tixian_ok).performClick();
        PayPopup pay = PayPopup.getInstance(w, w.getWindow().getDecorView(), 1);
        waitFor("pay password asked", pay::isShowing);
        // Only the correct password is entered, and the method returns without waiting; callers
        // wait on the outcome they need.
        pay.listener.onPasswordChanged("123456");
        return w;
    }

    /**
     * Stock-fund withdrawal amounts: the amount box takes a decimal number only (a typed letter is
     * ignored); empty, "0.", a leading zero, zero and above the balance are refused.
     */
    @Test
    public void stockFundWithdrawChecks() {
        // A balance of 500.0 makes 500.01 the first amount over it.
        BalanceTixianActivity w = launch(BalanceTixianActivity.class, new Intent().putExtra("bance", "500.0").putExtra("Type", "1"));
        EditText amount = w.findViewById(R.id.edit_money);
        // Key events go through the box's input filtering, unlike `setText`; of 1, A, period and 5
        // the letter is dropped, leaving "1.5".
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5}) {
            amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("1.5", amount.getText().toString());
        // Each case pairs a typed amount with the toast expected; `setText` skips key filtering so
        // these reach the submit checks.
        String[][] cases = {{"", "请输入提现金额"}, {"0.", "请检查提现金额是否正确！"}, {"05", "请检查提现金额是否正确！"},
                {"0.00", "提现金额不能为0"}, {"500.01", "提现金额超过了可提现余额！"}};
        for (String[] c : cases) {
            ((EditText) w.findViewById(R.id.edit_money)).setText(c[0]);
            w.findViewById(R.id.tet_tixian_ok).performClick();
            // The input is the assertion message, so a failure names the amount that gave the
            // wrong toast.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused amounts may leave a withdrawal behind.
        assertTrue(mine("capWithdrawals").isEmpty());
    }

    /** 优点: the balance from the server, then its log. */
    @Test
    public void meritBalanceAndLog() {
        MeritActivity m = launch(MeritActivity.class, new Intent());
        waitFor("优点", () -> text(m, R.id.tv_usable_merit).equals("120"));
        m.findViewById(R.id.tet_youdian_mingxi).performClick();
        MeritDetailActivity d = follow(m, MeritDetailActivity.class);
        RecyclerView log = d.findViewById(R.id.recycler_view);
        // The log is complete when the list holds two entries.
        waitFor("log", () -> count(log) == 2);
    }

    /** The wallet's 优点 page: the total is the usable 优点 plus the frozen ones. */
    @Test
    public void meritTotalCountsTheFrozen() {
        MinVaultActivity vault = launch(MinVaultActivity.class, new Intent());
        vault.findViewById(R.id.linYouDian).performClick();
        MeritActivity m = follow(vault, MeritActivity.class);
        // Usable 120 plus frozen 20 gives the total of 140.
        waitFor("优点", () -> text(m, R.id.tv_usable_merit).equals("120") && text(m, R.id.tv_freeze_merit).equals("20"));
        assertEquals("140", text(m, R.id.tv_my_merit));
    }

    /** Bee and spread commission overviews show what can be withdrawn. */
    @Test
    public void commissionOverviews() {
        GatherBeeMoneyActivity bee = launch(GatherBeeMoneyActivity.class, new Intent());
        // Both overviews load their withdrawable amounts, 50.00 for bee and 30.00 for spread
        // commission.
        waitFor("bee commission", () -> text(bee, R.id.text_un_withdraw).equals("50.00"));
        SpreadMoneyActivity spread = launch(SpreadMoneyActivity.class, new Intent());
        waitFor("spread commission", () -> text(spread, R.id.text_un_withdraw).equals("30.00"));
    }
}
