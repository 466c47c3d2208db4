/*
 * Drives the account-security screens under Robolectric through the XiukeTestSupport helpers
 * (launch, follow, tap, setText, waitFor, waitToast) and checks both the toasts the screens show
 * and the server user row that serverUser() exposes. Every test except the name check on the phone
 * step starts with verifiedUser, because the phone step compares the typed name and card number
 * against the user's verified values. passPhoneCheck is the shared phone step: it fills name and
 * card, has a code sent, reads that code back from the coreSmsCodes table and submits it. It has
 * to run before the later steps of PwdProtectActivity and PwdSettingActivity. The tests then read
 * the values saved on the server user, computing encrypted values the same way the app does.
 */
package com.obdenix.uubaoku.module.settingmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.my.activity.PwdProtectActivity;
import com.obdenix.uubaoku.module.my.activity.PwdSettingActivity;
import com.obdenix.uubaoku.module.my.activity.PhoneSettingActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.AccountSecurityActivity;
import com.obdenix.uubaoku.module.xiukeshop.XiukeTestSupport;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Account security: protection questions, and the login-password rules. */
public class SecurityQuestionsJobsTest extends XiukeTestSupport {
    /**
     * Card number put on both the server user and App.user by verifiedUser, and typed again by
     * passPhoneCheck and the name test, so the identity check sees the same value in all three
     * places.
     */
    static final String ID_CARD = "11010519491231002X";

    /**
     * Sets the same verified name and card number on the server user row and on the in-memory
     * App.user, so tests that launch a protected screen directly start from the same user as those
     * that pass through AccountSecurityActivity first.
     */
    private void verifiedUser() {
        serverUser().put("IsAuthenticate", 1);
        serverUser().put("RealName", "张三");
        serverUser().put("CardID", ID_CARD);
        // as the account refresh of an earlier screen left them
        App.user.IsAuthenticate = 1;
        App.user.realName = "张三";
        App.user.CardID = ID_CARD;
    }

    /**
     * Works on any screen with these view ids; the protection-question and password screens share
     * them. It has a code sent for the user's bound mobile 13800000000, then looks that code up in
     * coreSmsCodes and types it before verifying.
     */
    private void passPhoneCheck(android.app.Activity screen) {
        setText(screen, R.id.realNameEdt, "张三");
        setText(screen, R.id.cardEdt, ID_CARD);
        screen.findViewById(R.id.codeBtn).performClick();
        // the screen's answer to the send, not the stand-in's row: a later answer would push its toast over the next ones
        waitToast("发送验证码成功");
        // Store.find gives null for a missing row, so if no code was issued this line throws a
        // NullPointerException instead of letting a wrong toast through; String.valueOf turns the
        // stored code, whatever its type, into text for the box.
        setText(screen, R.id.codeEdt, String.valueOf(Store.find("coreSmsCodes", "Mobile", "13800000000").get("Code")));
        tap(screen, R.id.verifyBtn);
    }

    @Test
    public void protectionQuestionsAreSetAfterThePhoneCheck() {
        verifiedUser();
        AccountSecurityActivity security = launch(AccountSecurityActivity.class, new Intent());
        tap(security, R.id.lay_psw_product);
        PwdProtectActivity screen = follow(security, PwdProtectActivity.class);
        passPhoneCheck(screen);
        // The question spinners are filled only after the check passes, so the test waits until
        // the third spinner exists and holds three questions before it types answers or moves
        // selections.
        waitFor("the question list", () -> screen.findViewById(R.id.question3Spinner) != null
                && ((Spinner) screen.findViewById(R.id.question3Spinner)).getCount() == 3);
        setText(screen, R.id.answer1Edt, "王芳");
        setText(screen, R.id.answer2Edt, "杭州");
        setText(screen, R.id.answer3Edt, "实验小学");
        // All three spinners still stand on their first question, so the submit is refused because
        // the questions are the same.
        tap(screen, R.id.submitBtn);
        waitToast("密保问题不能相同");

        ((Spinner) screen.findViewById(R.id.question2Spinner)).setSelection(1);
        ((Spinner) screen.findViewById(R.id.question3Spinner)).setSelection(2);
        // After the selections at 0, 1 and 2 the questions differ, so the submit now opens a
        // confirm dialog, and only its OK button sends the answers.
        tap(screen, R.id.submitBtn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tet_ok).performClick();
        // Saving is asynchronous, so the test waits for a Questions value on the server user and
        // then checks that all three answers are in it.
        waitFor("questions saved", () -> serverUser().get("Questions") != null);
        String saved = String.valueOf(serverUser().get("Questions"));
        assertTrue(saved, saved.contains("王芳") && saved.contains("杭州") && saved.contains("实验小学"));
    }

    @Test
    public void answersWithNoQuestionToPickAreRefused() {
        verifiedUser();
        // Emptying xiukeQuestions makes the question list load with nothing in it, so no question
        // can be picked.
        Store.table("xiukeQuestions").clear();
        PwdProtectActivity screen = launch(PwdProtectActivity.class, new Intent());
        passPhoneCheck(screen);
        // The test waits for an adapter rather than for a count, because the count it expects is
        // zero and would already hold before the load.
        waitFor("the empty question list", () -> screen.findViewById(R.id.question1Spinner) != null
                && ((Spinner) screen.findViewById(R.id.question1Spinner)).getAdapter() != null);
        setText(screen, R.id.answer1Edt, "王芳");
        setText(screen, R.id.answer2Edt, "杭州");
        setText(screen, R.id.answer3Edt, "实验小学");
        // With no question picked the submit ends in the generic error toast, and the server user
        // gets no Questions value.
        tap(screen, R.id.submitBtn);
        waitToast("出错了");
        assertNull(serverUser().get("Questions"));
    }

