/*
 * Checks, through Robolectric, that tappable controls on the My tab, the account-security screen,
 * a title bar and goods detail show a word or a picture. Each control is reached by a real touch:
 * word() finds the shown TextView by its exact text. touch() scrolls it into view and dispatches a
 * down and an up at its middle through the root view. It then idles the main looper so listeners
 * and started activities run before the next assertion. unworded() walks the window and names
 * every tapped view that has no size, or no text and no picture.
 */
package com.obdenix.uubaoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.base.activity.SplashActivity;
import com.obdenix.uubaoku.module.goods.activity.NewGoodsDetailActivity;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.module.newmain.fragment.NewMyFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The controls that the screens' code taps show on the drawn screen with a word, and a finger's tap on
 * that word (at its place in the window) reaches the control's own listener.
 */
public class TapWordsTest extends com.obdenix.uubaoku.module.my.MyTestSupport {

    /**
     * After each test, calls App's no-argument setUser, so its effect is applied before the next
     * test starts.
     */
    @After
    public void signOut() {
        App.getInstance().setUser();
    }

    /** My tab: its rows show their words; a tap on 优惠券 opens the coupons. */
    @Test
    public void myTabRowOpensItsScreenByItsWord() {
        MainActivity main = openMyTab();
        // An empty list prints as "[]". On failure the message lists each offending view as "id
        // WxH", for example "iv_back 0x0".
        assertEquals("[]", unworded(main.getWindow().getDecorView()).toString());
        touch(word(main, "优惠券"));
        follow(main, com.obdenix.uubaoku.module.my.activity.DiscountCouponActivity.class);
    }

    /** Settings → 账户安全: the rows show their words; 修改手机号 asks first (取消/确定), 手势密码 opens its screen. */
    @Test
    public void securityRowsAreTappedByTheirWords() {
        MainActivity main = openMyTab();
        Activity security = openSecurity(main);
        assertEquals("[]", unworded(security.getWindow().getDecorView()).toString());

        touch(word(security, "修改手机号"));
        // Gives the most recently created dialog, or null when none was made. Hence the null check
        // before isShowing.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue("the unverified user is asked first", ask != null && ask.isShowing());
        View askRoot = ask.getWindow().getDecorView();
        assertNotNull(word(askRoot, "确定"));
        touch(word(askRoot, "取消"));
        assertFalse("取消 closes the question", ask.isShowing());

        touch(word(security, "手势密码"));
        follow(security, com.obdenix.uubaoku.module.settingmanger.activity.HandManagerActivity.class);
    }

    /** My tab → settings icon → 账户安全. */
    private static Activity openSecurity(MainActivity main) {
        // The header has two settings icons. The black one is used when it is shown; otherwise the
        // white one is.
        View setting = main.findViewById(R.id.iv_setting_black).isShown()
                ? main.findViewById(R.id.iv_setting_black) : main.findViewById(R.id.iv_setting_white);
        touch(setting);
        Activity settings = follow(main, com.obdenix.uubaoku.module.settingmanger.activity.UserManagerActivity.class);
        touch(word(settings, "账户安全"));
        return follow(settings, com.obdenix.uubaoku.module.settingmanger.activity.AccountSecurityActivity.class);
    }

    /**
     * Shared title bars: 账户安全 shows no 设置, which does nothing there; 优点抵现, whose code taps it
     * (for its share card), shows it.
     */
    @Test
    public void titleBarShowsSettingOnlyWhereTapped() {
        MainActivity main = openMyTab();
        Activity security = openSecurity(main);
        assertFalse(security.findViewById(R.id.ll_set).isShown());

        touch(word(main, "优点抵现"));
        Activity youdian = follow(main, com.obdenix.uubaoku.module.newmain.activity.YoudianDiscountActivity.class);
        assertTrue(youdian.findViewById(R.id.ll_set).isShown());
        assertNotNull(word(youdian, "设置"));
    }

