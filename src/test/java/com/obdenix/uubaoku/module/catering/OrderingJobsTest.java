package com.obdenix.uubaoku.module.catering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.module.catering.activity.CateringOnlinePayActivity;

import java.util.Map;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.catering.activity.CateringActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringLocaleFoodActivity;

import org.junit.Test;

/** Jobs 1 and 4: a table's QR code opens the shop's ordering page, dishes go into the cart. */
public class OrderingJobsTest extends CateringTestSupport {

    /** Job 1: scanning a table code opens the menu; adding a dish twice puts 2 in the cart, on the bar and on the server. */
    @Test
    public void tableCodeOpensMenuAndFillsCart() {
        CateringActivity shop = launch(CateringActivity.class, scanned("https://dc.shop.example/xiaochengxu/diancan/index/" + SHOP + "/seat/A8"));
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

    /** Job 4: the dine-in check-out asks for a valid phone, then creates the order and opens online payment for it. */
    @Test
    public void dineInCheckoutCreatesOrderAndOpensPayment() {
        ServiceFactory.getConfigApi().addCart(USER, "310101", "2", "1", "").toBlocking().first();
        CateringActivity shop = launch(CateringActivity.class, scanned("https://dc.shop.example/xiaochengxu/diancan/index/" + SHOP + "/seat/A8"));
        waitFor("the cart bar", () -> text(shop, R.id.tv_catering_orderfood_cartsize).equals("2"));
        shop.findViewById(R.id.tv_fragment_orderfood_gopay).performClick();
        CateringLocaleFoodActivity checkout = follow(shop, CateringLocaleFoodActivity.class);
        waitFor("the settled dishes", () -> visibleText(checkout.getWindow().getDecorView()).contains("宫保鸡丁"));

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
        assertEquals(56.0, Double.parseDouble(pay.getStringExtra("payMoney")), 0.001);
        assertEquals(0, ((Number) order.get("PayStatus")).intValue());
        assertTrue("the cart is emptied", rows("cateringCart").isEmpty());
    }

    /** The intent ScanActivity.onScanQRCodeSuccess builds for a table code (…/diancan/…/{shop}/seat/{seat}). */
    static Intent scanned(String url) {
        String[] split = url.toLowerCase().split("/");
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CateringActivity.class)
                .putExtra("type", 0).putExtra("xiukeId", split[split.length - 3]).putExtra("seatNo", split[split.length - 1]);
    }

    /** Job 1's rule: a shop without scan ordering says so and closes. */
    @Test
    public void shopWithoutDineInCloses() {
        Intent i = new Intent().putExtra("type", 0).putExtra("xiukeId", "2002").putExtra("seatNo", "B1");
        CateringActivity shop = launch(CateringActivity.class, i.setClass(org.robolectric.RuntimeEnvironment.getApplication(), CateringActivity.class));
        waitFor("the screen to close", shop::isFinishing);
        assertTrue(toasted("商家未开启扫码点餐功能"));
    }
}