    @Test
    public void boundPhoneIsChangedAfterTheOldPhoneCheck() {
        verifiedUser();
        // The old-phone step also asks for the pay password. The server keeps it as
        // StringUtils.encrypt of the plain text, so the test stores it that way and types the
        // plain 135790.
        serverUser().put("PayPwd", StringUtils.encrypt("135790"));
        AccountSecurityActivity security = launch(AccountSecurityActivity.class, new Intent());
        tap(security, R.id.lay_update_phone);
        PhoneSettingActivity screen = follow(security, PhoneSettingActivity.class);
        // Chooses the check through the old mobile; the step's views exist only after this tap,
        // hence the wait before using them.
        tap(screen, R.id.verifyOldMobileContainerLL);
        waitFor("the old phone step", () -> screen.findViewById(R.id.verifyBtn_phonexiugai_can) != null);
        setText(screen, R.id.realNameEdt_phonexiugai_can, "张三");
        setText(screen, R.id.cardEdt_phonexiugai_can, ID_CARD);
        screen.findViewById(R.id.codeBtn_phonexiugai_can).performClick();
        // The code button switching to its countdown text is the sign that the send went through,
        // so the code row can be read from coreSmsCodes.
        waitFor("the old phone's code sent", () -> text(screen, R.id.codeBtn_phonexiugai_can).endsWith("秒后重试"));
        setText(screen, R.id.codeEdt_phonexiugai_can, String.valueOf(Store.find("coreSmsCodes", "Mobile", "13800000000").get("Code")));
        setText(screen, R.id.pswEdt_phonexiugai_can, "135790");
        tap(screen, R.id.verifyBtn_phonexiugai_can);
        // The new-phone step appears once name, card, code and pay password are all accepted.
        waitFor("the new phone step", () -> screen.findViewById(R.id.mobileEdt) != null);
        setText(screen, R.id.mobileEdt, "13900000000");
        tap(screen, R.id.codeBtn);
        waitFor("the new phone's code sent", () -> text(screen, R.id.codeBtn).endsWith("秒后重试"));
        // The new number 13900000000 gets its own code, looked up by that mobile rather than by
        // the old one.
        setText(screen, R.id.codeEdt, String.valueOf(Store.find("coreSmsCodes", "Mobile", "13900000000").get("Code")));
        tap(screen, R.id.saveBtn);
        waitToast("新手机绑定成功");
        // Binding updates both the server row and App.user, and the screen closes itself
        // afterwards.
        assertEquals("13900000000", serverUser().get("Mobile"));
        assertEquals("13900000000", App.user.mobile);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void phoneCheckNeedsTheOwnersName() {
        verifiedUser();
        PwdProtectActivity screen = launch(PwdProtectActivity.class, new Intent());
        // 李四 is not the verified name, so the check is refused with the name toast even though
        // 1234 was never sent as a code.
        setText(screen, R.id.realNameEdt, "李四");
        setText(screen, R.id.cardEdt, ID_CARD);
        setText(screen, R.id.codeEdt, "1234");
        tap(screen, R.id.verifyBtn);
        waitToast("姓名有误，请检查");
    }

    @Test
    public void loginPasswordIsChangedOnceItHasLettersDigitsAndSixToTwenty() {
        verifiedUser();
        PwdSettingActivity screen = launch(PwdSettingActivity.class, new Intent());
        passPhoneCheck(screen);
        waitFor("the password step", () -> screen.findViewById(R.id.pwdEdt) != null);
        // Seven letters and no digit: refused for lacking digits.
        setText(screen, R.id.pwdEdt, "abcdefg");
        setText(screen, R.id.pwdConfirmEdt, "abcdefg");
        tap(screen, R.id.saveBtn);
        waitToast("密码中必须含有字母和数字");
        // abc12 has letters and digits but only five characters, one under the six minimum.
        setText(screen, R.id.pwdEdt, "abc12");
        setText(screen, R.id.pwdConfirmEdt, "abc12");
        tap(screen, R.id.saveBtn);
        waitToast("请输入6~20位");
        // abc123 meets both rules, so the refusal comes from the different confirmation, and
        // LoginPwd stays unset on the server.
        setText(screen, R.id.pwdEdt, "abc123");
        setText(screen, R.id.pwdConfirmEdt, "abc124");
        tap(screen, R.id.saveBtn);
        waitToast("两次密码不一致");
        assertNull(serverUser().get("LoginPwd"));
        setText(screen, R.id.pwdConfirmEdt, "abc123");
        tap(screen, R.id.saveBtn);
        waitToast("保存成功");
        // The server keeps the login password as StringUtils.encrypt of the plain text, so the
        // expected value is computed the same way.
        assertEquals(StringUtils.encrypt("abc123"), serverUser().get("LoginPwd"));
    }
}
