/*
 * Drives the catering payment screens under Robolectric against the stub server's Store. Each test
 * seeds carts or orders through the ServiceFactory APIs, or edits Store rows directly, then
 * launches a screen and clicks it. It follows each started intent into the next screen by
 * launching it by hand. Alipay's answer is forced with PayTask.setResultStatusForTest and cleared
 * after every test. Stock-fund payments go through the PayPopup via typePayPassword, against the
 * encoded password put in coreUsers. Assertions check the screen text and the Store rows the
 * server changed: order PayStatus, account Balance and user Integral.
 */
package com.obdenix.uubaoku.module.catering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.base.widget.PayPopup;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.module.catering.activity.CateringOfflinePayActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringOfflinePayResultActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringOnlinePayActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringOrderListActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringVerifOrderDetailActivity;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;

import android.widget.EditText;
import com.obdenix.uubaoku.module.catering.activity.CateringPayResultActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringSpecialGoodActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringTejiaPaySuccessActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringVerifPayResultActivity;

import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Paying a catering order online. */
public class PaymentJobsTest extends CateringTestSupport {

    @After
    public void notPaid() {
        // Clears the forced Alipay answer after each test so that a "9000" set by one test cannot
        // turn the next into a paid one. alipayNotPaidStays relies on this unset state meaning not
        // paid.
        PayTask.setResultStatusForTest(null);
    }

