package com.obdenix.uubaoku.module.catering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.module.base.activity.ScanActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringOnlinePayActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringVerifSettleActivity;

import java.util.Map;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.catering.activity.CateringActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringFoodDetailActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringGroupActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringGroupGoodsDetailActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringLocaleFoodActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** A table's QR code opens the shop's ordering page, dishes go into the cart. */
public class OrderingJobsTest extends CateringTestSupport {

    /** Scanning a table code opens the menu; adding a dish twice puts 2 in the cart, on the bar and on the server. */
    @Test
    public void tableCodeOpensMenuAndFillsCart() {
        CateringActivity shop = scanned(TABLE);
        waitFor("the shop name", () -> text(shop, R.id.tv_catering_dianpu_name).equals("小满食堂"));

        RecyclerView menu = shop.findViewById(R.id.rv_fragment_orderfood_normal);
        View dish = row(menu, 0);
        assertEquals("宫保鸡丁", text(dish, R.id.tv_catering_normal_name));
        dish.findViewById(R.id.rl_catering_normalgood_addcart).performClick();
        waitFor("one dish in the cart", () -> text(shop, R.id.tv_catering_orderfood_cartsize).equals("1"));
        row(menu, 0).findViewById(R.id.rl_catering_normalgood_addcart).performClick();
        waitFor("two dishes in the cart", () -> text(shop, R.id.tv_catering_orderfood_cartsize).equals("2"));

        assertEquals(1, rows("cateringCart").size());
        assertEquals(2, ((Number) rows("cateringCart").get(0).get("GoodsNum")).intValue());

        shop.findViewById(R.id.tv_fragment_orderfood_gopay).performClick();
        Intent next = waitStarted(shop);
        assertEquals(CateringLocaleFoodActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a8", next.getStringExtra("seatNo"));
        assertEquals(SHOP, next.getStringExtra("xiukeId"));
    }

    /** The cart popup shows how far the cart is from the shop's 满50减8, and 清空 empties the cart on the server. */
    @Test
    public void cartPopupShowsTipAndClears() {
        ServiceFactory.getConfigApi().addCart(USER, "310101", "1", "1", "").toBlocking().first();
        CateringActivity shop = scanned(TABLE);
        waitFor("the cart bar", () -> text(shop, R.id.tv_catering_orderfood_cartsize).equals("1"));
        shop.findViewById(R.id.img_catering_shoppingcar).performClick();
        View cart = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("再买", text(cart, R.id.tv_catering_cart_black1));
        assertEquals("22.0元", text(cart, R.id.tv_catering_cart_yellow1));
        assertEquals("8.0元", text(cart, R.id.tv_catering_cart_yellow2));
        assertTrue(visibleText(row(cart.findViewById(R.id.rv_catering_cartlist), 0)).contains("宫保鸡丁"));
        cart.findViewById(R.id.tv_catering_cart_qingkong).performClick();
        waitFor("the cart emptied", () -> rows("cateringCart").isEmpty());
        waitFor("the cart bar emptied", () -> text(shop, R.id.tv_catering_orderfood_totaltag).equals("购物车是空的"));
    }

    /** A coupon of the strip is claimed once; a one-per-user coupon can't be claimed twice. */
    @Test
    public void couponStripClaimsOnce() {
        CateringActivity shop = scanned(TABLE);
        RecyclerView strip = shop.findViewById(R.id.rv_catering_group_coupon);
        View first = row(strip, 0);
        assertEquals("领取", text(first, R.id.tv_item_catering_coupon_check));
        first.findViewById(R.id.tv_item_catering_coupon_check).performClick();
        waitFor("the claimed toast", () -> toasted("已领取"));
        assertEquals(1, rows("cateringUserCoupons").size());
        assertEquals("已领", text(row(strip, 0), R.id.tv_item_catering_coupon_check));
        row(strip, 0).findViewById(R.id.tv_item_catering_coupon_check).performClick();
        pause(300);
        assertEquals("a claimed one-per-user coupon isn't asked for again", 1, rows("cateringUserCoupons").size());
    }

    /** A dish opened from the menu is added with the spec chosen in its spec popup. */
    @Test
    public void dishDetailAddsChosenSpec() {
        CateringActivity shop = scanned(TABLE);
        View fish = row(shop.findViewById(R.id.rv_fragment_orderfood_normal), 1);
        assertEquals("水煮鱼", text(fish, R.id.tv_catering_normal_name));
        fish.findViewById(R.id.img_catering_normal_good).performClick();
        CateringFoodDetailActivity detail = follow(shop, CateringFoodDetailActivity.class);
        waitFor("the dish", () -> text(detail, R.id.tv_catering_fooddetail_goodname).equals("水煮鱼"));
        pause(1000); // the specs load beside the dish and show nothing until the popup opens

        detail.findViewById(R.id.tv_catering_gooddetail_cart).performClick();
        View spec = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View big = row(spec.findViewById(R.id.rv_catering_gooddetail_cart_spec), 1);
        assertEquals("大份", text(big, R.id.tv_item_cateringspec_item));
        big.performClick();
        waitFor("the big portion's price", () -> text(spec, R.id.tv_catering_gooddetail_cart_price).equals("￥58.00"));
        spec.findViewById(R.id.btn_dismiss).performClick();
        waitFor("the dish in the cart", () -> rows("cateringCart").size() == 1);
        assertEquals("310202", String.valueOf(((Number) rows("cateringCart").get(0).get("Skuid")).longValue()));
    }

    /** The dine-in check-out asks for a valid phone, then creates the order and opens online payment for it. */
    @Test
    public void dineInCheckoutCreatesOrderAndOpensPayment() {
        ServiceFactory.getConfigApi().addCart(USER, "310101", "2", "1", "").toBlocking().first();
        CateringActivity shop = scanned(TABLE);
        waitFor("the cart bar", () -> text(shop, R.id.tv_catering_orderfood_cartsize).equals("2"));
        shop.findViewById(R.id.tv_fragment_orderfood_gopay).performClick();
        CateringLocaleFoodActivity checkout = follow(shop, CateringLocaleFoodActivity.class);
        View dishRow = row(checkout.findViewById(R.id.rv_catering_localefood_goodinfo), 0);
        assertTrue(visibleText(dishRow).contains("宫保鸡丁"));

        EditText phone = checkout.findViewById(R.id.et_catering_locale_food_phone);
        View submit = checkout.findViewById(R.id.tv_catering_localefood_submit);
        submit.performClick();
        waitFor("the empty-phone toast", () -> toasted("请填写联系人手机号码"));
        phone.setText("1380000");
        pause(1100);
        submit.performClick();
        waitFor("the bad-phone toast", () -> toasted("请填写正确的手机号码"));
        phone.setText("13800000000");
        pause(1100);
        submit.performClick();
        Intent pay = waitStarted(checkout);
        assertEquals(CateringOnlinePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, rows("cateringOrders").size());
        Map<String, Object> order = rows("cateringOrders").get(0);
        assertEquals(order.get("OrderNO"), pay.getStringExtra("orderNo"));
        // two dishes at 28 make 56, less the shop's 满50减8
        assertEquals(48.0, Double.parseDouble(pay.getStringExtra("payMoney")), 0.001);
        assertEquals(0, ((Number) order.get("PayStatus")).intValue());
        assertTrue("the cart is emptied", rows("cateringCart").isEmpty());
    }

    /** Ordering ahead for pickup (type 2) creates a pickup order and opens payment of type 2. */
    @Test
    public void pickupOrderGoesToPayment() {
        ServiceFactory.getConfigApi().addCart(USER, "320101", "3", "3", "").toBlocking().first();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CateringActivity.class).putExtra("type", 2).putExtra("xiukeId", SHOP);
        CateringActivity shop = launch(CateringActivity.class, i);
        waitFor("the cart bar", () -> text(shop, R.id.tv_catering_orderfood_cartsize).equals("3"));
        shop.findViewById(R.id.tv_fragment_orderfood_gopay).performClick();
        CateringVerifSettleActivity settle = follow(shop, CateringVerifSettleActivity.class);
        row(settle.findViewById(R.id.rv_catering_verifsettle_goodinfo), 0);
        // the phone comes filled with the user's; cleared, the order can't go
        EditText phone = settle.findViewById(R.id.et_catering_locale_food_phone);
        assertEquals("13800000000", phone.getText().toString());
        phone.setText("");
        settle.findViewById(R.id.tv_catering_verifsettle_submit).performClick();
        waitFor("the empty-phone toast", () -> toasted("请填写联系人手机号码"));
        phone.setText("13800000000");
        pause(1100);
        settle.findViewById(R.id.tv_catering_verifsettle_submit).performClick();
        Intent pay = waitStarted(settle);
        assertEquals(CateringOnlinePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("type", -1));
        // three rice bowls at 2 each, no 满减 on pickup orders
        assertEquals(6.0, Double.parseDouble(pay.getStringExtra("payMoney")), 0.001);
        assertEquals(3, ((Number) rows("cateringOrders").get(0).get("OrderType")).intValue());
    }

