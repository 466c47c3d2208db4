package com.obdenix.uubaoku.module.catering;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Shared steps of the catering tests: the seed user signed in, and reading lists, texts and toasts. */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class CateringTestSupport extends AppTestBase {
    static final String USER = "10001";
    static final String SHOP = "2001";

    @Before
    public void signIn() {
        Store.reset();
        User u = new User();
        u.userId = USER;
        u.userName = "13800000000";
        u.mobile = "13800000000";
        u.token = "t-" + USER;
        App.getInstance().setUser(u);
        Map<String, Object> account = Store.find("coreUsers", "UserId", USER);
        if (account != null) {
            account.put("token", u.token);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Lays the list out so its rows exist, then returns row i once the adapter holds it. */
    static View row(RecyclerView rv, int i) {
        waitFor("row " + i, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        if (h == null) {
            throw new AssertionError("no row " + i + ": attached=" + rv.isAttachedToWindow() + " children=" + rv.getChildCount()
                    + " items=" + rv.getAdapter().getItemCount() + " lm=" + rv.getLayoutManager());
        }
        return h.itemView;
    }

    static Intent waitStarted(Activity from) {
        waitFor("an activity to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** Lets real time pass (the screens drop a second tap within 1 s), running the main looper meanwhile. */
    static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor("time to pass", () -> System.currentTimeMillis() >= end);
    }

    /** Moves the main looper's clock on (for the screens' postDelayed work). */
    static void advance(long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    static List<Map<String, Object>> rows(String table) {
        return Store.table(table);
    }
}
