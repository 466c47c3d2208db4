package com.obdenix.uubaoku.module.order;

import static com.obdenix.uubaoku.module.goods.GoodsJobsTest.host;
import static com.obdenix.uubaoku.module.goods.GoodsJobsTest.page;
import static com.obdenix.uubaoku.module.goods.GoodsJobsTest.row;
import static com.obdenix.uubaoku.module.order.OrderJobsTest.orders;
import static com.obdenix.uubaoku.module.order.OrderJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.goods.activity.Pro_GoodsDetailActivity;
import com.obdenix.uubaoku.module.goods.groupbuy.SeckillListFragment;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.newmain.activity.PaySuccessActivity;
import com.obdenix.uubaoku.module.order.activity.OderActivity;
import com.obdenix.uubaoku.module.xiukeshop.redirect.RedirectHandler;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

/** Buying at once from the flash sale (限时抢购): the sale's price on every screen and the order, and the 优点 a stock-fund order earns. */
public class FlashSaleJobsTest extends AppTestBase {
    private static final String USER = "20001"; // the account of OrderJobsTest's helpers (address, funds)

    @Before
    public void signIn() {
        OrderJobsTest.signInOrderUser();
    }

    /** From the 限时抢购 link to the spec screen of the cup's flash sale, once it has loaded. */
    static TjGroupSpecActivity flashSaleSpec() {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // today's slot runs on the device clock
        Activity host = host();
        RedirectHandler.handleRedirect(host, "/Activity/Secondskill", "", "");
        HotActivity hot = follow(host, HotActivity.class);
        RecyclerView sale = page(hot, SeckillListFragment.class).getView().findViewById(R.id.seckillist_rec);
        row(sale, 0).performClick();
        Pro_GoodsDetailActivity detail = follow(hot, Pro_GoodsDetailActivity.class);
        waitFor("sale detail", () -> visibleText(detail.getWindow().getDecorView()).contains("不锈钢保温杯"));
        detail.findViewById(R.id.tet_more_hd).performClick();
        waitFor("spec screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        TjGroupSpecActivity spec = follow(detail, TjGroupSpecActivity.class);
        waitFor("spec loaded", () -> !text(spec, R.id.goods_stockNum).isEmpty());
        return spec;
    }

    /** The spec screen's 确定: the order screen, once it shows the user's address. */
    static OderActivity confirm(TjGroupSpecActivity spec) {
        spec.findViewById(R.id.but_sure).performClick();
        OderActivity order = follow(spec, OderActivity.class);
        waitFor("address", () -> text(order, R.id.tet_addressNameAndMobileTv).contains("张三"));
        return order;
    }

    /** The spec screen, the order screen and the order made agree on the sale's 19.90. */
    @Test
    public void flashSaleOrderAtTheSalePrice() {
        OrderJobsTest.addAddress();
        OrderJobsTest.fundAccount(0, 0.0);
        TjGroupSpecActivity spec = flashSaleSpec();
        assertEquals("¥19.9 库存6", text(spec, R.id.goods_price) + " " + text(spec, R.id.goods_stockNum));
        OderActivity order = confirm(spec);
        String shown = visibleText(order.getWindow().getDecorView());
        assertTrue(shown, shown.contains("活动价：¥19.9") && text(order, R.id.order_price_alld).endsWith("19.90"));
        order.findViewById(R.id.btn_submitBtn).performClick();
        waitFor("order made", () -> orders().size() == 1);
        assertEquals(19.9, Double.parseDouble(String.valueOf(orders().get(0).get("OrderAmount"))), 0.001);
        assertEquals("951", String.valueOf(orders().get(0).get("PromotionID")));
    }

    /** Paid from the stock fund, the order earns the 优点 its screen states (19), shown on the My tab and logged. */
    @Test
    public void stockFundBuyNowEarnsYouDian() {
        OrderJobsTest.addAddress();
        OrderJobsTest.fundAccount(0, 100.0);
        Store.find("coreUsers", "UserId", USER).put("IsSetPayPassword", 1); // the pay password the order screen asks
        OderActivity order = confirm(flashSaleSpec());
        // the screen ticks 优点 by itself, and the stock fund too once it has read it; the user ticks the fund if it isn't
        waitFor("funds read", () -> text(order, R.id.tet_balanceTv).contains("100") && text(order, R.id.tet_payWithIntegralTv).equals("0(0.00元)"));
        letTimePass(300);
        if (!text(order, R.id.tet_submitDescTv).startsWith("囤货金支付成功")) {
            order.findViewById(R.id.lay_payWithBalanceContainerLL).performClick();
        }
        waitFor("paid from the fund", () -> text(order, R.id.tet_submitDescTv).equals("囤货金支付成功，你将赚取优点19枚"));
        letTimePass(1000);
        order.findViewById(R.id.btn_submitBtn).performClick();
        OrderJobsTest.enterPayPassword('1');
        waitFor("paid", () -> orders().size() == 1 && "1".equals(String.valueOf(orders().get(0).get("PayStatus"))));
        waitFor("result opened", () -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        com.obdenix.uubaoku.module.newmain.activity.MainActivity main = OrderJobsTest.startApp();
        main.findViewById(R.id.tabFourLL).performClick();
        waitFor("My tab figures", () -> main.findViewById(R.id.text_gold_yd) != null
                && text(main, R.id.text_gold_yd).equals("19") && text(main, R.id.text_gold_thj).equals("80.10"));
        Map<String, Object> log = Store.table("capYouDianLog").get(Store.table("capYouDianLog").size() - 1);
        assertEquals(orders().get(0).get("OrderNO"), log.get("OrderNo"));
        assertEquals(19L, ((Number) log.get("IntegralNum")).longValue());
    }
}
