/*
 * Tests the catering order list, an order's detail page, refunds and reviews. Each test first
 * makes an order through the config API, directly or through dineInOrder or takeawayOrder, and may
 * set PayStatus, OrderStatus or ShippingStatus on its Store row. It then opens a screen, taps
 * through it and checks the texts and the row. The map that Store.find returns is read again after
 * the taps: cancels, refunds and reviews change its OrderStatus, RefundStatus and IsComment. The
 * list's type extra picks the tab: 1 for dine-in, 2 for the take-away order and 3 for the pickup
 * order.
 */
package com.obdenix.uubaoku.module.catering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.module.catering.activity.CateringCheckCodeActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringOrderDetailActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringVerifOrderDetailActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringOrderListActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringOrderRefundActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringRefundProgressActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringSubmitCommentActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The catering order list, one order's detail, refunds and reviews. */
public class OrderJobsTest extends CateringTestSupport {

    /** A dine-in order of two dishes as the check-out leaves it (unpaid). */
    static Map<String, Object> dineInOrder() {
        // Two pieces of sku 310101 at 28 each make 56, and the order's 48.0 is that less the
        // shop's 满50减8.
        ServiceFactory.getConfigApi().addCart(USER, "310101", "2", "1", "").toBlocking().first();
        String no = ServiceFactory.getConfigApi().createDianCanOrder(USER, SHOP, "a8", "2", "0", "0", "48.0", "48.0",
                0, "", "8", "", "", "13800000000", "").toBlocking().first().data.getOrderNo();
        // The returned map is the order's Store row, so the tests' later put calls change what the
        // screens load.
        return Store.find("cateringOrders", "OrderNO", no);
    }

    /** A take-away order to a saved address, unpaid. */
    static Map<String, Object> takeawayOrder() {
        // saveAddress returns the new address id as data, and the take-away order below is sent to
        // that address.
        String addressId = ServiceFactory.getConfigApi().saveAddress(USER, "张三", "13900000000", "文三路100号", "3号楼201", "1", "0",
                "[120.15,30.28]", "").toBlocking().first().data;
        ServiceFactory.getConfigApi().addCart(USER, "310101", "1", "2", "").toBlocking().first();
        String no = ServiceFactory.getConfigApi().createWaimaiOrder(USER, SHOP, "0", "0", "36.0", "36.0", "0", addressId, "1", "5",
                "立即送出", "1", "", 0, "").toBlocking().first().data.getOrderNo();
        return Store.find("cateringOrders", "OrderNO", no);
    }

