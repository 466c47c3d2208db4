/*
 * Robolectric tests that drive capital-account screens against the Store of the stub server: rows
 * are put into Store tables before a screen is launched, the screen is clicked through, and the
 * test checks both the rows the app wrote back and the text of the list rows it shows. A screen
 * started by another is picked up with follow, and waitFor is given a condition lambda because the
 * screens fill in after launch. Two tests unregister their home or sign-in screens from the
 * default EventBus at the end. The private withText helper finds a list row by its visible text
 * and locates the notice and the order to click.
 */
package com.obdenix.uubaoku.module.capitalaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.chat.activity.AddOrSelectFriendActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RebateMingxiActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RechargeActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RechargeListActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPackActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPackAndGoodsActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPackXianjinShareActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPackedActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPickQiandaoActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPickQiandaoShareActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedpackShareActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareFundTiXianActivity;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareFundTiXianDetailActivity;
import com.obdenix.uubaoku.module.merchant.activity.YoutaoWebActivity;
import com.obdenix.uubaoku.module.my.MyTestSupport;
import com.obdenix.uubaoku.module.my.activity.FundDetailActivity;
import com.obdenix.uubaoku.module.xiukeshop.activity.MyBeeShareMingxiActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.newmain.activity.MessageCenterActivity;
import com.obdenix.uubaoku.module.order.activity.OnlineRetailersOrderActivity;
import com.obdenix.uubaoku.module.order.activity.RechargeOderActivity;
import com.obdenix.uubaoku.stubserver.Store;
import com.obdenix.uubaoku.stubserver.routes.CapitalaccountRoutes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Records of what a job posted (welfare transfers, phone top-ups), cashback lists and red-packet pages. */
public class CapitalRecordJobsTest extends MyTestSupport {