    /** An unpaid dine-in order, as the check-out leaves it, and the pay screen it opens. */
    static CateringOnlinePayActivity payScreen() {
        // The cart line has to exist before createDianCanOrder, since the order is built for what
        // the user's cart holds.
        ServiceFactory.getConfigApi().addCart(USER, "310101", "1", "1", "").toBlocking().first();
        // Creates a dine-in order at seat a8 for 28.0 and keeps only its order number. The pay
        // screen is opened with that number and the same 28.0 as payMoney.
        String orderNo = ServiceFactory.getConfigApi().createDianCanOrder(USER, SHOP, "a8", "1", "0", "0", "28.0", "28.0",
                0, "", "0", "", "", "13800000000", "").toBlocking().first().data.getOrderNo();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CateringOnlinePayActivity.class)
                .putExtra("type", 0).putExtra("orderNo", orderNo).putExtra("payMoney", "28.0");
        // The screen is returned unclicked, so each test picks the pay button and the forced
        // Alipay answer itself.
        return launch(CateringOnlinePayActivity.class, i);
    }

    /** Alipay answering "not paid" leaves the user on the pay screen with "取消支付". */
    @Test
    public void alipayNotPaidStays() {
        CateringOnlinePayActivity pay = payScreen();
        // The price label is the payMoney extra with 元 appended, so "28.0" reads "28.0元".
        assertEquals("28.0元", text(pay, R.id.tet_price));
        pay.findViewById(R.id.butZhiFuBao).performClick();
        waitFor("the cancelled toast", () -> toasted("取消支付"));
        // Not finishing is what keeps the user on the pay screen after a refused payment.
        assertTrue(!pay.isFinishing());
    }

    /** Alipay answering paid (9000) is confirmed with the server and opens the result screen of a dine-in order. */
    @Test
    public void alipayPaidOpensResult() {
        // This must be set before the click, because the pay task reads the forced status when
        // Alipay is called.
        PayTask.setResultStatusForTest("9000");
        CateringOnlinePayActivity pay = payScreen();
        pay.findViewById(R.id.butZhiFuBao).performClick();
        // The result screen is reached only after the server confirms the payment, so waitStarted
        // blocks until that round trip has ended.
        Intent result = waitStarted(pay);
        assertEquals(CateringPayResultActivity.class.getName(), result.getComponent().getClassName());
        // The type extra 0 from payScreen is passed on unchanged, and the result screen uses it to
        // show a dine-in order.
        assertEquals(0, result.getIntExtra("type", -1));
        assertTrue(pay.isFinishing());

        // the result screen shows the order from the server
        CateringPayResultActivity done = launch(CateringPayResultActivity.class, result);
        // The result screen fetches the order by the orderNo extra, so its number label is
        // compared with that same extra.
        waitFor("the order number", () -> text(done, R.id.tv_catering_payresult_tagresult1).equals(result.getStringExtra("orderNo")));
        assertEquals("小满食堂", text(done, R.id.tv_catering_payresult_dianpuname));
        assertEquals("支付成功", text(done, R.id.tv_catering_payresult_result));
    }

    /** Paying from the stock fund: the unpaid order's 去付款 pays it with the pay password; the result shows it paid. */
    @Test
    public void stockFundPaysOrder() {
        // Stores the pay password in the encoded form the server compares with. It is "111111",
        // which the six presses of the first key below produce.
        com.obdenix.uubaoku.stubserver.Store.find("coreUsers", "UserId", USER)
                .put("PayPwd", com.hll.android.utils.StringUtils.encode("111111"));
        // The client-side balance must cover the 28.0 order for the stock-fund button to go on to
        // the password. The server's own balance is in capAccounts.
        com.obdenix.uubaoku.misc.App.user.balance = 500; // as the app last read it
        // With isSetPayPwd at 1 the balance button asks for the password rather than asking the
        // user to set one.
        com.obdenix.uubaoku.misc.App.user.isSetPayPwd = 1;
        ServiceFactory.getConfigApi().addCart(USER, "310101", "1", "1", "").toBlocking().first();
        String orderNo = ServiceFactory.getConfigApi().createDianCanOrder(USER, SHOP, "a8", "1", "0", "0", "28.0", "28.0",
                0, "", "0", "", "", "13800000000", "").toBlocking().first().data.getOrderNo();
        CateringOnlinePayActivity pay = launch(CateringOnlinePayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CateringOnlinePayActivity.class).putExtra("orderNo", orderNo).putExtra("type", 0).putExtra("payMoney", "28.0")
                .putExtra("isRePay", true)); // as the order list's 去付款 starts it
        // The balance button does not pay at once. It opens a PayPopup and waits for six digits.
        pay.findViewById(R.id.butbalance).performClick();
        // The popup is checked to be both a PayPopup and showing, because the latest popup window
        // could be an earlier one.
        waitFor("the pay password asked", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PayPopup
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PayPopup password = (PayPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Six presses fill the password. The sixth one submits the payment, which starts the
        // result screen that waitStarted then catches.
        for (int i = 0; i < 6; i++) {
            password.onNumberClick(null, null, 0); // the key "1"
        }
        CateringPayResultActivity done = launch(CateringPayResultActivity.class, waitStarted(pay));
        waitFor("the order number", () -> text(done, R.id.tv_catering_payresult_tagresult1).equals(orderNo));
        assertEquals("支付成功", text(done, R.id.tv_catering_payresult_result));
        // PayStatus 1 is the paid state, the same value other tests write by hand to mark an order
        // paid.
        assertEquals(1, ((Number) com.obdenix.uubaoku.stubserver.Store.find("cateringOrders", "OrderNO", orderNo).get("PayStatus")).intValue());
        // The server's balance drops by the order's amount: 500 − 28.0 = 472.0.
        assertEquals(472.0, ((Number) com.obdenix.uubaoku.stubserver.Store.find("capAccounts", "UserId", USER).get("Balance")).doubleValue(), 0.001);
    }

    /** A pickup order paid online (type 2) opens the pickup-code result, which shows the order's code. */
    @Test
    public void paidPickupShowsCode() {
        // Forced before the click so that Alipay reports paid for the pickup order.
        PayTask.setResultStatusForTest("9000");
        ServiceFactory.getConfigApi().addCart(USER, "320101", "3", "3", "").toBlocking().first();
        // The pickup variant takes an empty seat and one extra trailing argument. The order it
        // creates is for 6.0.
        String orderNo = ServiceFactory.getConfigApi().createDianCanOrderWithQuCan(USER, SHOP, "", "1", "0", "0", "6.0", "6.0",
                0, "", "0", "", "", "13800000000", "", "1").toBlocking().first().data.getOrderNo();
        CateringOnlinePayActivity pay = launch(CateringOnlinePayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CateringOnlinePayActivity.class).putExtra("type", 2).putExtra("orderNo", orderNo).putExtra("payMoney", "6.0"));
        pay.findViewById(R.id.butZhiFuBao).performClick();
        CateringVerifPayResultActivity done = launch(CateringVerifPayResultActivity.class, waitStarted(pay));
        // The pickup code is read from the Store row, because the server assigns it when it
        // creates the order.
        java.util.Map<String, Object> order = com.obdenix.uubaoku.stubserver.Store.find("cateringOrders", "OrderNO", orderNo);
        waitFor("the pickup code", () -> text(done, R.id.tv_catering_payresult_tagresult6).equals(order.get("QuCanCode")));
        assertEquals("支付成功", text(done, R.id.tv_catering_verifpayresult_result));
    }

    /** A special-price dish scanned in the shop is ordered and paid online (type 9); a second try meets the unpaid order. */
    @Test
    public void specialPriceDishGoesToPayment() {
        // The same intent is launched twice, so the second try asks the server about the same shop
        // and dish.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CateringSpecialGoodActivity.class)
                .putExtra("xiukeid", SHOP).putExtra("goodsid", "3101");
        CateringSpecialGoodActivity dish = launch(CateringSpecialGoodActivity.class, i);
        waitFor("the dish", () -> text(dish, R.id.tet_caterspecialgood_name).equals("特价宫保鸡丁"));
        dish.findViewById(R.id.tet_submit).performClick();
        Intent pay = waitStarted(dish);
        assertEquals(CateringOnlinePayActivity.class.getName(), pay.getComponent().getClassName());
        // A special-price dish goes to payment as type 9 with its price as a two-decimal string,
        // "9.90".
        assertEquals(9, pay.getIntExtra("type", -1));
        assertEquals("9.90", pay.getStringExtra("payMoney"));

        // The first order is left unpaid, so a second submit for the same dish finds it pending.
        CateringSpecialGoodActivity again = launch(CateringSpecialGoodActivity.class, i);
        waitFor("the dish", () -> text(again, R.id.tet_caterspecialgood_name).equals("特价宫保鸡丁"));
        again.findViewById(R.id.tet_submit).performClick();
        waitFor("the unpaid-order notice", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && visibleText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("待付款订单"));
        // Only one order row exists, so the second try made no new order and showed the pending
        // one instead.
        assertEquals(1, rows("cateringOrders").size());
    }

    /** A special-price dish paid online opens its success page with the dish and its code. */
    @Test
    public void paidSpecialDishShowsCode() {
        // Forced paid, so the special-dish payment ends on the success page.
        PayTask.setResultStatusForTest("9000");
        CateringSpecialGoodActivity dish = launch(CateringSpecialGoodActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CateringSpecialGoodActivity.class).putExtra("xiukeid", SHOP).putExtra("goodsid", "3101"));
        waitFor("the dish", () -> text(dish, R.id.tet_caterspecialgood_name).equals("特价宫保鸡丁"));
        dish.findViewById(R.id.tet_submit).performClick();
        CateringOnlinePayActivity pay = launch(CateringOnlinePayActivity.class, waitStarted(dish));
        pay.findViewById(R.id.butZhiFuBao).performClick();
        CateringTejiaPaySuccessActivity done = launch(CateringTejiaPaySuccessActivity.class, waitStarted(pay));
        waitFor("the dish", () -> text(done, R.id.shoppaysuccess_shopname).equals("特价宫保鸡丁"));
        // The only order row is the one just paid, and its QuCanCode is the code the success page
        // must list.
        String code = (String) rows("cateringOrders").get(0).get("QuCanCode");
        android.support.v7.widget.RecyclerView codes = done.findViewById(R.id.shoppaysuccess_coderv);
        // The code list fills only after a server reply, so the test waits for an adapter with
        // items before reading its text.
        waitFor("the code", () -> codes.getAdapter() != null && codes.getAdapter().getItemCount() > 0);
        assertTrue(visibleText(codes).contains(code));
    }

    /** The shop bill's result: a bill paid online shows what was spent and where, with the 特价 goods to try next. */
    @Test
    public void paidBillResultShowsSpendAndOffers() {
        // Creates a shop bill of 100 with 20 outside the offer at 9.5, to be paid at 96.0.
        String no = ServiceFactory.getMainApi().createMaidanOrder(USER, SHOP, "0", "0", "96.0", "100", "20", "9.5", "")
                .toBlocking().first().data.getOrderNo();
        // The bill is marked paid straight in the Store, so the result screen loads a paid order
        // without a payment step.
        com.obdenix.uubaoku.stubserver.Store.find("cateringOrders", "OrderNO", no).put("PayStatus", 1);
        CateringOfflinePayResultActivity done = launch(CateringOfflinePayResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringOfflinePayResultActivity.class).putExtra("orderNo", no));
        // The spend shown is the bill's full amount, 100, not the 96 paid.
        waitFor("the spend", () -> text(done, R.id.tv_catering_offlinepay_result_totalmoney).equals("￥100.0"));
        assertEquals("小满食堂", text(done, R.id.tv_catering_payresult_tagresult6));
        // The second row of the result list holds the offered goods to try next.
        android.view.View goods = row(done.findViewById(R.id.rv_catering_offlinepayresult), 1);
        assertEquals("特价抱枕", text(goods, R.id.bq_goods_name));
    }

    /** A 100-yuan bill with 20 yuan outside the offer is paid at the shop's 9.5 discount: 4 off, 96 online. */
    @Test
    public void shopBillPaidAtDiscount() {
        // a user with no stock fund or 优点 to pay with
        rows("capAccounts").get(0).put("Balance", 0);
        // With no 优点 and no stock fund, the whole 96 must go to online payment.
        rows("coreUsers").get(0).put("Integral", 0);
        CateringOfflinePayActivity bill = launch(CateringOfflinePayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringOfflinePayActivity.class).putExtra("xiukeId", SHOP));
        // The discount label shows only after the shop's data has loaded. Typing before that would
        // compute without the 9.5 rate.
        waitFor("the shop's discount", () -> text(bill, R.id.tv_catering_offlinepay_discountpercent).equals("9.5折"));
        ((EditText) bill.findViewById(R.id.et_catering_offlinepay_withoutfavourable)).setText("20");
        ((EditText) bill.findViewById(R.id.et_catering_offlinepay_orderamount)).setText("100");
        // Only the part inside the offer is discounted: (100 − 20) × (1 − 0.95) = 80 × 0.05 = 4.0.
        assertEquals("4.0", text(bill, R.id.tv_catering_offlinepay_discountmoney));
        bill.findViewById(R.id.tv_catering_offlinepay_submit).performClick();
        // With nothing to pay from the stock fund, submit goes to the general online pay screen,
        // OrderOnlinePayActivity, not the catering one.
        Intent pay = waitStarted(bill);
        assertEquals(OrderOnlinePayActivity.class.getName(), pay.getComponent().getClassName());
        java.util.Map<String, Object> order = rows("cateringOrders").get(0);
        // The online part is the bill less the discount: 100 − 4.0 = 96.0. PayStatus 0 shows the
        // order is created but not yet paid.
        assertEquals(96.0, ((Number) order.get("PayOnLine")).doubleValue(), 0.001);
        assertEquals(0, ((Number) order.get("PayStatus")).intValue());
    }

    /** A bill amount typed and then cleared leaves nothing to pay, the part outside the offer still filled in. */
    @Test
    public void clearedBillAmountLeavesNothingToPay() {
        CateringOfflinePayActivity bill = launch(CateringOfflinePayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringOfflinePayActivity.class).putExtra("xiukeId", SHOP));
        waitFor("the shop's discount", () -> text(bill, R.id.tv_catering_offlinepay_discountpercent).equals("9.5折"));
        ((EditText) bill.findViewById(R.id.et_catering_offlinepay_withoutfavourable)).setText("20");
        ((EditText) bill.findViewById(R.id.et_catering_offlinepay_orderamount)).setText("100");
        ((EditText) bill.findViewById(R.id.et_catering_offlinepay_orderamount)).setText("");
        // An empty amount counts as zero, so nothing is discounted and the 20 outside the offer is
        // not counted.
        assertEquals("0.0", text(bill, R.id.tv_catering_offlinepay_discountmoney));
        // The pay-amount label is left blank rather than showing a zero.
        assertEquals("", text(bill, R.id.tv_catering_offlinepay_onpaymoney));
    }

    /** Shop bills from the stock fund: a bill it pays alone (96) says the user collects half as many 优点; paid, the user holds those 48. */
    @Test
    public void shopBillFromStockFundEarnsYouDian() {
        // With no 优点, the stock fund pays all of the 96.
        rows("coreUsers").get(0).put("Integral", 0); // no 优点 to pay with: the stock fund pays it all
        // The encoded "111111" matches the password typed below with digit '1'.
        rows("coreUsers").get(0).put("PayPwd", com.hll.android.utils.StringUtils.encode("111111"));
        com.obdenix.uubaoku.misc.App.user.isSetPayPwd = 1;
        CateringOfflinePayActivity bill = launch(CateringOfflinePayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringOfflinePayActivity.class).putExtra("xiukeId", SHOP));
        waitFor("the shop's discount", () -> text(bill, R.id.tv_catering_offlinepay_discountpercent).equals("9.5折"));
        ((EditText) bill.findViewById(R.id.et_catering_offlinepay_withoutfavourable)).setText("20");
        ((EditText) bill.findViewById(R.id.et_catering_offlinepay_orderamount)).setText("100");
        // The fund pays the 96 alone, and the label promises half as many 优点: 96 ÷ 2 = 48.
        waitFor("paid from the stock fund", () -> text(bill, R.id.tv_catering_offlinepay_onpaymoney).equals("囤货金支付成功,您将集得优点48"));
        bill.findViewById(R.id.tv_catering_offlinepay_submit).performClick();
        typePayPassword('1');
        assertEquals(CateringOfflinePayResultActivity.class.getName(), waitStarted(bill).getComponent().getClassName());
        assertEquals(1, ((Number) rows("cateringOrders").get(0).get("PayStatus")).intValue());
        // The 48 promised on the bill page are credited to the user once the order is paid.
        assertEquals(48, ((Number) rows("coreUsers").get(0).get("Integral")).intValue());
    }

    /** Types the six digits of the pay password on the pay popup, once it shows. */
    static void typePayPassword(char digit) {
        // Waits for a PayPopup that is showing, since the latest popup window may be an older one.
        waitFor("the pay password asked", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PayPopup
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PayPopup password = (PayPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (int i = 0; i < 6; i++) {
            // The key index passed is the digit minus '1': '1' gives 0 as in stockFundPaysOrder,
            // and '2' gives 1. Six presses make a password of one repeated digit.
            password.onNumberClick(null, null, digit - '1');
        }
    }

    /** A shop bill the stock fund pays refuses a wrong pay password (支付密码错误), paying nothing; the right one pays it. */
    @Test
    public void shopBillRefusesWrongPayPassword() {
        // No 优点, so the stock fund has to cover the whole bill and the password step is reached.
        rows("coreUsers").get(0).put("Integral", 0); // the stock fund pays it all
        rows("coreUsers").get(0).put("PayPwd", com.hll.android.utils.StringUtils.encode("111111"));
        com.obdenix.uubaoku.misc.App.user.isSetPayPwd = 1;
        CateringOfflinePayActivity bill = launch(CateringOfflinePayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringOfflinePayActivity.class).putExtra("xiukeId", SHOP));
        waitFor("the shop's discount", () -> text(bill, R.id.tv_catering_offlinepay_discountpercent).equals("9.5折"));
        ((EditText) bill.findViewById(R.id.et_catering_offlinepay_orderamount)).setText("100");
        bill.findViewById(R.id.tv_catering_offlinepay_submit).performClick();
        // Six presses of '2' make "222222", which does not match the stored "111111".
        typePayPassword('2');
        waitFor("the wrong password refused", () -> toasted("支付密码错误"));
        // A refused password leaves no order row, so the order is made only once the payment goes
        // through.
        assertTrue(rows("cateringOrders").isEmpty());
        // The stock fund still holds its 500 after the refusal.
        assertEquals(500.0, ((Number) rows("capAccounts").get(0).get("Balance")).doubleValue(), 0.001);

        pause(1100); // the submit button drops a second tap within 1 s
        bill.findViewById(R.id.tv_catering_offlinepay_submit).performClick();
        // The right password pays. Submit started a fresh password popup, which typePayPassword
        // waits for.
        typePayPassword('1');
        assertEquals(CateringOfflinePayResultActivity.class.getName(), waitStarted(bill).getComponent().getClassName());
        assertEquals(1, ((Number) rows("cateringOrders").get(0).get("PayStatus")).intValue());
        // With nothing outside the offer the whole 100 is discounted to 95, and 500 − 95 = 405.
        assertEquals(405.0, ((Number) rows("capAccounts").get(0).get("Balance")).doubleValue(), 0.001);
    }

    /** A paid pickup order's detail names how it was paid: 在线支付 online, 囤货金 from the stock fund. */
    @Test
    public void pickupOrderDetailNamesPayType() {
        // The first order below is paid with this password from the stock fund, so the stored
        // value must match what it sends.
        rows("coreUsers").get(0).put("PayPwd", com.hll.android.utils.StringUtils.encode("111111"));
        // Each order takes the cart as it stands, so the cart line is added again before each of
        // the two orders.
        ServiceFactory.getConfigApi().addCart(USER, "320101", "3", "3", "").toBlocking().first();
        // This call passes 6.0 in the stock-fund place and 0 online, and sends the encoded
        // password, so the server pays it from the fund.
        ServiceFactory.getConfigApi().createDianCanOrderWithQuCan(USER, SHOP, "", "1", "6.0", "0", "0", "6.0",
                0, "", "0", com.hll.android.utils.StringUtils.encode("111111"), "", "13800000000", "", "1").toBlocking().first();
        ServiceFactory.getConfigApi().addCart(USER, "320101", "3", "3", "").toBlocking().first();
        // This call puts 6.0 in the online place with no password, so the order stays unpaid until
        // PayStatus is set below.
        ServiceFactory.getConfigApi().createDianCanOrderWithQuCan(USER, SHOP, "", "1", "0", "0", "6.0", "6.0",
                0, "", "0", "", "", "13800000000", "", "1").toBlocking().first();
        // Row 1 is the second order created, the online one, and it is marked paid here.
        rows("cateringOrders").get(1).put("PayStatus", 1); // paid online
        CateringOrderListActivity list = launch(CateringOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringOrderListActivity.class).putExtra("type", 3));
        advance(400);
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.rv_catering_orderlist);
        row(rv, 0).performClick(); // the newest first: the order paid online
        CateringVerifOrderDetailActivity online = follow(list, CateringVerifOrderDetailActivity.class);
        waitFor("the online pay type", () -> text(online, R.id.tv_catering_veriforderdetail_orderpaytype).equals("在线支付"));
        // Row 1 of the list, one below the newest, is the order paid from the stock fund.
        row(rv, 1).performClick();
        CateringVerifOrderDetailActivity fund = follow(list, CateringVerifOrderDetailActivity.class);
        waitFor("the stock-fund pay type", () -> text(fund, R.id.tv_catering_veriforderdetail_orderpaytype).equals("囤货金"));
    }
}
