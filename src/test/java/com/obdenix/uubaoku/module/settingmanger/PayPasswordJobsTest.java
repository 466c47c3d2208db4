package com.obdenix.uubaoku.module.settingmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.base.widget.PayPopup;

import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.module.my.activity.PayPwdSettingActivity;
import com.obdenix.uubaoku.module.my.activity.YinhangkaActivity;
import com.obdenix.uubaoku.module.settingmanger.activity.PayManagerActivity;
import com.obdenix.uubaoku.module.xiukeshop.XiukeTestSupport;
import com.obdenix.uubaoku.stubserver.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Setting the pay password after verifying name, ID and phone, and payment management. */
public class PayPasswordJobsTest extends XiukeTestSupport {
    static final String ID_CARD = "11010519491231002X";

    private PayPwdSettingActivity openPayPassword() {
        serverUser().put("IsAuthenticate", 1);
        App.user.IsAuthenticate = 1;
        PayManagerActivity pay = launch(PayManagerActivity.class, new Intent());
        waitFor("the account refresh", () -> App.user.IsAuthenticate == 1 && App.user.mobile != null);
        tap(pay, R.id.lay_pay_psw);
        return follow(pay, PayPwdSettingActivity.class);
    }

    private void verify(PayPwdSettingActivity screen, String card) {
        setText(screen, R.id.realNameEdt, "张三");
        setText(screen, R.id.cardEdt, card);
        screen.findViewById(R.id.codeBtn).performClick();
    }

    @Test
    public void payPasswordIsSetAfterVerification() {
        PayPwdSettingActivity screen = openPayPassword();
        verify(screen, ID_CARD);
        waitToast("发送验证码成功"); // the screen's answer: a later one would push its toast over the next ones
        setText(screen, R.id.codeEdt, String.valueOf(Store.find("coreSmsCodes", "Mobile", "13800000000").get("Code")));
        tap(screen, R.id.verifyBtn);
        waitFor("the password step", () -> screen.findViewById(R.id.pwdEdt) != null);
        setText(screen, R.id.pwdEdt, "135790");
        setText(screen, R.id.pwdConfirmEdt, "135790");
        tap(screen, R.id.saveBtn);
        waitFor("pay password saved", () -> StringUtils.encrypt("135790").equals(serverUser().get("PayPwd")));
    }

    @Test
    public void invalidIdCardSendsNoCode() {
        PayPwdSettingActivity screen = openPayPassword();
        verify(screen, "11010519491231");
        waitToast("您输入的身份证号不合法");
        assertNull(Store.find("coreSmsCodes", "Mobile", "13800000000"));
    }

    @Test
    public void payPasswordEntriesMustMatchAndHaveSixDigits() {
        PayPwdSettingActivity screen = openPayPassword();
        verify(screen, ID_CARD);
        waitToast("发送验证码成功"); // the screen's answer: a later one would push its toast over the next ones
        setText(screen, R.id.codeEdt, String.valueOf(Store.find("coreSmsCodes", "Mobile", "13800000000").get("Code")));
        tap(screen, R.id.verifyBtn);
        waitFor("the password step", () -> screen.findViewById(R.id.pwdEdt) != null);
        setText(screen, R.id.pwdEdt, "135790");
        setText(screen, R.id.pwdConfirmEdt, "135791");
        tap(screen, R.id.saveBtn);
        waitToast("两次密码不一致");
        setText(screen, R.id.pwdEdt, "1357");
        setText(screen, R.id.pwdConfirmEdt, "1357");
        tap(screen, R.id.saveBtn);
        waitToast("请输入6位密码");
        assertNull(serverUser().get("PayPwd"));
    }

    @Test
    public void paymentManagementNeedsRealNameFirst() {
        PayManagerActivity pay = launch(PayManagerActivity.class, new Intent());
        tap(pay, R.id.lay_pay_psw);
        waitToast("请先进行实名认证");
        assertEquals(0, App.user.IsAuthenticate);
    }

