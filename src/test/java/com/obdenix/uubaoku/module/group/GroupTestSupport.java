package com.obdenix.uubaoku.module.group;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.widget.PayPopup;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.module.order.activity.OderActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the group tests: a logged-in user and reading lists and texts. */
public abstract class GroupTestSupport extends AppTestBase {

    @Before
    public void resetServer() {
        Store.reset();
    }

    static void login(String userId, String mobile) {
        User u = new User();
        u.userId = userId;
        u.userName = userId;
        u.mobile = mobile;
        u.token = "t-" + userId;
        App.getInstance().setUser(u);
        // a stand-in account with this id (the core's users) answers to the same token
        java.util.Map<String, Object> account = Store.find("coreUsers", "UserId", userId);
        if (account != null) {
            account.put("token", u.token);
        }
    }

    /** Signs 10001 in with pay password 123456, the stock fund sign-in caches and an address to ship to. */
    static void loginToPay(float balance) {
        Store.find("coreUsers", "UserId", "10001").put("PayPwd", StringUtils.encrypt("123456"));
        login("10001", "13800000000");
        App.getInstance().user.balance = balance; // as sign-in caches it (the order screen settles before its pay info answers)
        ServiceFactory.getShopApi().addAddress("10001", "张三", "13800000001", "", 0, 0, 0, "人民路1号", 1, "").toBlocking().first();
    }

    /** Submits the order screen's stock-fund payment and types the pay password. */
    static void payFromStockFund(OderActivity order) {
        waitText(order, R.id.tet_submitDescTv, "囤货金支付成功");
        order.findViewById(R.id.btn_submitBtn).performClick();
        waitFor("the pay password", () -> PayPopup.getInstance(order, order.getWindow().getDecorView(), 1).isShowing());
        PayPopup.getInstance(order, order.getWindow().getDecorView(), 1).listener.onPasswordChanged("123456");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitText(Activity a, int id, String expected) {
        waitFor("text " + expected, () -> text(a, id).contains(expected));
    }

    /** Lays the list out so its rows exist, then returns row i once the adapter holds it. */
    static View row(RecyclerView rv, int i) {
        waitFor("row " + i, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        return h.itemView;
    }

    static Intent waitStarted(Activity from) {
        waitFor("an activity to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether this toast was shown at any time during the test. */
    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }
}
