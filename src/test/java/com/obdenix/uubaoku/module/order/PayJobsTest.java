package com.obdenix.uubaoku.module.order;

import static com.obdenix.uubaoku.module.order.OrderJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.base.activity.ScanActivity;
import com.obdenix.uubaoku.module.order.activity.LocalLifeOrderActivity;
import com.obdenix.uubaoku.module.order.activity.OffLinePayDetailActivity;
import com.obdenix.uubaoku.module.order.activity.OnlineRetailersOrderActivity;
import com.obdenix.uubaoku.module.order.activity.OrderSearchActivity;
import com.obdenix.uubaoku.module.order.activity.ShopOrderDetailsActvity;
import com.obdenix.uubaoku.module.order.activity.ShopOrderRefundActivity;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;
import com.obdenix.uubaoku.module.order.activity.ScanCodePayment;
import com.obdenix.uubaoku.stubserver.Store;
import com.obdenix.uubaoku.stubserver.routes.CapitalaccountRoutes;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Order jobs with shops: paying by a shop's code, in-store vouchers, local-life orders, face-to-face orders. */
public class PayJobsTest extends AppTestBase {
    private static final String USER = "u-order";

    @Before
    public void signIn() {
        Store.reset();
        User u = new User();
        u.userId = USER;
        u.userName = USER;
        u.token = "t-order";
        App.getInstance().setUser(u);
    }

    /** A scanned shop code opens the payment; the amount is checked, then the order is made and the rest paid online. */
    @Test
    public void payShopByScannedCode() throws Exception {
        ScanActivity scan = launch(ScanActivity.class, new Intent());
        scan.onScanQRCodeSuccess("https://m.shop.example/xiukeshop/pay/3001");
        waitFor("the payment screen", () -> shadowOf(scan).peekNextStartedActivity() != null);
        ScanCodePayment pay = follow(scan, ScanCodePayment.class);
        waitFor("shop shown", () -> text(pay, R.id.scancodepay_text_name).equals("优品生活馆"));
        EditText amount = pay.findViewById(R.id.scancodepay_edit_price);

        pay.findViewById(R.id.scancodepay_text_submit).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        amount.setText("0");
        pay.findViewById(R.id.scancodepay_text_submit).performClick();
        assertEquals("输入金额需要大于0", ShadowToast.getTextOfLatestToast());
        Thread.sleep(750);
        amount.setText("100001");
        pay.findViewById(R.id.scancodepay_text_submit).performClick();
        assertEquals("最大金额100000", ShadowToast.getTextOfLatestToast());
        Thread.sleep(750);
        amount.setText("50");
        pay.findViewById(R.id.scancodepay_text_submit).performClick();

        waitFor("online payment opened", () -> shadowOf(pay).peekNextStartedActivity() != null);
        Map<String, Object> order = Store.table("orderSpreadOrders").get(0);
        assertEquals("2001", order.get("SellerUserId"));
        assertEquals(50.0, ((Number) order.get("PayOnline")).doubleValue(), 0);
        Intent toPay = shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderOnlinePayActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals(order.get("OrderNo"), toPay.getStringExtra("ORDERNO"));
        assertEquals(6, toPay.getIntExtra("ORDERTYPE", 0));
    }

