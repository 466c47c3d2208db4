/*
 * Robolectric tests that check the offer prices and 优点 the server computes, as the hub, cart,
 * check-out, goods detail and My tab screens show them. Before each test, signInOrderUser gives a
 * fresh Store and a signed-in user. The test then seeds rows through Store or the API, opens or
 * follows screens, and waits on shown text before asserting. addThroughSpec uses popup(), the
 * application's latest popup window, to tell that a tap has opened a new spec popup. Address,
 * funds, orders and the pay password come from OrderJobsTest's helpers.
 */
package com.obdenix.uubaoku.module.order;

import static com.obdenix.uubaoku.module.goods.GoodsJobsTest.host;
import static com.obdenix.uubaoku.module.goods.GoodsJobsTest.page;
import static com.obdenix.uubaoku.module.goods.GoodsJobsTest.row;
import static com.obdenix.uubaoku.module.order.OrderJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.goods.activity.NewGoodsDetailActivity;
import com.obdenix.uubaoku.module.goods.groupbuy.NYuanBuyFragment;
import com.obdenix.uubaoku.module.order.activity.CartOrderActivity;
import com.obdenix.uubaoku.module.order.activity.NewCarActivity;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;
import com.obdenix.uubaoku.module.xiukeshop.redirect.RedirectHandler;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The offers the server computes for the cart, check-out and goods screens (N元任选, 优惠), and the 优点 a payment earns. */
public class OfferJobsTest extends AppTestBase {
    /**
     * The coreUsers row and the cart lines added below carry this id, so they belong to the user
     * signInOrderUser signs in.
     */
    private static final String USER = "20001"; // the account of OrderJobsTest's helpers (address, funds)

    @Before
    public void signIn() {
        // Runs before every test, so no test sees rows another left in the Store.
        OrderJobsTest.signInOrderUser();
    }

