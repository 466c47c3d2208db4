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