    /** Goods detail: its controls show their words; 分享 opens the share sheet, whose 复制链接 copies the goods' link. */
    @Test
    public void goodsDetailSharesByItsWords() {
        com.obdenix.uubaoku.model.uu.UUGoods goods = new com.obdenix.uubaoku.model.uu.UUGoods();
        goods.GoodsId = "5101";
        NewGoodsDetailActivity detail = launch(NewGoodsDetailActivity.class, new Intent().putExtra("uugoods", goods));
        // Waits until the goods name contains the expected product name, which shows the detail
        // has been filled in.
        waitFor("goods name", () -> ((TextView) detail.findViewById(R.id.tet_goods_name)).getText().toString().contains("不锈钢保温杯"));
        assertEquals("[]", unworded(detail.getWindow().getDecorView()).toString());

        touch(word(detail, "分享"));
        // The popup must both exist and be showing before the sheet can be searched.
        waitFor("share sheet", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The root of the content view is taken so the search covers the whole popup, not just its
        // content.
        View sheetRoot = sheet.getContentView().getRootView();
        assertNotNull(word(sheetRoot, "取消"));
        touch(word(sheetRoot, "复制链接"));
        assertFalse(sheet.isShowing());
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue("the goods' link is copied", clip.getPrimaryClip().getItemAt(0).getText().toString().contains("goodsId=5101"));
    }

    private static MainActivity openMyTab() {
        launch(SplashActivity.class, new Intent());
        // Takes the intent that the splash started; it must target MainActivity, which is then
        // launched with it by hand.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, next);
        touch(main.findViewById(R.id.tabFourLL));
        waitFor("My tab", () -> shown(main, NewMyFragment.class));
        // The nickname and level are waited for so that the tab's rows are drawn with the user's
        // data before any word is looked up.
        waitFor("nickname", () -> "测试用户".equals(((TextView) main.findViewById(R.id.text_name)).getText().toString()));
        waitFor("level", () -> ((TextView) main.findViewById(R.id.text_level)).getText().length() > 0);
        return main;
    }

    /**
     * A fragment counts only when it is an instance of the type, added and not hidden.
     */
    private static boolean shown(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }

    private static TextView word(Activity a, String word) {
        return word(a.getWindow().getDecorView(), word);
    }

    /** The shown TextView under root whose text is word. */
    private static TextView word(View root, String word) {
        // The match is exact and needs isShown(), so a hidden TextView with the same text is
        // skipped.
        if (root.isShown() && root instanceof TextView && word.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Searches depth-first in child order, and the first match wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = word(((ViewGroup) root).getChildAt(i), word);
                if (t != null) {
                    return t;
                }
            }
        }
        // Only a call on a view without a parent throws, listing the visible text. Each child has
        // its ViewGroup as parent, so a miss there returns null and the search goes on to later
        // siblings.
        if (root.getParent() == null) {
            throw new AssertionError("the screen shows no " + word + ":\n" + visibleText(root));
        }
        return null;
    }

    /** The shown views that the code taps and that show nothing: no size, or no word and no picture. */
    private static List<String> unworded(View v) {
        List<String> out = new ArrayList<>();
        collectUnworded(v, out);
        return out;
    }

    private static void collectUnworded(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.hasOnClickListeners() && v.isShown()) {
            boolean sized = v.getWidth() > 0 && v.getHeight() > 0;
            // one with a size that lies off the window (scrolled away, a panel parked above it) is not looked at
            if (!sized || v.getGlobalVisibleRect(new Rect()) && visibleText(v).trim().isEmpty() && !pictured(v)) {
                // Falls back to the class name when the view has no id.
                out.add((v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId()))
                        + " " + v.getWidth() + "x" + v.getHeight());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectUnworded(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static boolean pictured(View v) {
        // Counts an ImageView with a drawable, or a background on a view that is not a TextView. A
        // TextView's background does not count, so its text must show.
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null || v.getBackground() != null && !(v instanceof TextView)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Only shown children can supply the picture.
                if (((ViewGroup) v).getChildAt(i).isShown() && pictured(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps v as a finger does: scrolled into view, at its middle in its window; fails where it has no size there. */
    static void touch(View v) {
        // Asks the parents to scroll so the view's own rect is on screen. Idling then lets the
        // resulting layout run before its place is read.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The middle is in window coordinates. For example, a view at (0, 200) sized 100x40 gives
        // (50, 220).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        // The assertion fails if the middle falls outside the root, so a control off the window is
        // never tapped blindly.
        assertTrue(name(v) + " shows in its window", v.getWidth() > 0 && v.getHeight() > 0
                && x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        long t = SystemClock.uptimeMillis();
        // Down and up share one point and are 50 ms apart, which gives a tap rather than a drag.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Runs the click that View posts on ACTION_UP, and whatever it starts, before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Names the view for the assertion message by its text, its resource id, or its toString.
     */
    private static String name(View v) {
        return v instanceof TextView ? ((TextView) v).getText().toString()
                : v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
    }
}
