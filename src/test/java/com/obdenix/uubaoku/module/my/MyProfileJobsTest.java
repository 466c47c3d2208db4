/*
 * Exercises profile editing: the nickname dialog, its length check, and the interest picker, which
 * hands its choice back by activity result. Each test starts from the reset Store, where user
 * 10001 is named 测试用户. The checks look at both the screen and the user's coreUsers row.
 */
package com.obdenix.uubaoku.module.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.my.activity.InterestActivity;
import com.obdenix.uubaoku.module.my.activity.UserDataActivity;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing the profile: the nickname (and its length rule) and the interests offered. */
public class MyProfileJobsTest extends MyTestSupport {

    /**
     * Opens the dialog by tapping the nickname row, waits until it shows, types the name and taps
     * OK. It returns the dialog so callers can inspect it.
     */
    static Dialog nicknameDialog(UserDataActivity a, String name) {
        a.findViewById(R.id.nicknameContainerLL).performClick();
        waitFor("nickname dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.valueEdt)).setText(name);
        d.findViewById(R.id.okBtn).performClick();
        return d;
    }

    /** A new nickname goes to the server and replaces the one shown. */
    @Test
    public void changeNickname() {
        UserDataActivity a = launch(UserDataActivity.class, new Intent());
        assertEquals("测试用户", text(a, R.id.nicknameTv));
        nicknameDialog(a, "小优");
        // The stored row changes first; the label is checked separately because it updates after
        // the response.
        waitFor("nickname stored", () -> "小优".equals(Store.find("coreUsers", "UserId", USER).get("NickName")));
        waitFor("nickname shown", () -> text(a, R.id.nicknameTv).equals("小优"));
    }

    /** A nickname longer than 15 characters is refused before anything is sent. */
    @Test
    public void nicknameAtMostFifteenCharacters() {
        UserDataActivity a = launch(UserDataActivity.class, new Intent());
        // Sixteen characters, one over the limit.
        nicknameDialog(a, "一二三四五六七八九十一二三四五六");
        assertEquals("昵称应为1-15字符", ShadowToast.getTextOfLatestToast());
        // The row still has the old name, which shows the refusal happened before any request.
        assertEquals("测试用户", Store.find("coreUsers", "UserId", USER).get("NickName"));
    }

    /** The interests screen offers the server's interests; the ticked one is kept on the user and shown on the profile. */
    @Test
    public void pickInterests() {
        UserDataActivity a = launch(UserDataActivity.class, new Intent());
        a.findViewById(R.id.interestContainerLL).performClick();
        // peekNextStartedActivity leaves the intent queued, so it can still be followed and later
        // matched in receiveResult.
        waitFor("interests opened", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent started = shadowOf(a).peekNextStartedActivity();
        InterestActivity pick = follow(a, InterestActivity.class);
        GridView grid = pick.findViewById(R.id.interestsGv);
        // The server offers three interests. The adapter is polled because it is set only after
        // they load.
        waitFor("interests", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        // getView with a null convertView builds the row for position 1, the second interest, and
        // taps its image to tick it.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imgIv).performClick();
        pick.findViewById(R.id.saveBtn).performClick();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // Robolectric does not pass results between activities by itself. Handing the picker's
        // code and intent back runs the profile's result handling, which saves the interest.
        shadowOf(a).receiveResult(started, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        waitFor("kept on the server", () -> String.valueOf(Store.find("coreUsers", "UserId", USER).get("InterestList")).contains("旅行"));
        // The label counts the one ticked interest.
        waitFor("shown", () -> text(a, R.id.tet_xingqu).equals("兴趣爱好(1)"));
    }
}
