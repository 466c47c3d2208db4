/*
 * Exercises the spec popup opened from a plain goods detail. openPopup marks the goods as type 0,
 * opens its detail, taps 加入购物车, and returns the popup's content view once its SKU has loaded. Each
 * test then taps inside that view and checks the orderCart rows or the toasts that follow. The
 * popup is found through Robolectric's record of the latest popup window, and a new one is told
 * apart by comparing it with the window recorded before the tap. goodsItems rows are edited before
 * openPopup so the popup reads the edited values.
 */
package com.obdenix.uubaoku.module.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.goods.activity.NewGoodsDetailActivity;
import com.obdenix.uubaoku.module.order.activity.CartOrderActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The shared spec popup (SKU and quantity, then cart or buy). */
public class SpecPopupJobsTest extends GroupTestSupport {

    /** The goods detail of a plain goods item (type 0), its 加入购物车 tapped: the spec popup once loaded. */
    static View openPopup(String goodsId) {
        // The type is set on the live seed row before the detail loads it.
        Store.find("goodsItems", "GoodsId", goodsId).put("GoodsType", 0);
        // The detail receives a UUGoods as the "uugoods" extra, with only GoodsId filled in.
        UUGoods g = new UUGoods();
        g.GoodsId = goodsId;
        NewGoodsDetailActivity detail = launch(NewGoodsDetailActivity.class, new Intent().putExtra("uugoods", g));
        // Waiting for the goods name means the 加入购物车 tap hits a loaded page.
        waitFor("the goods", () -> GroupTestSupport.text(detail, R.id.tet_goods_name).length() > 0);
        // Records the current popup window. A test may open several popups, and
        // getLatestPopupWindow would otherwise still return the old one.
        android.widget.PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        detail.findViewById(R.id.tet_addcart).performClick();
        // The wait ends only when the latest popup window is a different object from the one
        // recorded.
        waitFor("the popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The stock text fills in only after the SKU arrives, so the view returned is fully
        // loaded.
        waitFor("the SKU", () -> textOf(pop, R.id.goods_stockNum_guige_tocard).length() > 0);
        return pop;
    }

    /**
     * Casts to TextView, which also covers the EditText quantity field.
     */
    static String textOf(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** The popup shows the SKU, and the chosen quantity goes into the cart. */
    @Test
    public void specPopupAddsToCart() {
        login("u-me", "");
        View pop = openPopup("5101");
        // Goods 5101's default SKU has 20 in stock.
        assertEquals("库存20件", textOf(pop, R.id.goods_stockNum_guige_tocard));
        assertEquals("已选 “蓝色”", textOf(pop, R.id.goods_spec_guige_tocard));
        pop.findViewById(R.id.img_add_guige_tocard).performClick();
        // One + from the starting 1 gives 2.
        assertEquals("2", textOf(pop, R.id.goods_num_guige_tocard));
        pop.findViewById(R.id.btn_tocart).performClick();
        waitFor("the cart line", () -> !Store.table("orderCart").isEmpty());
        Map<String, Object> line = Store.table("orderCart").get(0);
        // The cart line carries SKU 71011 and the quantity 2 chosen above.
        assertEquals("71011", String.valueOf(line.get("SKUID")));
        assertEquals(2, ((Number) line.get("CartNum")).intValue());
    }

    /** 立即购买 makes the chosen quantity the one selected cart line and opens the checkout. */
    @Test
    public void buyNowOpensCheckout() {
        login("10001", "13800000000");
        View pop = openPopup("5101");
        pop.findViewById(R.id.img_add_guige_tocard).performClick();
        pop.findViewById(R.id.btn_buy).performClick();
        waitFor("the checkout", () -> {
            // The application shadow queues started activities, and each getNextStartedActivity
            // call removes one. The loop drains intents until the checkout appears, and returns
            // false to keep waiting while the queue is empty.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (CartOrderActivity.class.getName().equals(i.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        });
        Map<String, Object> line = Store.find("orderCart", "SKUID", "71011");
        assertEquals(2, ((Number) line.get("CartNum")).intValue());
        // IsSelected true marks this as the line the checkout buys.
        assertEquals(true, line.get("IsSelected"));
    }

    /** A tapped spec option is at once the one marked, while the popup asks for its SKU. */
    @Test
    public void tappedSpecIsMarked() {
        login("u-me", "");
        // Three options are seeded, so tapping the middle one leaves an unmarked option on each
        // side of it.
        Store.find("goodsItems", "GoodsId", "5101").put("Specs", java.util.Arrays.asList("蓝色", "红色", "白色"));
        View pop = openPopup("5101");
        // Row 0 of the spec list holds a flow layout with one child per option.
        android.view.ViewGroup tags = (android.view.ViewGroup) row(pop.findViewById(R.id.contentRv_guige_tocard), 0)
                .findViewById(R.id.flowlayout_guige);
        // Keeps the current view of option 1, so a rebuild of the options can be detected later.
        View shown = tags.getChildAt(1);
        com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.lock(); // a slow network: the SKU of 红色 is not in yet
        try {
            // The tap happens while the server holds its answer.
            tag(tags, 1).performClick();
            // The tapped option takes the marked text colour at once, before any answer, and
            // options 0 and 2 keep the unmarked colour.
            assertEquals(0xFFFFFFFF, tag(tags, 1).getCurrentTextColor());
            assertEquals(0xFF333333, tag(tags, 0).getCurrentTextColor());
            assertEquals(0xFF333333, tag(tags, 2).getCurrentTextColor());
        } finally {
            // Unlocking in finally lets the server answer even if an assertion failed, so later
            // waits can proceed.
            com.obdenix.uubaoku.stubserver.StubServer.ANSWERING.unlock();
        }
        // Once the answer arrives, the options are rebuilt as new views. The wait needs a new
        // child at index 1 that is still marked, so the redraw keeps the tapped choice.
        waitFor("the options drawn again from the answer", () -> tags.getChildAt(1) != shown
                && tag(tags, 1).getCurrentTextColor() == 0xFFFFFFFF);
    }

    /**
     * Each option is a ViewGroup wrapping its label, and the label TextView is its first child.
     */
    static android.widget.TextView tag(android.view.ViewGroup tags, int i) {
        return (android.widget.TextView) ((android.view.ViewGroup) tags.getChildAt(i)).getChildAt(0);
    }

    /** The quantity stays between 1 and the stock; a SKU out of stock can't be added. */
    @Test
    public void quantityAndStockRules() {
        login("u-me", "");
        // Goods 5102's SKU has a stock of 5.
        View pop = openPopup("5102");
        // The quantity starts at 1, so − is refused with a toast and the quantity does not change.
        pop.findViewById(R.id.img_reduce_guige_tocard).performClick();
        assertTrue(toasted("该宝贝不能减少了呦~"));
        EditText num = pop.findViewById(R.id.goods_num_guige_tocard);
        // Typing 9 against a stock of 5 is refused with a toast, and the field is reset to the
        // stock, 5.
        num.setText("9");
        assertTrue(toasted("不能超过库存数量"));
        assertEquals("5", num.getText().toString());

        Map<String, Object> item = Store.find("goodsItems", "GoodsId", "5101");
        Map<String, Object> sku = new java.util.LinkedHashMap<>((Map<String, Object>) item.get("DefaultSKUID")); // the seed's own map stays
        sku.put("StockNum", 0);
        // Storing the copy in the item makes the next popup load a SKU with zero stock.
        item.put("DefaultSKUID", sku);
        View empty = openPopup("5101");
        // With zero stock, 补货中 replaces the stock count.
        assertEquals("补货中", textOf(empty, R.id.goods_stockNum_guige_tocard));
        empty.findViewById(R.id.btn_tocart).performClick();
        waitFor("the out-of-stock toast", () -> toasted("小主勿急,正在补货中！"));
        // The refused add leaves orderCart without any line.
        assertTrue(Store.table("orderCart").isEmpty());
    }
}
