package com.obdenix.uubaoku.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.goods.activity.EvaluationListActivity;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.goods.activity.NewGoodsDetailActivity;
import com.obdenix.uubaoku.module.goods.groupbuy.NYuanBuyFragment;
import com.obdenix.uubaoku.module.my.activity.AppraiseOrderFormActivity;
import com.obdenix.uubaoku.module.my.activity.MyFavoritesActivity;
import com.obdenix.uubaoku.module.newmain.activity.OrderEvaluateActivity;
import com.obdenix.uubaoku.module.newmain.activity.YorFActivity;
import com.obdenix.uubaoku.module.order.activity.NewCarActivity;
import com.obdenix.uubaoku.module.order.activity.NewOderDetailActivity;
import com.obdenix.uubaoku.module.order.activity.OderActivity;
import com.obdenix.uubaoku.module.order.activity.OnlineRetailersOrderActivity;
import com.obdenix.uubaoku.module.order.activity.ReturnReasonActivity;
import com.obdenix.uubaoku.module.xiukeshop.redirect.RedirectHandler;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Figures the order screens show from the server's rows: reviews (the order list's 评价), the order list's rows, sales. */
public class OrderFiguresJobsTest extends AppTestBase {
    private static final String USER = "20001"; // OrderJobsTest's user, whose cart its placeOrder checks out

    @Before
    public void signIn() {
        OrderJobsTest.signInOrderUser();
        Store.table("coreUsers").add(new java.util.HashMap<>(Map.of("UserId", USER, "token", "t-order", "NickName", "小张")));
    }

