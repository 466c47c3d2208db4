package com.obdenix.uubaoku.module.catering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.module.catering.activity.MerchantCouponActivity;
import com.obdenix.uubaoku.module.catering.activity.PlatformCouponActivity;
import com.obdenix.uubaoku.module.catering.model.CateringDianCanOrderSettle;
import com.obdenix.uubaoku.module.catering.model.Coupon;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Job 8: choosing a merchant coupon at check-out. */
public class CouponJobsTest extends CateringTestSupport {

    /** The settle page offers the claimed coupons that the order reaches; only one merchant coupon stays selected and it is handed back. */
    @Test
    public void onlyOneMerchantCouponIsChosen() {
        ServiceFactory.getConfigApi().getCoupon(USER, SHOP, "4001", "1").toBlocking().first();
        ServiceFactory.getConfigApi().getCoupon(USER, SHOP, "4002", "1").toBlocking().first();
        ServiceFactory.getConfigApi().getCoupon(USER, SHOP, "4002", "1").toBlocking().first();
        ServiceFactory.getConfigApi().addCart(USER, "310101", "2", "1", "").toBlocking().first();
        CateringDianCanOrderSettle settle = ServiceFactory.getConfigApi().getOrderSettleSimple(USER, SHOP, "a8").toBlocking().first().data;
        ArrayList<Coupon> coupons = settle.getShopCouponList();
        assertEquals(3, coupons.size());
        // 56 less 满50减8 is 48: enough for the 30-yuan coupon, not for the 80-yuan ones
        assertFalse(coupons.get(0).isDisable());
        assertTrue(coupons.get(1).isDisable());

        Bundle b = new Bundle();
        ArrayList<Coupon> two = new ArrayList<>();
        two.add(coupons.get(0));
        two.add(copy(coupons.get(0), 99));
        b.putSerializable("data", two);
        b.putInt("catering_type", 1);
        MerchantCouponActivity pick = launch(MerchantCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantCouponActivity.class).putExtra("bundle", b));
        RecyclerView list = pick.findViewById(R.id.contentRv);
        row(list, 1).performClick();
        row(list, 2).performClick();
        pick.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        ArrayList<Coupon> back = (ArrayList<Coupon>) shadowOf(pick).getResultIntent().getSerializableExtra("data");
        assertFalse(back.get(0).isIsSelected());
        assertTrue(back.get(1).isIsSelected());
    }

    /** Platform coupons: a new one is refused once the chosen ones reach the order's limit; confirming above it warns first. */
    @Test
    public void platformCouponsStopAtLimit() {
        ArrayList<Coupon> coupons = new ArrayList<>();
        for (int value : new int[]{5, 10, 5}) {
            Coupon c = new Coupon();
            c.setCouponId(coupons.size() + 1);
            c.setFaceValue(value);
            c.setCouponName("平台券" + value);
            c.setExpireDate("2031-12-31T23:59:59");
            coupons.add(c);
        }
        Bundle b = new Bundle();
        b.putSerializable("data", coupons);
        b.putDouble("max_reduce", 12);
        b.putInt("catering_type", 0);
        PlatformCouponActivity pick = launch(PlatformCouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlatformCouponActivity.class).putExtra("bundle", b));
        RecyclerView list = pick.findViewById(R.id.contentRv);
        row(list, 0).performClick();
        row(list, 1).performClick();
        row(list, 2).performClick();
        assertTrue(toasted("已超过最大可使用优惠"));
        assertFalse(coupons.get(2).isIsSelected());

        pick.findViewById(R.id.btn_confirm).performClick();
        assertFalse(pick.isFinishing());
        assertTrue(visibleText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("现已超过"));
    }

    static Coupon copy(Coupon c, long id) {
        Coupon d = new Coupon();
        d.setCouponId(id);
        d.setFaceValue(c.getFaceValue());
        d.setOrderAmount(c.getOrderAmount());
        d.setCouponName(c.getCouponName());
        d.setExpireDate(c.getExpireDate());
        return d;
    }
}
