/*
 * Drives the gesture lock through the real screens under Robolectric, and also drives
 * PatternHelper on its own. A pattern counts as set once the same points are drawn twice. That
 * happens either on HandSetActivity or by calling validate twice on a new PatternHelper.
 * HandCheckActivity then accepts that pattern, so the helper and the screens share one stored
 * pattern. The "isHandPass_key" preference read through SpUtil is the on/off switch that the tests
 * assert. Screen results are not delivered on their own, so they are handed back with
 * receiveResult. Each draw is followed by later(1500) before closing is asserted, because the
 * screens finish only after a delay.
 */
package com.obdenix.uubaoku.module.settingmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.newmain.activity.LoginActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.AccountSecurityActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.HandCheckActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.HandManagerActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.HandSetActivity;
import com.obdenix.uubaoku.module.settingmanger.view.PatternHelper;
import com.obdenix.uubaoku.module.xiukeshop.XiukeTestSupport;
import com.obdenix.uubaoku.util.SpUtil;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Arrays;

/** The gesture lock, set from account security and checked when the app comes back. */
public class GestureLockJobsTest extends XiukeTestSupport {

    /**
     * Traces the whole path. The pattern is set with two equal draws of 0,1,2,5. A wrong draw
     * costs one of five tries, and the right draw closes the check screen.
     */
    @Test
    public void setThenUnlockWithTheGesture() {
        AccountSecurityActivity security = launch(AccountSecurityActivity.class, new Intent());
        tap(security, R.id.lay_hand_psw);
        HandManagerActivity manager = follow(security, HandManagerActivity.class);
        manager.findViewById(R.id.subToggle_hand).performClick();
        HandSetActivity set = follow(manager, HandSetActivity.class);

        // The first four-point draw is only held for comparison. The screen asks for the pattern a
        // second time and stores nothing yet.
        drawPattern(set.findViewById(R.id.pattern_lock_view), 0, 1, 2, 5);
        assertEquals("请再次绘制解锁图案", text(set, R.id.tet_name));
        later(1500);
        drawPattern(set.findViewById(R.id.pattern_lock_view), 0, 1, 2, 5);
        assertEquals("设置成功", text(set, R.id.tet_name));
        later(1500);
        // The flag turns on only after the second matching draw and the delay that follows it.
        assertTrue(SpUtil.getBoolean2(App.getContext(), "isHandPass_key"));

        HandCheckActivity check = launch(HandCheckActivity.class, new Intent());
        drawPattern(check.findViewById(R.id.pattern_lock_view), 0, 3, 6, 7);
        // Five tries in all: one wrong draw leaves 4.
        assertEquals("密码错误，还剩4次机会", text(check, R.id.tet_name));
        later(1500);
        // A wrong draw keeps the check screen open, so the next draw goes to the same activity.
        assertFalse(check.isFinishing());
        drawPattern(check.findViewById(R.id.pattern_lock_view), 0, 1, 2, 5);
        later(1500);
        assertTrue(check.isFinishing());
    }

    /**
     * With the lock on, the toggle does not clear the flag itself. It opens HandCheckActivity, and
     * the flag is cleared only when the manager gets that screen's result.
     */
    @Test
    public void switchingOffAsksForThePatternFirst() {
        // Two equal validate calls store 4,5,8,7 as the lock pattern. The flag is set by hand so
        // the manager shows the lock as on.
        PatternHelper setter = new PatternHelper();
        setter.validate(Arrays.asList(4, 5, 8, 7));
        setter.validate(Arrays.asList(4, 5, 8, 7));
        SpUtil.putBoolean2(App.getContext(), "isHandPass_key", true);
        AccountSecurityActivity security = launch(AccountSecurityActivity.class, new Intent());
        tap(security, R.id.lay_hand_psw);
        HandManagerActivity manager = follow(security, HandManagerActivity.class);
        manager.findViewById(R.id.subToggle_hand).performClick();
        assertTrue(SpUtil.getBoolean2(App.getContext(), "isHandPass_key"));
        HandCheckActivity check = follow(manager, HandCheckActivity.class);
        drawPattern(check.findViewById(R.id.pattern_lock_view), 4, 5, 8, 7);
        later(1500);
        assertTrue(check.isFinishing());
        // Robolectric does not return results by itself. The check screen's own intent and result
        // code are passed to the manager as if it had just finished.
        Shadows.shadowOf(manager).receiveResult(check.getIntent(), Shadows.shadowOf(check).getResultCode(), null);
        assertFalse(SpUtil.getBoolean2(App.getContext(), "isHandPass_key"));
    }

    /**
     * At least four points are needed: a three-point draw is refused with a message and is not
     * kept. A valid first draw is ok but not finished. A second draw that differs, here only in
     * its last point (4 instead of 5), is refused and leaves the helper unfinished.
     */
    @Test
    public void setRejectsShortAndDifferentPatterns() {
        PatternHelper helper = new PatternHelper();
        helper.validate(Arrays.asList(0, 1, 2));
        assertFalse(helper.isOk());
        assertEquals("至少连接4个点，请重新绘制", helper.getMessage());
        helper.validate(Arrays.asList(0, 1, 2, 5));
        assertTrue(helper.isOk());
        assertFalse(helper.isFinish());
        helper.validate(Arrays.asList(0, 1, 2, 4));
        assertFalse(helper.isOk());
        assertEquals("与上次绘制不一致，请重新绘制", helper.getMessage());
        assertFalse(helper.isFinish());
    }

    /**
     * The stored pattern is 4,5,8,7, so each 0,1,2,5 draw is wrong. The remaining count goes 4, 3,
     * 2, 1, 0.
     */
    @Test
    public void fiveWrongUnlocksSendToLogin() {
        PatternHelper setter = new PatternHelper();
        setter.validate(Arrays.asList(4, 5, 8, 7));
        setter.validate(Arrays.asList(4, 5, 8, 7));
        HandCheckActivity check = launch(HandCheckActivity.class, new Intent());
        for (int i = 0; i < 5; i++) {
            drawPattern(check.findViewById(R.id.pattern_lock_view), 0, 1, 2, 5);
            later(1500);
        }
        assertEquals("密码错误，还剩0次机会", text(check, R.id.tet_name));
        assertFalse(check.isFinishing());
        // Running out of tries starts LoginActivity with extra "type" 1 while the check screen
        // itself stays open.
        Intent next = Shadows.shadowOf(check).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        // the lock stays shut once the five tries are spent, even for the right pattern
        drawPattern(check.findViewById(R.id.pattern_lock_view), 4, 5, 8, 7);
        later(1500);
        assertFalse(check.isFinishing());
    }
}
