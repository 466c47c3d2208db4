package com.obdenix.uubaoku.module.xiukeshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obdenix.uubaoku.AppTestBase;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.User;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** Base of the xiukeshop/settingmanger tests: the seed user 10001 signed in, the stand-in's rows reset. */
public abstract class XiukeTestSupport extends AppTestBase {
    public static final String USER = "10001";
    public static final String TOKEN = "t-xiuke";

    @Before
    public void signIn() {
        Store.reset();
        ShadowToast.reset();
        Store.find("coreUsers", "UserId", USER).put("token", TOKEN);
        User u = new User();
        u.userId = USER;
        u.token = TOKEN;
        u.mobile = "13800000000";
        u.userName = "测试用户";
        App.getInstance().setUser(u);
    }

    public static Map<String, Object> serverUser() {
        return Store.find("coreUsers", "UserId", USER);
    }

    /** The text of the latest toast (the app's toasts carry their text in a TextView). */
    public static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && t.getView() instanceof TextView) {
            text = ((TextView) t.getView()).getText().toString();
        }
        return text;
    }

    public static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    private static final Map<View, Long> lastTaps = new java.util.WeakHashMap<>();

    /** Clicks a view and lets the (throttled) click handler run; a view tapped again waits out the throttle. */
    public static void tap(View v) {
        Long last = lastTaps.get(v);
        long wait = last == null ? 0 : last + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait); // RxJava's throttle reads the real clock
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastTaps.put(v, System.currentTimeMillis());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void setText(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Waits on the real clock (for the screens' own double-tap guards). */
    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The row view at a list position, after laying the list out (null when not there). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Drags a finger through the cells (0-8, row by row) of a 3 x 3 pattern grid, then lifts it. */
    public static void drawPattern(View grid, int... cells) {
        if (grid.getWidth() == 0 || grid.getHeight() == 0) {
            grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 900, 900);
        }
        float cell = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int k = 0; k < cells.length; k++) {
            int i = cells[k];
            float x = (grid.getWidth() - cell * 3) / 2 + cell * (i % 3 + 0.5f);
            float y = (grid.getHeight() - cell * 3) / 2 + cell * (i / 3 + 0.5f);
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + k, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (k == cells.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t + k + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
