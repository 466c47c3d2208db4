package com.obdenix.uubaoku;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;

import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.SplashActivity;
import com.obdenix.uubaoku.module.newmain.activity.LoginActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The walk from the start on a 360 x 740 dp phone, drawn natively: the first screen, sign-in and each tab; on each,
 * every control that the code taps has a size, lies in the window (scrolled to, where it scrolls) and is what a
 * finger's touch at its middle reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkFromStartTest extends com.obdenix.uubaoku.module.my.MyTestSupport {

    private static final int[] TABS = {R.id.tabOneLL, R.id.tabTwoLL, R.id.tabFourLL0, R.id.tabThreeLL, R.id.tabFourLL};
    private static final Class<?>[] SCREENS = {com.obdenix.uubaoku.module.newmain.fragment.WebHomeFragment.class,
            com.obdenix.uubaoku.module.recommend.fragment.ArticleRecommendFragment.class,
            com.obdenix.uubaoku.module.newmain.fragment.HotDiscountFragment.class,
            com.obdenix.uubaoku.module.chat.fragment.ChatRecordsListFragment.class,
            com.obdenix.uubaoku.module.newmain.fragment.NewMyFragment.class};

    @After
    public void signOut() {
        App.getInstance().setUser();
    }

    /**
     * Signed out: the first screen, and the sign-in screen as the app opens it for a gated tap (one-tap login, which
     * comes first, is not served here). Signed in: each tab, reached by touch.
     */
    @Test
    public void eachScreenFromTheStartShowsItsControlsWhereATouchReaches() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED); // the chat store's SD card
        List<String> faults = new ArrayList<>();
        App.getInstance().setUser();
        MainActivity first = start();
        waitFor("the sign-in button", () -> first.findViewById(R.id.btn_login).isShown());
        check(first, "signed out", faults);
        check(launch(LoginActivity.class, new Intent(first, LoginActivity.class)), "sign-in", faults);

        signIn();
        MainActivity main = start();
        for (int i = 0; i < TABS.length; i++) {
            Class<?> screen = SCREENS[i];
            TapWordsTest.touch(main.findViewById(TABS[i]));
            waitFor(screen.getSimpleName(), () -> shows(main, screen));
            check(main, screen.getSimpleName(), faults);
        }
        assertEquals("[]", faults.toString());
    }

    private static MainActivity start() {
        launch(SplashActivity.class, new Intent());
        return launch(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void check(Activity screen, String where, List<String> faults) {
        letTimePass(500);
        for (View control : controls(screen.getWindow().getDecorView(), new ArrayList<>())) {
            String fault = fault(control);
            if (fault != null) {
                faults.add(where + ": " + fault);
            }
        }
    }

    private static boolean shows(MainActivity main, Class<?> screen) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (screen.isInstance(f) && f.isAdded() && !f.isHidden() && f.getView() != null && f.getView().isShown()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The shown views that the code taps; a closed drawer, a pager's other pages and a panel that code parks out of
     * the window (moved, or pulled up by a margin of its own height) are left out.
     */
    private static List<View> controls(View v, List<View> out) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (v.getVisibility() != View.VISIBLE
                || v.getParent() instanceof DrawerLayout && ((DrawerLayout.LayoutParams) lp).gravity != 0
                && !((DrawerLayout) v.getParent()).isDrawerVisible(v)
                || v.getParent() instanceof ViewPager && v.getLeft() != ((ViewPager) v.getParent()).getScrollX()
                || v.getTranslationX() != 0 || v.getTranslationY() != 0
                || lp instanceof ViewGroup.MarginLayoutParams && v.getHeight() > 0
                && ((ViewGroup.MarginLayoutParams) lp).topMargin <= -v.getHeight()) {
            return out;
        }
        if (v.hasOnClickListeners()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                controls(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** What keeps a finger from the control, or null. */
    private static String fault(View v) {
        // in the view's own content coordinates, which a single-line text scrolls
        v.requestRectangleOnScreen(new Rect(v.getScrollX(), v.getScrollY(), v.getScrollX() + v.getWidth(), v.getScrollY() + v.getHeight()), true);
        letTimePass(20); // a frame: the screen laid out again after the scroll, or after an answer that came meanwhile
        String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
        if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            return name + " is " + v.getWidth() + " x " + v.getHeight() + " px";
        }
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            return name + " lies off the screen at " + x + "," + y;
        }
        View reached = reached(root, x, y);
        for (View p = reached; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == v) {
                return null;
            }
        }
        return name + " is under " + (reached == null ? "nothing that takes a touch"
                : reached.getId() == View.NO_ID ? reached.getClass().getSimpleName() : reached.getResources().getResourceEntryName(reached.getId()));
    }

    /** The view that a touch at (x, y) in the window goes to: the topmost child there that takes touches, as ViewGroup dispatches it. */
    private static View reached(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View r = reached(((ViewGroup) v).getChildAt(i), x, y);
                if (r != null) {
                    return r;
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }
}