    /** A table's QR code: …/diancan/index/{shop}/seat/{seat}. */
    static final String TABLE = "https://dc.shop.example/diancan/index/" + SHOP + "/seat/A8";

    /** Scans a code in ScanActivity (as the scanner hands it over) and follows it to the ordering page it opens. */
    static CateringActivity scanned(String url) {
        ScanActivity scan = launch(ScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class));
        scan.onScanQRCodeSuccess(url);
        return follow(scan, CateringActivity.class);
    }

    /** Scan ordering's rule: a shop without scan ordering says so and closes. */
    @Test
    public void shopWithoutDineInCloses() {
        Intent i = new Intent().putExtra("type", 0).putExtra("xiukeId", "2002").putExtra("seatNo", "B1");
        CateringActivity shop = launch(CateringActivity.class, i.setClass(org.robolectric.RuntimeEnvironment.getApplication(), CateringActivity.class));
        waitFor("the screen to close", shop::isFinishing);
        assertTrue(toasted("商家未开启扫码点餐功能"));
    }

    /** 月售: the dish's pieces in this month's paid orders (one paid in 2020 left out); 已售: the meal's pieces in paid orders. */
    @Test
    public void salesArePaidPieces() {
        for (int n : new int[] {2, 1}) {
            ServiceFactory.getConfigApi().addCart(USER, "310101", String.valueOf(n), "1", "").toBlocking().first();
            ServiceFactory.getConfigApi().createDianCanOrder(USER, SHOP, "a8", "1", "0", "0", String.valueOf(28.0 * n),
                    String.valueOf(28.0 * n), 0, "", "0", "", "", "13800000000", "").toBlocking().first();
        }
        ServiceFactory.getConfigApi().tuanGouCreateOrder(USER, 5001, "", 0, 0, 196, 196, 0, 0, "", "", "1", 2, "").toBlocking().first();
        rows("cateringOrders").forEach(o -> o.put("PayStatus", 1)); // paid (the pay stand-ins never pay, so the test marks it)
        rows("cateringOrders").get(1).put("CreateTime", "2020-01-01 12:00:00");

        CateringActivity shop = scanned(TABLE);
        assertEquals("月售2", text(row(shop.findViewById(R.id.rv_fragment_orderfood_normal), 0), R.id.tv_catering_normal_countmonth));
        CateringGroupActivity meals = launch(CateringGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringGroupActivity.class).putExtra("xiukeId", SHOP));
        row(meals.findViewById(R.id.rv_catering_group), 0).performClick();
        CateringGroupGoodsDetailActivity detail = launch(CateringGroupGoodsDetailActivity.class, waitStarted(meals));
        waitFor("the meals sold", () -> text(detail, R.id.tv_catering_gooddetail_cart).equals("已售  2"));
    }
}
