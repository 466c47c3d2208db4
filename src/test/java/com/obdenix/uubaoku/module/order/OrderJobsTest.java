package com.obdenix.uubaoku.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.order.activity.CartOrderActivity;
import com.obdenix.uubaoku.module.order.activity.NewCarActivity;
import com.obdenix.uubaoku.module.order.activity.OnlineRetailersOrderActivity;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Order jobs: the cart, checkout, paying online and the order list. */
public class OrderJobsTest extends AppTestBase {
    private static final String USER = "20001"; // a number, as MainActivity reads it for the chat sign-in

    @Before
    public void signIn() {
        signInOrderUser();
    }

    /** A fresh Store and the order tests' user signed in (the user of the helpers below: address, funds, cart). */
    static void signInOrderUser() {
        Store.reset();
        User u = new User();
        u.userId = USER;
        u.userName = USER;
        u.token = "t-order";
        App.getInstance().setUser(u);
    }

    /** Puts goods in the cart as the goods detail's spec popup does (two cups, one towel). */
    static void fillCart() {
        ServiceFactory.getMainApi().addToCart(USER, "71011", "2", "0").toBlocking().first();
        ServiceFactory.getMainApi().addToCart(USER, "71021", "1", "0").toBlocking().first();
    }

    static void addAddress() {
        ServiceFactory.getShopApi().addAddress(USER, "张三", "13800000001", "", 0, 0, 0, "人民路1号", 1, "")
                .toBlocking().first();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static List<Map<String, Object>> orders() {
        return Store.table("orderOrders");
    }

    /** The cart shows the lines with their total; clearing the selection leaves nothing to check out. */
    @Test
    public void manageCart() throws Exception {
        fillCart();
        NewCarActivity cart = launch(NewCarActivity.class, new Intent());
        waitFor("cart loaded", () -> text(cart, R.id.submitBtn).equals("结算(3)"));
        assertTrue(text(cart, R.id.totalPriceTv).startsWith("42.5")); // the cups, 30元任选2件, and the towel

        cart.findViewById(R.id.selectAllContainerLL).performClick();
        waitFor("selection cleared", () -> text(cart, R.id.submitBtn).equals("结算(0)"));
        for (Map<String, Object> line : Store.table("orderCart")) {
            assertEquals(false, line.get("IsSelected"));
        }
        Thread.sleep(800);
        cart.findViewById(R.id.submitBtn).performClick();
        assertEquals("客官，请选择您中意的商品！", ShadowToast.getTextOfLatestToast());
        cart.findViewById(R.id.tet_all_delete).performClick();
        assertEquals("主人，请选择您要删除的商品！", ShadowToast.getTextOfLatestToast());
    }

    /** After unticking the towel, the warning's 删除 deletes only the ticked cups; the towel stays in the cart. */
    @Test
    public void deleteSelectedCartLines() {
        fillCart();
        NewCarActivity cart = launch(NewCarActivity.class, new Intent());
        waitFor("cart loaded", () -> text(cart, R.id.submitBtn).equals("结算(3)") && PayJobsTest.rowWith(cart, "纯棉毛巾") != null);
        PayJobsTest.rowWith(cart, "纯棉毛巾").findViewById(R.id.item_check).performClick();
        waitFor("towel unticked", () -> text(cart, R.id.submitBtn).equals("结算(2)"));
        assertTrue(text(cart, R.id.totalPriceTv).startsWith("30.0")); // the two cups: 30元任选2件
        cart.findViewById(R.id.tet_all_delete).performClick();
        android.widget.PopupWindow warn = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView delete = findText(warn.getContentView(), "删除");
        delete.performClick();
        waitFor("cups deleted", () -> Store.table("orderCart").size() == 1 && text(cart, R.id.submitBtn).equals("结算(0)"));
        assertEquals("71021", String.valueOf(Store.table("orderCart").get(0).get("SKUID")));
    }

    static TextView findText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Checking out the cart creates an unpaid order and opens online payment, which stays unpaid. */
    @Test
    public void checkOutCartAndPayOnline() {
        fillCart();
        addAddress();
        NewCarActivity cart = launch(NewCarActivity.class, new Intent());
        waitFor("cart loaded", () -> text(cart, R.id.submitBtn).equals("结算(3)"));
        cart.findViewById(R.id.submitBtn).performClick();
        CartOrderActivity confirm = follow(cart, CartOrderActivity.class);
        waitFor("address shown", () -> text(confirm, R.id.tet_order_address_name).equals("张三"));
        waitFor("amount to pay", () -> text(confirm, R.id.tet_order_sj_payMoney_x).equals("42"));

        confirm.findViewById(R.id.btn_submitBtn).performClick();
        waitFor("order created", () -> orders().size() == 1);
        Map<String, Object> order = orders().get(0);
        assertEquals(0.0, Double.parseDouble(String.valueOf(order.get("PayStatus"))), 0);
        assertTrue(Store.table("orderCart").isEmpty());

        waitFor("pay screen opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderOnlinePayActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals(order.get("OrderNO"), toPay.getStringExtra("ORDERNO"));

        OrderOnlinePayActivity pay = launch(OrderOnlinePayActivity.class, toPay);
        assertEquals(order.get("OrderNO"), text(pay, R.id.tet_oderNo));
        pay.findViewById(R.id.ll_wx).performClick();
        // The WeChat sign call is refused (no payment service), so the order stays unpaid.
        waitFor("pay refused", () -> "未支付：微信支付不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0.0, Double.parseDouble(String.valueOf(orders().get(0).get("PayStatus"))), 0);
    }

    /** Checkout with goods of two shops: each shop's coupon comes off the amount to pay, not only the last shop's. */
    @Test
    public void checkOutTakesEveryShopsCoupon() {
        Store.find("goodsItems", "GoodsId", "5102").put("XiukeInfo", new java.util.HashMap<>(Map.of("XiuKeId", "2002", "XiukeName", "灯饰专营店")));
        for (Object[] c : new Object[][]{{91, "2001", 5}, {92, "2002", 2}}) {
            Store.table("myCoupons").add(new java.util.HashMap<>(Map.of("UserId", USER, "ID", c[0], "Status", 0, "CouponNo", "C0" + c[0],
                    "OrderAmount", 10, "FaceValue", c[2], "ExpireDate", "2099-12-31T00:00:00", "CouponType", 1, "XiuKeID", c[1])));
        }
        fillCart();
        addAddress();
        CartOrderActivity confirm = checkOut("灯饰专营店");
        waitFor("both coupons taken", () -> text(confirm, R.id.tet_order_sj_payMoney_x).equals("35")); // 30 (2 cups) + 12.5 - 5 - 2
    }

    /** An unpaid order of the cart (two cups, one towel), as checkout leaves it. */
    static Map<String, Object> placeOrder() {
        return placeOrder(0);
    }

    /** The cart's order placed, balance of it paid from the stock fund and the rest left to pay online. */
    static Map<String, Object> placeOrder(double balance) {
        fillCart();
        addAddress();
        long addressId = (long) Double.parseDouble(String.valueOf(Store.table("orderAddresses").get(0).get("AddressId")));
        ServiceFactory.getUserApi().referCartBill(USER, "", "42.5", "0", String.valueOf(balance), 0,
                String.valueOf(new java.math.BigDecimal("42.5").subtract(java.math.BigDecimal.valueOf(balance))), "", "1", "",
                addressId, "", "", "", "", "", "", "", "", "", 0, "").toBlocking().first();
        return orders().get(0);
    }

    /** Types the six digits of the pay password on the pay popup, once it shows. */
    static void enterPayPassword(char digit) {
        waitFor("pay password asked", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof com.base.widget.PayPopup
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        com.base.widget.PayPopup popup = (com.base.widget.PayPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (int i = 0; i < 6; i++) {
            popup.onNumberClick(null, null, digit - '1');
        }
    }

    /**
     * Paying from the stock fund: the order list's 去付款 pays the unpaid order with the pay password; too little
     * stock fund is refused and leaves it unpaid; after a top-up it is paid, the fund lowered and the payment a flow.
     */
    @Test
    public void payOrderFromStockFund() {
        Map<String, Object> order = placeOrder();
        Map<String, Object> voucher = new java.util.HashMap<>(order); // listed below it: a paid in-store (到店) order
        voucher.putAll(Map.of("OrderNO", "UO-STORE", "OrderType", 16, "PayStatus", 1, "ShopName", "街角咖啡"));
        orders().add(voucher);
        Store.table("coreUsers").add(new java.util.HashMap<>(Map.of("UserId", USER, "token", "t-order", "NickName", USER,
                "PayPwd", com.hll.android.utils.StringUtils.encode("111111"))));
        Map<String, Object> fund = new java.util.HashMap<>(Map.of("UserId", USER, "Balance", 40.0));
        Store.table("capAccounts").add(fund);
        App.user.balance = 100; // the balance the app last read
        App.user.isSetPayPwd = 1;
        OnlineRetailersOrderActivity list = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("order", 0));
        waitFor("order listed", () -> PayJobsTest.rowWith(list, "优品生活馆") != null);
        PayJobsTest.rowWith(list, "优品生活馆").findViewById(R.id.butPayMoney).performClick();
        OrderOnlinePayActivity pay = follow(list, OrderOnlinePayActivity.class);
        assertEquals(android.view.View.VISIBLE, pay.findViewById(R.id.ll_thj).getVisibility());

        pay.findViewById(R.id.ll_thj).performClick();
        enterPayPassword('1');
        waitFor("refused", () -> "囤货金余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0.0, Double.parseDouble(String.valueOf(order.get("PayStatus"))), 0);

        fund.put("Balance", 100.0); // topped up meanwhile
        pay.findViewById(R.id.butBalance).performClick();
        enterPayPassword('1');
        waitFor("paid", () -> "1".equals(String.valueOf(order.get("PayStatus"))));
        assertEquals(57.5, ((Number) fund.get("Balance")).doubleValue(), 0.001);
        Map<String, Object> flow = Store.table("capFlows").get(Store.table("capFlows").size() - 1);
        assertEquals(order.get("OrderNO"), flow.get("OrderNo"));
        assertEquals(-42.5, ((Number) flow.get("FinanceMoney")).doubleValue(), 0.001);
        waitFor("result opened", () -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(com.obdenix.uubaoku.module.newmain.activity.PaySuccessActivity.class.getName(),
                shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    /** The signed-in account on the server with its pay password, 优点 and stock fund. */
    static void fundAccount(int youDian, double fund) {
        Store.table("coreUsers").add(new java.util.HashMap<>(Map.of("UserId", USER, "token", "t-order", "NickName", USER,
                "Integral", youDian, "PayPwd", com.hll.android.utils.StringUtils.encode("111111"))));
        Store.table("capAccounts").add(new java.util.HashMap<>(Map.of("UserId", USER, "Balance", fund)));
        Store.table("myCoupons").add(new java.util.HashMap<>(Map.of("UserId", USER, "ID", 91, "Status", 0, "CouponNo", "C091",
                "CouponExplain", "满50减5", "OrderAmount", 50, "FaceValue", 5, "ExpireDate", "2099-12-31T00:00:00",
                "CouponType", 1, "XiuKeID", "2001")));
        App.user.isSetPayPwd = 1;
    }

    /** The check-out of the cart once it shows the user's funds and what it takes of them. */
    static CartOrderActivity checkOut(String shown) {
        NewCarActivity cart = launch(NewCarActivity.class, new Intent());
        waitFor("cart loaded", () -> text(cart, R.id.submitBtn).equals("结算(3)"));
        cart.findViewById(R.id.submitBtn).performClick();
        CartOrderActivity confirm = follow(cart, CartOrderActivity.class);
        waitFor("funds shown", () -> visibleText(confirm.getWindow().getDecorView()).contains(shown));
        return confirm;
    }

    /**
     * Checkout and payment with the user's funds: the check-out takes the shop's coupon, part 优点 and the rest from the
     * stock fund; paid with the pay password, the wallet (我的 → 囤货金) and the My tab show what is left (优点 with
     * those the stock fund paid earned).
     */
    @Test
    public void payCheckOutWithStockFundAndYouDian() {
        fillCart();
        addAddress();
        fundAccount(500, 100.0);
        CartOrderActivity confirm = checkOut("当前囤货金余额：¥100.00元");
        String shown = visibleText(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("当前优点：500"));
        waitFor("优点 and fund taken", () -> visibleText(confirm.getWindow().getDecorView()).contains("300(3.00元)")
                && visibleText(confirm.getWindow().getDecorView()).contains("￥34.50"));
        submitWithPayPassword(confirm);
        waitFor("paid", () -> orders().size() == 1 && "1".equals(String.valueOf(orders().get(0).get("PayStatus"))));
        assertEquals("1", String.valueOf(Store.find("myCoupons", "ID", 91).get("Status")));
        waitFor("result opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(com.obdenix.uubaoku.module.newmain.activity.PaySuccessActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        com.obdenix.uubaoku.module.newmain.activity.MainActivity main = startApp();
        main.findViewById(R.id.tabFourLL).performClick();
        waitFor("My tab figures", () -> main.findViewById(R.id.text_gold_thj) != null
                && text(main, R.id.text_gold_thj).equals("65.50") && text(main, R.id.text_gold_yd).equals("372"));
        main.findViewById(R.id.ll_thj).performClick();
        com.obdenix.uubaoku.module.my.activity.StockpileActivity wallet =
                follow(main, com.obdenix.uubaoku.module.my.activity.StockpileActivity.class);
        waitFor("wallet's fund", () -> text(wallet, R.id.useBalance).equals("65.5"));
    }

    /** A check-out asking more 优点 than the user holds (held meanwhile elsewhere) is refused and makes no order. */
    @Test
    public void checkOutRefusesMoreThanHeld() {
        fillCart();
        addAddress();
        fundAccount(500, 100.0);
        CartOrderActivity confirm = checkOut("300(3.00元)");
        Store.find("coreUsers", "UserId", USER).put("Integral", 200); // spent meanwhile on another device
        submitWithPayPassword(confirm);
        waitFor("refused", () -> "优点不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(orders().isEmpty());
        assertEquals(100.0, ((Number) Store.find("capAccounts", "UserId", USER).get("Balance")).doubleValue(), 0.001);
    }

    /**
     * Checkout with the user's shop coupons and spread commission: the shop's 店铺优惠 row offers the user's coupons for
     * the shop (the largest picked); the smaller one chosen there and the rest paid from the spread commission,
     * the order marks that coupon used, leaves the other, and lowers the spread commission.
     */
    @Test
    public void checkOutWithShopCouponAndSpreadCommission() {
        fillCart();
        addAddress();
        fundAccount(0, 0);
        Store.find("capAccounts", "UserId", USER).put("SpreadAmount", 100);
        Store.table("myCoupons").add(new java.util.HashMap<>(Map.of("UserId", USER, "ID", 92, "Status", 0, "CouponNo", "C092",
                "CouponExplain", "满80减8", "OrderAmount", 80, "FaceValue", 8, "ExpireDate", "2099-12-31T00:00:00",
                "CouponType", 1, "XiuKeID", "2001")));
        CartOrderActivity confirm = checkOut("当前推广金：¥100.00元");
        waitFor("shop coupon row", () -> visibleText(confirm.getWindow().getDecorView()).contains("省8元:8元代金券"));
        TextView shopRow = confirm.getWindow().getDecorView().findViewById(R.id.tet_order_dptips);
        letTimePass(1000);
        ((android.view.View) shopRow.getParent()).performClick();
        waitFor("coupons offered", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.support.v7.widget.RecyclerView list = popup.findViewById(R.id.rec_label);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertTrue(visibleText(list), visibleText(list).contains("满80.00元减8.00元") && visibleText(list).contains("满50.00元减5.00元"));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleText(list.getChildAt(i)).contains("满50.00元减5.00元")) {
                list.getChildAt(i).findViewById(R.id.lay_ordershop_tips).performClick();
            }
        }
        popup.findViewById(R.id.tet_ok).performClick();
        waitFor("smaller coupon taken, the rest from the spread commission", () -> visibleText(confirm.getWindow().getDecorView()).contains("￥37.50")
                && visibleText(confirm.getWindow().getDecorView()).contains("省5元:5元代金券"));
        submitWithPayPassword(confirm);
        waitFor("paid", () -> orders().size() == 1 && "1".equals(String.valueOf(orders().get(0).get("PayStatus"))));
        assertEquals("1", String.valueOf(Store.find("myCoupons", "ID", 91).get("Status")));
        assertEquals("0", String.valueOf(Store.find("myCoupons", "ID", 92).get("Status")));
        assertEquals(62.5, ((Number) Store.find("capAccounts", "UserId", USER).get("SpreadAmount")).doubleValue(), 0.001);
    }

    /** Submits the check-out once its click guard lets it, and types the pay password it asks. */
    private static void submitWithPayPassword(CartOrderActivity confirm) {
        letTimePass(1000);
        confirm.findViewById(R.id.btn_submitBtn).performClick();
        enterPayPassword('1');
    }

    /** Starts the program as Android does: the splash screen, then the home screen. */
    static com.obdenix.uubaoku.module.newmain.activity.MainActivity startApp() {
        launch(com.obdenix.uubaoku.module.base.activity.SplashActivity.class, new Intent());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.obdenix.uubaoku.module.newmain.activity.MainActivity.class.getName(), main.getComponent().getClassName());
        return launch(com.obdenix.uubaoku.module.newmain.activity.MainActivity.class, main);
    }

    /** A refund asks for a reason first, then goes to the server and opens the refund's progress. */
    @Test
    public void applyForRefund() {
        Map<String, Object> order = placeOrder();
        order.put("PayStatus", 1); // paid (the pay stand-ins never pay, so the test marks it)
        Intent in = new Intent().putExtra("orderNo", String.valueOf(order.get("OrderNO"))).putExtra("skuId", "71011")
                .putExtra("returnType", "0").putExtra("returnMoney", "79.8");
        com.obdenix.uubaoku.module.order.activity.ReturnReasonActivity apply =
                launch(com.obdenix.uubaoku.module.order.activity.ReturnReasonActivity.class, in);
        waitFor("most refundable", () -> text(apply, R.id.returnRemarks).startsWith("注:最多79.8"));
        apply.findViewById(R.id.butSubmit).performClick();
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        apply.findViewById(R.id.linReturnMoneyReason).performClick();
        android.widget.ListView reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv);
        assertEquals("缺货", ((TextView) reasons.getAdapter().getView(2, null, reasons).findViewById(R.id.tv)).getText().toString());
        reasons.performItemClick(reasons.getAdapter().getView(2, null, reasons), 2, 0);
        apply.findViewById(R.id.butSubmit).performClick();
        waitFor("refund detail opened", () -> shadowOf(apply).peekNextStartedActivity() != null);
        Map<String, Object> refund = Store.table("orderRefunds").get(0);
        assertEquals("1", refund.get("Status"));
        assertEquals("缺货", refund.get("RefundReason"));
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(com.obdenix.uubaoku.module.order.activity.ReturnExamineActivity.class.getName(),
                next.getComponent().getClassName());
        assertEquals(String.valueOf(refund.get("RefundId")), next.getStringExtra("refundId"));
    }

    /** Proof photos put in the refund form's three photo slots are all sent with the application. */
    @Test
    public void refundSendsEveryProofPhoto() throws Exception {
        Map<String, Object> order = placeOrder();
        order.put("PayStatus", 1);
        Store.table("coreUsers").add(new java.util.HashMap<>(Map.of("UserId", USER, "token", "t-order", "NickName", USER)));
        com.obdenix.uubaoku.module.order.activity.ReturnReasonActivity apply = launch(com.obdenix.uubaoku.module.order.activity.ReturnReasonActivity.class,
                new Intent().putExtra("orderNo", String.valueOf(order.get("OrderNO"))).putExtra("skuId", "71011")
                        .putExtra("returnType", "0").putExtra("returnMoney", "79.8"));
        User before = App.user;
        apply.GetOSSConfig(); // the home screen's account refresh at start hands OSS its bucket
        waitFor("the OSS config", () -> App.user != before);
        shadowOf(apply.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        int[] slots = {R.id.img1, R.id.img2, R.id.img3};
        for (int i = 0; i < slots.length; i++) {
            int slot = slots[i], uploaded = i + 1;
            waitFor("slot " + uploaded + " opens the picker", () -> { // a slot opens once the one before holds its photo
                apply.findViewById(slot).performClick();
                return shadowOf(apply).peekNextStartedActivityForResult() != null;
            });
            java.util.ArrayList<String> paths = new java.util.ArrayList<>(java.util.List.of(photo(apply, "proof" + i).getPath()));
            shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", paths));
            waitFor("photo " + uploaded + " uploaded", () -> Store.table("coreOssObjects").size() == uploaded);
        }
        android.widget.GridView shown = apply.findViewById(R.id.imageListGv);
        waitFor("the three photos in the form", () -> ((com.obdenix.uubaoku.module.order.adapter.NewImageSelectorAdapter) shown.getAdapter()).isFull());
        apply.findViewById(R.id.linReturnMoneyReason).performClick();
        android.widget.ListView reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        reasons.performItemClick(reasons.getAdapter().getView(2, null, reasons), 2, 0);
        apply.findViewById(R.id.butSubmit).performClick();
        waitFor("applied", () -> !Store.table("orderRefunds").isEmpty());
        assertEquals(3, String.valueOf(Store.table("orderRefunds").get(0).get("ProofImageUrl")).split("\\|").length);
    }

    /** A small picture file, as the photo picker hands back. */
    static java.io.File photo(Activity a, String name) throws java.io.IOException {
        java.io.File f = new java.io.File(a.getCacheDir(), name + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The return-goods screen, as the order's 退款中 opens it, shows the return address beside the return instructions. */
    @Test
    public void returnGoodsShowsAddress() {
        Map<String, Object> refund = Store.insert("orderRefunds", "RefundId", new java.util.HashMap<>(Map.of("UserId", USER,
                "RefundType", "1", "Status", "5", "ReturnAddress", "人民路1号", "GoodsList", new java.util.ArrayList<>())));
        com.obdenix.uubaoku.module.order.activity.ReturnGoodsActivity back = launch(com.obdenix.uubaoku.module.order.activity.ReturnGoodsActivity.class,
                new Intent().putExtra("refundId", String.valueOf(refund.get("RefundId"))));
        waitFor("address shown", () -> text(back, R.id.tet_address).contains("人民路1号"));
        assertTrue(text(back, R.id.tet_content1).startsWith("退货说明"));
    }

    /** With no refunds done, the 退款成功 tab offers the 猜你喜欢 goods from the first one on; a row's cart button opens that goods' spec. */
    @Test
    public void refundTabOffersGuessedGoods() {
        com.obdenix.uubaoku.module.order.activity.ReturnAndRefundActivity refunds =
                launch(com.obdenix.uubaoku.module.order.activity.ReturnAndRefundActivity.class, new Intent());
        ((android.support.v4.view.ViewPager) refunds.findViewById(R.id.viewpager)).setCurrentItem(1);
        android.view.View success = null;
        for (android.support.v4.app.Fragment f : refunds.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.obdenix.uubaoku.module.order.fragment.ReturnSuccessFragment) {
                success = f.getView();
            }
        }
        android.support.v7.widget.RecyclerView grid = success.findViewById(R.id.rec_cainiLike);
        waitFor("guessed goods listed", () -> visibleText(grid).contains("纯棉毛巾"));
        android.view.View first = grid.findViewHolderForAdapterPosition(1).itemView; // the row under the top one
        assertTrue(visibleText(grid), findText(first, "不锈钢保温杯") != null);
        first.findViewById(R.id.img_addtocart).performClick();
        waitFor("spec shown", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && visibleText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("蓝色"));
    }

    /** A refund cancelled on the 全部 tab that the 退款中 tab had not loaded makes that tab load again, with no row twice. */
    @Test
    public void refundCancelledOnAllTabListsNoRowTwice() {
        refundUnderWay("T60A");
        refundUnderWay("T60B");
        com.obdenix.uubaoku.module.order.activity.ReturnAndRefundActivity refunds =
                launch(com.obdenix.uubaoku.module.order.activity.ReturnAndRefundActivity.class, new Intent());
        android.support.v7.widget.RecyclerView all = refunds.findViewById(R.id.recycler_view);
        android.support.v7.widget.RecyclerView inList = inTab(refunds);
        waitFor("both tabs list two", () -> all.getAdapter().getItemCount() == 2 && inList.getAdapter().getItemCount() == 2);
        Map<String, Object> applied = refundUnderWay("T60C"); // applied for after the screen opened
        android.support.v4.view.ViewPager tabs = refunds.findViewById(R.id.viewpager);
        tabs.setCurrentItem(1);
        tabs.setCurrentItem(0);
        waitFor("全部 lists the new one", () -> findText(all, "T60C") != null);
        cancelRefund(all, "T60C");
        waitFor("退款中 lists the three once", () -> "-1".equals(applied.get("Status")) && inList.getAdapter().getItemCount() == 3);
    }

    /** A refund cancelled on the 退款中 tab leaves the 全部 tab; one cancelled there that 全部 never listed makes 全部 load again. */
    @Test
    public void refundsCancelledOnInTabReloadAllTab() {
        refundUnderWay("T60A");
        refundUnderWay("T60B");
        com.obdenix.uubaoku.module.order.activity.ReturnAndRefundActivity refunds =
                launch(com.obdenix.uubaoku.module.order.activity.ReturnAndRefundActivity.class, new Intent());
        android.support.v7.widget.RecyclerView all = refunds.findViewById(R.id.recycler_view);
        android.support.v7.widget.RecyclerView inList = inTab(refunds);
        waitFor("both tabs list two", () -> all.getAdapter().getItemCount() == 2 && inList.getAdapter().getItemCount() == 2);
        refundUnderWay("T60C"); // applied for after the screen opened
        cancelRefund(inList, "T60A");
        waitFor("退款中 lists the new one, 全部 drops the cancelled", () -> findText(inList, "T60C") != null && all.getAdapter().getItemCount() == 1);
        cancelRefund(inList, "T60C");
        waitFor("全部 lists all three again", () -> all.getAdapter().getItemCount() == 3);
    }

    /** With the refunds screen open twice: closing the upper one leaves the lower one's 全部 tab following cancellations. */
    @Test
    public void refundsScreenUnderAnotherStillDropsCancelled() {
        refundUnderWay("T61A");
        refundUnderWay("T61B");
        com.obdenix.uubaoku.module.order.activity.ReturnAndRefundActivity lower =
                launch(com.obdenix.uubaoku.module.order.activity.ReturnAndRefundActivity.class, new Intent());
        android.support.v7.widget.RecyclerView all = lower.findViewById(R.id.recycler_view);
        android.support.v7.widget.RecyclerView inList = inTab(lower);
        waitFor("both tabs list two", () -> all.getAdapter().getItemCount() == 2 && inList.getAdapter().getItemCount() == 2);
        org.robolectric.android.controller.ActivityController<com.obdenix.uubaoku.module.order.activity.ReturnAndRefundActivity> upper =
                org.robolectric.Robolectric.buildActivity(com.obdenix.uubaoku.module.order.activity.ReturnAndRefundActivity.class, new Intent()).setup();
        android.support.v7.widget.RecyclerView upperIn = inTab(upper.get());
        waitFor("the upper screen's lists", () -> upperIn.getAdapter().getItemCount() == 2);
        upper.pause().stop().destroy();
        cancelRefund(inList, "T61A");
        waitFor("全部 drops the cancelled", () -> all.getAdapter().getItemCount() == 1 && findText(all, "T61B") != null);
    }

    /** A refund under way (退款中) of the order tests' user. */
    private static Map<String, Object> refundUnderWay(String orderNo) {
        return Store.insert("orderRefunds", "RefundId", new java.util.HashMap<>(Map.of("UserId", USER, "Status", "1", "OrderNO", orderNo,
                "RefundMoney", "9.9", "RefundReason", "缺货", "GoodsList", new java.util.ArrayList<>())));
    }

    /** The 退款中 tab's list of the refunds screen. */
    private static android.support.v7.widget.RecyclerView inTab(com.obdenix.uubaoku.module.order.activity.ReturnAndRefundActivity refunds) {
        for (android.support.v4.app.Fragment f : refunds.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.obdenix.uubaoku.module.order.fragment.ReturnInFragment) {
                return f.getView().findViewById(R.id.contentRv);
            }
        }
        return null;
    }

    /** Taps 撤销退款 on a refunds tab's row of that order and confirms. */
    private static void cancelRefund(android.support.v7.widget.RecyclerView list, String orderNo) {
        android.view.View row = findText(list, orderNo);
        while (row.getParent() != list) {
            row = (android.view.View) row.getParent();
        }
        row.findViewById(R.id.tet_cexiao_or_also).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tet_ok).performClick();
    }

    /** The mall order list shows the user's unpaid order. */
    @Test
    public void listMyOrders() {
        placeOrder();
        OnlineRetailersOrderActivity list = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("order", 0));
        waitFor("order listed", () -> visibleText(list.getWindow().getDecorView()).contains("优品生活馆"));
    }

    /** More orders than a page: on the first visit, loading more brings the 21st, though the guessed goods all came in one page. */
    @Test
    public void listMoreOrdersThanAPage() {
        Map<String, Object> first = placeOrder();
        for (int i = 0; i < 20; i++) {
            Map<String, Object> copy = new java.util.HashMap<>(first);
            copy.put("OrderNO", first.get("OrderNO") + "-" + i);
            orders().add(copy);
        }
        OnlineRetailersOrderActivity list = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("order", 0));
        android.view.View all = list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.obdenix.uubaoku.module.order.fragment.OrderAllFragment).findFirst().get().getView();
        android.support.v7.widget.RecyclerView rows = all.findViewById(R.id.recycler_view);
        android.support.v7.widget.RecyclerView guessed = all.findViewById(R.id.recycler_view_recommend);
        waitFor("a page of orders and the guessed goods", () -> rows.getAdapter().getItemCount() == 20 && guessed.getAdapter().getItemCount() > 0);
        letTimePass(600);
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = all.findViewById(R.id.refreshLayout);
        waitFor("loading more", more::autoLoadMore);
        waitFor("the 21st order", () -> rows.getAdapter().getItemCount() == 21);
    }

    /** The 待使用 tab shows guessed goods while the user has no in-store order; coming back once one is paid lists it. */
    @Test
    public void listInStoreOrderOnReturn() {
        OnlineRetailersOrderActivity list = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("order", 4));
        android.support.v7.widget.RecyclerView guessed = list.findViewById(R.id.ordernouse_nodatarv);
        waitFor("guessed goods", () -> guessed.getVisibility() == android.view.View.VISIBLE && guessed.getAdapter().getItemCount() > 1);
        Map<String, Object> order = placeOrder();
        order.put("OrderType", 16);
        order.put("PayStatus", 1);
        android.support.design.widget.TabLayout tabs = list.findViewById(R.id.tab);
        tabs.getTabAt(0).select();
        tabs.getTabAt(4).select();
        android.support.v7.widget.RecyclerView listed = list.findViewById(R.id.ordernouse_rv);
        waitFor("the in-store order listed", () -> listed.getVisibility() == android.view.View.VISIBLE
                && visibleText(listed).contains(String.valueOf(order.get("OrderNO"))));
    }

    /** An in-store order whose detail doesn't load: a tap on its goods row says so and the screen stays. */
    @Test
    public void inStoreGoodsRowWithoutDetail() {
        Map<String, Object> order = placeOrder();
        order.put("OrderType", 16); // paid in-store, its codes not issued: the server finds no detail
        order.put("PayStatus", 1);
        OnlineRetailersOrderActivity list = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("order", 4));
        android.support.v7.widget.RecyclerView listed = list.findViewById(R.id.ordernouse_rv);
        waitFor("the in-store order listed", () -> visibleText(listed).contains(String.valueOf(order.get("OrderNO"))));
        listed.getChildAt(0).performClick();
        com.obdenix.uubaoku.module.order.activity.ShopOrderDetailsActvity detail =
                follow(list, com.obdenix.uubaoku.module.order.activity.ShopOrderDetailsActvity.class);
        waitFor("detail refused", () -> "订单不存在!".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.shoporderdetails_llgoods).performClick();
        assertEquals("网络加载出错，请稍后重试！", ShadowToast.getTextOfLatestToast());
    }

    /** A row of the list opens the order with the time left to pay; an unpaid order is cancelled with a reason from the sheet, and the stock fund it took goes back. */
    @Test
    public void cancelOrderFromDetail() {
        com.obdenix.uubaoku.stubserver.routes.CapitalaccountRoutes.takeBalance(USER, -50); // the user's stock fund: 50
        Map<String, Object> order = placeOrder(20);
        assertEquals(30, com.obdenix.uubaoku.stubserver.routes.CapitalaccountRoutes.balance(USER), 0.001);
        OnlineRetailersOrderActivity list = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("order", 0));
        waitFor("order listed", () -> PayJobsTest.rowWith(list, "优品生活馆") != null);
        PayJobsTest.rowWith(list, "优品生活馆").performClick();
        com.obdenix.uubaoku.module.order.activity.NewOderDetailActivity detail =
                follow(list, com.obdenix.uubaoku.module.order.activity.NewOderDetailActivity.class);
        android.support.v7.widget.RecyclerView shown = detail.findViewById(R.id.rec_order);
        waitFor("order shown", () -> shown.getAdapter() != null && shown.getAdapter().getItemCount() > 0);
        waitFor("time to pay", () -> visibleText(shown).contains("还剩23小时59分订单自动关闭"));
        detail.findViewById(R.id.butCancelOrder).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        findText(sheet.getWindow().getDecorView(), "我不想买了").performClick();
        findText(sheet.getWindow().getDecorView(), "确定").performClick();
        waitFor("cancelled", () -> "2".equals(String.valueOf(order.get("OrderStatus"))));
        assertEquals("我不想买了", order.get("CancelReason"));
        waitFor("the stock fund it took back", () -> Math.abs(com.obdenix.uubaoku.stubserver.routes.CapitalaccountRoutes.balance(USER) - 50) < 0.001);
    }

    /** A shipped order's 查看物流 shows the delivery state. */
    @Test
    public void trackDelivery() {
        Map<String, Object> order = placeOrder();
        order.put("PayStatus", 1);
        order.put("ShippingStatus", 1);
        order.put("ShippingName", "顺丰速运");
        order.put("ShippingCode", "SF0001");
        OnlineRetailersOrderActivity list = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("order", 0));
        waitFor("order listed", () -> PayJobsTest.rowWith(list, "优品生活馆") != null);
        PayJobsTest.rowWith(list, "优品生活馆").findViewById(R.id.butLookWuLiu).performClick();
        com.obdenix.uubaoku.module.order.activity.LookLogisticsActivity track =
                follow(list, com.obdenix.uubaoku.module.order.activity.LookLogisticsActivity.class);
        waitFor("in transit", () -> text(track, R.id.tet_type).equals("运输中"));
        assertTrue(visibleText(track.getWindow().getDecorView()).contains("SF0001"));
        // pulled again: the step shows once, not again under itself
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = track.findViewById(R.id.refreshLayout);
        waitFor("first load ended", () -> pull.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertTrue(pull.autoRefresh());
        waitFor("refreshed", () -> pull.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertEquals(1, ((android.support.v7.widget.RecyclerView) track.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** An overseas item needs an address and the ticked agreement; then an unpaid overseas order is made, its tax included. */
    @Test
    public void buyOverseasItem() throws Exception {
        // the signed-in account on the server, real-name authenticated
        Store.table("coreUsers").add(new java.util.HashMap<>(java.util.Map.of("UserId", USER, "token", "t-order",
                "NickName", USER, "IsAuthenticate", 1)));
        Store.find("goodsItems", "GoodsId", "5101").put("TaxRate", 0.1); // taxed as an overseas item: 39.90 + 3.99
        Intent in = new Intent().putExtra("skuid", "71011").putExtra("num", 1); // as the spec popup's 立即购买 starts it
        com.obdenix.uubaoku.module.order.activity.OverseaOderActivity buy =
                launch(com.obdenix.uubaoku.module.order.activity.OverseaOderActivity.class, in);
        // both of the screen's loads: the settlement and the real-name info, which the submit reads
        waitFor("settled", () -> text(buy, R.id.tet_num).equals("1") && App.user.IsAuthenticate == 1);
        buy.findViewById(R.id.tet_submit).performClick();
        waitFor("no address", () -> "请先添加收货地址".equals(ShadowToast.getTextOfLatestToast()));
        buy.findViewById(R.id.img_xieyi_select).performClick();
        Thread.sleep(1100);
        buy.findViewById(R.id.tet_submit).performClick();
        waitFor("agreement", () -> "请认真阅读用户协议并勾选".equals(ShadowToast.getTextOfLatestToast()));

        addAddress();
        com.obdenix.uubaoku.module.order.activity.OverseaOderActivity again =
                launch(com.obdenix.uubaoku.module.order.activity.OverseaOderActivity.class, in);
        waitFor("address", () -> text(again, R.id.tet_addressNameAndMobileTv).contains("张三"));
        assertEquals("￥3.99", text(again, R.id.tet_Tv_suifeee));
        again.findViewById(R.id.tet_submit).performClick();
        waitFor("order made", () -> orders().size() == 1);
        assertEquals("5", String.valueOf(orders().get(0).get("OrderType")));
        assertEquals("0", String.valueOf(orders().get(0).get("PayStatus")));
        assertEquals(43.89, Double.parseDouble(String.valueOf(orders().get(0).get("OrderAmount"))), 0.001);
    }

    /** A phone recharge makes an unpaid recharge order paid online, whose detail shows the number. */
    @Test
    public void rechargePhoneBill() {
        Intent in = new Intent().putExtra("phone", "13800000001").putExtra("RechargeID", "901") // as RechargeActivity starts it
                .putExtra("payPrice", "49.8").putExtra("rechargeType", "1");
        com.obdenix.uubaoku.module.order.activity.RechargeOderActivity pay =
                launch(com.obdenix.uubaoku.module.order.activity.RechargeOderActivity.class, in);
        waitFor("settled", () -> text(pay, R.id.tet_balanceTv).startsWith("(当前囤货金"));
        pay.findViewById(R.id.tet_pay_submit).performClick();
        waitFor("order made", () -> orders().size() == 1);
        Map<String, Object> order = orders().get(0);
        assertEquals("10", String.valueOf(order.get("OrderType")));
        assertEquals("0", String.valueOf(order.get("PayStatus")));

        com.obdenix.uubaoku.module.order.activity.RechargeOderDatilActivity detail =
                launch(com.obdenix.uubaoku.module.order.activity.RechargeOderDatilActivity.class,
                        new Intent().putExtra("oderNo", (String) order.get("OrderNO")));
        waitFor("detail", () -> text(detail, R.id.tet_phone).contains("13800000001"));
    }

    /** A reason picked in a dismissed sheet isn't sent; the recharge order is cancelled with the one shown ticked. */
    @Test
    public void cancelRechargeWithShownReason() {
        ServiceFactory.getMainApi().createChargeOrder(USER, "901", "13800000001", "49.8", "0", "0", "", "49.8", "1").toBlocking().first();
        Map<String, Object> order = orders().get(0);
        com.obdenix.uubaoku.module.order.activity.RechargeOderDatilActivity detail =
                launch(com.obdenix.uubaoku.module.order.activity.RechargeOderDatilActivity.class,
                        new Intent().putExtra("oderNo", (String) order.get("OrderNO")));
        waitFor("detail", () -> text(detail, R.id.tet_phone).contains("13800000001"));
        detail.findViewById(R.id.tet_quxiao).performClick();
        android.widget.ListView reasons = ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        reasons.performItemClick(reasons.getAdapter().getView(2, null, reasons), 2, 2);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        detail.findViewById(R.id.tet_quxiao).performClick();
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("cancelled", () -> "2".equals(String.valueOf(order.get("OrderStatus"))));
        assertEquals("我不想买了", order.get("CancelReason"));
    }

    /** A special-price group's spec 确定 opens the order screen, whose submit makes an unpaid group order and opens payment. */
    @Test
    public void orderGroupBuyItem() {
        addAddress();
        Store.table("coreUsers").add(new java.util.HashMap<>(java.util.Map.of("UserId", USER, "token", "t-order", "NickName", USER)));
        Intent group = new Intent().putExtra("promotionId", "801").putExtra("goodsId", "6001").putExtra("teamType", "1")
                .putExtra("goodname", "特价抱枕").putExtra("ImageUrl", "").putExtra("TeamBuyPrice", "19.9").putExtra("TeamBuyNum", "2").putExtra("jointype", "1"); // 开团 on the goods detail
        com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity spec =
                launch(com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity.class, group);
        waitFor("spec", () -> text(spec, R.id.goods_stockNum).equals("库存10"));
        spec.findViewById(R.id.but_sure).performClick();
        com.obdenix.uubaoku.module.order.activity.OderActivity order =
                follow(spec, com.obdenix.uubaoku.module.order.activity.OderActivity.class);
        waitFor("address", () -> text(order, R.id.tet_addressNameAndMobileTv).contains("张三"));
        order.findViewById(R.id.btn_submitBtn).performClick();
        waitFor("order made", () -> orders().size() == 1);
        assertEquals("9", String.valueOf(orders().get(0).get("OrderType")));
        assertEquals("0", String.valueOf(orders().get(0).get("PayStatus")));
        waitFor("pay screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(OrderOnlinePayActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A group order taken by the buyer (自提) with no address saved: 提交 opens the address editor instead of failing. */
    @Test
    public void ownTakeOrderAsksForAddress() {
        Store.table("coreUsers").add(new java.util.HashMap<>(java.util.Map.of("UserId", USER, "token", "t-order", "NickName", USER)));
        Intent group = new Intent().putExtra("promotionId", "801").putExtra("goodsId", "6001").putExtra("teamType", "1")
                .putExtra("goodname", "特价抱枕").putExtra("ImageUrl", "").putExtra("TeamBuyPrice", "19.9").putExtra("TeamBuyNum", "2").putExtra("jointype", "1");
        com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity spec =
                launch(com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity.class, group);
        waitFor("spec", () -> text(spec, R.id.goods_stockNum).equals("库存10"));
        spec.findViewById(R.id.but_sure).performClick();
        com.obdenix.uubaoku.module.order.activity.OderActivity order =
                follow(spec, com.obdenix.uubaoku.module.order.activity.OderActivity.class);
        order.findViewById(R.id.lay_ownTakeAddressContainerLL).performClick();
        waitFor("own take chosen", () -> order.findViewById(R.id.lay_ownTakeContainerLL).getVisibility() == android.view.View.VISIBLE);
        ((TextView) order.findViewById(R.id.edit_ownTakeNameEdt)).setText("李四");
        ((TextView) order.findViewById(R.id.edit_ownTakeMobileEdt)).setText("13800000002");
        order.findViewById(R.id.btn_submitBtn).performClick();
        waitFor("address editor", () -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals(com.obdenix.uubaoku.module.my.activity.AddressEditActivity.class.getName(),
                shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertTrue(orders().isEmpty());
    }
}