    static PopupWindow popup() {
        // May be null before any popup has shown, which is why the offers-popup wait checks for
        // null first.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Adds the hub's goods row to the cart through its spec popup, once the popup shows the SKU's stock. */
    static void addThroughSpec(View goodsRow, String stock) {
        // The popup already showing, kept so that one left from an earlier call (the first goods
        // row's, on the second call) isn't taken for the new one.
        PopupWindow before = popup();
        // the list takes one tap in 700 ms (real time): tapped again until the spec popup opens
        waitFor("spec popup", () -> {
            // Taps only while no new popup has appeared, so no extra tap follows once it opens.
            if (popup() == before) {
                goodsRow.findViewById(R.id.rel_toCart).performClick();
            }
            return popup() != before;
        });
        View spec = popup().getContentView();
        // The stock figure arrives after the popup opens, so its text is the sign the SKU has
        // loaded before btn_tocart is tapped.
        waitFor("spec loaded", () -> ((TextView) spec.findViewById(R.id.goods_stockNum_guige_tocard)).getText().toString().contains(stock));
        spec.findViewById(R.id.btn_tocart).performClick();
    }

    /**
     * N元任选 from the hub to the order: the cup and the towel of 30元任选2件 added in the hub make its bar 30.00; its
     * cart shows them in the offer's group, met, at 30.00, and the check-out and the order ask 30.00.
     */
    @Test
    public void nYuanPairFromHubToOrder() {
        // The server-side account row for the signed-in user, with the token signInOrderUser
        // gives.
        Store.table("coreUsers").add(new java.util.HashMap<>(Map.of("UserId", USER, "token", "t-order", "NickName", USER)));
        OrderJobsTest.addAddress();
        Activity host = host();
        RedirectHandler.handleRedirect(host, "/nyuanrenxuan/index", "", "");
        HotActivity hot = follow(host, HotActivity.class);
        RecyclerView goods = page(hot, NYuanBuyFragment.class).getView().findViewById(R.id.rec_nyuanbuy);
        addThroughSpec(row(goods, 0), "20");
        // With one piece the offer isn't met, so the subtotal is the cup's own price, 39.90.
        waitFor("one of the pair", () -> text(hot, R.id.tet_nyuan_totle).equals("小计￥39.90元"));
        addThroughSpec(row(goods, 1), "5");
        // With the second piece the pair meets 30元任选2件, and the subtotal drops to 30.00 instead of
        // adding the towel's price.
        waitFor("the pair's price", () -> text(hot, R.id.tet_nyuan_totle).equals("小计￥30.00元"));
        assertEquals("已满足30元任选2件", text(hot, R.id.tet_nyuan_content));

        hot.findViewById(R.id.lay_tocart).performClick();
        // follow needs the started intent, and the tap may start the cart only later, so the test
        // waits for it first.
        waitFor("cart opened", () -> shadowOf(hot).peekNextStartedActivity() != null);
        NewCarActivity cart = follow(hot, NewCarActivity.class);
        // The count in 结算 is the two selected lines.
        waitFor("cart loaded", () -> text(cart, R.id.submitBtn).equals("结算(2)"));
        assertTrue(text(cart, R.id.totalPriceTv).startsWith("30.00"));
        String shown = visibleText(cart.getWindow().getDecorView());
        // The offer's group header: its label, its met state and the link back to the hub, one per
        // line as visibleText joins them.
        assertTrue(shown, shown.contains("N元任选\n已满足30元任选2件\n再逛逛 >"));

        cart.findViewById(R.id.submitBtn).performClick();
        CartOrderActivity confirm = follow(cart, CartOrderActivity.class);
        // The amount to pay is shown in two views, the whole yuan "30" and the decimals ".00".
        waitFor("amount to pay", () -> text(confirm, R.id.tet_order_sj_payMoney_x).equals("30")
                && text(confirm, R.id.tet_order_sj_payMoney_z).equals(".00"));
        // Lets the submit button's click guard expire, or the tap would be ignored.
        letTimePass(1000);
        confirm.findViewById(R.id.btn_submitBtn).performClick();
        waitFor("pay screen opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Takes the intent off the queue, unlike the peek in the wait above.
        Intent toPay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderOnlinePayActivity.class.getName(), toPay.getComponent().getClassName());
        Map<String, Object> order = OrderJobsTest.orders().get(0);
        // Both the order amount and the part paid online are 30, so no fund or 优点 covered any of
        // it.
        assertEquals(30.0, Double.parseDouble(String.valueOf(order.get("OrderAmount"))), 0.001);
        assertEquals(30.0, Double.parseDouble(String.valueOf(order.get("PayOnLine"))), 0.001);
    }

    /** The goods detail's 优惠 row, opened from the hub: the cup's offers, 30元任选2件 and its flash sale, and their terms. */
    @Test
    public void goodsDetailListsItsOffers() {
        Activity host = host();
        RedirectHandler.handleRedirect(host, "/nyuanrenxuan/index", "", "");
        HotActivity hot = follow(host, HotActivity.class);
        RecyclerView goods = page(hot, NYuanBuyFragment.class).getView().findViewById(R.id.rec_nyuanbuy);
        row(goods, 0).performClick();
        NewGoodsDetailActivity detail = follow(hot, NewGoodsDetailActivity.class);
        waitFor("goods shown", () -> text(detail, R.id.tet_goods_name).contains("不锈钢保温杯"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_youhui).getVisibility());
        assertEquals("30元任选2件", text(detail, R.id.tet_youhui_qian1));
        assertEquals("限时秒杀", text(detail, R.id.tet_youhui_qian2));

        detail.findViewById(R.id.tet_youhui_see).performClick();
        waitFor("offers popup", () -> popup() != null && popup().isShowing());
        RecyclerView offers = popup().getContentView().findViewById(R.id.rec_label);
        // The popup's list is otherwise never laid out here, so it is measured and laid out at an
        // exact 1080×2000 to create its rows and their text.
        offers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        offers.layout(0, 0, 1080, 2000);
        String listed = visibleText(offers);
        assertTrue(listed, listed.contains("促销\n活动商品任选2件共30元") && listed.contains("活动\n秒杀价19.9元，每人限购2件"));
    }

    /** The cart's 优点: what the selected lines earn paid from the stock fund (5 a yuan); unticked, none. */
    @Test
    public void cartShowsYouDianOfSelection() {
        // One cup (SKU 71011) goes straight into the server cart, without the screens.
        ServiceFactory.getMainApi().addToCart(USER, "71011", "1", "0").toBlocking().first();
        NewCarActivity cart = launch(NewCarActivity.class, new Intent());
        waitFor("cart loaded", () -> text(cart, R.id.submitBtn).equals("结算(1)"));
        // At 5 优点 a yuan, the cup's 39.90 gives 199.5, shown as 199.
        assertEquals("+199优点", text(cart, R.id.totalPriceTv_youdian));
        PayJobsTest.rowWith(cart, "不锈钢保温杯").findViewById(R.id.item_check).performClick();
        waitFor("cup unticked", () -> text(cart, R.id.submitBtn).equals("结算(0)"));
        assertEquals("+0优点", text(cart, R.id.totalPriceTv_youdian));
    }

    /**
     * 优点 earned: the cup's check-out paid from the stock fund says the user collects 199 优点; once paid, the My tab
     * shows them and the stock fund left, and the 优点 log has the order's row.
     */
    @Test
    public void stockFundPaymentEarnsYouDian() {
        ServiceFactory.getMainApi().addToCart(USER, "71011", "1", "0").toBlocking().first();
        OrderJobsTest.addAddress();
        // 0 优点 and a stock fund of 100, with pay password 111111.
        OrderJobsTest.fundAccount(0, 100.0);
        NewCarActivity cart = launch(NewCarActivity.class, new Intent());
        waitFor("cart loaded", () -> text(cart, R.id.submitBtn).equals("结算(1)"));
        cart.findViewById(R.id.submitBtn).performClick();
        CartOrderActivity confirm = follow(cart, CartOrderActivity.class);
        // The check-out pays the 39.90 from the fund, and 39.90 × 5 gives the 199 announced.
        waitFor("paid from the stock fund", () -> visibleText(confirm.getWindow().getDecorView()).contains("囤货金支付成功，您将集得优点199"));
        letTimePass(1000);
        confirm.findViewById(R.id.btn_submitBtn).performClick();
        // Typing '1' six times gives 111111, the password fundAccount stored.
        OrderJobsTest.enterPayPassword('1');
        waitFor("paid", () -> OrderJobsTest.orders().size() == 1 && "1".equals(String.valueOf(OrderJobsTest.orders().get(0).get("PayStatus"))));
        waitFor("result opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(com.obdenix.uubaoku.module.newmain.activity.PaySuccessActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        com.obdenix.uubaoku.module.newmain.activity.MainActivity main = OrderJobsTest.startApp();
        main.findViewById(R.id.tabFourLL).performClick();
        waitFor("My tab figures", () -> main.findViewById(R.id.text_gold_yd) != null
                && text(main, R.id.text_gold_yd).equals("199") && text(main, R.id.text_gold_thj).equals("60.10"));
        // The newest log row, the one this payment added.
        Map<String, Object> log = Store.table("capYouDianLog").get(Store.table("capYouDianLog").size() - 1);
        assertEquals(USER, log.get("UserId"));
        assertEquals(199L, ((Number) log.get("IntegralNum")).longValue());
        assertEquals(OrderJobsTest.orders().get(0).get("OrderNO"), log.get("OrderNo"));
    }
}