    /** The views of an id (any id: View.NO_ID) in a view tree, in order. */
    private static List<View> all(View v, int id, List<View> into) {
        if (v.getId() == id || id == View.NO_ID) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all(((ViewGroup) v).getChildAt(i), id, into);
            }
        }
        return into;
    }

    /** A screen with each of its lists laid out whole (rows below the fold made too). */
    private static android.app.Activity laidOut(android.app.Activity a) {
        for (View v : all(a.getWindow().getDecorView(), View.NO_ID, new ArrayList<>())) {
            if (v instanceof RecyclerView) {
                listed((RecyclerView) v);
            }
        }
        return a;
    }

    /** The text of a list's rows, all laid out. */
    private static String listed(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return visibleText(rv);
    }

    /**
     * The order list's 我要评价: the received order's two goods reviewed (the towel as 中评), not anonymously; the review
     * shows in the goods' reviews, counted under its kind with the reviewer's name, and in 我的评价.
     */
    @Test
    public void reviewShowsWithTheGoodsAndInMine() {
        Map<String, Object> order = OrderJobsTest.placeOrder(); // two cups, a towel
        order.put("PayStatus", 1); // paid and received (the pay stand-ins never pay, and there is no seller side)
        order.put("ShippingStatus", 2);
        OnlineRetailersOrderActivity list = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("order", 0));
        waitFor("order listed", () -> PayJobsTest.rowWith(list, "优品生活馆") != null);
        PayJobsTest.rowWith(list, "优品生活馆").findViewById(R.id.butEvaluate).performClick();
        OrderEvaluateActivity review = follow(list, OrderEvaluateActivity.class);
        View page = review.getWindow().getDecorView();
        waitFor("goods rows", () -> all(laidOut(review).getWindow().getDecorView(), R.id.contentEdt, new ArrayList<>()).size() == 2
                && review.findViewById(R.id.submitBtn) != null);
        List<View> texts = all(page, R.id.contentEdt, new ArrayList<>());
        ((EditText) texts.get(0)).setText("保温很久，很满意");
        ((EditText) texts.get(1)).setText("毛巾有点薄");
        all(page, R.id.linearLayout_zp, new ArrayList<>()).get(1).performClick();
        review.findViewById(R.id.checkIv).performClick(); // not anonymous
        review.findViewById(R.id.submitBtn).performClick();
        waitFor("reviewed and closed", review::isFinishing);

        EvaluationListActivity towel = launch(EvaluationListActivity.class, // as the towel's detail opens its reviews
                new Intent().putExtra("goodsId", "5102").putExtra("goods", "纯棉毛巾"));
        RecyclerView rows = towel.findViewById(R.id.recyclerview);
        waitFor("the towel's review", () -> listed(rows).contains("毛巾有点薄") && listed(rows).contains("中评（ 1 )"));
        assertTrue(listed(rows).contains("小张"));
        assertTrue(!listed(rows).contains("保温很久，很满意"));

        AppraiseOrderFormActivity mine = launch(AppraiseOrderFormActivity.class, new Intent()); // the My tab's 我的评价
        waitFor("my reviews", () -> visibleText(mine.getWindow().getDecorView()).contains("保温很久，很满意")
                && visibleText(mine.getWindow().getDecorView()).contains("毛巾有点薄"));
    }

    /**
     * Order list rows: a paid order waiting to ship whose cups have a refund under way no longer offers 提醒发货; a
     * flash-sale order's 再次购买 orders again in its sale.
     */
    @Test
    public void orderRowsKeepRefundAndPromotion() {
        Map<String, Object> order = OrderJobsTest.placeOrder();
        order.put("PayStatus", 1); // paid (the pay stand-ins never pay, so the test marks it)
        // the cups' refund, as the order's 申请退款 opens it
        ReturnReasonActivity apply = launch(ReturnReasonActivity.class, new Intent().putExtra("orderNo", String.valueOf(order.get("OrderNO")))
                .putExtra("skuId", "71011").putExtra("returnType", "0").putExtra("returnMoney", "79.8"));
        waitFor("most refundable", () -> OrderJobsTest.text(apply, R.id.returnRemarks).startsWith("注:最多79.8"));
        apply.findViewById(R.id.linReturnMoneyReason).performClick();
        android.widget.ListView reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv);
        reasons.performItemClick(reasons.getAdapter().getView(2, null, reasons), 2, 0);
        apply.findViewById(R.id.butSubmit).performClick();
        waitFor("refund applied", () -> shadowOf(apply).peekNextStartedActivity() != null);
        // a flash-sale cup (sale 951) bought at once, left unpaid
        long addressId = (long) Double.parseDouble(String.valueOf(Store.table("orderAddresses").get(0).get("AddressId")));
        ServiceFactory.getUserApi().buyGoods(USER, "0", 0, 39.9f, 0L, 39.9f, "", "71011", "1", "1", "", "", "", "", "", "",
                "951", addressId).toBlocking().first();

        OnlineRetailersOrderActivity list = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("order", 0));
        waitFor("orders listed", () -> PayJobsTest.rowWith(laidOut(list), "等待发货") != null && PayJobsTest.rowWith(list, "等待付款") != null);
        assertEquals(View.GONE, PayJobsTest.rowWith(list, "等待发货").findViewById(R.id.tet_tixing).getVisibility());
        PayJobsTest.rowWith(list, "等待付款").findViewById(R.id.tet_buynew).performClick();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OderActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("951", again.getStringExtra("promotionId"));
    }

    /** A paid order waiting to ship, its cups' refund under way: the cups read 退款申请中 only, the towel offers 申请退款. */
    @Test
    @SuppressWarnings("unchecked")
    public void orderRowGoodsShowTheirRefundStep() {
        Map<String, Object> order = OrderJobsTest.placeOrder();
        order.put("PayStatus", 1); // paid (the pay stand-ins never pay, so the test marks it)
        ((List<Map<String, Object>>) order.get("OrderGoods")).stream().filter(g -> "不锈钢保温杯".equals(g.get("GoodsName")))
                .findFirst().get().put("Status", 1); // the cups' refund applied
        OnlineRetailersOrderActivity list = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("order", 0));
        waitFor("order listed", () -> PayJobsTest.rowWith(laidOut(list), "纯棉毛巾") != null);
        View cups = PayJobsTest.rowWith(list, "不锈钢保温杯");
        View towel = PayJobsTest.rowWith(list, "纯棉毛巾");
        assertEquals(View.VISIBLE, cups.findViewById(R.id.butReturnMoneyApplyIng).getVisibility());
        assertEquals(View.GONE, cups.findViewById(R.id.butReturnMoney).getVisibility());
        assertEquals(View.VISIBLE, towel.findViewById(R.id.butReturnMoney).getVisibility());
    }

    /**
     * Sales: after the user's paid order of two cups and a towel, the cart's and the order's 猜你喜欢 and the
     * promotion hub's N元任选 goods show the pieces bought.
     */
    @Test
    public void goodsShowThePiecesBought() {
        Map<String, Object> order = OrderJobsTest.placeOrder();
        order.put("PayStatus", 1); // paid (the pay stand-ins never pay, so the test marks it)
        NewCarActivity cart = launch(NewCarActivity.class, new Intent());
        RecyclerView guessed = cart.findViewById(R.id.likeContentRv);
        waitFor("the cart's guesses", () -> guessed.getAdapter() != null && guessed.getAdapter().getItemCount() == 3);
        assertTrue(listed(guessed), listed(guessed).contains("2人购买") && listed(guessed).contains("1人购买"));

        OnlineRetailersOrderActivity list = launch(OnlineRetailersOrderActivity.class, new Intent().putExtra("order", 0));
        waitFor("order listed", () -> PayJobsTest.rowWith(list, "优品生活馆") != null);
        PayJobsTest.rowWith(list, "优品生活馆").performClick();
        NewOderDetailActivity detail = follow(list, NewOderDetailActivity.class);
        RecyclerView shown = detail.findViewById(R.id.rec_order);
        waitFor("the order's guesses", () -> shown.getAdapter() != null && listed(shown).contains("2人购买") && listed(shown).contains("1人购买"));

        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RedirectHandler.handleRedirect(host, "/nyuanrenxuan/index", "", ""); // the hub's N元任选 link
        HotActivity hub = follow(host, HotActivity.class);
        RecyclerView offered = hub.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NYuanBuyFragment)
                .findFirst().get().getView().findViewById(R.id.rec_nyuanbuy);
        waitFor("the offer's goods", () -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == 2);
        assertTrue(listed(offered), listed(offered).contains("2人付款") && listed(offered).contains("1人付款"));
    }

    /**
     * Sales, after the paid order of two cups and a towel: the towel's 猜你喜欢 shows the cups bought, the towel kept
     * from its detail reads 1人已付款 in 我的收藏, and 分享赚 lists both goods as sold.
     */
    @Test
    public void keptAndGuessedGoodsShowThePiecesBought() {
        OrderJobsTest.placeOrder().put("PayStatus", 1); // paid (the pay stand-ins never pay, so the test marks it)
        UUGoods towel = new UUGoods();
        towel.GoodsId = "5102";
        NewGoodsDetailActivity detail = launch(NewGoodsDetailActivity.class, new Intent().putExtra("uugoods", towel));
        RecyclerView guessed = detail.findViewById(R.id.rec_tuijian);
        waitFor("the towel's guesses", () -> guessed.getAdapter() != null && guessed.getAdapter().getItemCount() == 2);
        assertTrue(listed(guessed), listed(guessed).contains("2人购买"));
        detail.findViewById(R.id.tet_collect_goodsdetail).performClick();
        waitFor("the towel kept", () -> Store.table("goodsFavorites").size() == 1);

        MyFavoritesActivity kept = launch(MyFavoritesActivity.class, new Intent());
        RecyclerView rows = kept.findViewById(R.id.recycler_view);
        waitFor("the kept towel", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertTrue(listed(rows), listed(rows).contains("1人已付款"));

        YorFActivity share = launch(YorFActivity.class, new Intent().putExtra("IorS", false));
        waitFor("the share goods", () -> visibleText(laidOut(share).getWindow().getDecorView()).contains("纯棉毛巾"));
        String shown = visibleText(share.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已售2件") && shown.contains("已售1件"));
    }
}
