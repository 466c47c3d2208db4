package com.obdenix.uubaoku.module.catering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.module.catering.activity.CateringConfirmActivity;
import com.obdenix.uubaoku.module.catering.activity.MerchantCouponActivity;
import com.obdenix.uubaoku.module.catering.activity.PlatformCouponActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Choosing merchant and platform coupons from the group-buy check-out's coupon rows. */
public class CouponJobsTest extends CateringTestSupport {

    /** The check-out of the shop's 双人套餐 (98 alone, 68 in a team), as its detail page opens it. */
    static CateringConfirmActivity checkout(String singleBuy) {
        return launch(CateringConfirmActivity.class, new Intent(RuntimeEnvironment.getApplication(), CateringConfirmActivity.class)
                .putExtra("tbid", "").putExtra("tbgid", "5001").putExtra("is_singlebuy", singleBuy));
    }

    /**
     * The intent as the started screen gets it: Android passes the extras through a Parcel, so the
     * picker holds its own copy of the coupon list (Robolectric would hand over the same list).
     */
    static Intent delivered(Intent started) {
        Parcel p = Parcel.obtain();
        try {
            started.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    /** The shop-coupon row offers the claimed coupons the order reaches; of two tapped only the last stays chosen, and the check-out takes it off. */
    @Test
    public void onlyOneMerchantCouponIsChosen() {
        ServiceFactory.getConfigApi().getCoupon(USER, SHOP, "4001", "1").toBlocking().first();
        ServiceFactory.getConfigApi().getCoupon(USER, SHOP, "4002", "1").toBlocking().first();
        ServiceFactory.getConfigApi().getCoupon(USER, SHOP, "4002", "1").toBlocking().first();
        // bought alone the package is 98: enough for the 30-yuan coupon and the two 80-yuan ones
        CateringConfirmActivity checkout = checkout("1");
        waitFor("the shop coupons", () -> text(checkout, R.id.tv_merchant_price).equals("3张可用"));
        checkout.findViewById(R.id.rl_shop).performClick();
        MerchantCouponActivity pick = launch(MerchantCouponActivity.class, delivered(waitStarted(checkout)));
        RecyclerView list = pick.findViewById(R.id.contentRv);
        row(list, 1).performClick();
        row(list, 3).performClick();
        pick.findViewById(R.id.btn_confirm).performClick();
        assertEquals("-¥ 10.0", text(checkout, R.id.tv_merchant_price));
        assertEquals("88.0", text(checkout, R.id.tv_discount_price));
    }

    /** The platform-coupon row offers the user's platform coupons for a group buy; past the order's 68 a new one is refused, and confirming above it warns before the check-out takes the limit off. */
    @Test
    public void platformCouponsStopAtLimit() {
        // in a team the package is 68: the 30, the 满60减40 and the group-buy 5 serve it, the 满100 one not
        CateringConfirmActivity checkout = checkout("0");
        waitFor("the platform coupons", () -> text(checkout, R.id.tv_platform_price).equals("3张可用"));
        checkout.findViewById(R.id.rl_platform).performClick();
        PlatformCouponActivity pick = launch(PlatformCouponActivity.class, delivered(waitStarted(checkout)));
        RecyclerView list = pick.findViewById(R.id.contentRv);
        row(list, 0).performClick();
        row(list, 1).performClick();
        row(list, 2).performClick();
        assertTrue(toasted("已超过最大可使用优惠"));

        pick.findViewById(R.id.btn_confirm).performClick();
        View warn = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(visibleText(warn).contains("现已超过2.0元"));
        warn.findViewById(R.id.warnpopup_cancel).performClick();
        assertEquals("-¥ 68.0", text(checkout, R.id.tv_platform_price));
        assertEquals("0.0", text(checkout, R.id.tv_discount_price));
    }
}