    /** Shop payment by order: the home screen finds the unpaid face-to-face order and reopens its payment; a changed amount is refused. */
    @Test
    public void resumeUnpaidShopPayment() throws Exception {
        ServiceFactory.getShopApi().createSpreadOrder(USER, "2001", "30.0", "0", "30", "0", null, "0", "", "0")
                .toBlocking().first();
        Object orderNo = Store.table("orderSpreadOrders").get(0).get("OrderNo");
        com.obdenix.uubaoku.module.group.model.AppConfig.finish = 0;
        com.obdenix.uubaoku.module.newmain.activity.MainActivity main =
                launch(com.obdenix.uubaoku.module.newmain.activity.MainActivity.class, new Intent());
        waitFor("the payment reopened", () -> shadowOf(main).peekNextStartedActivity() != null);
        ScanCodePayment pay = follow(main, ScanCodePayment.class);
        EditText amount = pay.findViewById(R.id.scancodepay_edit_price);
        waitFor("order shown", () -> text(pay, R.id.scancodepay_text_name).contains("优品生活馆"));
        assertEquals(30.0, Double.parseDouble(amount.getText().toString()), 0);

        amount.setText("20");
        pay.findViewById(R.id.scancodepay_text_submit).performClick();
        assertEquals("请检查金额是否有误", ShadowToast.getTextOfLatestToast());
        Thread.sleep(750);
        amount.setText("30");
        pay.findViewById(R.id.scancodepay_text_submit).performClick();
        waitFor("online payment opened", () -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(1, Store.table("orderSpreadOrders").size());
        assertEquals(orderNo, shadowOf(pay).getNextStartedActivity().getStringExtra("ORDERNO"));
    }

    /**
     * Shop payment by order: the reopened payment takes the stock fund beside the red packets; when the two cover the
     * bill it asks the pay password and pays, and the result shows the red packets left.
     */
    @Test
    public void resumedShopPaymentTakesStockFund() {
        setPayPassword();
        Store.find("coreUsers", "UserId", USER).put("IsSetPayPassword", 1); // as the home screen's account refresh reads it
        Store.table("capAccounts").add(new java.util.HashMap<>(Map.of("UserId", USER, "Balance", 0.99, "RedPacketAmount", 8.0)));
        Store.find("xiukePayCodes", "ShopId", "3001").put("HongbaoPayRatio", 0.1); // 0.11 of a 1.1 bill
        ServiceFactory.getShopApi().createSpreadOrder(USER, "2001", "1.1", "0", "1.1", "0", null, "0", "", "0")
                .toBlocking().first();
        com.obdenix.uubaoku.module.group.model.AppConfig.finish = 0;
        com.obdenix.uubaoku.module.newmain.activity.MainActivity main =
                launch(com.obdenix.uubaoku.module.newmain.activity.MainActivity.class, new Intent());
        waitFor("the payment reopened", () -> shadowOf(main).peekNextStartedActivity() != null);
        ScanCodePayment pay = follow(main, ScanCodePayment.class);
        waitFor("the stock fund taken", () -> text(pay, R.id.scancodepay_text_thjprice).equals("￥0.99"));
        pay.findViewById(R.id.scancodepay_text_submit).performClick();
        OrderJobsTest.enterPayPassword('1');
        waitFor("paid", () -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(0.0, CapitalaccountRoutes.balance(USER), 0.001);
        com.obdenix.uubaoku.module.order.activity.ScanCodePaymentSuccess done =
                follow(pay, com.obdenix.uubaoku.module.order.activity.ScanCodePaymentSuccess.class);
        waitFor("the red packets left", () -> visibleText(done.getWindow().getDecorView()).contains("当前红包可用余额7.89元！"));
    }

    /** The face-to-face orders list the user's unpaid order; cancelling it closes it on the server. */
    @Test
    public void faceToFaceOrders() {
        ServiceFactory.getShopApi().createSpreadOrder(USER, "2001", "30.0", "0", "30", "0", null, "0", "", "0")
                .toBlocking().first();
        OffLinePayDetailActivity list = launch(OffLinePayDetailActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.rec_all);
        waitFor("order listed", () -> rows.getChildCount() == 1);
        assertEquals("待支付", OrderJobsTest.text(list, R.id.tet_type));

        rows.getChildAt(0).findViewById(R.id.tet_jixu_quxiao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tet_ok).performClick();
        waitFor("cancelled", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(2.0, ((Number) Store.table("orderSpreadOrders").get(0).get("IsPayed")).doubleValue(), 0);
    }

    /** Cancelling an unpaid face-to-face order gives back the stock fund it took. */
    @Test
    public void cancelledShopPaymentGivesBackFund() {
        CapitalaccountRoutes.takeBalance(USER, -50); // the user's stock fund: 50
        ServiceFactory.getShopApi().createSpreadOrder(USER, "2001", "100.0", "0", "50", "0", null, "50", "", "0")
                .toBlocking().first();
        assertEquals(0.0, CapitalaccountRoutes.balance(USER), 0.001);
        OffLinePayDetailActivity list = launch(OffLinePayDetailActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.rec_all);
        waitFor("order listed", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.tet_jixu_quxiao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tet_ok).performClick();
        waitFor("cancelled", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals("the fund it took is back", 50.0, CapitalaccountRoutes.balance(USER), 0.001);
    }

    /** The row (a RecyclerView's child) that shows the given text. */
    static android.view.View rowWith(android.app.Activity a, String text) {
        android.view.View v = OrderJobsTest.findText(a.getWindow().getDecorView(), text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (android.view.View) v.getParent();
        }
        return v;
    }

    /**
     * A paid in-store order opens from the order list with its codes; a refund needs a ticked code, then refunds
     * it: the code's part of the stock fund paid goes back to the user's fund.
     */
    @Test
    public void refundInStoreVoucher() throws Exception {
        CapitalaccountRoutes.takeBalance(USER, -50); // the user's stock fund: 50
        ServiceFactory.getMainApi().createDaodianOrder("71011", "", "0", "20", "59.8", "79.8", "2", "0", "", "13800000001", USER)
                .toBlocking().first();
        Map<String, Object> order = OrderJobsTest.orders().get(0);
        order.put("PayStatus", 1);
        OnlineRetailersOrderActivity list = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("order", 0));
        waitFor("order listed", () -> rowWith(list, "优品生活馆") != null);
        rowWith(list, "优品生活馆").performClick();
        ShopOrderDetailsActvity detail = follow(list, ShopOrderDetailsActvity.class);
        waitFor("codes shown", () -> text(detail, R.id.shoporderdetails_shopingnumber).equals("2"));
        assertEquals(order.get("OrderNO"), text(detail, R.id.shoporderdetails_orderid));

        detail.findViewById(R.id.shoporderdetails_sqtk).performClick();
        ShopOrderRefundActivity refund = follow(detail, ShopOrderRefundActivity.class);
        RecyclerView codes = refund.findViewById(R.id.shoporderrefund_coderv);
        waitFor("codes listed", () -> codes.getAdapter().getItemCount() == 2 && codes.getChildCount() > 0);
        refund.findViewById(R.id.shoporderrefund_button).performClick();
        assertEquals("请勾选需要退款的券！", ShadowToast.getTextOfLatestToast());
        codes.getChildAt(0).performClick();
        waitFor("amount", () -> text(refund, R.id.shoporderrefund_online).contains("29.9"));
        assertEquals("囤货金：10.0元", text(refund, R.id.shoporderrefund_thj));
        Thread.sleep(1100);
        refund.findViewById(R.id.shoporderrefund_button).performClick();
        waitFor("refunded", () -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        java.util.List<Map<String, Object>> codeRows = (java.util.List<Map<String, Object>>) order.get("CodeList");
        assertEquals(2, ((Number) codeRows.get(0).get("UseStatus")).intValue());
        assertEquals(0, ((Number) codeRows.get(1).get("UseStatus")).intValue());
        assertEquals("the code's stock fund is back", 40.0, CapitalaccountRoutes.balance(USER), 0.001);
        assertEquals("2", shadowOf(refund).getNextStartedActivity().getStringExtra("OrderType"));
    }

    /** The local-life orders list a group-buy meal; the search looks only when a keyword is given, and keeps it. */
    @Test
    public void localLifeOrdersAndSearch() {
        ServiceFactory.getConfigApi().tuanGouCreateOrder(USER, 5001, "", 0, 0, 68, 68, 0, 0, "", "", "1", 1, "")
                .toBlocking().first();
        LocalLifeOrderActivity life = launch(LocalLifeOrderActivity.class, new Intent());
        RecyclerView all = life.findViewById(R.id.rv_catering_orderlist); // the first tab: 全部
        waitFor("order listed", () -> all.getAdapter() != null && all.getAdapter().getItemCount() == 1);

        life.findViewById(R.id.iv_right).performClick();
        OrderSearchActivity search = follow(life, OrderSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.recycle1_view);
        search.findViewById(R.id.text_search).performClick();
        waitFor("nothing searched", () -> found.getAdapter() == null || found.getAdapter().getItemCount() == 0);
        ((EditText) search.findViewById(R.id.edit_search)).setText("套餐");
        search.findViewById(R.id.text_search).performClick();
        waitFor("order found", () -> found.getAdapter().getItemCount() == 1);
        assertTrue(com.obdenix.uubaoku.util.SpUtil.getString2(search, "search_history_key").contains("套餐"));
    }

    /**
     * As far as it runs, the in-store voucher order screen checks the contact phone. The sku the spec popup sends
     * under "SkuId" is read under a hidden empty key (ShopOrderActivity initData), so no settlement or order follows.
     */
    @Test
    public void inStoreOrderNeedsPhone() throws Exception {
        Intent in = new Intent().putExtra("SkuId", "71011").putExtra("GoodsNumber", "1").putExtra("GoodsPrice", "0");
        com.obdenix.uubaoku.module.order.activity.ShopOrderActivity buy =
                launch(com.obdenix.uubaoku.module.order.activity.ShopOrderActivity.class, in);
        EditText phone = buy.findViewById(R.id.shoporder_edittextphone);
        phone.setText("");
        buy.findViewById(R.id.shoporder_submitBtn).performClick();
        waitFor("phone asked", () -> ShadowToast.showedToast("请输入您的联系方式，亲！"));
        Thread.sleep(1100);
        phone.setText("12345");
        buy.findViewById(R.id.shoporder_submitBtn).performClick();
        waitFor("phone checked", () -> ShadowToast.showedToast("请输入正确的手机号码，亲！"));
        assertTrue(OrderJobsTest.orders().isEmpty());
    }

    /** The signed-in user's account row with the pay password 111111, as one who set it has. */
    static void setPayPassword() {
        Store.table("coreUsers").add(new java.util.HashMap<>(Map.of("UserId", USER, "token", "t-order", "NickName", USER,
                "PayPwd", com.hll.android.utils.StringUtils.encode("111111"))));
        App.user.isSetPayPwd = 1;
    }

    /**
     * Shop payment with red packets: the payment shows the payer's own red-packet money, and a bill the shop lets red
     * packets pay takes it off them; a wrong pay password is refused first, leaving them.
     */
    @Test
    public void scanPayTakesOwnRedPackets() throws Exception {
        setPayPassword();
        Map<String, Object> account = new java.util.HashMap<>(Map.of("UserId", USER, "Balance", 0.0, "RedPacketAmount", 8.0));
        Store.table("capAccounts").add(account);
        Store.find("xiukePayCodes", "ShopId", "3001").put("HongbaoPayRatio", 1); // the shop takes red packets for a whole bill
        ScanActivity scan = launch(ScanActivity.class, new Intent());
        scan.onScanQRCodeSuccess("https://m.shop.example/xiukeshop/pay/3001");
        waitFor("the payment screen", () -> shadowOf(scan).peekNextStartedActivity() != null);
        ScanCodePayment pay = follow(scan, ScanCodePayment.class);
        waitFor("the red packets", () -> text(pay, R.id.scancodepay_text_hbsyprice).equals("当前余额:8.0元"));
        ((EditText) pay.findViewById(R.id.scancodepay_edit_price)).setText("5");
        assertEquals("￥5", text(pay, R.id.scancodepay_text_hbprice));

        pay.findViewById(R.id.scancodepay_text_submit).performClick();
        OrderJobsTest.enterPayPassword('2');
        waitFor("the wrong password refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8.0, ((Number) account.get("RedPacketAmount")).doubleValue(), 0.001);
        Thread.sleep(750); // the submit drops a second tap within 700 ms
        pay.findViewById(R.id.scancodepay_text_submit).performClick();
        OrderJobsTest.enterPayPassword('1');
        waitFor("paid", () -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("3.0", shadowOf(pay).getNextStartedActivity().getStringExtra("HongbaoMoney"));
        assertEquals(3.0, ((Number) account.get("RedPacketAmount")).doubleValue(), 0.001);
        assertEquals(1, ((Number) Store.table("orderSpreadOrders").get(0).get("IsPayed")).intValue());
    }

    /** An in-store order the stock fund paid names 囤货金 as its pay type in its detail. */
    @Test
    public void inStoreOrderNamesPayType() {
        setPayPassword();
        CapitalaccountRoutes.takeBalance(USER, -100); // the user's stock fund: 100
        ServiceFactory.getMainApi().createDaodianOrder("71011", com.hll.android.utils.StringUtils.encode("111111"), "0", "79.8", "0",
                "79.8", "2", "0", "", "13800000001", USER).toBlocking().first();
        OnlineRetailersOrderActivity list = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("order", 0));
        waitFor("order listed", () -> rowWith(list, "优品生活馆") != null);
        rowWith(list, "优品生活馆").performClick();
        ShopOrderDetailsActvity detail = follow(list, ShopOrderDetailsActvity.class);
        waitFor("codes shown", () -> text(detail, R.id.shoporderdetails_shopingnumber).equals("2"));
        assertEquals("囤货金", text(detail, R.id.shoporderdetails_paytype));
    }
}