    @Test
    public void verifiedUserOpensBankCards() {
        serverUser().put("IsAuthenticate", 1);
        serverUser().put("CardImg", "idcard/front.jpg"); // the seed user owns a shop (a 秀商): its ID photos are on record
        App.user.IsAuthenticate = 1;
        PayManagerActivity pay = launch(PayManagerActivity.class, new Intent());
        waitFor("the account refresh", () -> App.user.IsAuthenticate == 1);
        tap(pay, R.id.lay_yh_card);
        follow(pay, YinhangkaActivity.class);
    }

    /** Taps 解绑 on the bank-card screen and returns the pay popup it shows. */
    private static PayPopup unbind(YinhangkaActivity cards) {
        cards.findViewById(R.id.tet_delete).performClick();
        waitFor("the pay popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PayPopup
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return (PayPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void typeOnKeypad(PayPopup popup, String digits) {
        for (char d : digits.toCharArray()) {
            popup.onNumberClick(null, null, d == '0' ? 10 : d - '1');
        }
    }

    /** A verified user with a bank card and no pay password, on the card screen opened from 支付管理. */
    private static YinhangkaActivity boundCardScreen() {
        serverUser().put("IsAuthenticate", 1);
        serverUser().put("CardImg", "idcard/front.jpg"); // the seed user owns a shop (a 秀商): its ID photos are on record
        serverUser().put("BankID", 7);
        serverUser().put("BankCard", "6222020000001234");
        App.user.IsAuthenticate = 1;
        PayManagerActivity pay = launch(PayManagerActivity.class, new Intent());
        waitFor("the account refresh", () -> App.user.IsAuthenticate == 1 && App.user.bankID == 7 && App.user.mobile != null);
        tap(pay, R.id.lay_yh_card);
        YinhangkaActivity cards = follow(pay, YinhangkaActivity.class);
        waitFor("the card", () -> text(cards, R.id.tet_yinhangka_kahao).endsWith("234"));
        return cards;
    }

    private static void setPasswordInPopup(PayPopup popup, String password, String code) {
        assertEquals("设置密码", ((TextView) popup.getContentView().findViewById(R.id.tet_type)).getText().toString());
        typeOnKeypad(popup, password);
        ((TextView) popup.getContentView().findViewById(R.id.edit_number)).setText(code);
        popup.getContentView().findViewById(R.id.tet_submit).performClick();
    }

    /** Unbinding a card with no pay password set asks for a new one and the SMS code; a wrong code is refused, the right one keeps the password, and the next unbinding takes it. */
    @Test
    public void payPasswordIsSetFromThePayPopup() {
        YinhangkaActivity cards = boundCardScreen();
        PayPopup popup = unbind(cards);
        popup.getContentView().findViewById(R.id.tet_getcode).performClick();
        waitToast("发送验证码成功");
        String code = String.valueOf(Store.find("coreSmsCodes", "Mobile", "13800000000").get("Code"));
        setPasswordInPopup(popup, "135790", "0000".equals(code) ? "1111" : "0000");
        waitToast("验证码错误");
        assertNull(serverUser().get("PayPwd"));

        letTimePass(1000); // the button takes one tap a second
        setPasswordInPopup(unbind(cards), "135790", code);
        waitFor("the pay password set", () -> App.user.isSetPayPwd == 1);
        assertEquals(StringUtils.encrypt("135790"), serverUser().get("PayPwd"));
        assertEquals(1, serverUser().get("IsSetPayPassword"));

        letTimePass(1000);
        typeOnKeypad(unbind(cards), "135790");
        waitToast("解绑成功");
        assertEquals(0, serverUser().get("BankID"));
    }

    /** A mistyped sixth digit of the new pay password is taken back with the keypad's delete key and retyped. */
    @Test
    public void payPopupDeleteCorrectsAFullPassword() {
        YinhangkaActivity cards = boundCardScreen();
        PayPopup popup = unbind(cards);
        popup.getContentView().findViewById(R.id.tet_getcode).performClick();
        waitToast("发送验证码成功");
        typeOnKeypad(popup, "135791");
        popup.onDeleteClick(null, null, 11);
        setPasswordInPopup(popup, "0", String.valueOf(Store.find("coreSmsCodes", "Mobile", "13800000000").get("Code")));
        waitFor("the pay password set", () -> App.user.isSetPayPwd == 1);
        assertEquals(StringUtils.encrypt("135790"), serverUser().get("PayPwd"));
    }
}
