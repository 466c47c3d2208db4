/*
 * Tests take-away check-out and the order remark screen under Robolectric against the stub
 * server's Store. takeawayShop puts one dish line in the cart and opens the menu as type 1. The
 * address test follows the go-pay button into check-out, tries to submit without an address, then
 * opens the address popup and fills in the add-address screen. It feeds the map's and the
 * add-address screen's results back by hand with receiveResult, then checks the order row and the
 * pay intent that submit starts. The remark test checks that a ready-made phrase is appended to a
 * remark passed in.
 */
package com.obdenix.uubaoku.module.catering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.module.catering.activity.CateringActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringAddAddressActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringMapActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringOnlinePayActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringReamrkActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringTakeOutActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Take-away check-out, with a delivery address added on the way. */
public class TakeoutJobsTest extends CateringTestSupport {

    /** The take-away menu as a takeaway link opens it (type 1), with 30 yuan of dishes in the cart. */
    static CateringActivity takeawayShop() {
        // Puts one dish line in the cart before opening the menu, so the cart bar has something to
        // show and the go-pay button can go on.
        ServiceFactory.getConfigApi().addCart(USER, "310101", "1", "2", "").toBlocking().first();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CateringActivity.class).putExtra("type", 1).putExtra("xiukeId", SHOP);
        CateringActivity shop = launch(CateringActivity.class, i);
        // Returns only once the cart bar reads one line, so callers click go-pay after the cart
        // has loaded.
        waitFor("the cart bar", () -> text(shop, R.id.tv_catering_orderfood_cartsize).equals("1"));
        return shop;
    }

    /** Without an address the order can't go; an address added from the check-out lets it go to payment. */
    @Test
    public void takeawayNeedsAddressThenGoesToPayment() {
        CateringActivity shop = takeawayShop();
        shop.findViewById(R.id.tv_fragment_orderfood_gopay).performClick();
        CateringTakeOutActivity checkout = follow(shop, CateringTakeOutActivity.class);
        // Waits for the first goods row, so check-out has loaded before submit is tried.
        waitFor("the settle page", () -> row(checkout.findViewById(R.id.rv_catering_takeout_goodinfo), 0) != null);

        checkout.findViewById(R.id.tv_catering_takeout_submit).performClick();
        // With no address chosen, submit stops at this toast and starts nothing.
        waitFor("the no-address toast", () -> toasted("请选择收货地址"));

        // the settle page stops at a hidden colour before it sorts the addresses, so the address row opens the address list
        checkout.findViewById(R.id.rl_catering_takeout_address).performClick();
        // The address row shows its list as a popup window, the latest one the application has
        // shown.
        PopupWindow addresses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        addresses.getContentView().findViewById(R.id.rl_item_pop_address_cancel).performClick();
        // The popup's add row starts the add-address screen. The test launches that intent itself
        // and keeps it, to answer check-out with its result later.
        Intent addIntent = waitStarted(checkout);
        CateringAddAddressActivity add = launch(CateringAddAddressActivity.class, addIntent);
        ((EditText) add.findViewById(R.id.nameEdt)).setText("张三");
        ((EditText) add.findViewById(R.id.mobileEdt)).setText("1380000");
        add.findViewById(R.id.saveBtn).performClick();
        // A seven-digit mobile number is refused before anything else on the form is checked.
        assertTrue(toasted("手机号填写错误"));
        ((EditText) add.findViewById(R.id.mobileEdt)).setText("13900000000");
        ((EditText) add.findViewById(R.id.streetEdt)).setText("3号楼201");
        add.findViewById(R.id.saveBtn).performClick();
        // Name, a valid mobile and a street are not enough. Without a point picked on the map the
        // form is still incomplete.
        assertTrue(toasted("请补全信息"));

        // the point picked on the map comes back as the map screen returns it
        add.findViewById(R.id.ll_catering_addaddress_addresscontent).performClick();
        Intent mapIntent = shadowOf(add).getNextStartedActivity();
        assertEquals(CateringMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        // Answers the map's request as the map screen would, with an address, a longitude/latitude
        // pair and isOutRange 0.
        shadowOf(add).receiveResult(mapIntent, Activity.RESULT_OK,
                new Intent().putExtra("address", "文三路100号").putExtra("position", "[120.15,30.28]").putExtra("isOutRange", 0));
        add.findViewById(R.id.saveBtn).performClick();
        waitFor("the saved toast", () -> toasted("保存成功"));
        // The save reaches the server: one address row is stored, with the corrected mobile
        // number.
        assertEquals(1, rows("cateringAddresses").size());
        assertEquals("13900000000", rows("cateringAddresses").get(0).get("Mobile"));

        // Gives check-out the add-address screen's own result intent for the request it started,
        // so check-out takes the new address.
        shadowOf(checkout).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // Waits just over a second before the second submit tap, the same spacing PaymentJobsTest
        // uses where a submit button drops a repeat tap within 1 s.
        pause(1100);
        checkout.findViewById(R.id.tv_catering_takeout_submit).performClick();
        Intent pay = waitStarted(checkout);
        assertEquals(CateringOnlinePayActivity.class.getName(), pay.getComponent().getClassName());
        // The menu's type 1 is passed on to the pay screen, while the order row stores OrderType
        // 2.
        assertEquals(1, pay.getIntExtra("type", -1));
        Map<String, Object> order = rows("cateringOrders").get(0);
        assertEquals(2, ((Number) order.get("OrderType")).intValue());
        // Both ids go through String.valueOf, so a number in one row and a string in the other
        // still match when they hold the same digits.
        assertEquals(String.valueOf(rows("cateringAddresses").get(0).get("AddressId")), String.valueOf(order.get("AddressId")));
    }

    /** The check-out's remark, opened again, keeps what was written when a ready-made phrase is added. */
    @Test
    public void remarkPhraseAddsToWrittenRemark() {
        CateringReamrkActivity remark = launch(CateringReamrkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringReamrkActivity.class).putExtra("remark", "不要辣"));
        ((ViewGroup) remark.findViewById(R.id.fl_catering_remark)).getChildAt(5).performClick();
        // The phrase is appended after a comma. "不要辣" plus "多点醋" gives "不要辣,多点醋".
        assertEquals("不要辣,多点醋", text(remark, R.id.et_catering_remark));
        // The counter is the remark's length out of 30: 3 + 1 + 3 = 7 characters.
        assertEquals("7/30", text(remark, R.id.tv_catering_remark_size));
    }
}
