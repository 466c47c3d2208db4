/*
 * Holds the state of one gesture-lock session: validate runs a two-draw setup tracked by
 * firstDraw, and check compares a draw with the stored pattern while counting failures in this
 * instance. A pattern is stored and compared as its List.toString form, so [0, 1, 2, 4] matches
 * only the same dots in the same order.
 */
package com.obdenix.uubaoku.module.settingmanger.view;

import android.text.TextUtils;

import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.util.SpUtil;

import java.util.List;

/**
 * Gesture-lock rules. validate() sets a pattern (drawn twice, at least 4 dots, then stored);
 * check() compares against the stored one, allowing 5 tries. isOk, getMessage and isFinish(ed)
 * reflect the most recent call.
 */
public class PatternHelper {
    private static final String KEY = "handPattern_key";
    private static final int MIN_DOTS = 4;
    private static final int MAX_TRIES = 5;

    private String message;
    private boolean ok;
    private boolean finished;
    private String firstDraw;
    private int failures;

    public void validate(List<Integer> hitList) {
        ok = false;
        finished = false;
        // A draw that is too short also drops any first draw, so setup starts over.
        if (hitList == null || hitList.size() < MIN_DOTS) {
            firstDraw = null;
            message = "至少连接" + MIN_DOTS + "个点，请重新绘制";
        } else if (firstDraw == null) {
            firstDraw = hitList.toString();
            message = "请再次绘制解锁图案";
            ok = true;
        } else if (firstDraw.equals(hitList.toString())) {
            SpUtil.putString2(App.getContext(), KEY, firstDraw);
            message = "设置成功";
            ok = true;
            finished = true;
        } else {
            // A mismatch discards the first draw as well; the next call becomes a new first draw.
            firstDraw = null;
            message = "与上次绘制不一致，请重新绘制";
        }
    }

    public void check(List<Integer> hitList) {
        // After five failures every check fails at once without reading the stored pattern.
        if (failures >= MAX_TRIES) {
            ok = false;
            finished = false;
            message = "密码错误，还剩0次机会";
            return;
        }
        String saved = SpUtil.getString2(App.getContext(), KEY);
        ok = hitList != null && !TextUtils.isEmpty(saved) && saved.equals(hitList.toString());
        finished = ok;
        if (ok) {
            message = "解锁成功";
        } else {
            failures++;
            // After three failures this reports two tries left; the max keeps the count from going
            // negative.
            message = "密码错误，还剩" + Math.max(0, MAX_TRIES - failures) + "次机会";
        }
    }

    public boolean isOk() {
        return ok;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFinish() {
        return finished;
    }

    public boolean isFinished() {
        return finished;
    }
}