    /** Welfare fund: a transfer to the stock fund is listed in the transfer records. */
    @Test
    public void welfareTransferRecords() {
        WelfareFundTiXianActivity host = launch(WelfareFundTiXianActivity.class, new Intent());
        // The available figure, 200.00, must show before an amount is typed, so the transfer of 50
        // is made against loaded data.
        waitFor("available", () -> text(host, R.id.tvMoney).equals("200.00"));
        ((EditText) host.findViewById(R.id.editMoney)).setText("50");
        host.findViewById(R.id.butTiXian).performClick();
        // Success is judged by the toast; the records screen is opened only after it, so its list
        // holds exactly this one transfer.
        waitFor("transferred", () -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        host.findViewById(R.id.tet_jilu_actionbar).performClick();
        WelfareFundTiXianDetailActivity records = follow(host, WelfareFundTiXianDetailActivity.class);
        RecyclerView rows = records.findViewById(R.id.contentRv);
        waitFor("record", () -> count(rows) == 1);
        // The row's visible text is checked for the amount as the list formats it, ¥50.0 with one
        // decimal, not the 50 that was typed.
        String shown = visibleText(row(rows, 0));
        assertTrue(shown, shown.contains("¥50.0") && shown.contains("转囤货金") && shown.contains("提现成功"));
    }

    /** A cashback notice in the message centre opens the rebate lists; a listed good is opened on the web or shared. */
    @Test
    public void rebateDetailFromMessage() throws Exception {
        // The notice is a message of type 3 with template 38, and the keyword2 value in its JSON
        // Message, 12.5, is the amount the centre shows; it is copied into a LinkedHashMap because
        // Map.of gives an immutable map.
        Map<String, Object> m = new LinkedHashMap<>(Map.of("UserId", USER, "Type", "3", "TemplateID", 38, "IsRead", 0,
                "CreateTime", "2026-12-01T10:00:00", "LinkUrl", "", "Title", "返现通知",
                "Message", "{\"first\":{\"value\":\"返现到账\"},\"keyword2\":{\"value\":\"12.5\"}}"));
        Store.insert("newmainMessages", "ID", m);
        Activity center = launch(MessageCenterActivity.class, new Intent().putExtra("type", 2));
        // A one-element array lets the waitFor lambda keep the row it found, since a lambda cannot
        // assign to a local variable.
        View[] notice = new View[1];
        waitFor("notice", () -> (notice[0] = withText(center.getWindow().getDecorView(), "返现金额: 12.5")) != null);
        notice[0].performClick();
        RebateMingxiActivity a = follow(center, RebateMingxiActivity.class);
        RecyclerView settled = a.findViewById(R.id.rec_rebatemingxi);
        // The two lists load on their own: the settled list must reach three rows, and the pending
        // list, having no rows, is replaced by a goods list of one row.
        waitFor("settled cashback", () -> count(settled) == 3);
        RecyclerView goods = a.findViewById(R.id.rec_nodata_rebatewaitmingxi);
        waitFor("no pending cashback: goods shown", () -> count(goods) == 1);
        row(goods, 0).performClick();
        // Opening a good starts the web screen through the application context, so its intent is
        // read from the application's shadow, not the activity's; its link must carry the good's
        // id 5201.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YoutaoWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/youtao/5201", web.getStringExtra("goodsUrl"));
        row(goods, 0).findViewById(R.id.tet_item_rec_my_serve_jiyou).performClick();
        waitFor("share popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        GridView channels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv1);
        // Position 8 of the share grid is the channel whose click ends in the toast checked below;
        // no screen is started for it.
        channels.getAdapter().getView(8, null, channels);
        channels.performItemClick(null, 8, 0);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** A listed cashback good shared to an app friend is sent to that friend's chat. */
    @Test
    public void rebateGoodSharedToAppFriend() {
        // The chat client is initialised before the screen is launched, so the friend share below
        // has a chat manager and a conversation to write to.
        EMClient.getInstance().init(RuntimeEnvironment.getApplication(), new EMOptions());
        RebateMingxiActivity a = launch(RebateMingxiActivity.class, new Intent());
        RecyclerView goods = a.findViewById(R.id.rec_nodata_rebatewaitmingxi);
        waitFor("no pending cashback: goods shown", () -> count(goods) == 1);
        row(goods, 0).findViewById(R.id.tet_item_rec_my_serve_jiyou).performClick();
        waitFor("share popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        GridView channels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv1);
        channels.getAdapter().getView(1, null, channels);
        // Position 1 of the same grid leads to the friend picker instead of a toast.
        channels.performItemClick(null, 1, 0);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(AddOrSelectFriendActivity.class.getName(), pick.getComponent().getClassName());
        User friend = new User();
        friend.userId = "10077";
        // The picker's result is delivered by hand with a list of one friend, id 10077; the screen
        // sends the share into that friend's conversation, whose last message must hold the share
        // link for good 5201.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data_share_friends", new ArrayList<>(java.util.List.of(friend))));
        EMTextMessageBody sent = (EMTextMessageBody) EMClient.getInstance().chatManager().getConversation("10077").getLastMessage().getBody();
        assertTrue(sent.getMessage(), sent.getMessage().contains("goods/share?goodsId=5201"));
    }

    /** Phone top-up: the order made for a tier is listed in the charge records. */
    @Test
    public void phoneTopUpRecords() {
        // no stock fund or 优点: the recharge is paid online
        Store.table("capAccounts").get(0).put("Balance", 0);
        Store.table("coreUsers").get(0).put("Integral", 0);
        RechargeActivity a = launch(RechargeActivity.class, new Intent());
        waitFor("tiers", () -> text(a, R.id.tet_recharge_wuyuan1).equals("5元"));
        ((EditText) a.findViewById(R.id.edit_recharge)).setText("13800000000");
        // The ten tier is chosen for an 11-digit number; the order below must then be kept with a
        // FaceValue of 10.
        a.findViewById(R.id.lay_recharge_shiyuan).performClick();
        a.findViewById(R.id.tet_pay_ok).performClick();
        RechargeOderActivity order = follow(a, RechargeOderActivity.class);
        // The order screen is ready once its balance line appears; with balance and points zeroed
        // above, submitting goes the online way.
        waitFor("settled", () -> text(order, R.id.tet_balanceTv).startsWith("(当前囤货金"));
        order.findViewById(R.id.tet_pay_submit).performClick();
        // FaceValue is compared through String.valueOf, so an integer 10 or the string "10" match,
        // while a double 10.0 would read "10.0" and keep the wait going.
        waitFor("order kept", () -> mine("orderOrders").stream().anyMatch(o -> "10".equals(String.valueOf(o.get("FaceValue")))));
        // The records entry is clicked on the top-up screen, which is still there behind the order
        // screen.
        a.findViewById(R.id.ll_set).performClick();
        RechargeListActivity records = follow(a, RechargeListActivity.class);
        RecyclerView rows = records.findViewById(R.id.rec_recharge_list);
        waitFor("record", () -> count(rows) == 1);
        assertTrue(visibleText(row(rows, 0)).contains("10元话费-13800000000"));
    }

    /**
     * Home red-packet entry: a packet just started opens its progress page (still going, its
     * friends needed) and its share page; once all friends helped it opens with its award and
     * goods, and is received.
     */
    @Test
    public void homeRedPacketEntry() throws Exception {
        RedPackActivity start = launch(RedPackActivity.class, new Intent());
        start.findViewById(R.id.tet_submit_redpack).performClick();
        // the screen goes on to the packet's share page once the server has started it
        waitFor("packet started", () -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals(RedpackShareActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // The server kept exactly one packet for the user; p is that stored row, and the Received
        // check at the end shows that it follows the server's later changes.
        assertEquals(1, mine("capRedPacks").size());
        Map<String, Object> p = mine("capRedPacks").get(0);
        MainActivity main = launch(MainActivity.class, new Intent());
        // The home screen opens the running packet by itself; depending on the context it uses,
        // the intent lands on the activity's or the application's shadow, so both are checked.
        waitFor("red packet opened", () -> shadowOf(main).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RedPackedActivity going = follow(main, RedPackedActivity.class);
        assertEquals(String.valueOf(p.get("PacketId")), going.getIntent().getStringExtra("redpackId"));
        // Right after starting, the progress line begins by saying nine friends are still needed.
        waitFor("progress", () -> text(going, R.id.tet_num_renshu).startsWith("还差9"));
        going.findViewById(R.id.tet_submit_redpack).performClick();
        RedpackShareActivity share = follow(going, RedpackShareActivity.class);
        waitFor("share card", () -> text(share, R.id.tet_userNameAndnum).equals("测试用户  给你发了优点红包"));

        // Raising JoinNum on the stored row to 10 is what makes the next home launch open the
        // finished packet instead of its progress page.
        p.put("JoinNum", 10);
        main.onBackPressed(); // leaving the app; the next start checks again
        MainActivity again = launch(MainActivity.class, new Intent());
        waitFor("open packet", () -> shadowOf(again).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RedPackAndGoodsActivity open = follow(again, RedPackAndGoodsActivity.class);
        waitFor("award", () -> text(open, R.id.tet_youdian_num_top).equals("100"));
        RecyclerView goods = open.findViewById(R.id.rec_goods_redpack);
        waitFor("goods", () -> count(goods) == 1);
        // Opening the finished packet sets Received on the stored row, read here through the same
        // map p.
        assertEquals(true, p.get("Received"));
        org.greenrobot.eventbus.EventBus.getDefault().unregister(main); // the home screens registered themselves
        org.greenrobot.eventbus.EventBus.getDefault().unregister(again);
    }

    /**
     * Share pages: the sign-in reward's (after signing in) and a cash packet's card show the user's
     * rewards: today's and an earlier one, less what was withdrawn, in yuan and fen.
     */
    @Test
    public void shareRewardPages() throws Exception {
        // One sign-in reward of 0.66 and one withdrawal of 0.98 for the test user feed both cards
        // below.
        Store.insert("capSignIns", "SignId", new LinkedHashMap<>(Map.of("UserId", USER, "Day", "2026-12-01", "Reward", 0.66)));
        Store.insert("capRedWithdraws", "DrawId", new LinkedHashMap<>(Map.of("UserId", USER, "Amount", 0.98, "DrawTime", "2026-12-02T10:00:00")));
        RedPickQiandaoActivity a = launch(RedPickQiandaoActivity.class, new Intent());
        a.findViewById(R.id.tet_qiandao_ok).performClick();
        waitFor("share prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The prompt has two start buttons; the visible one is clicked, and either must lead on to
        // the share page.
        View start = ShadowDialog.getLatestDialog().findViewById(R.id.tet_start_jibu);
        (start.getVisibility() == View.VISIBLE ? start : ShadowDialog.getLatestDialog().findViewById(R.id.tet_dialog_huafei)).performClick();
        RedPickQiandaoShareActivity share = follow(a, RedPickQiandaoShareActivity.class);
        // The reward is split over two views, whole yuan and the fraction with its point, so 0.66
        // reads as 0 and .66.
        waitFor("today's reward", () -> text(share, R.id.tet_money_z).equals("0") && text(share, R.id.tet_money_x).equals(".66"));
        org.greenrobot.eventbus.EventBus.getDefault().unregister(a);

        RedPackXianjinShareActivity cash = launch(RedPackXianjinShareActivity.class, new Intent().putExtra("redpackId", "0"));
        waitFor("cash card", () -> text(cash, R.id.tet_name_and_money).equals("测试用户...已赚到收益￥0.34元"));
    }

    /** Share detail: the commission tab lists what the user's bees brought, the 优点 tab what the user earned, newest first. */
    @Test
    public void shareDetailTabs() {
        MyBeeShareMingxiActivity a = launch(MyBeeShareMingxiActivity.class, new Intent());
        RecyclerView commissions = a.findViewById(R.id.rec_bee_money);
        // Row 0 must be the newest commission, +2.0 with its order number; a list ordered oldest
        // first would fail this check.
        waitFor("commissions", () -> count(commissions) == 2);
        String first = visibleText(row(commissions, 0));
        assertTrue(first, first.contains("+2.0") && first.contains("订单号:O20261202"));
        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(1).select();
        RecyclerView youdian = a.findViewById(R.id.rec_bee_youdian);
        waitFor("优点", () -> count(youdian) == 2);
        assertTrue(visibleText(row(youdian, 0)).contains("+10"));
    }

    /**
     * 资金明细: a new user's cart order of one cup (39.90), 20 of it from a stock fund of 50, cancelled from
     * the order list, lists the fund it gave back beside its payment, and the month counts it as income.
     */
    @Test
    public void cancelledOrderGiveBackInFundDetail() {
        // A separate user id on the shared app user keeps this order's rows apart from the default
        // test user's.
        App.user.userId = "20009";
        // takeBalance with -50 gives the user a stock fund of 50; paying 20 of the bill from it
        // leaves 30, and the cancel must bring it back to 50.
        CapitalaccountRoutes.takeBalance("20009", -50);
        // The cart, address and bill are made through the API clients, and toBlocking().first()
        // waits for each reply, so each row exists before the next step uses it.
        ServiceFactory.getMainApi().addToCart("20009", "71011", "1", "0").toBlocking().first();
        ServiceFactory.getShopApi().addAddress("20009", "张三", "13800000001", "", 0, 0, 0, "人民路1号", 1, "").toBlocking().first();
        // The stored id may be kept as a double; going through String.valueOf and parseDouble
        // turns "3" and "3.0" alike into 3 before the cast to long.
        long addressId = (long) Double.parseDouble(String.valueOf(Store.table("orderAddresses").get(0).get("AddressId")));
        // The bill splits the 39.9 total into 20 from the stock fund and 19.9 to pay: 20 + 19.9 =
        // 39.9.
        ServiceFactory.getUserApi().referCartBill("20009", "", "39.9", "0", "20", 0, "19.9", "", "1", "", addressId,
                "", "", "", "", "", "", "", "", "", 0, "").toBlocking().first();
        OnlineRetailersOrderActivity list = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("order", 0));
        waitFor("order listed", () -> withText(list.getWindow().getDecorView(), "优品生活馆") != null);
        // The cancel button is looked up inside the row that names the shop, not on the whole
        // screen.
        withText(list.getWindow().getDecorView(), "优品生活馆").findViewById(R.id.butCancelOrder).performClick();
        for (String choice : new String[] {"我不想买了", "确定"}) { // the reason sheet
            ArrayList<View> found = new ArrayList<>();
            // For each text in turn, the views of the newest dialog that show it are collected and
            // the first is clicked, so the reason is picked before confirming; get(0) throws if
            // the text is not there.
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, choice, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
        // The balance is compared within 0.001, since it is a floating-point sum.
        waitFor("fund back", () -> Math.abs(CapitalaccountRoutes.balance("20009") - 50) < 0.001);

        FundDetailActivity a = launch(FundDetailActivity.class, new Intent());
        RecyclerView flows = a.findViewById(R.id.recycler_view);
        // Two flows are listed, the payment in row 0 and the give-back in row 1.
        waitFor("payment and give-back", () -> count(flows) == 2);
        String paid = visibleText(row(flows, 0)), given = visibleText(row(flows, 1));
        assertTrue(paid, paid.contains("支付") && paid.contains("-20.00"));
        assertTrue(given, given.contains("订单退款") && given.contains("+20.00"));
        // The month line counts the give-back as income and the payment as spending: +20.00 and
        // -20.00.
        waitFor("month totals", () -> text(a, R.id.text_amount_flow).equals("收入：+20.00元\n支出：-20.00元"));
    }

    /** The list row (laid out) showing text s, or null. */
    private static View withText(View v, String s) {
        // A RecyclerView is searched only through its laid-out rows, and the first row whose
        // visible text contains s is returned; the row's own children are not searched further.
        if (v instanceof RecyclerView) {
            for (int i = 0; i < count((RecyclerView) v); i++) {
                View r = row((RecyclerView) v, i);
                if (r != null && visibleText(r).contains(s)) {
                    return r;
                }
            }
        } else if (v instanceof ViewGroup) {
            // Other view groups are searched depth-first in child order, returning the first
            // match; a view that is neither a group nor a list gives null, so only list rows can
            // be returned.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), s);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