    /**
     * Detail, refund and review screens all get the order number under "orderNo" together with
     * type 1.
     */
    static Intent intent(Class<?> screen, Map<String, Object> order) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("orderNo", (String) order.get("OrderNO")).putExtra("type", 1);
    }

    /** An unpaid order shows in the dine-in list and is cancelled after the confirmation popup. */
    @Test
    public void listCancelsUnpaidOrder() {
        Map<String, Object> order = dineInOrder();
        CateringOrderListActivity list = launch(CateringOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringOrderListActivity.class).putExtra("type", 1));
        // Row 0 is read only after advance(400), giving the list time to fill.
        advance(400);
        View row = row(list.findViewById(R.id.rv_catering_orderlist), 0);
        assertEquals("待付款", text(row, R.id.tv_item_catering_orderlist_type));
        assertEquals("取消订单", text(row, R.id.tv_item_catering_orderlist_black));
        row.findViewById(R.id.tv_item_catering_orderlist_black).performClick();
        // The cancel confirmation is a popup window, found as the latest one the application
        // shadow recorded.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("您确定取消此订单吗", text(popup, R.id.warnpopup_message));
        popup.findViewById(R.id.warnpopup_confirm).performClick();
        waitFor("the cancelled toast", () -> toasted("已取消"));
        // A cancel from the list leaves OrderStatus -1 in the same row the test holds.
        assertEquals(-1, ((Number) order.get("OrderStatus")).intValue());
    }

    /** An order paid from the balance that the shop hasn't accepted is cancelled from the list and refunded. */
    @Test
    public void listCancelsPaidOrderWithRefund() {
        // A balance of 60 and a pay password let the order be paid from the balance when it is
        // created, which leaves 60 − 48 = 12 until the refund.
        Store.find("capAccounts", "UserId", USER).put("Balance", 60);
        Store.find("coreUsers", "UserId", USER).put("PayPwd", "123456");
        ServiceFactory.getConfigApi().addCart(USER, "310101", "2", "1", "").toBlocking().first();
        // Compared with dineInOrder, 48.0 moves into another slot and the password 123456 is
        // passed, so the order is created already paid.
        String no = ServiceFactory.getConfigApi().createDianCanOrder(USER, SHOP, "a8", "2", "48.0", "0", "0", "48.0",
                0, "", "8", "123456", "", "13800000000", "").toBlocking().first().data.getOrderNo();
        Map<String, Object> order = Store.find("cateringOrders", "OrderNO", no);
        CateringOrderListActivity list = launch(CateringOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringOrderListActivity.class).putExtra("type", 1));
        advance(400);
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.rv_catering_orderlist);
        View row = row(rv, 0);
        // A paid order that the shop hasn't accepted reads 待接单, and its black button still cancels
        // it.
        assertEquals("待接单", text(row, R.id.tv_item_catering_orderlist_type));
        row.findViewById(R.id.tv_item_catering_orderlist_black).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.warnpopup_confirm).performClick();
        waitFor("the cancelled toast", () -> toasted("已取消"));
        // The row is looked up again inside the lambda because the list redraws after the cancel,
        // and a view held from before could show old text.
        waitFor("the refunded row", () -> text(row(rv, 0), R.id.tv_item_catering_orderlist_type).equals("已退款"));
        // The full 48 comes back, so the balance is once more the 60 that was set before paying.
        assertEquals(60.0, ((Number) Store.find("capAccounts", "UserId", USER).get("Balance")).doubleValue(), 0.001);
        // The refund is booked as a capFlows row keyed by the order number.
        Map<String, Object> flow = Store.find("capFlows", "OrderNo", no);
        assertEquals("订单退款", flow.get("MoneyTypeName"));
        assertEquals(48.0, ((Number) flow.get("FinanceMoney")).doubleValue(), 0.001);
        // RefundStatus is 2 once the refund is done, while an applied refund holds 1 and a
        // withdrawn one 0, as the later tests check.
        assertEquals(2, ((Number) order.get("RefundStatus")).intValue());
    }

    /** A row opens the order's detail, where the order can be cancelled through the tip dialog. */
    @Test
    public void detailShowsAndCancelsOrder() {
        Map<String, Object> order = takeawayOrder();
        CateringOrderDetailActivity detail = launch(CateringOrderDetailActivity.class, intent(CateringOrderDetailActivity.class, order));
        // The order number showing on the page means the detail has loaded, so its status and
        // buttons can be read.
        waitFor("the order", () -> text(detail, R.id.tv_catering_orderdetail_orderno).equals(order.get("OrderNO")));
        assertEquals("等待支付", text(detail, R.id.tv_catering_orderdetail_waimai_orderstatus));
        assertEquals("取消订单", text(detail, R.id.btn_catering_orderdetail_waimai_1));
        detail.findViewById(R.id.btn_catering_orderdetail_waimai_1).performClick();
        View tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The detail's cancel asks through its own tip layout, confirmed by catering_tip_confirm
        // rather than warnpopup_confirm.
        tip.findViewById(R.id.catering_tip_confirm).performClick();
        waitFor("the order cancelled", () -> ((Number) order.get("OrderStatus")).intValue() == -1);
    }

    /** A paid pickup order waits for use; its row opens the verification detail and 查看券码 shows the pickup code. */
    @Test
    public void pickupOrderShowsCode() {
        // Three pieces of sku 320101 go into the cart, and the pickup order is made with
        // createDianCanOrderWithQuCan for 6.0.
        ServiceFactory.getConfigApi().addCart(USER, "320101", "3", "3", "").toBlocking().first();
        String no = ServiceFactory.getConfigApi().createDianCanOrderWithQuCan(USER, SHOP, "", "1", "0", "0", "6.0", "6.0",
                0, "", "0", "", "", "13800000000", "", "1").toBlocking().first().data.getOrderNo();
        Map<String, Object> order = Store.find("cateringOrders", "OrderNO", no);
        // Marked paid in its row, the pickup order shows on the type-3 tab as waiting for use.
        order.put("PayStatus", 1);
        CateringOrderListActivity list = launch(CateringOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringOrderListActivity.class).putExtra("type", 3));
        advance(400);
        View row = row(list.findViewById(R.id.rv_catering_orderlist), 0);
        assertEquals("待使用", text(row, R.id.tv_item_catering_orderlist_type));
        row.performClick();
        // follow(list, …) opens the screen the list started; both the row tap and the yellow
        // button below start their screens from the list.
        CateringVerifOrderDetailActivity detail = follow(list, CateringVerifOrderDetailActivity.class);
        // The verification detail shows the order's QuCanCode after "券码:", while the code screen
        // below shows it bare.
        waitFor("the code", () -> text(detail, R.id.tv_catering_veriforderdetail_code).equals("券码:" + order.get("QuCanCode")));

        row.findViewById(R.id.tv_item_catering_orderlist_yellow).performClick();
        CateringCheckCodeActivity code = follow(list, CateringCheckCodeActivity.class);
        waitFor("the code", () -> text(code, R.id.shopcodelist_rvitm_code).equals(order.get("QuCanCode")));
    }

    /** A take-away order out for delivery offers 申请退款 in the list, which opens the refund form. */
    @Test
    public void deliveringOrderOffersRefund() {
        Map<String, Object> order = takeawayOrder();
        order.put("PayStatus", 1);
        // With PayStatus 1, OrderStatus 20 and ShippingStatus 30 set together, the take-away row
        // reads 配送中 and offers 申请退款.
        order.put("OrderStatus", 20);
        order.put("ShippingStatus", 30);
        CateringOrderListActivity list = launch(CateringOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringOrderListActivity.class).putExtra("type", 2));
        advance(400);
        View row = row(list.findViewById(R.id.rv_catering_orderlist), 0);
        assertEquals("配送中", text(row, R.id.tv_item_catering_orderlist_type));
        assertEquals("申请退款", text(row, R.id.tv_item_catering_orderlist_black));
        row.findViewById(R.id.tv_item_catering_orderlist_black).performClick();
        CateringOrderRefundActivity refund = follow(list, CateringOrderRefundActivity.class);
        // The refund form gets the order number under "orderNo", the key that intent() also uses.
        assertEquals(order.get("OrderNO"), refund.getIntent().getStringExtra("orderNo"));
    }

    /** A paid order's refund asks for a reason, then is applied for on the server. */
    @Test
    public void refundNeedsReason() {
        Map<String, Object> order = dineInOrder();
        order.put("PayStatus", 1);
        CateringOrderRefundActivity refund = launch(CateringOrderRefundActivity.class, intent(CateringOrderRefundActivity.class, order));
        View reason = row(refund.findViewById(R.id.rv_catering_refund_reason), 0);
        // Tapping before any reason is chosen yields only the 请至少选择一项 toast.
        refund.findViewById(R.id.btn_catering_refund).performClick();
        assertTrue(toasted("请至少选择一项"));
        reason.performClick();
        refund.findViewById(R.id.btn_catering_refund).performClick();
        waitFor("the refund applied", () -> ((Number) order.get("RefundStatus")).intValue() == 1);
        assertEquals("商家出餐太慢", order.get("RefundReason"));
    }

    /** A refund under way shows in the list; its progress page cancels it on the server. */
    @Test
    public void refundProgressCancels() {
        Map<String, Object> order = dineInOrder();
        order.put("PayStatus", 1);
        // The refund is applied through the API, leaving the order with RefundStatus 1 before the
        // list opens.
        ServiceFactory.getConfigApi().applyRefund(USER, (String) order.get("OrderNO"), "商家出餐太慢").toBlocking().first();
        CateringOrderListActivity list = launch(CateringOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringOrderListActivity.class).putExtra("type", 1));
        advance(400);
        View row = row(list.findViewById(R.id.rv_catering_orderlist), 0);
        // On an order with a refund under way, the black button opens the refund's progress page.
        row.findViewById(R.id.tv_item_catering_orderlist_black).performClick();
        CateringRefundProgressActivity progress = follow(list, CateringRefundProgressActivity.class);
        // Non-empty price text means the progress page has loaded the refund, so the withdraw
        // button can act on it.
        waitFor("the refund", () -> text(progress, R.id.shoporderrefunddetails_price).length() > 0);
        progress.findViewById(R.id.shoporderrefunddetails_cxbutton).performClick();
        waitFor("the refund cancelled", () -> ((Number) order.get("RefundStatus")).intValue() == 0);
    }

    /** A review needs text; a written one is kept with its stars and marks the order reviewed. */
    @Test
    public void reviewNeedsText() {
        Map<String, Object> order = dineInOrder();
        order.put("PayStatus", 1);
        // The order is made paid with OrderStatus 2 before the review screen opens.
        order.put("OrderStatus", 2);
        CateringSubmitCommentActivity review = launch(CateringSubmitCommentActivity.class, intent(CateringSubmitCommentActivity.class, order));
        advance(100);
        review.findViewById(R.id.tv_catering_submitcomment_submit).performClick();
        waitFor("the empty-review toast", () -> toasted("请填写评价，再提交"));
        ((EditText) review.findViewById(R.id.et_catering_submitcomment)).setText("鱼很嫩");
        // The second submit is tapped only after pause(1100), the same gap other tests leave
        // between two taps on one submit button.
        pause(1100);
        review.findViewById(R.id.tv_catering_submitcomment_submit).performClick();
        // The kept review's Remark holds the typed text, and the order's IsComment becomes 1.
        waitFor("the review kept", () -> rows("cateringComments").size() == 1);
        assertEquals("鱼很嫩", rows("cateringComments").get(0).get("Remark"));
        assertEquals(1, ((Number) order.get("IsComment")).intValue());
    }
}
