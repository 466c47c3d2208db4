/*
 * Books a table at shop SHOP through the booking form of `CateringActivity` and cancels a booking
 * from the order list. Each test fills or taps views, reads SMS codes from the store's
 * `coreSmsCodes` table, and checks the `cateringBookings` rows and the toasts, popups or
 * activities that follow. Codes are sent either from the form's button or straight through
 * `ServiceFactory` with a blocking call.
 */
package com.obdenix.uubaoku.module.catering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.module.catering.activity.CateringActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringCancelActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringOrderListActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringPayResultActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** Booking a table, and cancelling a booking. */
public class BookingJobsTest extends CateringTestSupport {

    /**
     * Formats the moment 24 hours from now as yyyy-MM-dd in the default time zone, giving a future
     * booking date.
     */
    static String tomorrow() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 24 * 3600_000L));
    }

    /** Each missing field is named; a wrong SMS code is refused; a time outside the shop's hours shows the closing-hours tip; a good booking opens its result. */
    @Test
    public void bookingChecksFieldsAndHours() {
        // Type 3 with the shop id opens the booking form.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CateringActivity.class).putExtra("type", 3).putExtra("xiukeId", SHOP);
        CateringActivity shop = launch(CateringActivity.class, i);
        View submit = shop.findViewById(R.id.btn_catering_appointment_submit);
        // The submit button has a listener only once the form is bound.
        waitFor("the booking form", submit::hasOnClickListeners);

        // Fields are checked in a fixed order (date, time, name, phone, code); each fill moves the
        // toast on to the next missing one.
        submit.performClick();
        assertTrue(toasted("请选择预约日期"));
        ((TextView) shop.findViewById(R.id.tv_catering_appointment_dateresult)).setText(tomorrow());
        submit.performClick();
        assertTrue(toasted("请选择预约时间"));
        ((TextView) shop.findViewById(R.id.tv_catering_appointment_timeresult)).setText("23:30");
        submit.performClick();
        assertTrue(toasted("请填写联系人姓名"));
        ((EditText) shop.findViewById(R.id.et_catering_appointment_username)).setText("李四");
        submit.performClick();
        assertTrue(toasted("请填写联系人手机号"));
        ((EditText) shop.findViewById(R.id.et_catering_appointment_phone)).setText("13800000000");
        submit.performClick();
        assertTrue(toasted("请填写验证码"));
        shop.findViewById(R.id.btn_catering_appointment_code).performClick();
        // Sending the code stores it in the store keyed by mobile, so the test can read it back.
        waitFor("the booking code sent", () -> Store.find("coreSmsCodes", "Mobile", "13800000000") != null);
        String code = (String) Store.find("coreSmsCodes", "Mobile", "13800000000").get("Code");
        EditText codeField = shop.findViewById(R.id.et_catering_appointment_code);
        // Adds one and wraps to four digits, so the entry always differs from the real code:
        // "1234" gives "1235", "9999" gives "0000".
        codeField.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        submit.performClick();
        waitFor("the wrong-code toast", () -> toasted("验证码错误"));
        assertTrue(rows("cateringBookings").isEmpty());
        codeField.setText(code);

        // With the right code, 23:30 leads to a popup carrying the closing-hours tip instead of a
        // booking.
        submit.performClick();
        waitFor("the closing-hours tip", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && visibleText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("闭店打扫时间"));
        assertTrue(rows("cateringBookings").isEmpty());

        ((TextView) shop.findViewById(R.id.tv_catering_appointment_timeresult)).setText("18:30");
        submit.performClick();
        // A good booking starts the result screen with type 2 and stores one row with the
        // contact's name.
        Intent result = waitStarted(shop);
        assertEquals(CateringPayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("type", -1));
        assertEquals(1, rows("cateringBookings").size());
        assertEquals("李四", rows("cateringBookings").get(0).get("RealName"));

        CateringPayResultActivity done = launch(CateringPayResultActivity.class, result);
        waitFor("the booking", () -> text(done, R.id.tv_catering_payresult_tagresult1).equals("李四"));
        assertEquals("18:30", text(done, R.id.tv_catering_payresult_tagresult4));
    }

    /** Picking a date clears the time, so a booking sent without picking a time again is refused. */
    @Test
    public void bookingNeedsTimeAfterPickingDate() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CateringActivity.class).putExtra("type", 3).putExtra("xiukeId", SHOP);
        CateringActivity shop = launch(CateringActivity.class, i);
        View submit = shop.findViewById(R.id.btn_catering_appointment_submit);
        waitFor("the booking form", submit::hasOnClickListeners);
        // Picking a date through the dialog's confirm button clears any time set.
        shop.findViewById(R.id.ll_catering_apointment_date).performClick();
        ArrayList<View> ok = new ArrayList<>();
        // The confirm button is found by its text in the latest dialog's window.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        ((EditText) shop.findViewById(R.id.et_catering_appointment_username)).setText("李四");
        ((EditText) shop.findViewById(R.id.et_catering_appointment_phone)).setText("13800000000");
        ServiceFactory.getShopApi().sendBookingCode("13800000000").toBlocking().first();
        ((EditText) shop.findViewById(R.id.et_catering_appointment_code)).setText((String) Store.find("coreSmsCodes", "Mobile", "13800000000").get("Code"));
        submit.performClick();
        assertTrue(toasted("请选择预约时间"));
        assertTrue(rows("cateringBookings").isEmpty());
    }

    /** A booking's cancel button asks for a reason, then cancels it on the server. */
    @Test
    public void bookingCancelNeedsReason() {
        ServiceFactory.getShopApi().sendBookingCode("13800000000").toBlocking().first();
        String code = (String) Store.find("coreSmsCodes", "Mobile", "13800000000").get("Code");
        // The booking is made straight through the API for tomorrow at 12:00 with a real code, so
        // it exists before the list opens.
        ServiceFactory.getConfigApi().createBookingOrder(USER, SHOP, tomorrow() + "T12:00", "13800000000", "李四", "0", "2", code, "")
                .toBlocking().first();
        CateringOrderListActivity list = launch(CateringOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CateringOrderListActivity.class).putExtra("type", 4));
        // Moves the looper clock on so the list's delayed loading runs.
        advance(400);
        RecyclerView rv = list.findViewById(R.id.rv_catering_orderlist);
        View booking = row(rv, 0);
        assertEquals("预约成功", text(booking, R.id.tv_item_catering_bookingorderlist_status));
        booking.findViewById(R.id.btn_item_bookinglist_1).performClick();
        CateringCancelActivity cancel = follow(list, CateringCancelActivity.class);
        View reason = row(cancel.findViewById(R.id.rv_catering_refund_reason), 0);

        // Cancelling with no reason picked only toasts.
        cancel.findViewById(R.id.btn_catering_refund).performClick();
        assertTrue(toasted("请至少选择一项"));
        // Tapping the first reason selects it; the cancellation then sets Status to -1 and stores
        // that reason's text.
        reason.performClick();
        cancel.findViewById(R.id.btn_catering_refund).performClick();
        waitFor("the booking cancelled", () -> ((Number) rows("cateringBookings").get(0).get("Status")).intValue() == -1);
        assertEquals("行程有变", rows("cateringBookings").get(0).get("CancelReason"));
    }
}
