package com.obdenix.uubaoku.module.catering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.module.catering.activity.CateringActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringCloudMapSearchActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringSafeInfoActivity;
import com.obdenix.uubaoku.module.xiukeshop.redirect.RedirectHandler;
import com.obdenix.uubaoku.module.catering.model.CloudSearchItem;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The ordering page's rules (starting price, closed shop, table number) and the restaurant search. */
public class OrderingRulesTest extends CateringTestSupport {

    static CateringActivity open(int type, String seat) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CateringActivity.class)
                .putExtra("type", type).putExtra("xiukeId", SHOP).putExtra("seatNo", seat);
        return launch(CateringActivity.class, i);
    }

    /** Take-away below the shop's starting price (20) shows what is missing and doesn't go on. */
    @Test
    public void takeawayBelowStartingPriceWaits() {
        ServiceFactory.getConfigApi().addCart(USER, "320101", "2", "2", "").toBlocking().first();
        CateringActivity shop = open(1, null);
        waitFor("the short-by label", () -> text(shop, R.id.tv_fragment_orderfood_gopay).equals("还差￥16.0起送"));
        shop.findViewById(R.id.tv_fragment_orderfood_gopay).performClick();
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    /** A resting shop warns on opening and refuses to take the order. */
    @Test
    public void restingShopRefusesOrder() {
        ServiceFactory.getConfigApi().addCart(USER, "310101", "1", "1", "").toBlocking().first();
        Store.find("cateringShops", "XiukeId", SHOP).put("IsBusiness", 0);
        CateringActivity shop = open(0, "a8");
        waitFor("the closed notice", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(visibleText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("商家休息中无法接单"));
        waitFor("the cart bar", () -> text(shop, R.id.tv_catering_orderfood_cartsize).equals("1"));
        shop.findViewById(R.id.tv_fragment_orderfood_gopay).performClick();
        assertTrue(toasted("商家休息中暂时无法接单"));
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    /** A shop whose menu classes hold no dishes yet still opens its ordering page and loads the cart bar. */
    @Test
    public void shopWithoutDishesOpens() {
        rows("cateringGoods").clear();
        CateringActivity shop = open(0, "a8");
        waitFor("the cart bar", () -> text(shop, R.id.tv_catering_orderfood_totaltag).equals("购物车是空的"));
    }

    /** Dine-in without a table number asks for the table's code. */
    @Test
    public void dineInNeedsTable() {
        ServiceFactory.getConfigApi().addCart(USER, "310101", "1", "1", "").toBlocking().first();
        CateringActivity shop = open(0, "");
        waitFor("the cart bar", () -> text(shop, R.id.tv_catering_orderfood_cartsize).equals("1"));
        shop.findViewById(R.id.tv_fragment_orderfood_gopay).performClick();
        assertTrue(toasted("请扫描二维码获取餐位"));
    }

    /** A shop's licence link opens its food-safety page for that shop. */
    @Test
    public void licenceLinkOpensSafetyPage() {
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        RedirectHandler.handleRedirect(host, "https://m.shop.example/catering/GetLicense", SHOP, "");
        Intent next = shadowOf(host).peekNextStartedActivity();
        assertEquals(SHOP, next.getStringExtra("id"));
        CateringSafeInfoActivity page = follow(host, CateringSafeInfoActivity.class);
        assertEquals("食品安全档案", text(page, R.id.tv_title));
    }

    /** A shop with no licence picture uploaded still opens its food-safety page, with the permit picture. */
    @Test
    public void safetyPageWithoutLicencePicture() {
        Store.find("cateringShops", "XiukeId", SHOP).put("BussinessLicenceImage", "");
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        RedirectHandler.handleRedirect(host, "https://m.shop.example/catering/GetLicense", SHOP, "");
        CateringSafeInfoActivity page = follow(host, CateringSafeInfoActivity.class);
        waitFor("the shop's pictures", () -> page.findViewById(R.id.img_catering_safeinfo_2).getTag() != null);
        assertEquals("食品安全档案", text(page, R.id.tv_title));
    }

    /** A keyword search hands the found restaurants back to the map; none found shows the empty view. */
    @Test
    public void searchFindsRestaurants() {
        CateringCloudMapSearchActivity search = launch(CateringCloudMapSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringCloudMapSearchActivity.class).putExtra("city", "杭州"));
        EditText box = search.findViewById(R.id.edittext_gray);
        box.setText("火锅");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the empty view", () -> search.findViewById(R.id.lay_no_data_noset).getVisibility() == android.view.View.VISIBLE);
        box.setText("水煮鱼");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the result handed back", search::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        ArrayList<CloudSearchItem> found = shadowOf(search).getResultIntent().getParcelableArrayListExtra("cloudList");
        assertEquals(1, found.size());
        assertEquals("小满食堂", found.get(0).get_name());
    }
}
